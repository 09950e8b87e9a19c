package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.common.Constants;
import com.mibevo.answer.request.HttpController;
import com.mibevo.answer.request.api.ApiService;
import com.teltavio.library.model.RestBean;
import com.teltavio.library.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the repositories share: the ApiService, the session token and user id read from
 * SharedPreferences at each call (login writes them, logout clears them), and the file upload.
 */
abstract class BaseRepository {

    /**
     * Read once, when the repository is constructed. HttpController.init() must have run by then,
     * and a later init does not reach repositories that already exist.
     */
    protected final ApiService mApiService = HttpController.getInstance().getApiService();

    /**
     * Read when the request is built, not when it is subscribed, so resubscribing the same
     * Flowable sends the same token.
     */
    protected static String token() {
        return SPUtils.getInstance().getString(Constants.SpKeys.USER_TOKEN);
    }

    protected static String userId() {
        return SPUtils.getInstance().getString(Constants.SpKeys.USER_ID);
    }

    /**
     * Sends a local file as the multipart part "file"; the server answers its URL in the message.
     */
    protected Flowable<RestBean> upload(String path) {
        // A null path fails through the stream, so callers see it in onError rather than as a
        // thrown exception.
        if (path == null) {
            return Flowable.error(new FileNotFoundException("no file to upload"));
        }
        File file = new File(path);
        // Guessed from the file extension only; unknown extensions fall back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return mApiService.upload(token(), MultipartBody.Part.createFormData("file", file.getName(), body));
    }
}
