/*
 * Feeds a pager with three full-screen guide pages, one per background image, and shows an enter
 * button on the last page only. Tapping it stores a "used" flag through SPUtils, opens
 * MainActivity and closes the guide.
 */
package com.mibevo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.utils.SPUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.LayoutGuidePagerBinding;
import com.mibevo.answer.feature.guide.GuideActivity;
import com.mibevo.answer.feature.main.MainActivity;

public class GuidePagerAdapter extends RecyclerView.Adapter<GuidePagerAdapter.ViewHolder> {
    private Context mContext;

    /**
     * The array length sets the page count, and its order sets the page order.
     */
    private int[] mResId = {R.mipmap.guide_01_bg, R.mipmap.guide_02_bg, R.mipmap.guide_03_bg};

    public GuidePagerAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutGuidePagerBinding bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_guide_pager, parent, false);
        return new GuidePagerAdapter.ViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mPagerLayout.setBackgroundResource(mResId[position]);
        // Only index mResId.length - 1, here 2, shows the button; every other page hides it with
        // GONE.
        holder.mEnterBtn.setVisibility(position == mResId.length - 1 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, but only the visible button on the last page can be
        // tapped.
        holder.mEnterBtn.setOnClickListener(v -> {
            SPUtils.getInstance("use").put("used", true);

            // The context must be a GuideActivity, since it is cast to one and finished after
            // MainActivity starts.
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            ((GuideActivity) mContext).finish();
        });
    }

    @Override
    public int getItemCount() {
        return mResId.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mPagerLayout;
        public AppCompatButton mEnterBtn;

        public ViewHolder(LayoutGuidePagerBinding mBinding) {
            super(mBinding.getRoot());

            this.mPagerLayout = mBinding.pagerLayout;
            this.mEnterBtn = mBinding.enter;
        }
    }
}
