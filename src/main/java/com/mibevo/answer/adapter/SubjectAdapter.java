/*
 * Binds a single-choice subject list, where the row at mPosition is marked checked and its view
 * disabled while all other rows stay enabled.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRegisterSubjectBinding;
import com.mibevo.answer.model.response.SubjectListBean;

public class SubjectAdapter extends BaseBindingAdapter<SubjectListBean, ItemRegisterSubjectBinding> {
    /**
     * -1 matches no row, so no subject starts selected.
     */
    private int mPosition = -1; //选择的科目下标

    public SubjectAdapter() {
        super(R.layout.item_register_subject);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, SubjectListBean data, ItemRegisterSubjectBinding binding, int position) {
        data.setCheck(position == mPosition);
        // An empty name is shown as an empty string.
        binding.subject.setText(StringUtils.isEmpty(data.getName()) ? "" : data.getName());
        binding.subject.setEnabled(!data.isCheck());
    }

    public void setPosition(int position) {
        mPosition = position;
        // A full refresh rebinds every row so only the new position stays checked.
        notifyDataSetChanged();
    }
}
