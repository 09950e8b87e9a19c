/*
 * Supplies a ListView-style widget with one text row per reason string, reusing inflated rows
 * through a holder kept in each view's tag.
 */
package com.mibevo.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;

public class DropReasonAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;

    private String[] mReasonBeans;

    public DropReasonAdapter(Context context, String[] list) {
        mLayoutInflater = LayoutInflater.from(context);

        this.mReasonBeans = list;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than an exception.
        return mReasonBeans == null ? 0 : mReasonBeans.length;
    }

    @Override
    public String getItem(int position) {
        return mReasonBeans[position];
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the text view only for a new row; a recycled row already carries its
        // holder, which skips findViewById.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.item_drop_list, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String data = mReasonBeans[position];
        // Null or empty reasons show as blank text.
        holder.text.setText(StringUtils.isEmpty(data) ? "" : data);
        return convertView;
    }

    static class ViewHolder {
        public AppCompatTextView text;
    }
}
