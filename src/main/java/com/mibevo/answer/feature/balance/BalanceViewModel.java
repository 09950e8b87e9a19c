/*
 * Fetches the signed-in user's profile and hands it to BalanceActivity through a single-delivery
 * live event. The request goes through RxUtils.flowableOnMainThread and is registered with
 * addDisposable, which ties the subscription to this view model.
 */
package com.mibevo.answer.feature.balance;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.MySelfBean;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.repository.PersonalRepository;

/**
 * 余额
 */
public class BalanceViewModel extends NetworkViewModel {
    private PersonalDataSource mPersonalDataSource = new PersonalRepository();
    /**
     * Receives a value only for a successful status with a non-empty result; a failed status or an
     * empty result posts nothing.
     */
    public SingleLiveEvent<MySelfBean> mMySelfBeanData = new SingleLiveEvent<>();

    public void userInfo() {
        // Errors are reported as network or server errors; the balance view keeps its last value.
        addDisposable(mPersonalDataSource.userInfo()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            String result = restBean.getResult();
                            if (!StringUtils.isEmpty(result)) {
                                // The result field is a JSON string, parsed into MySelfBean before
                                // it is posted.
                                MySelfBean mySelfBean = new Gson().fromJson(result, MySelfBean.class);
                                mMySelfBeanData.postValue(mySelfBean);
                            }
                        } else {
                            // An invalid token broadcasts LogoutEvent over RxBus to whatever
                            // handles sign-out; other failed statuses are dropped without a
                            // message here.
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                        }
                    }
                }, throwable -> networkError(throwable)));
    }
}
