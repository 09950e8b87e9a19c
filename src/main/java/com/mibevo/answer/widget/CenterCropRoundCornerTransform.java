/*
 * Glide bitmap transformation that centre-crops to the requested size and then rounds the corners
 * with a fixed pixel radius, handing the intermediate bitmap back to the pool. Instances with the
 * same radius are equal and hash alike. The disk cache key combines the class id bytes with the
 * radius, so each radius gets its own cached result.
 */
package com.mibevo.answer.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size, then rounds its corners.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = "com.mibevo.answer.widget.CenterCropRoundCornerTransform"
            .getBytes(Charset.forName("UTF-8"));
    /**
     * Corner radius in pixels; equals, hashCode and updateDiskCacheKey all depend on it.
     */
    private final int mRadius;

    public CenterCropRoundCornerTransform(int radiusPx) {
        mRadius = radiusPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may return the input itself when it already has the target size, hence the
        // identity checks below.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, mRadius);
        // The cropped copy is only an intermediate; the pool can reuse it.
        if (cropped != toTransform && cropped != rounded) {
            pool.put(cropped);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return CenterCropRoundCornerTransform.class.getName().hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes, ByteBuffer's default order, e.g. 16
        // becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
