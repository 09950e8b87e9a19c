/*
 * Reads the crop settings and the source Uri from the starting Intent in initView, decodes the
 * source into the UCropView, and on done asks that view for the cropped bitmap and encodes it into
 * the output Uri. The output Uri, size limits, format and quality are read once into fields in
 * initView and used only in onClick, so initView must run before a done click. A failure while
 * decoding or writing goes through finishWithError, which sets the error result and finishes.
 * Streams for both Uris come from read and open, which choose a file stream or the ContentResolver
 * by scheme.
 */
package com.teltavio.library.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.R;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.databinding.ActivityUcropBinding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen started by UCrop: shows the source picture under the crop frame; done writes the
 * part under the frame, scaled down to the max result size, to the output Uri and returns
 * RESULT_OK with it; back returns RESULT_CANCELED; a source that cannot be read or an output that
 * cannot be written returns UCrop.RESULT_ERROR with the Throwable.
 */
public class UCropActivity extends BaseActivity<ActivityUcropBinding> implements View.OnClickListener {
    /**
     * Longest side, in pixels, allowed for the decoded source when the Intent carries no
     * EXTRA_MAX_BITMAP_SIZE. decode doubles its sample size until the picture fits this.
     */
    private static final int DEFAULT_MAX_BITMAP_SIZE = 2048;

    private Uri mOutputUri;
    /**
     * A value of 0 in either limit means no limit, because UCropView.crop scales down only when
     * both limits are positive.
     */
    private int mMaxWidth;
    private int mMaxHeight;
    private Bitmap.CompressFormat mCompressFormat;
    private int mCompressQuality;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ucrop;
    }

    @Override
    protected void initView() {
        super.initView();
        // Dragging the picture from the left edge must not swipe the screen away.
        disableBack(this);
        Intent intent = getIntent();
        mBinding.toolbar.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, Color.WHITE));
        if (intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            ImmersionBar.with(this).statusBarColorInt(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, Color.WHITE)).init();
        }
        mBinding.back.setOnClickListener(this);
        mBinding.done.setOnClickListener(this);

        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // The ratio is x / y only when both values are positive, e.g. 16 and 9 give about 1.78.
        // Otherwise it is 0, and the frame then follows the picture's own ratio.
        mBinding.ucrop.setTargetAspectRatio(x > 0 && y > 0 ? x / y : 0);
        mBinding.ucrop.setCircleDimmedLayer(intent.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false));
        mBinding.ucrop.setImageToCropBoundsAnimDuration(intent.getIntExtra(UCrop.Options.EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, 500));
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        mMaxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        mMaxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        // The format is looked up by enum constant name and is JPEG when the extra is absent.
        mCompressFormat = format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format);
        mCompressQuality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        // Decoding runs last, after every field is set. A failure ends the screen with the error
        // result instead of leaving an empty crop view.
        try {
            mBinding.ucrop.setImageBitmap(decode(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                    intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, DEFAULT_MAX_BITMAP_SIZE)));
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.done) {
            // try-with-resources closes the output stream on success and on failure. A false from
            // compress becomes an IOException so that it reaches the same error path.
            try (OutputStream out = open(mOutputUri)) {
                if (!mBinding.ucrop.crop(mMaxWidth, mMaxHeight).compress(mCompressFormat, mCompressQuality, out)) {
                    throw new IOException("Cannot encode the cropped picture");
                }
            } catch (Exception e) {
                finishWithError(e);
                // Returning here keeps a failed write from also setting RESULT_OK.
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
            finish();
        }
    }

    private void finishWithError(Throwable throwable) {
        // The Throwable travels in the result Intent as a Serializable extra.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }

    /**
     * Decodes the picture no larger than maxSize per side (a power-of-two subsample), upright by
     * its EXIF orientation.
     */
    private Bitmap decode(Uri uri, int maxSize) throws IOException {
        // A missing input Uri fails as FileNotFoundException, which initView reports through
        // finishWithError.
        if (uri == null) {
            throw new FileNotFoundException("No picture to crop");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. Each pass
        // below opens a fresh stream from the Uri.
        options.inJustDecodeBounds = true;
        try (InputStream in = read(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // The sample size doubles until the longest side divided by it fits. For a 5000x3000
        // source and maxSize 2048 it goes 1 (5000), 2 (2500), then 4 (1250), so the decoded bitmap
        // is about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = read(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        int degrees;
        try (InputStream in = read(uri)) {
            // EXIF is read from a third stream, and getRotationDegrees gives the clockwise turn
            // that the stored orientation asks for.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // A turn of 90 or 270 swaps width and height. Passing true for filter smooths the
            // resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * file:// Uris are opened as files, others through the ContentResolver.
     */
    private InputStream read(Uri uri) throws IOException {
        // A file Uri is opened by its path, and every other scheme goes through the
        // ContentResolver.
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private OutputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath()) : getContentResolver().openOutputStream(uri);
    }
}
