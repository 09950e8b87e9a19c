/*
 * Loads each image URL into an item_answer_image row with rounded, center-cropped corners and
 * registers the image for clicks.
 */
package com.mibevo.answer.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.DisplayUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemAnswerImageBinding;
import com.mibevo.answer.widget.CenterCropRoundCornerTransform;

public class AnswerImageAdapter extends BaseBindingAdapter<Object, ItemAnswerImageBinding> {

    public AnswerImageAdapter() {
        super(R.layout.item_answer_image);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, Object data, ItemAnswerImageBinding binding, int position) {
        // Each item must be a String; the 5 dp corner radius is converted to pixels for the view's
        // own context.
        Glide.with(binding.answerImage)
                .load((String) data)
                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtils.dp2px(binding.answerImage.getContext(), 5))))
                .into(binding.answerImage);
        // Lets the adapter's child-click listener receive taps on the image.
        holder.addOnClickListener(R.id.answer_image);
    }
}
