/*
 * Requests the profit summary without taking an access token argument.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface EarningsDataSource {
    Flowable<RestBean> profitInfo();
}
