/*
 * Wraps two ManageDataSource calls for the identity screen: loading the child identities and
 * switching the account to one of them. Both subscribe on the main thread. On a failing status,
 * both post a LogoutEvent on RxBus when the token is invalid and show the server message in a
 * toast. The list arrives through mChildInfoData, and a successful switch arrives through
 * mSwitchIdentity.
 */
package com.mibevo.answer.feature.identity;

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

public class IdentityViewModel extends NetworkViewModel {

    /**
     * A value holds the parsed identities; an empty event means the load failed or returned
     * nothing.
     */
    public SingleLiveEvent<List<ChildInfoBean>> mChildInfoData = new SingleLiveEvent<>();
    /**
     * Fired with no value, and only when a switch succeeds.
     */
    public SingleLiveEvent<Boolean> mSwitchIdentity = new SingleLiveEvent<>();
    private ManageDataSource mManageDataSource;

    public IdentityViewModel() {

        mManageDataSource = new ManageDataRepository();
    }

    /**
     * 获取身份列表
     */
    public void getChildList(){

        // Only next and error are handled, so completion of the stream emits nothing.
        addDisposable(mManageDataSource.childList().compose(RxUtils.flowableOnMainThread()).subscribe(restBean -> {

            if(null != restBean){

                if(checkStatus(restBean)){

                    String result = restBean.getResult();

                    if(!StringUtils.isEmpty(result)){

                        Gson gson = new Gson();
                        // The result is a JSON array, so a TypeToken gives Gson the generic List
                        // type.
                        List<ChildInfoBean> childInfoBeans = gson.fromJson(result, new TypeToken<List<ChildInfoBean>>(){}.getType());

                        mChildInfoData.postValue(childInfoBeans);
                    }else{
                        mChildInfoData.call();

                        ToastUtils.showLong(restBean.getMessage());
                    }
                }else{
                    if(tokenInvalid(restBean)) RxBus.get().post(new LogoutEvent());

                    mChildInfoData.call();

                    ToastUtils.showLong(restBean.getMessage());
                }
            }
        }, throwable -> {

            // A network error still fires the empty event so the screen can close its popup, then
            // it is passed to networkError.
            mChildInfoData.call();

            networkError(throwable);
        }));
    }

    /**
     * 账号身份切换
     * @param userId 切换用的userId
     */
    public void switchIdentity(String userId){

        // Only a passing status reaches the screen; a failure shows the server's message and leaves
        // the screen open.
        addDisposable(mManageDataSource.switchIdentity(userId).compose(RxUtils.flowableOnMainThread()).subscribe(restBean -> {

            if(null != restBean){

                if(checkStatus(restBean)){

                    mSwitchIdentity.call();
                }else{
                    if(tokenInvalid(restBean)) RxBus.get().post(new LogoutEvent());
                    ToastUtils.showLong(restBean.getMessage());
                }
            }
        }, throwable -> networkError(throwable)));
    }
}
