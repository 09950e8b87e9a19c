// Stand-in for Tencent IM (the SDK and its cloud are not to be had here): the cloud side held in
// this process. Users log in with a listener; C2C messages go to the receiver's listener (kept
// until the receiver logs in, when it is offline); groups are created, joined, quit and deleted,
// a delete reaching the members left. A login of a user already online elsewhere puts the other
// session offline. Results and events are delivered on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_NO_PERMISSION = 10007;
    private static final int ERR_GROUP_ID_IN_USE = 10021;

    public interface TIMUserListener {
        void onNewMessage(TIMMessage message);

        void onGroupDeleted(String groupId);

        void onForceOffline();
    }

    public interface TIMCallBack {
        void onError(int code, String desc);

        void onSuccess();
    }

    private static final TIMManager sInstance = new TIMManager();

    private final Map<String, TIMUserListener> mOnline = new HashMap<>();
    private final Map<String, List<TIMMessage>> mOffline = new HashMap<>();
    private final Map<String, String> mGroupOwners = new HashMap<>();
    private final Map<String, Set<String>> mGroupMembers = new HashMap<>();

    public static TIMManager getInstance() {
        return sInstance;
    }

    /**
     * Any user id is accepted, with no user signature or check. The real SDK authenticates each
     * login against its cloud before reporting success.
     */
    public synchronized void login(String userId, TIMUserListener listener, TIMCallBack callBack) {
        TIMUserListener old = mOnline.put(userId, listener);
        if (old != null && old != listener) {
            post(old::onForceOffline);
        }
        List<TIMMessage> kept = mOffline.remove(userId);
        post(callBack::onSuccess);
        if (kept != null) {
            for (TIMMessage message : kept) {
                post(() -> listener.onNewMessage(message));
            }
        }
    }

    public synchronized void logout(String userId, TIMUserListener listener) {
        mOnline.remove(userId, listener);
    }

    public synchronized void sendMessage(TIMMessage message, TIMUserListener sender, TIMCallBack callBack) {
        if (!isOnline(message.getSender(), sender, callBack)) {
            return;
        }
        TIMUserListener to = mOnline.get(message.getPeer());
        if (to == null) {
            List<TIMMessage> kept = mOffline.get(message.getPeer());
            if (kept == null) {
                mOffline.put(message.getPeer(), kept = new ArrayList<>());
            }
            kept.add(message);
        } else {
            post(() -> to.onNewMessage(message));
        }
        post(callBack::onSuccess);
    }

    public synchronized void createGroup(String groupId, String owner, TIMUserListener listener, TIMCallBack callBack) {
        if (!isOnline(owner, listener, callBack)) {
            return;
        }
        if (mGroupOwners.containsKey(groupId)) {
            post(() -> callBack.onError(ERR_GROUP_ID_IN_USE, "group id has been used"));
            return;
        }
        mGroupOwners.put(groupId, owner);
        mGroupMembers.put(groupId, new LinkedHashSet<>());
        mGroupMembers.get(groupId).add(owner);
        post(callBack::onSuccess);
    }

    public synchronized void joinGroup(String groupId, String userId, TIMUserListener listener, TIMCallBack callBack) {
        if (!isOnline(userId, listener, callBack) || !exists(groupId, callBack)) {
            return;
        }
        mGroupMembers.get(groupId).add(userId);
        post(callBack::onSuccess);
    }

    /**
     * No callback is taken and nothing is reported. A group that does not exist, or a caller who
     * is not logged in, is silently ignored here, whereas the SDK reports the outcome of a quit
     * through a callback.
     */
    public synchronized void quitGroup(String groupId, String userId) {
        Set<String> members = mGroupMembers.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    public synchronized void deleteGroup(String groupId, String userId, TIMUserListener listener, TIMCallBack callBack) {
        if (!isOnline(userId, listener, callBack) || !exists(groupId, callBack)) {
            return;
        }
        if (!userId.equals(mGroupOwners.get(groupId))) {
            post(() -> callBack.onError(ERR_NO_PERMISSION, "only the owner may delete the group"));
            return;
        }
        mGroupOwners.remove(groupId);
        for (String member : mGroupMembers.remove(groupId)) {
            TIMUserListener to = mOnline.get(member);
            if (to != null && !member.equals(userId)) {
                post(() -> to.onGroupDeleted(groupId));
            }
        }
        post(callBack::onSuccess);
    }

    private boolean isOnline(String userId, TIMUserListener listener, TIMCallBack callBack) {
        if (listener != null && userId != null && mOnline.get(userId) == listener) {
            return true;
        }
        post(() -> callBack.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        return false;
    }

    private boolean exists(String groupId, TIMCallBack callBack) {
        if (mGroupOwners.containsKey(groupId)) {
            return true;
        }
        post(() -> callBack.onError(ERR_GROUP_NOT_FOUND, "group not found"));
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
