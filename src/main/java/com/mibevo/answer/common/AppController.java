/*
 * Application subclass that sets up the crash handler, the HTTP controller and the TICManager
 * singleton at startup, and releases the TICManager when the process terminates.
 */
package com.mibevo.answer.common;

import com.teltavio.library.base.BaseApplication;
import com.mibevo.answer.live.core.TICManager;
import com.mibevo.answer.request.HttpController;

public class AppController extends BaseApplication {
    private TICManager mTIC;

    public TICManager getTICManager() {
        // Fetches the singleton and calls init on every call, not only the first.
        mTIC = TICManager.getInstance();
        mTIC.init(this, Constants.APP.SDK_APP_ID);
        return mTIC;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);

        //网络控制器初始化
        HttpController.getInstance().init();

        mTIC = getTICManager();
    }

    @Override
    public void onTerminate() {
        if (null != mTIC)
            mTIC.unInit();
        super.onTerminate();
    }
}
