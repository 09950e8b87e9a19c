/*
 * Submits feedback as plain text, whereas ApiService.addFeedback takes a FeedbackVO body.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public interface FeedbackDataSource {
    Flowable<RestBean> addFeedback(String content);
}
