/*
 * Lists grades, passing the id, modifyTime and name filters through unchanged beside the session
 * token.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.GradeDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class GradeRepository extends BaseRepository implements GradeDataSource {

    @Override
    public Flowable<RestBean> listGrade(String id, String modifyTime, String name) {
        return mApiService.listGrade(token(), id, modifyTime, name);
    }
}
