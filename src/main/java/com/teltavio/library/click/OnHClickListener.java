/*
 * Calls onSingleClick only when more than timeInterval milliseconds have passed since the last
 * accepted click.
 */
package com.teltavio.library.click;

import android.view.View;

//onClick()中加入防抖动功能
public abstract class OnHClickListener implements View.OnClickListener {
    private long mLastClickTime;

    private long timeInterval = 1000;

    public OnHClickListener() {
    }

    public OnHClickListener(long interval) {
        timeInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // With a 1000 ms interval, clicks at 5000, 5800 and 6001 fire, drop, then fire, because
        // the 5800 click does not reset the window.
        if (nowTime - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = nowTime;
        }
    }

    protected abstract void onSingleClick();
}
