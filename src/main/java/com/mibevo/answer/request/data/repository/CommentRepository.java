/*
 * Posts a rating for an answer and lists ratings by type, adding the session token; the CommentVO
 * body goes out exactly as the caller built it.
 */
package com.mibevo.answer.request.data.repository;

import com.mibevo.answer.request.data.CommentDataSource;
import com.mibevo.answer.model.request.CommentVO;
import com.teltavio.library.model.RestBean;

import io.reactivex.Flowable;

public class CommentRepository extends BaseRepository implements CommentDataSource {

    @Override
    public Flowable<RestBean> addComment(String answerId, CommentVO commentVO) {
        return mApiService.addComment(token(), answerId, commentVO);
    }

    @Override
    public Flowable<RestBean> commentList(String type) {
        return mApiService.commentList(token(), type);
    }
}
