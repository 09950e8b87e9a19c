/*
 * Sends user feedback: the content string is wrapped in a new FeedbackVO request body and posted
 * with the session token.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.FeedbackDataSource;
import com.mibevo.answer.model.request.FeedbackVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class FeedbackRepository extends BaseRepository implements FeedbackDataSource {

    @Override
    public Flowable<RestBean> addFeedback(String content) {
        return mApiService.addFeedback(token(), new FeedbackVO(content));
    }
}
