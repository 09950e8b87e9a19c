/*
 * Covers child accounts: listing, phone-code validation, binding, editing, deleting and identity
 * switching. It also adds an image upload and inherits getVerifyCode.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.BindChildVO;

import io.reactivex.Flowable;

public interface ManageDataSource extends VerifyCodeDataSource {


    Flowable<RestBean> childList();

    Flowable<RestBean> bindChildsValidate(String phone, String verifyCode);

    /**
     * Takes no uid, unlike changeChildInfo. ApiService.bindChildInfo fills that path segment with
     * the text null.
     */
    Flowable<RestBean> bindChildInfo(BindChildVO bindChild);

    Flowable<RestBean> changeChildInfo(String uid, BindChildVO bindChild);

    Flowable<RestBean> deleteChild(String cId);

    /**
     * Only the child's id is passed here; the parent's comes from the implementation.
     */
    Flowable<RestBean> switchIdentity(String childId);

    /**
     * Takes a String, whereas ApiService.upload takes a MultipartBody.Part.
     */
    Flowable<RestBean> upload(String imgUrl);
}
