/*
 * Forwards each call of a teacher's answer flow to the ApiService, adding the session token read
 * from SharedPreferences at the moment of the call. Nothing is mapped, retried or caught here, so
 * callers receive the raw RestBean Flowable and handle its errors themselves.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.AnswerDataSource;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class AnswerRepository extends BaseRepository implements AnswerDataSource {

    @Override
    public Flowable<RestBean> giveAnswer(String answerId, String reason, String subjectId) {
        // The three arguments pass straight through in the same order: answerId, reason,
        // subjectId.
        return mApiService.giveAnswer(token(), answerId, reason, subjectId);
    }

    @Override
    public Flowable<RestBean> completeAnswer(String answerId) {
        return mApiService.completeAnswer(token(), answerId);
    }

    @Override
    public Flowable<RestBean> acceptAnswer(String answerId) {
        return mApiService.acceptAnswer(token(), answerId);
    }

    @Override
    public Flowable<RestBean> giveReview(String answerId) {
        return mApiService.giveReview(token(), answerId);
    }

    @Override
    public Flowable<RestBean> startReview(String answerId) {
        return mApiService.startReview(token(), answerId);
    }

    @Override
    public Flowable<RestBean> teacherWaitAnswer() {
        return mApiService.teacherWaitAnswer(token());
    }

    @Override
    public Flowable<RestBean> startRecord(int roomId) {
        // The room id goes through as an int, while the other calls here take string ids.
        return mApiService.startRecord(token(), roomId);
    }

    @Override
    public Flowable<RestBean> teacherAuth() {
        return mApiService.teacherAuth(token());
    }

    @Override
    public Flowable<RestBean> todayCumulativeAnswers() {
        return mApiService.todayCumulativeAnswers(token());
    }

    @Override
    public Flowable<RestBean> cumulativeAnswers() {
        return mApiService.cumulativeAnswers(token());
    }
}
