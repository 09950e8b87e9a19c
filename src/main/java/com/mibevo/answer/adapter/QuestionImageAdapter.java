/*
 * Shows picked image paths plus an add-photo slot, where a null item stands for that slot and
 * shows the add icon with the delete icon hidden. getItemCount adds one slot to the data size
 * until that would pass nine, and addData picks a change or insert notification to match that
 * count.
 */
package com.mibevo.answer.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.DisplayUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemQuestionImageBinding;
import com.mibevo.answer.widget.CenterCropRoundCornerTransform;

/**
 * 推送问题选择图片适配器
 */

public class QuestionImageAdapter extends BaseBindingAdapter<Object, ItemQuestionImageBinding> {
    private static final int MAX_COUNT = 9; //最多添加图片数量
    private static final int MIN_COUNT = 1; //添加图片按钮

    public QuestionImageAdapter() {
        super(R.layout.item_question_image);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, Object path, ItemQuestionImageBinding binding, int position) {
        boolean isAddItem = path == null;
        binding.deleteImage.setVisibility(isAddItem ? View.GONE : View.VISIBLE);
        if (isAddItem) {
            binding.questionImage.setImageResource(R.mipmap.icon_photo_add);
        } else {
            // Each path is loaded as a String, center-cropped with corners rounded by 5dp
            // converted to pixels.
            Glide.with(binding.questionImage).load((String) path)
                    .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtils.dp2px(binding.questionImage.getContext(), 5.0F))))
                    .into(binding.questionImage);
            // Child clicks are registered only for real images, not for the add slot.
            holder.addOnClickListener(R.id.question_image);
            holder.addOnClickListener(R.id.delete_image);
        }
    }

    @Override
    public int getItemCount() {
        // With 8 paths the count is 9, which is 8 images plus the add slot; with 9 paths 10
        // exceeds MAX_COUNT, so 9 is returned and the slot is gone.
        int count = getData() == null ? MIN_COUNT : getData().size() + MIN_COUNT;
        return count > MAX_COUNT ? getData().size() : count;
    }

    @Override
    public void addData(Object item) {
        int start = getData().size();
        getData().add(item);
        start += getCustomTopItemViewCount();
        // With no top views, a start of 8 means nine rows already existed with the add slot last,
        // so that row turns into the ninth image instead of a new row being inserted.
        if (start == 8) {
            notifyItemRangeChanged(start, 1);
        } else {
            notifyItemRangeInserted(start, 1);
        }
        if ((getData() == null ? 0 : getData().size()) == 1) {
            notifyDataSetChanged();
        }
    }

}
