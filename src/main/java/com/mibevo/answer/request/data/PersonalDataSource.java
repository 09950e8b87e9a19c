/*
 * Covers profile lookup and editing, teacher certification and avatar upload.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.UserEditVO;

import io.reactivex.Flowable;

public interface PersonalDataSource {

    Flowable<RestBean> appUserSearch();

    Flowable<RestBean> userInfo();

    Flowable<RestBean> appUserEdit(UserEditVO userEdit);

    /**
     * Takes cardImg before teacherImg, the reverse of ApiService.teacherCert, so map the arguments
     * by name.
     */
    Flowable<RestBean> teacherCert(String cardImg, String teacherImg);

    Flowable<RestBean> upload(String avatar);
}
