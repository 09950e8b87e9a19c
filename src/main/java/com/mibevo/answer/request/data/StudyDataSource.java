/*
 * Reads overall cumulative study totals and, given a subject id, that subject's records.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface StudyDataSource {

    Flowable<RestBean> cumulativeStudy();

    Flowable<RestBean> cumulativeRecord(String subjectId);
}
