/*
 * Binds a single-choice grade list; the row whose position equals mPosition is flagged checked and
 * disabled, and every other row is enabled.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemGradeBinding;
import com.mibevo.answer.model.response.GradeBean;

public class SingleGradeAdapter extends BaseBindingAdapter<GradeBean, ItemGradeBinding> {
    /**
     * -1 matches no position, so no grade starts selected.
     */
    private int mPosition = -1; //选择的年级下标

    public SingleGradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, GradeBean data, ItemGradeBinding binding, int position) {
        data.setCheck(mPosition == position);
        binding.grade.setText(data.getName());
        binding.grade.setEnabled(!data.isCheck());
    }

    public void setPosition(int position) {
        mPosition = position;
        // A full refresh is needed so the previously checked row is unflagged.
        notifyDataSetChanged();
    }
}
