/*
 * Loads the teacher's earnings through EarningsDataSource and publishes them on mEarningsBeanData
 * for the activity. A successful response with a non-empty result is parsed from JSON into an
 * EarningsBean and posted. Every other outcome calls the event without a bean and shows a toast or
 * a network error, so the screen can still end its refresh.
 */
package com.mibevo.answer.feature.earnings;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.EarningsBean;
import com.mibevo.answer.request.data.EarningsDataSource;
import com.mibevo.answer.request.data.repository.EarningsRepository;

public class TeacherEarningsViewModel extends NetworkViewModel {

    private EarningsDataSource mEarningsDataSource = new EarningsRepository();

    public SingleLiveEvent<EarningsBean> mEarningsBeanData = new SingleLiveEvent<>();

    public void profitInfo() {
        // Results are observed on the main thread, and the subscription goes to addDisposable so
        // the view model can release it; a null response emits nothing, so the observer is not
        // notified.
        addDisposable(mEarningsDataSource.profitInfo().compose(RxUtils.flowableOnMainThread()).subscribe(response -> {
            if (response != null) {
                if (checkStatus(response)) {
                    String result = response.getResult();
                    if(!StringUtils.isEmpty(result)){
                        EarningsBean earningsBean = new Gson().fromJson(result, EarningsBean.class);
                        mEarningsBeanData.postValue(earningsBean);
                    }else{
                        mEarningsBeanData.call();
                        ToastUtils.showLong(response.getMessage());
                    }
                } else {
                    //token出现非法情况
                    if (tokenInvalid(response)) {
                        // Besides the toast, an invalid token broadcasts LogoutEvent on RxBus for
                        // other listeners to handle.
                        RxBus.get().post(new LogoutEvent());
                    }
                    mEarningsBeanData.call();
                    ToastUtils.showLong(response.getMessage());
                }
            }
        }, throwable -> {
            mEarningsBeanData.call();
            networkError(throwable);
        }));
    }
}
