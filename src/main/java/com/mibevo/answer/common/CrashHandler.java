package com.mibevo.answer.common;

import android.content.Context;
import android.util.Log;

/**
 * App-wide handler for uncaught exceptions: logs the crash, then hands it to the handler that was
 * installed before (which ends the process as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly, so every caller of getInstance shares this one handler.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // A second init must not make this handler its own previous handler.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // The previous handler must be captured before it is replaced, or the crash could not
            // be passed on.
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        // With no previous handler, the crash is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
