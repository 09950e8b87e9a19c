// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: a full-screen black viewer, built in code, with a ViewPager of
// ImageViews that the caller's XPopupImageLoader fills, a "n/total" indicator, and a tap on an
// image to close. The source view's picture stands in on its page until the loader has run;
// turning the page asks the caller for the new page's source view (OnSrcViewUpdateListener).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * XPopup's viewer animates open from the source view and closed back to it. This stub has no such
 * animation and just shows the full-screen view.
 */
public class ImageViewerPopupView extends BasePopupView {
    private ImageView mSrcView;
    private int mSrcPosition;
    private final List<?> mUrls;
    private final OnSrcViewUpdateListener mSrcViewUpdateListener;
    private final XPopupImageLoader mImageLoader;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        mSrcView = srcView;
        mSrcPosition = position;
        mUrls = urls;
        mSrcViewUpdateListener = srcViewUpdateListener;
        mImageLoader = imageLoader;
    }

    /**
     * XPopup uses the view set here as the target of its closing animation. This stub only stores
     * it, as the placeholder picture for the page at mSrcPosition when that page is built.
     */
    public void updateSrcView(ImageView srcView) {
        mSrcView = srcView;
    }

    @Override
    protected View createImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Pages are plain ImageViews and cannot be zoomed. XPopup's viewer pages are
                // PhotoViews that zoom with a pinch.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (position == mSrcPosition && mSrcView != null) {
                    image.setImageDrawable(mSrcView.getDrawable());
                }
                mImageLoader.loadImage(position, mUrls.get(position), image);
                image.setOnClickListener(v -> dismiss());
                container.addView(image, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(mSrcPosition, false);
        indicator.setText(String.format("%s/%s", mSrcPosition + 1, mUrls.size()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(String.format("%s/%s", position + 1, mUrls.size()));
                mSrcPosition = position;
                if (mSrcViewUpdateListener != null) {
                    mSrcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        root.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        root.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }
}
