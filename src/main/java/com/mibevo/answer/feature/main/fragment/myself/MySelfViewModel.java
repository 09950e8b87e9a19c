/*
 * Loads the current user's profile from the personal data source and hands the parsed result to
 * the fragment through mMySelfBeanData.
 */
package com.mibevo.answer.feature.main.fragment.myself;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.socks.library.KLog;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.MySelfBean;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.repository.PersonalRepository;

public class MySelfViewModel extends NetworkViewModel {

    /**
     * Observed by MySelfFragment, which fills its counters from each posted bean.
     */
    public SingleLiveEvent<MySelfBean> mMySelfBeanData = new SingleLiveEvent<>();

    private PersonalDataSource mPersonalDataSource = new PersonalRepository();

    /**
     * The response is handled on the main thread. If checkStatus passes and the result string is
     * not empty, Gson parses it into MySelfBean, which is then posted. An empty result posts
     * nothing. An invalid token broadcasts LogoutEvent and shows the response message. Errors are
     * only logged.
     */
    public void userInfo() {
        addDisposable(mPersonalDataSource.userInfo()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        if (checkStatus(bean)) {
                            String result = bean.getResult();
                            if (!StringUtils.isEmpty(result)) {
                                MySelfBean mySelfBean = new Gson().fromJson(result, MySelfBean.class);
                                mMySelfBeanData.postValue(mySelfBean);
                            }
                        } else if (tokenInvalid(bean)) {
                            //token失效，退出登录
                            RxBus.get().post(new LogoutEvent());
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, e -> KLog.e(e.getMessage())));
    }
}
