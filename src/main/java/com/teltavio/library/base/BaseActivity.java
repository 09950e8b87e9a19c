/*
 * Base for data-bound activities. onCreate registers the activity with AppManager and RxBus, then
 * calls initParam. It inflates the layout chosen by getLayoutId into mBinding and styles the
 * system bars, then calls initView, initObservable and initData in that order. onDestroy removes
 * both registrations, so every subclass created through onCreate is tracked for exactly its
 * lifetime.
 */
package com.teltavio.library.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.R;

/**
 * Gives each subclass left-edge swipe-back with a parallax effect, which depends on ParallaxHelper
 * being registered by the application.
 */
@ParallaxBack(edge = ParallaxBack.Edge.LEFT, layout = ParallaxBack.Layout.PARALLAX)
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    protected V mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.newInstance().addActivity(this);

        RxBus.get().register(this);
        // Runs before setContentView, so mBinding is still null here; only Intent values should be
        // read.
        initParam();
        // The saved state is passed so a subclass can pick a different layout when the activity is
        // recreated.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
        // These hooks run after mBinding is set, so they may use the views.
        initView();
        initObservable();
        initData();
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 观察者模式处理Activity取得的数据
     */
    protected void initObservable() {
    }

    /**
     * 获取Intent携带的值
     */
    protected void initParam() {
    }

    /**
     * The ViewModel is scoped to the activity passed in, not necessarily this one, and the same
     * instance comes back across configuration changes.
     */
    public <T extends ViewModel> T createViewModel(AppCompatActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * 此为滑动返回
     * 禁用返回
     */
    public void disableBack(AppCompatActivity activity) {
        ParallaxHelper.disableParallaxBack(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors the registrations in onCreate; leaving either one out would keep a destroyed
        // activity referenced.
        AppManager.newInstance().removeActivity(this);

        RxBus.get().unregister(this);
    }
}
