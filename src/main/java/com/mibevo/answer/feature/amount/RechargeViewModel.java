/*
 * Fetches the top-up amount options, creates recharge orders, loads the user's profile and runs an
 * Alipay payment, handing each outcome to the screen through its own SingleLiveEvent. Each call
 * goes through a repository, is passed through RxUtils.flowableOnMainThread and is registered with
 * addDisposable, so the base view model holds every subscription. When a request fails, the
 * matching event gets an empty call() so observers can stop waiting. A token-invalid response also
 * broadcasts a LogoutEvent on RxBus.
 */
package com.mibevo.answer.feature.amount;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.socks.library.KLog;
import com.mibevo.answer.model.PayResult;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.request.QuickMoneyVO;
import com.mibevo.answer.model.response.MySelfBean;
import com.mibevo.answer.model.response.QuickMoney;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.RechargeDataSource;
import com.mibevo.answer.request.data.repository.PersonalRepository;
import com.mibevo.answer.request.data.repository.RechargeRepository;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 作用：充值vm
 */
public class RechargeViewModel extends NetworkViewModel {

    private RechargeDataSource mRechargeDataSource = new RechargeRepository();

    /**
     * Holds the parsed amount list; an empty call() means the list could not be loaded, whether
     * from a server message, an invalid token or a network error.
     */
    public SingleLiveEvent<QuickMoney> mQuickMoneyData = new SingleLiveEvent<>();

    private PersonalDataSource mPersonalDataSource = new PersonalRepository();

    public SingleLiveEvent<MySelfBean> mMySelfBeanData = new SingleLiveEvent<>();

    public SingleLiveEvent<String> mOrderInfoData = new SingleLiveEvent<>();

    /**
     * Only true is ever posted, on status 9000; cancellation, other statuses and exceptions post
     * nothing, so observers hear only about success.
     */
    public SingleLiveEvent<Boolean> mPayResultData = new SingleLiveEvent<>();

    public void getRechargeList() {
        addDisposable(mRechargeDataSource.quickMoneyList()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    // A null response bean is dropped without an event or a toast.
                    if (bean != null) {
                        String result = bean.getResult();
                        // A non-empty result is the JSON body of the amount list. An empty one
                        // counts as a failure whatever the status, and the server message is
                        // shown.
                        if (!StringUtils.isEmpty(result)) {
                            QuickMoney quickMoney = new Gson().fromJson(result, QuickMoney.class);
                            mQuickMoneyData.postValue(quickMoney);
                        } else {
                            // A token-invalid response also triggers a global logout before the
                            // empty event is sent.
                            if (tokenInvalid(bean)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mQuickMoneyData.call();
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, throwable -> {
                    // The empty event goes out before networkError, so observers are told first.
                    mQuickMoneyData.call();
                    networkError(throwable);
                }));
    }

    /**
     * quickMoney must be a decimal integer string: Integer.parseInt throws NumberFormatException on
     * "", "10.5" or null, before any request starts.
     */
    public void recharge(String rechargeMoney,String quickMoney){
        QuickMoneyVO quickMoneyVO = new QuickMoneyVO();
        // Only quickMoney is parsed into the request body; rechargeMoney and the raw quickMoney
        // string go to the data source as they are.
        quickMoneyVO.setRechageMoney(Integer.parseInt(quickMoney));
        quickMoneyVO.setSource(1);
        quickMoneyVO.setType(1);
        // The user id is read from the shared-preference key "userId" each time an order is
        // created.
        quickMoneyVO.setUserId(SPUtils.getInstance().getString("userId"));
        addDisposable(mRechargeDataSource.recharge(rechargeMoney,quickMoney,quickMoneyVO)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(
                        bean -> {
                            if (bean != null) {
                                if (checkStatus(bean)) {
                                    String result = bean.getResult();
                                    if(!StringUtils.isEmpty(result)){
                                        // The result arrives as a JSON-quoted string, and removing
                                        // every double quote turns "\"abc\"" into abc; quotes
                                        // inside the order text are removed as well.
                                        String s = result.replace("\"", "");
                                        mOrderInfoData.postValue(s);
                                    } else {
                                        // A success status with an empty body still fails:
                                        // observers get an empty event and the server message.
                                        mOrderInfoData.call();
                                        ToastUtils.showLong(bean.getMessage());
                                    }
                                } else {
                                    // Unlike getRechargeList, a failing status shows no toast
                                    // here, only the empty event and possibly a logout.
                                    if (tokenInvalid(bean)) {
                                        RxBus.get().post(new LogoutEvent());
                                    }
                                    mOrderInfoData.call();
                                }
                            }
                        }
                        ,throwable -> {
                            networkError(throwable);
                            mOrderInfoData.call();
                        }
                ));
    }

    public void userInfo() {
        addDisposable(mPersonalDataSource.userInfo()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    // Only a successful, non-empty response posts. A failing status or empty body
                    // does nothing, and network errors are only logged, so mMySelfBeanData never
                    // gets an empty event.
                    if (bean != null && checkStatus(bean)) {
                        String result = bean.getResult();
                        if (!StringUtils.isEmpty(result)) {
                            MySelfBean mySelfBean = new Gson().fromJson(result, MySelfBean.class);
                            mMySelfBeanData.postValue(mySelfBean);
                        }
                    }
                }, throwable -> KLog.e(throwable.getMessage())));
    }

    public void pay(Activity activity,String info){
        addDisposable(Flowable.just(info)
                .map(s -> {
                    // PayTask.payV2 blocks until the Alipay flow returns, so it sits inside map
                    // and runs on whichever thread the composed transformer gives the upstream;
                    // true lets the SDK show its own loading UI.
                    PayTask payTask = new PayTask(activity);
                    // 调用支付接口
                    Map<String, String> result = payTask.payV2(s, true);
                    return new PayResult(result);
                })
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(
                        payResult -> {
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.showLong(String.format("支付成功%s",
                                        StringUtils.isEmpty(resultInfo) ? "" : String.format("，%s", resultInfo)));
                                mPayResultData.postValue(true);
                            } else {
                                // Status 6001 shows only a cancellation toast. Any other status,
                                // including null, shows the failure toast, with the result text
                                // added after a Chinese comma when there is one.
                                if (TextUtils.equals(resultStatus, "6001")) {
                                    ToastUtils.showLong("取消支付");
                                } else {
                                    ToastUtils.showLong(String.format("支付失败%s",
                                            StringUtils.isEmpty(resultInfo) ? "" : String.format("，%s", resultInfo)));
                                }
                            }
                        }, throwable -> {
                            // An exception from the SDK or from building PayResult ends the stream
                            // with a generic failure toast and no event.
                            ToastUtils.showLong("支付失败");
                        }
                ));
    }
}
