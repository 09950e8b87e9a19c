/*
 * Binds each AmountDetailBean to an item_amount_record row, choosing the label, sign and color
 * from the record's type code. The amount is printed through a whole-number DecimalFormat and the
 * record's modify time is shown below it; the Context passed in is used only to resolve colors.
 */
package com.mibevo.answer.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemAmountRecordBinding;
import com.mibevo.answer.model.response.AmountDetailBean;

import java.text.DecimalFormat;

public class AmountDetailAdapter extends BaseBindingAdapter<AmountDetailBean, ItemAmountRecordBinding> {

    private Context mContext;
    /**
     * Pattern "#" prints no fraction digits, so an amount such as 12.7 is shown as "13".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    public AmountDetailAdapter(Context mContext) {
        super(R.layout.item_amount_record);

        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseBindingHolder holder, AmountDetailBean data, ItemAmountRecordBinding binding, int position) {
        // Types 1 and 3 are credits shown as "+ n" in color_FFFD3E5C, types 2 and 4 are debits
        // shown as "- n" in color_FF08AB00; any other type leaves both text views as they were
        // last set.
        switch (data.getType()) {
            case 1:
                binding.integralDesc.setText("充值");
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText(String.format("+ %s", mDecimalFormat.format(data.getQuickMoney())));
                break;
            case 2:
                binding.integralDesc.setText("消费");
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF08AB00));
                binding.integral.setText(String.format("- %s", mDecimalFormat.format(data.getQuickMoney())));
                break;
            case 3:
                // A missing name still yields the prefix alone, "解答-".
                binding.integralDesc.setText(String.format("解答-%s", StringUtils.isEmpty(data.getName()) ? "" : data.getName()));
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFD3E5C));
                binding.integral.setText(String.format("+ %s", mDecimalFormat.format(data.getQuickMoney())));
                break;
            case 4:
                binding.integralDesc.setText("提现");
                binding.integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF08AB00));
                binding.integral.setText(String.format("- %s", mDecimalFormat.format(data.getQuickMoney())));
                break;
        }
        // Set outside the switch, so the time shows for every type.
        binding.integralTime.setText(StringUtils.isEmpty(data.getModifyTime()) ? "" : data.getModifyTime());
    }
}
