/*
 * Callback interface with paired notifications for when playback controls are shown or hidden.
 */
package com.teltavio.library.exomedia.listener;

public interface VideoControlsVisibilityListener {
    void onControlsShown();
    void onControlsHidden();
}
