/*
 * Binds reward comment records with a grade-child-minutes description, a time and a rating label
 * whose text and colour follow the item type. The Context given to the constructor is kept to
 * resolve those colours.
 */
package com.mibevo.answer.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRewardCommentBinding;
import com.mibevo.answer.model.response.CommentBean;

import java.text.DecimalFormat;

/**
 * 奖励评价记录适配器
 */

public class RewardCommentAdapter extends BaseBindingAdapter<CommentBean, ItemRewardCommentBinding> {
    private DecimalFormat mDecimalFormat;
    private Context mContext;

    public RewardCommentAdapter(Context context) {
        super(R.layout.item_reward_comment);
        // The # pattern drops the fraction, so 15.2 minutes shows as 15.
        mDecimalFormat = new DecimalFormat("#");
        mContext = context;
    }


    @Override
    protected void bindView(BaseBindingHolder holder, CommentBean item, ItemRewardCommentBinding binding, int position) {
        // E.g. grade G, child C and 15.2 minutes give "G-C-15分钟"; an empty name leaves its slot
        // blank between the dashes.
        binding.integralDesc.setText(String.format("%s-%s-%s分钟",
                StringUtils.isEmpty(item.getGradeName()) ? "" : item.getGradeName(),
                StringUtils.isEmpty(item.getChildrenUserName()) ? "" : item.getChildrenUserName(),
                mDecimalFormat.format(item.getMinute())));
        binding.integralTime.setText(StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());

        // Only types 1, 2 and 3 set the label; any other type sets neither text nor colour. Type 1
        // uses color_FF08AB00, while types 2 and 3 share color_FFFD3E5C and differ only in text.
        switch (item.getType()) {
            case 1://差评
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF08AB00));
                binding.integral.setText("差评");
                break;
            case 2://中评
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText("中评");
                break;
            case 3://好评
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText("好评");
                break;
        }
    }
}
