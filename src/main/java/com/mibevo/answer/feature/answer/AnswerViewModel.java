/*
 * Drives the answering screen's network work. Each public method calls AnswerDataSource or
 * SubjectDataSource, moves the result to the main thread, checks the response status and posts to
 * one SingleLiveEvent that the view observes. On a bad status, an invalid token posts a
 * LogoutEvent on RxBus, and most failures fire the matching event with no data so observers can
 * stop waiting. startReview starts a local countdown whose Subscription is kept in mSubscription,
 * and acceptAnswer and giveAnswer cancel it before sending their own requests. Every subscription
 * is registered through addDisposable.
 */
package com.mibevo.answer.feature.answer;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.LiveRoomBean;
import com.mibevo.answer.model.response.QuestionBean;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.request.data.AnswerDataSource;
import com.mibevo.answer.request.data.SubjectDataSource;
import com.mibevo.answer.request.data.repository.AnswerRepository;
import com.mibevo.answer.request.data.repository.SubjectRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 答题VM
 */
public class AnswerViewModel extends NetworkViewModel {

    /**
     * Name of the member in the subject-list response object that holds the array parsed in
     * getSubjectList.
     */
    private static final String SUBJECT_LIST_KEY = "subjectList";

    /**
     * Element count for Flowable.intervalRange: ticks 0 to 120, one per second with the first at
     * once, so completion comes about 120 s after the start.
     */
    private static final int REVIEW_DOWN_TIME = 121; //回顾倒计时，121s

    /**
     * 学科列表
     */
    public SingleLiveEvent<List<SubjectListBean>> mSubjectListData = new SingleLiveEvent();

    /**
     * Carries the single Boolean from RxPermissions, true only when the user granted
     * WRITE_EXTERNAL_STORAGE.
     */
    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent();

    /**
     * 教师抢单数据
     */
    public SingleLiveEvent<QuestionBean> mQuestionBeanData = new SingleLiveEvent<>();

    /**
     * 回顾倒计时数据
     */
    public SingleLiveEvent<Integer> mReviewDownTimeData = new SingleLiveEvent();

    /**
     * 申请抢答数据
     */
    public SingleLiveEvent<LiveRoomBean> mLiveAnswerData = new SingleLiveEvent();

    private SubjectDataSource mSubjectDataSource;
    private AnswerDataSource mAnswerDataSource;

    /**
     * Handle of the review countdown, captured in doOnSubscribe; it is null before the first
     * countdown and after a cancel.
     */
    private Subscription mSubscription;

    public AnswerViewModel() {
        mSubjectDataSource = new SubjectRepository();
        mAnswerDataSource = new AnswerRepository();
    }

