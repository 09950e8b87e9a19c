package com.teltavio.library.exomedia.listener;

/**
 * 自定义的 OnCompletion 监听器
 */
public interface OnCompletionListener {
    /**
     * Called once playback reaches the end of the media.
     */
    void onCompletion();
}
