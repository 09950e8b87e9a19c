/*
 * Backs the child-management screen. It asks for storage and camera permission, runs a square
 * UCrop step for an avatar, uploads the image, and binds, edits or deletes a child through
 * ManageDataSource. Each request goes through RxUtils.flowableOnMainThread and is registered with
 * addDisposable. Results reach the view only through the three SingleLiveEvent fields. upload
 * writes the server's reply into the BindChildVO it is given, so that object carries the new
 * portrait only once the upload has succeeded.
 */
package com.mibevo.answer.feature.manager;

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
import com.mibevo.answer.model.request.BindChildVO;
import com.mibevo.answer.model.response.BindChildBean;
import com.mibevo.answer.request.data.ManageDataSource;
import com.mibevo.answer.request.data.repository.ManageDataRepository;

import java.io.File;

public class ManagerViewModel extends NetworkViewModel {

    /**
     * Gets one Boolean per request, and RxPermissions makes it true only when both permissions are
     * granted.
     */
    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent<>();

    public SingleLiveEvent<Uri> mCropBitmapUri = new SingleLiveEvent<>();

    /**
     * bind, change and delete all post their parsed child record here, so an observer can't tell
     * which call produced a value.
     */
    public SingleLiveEvent<BindChildBean> mChildInfoChange = new SingleLiveEvent<>();

    /**
     * Public and non-final, so it can be replaced before any request starts; all four requests go
     * through it.
     */
    public ManageDataSource mManageDataSource = new ManageDataRepository();

    public void requestPermission(AppCompatActivity activity) {
        addDisposable(new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(mRequestPermission::postValue));
    }

    public void upload(String imagePath, BindChildVO bindChildVO) {
        // Cleared before the request starts, so the VO has no portrait until a successful reply
        // arrives, and none at all if the upload fails.
        bindChildVO.setHeadPortrait(null);
        addDisposable(mManageDataSource
                .upload(imagePath)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (checkStatus(result)) {
                            // On success the server's message field holds the uploaded image
                            // reference, which becomes the portrait.
                            bindChildVO.setHeadPortrait(result.getMessage());
                        } else if (tokenInvalid(result)) {
                            // An invalid token broadcasts a logout over RxBus; any other failed
                            // status is dropped here without feedback.
                            RxBus.get().post(new LogoutEvent());
                        }
                    }
                }, this::networkError));
    }

    public void bindChild(BindChildVO bindChildVO) {
        addDisposable(mManageDataSource
                .bindChildInfo(bindChildVO)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (checkStatus(result)) {
                            String resultJson = result.getResult();
                            // A successful reply with an empty body posts nothing to
                            // mChildInfoChange, though the toast below still shows.
                            if (!StringUtils.isEmpty(resultJson)) {
                                BindChildBean childInfo = new Gson().fromJson(resultJson, BindChildBean.class);
                                mChildInfoChange.postValue(childInfo);
                            }
                        } else if (tokenInvalid(result)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        // Runs for success and failure alike, so the server message is always
                        // shown for a non-null reply.
                        ToastUtils.showLong(result.getMessage());
                    }
                }, this::networkError));
    }

    public void changeChild(String childId, BindChildVO bindChildVO) {
        addDisposable(mManageDataSource
                .changeChildInfo(childId, bindChildVO)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (checkStatus(result)) {
                            String resultJson = result.getResult();
                            if (!StringUtils.isEmpty(resultJson)) {
                                BindChildBean childInfo = new Gson().fromJson(resultJson, BindChildBean.class);
                                mChildInfoChange.postValue(childInfo);
                            }
                        } else if (tokenInvalid(result)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        ToastUtils.showLong(result.getMessage());
                    }
                }, this::networkError));
    }

    public void deleteChild(String childId) {
        addDisposable(mManageDataSource
                .deleteChild(childId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (checkStatus(result)) {
                            // Same handling as bindChild: the record returned after deletion is
                            // parsed and posted to mChildInfoChange.
                            String resultJson = result.getResult();
                            if (!StringUtils.isEmpty(resultJson)) {
                                BindChildBean childInfo = new Gson().fromJson(resultJson, BindChildBean.class);
                                mChildInfoChange.postValue(childInfo);
                            }
                        } else if (tokenInvalid(result)) {
                            RxBus.get().post(new LogoutEvent());
                        }
                        ToastUtils.showLong(result.getMessage());
                    }
                }, this::networkError));
    }

    public void handleCropResult(Intent result, FragmentActivity activity) {
        // Runs before the output is read, so the temporary photo is removed whether or not the
        // crop produced a result.
        deleteTempPhotoFile(activity);
        final Uri resultUri = UCrop.getOutput(result);
        // UCrop.getOutput gives null when the intent has no output Uri; the user gets a toast and
        // no Uri is posted.
        if (resultUri == null) {
            ToastUtils.showLong("无法剪切选择图片");
            return;
        }
        mCropBitmapUri.postValue(resultUri);
    }

    public void handleCropError(Intent result, FragmentActivity activity) {
        deleteTempPhotoFile(activity);
        final Throwable cropError = UCrop.getError(result);
        // Falls back to the fixed message when the intent carries no error.
        ToastUtils.showLong(cropError != null ? cropError.getMessage() : "无法剪切选择图片");
    }

    private void deleteTempPhotoFile(FragmentActivity activity) {
        File tempFile = new File(activity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "photo.jpeg");
        // Checking both exists and isFile skips the delete when there is nothing there or when the
        // name belongs to a directory; only this one file is touched.
        if (tempFile.exists() && tempFile.isFile()) {
            boolean result = tempFile.delete();
            KLog.e(result ? "临时图片删除成功" : "临时图片删除失败");
        }
    }

    public void startCropActivity(Uri photoUri, FragmentActivity activity) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        // The circular mask only changes what the user sees; the saved output stays square.
        options.setCircleDimmedLayer(true);
        options.setImageToCropBoundsAnimDuration(200);
        // Writes to cropImage.jpeg in the cache dir at JPEG quality 100 with a 1:1 ratio capped at
        // 512 px, so a 2000×2000 selection comes out as 512×512. UCrop returns its outcome to the
        // activity as a result intent, and handleCropResult or handleCropError read that intent.
        UCrop.of(photoUri, Uri.fromFile(new File(activity.getCacheDir(), "cropImage.jpeg")))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(512, 512)
                .withOptions(options)
                .start(activity);
    }
}
