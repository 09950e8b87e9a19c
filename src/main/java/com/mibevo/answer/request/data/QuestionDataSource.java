/*
 * Covers posting a quick-answer question, cancelling its connection, and uploading sound and image
 * data.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.QuestionVO;

import io.reactivex.Flowable;

public interface QuestionDataSource {

    Flowable<RestBean> cancelConnection(String answerId);

    Flowable<RestBean> addQuickAnswer(QuestionVO question);

    /**
     * Takes a String rather than the MultipartBody.Part that ApiService.upload needs.
     */
    Flowable<RestBean> uploadSound(String soundPath);

    Flowable<RestBean> uploadImage(String imagePath);
}
