/*
 * Callback interface that receives the current buffering progress as an integer percentage.
 */
package com.teltavio.library.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
