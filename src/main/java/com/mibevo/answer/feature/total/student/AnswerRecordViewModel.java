/*
 * Fetches a student's cumulative record from StudyRepository and publishes it to the screen as a
 * TotalStudyBean. The reply carries its payload as a JSON string in its result field, which Gson
 * parses here. Each reply, and any error, ends with one emission on mTotalStudyBeanData: a parsed
 * bean on success, otherwise call(), so the observing screen can stop its spinner.
 */
package com.mibevo.answer.feature.total.student;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.TotalStudyBean;
import com.mibevo.answer.request.data.StudyDataSource;
import com.mibevo.answer.request.data.repository.StudyRepository;

public class AnswerRecordViewModel extends NetworkViewModel {

    private StudyDataSource mStudyDataSource = new StudyRepository();

    /**
     * Single-event LiveData observed by AnswerRecordActivity; emissions through call() mark a
     * failed or empty reply.
     */
    public SingleLiveEvent<TotalStudyBean> mTotalStudyBeanData = new SingleLiveEvent<>();


    /**
     * The id goes straight to the data source; the only shown caller passes an empty string.
     */
    public void cumulativeRecord(String id) {
        addDisposable(mStudyDataSource.cumulativeRecord(id)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    if (checkStatus(bean)) {
                        String result = bean.getResult();
                        if (!StringUtils.isEmpty(result)) {
                            // A malformed JSON string throws here, and RxJava's lambda subscriber
                            // routes that exception to the error consumer below.
                            TotalStudyBean totalStudyBean = new Gson().fromJson(result, TotalStudyBean.class);
                            mTotalStudyBeanData.postValue(totalStudyBean);
                        } else {
                            // A successful status with an empty result still signals the screen
                            // and shows the server's message.
                            mTotalStudyBeanData.call();
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } else {
                        // Only an invalid token also broadcasts LogoutEvent. The signal and the
                        // message toast follow in every failed case.
                        if (tokenInvalid(bean)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        mTotalStudyBeanData.call();
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, throwable -> {
                    // Transport errors also signal the screen before the base class handles the
                    // throwable.
                    mTotalStudyBeanData.call();
                    networkError(throwable);
                }));
    }
}
