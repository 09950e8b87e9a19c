/*
 * Declares the phone verification-code request that LoginDataSource and ManageDataSource inherit.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface VerifyCodeDataSource {
    Flowable<RestBean> getVerifyCode(String phone);
}
