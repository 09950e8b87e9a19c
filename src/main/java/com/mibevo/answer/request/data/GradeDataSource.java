/*
 * Lists grades by the same three optional filters as ApiService.listGrade.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface GradeDataSource {

    Flowable<RestBean> listGrade(String id, String modifyTime, String name);
}
