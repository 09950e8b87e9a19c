/*
 * Backs the question screen: it asks for storage, microphone and camera permissions, uploads an
 * image or sound file, submits a quick-answer question and drives a square image crop. Each
 * network call runs through the QuestionRepository data source and is moved to the main thread.
 * Each one reports through its own SingleLiveEvent, and every subscription is handed to
 * addDisposable. Responses accepted by checkStatus post their payload, and ones flagged by
 * tokenInvalid also broadcast a LogoutEvent on RxBus. A crop is started with startCropActivity,
 * and its outcome is fed back through handleCropResult or handleCropError, both of which first
 * delete the temporary photo file.
 */
package com.mibevo.answer.feature.question;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.ucrop.UCrop;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mibevo.answer.R;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.request.QuestionVO;
import com.mibevo.answer.model.response.AddQuestionBean;
import com.mibevo.answer.request.data.QuestionDataSource;
import com.mibevo.answer.request.data.repository.QuestionRepository;

import java.io.File;

import io.reactivex.disposables.Disposable;

public class QuestionViewModel extends NetworkViewModel {
    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent<>();
    /**
     * Carries the Uri of the cropped JPEG, and is posted only by handleCropResult when the crop
     * produced an output.
     */
    public SingleLiveEvent<Uri> mCropBitmapUri = new SingleLiveEvent<>();
    /**
     * Carries the server message of a successful image upload; rejected or failed uploads post
     * nothing here.
     */
    public SingleLiveEvent<String> mUploadImageData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> mUploadSoundData = new SingleLiveEvent<>();
    /**
     * Gets a parsed AddQuestionBean on success, or a bare call() on every failure path so
     * observers still hear back.
     */
    public SingleLiveEvent<AddQuestionBean> mAddQuestionData = new SingleLiveEvent<>();

    private QuestionDataSource mQuestionDataSource;

    public QuestionViewModel() {
        mQuestionDataSource = new QuestionRepository();
    }

    /**
     * All three permissions are requested together, and RxPermissions emits one boolean that is
     * true only when all of them are granted.
     */
    public void requestPermission(AppCompatActivity activity) {
        Disposable disposable = new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe(granted -> mRequestPermission.postValue(granted));
        addDisposable(disposable);
    }

    public void uploadImage(String imagePath) {
        Disposable disposable = mQuestionDataSource.uploadImage(imagePath)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(responseData -> {
                    // A null response, or one that fails checkStatus without being tokenInvalid,
                    // is dropped silently and posts nothing.
                    if (responseData != null) {
                        if (checkStatus(responseData)) {
                            // The upload outcome is the response message, not its result field.
                            mUploadImageData.postValue(responseData.getMessage());
                        } else if (tokenInvalid(responseData)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                    }
                }, throwable -> networkError(throwable));
        addDisposable(disposable);
    }

    /**
     * Same handling as uploadImage, but posting into the sound event.
     */
    public void uploadSound(String soundPath) {
        Disposable disposable = mQuestionDataSource.uploadSound(soundPath)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(responseData -> {
                    if (responseData != null) {
                        if (checkStatus(responseData)) {
                            mUploadSoundData.postValue(responseData.getMessage());
                        } else if (tokenInvalid(responseData)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                    }
                }, throwable -> networkError(throwable));
        addDisposable(disposable);
    }

    public void addQuickAnswer(QuestionVO questionVO) {
        Disposable disposable = mQuestionDataSource.addQuickAnswer(questionVO)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(responseData -> {
                    if (responseData != null) {
                        if (checkStatus(responseData)) {
                            String result = responseData.getResult();
                            // An accepted response with an empty result still counts as a failure
                            // for the caller: the event fires without a bean and the message is
                            // shown as a toast.
                            if (!StringUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                // A malformed result string throws inside onNext, which RxJava
                                // routes to the error handler below.
                                AddQuestionBean addQuestionBean = gson.fromJson(result, AddQuestionBean.class);
                                mAddQuestionData.postValue(addQuestionBean);
                            } else {
                                mAddQuestionData.call();
                                ToastUtils.showLong(responseData.getMessage());
                            }
                        } else {
                            // An invalid token triggers logout, but the event and toast still
                            // follow so the screen stops waiting.
                            if (tokenInvalid(responseData)) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            mAddQuestionData.call();
                            ToastUtils.showLong(responseData.getMessage());
                        }
                    }
                }, throwable -> {
                    // Network errors also fire the event, so the caller is not left waiting.
                    mAddQuestionData.call();
                    networkError(throwable);
                });
        addDisposable(disposable);
    }

    public void handleCropResult(Intent result, FragmentActivity activity) {
        // The temporary photo is removed before the result is read, so it goes away whether or not
        // an output Uri exists.
        deleteTempPhotoFile(activity);
        final Uri resultUri = UCrop.getOutput(result);
        // With no output Uri there is nothing to show, so a fixed toast is shown instead of
        // posting.
        if (resultUri == null) {
            ToastUtils.showLong("无法剪切选择图片");
            return;
        }
        mCropBitmapUri.postValue(resultUri);
    }

    public void handleCropError(Intent result, FragmentActivity activity) {
        deleteTempPhotoFile(activity);
        // The crop library's own error message is preferred, with the same fixed toast as the
        // fallback.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtils.showLong(cropError.getMessage());
        } else {
            ToastUtils.showLong("无法剪切选择图片");
        }
    }

    private void deleteTempPhotoFile(FragmentActivity activity) {
        // Targets photo.jpeg in the app's external Pictures directory; a missing file is skipped,
        // and only the outcome of the delete is logged.
        File tempFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpeg");
        if (tempFile.exists() && tempFile.isFile()) {
            if (tempFile.delete()) {
                KLog.e("临时图片删除成功");
            } else {
                KLog.e("临时图片删除失败");
            }
        }
    }

    public void startCropActivity(Uri uri, FragmentActivity activity) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        //设置图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setCompressionQuality(100);
        //设置图片最大宽高
        options.setMaxBitmapSize(2000);
        //动画过渡时间
        options.setImageToCropBoundsAnimDuration(200);
        //配置裁剪框大小宽高比
        File destFile = new File(activity.getCacheDir(), "cropImage.jpeg");
        // The crop screen's result returns to the activity, which is expected to hand it to
        // handleCropResult or handleCropError.
        UCrop.of(uri, Uri.fromFile(destFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(2000, 2000)
                .withOptions(options)
                .start(activity);
    }
}
