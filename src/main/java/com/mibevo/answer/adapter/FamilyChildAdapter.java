/*
 * Binds each ChildInfoBean to a family card showing the avatar, name, grade and three learning
 * statistics, and registers the manager view for clicks.
 */
package com.mibevo.answer.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemFamilyChildBinding;
import com.mibevo.answer.model.response.ChildInfoBean;

public class FamilyChildAdapter extends BaseBindingAdapter<ChildInfoBean, ItemFamilyChildBinding> {

    public FamilyChildAdapter() {
        super(R.layout.item_family_child);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ChildInfoBean data, ItemFamilyChildBinding binding, int position) {
        // Taps on the manager view reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.manager);
        // The avatar is cropped to a circle; the default header icon shows while loading and when
        // the load fails.
        Glide.with(binding.userHeader)
                .load(data.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_user_header).error(R.mipmap.icon_user_header))
                .into(binding.userHeader);
        // Name and grade fall back to blank text when empty.
        binding.userName.setText(StringUtils.isEmpty(data.getName()) ? "" : data.getName());
        binding.grade.setText(StringUtils.isEmpty(data.getGradeName()) ? "" : data.getGradeName());

        // Empty sum, seven-day and thirty-day values display as "0" rather than blank.
        binding.fun1T1.setText(StringUtils.isEmpty(data.getSumLearn()) ? "0" : data.getSumLearn());
        binding.fun2T1.setText(StringUtils.isEmpty(data.getSevenDay()) ? "0" : data.getSevenDay());
        binding.fun3T1.setText(StringUtils.isEmpty(data.getThirtyDay()) ? "0" : data.getThirtyDay());
    }
}
