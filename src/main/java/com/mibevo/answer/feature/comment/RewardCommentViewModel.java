/*
 * Loads comments for RewardCommentActivity with the same request and parsing as
 * MyCommentViewModel, but through its own event field. A success with a non-empty result posts the
 * parsed list. An empty result, a failed status or a thrown error fires the event with call(), so
 * the activity stops refreshing.
 */
package com.mibevo.answer.feature.comment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.CommentBean;
import com.mibevo.answer.request.data.CommentDataSource;
import com.mibevo.answer.request.data.repository.CommentRepository;

import java.util.List;

/**
 * 奖励评论
 */
public class RewardCommentViewModel extends NetworkViewModel {
    private CommentDataSource mCommentDataSource = new CommentRepository();
    public SingleLiveEvent<List<CommentBean>> mRewardCommentBeanData = new SingleLiveEvent<>();

    public void commentList(String answerID) {
        addDisposable(mCommentDataSource.commentList(answerID)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            String result = restBean.getResult();
                            if (!StringUtils.isEmpty(result)) {
                                // Gson needs the TypeToken subclass to build a List of
                                // CommentBean; e.g. a JSON array of two elements posts a list of
                                // size 2.
                                List<CommentBean> commentBeanList = new Gson().fromJson(result, new TypeToken<List<CommentBean>>() {
                                }.getType());
                                mRewardCommentBeanData.postValue(commentBeanList);
                            } else {
                                // An empty result fires the event and shows the server message.
                                mRewardCommentBeanData.call();
                                ToastUtils.showLong(restBean.getMessage());
                            }
                        } else {
                            // A token failure broadcasts LogoutEvent; then the event fires and the
                            // message is shown.
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mRewardCommentBeanData.call();
                            ToastUtils.showLong(restBean.getMessage());
                        }
                    }
                }, throwable -> {
                    // Fires before networkError, so the spinner also stops on errors.
                    mRewardCommentBeanData.call();
                    networkError(throwable);
                }));
    }
}
