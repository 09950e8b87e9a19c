/*
 * Profile calls for the logged-in user, each sending the session token read at call time; upload
 * routes an avatar path through BaseRepository's multipart upload.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.model.request.UserEditVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class PersonalRepository extends BaseRepository implements PersonalDataSource {

    @Override
    public Flowable<RestBean> appUserSearch() {
        return mApiService.appUserSearch(token());
    }

    @Override
    public Flowable<RestBean> userInfo() {
        return mApiService.userInfo(token());
    }

    @Override
    public Flowable<RestBean> appUserEdit(UserEditVO userEdit) {
        return mApiService.appUserEdit(token(), userEdit);
    }

    @Override
    public Flowable<RestBean> teacherCert(String cardImg, String teacherImg) {
        // The arguments are swapped on the way: the ApiService takes the teacher image before the
        // card image.
        return mApiService.teacherCert(token(), teacherImg, cardImg);
    }

    @Override
    public Flowable<RestBean> upload(String avatar) {
        return super.upload(avatar);
    }
}
