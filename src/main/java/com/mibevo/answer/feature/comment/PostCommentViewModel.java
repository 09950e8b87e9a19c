/*
 * Sends a new comment and reports the outcome through mCommentResultData: true on success, call()
 * on a failed status or a thrown error, which the activity uses to dismiss its loading popup.
 */
package com.mibevo.answer.feature.comment;

import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.request.CommentVO;
import com.mibevo.answer.request.data.CommentDataSource;
import com.mibevo.answer.request.data.repository.CommentRepository;

/**
 * 发表评论
 */
public class PostCommentViewModel extends NetworkViewModel {
    private CommentDataSource mCommentDataSource = new CommentRepository();
    public SingleLiveEvent<Boolean> mCommentResultData = new SingleLiveEvent<>();

    public void addComment(String answerID, CommentVO commentVO) {
        addDisposable(mCommentDataSource.addComment(answerID, commentVO)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            mCommentResultData.postValue(true);
                        } else {
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            // Fires without true, so the popup closes but the screen stays open.
                            mCommentResultData.call();
                        }
                        // This sits outside the status branch, so the server message is shown on
                        // both success and failure.
                        ToastUtils.showLong(restBean.getMessage());
                    }
                }, throwable -> {
                    // The error path fires the event before networkError, so the popup closes.
                    mCommentResultData.call();
                    networkError(throwable);
                }));
    }
}
