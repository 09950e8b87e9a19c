/*
 * Asks for record-audio and storage permission together through RxPermissions and posts the
 * combined result, true only when both are granted, to mRequestPermission for the activity to
 * observe.
 */
package com.mibevo.answer.feature.studio;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StudentStudioViewModel extends NetworkViewModel {

    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent<>();

    public void requestPermission(AppCompatActivity activity) {
        addDisposable(new RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // postValue delivers the result on the main thread.
                    mRequestPermission.postValue(aBoolean);
                }));
    }
}
