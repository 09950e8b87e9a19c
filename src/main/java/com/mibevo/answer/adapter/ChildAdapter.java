/*
 * Lists children by name and marks the one at a stored position as selected.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemChildBinding;
import com.mibevo.answer.model.response.ChildInfoBean;

public class ChildAdapter extends BaseBindingAdapter<ChildInfoBean, ItemChildBinding> {

    /**
     * -1 matches no row, so nothing is selected until setPosition is called.
     */
    private int mPosition = -1;

    public ChildAdapter() {
        super(R.layout.item_child);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ChildInfoBean data, ItemChildBinding binding, int position) {
        // The flag is rewritten on every bind, so only the bean at mPosition stays checked; the
        // selected row is drawn disabled.
        data.setCheck(mPosition == position);
        binding.child.setText(StringUtils.isEmpty(data.getName()) ? "" : data.getName());
        binding.child.setEnabled(!data.isCheck());
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }
}
