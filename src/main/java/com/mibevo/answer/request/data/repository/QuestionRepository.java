/*
 * Question calls for the asker: cancelling a pending connection, posting a question, and uploading
 * its voice note and pictures. Both uploads go through the same BaseRepository upload, so the
 * server reply carries the file URL in its message and a null path fails the Flowable.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.QuestionDataSource;
import com.mibevo.answer.model.request.QuestionVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class QuestionRepository extends BaseRepository implements QuestionDataSource {

    @Override
    public Flowable<RestBean> cancelConnection(String answerId) {
        return mApiService.cancelConnection(token(), answerId);
    }

    /**
     * The asker is the logged-in user.
     */
    @Override
    public Flowable<RestBean> addQuickAnswer(QuestionVO question) {
        return mApiService.addQuickAnswer(token(), userId(), question);
    }

    @Override
    public Flowable<RestBean> uploadSound(String soundPath) {
        return upload(soundPath);
    }

    @Override
    public Flowable<RestBean> uploadImage(String imagePath) {
        return upload(imagePath);
    }
}
