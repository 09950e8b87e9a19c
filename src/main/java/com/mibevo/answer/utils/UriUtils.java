package com.mibevo.answer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * The file path of a picked picture: the MediaStore data column of a content:// uri, or the
     * path of a file:// uri. Null when the uri names no file.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor on every return, the early one included.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                // A null cursor or an empty one falls through to the final null.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (IllegalArgumentException e) {
                // The provider has no data column.
                return null;
            }
        }
        return null;
    }
}
