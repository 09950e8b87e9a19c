/*
 * Callback interface that receives new video dimensions along with their width-to-height ratio.
 */
package com.teltavio.library.exomedia.listener;

public interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height, float widthHeightRatio);
}
