/*
 * Hosts the three-tab main screen, keeping one lazily created fragment per tab and showing or
 * hiding them in one container as tabs change. The tab picked at start depends on whether a stored
 * userToken exists: without one the profile tab opens and a login popup is shown over it. Login
 * and logout arrive as bus events: login jumps to the home tab, while logout starts this activity
 * again, and onNewIntent wipes stored preferences and shows the login popup. Back presses, on the
 * screen or on the popup, go through a press-twice-to-exit check.
 */
package com.mibevo.answer.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.teltavio.library.base.AppManager;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityMainBinding;
import com.mibevo.answer.feature.main.fragment.home.HomeFragment;
import com.mibevo.answer.feature.main.fragment.myself.MySelfFragment;
import com.mibevo.answer.feature.main.fragment.review.ReviewFragment;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.widget.LoginPopupView;

import java.util.Objects;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press only shows the toast.
     */
    private long mLastTime;
    private MainViewModel mViewModel;

    /**
     * Custom tab layouts in the same order as the *_INDEX constants, which are the tab positions
     * switchTabs receives.
     */
    private static final int[] TAB_RES = new int[]{
            R.layout.layout_tab_home, R.layout.layout_tab_review,
            R.layout.layout_tab_myself
    };
    private static final int HOME_INDEX = 0;
    private static final int REVIEW_INDEX = 1;
    private static final int MYSELF_INDEX = 2;

    /**
     * Fragment now shown in the container; null until the first tab selection.
     */
    private Fragment mCurrentFragment;
    private HomeFragment mHomeFragment;
    private ReviewFragment mReviewFragment;
    private MySelfFragment mMySelfFragment;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        disableBack(this);
        // The listener must be registered before the tabs are added, because adding a tab as
        // selected fires onTabSelected, and that is what creates and shows the first fragment.
        mBinding.tabLayout.addOnTabSelectedListener(this);
        int count = TAB_RES.length;
        String userToken = SPUtils.getInstance().getString("userToken");
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(TAB_RES[i]);
            // Exactly one tab is added as selected: the profile tab (index 2) when userToken is
            // empty, otherwise the home tab (index 0).
            mBinding.tabLayout.addTab(tab, i == (StringUtils.isEmpty(userToken) ? MYSELF_INDEX : HOME_INDEX));
        }
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, MainViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected void initData() {
        super.initData();
        // Pairs with initView's choice of the profile tab, so a user with no token sees the login
        // popup on top of it.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("userToken")))
            showLoginPopupView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchTabs(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 切换tab
     * @param index tab item index
     */
    private void switchTabs(int index) {
        // Each fragment is built on first use and kept, so its state survives tab changes; the
        // status bar is white for home and review and a red shade for the profile tab.
        switch (index) {
            case HOME_INDEX:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                switchTab(mCurrentFragment, mHomeFragment);
                ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).init();
                break;
            case REVIEW_INDEX:
                if (mReviewFragment == null)
                    mReviewFragment = new ReviewFragment();
                switchTab(mCurrentFragment, mReviewFragment);
                ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).init();
                break;
            case MYSELF_INDEX:
                if (mMySelfFragment == null)
                    mMySelfFragment = new MySelfFragment();
                switchTab(mCurrentFragment, mMySelfFragment);
                ImmersionBar.with(this).statusBarColor(R.color.color_FFFD3E5C).autoDarkModeEnable(true).init();
                break;
        }
    }

    /**
     * 切换fragment
     * @param currentFragment 当前显示的fragment
     * @param targetFragment 目标的fragment
     */
    private void switchTab(Fragment currentFragment, Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Selecting the fragment already shown does nothing, so no hide or show is committed.
        if (targetFragment.equals(currentFragment))
            return;
        if (currentFragment != null) fragmentTransaction.hide(currentFragment);
        // A fragment already in the manager is only shown, since adding the same fragment twice
        // makes the fragment manager throw.
        if (targetFragment.isAdded()) fragmentTransaction.show(targetFragment);
        else fragmentTransaction.add(R.id.container, targetFragment);
        mCurrentFragment = targetFragment;
        fragmentTransaction.commit();
    }

    /**
     * 未登录弹出登录窗口
     */
    public void showLoginPopupView() {
        // The popup can't be closed by an outside touch or by dragging and is destroyed on
        // dismiss; its back handling reuses exitOption, so back on the login popup also counts
        // toward leaving the app.
        new XPopup.Builder(this).moveUpToKeyboard(false).autoFocusEditText(false)
                .dismissOnTouchOutside(false).enableDrag(false).isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return exitOption();
                    }
                })
                .asCustom(new LoginPopupView(this)).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is taken here; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 调用退出的方法
            return exitOption();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears every stored preference, including userToken and identify, before sending the
        // user to the profile tab with the login popup.
        SPUtils.getInstance().clear();
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(MYSELF_INDEX)).select();
        showLoginPopupView();
    }

    /**
     * 退出选项
     * @return true
     */
    private boolean exitOption() {
        // Example: with mLastTime at 9000, a press at 10000 is 1000 ms later, so all activities
        // are finished; a press 2500 ms later only shows the toast again and restarts the window.
        // The true result consumes the key or popup back event.
        if ((System.currentTimeMillis() - mLastTime) > 2000) {
            mLastTime = System.currentTimeMillis();
            ToastUtils.showLong(R.string.once_pressed_exit);
        } else AppManager.newInstance().finishAll();
        return true;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        if (event != null) {
            // 重新启动主页面
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Selecting the home tab runs switchTabs, which shows the home fragment and sets the
        // status bar back to white.
        if (null != event) {
            // 登录成功回到首页
            Objects.requireNonNull(mBinding.tabLayout.getTabAt(HOME_INDEX)).select();
        }
    }
}
