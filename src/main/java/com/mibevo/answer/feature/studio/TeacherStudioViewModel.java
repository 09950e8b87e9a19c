/*
 * Teacher-side view model. It requests the same two permissions, reports answer completion and
 * recording start through AnswerRepository, and runs a countdown that fires mOverLiveData when it
 * finishes. A token-invalid response from either network call posts LogoutEvent on RxBus, and
 * network failures go to networkError.
 */
package com.mibevo.answer.feature.studio;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.AnswerDataSource;
import com.mibevo.answer.request.data.repository.AnswerRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class TeacherStudioViewModel extends NetworkViewModel {
    private static final int DOWN_TIME = 16;
    private AnswerDataSource mAnswerDataSource;
    private Subscription mSubscription;
    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mOverLiveData = new SingleLiveEvent<>();

    public TeacherStudioViewModel() {
        mAnswerDataSource = new AnswerRepository();
    }

    public void requestPermission(AppCompatActivity activity) {
        addDisposable(new RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    mRequestPermission.postValue(aBoolean);
                }));
    }

    public void completeAnswer(String answerId) {
        addDisposable(mAnswerDataSource.completeAnswer(answerId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    // Stops here when the body is null or checkStatus accepts it; otherwise the
                    // server message is shown, after a LogoutEvent if the token was rejected.
                    if (restBean == null || checkStatus(restBean)) return;
                    if (tokenInvalid(restBean)) RxBus.get().post(new LogoutEvent());
                    ToastUtils.showLong(restBean.getMessage());
                }, this::networkError));
    }

    public void startRecord(int classId) {
        addDisposable(mAnswerDataSource.startRecord(classId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {
                    // Only the token check is acted on; any other status from startRecord passes
                    // silently.
                    if (restBean == null) return;
                    if (tokenInvalid(restBean)) RxBus.get().post(new LogoutEvent());
                }, this::networkError));
    }

    /**
     * 开启倒计时
     */
    public void startDownTime() {
        // intervalRange(0, 16, 0, 1 s) emits 0 through 15, the first value at once and then one
        // per second. The log shows 16 down to 1, and completion follows the last value about 15
        // seconds after subscribing.
        addDisposable(Flowable.intervalRange(0, DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    // Kept so stopDownTime can cancel the countdown; a cancelled countdown never
                    // completes, so mOverLiveData is not fired.
                    this.mSubscription = subscription;
                })
                .doOnNext(aLong -> KLog.e(String.format("%s秒", (DOWN_TIME - aLong))))
                .doOnComplete(() -> {
                    KLog.e("结束");
                    mOverLiveData.call();
                })
                .subscribe());
    }

    /**
     * 取消倒计时
     */
    public void stopDownTime() {
        if (mSubscription != null) {
            mSubscription.cancel();
            // Cleared after cancelling, so calling stop again does nothing.
            mSubscription = null;
        }
    }
}
