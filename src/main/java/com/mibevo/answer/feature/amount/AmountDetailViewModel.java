/*
 * Loads amount records through AmountDataSource and publishes them on mAmountDetailBeanData for
 * the detail screen to observe. The records arrive as a JSON string in the response's result and
 * are parsed with Gson. A blank result or a network error instead fires an empty notification, so
 * the observer still runs and can stop its refresh indicator.
 */
package com.mibevo.answer.feature.amount;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.AmountDetailBean;
import com.mibevo.answer.request.data.AmountDataSource;
import com.mibevo.answer.request.data.repository.AmountRepository;

import java.util.List;

public class AmountDetailViewModel extends NetworkViewModel {

    private AmountDataSource mAmountDataSource;

    public SingleLiveEvent<List<AmountDetailBean>> mAmountDetailBeanData = new SingleLiveEvent<>();

    public AmountDetailViewModel() {
        mAmountDataSource = new AmountRepository();
    }

    public void amountDetail(String string) {
        addDisposable(mAmountDataSource.amountDetail(string)
            .compose(RxUtils.flowableOnMainThread())
            .subscribe(data -> {
                if (data != null){
                    String result = data.getResult();
                    if (!StringUtils.isEmpty(result)) {
                        // The TypeToken keeps the element type List<AmountDetailBean> for Gson.
                        // For example, a result of "[]" yields an empty list, which the detail
                        // screen then ignores.
                        List<AmountDetailBean> amount = new Gson().fromJson(result, new TypeToken<List<AmountDetailBean>>() {}.getType());
                        mAmountDetailBeanData.postValue(amount);
                    } else {
                        if (tokenInvalid(data)) {
                            // When the response reports an invalid token, a LogoutEvent is posted
                            // on RxBus before the observer is notified and the server message is
                            // toasted.
                            RxBus.get().post(new LogoutEvent());
                        }
                        mAmountDetailBeanData.call();
                        ToastUtils.showLong(data.getMessage());
                    }
                }
            },throwable -> {
                mAmountDetailBeanData.call();
                networkError(throwable);
            }));
    }
}
