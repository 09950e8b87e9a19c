/*
 * Runs a short countdown that updates a bound text field and then fires an event that makes the
 * splash move on.
 */
package com.mibevo.answer.feature.splash;

import androidx.databinding.ObservableField;

import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashViewModel extends NetworkViewModel {
    private static final int DOWN_TIME = 4;

    public ObservableField<String> mDownTime = new ObservableField<>(String.valueOf(DOWN_TIME));
    public SingleLiveEvent<Boolean> mEnterNextPage = new SingleLiveEvent<>();

    public SplashViewModel() {
    }


    public void delayTimeEnter() {
        // intervalRange(1, 4, 0, 1s) emits 1 to 4 one second apart, starting immediately, so the
        // text goes from its initial 4 to 3, 2, 1, 0, and completion fires mEnterNextPage after
        // about three seconds.
        Disposable disposable = Flowable.intervalRange(1, DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.flowableOnMainThread())
                .doOnNext(aLong -> mDownTime.set(String.valueOf(DOWN_TIME - aLong)))
                .doOnComplete(() -> mEnterNextPage.call())
                .subscribe();
        addDisposable(disposable);
    }
}
