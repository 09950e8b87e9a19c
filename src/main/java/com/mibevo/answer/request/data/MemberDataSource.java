/*
 * Opens a membership of the given int type and takes no user id argument.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface MemberDataSource {

    Flowable<RestBean> openVip(int type);
}
