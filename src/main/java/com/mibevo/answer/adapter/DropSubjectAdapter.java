/*
 * Supplies a ListView-style widget with one row per SubjectListBean, showing its name, and reuses
 * inflated rows through a holder kept in each view's tag.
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
import com.mibevo.answer.model.response.SubjectListBean;

import java.util.List;

public class DropSubjectAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;

    private List<SubjectListBean> mSubjectListBeans;

    public DropSubjectAdapter(Context context, List<SubjectListBean> list) {
        mLayoutInflater = LayoutInflater.from(context);

        this.mSubjectListBeans = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return mSubjectListBeans == null ? 0 : mSubjectListBeans.size();
    }

    @Override
    public SubjectListBean getItem(int position) {
        // Returns the bean itself, so callers can read its fields after a selection.
        return mSubjectListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its text view looked up once; a reused row gets the same
        // holder back from its tag.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.item_drop_list, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SubjectListBean data = mSubjectListBeans.get(position);
        // A null or empty name shows as blank text.
        holder.text.setText(StringUtils.isEmpty(data.getName()) ? "" : data.getName());
        return convertView;
    }

    static class ViewHolder {
        public AppCompatTextView text;
    }
}