    public void requestPermission(AppCompatActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(hasPermission -> mRequestPermission.postValue(hasPermission)));
    }


    /**
     * 老师抢单
     */
    public void teacherWaitAnswer() {
        addDisposable(mAnswerDataSource.teacherWaitAnswer()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    // A null result posts nothing, so observers get no signal in that case.
                    if (null != result) {
                        if (checkStatus(result)) {
                            //成功
                            String resultContent = result.getResult();
                            if (!StringUtils.isEmpty(resultContent)) {
                                // The result field is itself JSON text, so it is decoded a second
                                // time into QuestionBean; a successful response with an empty
                                // result posts nothing.
                                QuestionBean questionBean = new Gson().fromJson(resultContent, QuestionBean.class);
                                mQuestionBeanData.postValue(questionBean);
                            }
                        } else {
                            if (tokenInvalid(result)) {
                                //token失效
                                RxBus.get().post(new LogoutEvent());
                            }
                            // Fired without data after any failed status so the view can stop
                            // waiting for an order.
                            mQuestionBeanData.call();
                        }
                    }
                }, throwable -> {
                    networkError(throwable);
                    mQuestionBeanData.call();
                }));
    }


    /**
     * 开始回顾倒计时
     *
     * @param answerId
     */
    public void startReview(String answerId) {
        addDisposable(mAnswerDataSource.startReview(answerId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    if (null != bean) {
                        // Only a successful start begins the local countdown; a failed start shows
                        // the server message and starts no timer.
                        if (checkStatus(bean)) {
                            //成功
                            reviewDownTime();
                        } else {
                            if (tokenInvalid(bean)) {
                                //token失效
                                RxBus.get().post(new LogoutEvent());
                            }
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, throwable -> networkError(throwable)));
    }

    /**
     * 倒计时
     */
    private void reviewDownTime() {
        // Example: with start 0, count 121, initial delay 0 and period 1 s, ticks 0..120 arrive at
        // t = 0..120 s, then doOnComplete posts 2.
        addDisposable(Flowable.intervalRange(0, REVIEW_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> mSubscription = subscription)
                .doOnNext(aLong -> {
                    // 120 - 60 = 60, so 1 is posted on the tick at t = 60 s, halfway through the
                    // countdown.
                    if (aLong == 120 - 60) {
                        mReviewDownTimeData.postValue(1);
                    }
                })
                .doOnComplete(() -> mReviewDownTimeData.postValue(2))
                .subscribe());
    }

    /**
     * 回顾接口
     */
    public void giveReview(String answerId) {
        addDisposable(mAnswerDataSource.giveReview(answerId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe((result) -> {
                    if (null != result) {
                        // Only the token is checked; success or any other failure is ignored and
                        // nothing is posted.
                        if (tokenInvalid(result)) {
                            //token失效
                            RxBus.get().post(new LogoutEvent());
                        }
                    }
                }, throwable -> networkError(throwable)));

    }

    /**
     * 点击申请抢答
     *
     * @param answerId 答题id
     */
    public void acceptAnswer(String answerId) {
        // Cancelling first stops the review countdown, so no further 1 or 2 reaches
        // mReviewDownTimeData once the user applies.
        if (null != mSubscription) {
            mSubscription.cancel();
            mSubscription = null;
        }
        addDisposable(mAnswerDataSource.acceptAnswer(answerId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe((result) -> {
                    if (null != result) {
                        if (checkStatus(result)) {
                            //成功
                            String resultContent = result.getResult();
                            // A success with an empty result is still a failure for the view: the
                            // event fires with no data and the server message is shown.
                            if (!StringUtils.isEmpty(resultContent)) {
                                //获取到房间信息
                                LiveRoomBean liveRoomBean = new Gson().fromJson(resultContent, LiveRoomBean.class);
                                mLiveAnswerData.postValue(liveRoomBean);
                            } else {
                                mLiveAnswerData.call();
                                ToastUtils.showLong(result.getMessage());
                            }
                        } else {
                            if (tokenInvalid(result)) {
                                //token失效
                                RxBus.get().post(new LogoutEvent());
                            }
                            mLiveAnswerData.call();
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }, throwable -> {
                    // Fired alongside networkError so the view stops waiting for room data.
                    mLiveAnswerData.call();
                    networkError(throwable);
                }));
    }

    /**
     * 获取学科列表
     */
    public void getSubjectList(String gradeId) {
        addDisposable(mSubjectDataSource.subjectList(gradeId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe((result) -> {
                    if (null != result) {
                        if (checkStatus(result)) {
                            //成功
                            String resultContent = result.getResult();
                            if (!StringUtils.isEmpty(resultContent)) {
                                // getAsJsonObject throws if the result is not a JSON object;
                                // thrown inside this consumer, RxJava's lambda subscriber routes
                                // it to the error branch below, which fires an empty event.
                                JsonObject jsonObject = new JsonParser().parse(resultContent).getAsJsonObject();
                                if (null != jsonObject
                                        && jsonObject.has(SUBJECT_LIST_KEY)) {
                                    // toString re-serialises the member as JSON text, such as
                                    // [{...}] for an array; a JSON null member becomes the text
                                    // null, which is not empty, so Gson yields a null list and
                                    // that null is posted.
                                    String subjectList = jsonObject.get(SUBJECT_LIST_KEY).toString();
                                    if (!StringUtils.isEmpty(subjectList)) {
                                        // The anonymous TypeToken subclass keeps the generic type
                                        // List<SubjectListBean>, which a plain class literal would
                                        // lose.
                                        List<SubjectListBean> subjectListBeanList = new Gson()
                                                .fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {
                                                }.getType());
                                        mSubjectListData.postValue(subjectListBeanList);
                                    } else {
                                        //空数据
                                        mSubjectListData.call();
                                    }
                                } else {
                                    //空数据
                                    mSubjectListData.call();
                                }
                            } else {
                                //空数据
                                mSubjectListData.call();
                            }
                        } else {
                            // Unlike the other methods, a bad status here neither checks the token
                            // nor shows a message.
                            mSubjectListData.call();
                        }
                    }
                }, throwable -> {
                    mSubjectListData.call();
                    networkError(throwable);
                }));
    }

    /**
     * 点击回答问题
     *
     * @param answerId  答题id
     * @param reason    放弃原因
     * @param subjectId 学科id
     */
    public void giveAnswer(String answerId, String reason, String subjectId) {
        // Same cancel as in acceptAnswer, so the countdown cannot post after this request is sent.
        if (null != mSubscription) {
            mSubscription.cancel();
            mSubscription = null;
        }
        addDisposable(mAnswerDataSource.giveAnswer(answerId, reason, subjectId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe((result) -> {
                    if (null != result) {
                        // Only failures are handled; a success posts nothing, so the view gets no
                        // event from this call.
                        if (!checkStatus(result)) {
                            if (tokenInvalid(result)) {
                                //token失效
                                RxBus.get().post(new LogoutEvent());
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }, throwable -> networkError(throwable)));
    }

}
