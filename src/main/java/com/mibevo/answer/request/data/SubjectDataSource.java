/*
 * Lists subjects by grade id. Here, queryGradeSubjectList drops ApiService's three query filters.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface SubjectDataSource {

    Flowable<RestBean> queryGradeSubjectList();

    Flowable<RestBean> subjectList(String gradeId);
}
