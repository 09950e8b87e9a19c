/*
 * Child-management calls for a guardian, each a thin pass-through to the ApiService. Every call
 * but getVerifyCode adds the session token read at call time, and switchIdentity also adds the
 * stored user id. Bind and change send a caller-built BindChildVO body.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.ManageDataSource;
import com.mibevo.answer.model.request.BindChildVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class ManageDataRepository extends BaseRepository implements ManageDataSource {

    @Override
    public Flowable<RestBean> getVerifyCode(String phone) {
        // Sends no token, so a code can be requested without a session.
        return mApiService.getVerifyCode(phone);
    }

    @Override
    public Flowable<RestBean> childList() {
        return mApiService.childList(token());
    }

    @Override
    public Flowable<RestBean> bindChildsValidate(String phone, String verifyCode) {
        return mApiService.bindChildsValidate(token(), phone, verifyCode);
    }

    @Override
    public Flowable<RestBean> bindChildInfo(BindChildVO bindChild) {
        return mApiService.bindChildInfo(token(), bindChild);
    }

    @Override
    public Flowable<RestBean> changeChildInfo(String uid, BindChildVO bindChild) {
        return mApiService.changeChildInfo(token(), uid, bindChild);
    }

    @Override
    public Flowable<RestBean> deleteChild(String cId) {
        return mApiService.deleteChild(token(), cId);
    }

    /**
     * The argument is the chosen child's id; the guardian (the logged-in user) fills pid.
     */
    @Override
    public Flowable<RestBean> switchIdentity(String childId) {
        return mApiService.switchIdentity(token(), userId(), childId);
    }

    @Override
    public Flowable<RestBean> upload(String imgUrl) {
        // Public entry to the shared upload; a null path yields a Flowable that fails with
        // FileNotFoundException instead of throwing here.
        return super.upload(imgUrl);
    }
}
