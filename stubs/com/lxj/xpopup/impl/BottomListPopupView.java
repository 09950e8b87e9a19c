// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: a bottom sheet with an optional title and one clickable TextView row
// per string, built in code. A tap on a row dismisses the sheet, then reports position and text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final String mTitle;
    private final String[] mData;
    private final OnSelectListener mSelectListener;

    public BottomListPopupView(Context context, String title, String[] data, OnSelectListener selectListener) {
        super(context);
        mTitle = title;
        mData = data;
        mSelectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (mTitle != null && !mTitle.isEmpty()) {
            list.addView(row(mTitle, Color.GRAY));
        }
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView row = row(mData[i], Color.BLACK);
            row.setOnClickListener(v -> {
                dismiss();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
            });
            list.addView(row);
        }
        list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return list;
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(getContext());
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(color);
        row.setText(text);
        return row;
    }
}
