/*
 * Requests teacher authorization from AnswerRepository and turns the reply into a one-shot UI
 * event, or into a logout broadcast when the token is invalid.
 */
package com.mibevo.answer.feature.main.fragment.home;

import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.AnswerDataSource;
import com.mibevo.answer.request.data.repository.AnswerRepository;

public class HomeViewModel extends NetworkViewModel {
    private AnswerDataSource mAnswerDataSource = new AnswerRepository();
    /**
     * Observed by HomeFragment: true on success, or an empty call() after the failure message is
     * shown.
     */
    public SingleLiveEvent<Boolean> mTeacherAuthData = new SingleLiveEvent<>();

    /**
     * 认证老师
     */
    public void teacherAuth() {
        // addDisposable ties the subscription to this view model; transport errors go to
        // networkError and send no event.
        addDisposable(mAnswerDataSource.teacherAuth().compose(RxUtils.flowableOnMainThread()).subscribe(restBean -> {
            // An invalid token posts LogoutEvent, which MainActivity handles by starting itself
            // again, and no auth event is sent.
            if (checkStatus(restBean)) {
                mTeacherAuthData.postValue(true);
            } else if (tokenInvalid(restBean)) {
                // RxBus通知退出登录
                RxBus.get().post(new LogoutEvent());
            } else {
                ToastUtils.showLong(restBean.getMessage());
                mTeacherAuthData.call();
            }
        }, this::networkError));
    }
}
