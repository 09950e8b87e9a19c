package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

/**
 * Login flow. It inherits getVerifyCode so the SMS step and the login share one source.
 */
public interface LoginDataSource extends VerifyCodeDataSource {

    Flowable<RestBean> identifySetting(String grade, int identity, String uid);

    Flowable<RestBean> registerLogin(String phone, String verifyCode);
}
