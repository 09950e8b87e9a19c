/*
 * Backs WithdrawActivity with two requests: a profile load whose balance fills the amount view,
 * and the withdrawal submit. Each is registered with addDisposable and observed on the main
 * thread. The withdrawal outcome goes through mWithdrawResultData: true on success, and call() on
 * a failed status or a thrown error, so the activity gets a signal to dismiss its loading popup in
 * those cases.
 */
package com.mibevo.answer.feature.balance;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.MySelfBean;
import com.mibevo.answer.request.data.AmountDataSource;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.repository.AmountRepository;
import com.mibevo.answer.request.data.repository.PersonalRepository;

/**
 * 提现
 */
public class WithdrawViewModel extends NetworkViewModel {
    private PersonalDataSource mPersonalDataSource = new PersonalRepository();
    public SingleLiveEvent<MySelfBean> mMySelfBeanData = new SingleLiveEvent<>();
    /**
     * Only true means success; the activity treats any other value as a failure.
     */
    public SingleLiveEvent<Boolean> mWithdrawResultData = new SingleLiveEvent<>();
    private AmountDataSource mAmountDataSource = new AmountRepository();

    public void userInfo() {
        addDisposable(mPersonalDataSource.userInfo()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            String result = restBean.getResult();
                            if (!StringUtils.isEmpty(result)) {
                                // Parsing happens only for a successful status with a non-empty
                                // result.
                                MySelfBean mySelfBean = new Gson().fromJson(result, MySelfBean.class);
                                mMySelfBeanData.postValue(mySelfBean);
                            }
                        } else {
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            // Unlike BalanceViewModel, a failed profile load here shows the
                            // server's message.
                            ToastUtils.showLong(restBean.getMessage());
                        }
                    }
                }, throwable -> networkError(throwable)));
    }

    /**
     * The amount is the amount view's text passed on as it is, e.g. "120"; no parsing or range
     * check happens here.
     */
    public void withdrawal(String account, String amount) {
        addDisposable(mAmountDataSource.withdrawal(account, amount)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    if (restBean != null) {
                        if (checkStatus(restBean)) {
                            mWithdrawResultData.postValue(true);
                        } else {
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            // call() wakes the observer without a true value, so the popup closes
                            // while the form stays open; the toast then shows the server's reason.
                            mWithdrawResultData.call();
                            ToastUtils.showLong(restBean.getMessage());
                        }
                    }
                }, throwable -> {
                    // A thrown error takes the same path before networkError reports it.
                    mWithdrawResultData.call();
                    networkError(throwable);
                }));
    }
}
