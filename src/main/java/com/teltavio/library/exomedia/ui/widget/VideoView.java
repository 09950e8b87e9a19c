/*
 * Wraps a platform MediaPlayer and a SurfaceView that fills this frame until the video size is
 * known. setVideoURI builds a fresh player and prepares it. The surface callbacks attach or detach
 * the display, so the surface may appear before or after a source is set. Size events store the
 * video dimensions and request layout, and onMeasure then fits the surface to the frame at the
 * video's aspect ratio.
 */
package com.teltavio.library.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavio.library.exomedia.listener.OnPreparedListener;

/**
 * Plays one video with the platform MediaPlayer on a SurfaceView centred in this frame, sized to
 * the video's aspect ratio. onPrepared is called once the source is ready; a source that cannot
 * be opened is logged and never reports prepared.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "VideoView";

    private final SurfaceView mSurfaceView;
    private MediaPlayer mMediaPlayer;
    /**
     * Null while no surface exists; setVideoURI attaches it only when present.
     */
    private SurfaceHolder mSurfaceHolder;
    private OnPreparedListener mOnPreparedListener;
    /**
     * Both stay 0 until the first size event, and onMeasure ignores them while either is 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * Releases any earlier source and prepares this one asynchronously.
     */
    public void setVideoURI(Uri uri) {
        // Keeps at most one player alive at a time.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra);
            // Returning true marks the error handled, so MediaPlayer does not go on to call an
            // on-completion listener.
            return true;
        });
        try {
            mMediaPlayer.setDataSource(getContext(), uri);
            // If the surface is not created yet, surfaceCreated attaches it later.
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + uri, e);
        }
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            // Cross-multiplying compares aspect ratios without division. Example: frame 1080x1920
            // and video 1920x1080 give 1080*1080 < 1920*1920, so h = 1080*1080/1920 = 607 and the
            // surface is 1080x607.
            if (w * mVideoHeight > h * mVideoWidth) {
                w = h * mVideoWidth / mVideoHeight;
            } else {
                h = w * mVideoHeight / mVideoWidth;
            }
            mSurfaceView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            // Detaches the display so the player does not draw to a destroyed surface.
            mMediaPlayer.setDisplay(null);
        }
    }
}
