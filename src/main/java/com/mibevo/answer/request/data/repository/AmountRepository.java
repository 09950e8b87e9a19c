/*
 * Wallet ledger and withdrawal calls; each puts the session token, read from SharedPreferences at
 * call time, before the caller's arguments and returns the ApiService Flowable untouched.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.AmountDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class AmountRepository extends BaseRepository implements AmountDataSource {

    @Override
    public Flowable<RestBean> amountDetail(String type) {
        return mApiService.amountDetail(token(), type);
    }

    @Override
    public Flowable<RestBean> withdrawal(String account, String money) {
        return mApiService.withdrawal(token(), account, money);
    }
}
