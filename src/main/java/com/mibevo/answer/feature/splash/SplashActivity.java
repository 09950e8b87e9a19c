/*
 * Splash screen that hides the navigation bar, blocks the back key and starts the countdown in
 * SplashViewModel. When the countdown ends, it opens MainActivity if the "used" flag in the "use"
 * preferences is set, and GuideActivity otherwise.
 */
package com.mibevo.answer.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.SPUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivitySplashBinding;
import com.mibevo.answer.feature.guide.GuideActivity;
import com.mibevo.answer.feature.main.MainActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    private SplashViewModel mViewModel;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, SplashViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.mEnterNextPage.observe(this, next -> {
            // The target is chosen when the countdown ends, not at startup.
            Class classType = SPUtils.getInstance("use").getBoolean("used") ? MainActivity.class : GuideActivity.class;
            startActivity(new Intent(this, classType));
            // The splash is finished after launching, so back cannot return to it.
            finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        disableBack(this);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.delayTimeEnter();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back key down consumes it, so the splash cannot be left before the
        // countdown ends; all other keys go to super.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) ||
                super.onKeyDown(keyCode, event);
    }
}
