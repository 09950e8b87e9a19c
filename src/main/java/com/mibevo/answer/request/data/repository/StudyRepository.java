/*
 * Study totals and records for the learner; the record query adds a subject id filter, and both
 * calls send the session token read at call time.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.StudyDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class StudyRepository extends BaseRepository implements StudyDataSource {

    @Override
    public Flowable<RestBean> cumulativeStudy() {
        return mApiService.cumulativeStudy(token());
    }

    @Override
    public Flowable<RestBean> cumulativeRecord(String subjectId) {
        return mApiService.cumulativeRecord(token(), subjectId);
    }
}
