/*
 * Uploads single images and submits the certification request for TeacherAuthActivity, posting
 * results to three SingleLiveEvents that the activity observes. upload routes its result by type,
 * 1 to the certificate event and 2 to the ID-card event. The values posted there are what the
 * activity later passes to teacherCert.
 */
package com.mibevo.answer.feature.auth;

import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.repository.PersonalRepository;

public class TeacherAuthViewModel extends NetworkViewModel {

    private PersonalDataSource mPersonalDataSource;

    /**
     * 教师资格证图片url
     */
    public SingleLiveEvent<String> mTeacherZGZData = new SingleLiveEvent<>();

    /**
     * 教师身份证图片url
     */
    public SingleLiveEvent<String> mTeacherSFZData = new SingleLiveEvent<>();

    /**
     * 认证结果
     */
    public SingleLiveEvent<Boolean> mCertResultData = new SingleLiveEvent<>();

    public TeacherAuthViewModel() {
        mPersonalDataSource = new PersonalRepository();
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     * @param type 1-教师资格证，2-身份证
     */
    public void upload(String path, int type) {
        addDisposable(mPersonalDataSource.upload(path)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe((result) -> {

                    if (null != result) {
                        if (checkStatus(result)) {
                            //成功
                            if (type == 1) {
                                // On success the response's message field carries the image URL;
                                // that value is posted here and later submitted.
                                mTeacherZGZData.postValue(result.getMessage());
                            } else if (type == 2) {
                                mTeacherSFZData.postValue(result.getMessage());
                            }
                        } else {
                            // With an invalid token only LogoutEvent is posted, and the slot event
                            // is not fired.
                            if (tokenInvalid(result)) {
                                //token失效
                                RxBus.get().post(new LogoutEvent());
                            } else {
                                if (type == 1) {
                                    mTeacherZGZData.call();
                                } else if (type == 2) {
                                    mTeacherSFZData.call();
                                }
                            }
                        }
                    }

                }, throwable -> {
                    // Errors fire the slot's event with no data so the activity dismisses its
                    // loading popup; any type other than 1 or 2 posts nothing.
                    if (type == 1) {
                        mTeacherZGZData.call();
                    } else if (type == 2) {
                        mTeacherSFZData.call();
                    }
                    networkError(throwable);
                }));
    }

    /**
     * 点击提交图片
     *
     * @param sfzPath 身份证路径
     * @param zgzPath 资格证路径
     */
    public void teacherCert(String zgzPath, String sfzPath) {
        addDisposable(mPersonalDataSource.teacherCert(zgzPath, sfzPath)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    // Success posts true, which makes the activity finish with RESULT_OK; other
                    // failures fire the event with no data and show the server message.
                    if (checkStatus(result)) {
                        mCertResultData.postValue(true);
                    } else {
                        if (tokenInvalid(result)) {
                            //token失效
                            RxBus.get().post(new LogoutEvent());
                        } else {
                            mCertResultData.call();
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }, throwable -> {
                    mCertResultData.call();
                    networkError(throwable);
                }));
    }
}
