/*
 * Login calls: asking for an SMS code and logging in by phone and code send no token, as the user
 * has none yet, and identitySetting uses the token the caller hands in rather than the stored one.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.LoginDataSource;
import com.mibevo.answer.model.request.IdentifyVO;
import com.mibevo.answer.model.request.VerifyCodeVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class LoginRepository extends BaseRepository implements LoginDataSource {

    @Override
    public Flowable<RestBean> getVerifyCode(String phone) {
        return mApiService.getVerifyCode(phone);
    }

    @Override
    public Flowable<RestBean> registerLogin(String phone, String verifyCode) {
        // Phone and code travel together in a VerifyCodeVO body rather than as separate
        // parameters.
        return mApiService.registerLogin(new VerifyCodeVO(phone, verifyCode));
    }

    /**
     * Called before the token is stored: the caller passes the login token first and the
     * comma-joined subject ids last.
     */
    @Override
    public Flowable<RestBean> identifySetting(String token, int identity, String subjectIdList) {
        IdentifyVO identifyVO = new IdentifyVO();
        identifyVO.setIdentity(identity);
        identifyVO.setSubjectIdList(subjectIdList);
        return mApiService.identity(token, identifyVO);
    }
}
