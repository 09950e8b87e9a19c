/*
 * Fetches remaining-time data from RemainTimeRepository and delivers it through one
 * SingleLiveEvent. The response's result string is parsed with Gson into a StudyRecordBean. Every
 * failure path fires the event without a bean, so the observer can stop its refresh spinner. A
 * token-invalid response also posts a LogoutEvent on RxBus.
 */
package com.mibevo.answer.feature.remaining;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.StudyRecordBean;
import com.mibevo.answer.request.data.RemainTimeDataSource;
import com.mibevo.answer.request.data.repository.RemainTimeRepository;

import io.reactivex.disposables.Disposable;

public class RemainingTimeViewModel extends NetworkViewModel {
    private RemainTimeDataSource mRemainTimeDataSource;
    /**
     * Observed by the activity, where either a posted bean or a bare call() ends one load.
     */
    public SingleLiveEvent<StudyRecordBean> mStudyRecordBeanData = new SingleLiveEvent<>();

    public RemainingTimeViewModel() {
        mRemainTimeDataSource = new RemainTimeRepository();
    }

    public void remainTime() {
        Disposable disposable = mRemainTimeDataSource.remainTime()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(responseData -> {
                    if (responseData != null) {
                        if (checkStatus(responseData)) {
                            String result = responseData.getResult();
                            // An accepted response with an empty result is treated as a failure:
                            // the event fires empty and the server message is shown as a toast.
                            if (!StringUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                // A malformed JSON string throws inside onNext and lands in the
                                // error handler below.
                                StudyRecordBean studyRecordBean = gson.fromJson(result, StudyRecordBean.class);
                                mStudyRecordBeanData.postValue(studyRecordBean);
                            } else {
                                mStudyRecordBeanData.call();
                                ToastUtils.showLong(responseData.getMessage());
                            }
                        } else {
                            // Logout is triggered for an invalid token, but the empty event and
                            // toast still follow.
                            if (tokenInvalid(responseData)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mStudyRecordBeanData.call();
                            ToastUtils.showLong(responseData.getMessage());
                        }
                    }
                }, throwable -> {
                    // Network failures fire the event too, before networkError handles the
                    // throwable.
                    mStudyRecordBeanData.call();
                    networkError(throwable);
                });
        addDisposable(disposable);
    }
}
