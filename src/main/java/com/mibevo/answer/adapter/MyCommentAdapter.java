/*
 * Binds each CommentBean to an item_my_comment row: a description built from the child's name and
 * the minutes, the comment time, and a rating label colored by its type.
 */
package com.mibevo.answer.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemMyCommentBinding;
import com.mibevo.answer.model.response.CommentBean;

import java.text.DecimalFormat;

public class MyCommentAdapter extends BaseBindingAdapter<CommentBean, ItemMyCommentBinding> {
    private Context mContext;
    /**
     * Pattern "#" drops the fraction, so minutes print as whole numbers.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    public MyCommentAdapter(Context context) {
        super(R.layout.item_my_comment);

        this.mContext = context;
    }

    @Override
    protected void bindView(BaseBindingHolder holder, CommentBean data, ItemMyCommentBinding binding, int position) {
        // With an empty child name and 15 minutes this reads "解答--15分钟"; the empty name leaves two
        // dashes.
        binding.integralDesc.setText(String.format(
                "解答-%s-%s分钟",
                StringUtils.isEmpty(data.getChildrenUserName()) ? "" : data.getChildrenUserName(),
                mDecimalFormat.format(data.getMinute())
        ));
        // An empty time shows as blank text.
        binding.integralTime.setText(StringUtils.isEmpty(data.getTime()) ? "" : data.getTime());
        // The unsatisfied rating uses color_FF08AB00 and both satisfied ratings use
        // color_FFFD3E5C; a type outside 1 to 3 leaves the label and color as last set.
        switch (data.getType()) {
            case 1://不满意
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF08AB00));
                binding.integral.setText("不满意");
                break;
            case 2://满意
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText("满意");
                break;
            case 3://非常满意
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText("非常满意");
                break;
        }
    }
}
