package com.teltavio.library.exomedia.listener;

/**
 * VideoControls 与 MediaPlayer 两者拖动时，同步播放位置。
 */
public interface VideoControlsSeekListener {

    /**
     * Triggered when the user begins changing the seek progress
     *
     * @return whether or not the event was consumed
     */
    boolean onSeekStarted();

    /**
     * Triggered when the user ends changing the seek progress
     *
     * @param seekTime the time that was seeked to in milliseconds
     * @return whether or not the event was consumed
     */
    boolean onSeekEnded(long seekTime);
}
