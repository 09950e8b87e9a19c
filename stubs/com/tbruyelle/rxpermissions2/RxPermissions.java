// Stand-in for RxPermissions (not served here): asks the Android permission system through a
// headless fragment and emits true only when every permission asked for is granted.
// Screens here ask again on a refusal (and one on any answer), so to keep that from spinning:
// while a request for the same permissions is waiting for its result no second one starts (the
// caller shares the pending outcome); once a screen has been told its permissions are granted,
// asking again while they still are emits nothing more; a request the system cancels (it takes
// one at a time) completes with no answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        String key = TextUtils.join(",", permissions);
        PermissionsFragment fragment = getFragment();
        if (allGranted(permissions)) {
            // Unlike RxPermissions, which emits true for granted permissions on every request,
            // this emits true once per permission set for the retained fragment; later requests
            // complete empty.
            if (!fragment.mReportedGranted.add(key)) {
                return Observable.empty();
            }
            return Observable.just(true);
        }
        AsyncSubject<Boolean> pending = fragment.mPending.get(key);
        if (pending == null) {
            // Registered before asking: the system may answer (or cancel) at once.
            pending = AsyncSubject.create();
            int requestCode = ++fragment.mLastRequestCode & 0xff;
            fragment.mPending.put(key, pending);
            fragment.mRequestKeys.put(requestCode, key);
            fragment.requestPermissions(permissions, requestCode);
        }
        return pending;
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Receives the permission results of the activity it is added to.
     */
    public static class PermissionsFragment extends Fragment {
        final Map<String, AsyncSubject<Boolean>> mPending = new HashMap<>();
        final SparseArray<String> mRequestKeys = new SparseArray<>();
        final Set<String> mReportedGranted = new HashSet<>();
        int mLastRequestCode;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            String key = mRequestKeys.get(requestCode);
            if (key == null) {
                return;
            }
            mRequestKeys.remove(requestCode);
            AsyncSubject<Boolean> pending = mPending.remove(key);
            // An empty result means the system cancelled the request: no answer.
            if (grantResults.length > 0) {
                boolean granted = true;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    mReportedGranted.add(key);
                }
                pending.onNext(granted);
            }
            pending.onComplete();
        }
    }
}
