/*
 * Requests a VIP order for a chosen card type and then hands the returned order string to the
 * Alipay SDK. openVip posts to mOrderInfoData for every non-null reply and for errors: the cleaned
 * order string on success, or an empty event through call() otherwise, which lets the observing
 * screen clear its loading state. pay runs PayTask.payV2 inside a Flowable map and posts true to
 * mPayResultData only for the success status; cancel and other statuses only show a toast.
 */
package com.mibevo.answer.feature.member;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.PayResult;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.MemberDataSource;
import com.mibevo.answer.request.data.repository.MemberRepository;

import io.reactivex.Flowable;

import java.util.Map;

public class MemberViewModel extends NetworkViewModel {

    private MemberDataSource mMemberDataSource;

    /**
     * Carries the order string for pay, or an empty event when no order could be obtained.
     */
    public SingleLiveEvent<String> mOrderInfoData;

    /**
     * Posted only with true, after a successful payment.
     */
    public SingleLiveEvent<Boolean> mPayResultData;

    public MemberViewModel() {
        mMemberDataSource = new MemberRepository();
        mOrderInfoData = new SingleLiveEvent<>();
        mPayResultData = new SingleLiveEvent<>();
    }

    public void openVip(int cardType) {
        addDisposable(mMemberDataSource
                .openVip(cardType)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (checkStatus(result)) {
                            String orderInfo = result.getResult();
                            if (!StringUtils.isEmpty(orderInfo)) {
                                // Strips every double quote, so a JSON-quoted value such as "a=1"
                                // reaches PayTask as a=1.
                                orderInfo = orderInfo.replace("\"", "");
                                mOrderInfoData.postValue(orderInfo);
                            } else {
                                // call() emits with no string, so the observer dismisses its popup
                                // and skips payment because the value is empty.
                                mOrderInfoData.call();
                                ToastUtils.showLong(result.getMessage());
                            }
                        } else {
                            // An invalid token triggers a logout broadcast, yet the empty event
                            // and the toast still follow, so the loading popup closes either way.
                            if (tokenInvalid(result)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mOrderInfoData.call();
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }, e -> {
                    // A network error also emits the empty event before networkError runs, so the
                    // popup never waits forever on a failed request.
                    mOrderInfoData.call();
                    networkError(e);
                }));
    }

    /**
     * 调起支付宝
     *
     * @param orderInfo 支付订单信息
     */
    public void pay(Activity activity, final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, with true letting the SDK show its own
        // loading view; the returned map is wrapped in PayResult, which exposes the status and
        // result text.
        addDisposable(Flowable.just(orderInfo)
                .map(s -> {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(s, true);
                    return new PayResult(result);
                })
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = result.getResult();
                    // 支付宝支付结果码
                    String resultStatus = result.getResultStatus();
                    // 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The result text is appended after a comma only when it is non-empty;
                        // otherwise only the success word is shown.
                        ToastUtils.showLong(String.format("支付成功%s", !StringUtils.isEmpty(resultInfo)
                                ? String.format("，%s", resultInfo) : ""));
                        mPayResultData.postValue(true);
                    } else {
                        // 用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showLong("取消支付");
                        } else {
                            ToastUtils.showLong(String.format("支付失败%s", !StringUtils.isEmpty(resultInfo)
                                    ? String.format("，%s", resultInfo) : ""));
                        }
                    }
                }, e -> ToastUtils.showLong("支付失败")));
    }
}
