/*
 * Binds a teacher's answer records, showing the student name and minutes, the income with a plus
 * sign and the time.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemAnswerRecordBinding;
import com.mibevo.answer.model.response.AnswerRecordItem;

import java.text.DecimalFormat;

/**
 * 老师答疑记录适配器
 */

public class TeacherAnswerRecordAdapter extends BaseBindingAdapter<AnswerRecordItem, ItemAnswerRecordBinding> {
    private DecimalFormat mDecimalFormat;

    public TeacherAnswerRecordAdapter() {
        super(R.layout.item_answer_record);
        // The # pattern prints whole numbers, e.g. 29.7 becomes 30.
        mDecimalFormat = new DecimalFormat("#");
    }

    @Override
    protected void bindView(BaseBindingHolder holder, AnswerRecordItem item, ItemAnswerRecordBinding binding, int position) {
        // The user name goes in without the empty check used for the time, e.g. name N and 30
        // minutes give "解答-N学生-30分钟".
        binding.integralDesc.setText(String.format("解答-%s学生-%s分钟", item.getUserName(), mDecimalFormat.format(item.getMinute())));
        // Income, not consumption, is the amount shown, e.g. 12 becomes "+ 12".
        binding.integral.setText(String.format("+ %s", mDecimalFormat.format(item.getIncome())));
        binding.integralTime.setText(StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());
    }
}
