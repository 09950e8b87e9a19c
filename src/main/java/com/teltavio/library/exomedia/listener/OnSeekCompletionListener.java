/*
 * Callback interface with a single no-argument notification that a seek has finished.
 */
package com.teltavio.library.exomedia.listener;

public interface OnSeekCompletionListener {
    void onSeekComplete();
}
