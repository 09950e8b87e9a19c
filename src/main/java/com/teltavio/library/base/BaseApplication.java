/*
 * Application setup registers ParallaxHelper for swipe-back, initialises Utils, and sets XPopup
 * defaults.
 */
package com.teltavio.library.base;

import android.app.Application;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.teltavio.library.utils.Utils;
import com.lxj.xpopup.XPopup;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Without this, @ParallaxBack on activities has no effect.
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());

        //初始化utils
        Utils.init(this);
        //弹窗动画时间
        XPopup.setAnimationDuration(250);
        //背景颜色
        XPopup.setShadowBgColor(0x44000000);

    }
}
