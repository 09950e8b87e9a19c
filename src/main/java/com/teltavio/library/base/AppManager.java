package com.teltavio.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the running activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Despite the name, always the same shared instance.
     */
    public static AppManager newInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked; each removeActivity call drops one occurrence.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity; each removes itself later from its onDestroy.
     */
    public void finishAll() {
        // The loop runs over a copy, so the list may change while it runs. Activities already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
