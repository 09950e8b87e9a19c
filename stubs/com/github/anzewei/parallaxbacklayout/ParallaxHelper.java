// Stand-in for ParallaxBackLayout's helper (not served here). No swipe gesture is offered: it
// only records which living activities have had swipe-back disabled.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lifecycle callbacks do nothing but drop destroyed activities from the disabled set, whereas the
 * library's helper attaches its swipe-back layout to created activities.
 */
public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {
    private static final ParallaxHelper sInstance = new ParallaxHelper();
    private static final Set<Activity> sDisabled =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>()));

    public static ParallaxHelper getInstance() {
        return sInstance;
    }

    public static void disableParallaxBack(Activity activity) {
        sDisabled.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sDisabled.remove(activity);
    }
}
