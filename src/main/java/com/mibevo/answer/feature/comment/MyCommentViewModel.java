/*
 * Loads a comment list for MyCommentActivity. The result field holds a JSON array, which Gson
 * reads into a List of CommentBean through a TypeToken. Every other outcome fires the event with
 * call(), so the activity can stop its refresh spinner.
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
 * 我的评论
 */
public class MyCommentViewModel extends NetworkViewModel {
    private CommentDataSource mCommentDataSource = new CommentRepository();
    public SingleLiveEvent<List<CommentBean>> mMyCommentBeanData = new SingleLiveEvent<>();

    public void commentList(String answerID) {
        addDisposable(mCommentDataSource.commentList(answerID)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            String result = restBean.getResult();
                            if (!StringUtils.isEmpty(result)) {
                                // The anonymous TypeToken subclass keeps the element type for
                                // Gson; e.g. "[]" gives an empty list, which still clears the
                                // visible rows.
                                List<CommentBean> commentBeanList = new Gson().fromJson(result, new TypeToken<List<CommentBean>>() {
                                }.getType());
                                mMyCommentBeanData.postValue(commentBeanList);
                            } else {
                                mMyCommentBeanData.call();
                                ToastUtils.showLong(restBean.getMessage());
                            }
                        } else {
                            // An invalid token also broadcasts LogoutEvent on RxBus before the
                            // event fires and the message is shown.
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mMyCommentBeanData.call();
                            ToastUtils.showLong(restBean.getMessage());
                        }
                    }
                }, throwable -> {
                    // A network error fires the event before networkError, so the spinner stops in
                    // this case too.
                    mMyCommentBeanData.call();
                    networkError(throwable);
                }));
    }
}
