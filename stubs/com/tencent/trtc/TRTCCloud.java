// Stand-in for Tencent's TRTC audio/video SDK (not to be had here). No device is opened: rooms are
// held in this process. Each instance is one client; entering, leaving and local audio reach the
// other clients of the same room through their listener, on the main thread.
package com.tencent.trtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    public interface TRTCCloudListener {
        void onRemoteUserEnterRoom(String userId);

        void onRemoteUserLeaveRoom(String userId, int reason);

        void onUserAudioAvailable(String userId, boolean available);
    }

    private static final Map<Integer, List<TRTCCloud>> sRooms = new HashMap<>();

    private final TRTCCloudListener mListener;
    private String mUserId;
    private Integer mRoomId;
    private boolean mLocalAudio;

    /**
     * TRTC hands out its client through TRTCCloud.sharedInstance(context) and setListener, while
     * here each constructed object is a separate client whose listener is fixed at construction.
     */
    public TRTCCloud(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * Real TRTC's enterRoom takes TRTCParams and a scene and reports onEnterRoom to the caller,
     * but this stub sends no result to the caller.
     */
    public void enterRoom(String userId, int roomId) {
        exitRoom();
        String me = mUserId = userId;
        mRoomId = roomId;
        List<TRTCCloud> room = sRooms.get(roomId);
        if (room == null) {
            sRooms.put(roomId, room = new ArrayList<>());
        }
        for (TRTCCloud other : room) {
            String them = other.mUserId;
            post(other.mListener, l -> l.onRemoteUserEnterRoom(me));
            post(mListener, l -> l.onRemoteUserEnterRoom(them));
            if (other.mLocalAudio) {
                post(mListener, l -> l.onUserAudioAvailable(them, true));
            }
            if (mLocalAudio) {
                post(other.mListener, l -> l.onUserAudioAvailable(me, true));
            }
        }
        room.add(this);
    }

    public void exitRoom() {
        List<TRTCCloud> room = mRoomId == null ? null : sRooms.get(mRoomId);
        String me = mUserId;
        mRoomId = null;
        if (room == null || !room.remove(this)) {
            return;
        }
        if (room.isEmpty()) {
            sRooms.values().remove(room);
        }
        for (TRTCCloud other : room) {
            // The reason is always 0 here, which is TRTC's code for a voluntary exit, so timeouts
            // and kicks are never reported.
            post(other.mListener, l -> l.onRemoteUserLeaveRoom(me, 0));
        }
    }

    public void startLocalAudio() {
        mLocalAudio = true;
        List<TRTCCloud> room = mRoomId == null ? null : sRooms.get(mRoomId);
        String me = mUserId;
        if (room != null) {
            for (TRTCCloud other : room) {
                if (other != this) {
                    post(other.mListener, l -> l.onUserAudioAvailable(me, true));
                }
            }
        }
    }

    private interface Event {
        void to(TRTCCloudListener listener);
    }

    private static void post(TRTCCloudListener listener, Event event) {
        new Handler(Looper.getMainLooper()).post(() -> event.to(listener));
    }
}
