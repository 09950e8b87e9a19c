/*
 * Lists quick-money options and starts a recharge, keeping both amounts as Strings to match
 * ApiService.recharge's path segments.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.QuickMoneyVO;

import io.reactivex.Flowable;

public interface RechargeDataSource {

    Flowable<RestBean> quickMoneyList();

    Flowable<RestBean> recharge(String rechageMoney, String quickMoney, QuickMoneyVO quickMoneyVO);

}
