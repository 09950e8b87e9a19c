/*
 * Fetches the income summary, sending only the session token read from SharedPreferences at call
 * time.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.EarningsDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class EarningsRepository extends BaseRepository implements EarningsDataSource {

    @Override
    public Flowable<RestBean> profitInfo() {
        return mApiService.profitInfo(token());
    }
}
