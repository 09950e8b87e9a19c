/*
 * Callback interface with a single no-argument notification that media preparation finished.
 */
package com.teltavio.library.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
