/*
 * Binds remaining-time records with a description chosen by the identity read once from SPUtils, a
 * deducted amount and a time. Guardians also see the child's name; students see only the teacher
 * and minutes.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRemainingTimeBinding;
import com.mibevo.answer.model.response.StudyRecordItem;
import com.mibevo.answer.common.Constants;

import java.text.DecimalFormat;

/**
 * 剩余时长记录适配器
 */

public class RemainTimeAdapter extends BaseBindingAdapter<StudyRecordItem, ItemRemainingTimeBinding> {
    private DecimalFormat mDecimalFormat;
    private int mIdentify;

    public RemainTimeAdapter() {
        super(R.layout.item_remaining_time);
        // The # pattern prints whole numbers, e.g. 12.6 becomes 13.
        mDecimalFormat = new DecimalFormat("#");
        // Read only here, so the identity stays as it was when the adapter was built.
        mIdentify = SPUtils.getInstance().getInt("identify");
    }

    @Override
    protected void bindView(BaseBindingHolder holder, StudyRecordItem item, ItemRemainingTimeBinding binding, int position) {
        // Any identity other than guardian or student sets no description.
        if (mIdentify == Constants.Identify.GUARDIAN) {
            // E.g. child C, teacher T and 15 minutes give "C-解答-T老师-15分钟".
            binding.integralDesc.setText(String.format("%s-解答-%s老师-%s分钟",
                    StringUtils.isEmpty(item.getChildrenUserName()) ? "" : item.getChildrenUserName(),
                    StringUtils.isEmpty(item.getTeacherUserName()) ? "" : item.getTeacherUserName(),
                    mDecimalFormat.format(item.getMinute())));
        } else if (mIdentify == Constants.Identify.STUDENT) {
            binding.integralDesc.setText(String.format("解答-%s老师-%s分钟",
                    StringUtils.isEmpty(item.getTeacherUserName()) ? "" : item.getTeacherUserName(),
                    mDecimalFormat.format(item.getMinute())));
        }
        // Consumption is shown as a deduction, e.g. 30 becomes "- 30".
        binding.integral.setText(String.format("- %s", mDecimalFormat.format(item.getConsumption())));
        binding.integralTime.setText(StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());
    }
}
