/*
 * Declares the classroom client API: a process-wide instance from getInstance(), the callback type
 * asynchronous calls report through, and three listener interfaces. Callers init, then login, then
 * create or join a classroom. TICManagerImpl rejects a join made before init and passes the
 * logged-in user id to the group and room calls. Listeners are added and removed independently of
 * login and classroom state, and unInit clears them.
 */
package com.mibevo.answer.live.core;

import android.content.Context;

import com.mibevo.answer.live.core.impl.TICManagerImpl;
import com.tencent.imsdk.TIMMessage;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

/**
 * 互动课堂：登录 IM，创建/加入/退出/销毁课堂（IM 群组 + 音视频房间 + 白板），收发消息。
 * 回调都在主线程。
 */
public abstract class TICManager {

    public interface TICCallback<T> {
        void onSuccess(T data);

        /**
         * module names the layer that failed. TICManagerImpl uses "TIC" for its own argument and
         * state checks, and "IM" for errors reported by the messaging SDK.
         */
        void onError(String module, int errCode, String errMsg);
    }

    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromUserId, String text);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);

        void onTICRecvGroupTextMessage(String fromUserId, String text);

        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvMessage(TIMMessage message);
    }

    private static TICManager sInstance;

    /**
     * Synchronized so that threads racing on the first call share one TICManagerImpl; later calls
     * return it without creating another.
     */
    public static synchronized TICManager getInstance() {
        if (sInstance == null) {
            sInstance = new TICManagerImpl();
        }
        return sInstance;
    }

    /** 可重复调用，已有的登录、课堂和监听保持不变 */
    public abstract int init(Context context, int appId);

    public abstract int unInit();

    public abstract void login(String userId, String userSig, TICCallback callback);

    public abstract void logout(TICCallback callback);

    public abstract void createClassroom(int classId, int scene, TICCallback callback);

    public abstract void joinClassroom(TICClassroomOption option, TICCallback callback);

    /**
     * clearBoard also resets the whiteboard after leaving. Quitting while not in a classroom is
     * reported as an error instead.
     */
    public abstract void quitClassroom(boolean clearBoard, TICCallback callback);

    public abstract void destroyClassroom(int classId, TICCallback callback);

    public abstract void sendTextMessage(String toUserId, String text, TICCallback<TIMMessage> callback);

    public abstract TEduBoardController getBoardController();

    public abstract TRTCCloud getTRTCClound();

    public abstract void addIMStatusListener(TICIMStatusListener listener);

    public abstract void removeIMStatusListener(TICIMStatusListener listener);

    public abstract void addEventListener(TICEventListener listener);

    public abstract void removeEventListener(TICEventListener listener);

    public abstract void addIMMessageListener(TICMessageListener listener);

    public abstract void removeIMMessageListener(TICMessageListener listener);
}
