/*
 * Loads a student's cumulative study totals from StudyRepository and hands them to
 * TotalStudyActivity as a TotalStudyBean. The reply's result field is a JSON string parsed with
 * Gson. A successful parse is posted as the value; a failed status, an empty result or a transport
 * error is signalled with call() after a toast or the base class's error handling.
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

public class TotalStudyViewModel extends NetworkViewModel {

    private StudyDataSource mStudyDataSource = new StudyRepository();

    /**
     * Single-event LiveData read by TotalStudyActivity; a call() emission stands for "nothing to
     * show".
     */
    public SingleLiveEvent<TotalStudyBean> mTotalStudyBeanData = new SingleLiveEvent<>();


    public void cumulativeStudy() {
        addDisposable(mStudyDataSource.cumulativeStudy()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    // A null reply returns without any emission on mTotalStudyBeanData.
                    if (bean == null) {
                        return;
                    }
                    if (checkStatus(bean)) {
                        String result = bean.getResult();
                        if (!StringUtils.isEmpty(result)) {
                            // A parse exception here is delivered by RxJava's lambda subscriber to
                            // the error consumer below.
                            TotalStudyBean totalStudyBean = new Gson().fromJson(result, TotalStudyBean.class);
                            mTotalStudyBeanData.postValue(totalStudyBean);
                        } else {
                            // A success status without a result still signals the screen and shows
                            // the server's message.
                            mTotalStudyBeanData.call();
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } else {
                        // An invalid token also broadcasts LogoutEvent; the signal and toast
                        // follow in every failed case.
                        if (tokenInvalid(bean)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        mTotalStudyBeanData.call();
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, throwable -> {
                    // Network failures signal the screen first, so its spinner stops, then go to
                    // the base class's error handler.
                    mTotalStudyBeanData.call();
                    networkError(throwable);
                }));
    }
}
