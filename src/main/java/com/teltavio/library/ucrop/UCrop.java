/*
 * Collects crop settings into a Bundle under prefixed keys and copies them onto an Intent for
 * UCropActivity when start is called. The source and destination URIs are stored at construction.
 * The with methods and Options write further keys into the same bundle, so a later call for the
 * same key overwrites an earlier one. The static getters read results back from the returned
 * Intent. The key constants are package-private, visible to UCropActivity in the same package.
 */
package com.teltavio.library.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Builder that opens UCropActivity for a result: start(activity) → onActivityResult with
 * REQUEST_CROP, RESULT_OK and getOutput(data), or RESULT_ERROR and getError(data).
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    /**
     * A custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.teltavio.library.ucrop";
    static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * source may be null; nothing in this builder checks it.
     */
    public static UCrop of(@Nullable Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        // putAll copies the options' current entries, so changes to the Options object after this
        // call are not picked up.
        mCropOptionsBundle.putAll(options.mOptionBundle);
        return this;
    }

    public void start(Activity activity) {
        // The intent is reused, so each start sends the bundle as it stands at that call.
        mCropIntent.setClass(activity, UCropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    @Nullable
    public static Uri getOutput(@Nullable Intent intent) {
        // Null for a null intent and also when the extra is absent.
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    @Nullable
    public static Throwable getError(@Nullable Intent intent) {
        // Null for a null intent or a result that carries no error.
        return intent == null ? null : (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Settings of the crop screen, passed as intent extras.
     */
    public static class Options {
        static final String EXTRA_TOOLBAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        static final String EXTRA_COMPRESSION_FORMAT_NAME = EXTRA_PREFIX + ".CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
        static final String EXTRA_CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";
        static final String EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = EXTRA_PREFIX + ".ImageToCropBoundsAnimDuration";
        static final String EXTRA_MAX_BITMAP_SIZE = EXTRA_PREFIX + ".MaxBitmapSize";

        private final Bundle mOptionBundle = new Bundle();

        public void setToolbarColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /**
         * The crop screen has no bottom controls, so this changes nothing.
         */
        public void setHideBottomControls(boolean hide) {
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            // Stores the enum name, e.g. "JPEG", so it can be rebuilt with CompressFormat.valueOf.
            mOptionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        public void setCompressionQuality(int quality) {
            // Stored as given with no range check; Bitmap.compress expects 0 to 100.
            mOptionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setCircleDimmedLayer(boolean circle) {
            mOptionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle);
        }

        public void setImageToCropBoundsAnimDuration(int durationMillis) {
            mOptionBundle.putInt(EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, durationMillis);
        }

        public void setMaxBitmapSize(int size) {
            mOptionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, size);
        }
    }
}
