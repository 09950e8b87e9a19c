/*
 * Subject lookups with the session token: the grade-and-subject list goes out unfiltered, while
 * subjectList narrows the result to a single grade id.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.SubjectDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class SubjectRepository extends BaseRepository implements SubjectDataSource {

    /**
     * No filter: the null queries are left out of the URL.
     */
    @Override
    public Flowable<RestBean> queryGradeSubjectList() {
        return mApiService.queryGradeSubjectList(token(), null, null, null);
    }

    @Override
    public Flowable<RestBean> subjectList(String gradeId) {
        return mApiService.subjectList(token(), gradeId);
    }
}
