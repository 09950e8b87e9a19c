/*
 * Opens a VIP plan of the given type for the logged-in user, sending both the stored session token
 * and user id.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.MemberDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class MemberRepository extends BaseRepository implements MemberDataSource {

    @Override
    public Flowable<RestBean> openVip(int type) {
        return mApiService.openVip(token(), userId(), type);
    }
}
