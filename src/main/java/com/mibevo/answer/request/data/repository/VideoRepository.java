/*
 * Lists the videos for review, sending only the session token read from SharedPreferences at call
 * time.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.VideoDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class VideoRepository extends BaseRepository implements VideoDataSource {

    @Override
    public Flowable<RestBean> reviewVideoList() {
        return mApiService.reviewVideoList(token());
    }
}
