/*
 * Loads today's cumulative answer data from AnswerRepository and publishes it as an
 * AnswerRecordBean for TodayAnswerActivity. The reply's result field holds JSON that Gson parses
 * here. A parsed bean is posted as the value. A failed status, an empty result or a transport
 * error instead triggers call() on mAnswerRecordBeanData, plus a toast or the base class's error
 * handling, so the screen can stop refreshing.
 */
package com.mibevo.answer.feature.total.teacher;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.AnswerRecordBean;
import com.mibevo.answer.request.data.AnswerDataSource;
import com.mibevo.answer.request.data.repository.AnswerRepository;

public class TodayAnswerViewModel extends NetworkViewModel {

    private AnswerDataSource mAnswerDataSource = new AnswerRepository();

    /**
     * Single-event LiveData observed by TodayAnswerActivity; a call() emission means there is
     * nothing new to display.
     */
    public SingleLiveEvent<AnswerRecordBean> mAnswerRecordBeanData = new SingleLiveEvent<>();


    public void todayCumulativeAnswers() {
        addDisposable(mAnswerDataSource.todayCumulativeAnswers()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    // A null reply returns without emitting anything to the screen.
                    if (bean == null) {
                        return;
                    }
                    if (checkStatus(bean)) {
                        String result = bean.getResult();
                        if (!StringUtils.isEmpty(result)) {
                            // Malformed JSON throws here, and RxJava's lambda subscriber passes
                            // that exception to the error consumer below.
                            AnswerRecordBean recordBean = new Gson().fromJson(result, AnswerRecordBean.class);
                            mAnswerRecordBeanData.postValue(recordBean);
                        } else {
                            // A success status with an empty result still signals the screen and
                            // shows the server's message.
                            mAnswerRecordBeanData.call();
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } else {
                        // Only an invalid token also broadcasts LogoutEvent; the signal and toast
                        // happen for every failed status.
                        if (tokenInvalid(bean)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        mAnswerRecordBeanData.call();
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, throwable -> {
                    // Transport errors signal the screen before the base class handles the
                    // throwable.
                    mAnswerRecordBeanData.call();
                    networkError(throwable);
                }));
    }
}
