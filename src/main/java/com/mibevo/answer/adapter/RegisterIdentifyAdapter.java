/*
 * Lists identity choices, marking the row at mPosition as checked and disabling its view so the
 * chosen identity looks selected.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRegisterIdentifyBinding;
import com.mibevo.answer.model.IdentityBean;

public class RegisterIdentifyAdapter extends BaseBindingAdapter<IdentityBean, ItemRegisterIdentifyBinding> {
    /**
     * Starts at 0, so the first identity is selected by default.
     */
    private int mPosition = 0; //选择的身份下标
    public RegisterIdentifyAdapter() {
        super(R.layout.item_register_identify);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, IdentityBean data, ItemRegisterIdentifyBinding binding, int position) {
        binding.identity.setText(data.identity);
        data.isChecked = position == mPosition;
        binding.identity.setEnabled(!data.isChecked);
    }

    public void setPosition(int position) {
        mPosition = position;
        // A full refresh rebinds both the old and new selected rows.
        notifyDataSetChanged();
    }
}
