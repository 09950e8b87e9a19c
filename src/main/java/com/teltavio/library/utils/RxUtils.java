package com.teltavio.library.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler (where a blocking call runs) and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> flowableOnMainThread() {
        // subscribeOn sets where the upstream runs. observeOn only moves delivery, so operators
        // added after this run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
