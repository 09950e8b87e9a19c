/*
 * Tests the crop screen end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels. startCrop sets up a host activity and starts the crop the way the app does: PNG output,
 * 1:1 ratio, at most 64x64. It reads back the intent that start sent for a result and opens
 * UCropActivity with it. The main looper is idled so the image load can finish. The tests then
 * read the activity's result code and result intent, and for a good crop they decode the written
 * file.
 */
package com.teltavio.library.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavio.library.R;
import com.teltavio.library.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * NATIVE graphics mode makes Canvas drawing and PNG encoding produce real pixels, which the colour
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCropTest {

    /**
     * Starts the crop as the app does and returns the crop screen it opened, laid out.
     */
    private UCropActivity startCrop(Uri source, File dest) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCircleDimmedLayer(true);
        UCrop.of(source, Uri.fromFile(dest)).withAspectRatio(1, 1).withMaxResultSize(64, 64)
                .withOptions(options).start(host);
        // The host only records the started intent, so the crop activity is built by hand from it.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // Idling runs the work posted during setup, so by return the image is loaded, or the load
        // has failed and the activity has finished.
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    @Test
    public void doneCropsTheCentredSquareToTheMaxSize() throws Exception {
        // 200x100: left half red, right half blue; the centred square is half red, half blue.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // The clip limits the second fill to x 100 to 200, leaving the left half red.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.BLUE);
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dest = new File(dir, "cropImage.png");

        UCropActivity crop = startCrop(Uri.fromFile(source), dest);
        crop.findViewById(R.id.done).performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Uri.fromFile(dest), UCrop.getOutput(result));
        Bitmap out;
        try (FileInputStream in = new FileInputStream(UCrop.getOutput(result).getPath())) {
            out = BitmapFactory.decodeStream(in);
        }
        // A 1:1 crop of the 200x100 picture is the 100x100 square at x 50 to 150, scaled down to
        // 64x64 by the max size.
        assertEquals(64, out.getWidth());
        assertEquals(64, out.getHeight());
        // Red fills x 50 to 100 of the square and blue x 100 to 150, so they meet at x 32 in the
        // output; x 8 and x 56 sit well away from the blended edge.
        assertEquals(Color.RED, out.getPixel(8, 32));
        assertEquals(Color.BLUE, out.getPixel(56, 32));
    }

    @Test
    public void unreadableSourceReturnsResultErrorWithTheThrowable() {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        // missing.jpeg is never written, so the load fails during startCrop and the activity
        // finishes before any click.
        UCropActivity crop = startCrop(Uri.fromFile(new File(dir, "missing.jpeg")), new File(dir, "out.jpeg"));

        assertTrue(crop.isFinishing());
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
        assertNull(UCrop.getOutput(shadowOf(crop).getResultIntent()));
    }
}
