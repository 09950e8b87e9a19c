/*
 * Loads a teacher's cumulative answer data from AnswerRepository and passes it to
 * TotalAnswerActivity as an AnswerRecordBean. The reply's result field is a JSON string parsed
 * with Gson. Success posts the parsed bean. A failed status, an empty result or a transport error
 * instead triggers call() on mAnswerRecordBeanData, together with a toast or the base class's
 * error handler, so the screen's spinner stops.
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

public class TotalAnswerViewModel extends NetworkViewModel {

    private AnswerDataSource mAnswerDataSource = new AnswerRepository();

    /**
     * Single-event LiveData read by TotalAnswerActivity; a call() emission marks a reply with
     * nothing to show.
     */
    public SingleLiveEvent<AnswerRecordBean> mAnswerRecordBeanData = new SingleLiveEvent<>();


    public void cumulativeAnswers() {
        addDisposable(mAnswerDataSource.cumulativeAnswers()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    // A null reply returns without any emission to the screen.
                    if (bean == null) {
                        return;
                    }
                    if (checkStatus(bean)) {
                        String result = bean.getResult();
                        if (!StringUtils.isEmpty(result)) {
                            // Malformed JSON throws here, and RxJava's lambda subscriber hands
                            // that exception to the error consumer below.
                            AnswerRecordBean recordBean = new Gson().fromJson(result, AnswerRecordBean.class);
                            mAnswerRecordBeanData.postValue(recordBean);
                        } else {
                            // A success status with no result still signals the screen and shows
                            // the server's message.
                            mAnswerRecordBeanData.call();
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } else {
                        // An invalid token additionally broadcasts LogoutEvent; every failed
                        // status signals the screen and shows the message.
                        if (tokenInvalid(bean)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        mAnswerRecordBeanData.call();
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, throwable -> {
                    // Network failures signal the screen first, then go to the base class's error
                    // handler.
                    mAnswerRecordBeanData.call();
                    networkError(throwable);
                }));
    }
}
