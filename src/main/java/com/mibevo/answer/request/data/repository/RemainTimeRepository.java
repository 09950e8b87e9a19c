/*
 * Calls the server's remainTime endpoint with only the session token, read from SharedPreferences
 * on each call.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.RemainTimeDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class RemainTimeRepository extends BaseRepository implements RemainTimeDataSource {

    @Override
    public Flowable<RestBean> remainTime() {
        return mApiService.remainTime(token());
    }
}
