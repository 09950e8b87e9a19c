package com.teltavio.library.exomedia.core.video.scale;

public enum ScaleType {

    /**
     * Compute a scaling matrix that will position the content in the Center,
     * with no scaling.
     */
    CENTER,

    /**
     * Scales uniformly so the content fills the bounds; any overflow is cropped.
     */
    CENTER_CROP,
    /**
     * Compute a scaling matrix such that the content can be centered in the current views bounds
     * and that the entire content should fit into the current views bounds, aspect ratio will be preserved.
     * The content's width and height will not be increased.
     */
    CENTER_INSIDE,

    /**
     * Compute a scaling matrix such that the content can be centered in the current views bounds
     * and that the entire content should fit into the current views bounds, aspect ratio will be preserved.
     */
    FIT_CENTER,

    /**
     * Compute a scaling matrix that will exactly match the current view's bounds.
     * This may cause the content to be non-uniformly scaled.
     */
    FIT_XY,

    /** No Matrix */
    NONE;

    /**
     * Maps a stored ordinal back to a constant; any value outside 0..5, e.g. -1 or 6, falls back
     * to NONE rather than throwing.
     */
    public static ScaleType fromOrdinal(int ordinal) {
        if (ordinal < 0 || ordinal > NONE.ordinal()) {
            return NONE;
        }
        return ScaleType.values()[ordinal];
    }
}
