/*
 * Adds an evaluation for an answer and lists evaluations by type, mirroring ApiService.addComment
 * and commentList without the token.
 */
package com.mibevo.answer.request.data;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.CommentVO;

import io.reactivex.Flowable;

public interface CommentDataSource {

    Flowable<RestBean> addComment(String answerId, CommentVO commentVO);

    Flowable<RestBean> commentList(String type);
}
