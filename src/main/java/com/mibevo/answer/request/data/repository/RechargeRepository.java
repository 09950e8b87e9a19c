/*
 * Reads the recharge options and places a recharge; the recharge amount, quick money and
 * QuickMoneyVO body pass through unchanged beside the session token.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.RechargeDataSource;
import com.mibevo.answer.model.request.QuickMoneyVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class RechargeRepository extends BaseRepository implements RechargeDataSource {

    @Override
    public Flowable<RestBean> quickMoneyList() {
        return mApiService.quickMoneyList(token());
    }

    @Override
    public Flowable<RestBean> recharge(String rechageMoney, String quickMoney, QuickMoneyVO quickMoneyVO) {
        return mApiService.recharge(token(), rechageMoney, quickMoney, quickMoneyVO);
    }
}
