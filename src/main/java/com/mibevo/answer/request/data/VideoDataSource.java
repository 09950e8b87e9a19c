/*
 * Requests the playback video list without an access token argument.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface VideoDataSource {

    Flowable<RestBean> reviewVideoList();
}
