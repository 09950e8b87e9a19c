/*
 * Binds a student's answer records as a grade-subject-minutes description, an amount with a plus
 * sign and a time.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemAnswerRecordBinding;
import com.mibevo.answer.model.response.StudyRecordItem;

import java.text.DecimalFormat;

/**
 * 学生答疑记录适配器
 */

public class StudentAnswerRecordAdapter extends BaseBindingAdapter<StudyRecordItem, ItemAnswerRecordBinding> {
    private DecimalFormat mDecimalFormat;

    public StudentAnswerRecordAdapter() {
        super(R.layout.item_answer_record);
        // The # pattern rounds to a whole number, e.g. 44.6 gives 45.
        mDecimalFormat = new DecimalFormat("#");
    }

    @Override
    protected void bindView(BaseBindingHolder holder, StudyRecordItem item, ItemAnswerRecordBinding binding, int position) {
        // E.g. grade G, subject S and 45 minutes give "G-S-45分钟".
        binding.integralDesc.setText(String.format("%s-%s-%s分钟",
                StringUtils.isEmpty(item.getGradeName()) ? "" : item.getGradeName(),
                StringUtils.isEmpty(item.getSubjectName()) ? "" : item.getSubjectName(),
                mDecimalFormat.format(item.getMinute())));
        // Consumption is shown as a credit here, e.g. 20 becomes "+ 20".
        binding.integral.setText(String.format("+ %s", mDecimalFormat.format(item.getConsumption())));
        binding.integralTime.setText(StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());
    }
}
