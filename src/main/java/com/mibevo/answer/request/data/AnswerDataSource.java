/*
 * Groups the quick-answer and answer-count calls of ApiService under methods that drop the access
 * token argument.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface AnswerDataSource {
    /**
     * The reason and subjectId arguments fill ApiService.giveAnswer's path segments of the same
     * names.
     */
    Flowable<RestBean> giveAnswer(String answerId, String reason, String subjectId);

    Flowable<RestBean> completeAnswer(String answerId);

    Flowable<RestBean> acceptAnswer(String answerId);

    Flowable<RestBean> giveReview(String answerId);

    Flowable<RestBean> startReview(String answerId);

    Flowable<RestBean> teacherWaitAnswer();

    /**
     * roomId stays an int, as in ApiService.startRecord, so a null room id cannot be passed.
     */
    Flowable<RestBean> startRecord(int roomId);

    Flowable<RestBean> teacherAuth();

    Flowable<RestBean> todayCumulativeAnswers();

    Flowable<RestBean> cumulativeAnswers();
}
