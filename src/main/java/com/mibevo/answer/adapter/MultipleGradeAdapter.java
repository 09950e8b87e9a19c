/*
 * Lists grades that can be checked independently and returns the checked ones on request.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemGradeBinding;
import com.mibevo.answer.model.response.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleGradeAdapter extends BaseBindingAdapter<GradeBean, ItemGradeBinding> {

    public MultipleGradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, GradeBean data, ItemGradeBinding binding, int position) {
        binding.grade.setText(data.getName());
        // A checked grade is drawn disabled.
        binding.grade.setEnabled(!data.isCheck());
    }

    /**
     * Flips only this grade, leaving others as they are, so several can be checked at once; then
     * redraws every row.
     */
    public void setToggleCheck(int position) {
        GradeBean grade = getData().get(position);
        grade.setCheck(!grade.isCheck());
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in data order, empty when nothing is checked.
     */
    public List<GradeBean> getSelected() {
        List<GradeBean> tmp = new ArrayList<>();
        for (GradeBean gradeBean : getData()) {
            if (gradeBean.isCheck()) {
                tmp.add(gradeBean);
            }
        }
        return tmp;
    }
}
