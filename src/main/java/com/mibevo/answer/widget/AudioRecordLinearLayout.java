/*
 * Runs a hold-to-record voice note on the UI thread: mRecording marks an active take, mWantCancel
 * tracks whether the finger is in the cancel zone, and finishRecording is the single exit that
 * stops the recorder and decides whether to keep, delete or reject as too short. prepareAudio must
 * be called while the finger is still down, since only onTouchEvent sees the release. While
 * recording, the level runnable polls the recorder every 100 ms, and the popup is built once and
 * reused across takes.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.mibevo.answer.common.Constants;

import java.io.File;
import java.io.IOException;

/**
 * Press-and-hold voice recorder. The host's long-click calls prepareAudio(), which starts recording
 * to a file under Constants.Dirs.SOUND_RECORD_DIR and shows RecordPopupView with the voice level.
 * Sliding the finger up above the layout switches to "release to cancel"; releasing either sends
 * the note to the AudioFinishRecorderListener (seconds and path), cancels it, or, under
 * MIN_SECONDS, shows "too short" for a moment and drops it.
 */
public class AudioRecordLinearLayout extends LinearLayout {
    private static final String TAG = "AudioRecord";
    /**
     * A sent take shorter than this many seconds is dropped as too short.
     */
    private static final float MIN_SECONDS = 1f;
    /**
     * How far above the top edge, in dp, the finger must slide to arm cancel; onTouchEvent scales
     * it by display density.
     */
    private static final int CANCEL_DISTANCE_DP = 50;
    private static final long LEVEL_INTERVAL_MS = 100;
    private static final long TOO_SHORT_SHOW_MS = 1000;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private RecordPopupView mRecordPopupView;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mRecording;
    private boolean mWantCancel;

    /**
     * Closes the popup after the too-short message has shown for TOO_SHORT_SHOW_MS.
     */
    private final Runnable mDismissPopup = () -> mRecordPopupView.dismiss();
    private final Runnable mLevelUpdater = new Runnable() {
        @Override
        public void run() {
            if (mRecording) {
                // Stays 0, giving level 1, if the recorder throws; 16384, for example, gives 1 +
                // 81920 / 32768 = 1 + 2 = level 3, and 32767 tops out at 5 through integer
                // division.
                int amplitude = 0;
                try {
                    amplitude = mRecorder.getMaxAmplitude();
                } catch (RuntimeException e) {
                    Log.w(TAG, "no amplitude", e);
                }
                // 0..32767 gives level 1..5.
                mRecordPopupView.updateVoiceLevel(1 + amplitude * 5 / 32768);
                // Reposts itself only while mRecording is true; finishRecording also removes it,
                // so no tick runs after the recorder is released.
                postDelayed(this, LEVEL_INTERVAL_MS);
            }
        }
    };

    public AudioRecordLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    /**
     * Starts recording while the finger is still down; the release is handled in onTouchEvent.
     */
    public void prepareAudio() {
        // A second long-click during a take is ignored, so only one recorder and one file exist at
        // a time.
        if (mRecording) {
            return;
        }
        Context context = getContext();
        // Falls back to internal storage when getExternalFilesDir returns null because external
        // storage is unavailable.
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), Constants.Dirs.SOUND_RECORD_DIR);
        // Named by the current time in milliseconds; the .m4a suffix matches the MPEG_4 container
        // and AAC encoder set below.
        mFile = new File(dir, System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            mFile.createNewFile();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start; any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording failed", e);
            // On any failure the half-set recorder and the empty file are removed and no state
            // changes, so the layout stays idle.
            recorder.release();
            mFile.delete();
            return;
        }
        // State is set only after start succeeds, so onTouchEvent ignores the touches of a failed
        // take.
        mRecorder = recorder;
        mRecording = true;
        mWantCancel = false;
        mStartTime = SystemClock.uptimeMillis();
        // Stops a scrolling parent from taking over the gesture, so the upward slide and the
        // release still reach this view.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mRecordPopupView == null) {
            // Built once; outside-touch and back-press dismissals are off, so only finishRecording
            // or mDismissPopup close it.
            mRecordPopupView = (RecordPopupView) new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new RecordPopupView(context));
        }
        // Drops a too-short dismissal still pending from the previous take, which would otherwise
        // close this new popup within a second.
        removeCallbacks(mDismissPopup);
        mRecordPopupView.show();
        mRecordPopupView.recording();
        // The first level update runs on the next main-loop pass, then every LEVEL_INTERVAL_MS.
        post(mLevelUpdater);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecording) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // getY is relative to this view's top, so cancel needs the finger above it: at
                // density 2 that means y < -100 px.
                boolean cancel = event.getY() < -CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                // The popup text changes only when the finger crosses into or out of the zone, not
                // on every move.
                if (cancel != mWantCancel) {
                    mWantCancel = cancel;
                    if (cancel) {
                        mRecordPopupView.wantToCancel();
                    } else {
                        mRecordPopupView.recording();
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only an UP outside the cancel zone sends; a system ACTION_CANCEL drops the take
                // just like a slide-up.
                finishRecording(action == MotionEvent.ACTION_UP && !mWantCancel);
                // The press ends here as a cancel, so the release does not also count as a click.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                return true;
            }
        }
        // When idle, and for down and other actions, touches get the normal LinearLayout handling,
        // which includes the long-click that starts a take.
        return super.onTouchEvent(event);
    }

    private void finishRecording(boolean send) {
        // Cleared first, so a queued mLevelUpdater tick stops without touching the released
        // recorder.
        mRecording = false;
        removeCallbacks(mLevelUpdater);
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was recorded yet, which counts as too short.
            recorded = false;
            Log.w(TAG, "stop failed", e);
        }
        mRecorder.release();
        mRecorder = null;
        // Uptime in milliseconds becomes seconds, e.g. 2350 ms gives 2.35 s; uptimeMillis does not
        // jump when the wall clock is changed.
        float seconds = (SystemClock.uptimeMillis() - mStartTime) / 1000f;
        // Too short applies only to a send: a 0.6 s take, or one whose stop threw, shows the
        // message and deletes the file, while a cancelled take of any length skips this branch.
        if (send && (!recorded || seconds < MIN_SECONDS)) {
            mRecordPopupView.tooShort();
            mFile.delete();
            postDelayed(mDismissPopup, TOO_SHORT_SHOW_MS);
            return;
        }
        // Both send and cancel close the popup at once; only a too-short take keeps it up.
        mRecordPopupView.dismiss();
        if (!send) {
            mFile.delete();
        } else if (mListener != null) {
            // The kept file goes to the listener by its absolute path, together with the measured
            // length in seconds.
            mListener.onFinish(seconds, mFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A take still running when the view leaves the window is dropped and its file deleted.
        if (mRecording) {
            finishRecording(false);
        }
        // Removes a pending dismissal so it does not run after the view has been detached.
        removeCallbacks(mDismissPopup);
        super.onDetachedFromWindow();
    }
}
