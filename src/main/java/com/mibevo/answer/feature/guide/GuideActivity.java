/*
 * Shows a full-screen guide pager. Back presses are disabled through disableBack, the status bar
 * is made transparent and the navigation bar is hidden, and a GuidePagerAdapter fills the pager.
 * The view model is only created and bound to the layout.
 */
package com.mibevo.answer.feature.guide;

import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.GuidePagerAdapter;
import com.mibevo.answer.databinding.ActivityGuideBinding;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    private GuideViewModel mViewModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

        super.initView();

        disableBack(this);

        //全屏，透明状态栏并隐藏导航栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // The adapter is given this activity.
        mBinding.guideViewPager.setAdapter(new GuidePagerAdapter(this));
    }

    @Override
    protected void initObservable() {

        super.initObservable();

        mViewModel = createViewModel(this, GuideViewModel.class);

        mBinding.setViewModel(mViewModel);
    }
}
