/*
 * Binds history video rows, showing only each item's modify time after a fixed record-time label.
 */
package com.mibevo.answer.adapter;

import com.teltavio.library.adapter.BaseBindingAdapter;
import com.teltavio.library.adapter.BaseBindingHolder;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ItemHistoryVideoBinding;
import com.mibevo.answer.model.response.HistoryVideoBean;

public class ReviewVideoAdapter extends BaseBindingAdapter<HistoryVideoBean, ItemHistoryVideoBinding> {
    public ReviewVideoAdapter() {
        super(R.layout.item_history_video);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HistoryVideoBean item, ItemHistoryVideoBinding binding, int position) {
        // When the time is empty, the label is followed by an empty string.
        binding.recordTime.setText(String.format("记录时间：%s", StringUtils.isEmpty(item.getModifyTime()) ? "" : item.getModifyTime()));
    }
}
