/*
 * Fetches the child list through ManageDataSource and publishes it on mChildInfoData. A successful
 * response with a non-empty result is parsed with Gson and a TypeToken into a List of
 * ChildInfoBean. Every other case calls the event without data after a toast or network error, so
 * the activity's observer can clear the list and stop refreshing.
 */
package com.mibevo.answer.feature.family;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.ChildInfoBean;
import com.mibevo.answer.request.data.ManageDataSource;
import com.mibevo.answer.request.data.repository.ManageDataRepository;

import java.util.List;

public class FamilyProtectionViewModel extends NetworkViewModel {

    public SingleLiveEvent<List<ChildInfoBean>> mChildInfoData = new SingleLiveEvent<>();

    private ManageDataSource mManageDataSource = new ManageDataRepository();

    public void getChildList() {
        addDisposable(mManageDataSource.childList().compose(RxUtils.flowableOnMainThread()).subscribe(response -> {
            // A null response posts nothing, so the observer does not run for it.
            if (response != null) {
                if (checkStatus(response)) {
                    String result = response.getResult();
                    if (!StringUtils.isEmpty(result)) {
                        // The anonymous TypeToken subclass keeps the generic element type, which a
                        // plain List.class would lose, so Gson builds ChildInfoBean items rather
                        // than generic maps.
                        List<ChildInfoBean> childInfoBeanList = new Gson().fromJson(result, new TypeToken<List<ChildInfoBean>>() {
                        }.getType());
                        mChildInfoData.postValue(childInfoBeanList);
                    } else {
                        mChildInfoData.call();
                        ToastUtils.showLong(response.getMessage());
                    }
                } else {
                    //token出现非法情况
                    if (tokenInvalid(response)) {
                        RxBus.get().post(new LogoutEvent());
                    }
                    mChildInfoData.call();
                    ToastUtils.showLong(response.getMessage());
                }
            }
        }, throwable -> {
            mChildInfoData.call();
            networkError(throwable);
        }));
    }


}
