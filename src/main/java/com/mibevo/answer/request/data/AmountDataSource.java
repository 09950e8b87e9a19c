/*
 * Exposes the amount-detail and withdrawal calls without the access token argument.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface AmountDataSource {

    Flowable<RestBean> amountDetail(String type);

    Flowable<RestBean> withdrawal(String account, String money);
}
