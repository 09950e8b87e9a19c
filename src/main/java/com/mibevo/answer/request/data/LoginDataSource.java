/*
 * Adds identity setting and phone-code login to the inherited verification-code request.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface LoginDataSource extends VerifyCodeDataSource {

    /**
     * Unlike every other data-source method, this one takes the access token as an argument.
     */
    Flowable<RestBean> identifySetting(String token, int identity, String subjectIdList);

    Flowable<RestBean> registerLogin(String phone, String verifyCode);
}
