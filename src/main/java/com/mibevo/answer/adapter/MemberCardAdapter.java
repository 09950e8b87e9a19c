/*
 * Shows membership card options and highlights the one at the stored position as the current
 * choice.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemRechargeBinding;
import com.mibevo.answer.model.MemberCardBean;

public class MemberCardAdapter extends BaseBindingAdapter<MemberCardBean, ItemRechargeBinding> {

    /**
     * An int field starts at 0, so the first card is selected until setPosition is called.
     */
    private int mPosition;

    public MemberCardAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, MemberCardBean data, ItemRechargeBinding binding, int position) {
        // Every bind rewrites isCheck, so only the card at mPosition is checked; it gets the
        // checked background and a disabled type label.
        data.isCheck = mPosition == position;
        binding.getRoot().setBackgroundResource(data.isCheck ? R.drawable.shape_recharge_checked_bg : R.drawable.shape_recharge_unchecked_bg);
        binding.rechargeType.setEnabled(!data.isCheck);
        binding.rechargeType.setText(data.type);
        binding.rechargeTypeDesc.setText(data.desc);
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }
}
