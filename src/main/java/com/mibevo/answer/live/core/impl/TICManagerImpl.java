/*
 * Combines the messaging SDK, the audio/video room and the whiteboard behind TICManager, and
 * relays their events to registered listeners. It keeps the current user id, the current class id
 * and whether it is in a class. login sets the user id, a successful join records the class and
 * enters the room, and leaveClass undoes both. Calls that fail their own checks answer through
 * post() on the main looper, while IM results reach the callback directly from TIMManager's
 * callback.
 */
package com.mibevo.answer.live.core.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mibevo.answer.live.core.TICClassroomOption;
import com.mibevo.answer.live.core.TICManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 互动课堂的实现：课堂 = IM 群组（id 为 classId）+ 音视频房间 + 白板。
 * 一个实例就是一个客户端（一台设备）：getInstance() 是应用自己的那个；同一进程里扮演课堂另一方
 * （测试里的老师或学生）时，用 public 构造方法另建一个实例，各自 init、login。
 */
public class TICManagerImpl extends TICManager implements TIMManager.TIMUserListener, TRTCCloud.TRTCCloudListener {
    private static final String MODULE_TIC = "TIC";
    private static final String MODULE_IM = "IM";

    /**
     * Copy-on-write lists let a listener remove itself, or add another, while an event loop is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<TICEventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();
    private final List<TICMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private TEduBoardController mBoard;
    private TRTCCloud mTrtc;
    private String mUserId;
    private int mClassId;
    private boolean mInClass;

    @Override
    public int init(Context context, int appId) {
        // mBoard doubles as the initialised marker: a second init keeps the existing board and
        // room objects, and unInit nulls it so the next init builds new ones.
        if (mBoard == null) {
            mBoard = new TEduBoardController(context.getApplicationContext());
            mTrtc = new TRTCCloud(this);
        }
        return 0;
    }

    @Override
    public int unInit() {
        // leaveClass runs before the logout and before mUserId is cleared, because its quitGroup
        // call needs the current user id.
        leaveClass();
        if (mUserId != null) {
            TIMManager.getInstance().logout(mUserId, this);
            mUserId = null;
        }
        mEventListeners.clear();
        mStatusListeners.clear();
        mMessageListeners.clear();
        mBoard = null;
        mTrtc = null;
        return 0;
    }

    @Override
    public void login(String userId, String userSig, TICCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            post(() -> callback.onError(MODULE_TIC, Error.ERR_INVALID_PARAMS, Error.ERR_MSG_INVALID_PARAMS));
            return;
        }
        // Logging in as another user first leaves the class and logs the old user out. Logging in
        // again as the same user skips both steps.
        if (mUserId != null && !mUserId.equals(userId)) {
            leaveClass();
            TIMManager.getInstance().logout(mUserId, this);
        }
        mUserId = userId;
        TIMManager.getInstance().login(userId, this, im(callback, null));
    }

    @Override
    public void logout(TICCallback callback) {
        leaveClass();
        if (mUserId != null) {
            TIMManager.getInstance().logout(mUserId, this);
            mUserId = null;
        }
        post(() -> callback.onSuccess(null));
    }

    @Override
    public void createClassroom(int classId, int scene, TICCallback callback) {
        TIMManager.getInstance().createGroup(String.valueOf(classId), mUserId, this, im(callback, null));
    }

    @Override
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // A null option, a null board callback or a join before init fails at once. The classId is
        // sent as its decimal string, so class 42 joins group "42".
        if (option == null || option.boardCallback == null || mBoard == null) {
            post(() -> callback.onError(MODULE_TIC, Error.ERR_INVALID_PARAMS, Error.ERR_MSG_INVALID_PARAMS));
            return;
        }
        TIMManager.getInstance().joinGroup(String.valueOf(option.classId), mUserId, this, new TIMManager.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IM, code, desc);
            }

            @Override
            public void onSuccess() {
                // Joining a different class while in one leaves the old class first. Rejoining the
                // same class skips that step and enters the room again.
                if (mInClass && mClassId != option.classId) {
                    leaveClass();
                }
                mClassId = option.classId;
                mInClass = true;
                mTrtc.enterRoom(mUserId, mClassId);
                // onTEBInit (posted by init) reaches the board callback before the join result.
                mBoard.init(option.boardCallback, option.boardInitPara);
                post(() -> callback.onSuccess(null));
            }
        });
    }

    @Override
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // Not being in a class is reported as ERR_NOT_IN_CLASS through post, without touching the
        // board.
        if (!mInClass) {
            post(() -> callback.onError(MODULE_TIC, Error.ERR_NOT_IN_CLASS, Error.ERR_MSG_NOT_IN_CLASS));
            return;
        }
        leaveClass();
        if (clearBoard) {
            mBoard.reset();
        }
        post(() -> callback.onSuccess(null));
    }

    @Override
    public void destroyClassroom(int classId, TICCallback callback) {
        TIMManager.getInstance().deleteGroup(String.valueOf(classId), mUserId, this, new TIMManager.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IM, code, desc);
            }

            @Override
            public void onSuccess() {
                // Deleting some other group leaves the current class untouched; only deleting the
                // class this client is in triggers leaveClass.
                if (mInClass && mClassId == classId) {
                    leaveClass();
                }
                callback.onSuccess(null);
            }
        });
    }

    @Override
    public void sendTextMessage(String toUserId, String text, TICCallback<TIMMessage> callback) {
        // This message object is also what the callback receives on success, through the data
        // argument of im().
        TIMMessage message = new TIMMessage(mUserId, toUserId, text);
        TIMManager.getInstance().sendMessage(message, this, im(callback, message));
    }

    @Override
    public TEduBoardController getBoardController() {
        return mBoard;
    }

    @Override
    public TRTCCloud getTRTCClound() {
        return mTrtc;
    }

    @Override
    public void addIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.add(listener);
    }

    @Override
    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    @Override
    public void addEventListener(TICEventListener listener) {
        mEventListeners.add(listener);
    }

    @Override
    public void removeEventListener(TICEventListener listener) {
        mEventListeners.remove(listener);
    }

    @Override
    public void addIMMessageListener(TICMessageListener listener) {
        mMessageListeners.add(listener);
    }

    @Override
    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    // IM events

    @Override
    public void onNewMessage(TIMMessage message) {
        // Each listener receives each message in two forms: first as sender and text, then as the
        // whole TIMMessage.
        for (TICMessageListener listener : mMessageListeners) {
            listener.onTICRecvTextMessage(message.getSender(), message.getText());
            listener.onTICRecvMessage(message);
        }
    }

    @Override
    public void onGroupDeleted(String groupId) {
        // Only the current class counts: the int id is turned into its string form to match the
        // group id, and no listener hears about other groups being deleted.
        if (mInClass && String.valueOf(mClassId).equals(groupId)) {
            for (TICEventListener listener : mEventListeners) {
                listener.onTICClassroomDestroy();
            }
        }
    }

    @Override
    public void onForceOffline() {
        // Leaves the class before clearing the user id, since leaveClass quits the group under
        // that id; listeners are told afterwards.
        leaveClass();
        mUserId = null;
        for (TICIMStatusListener listener : mStatusListeners) {
            listener.onTICForceOffline();
        }
    }

    // TRTC events

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        for (TICEventListener listener : mEventListeners) {
            listener.onTICMemberJoin(Collections.singletonList(userId));
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        for (TICEventListener listener : mEventListeners) {
            listener.onTICMemberQuit(Collections.singletonList(userId));
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        for (TICEventListener listener : mEventListeners) {
            listener.onTICUserAudioAvailable(userId, available);
        }
    }

    private void leaveClass() {
        // The mInClass guard lets unInit, logout, login and onForceOffline call this whether or
        // not a class is active. Clearing the flag first makes a second call do nothing.
        if (mInClass) {
            mInClass = false;
            TIMManager.getInstance().quitGroup(String.valueOf(mClassId), mUserId);
            mTrtc.exitRoom();
        }
    }

    /**
     * Adapts an IM callback: errors are tagged "IM", and success hands back the fixed data given
     * here, which is null for login and class creation.
     */
    private static <T> TIMManager.TIMCallBack im(TICCallback<T> callback, T data) {
        return new TIMManager.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IM, code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(data);
            }
        };
    }

    private static void post(Runnable runnable) {
        // Creates a new main-looper Handler on each call. The runnable is queued, so even on the
        // main thread the callback runs after the calling method has returned.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
