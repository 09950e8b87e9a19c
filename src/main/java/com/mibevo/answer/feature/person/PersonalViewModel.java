/*
 * Handles the user's profile data: it asks for storage and camera permissions, loads the user
 * centre info, uploads an avatar, and saves edited profile fields. Results reach the UI through
 * the public SingleLiveEvent fields. The avatar flow runs startCropActivity, then the activity's
 * result, then handleCropResult, which posts the cropped file Uri on mCropBitmapUri. upload then
 * writes the returned address into a UserEditVO, which appUserEdit can send. Each network or
 * permission stream is registered with addDisposable. When a failed status has an invalid token, a
 * LogoutEvent is posted on RxBus before the server message is shown.
 */
package com.mibevo.answer.feature.person;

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
import com.teltavio.library.ucrop.UCrop;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.request.NetworkViewModel;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mibevo.answer.R;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.request.UserEditVO;
import com.mibevo.answer.model.response.UserCenterInfo;
import com.mibevo.answer.model.response.UserInfoBean;
import com.mibevo.answer.request.data.PersonalDataSource;
import com.mibevo.answer.request.data.repository.PersonalRepository;
import com.mibevo.answer.common.Constants;

import java.io.File;

public class PersonalViewModel extends NetworkViewModel {

    /**
     * 请求权限数据绑定
     */
    public SingleLiveEvent<Boolean> mRequestPermission = new SingleLiveEvent<>();

    /**
     * 裁剪的bitmap数据绑定
     */
    public SingleLiveEvent<Uri> mCropBitmapUri = new SingleLiveEvent<>();

    /**
     * 获取的用户数据信息
     */
    public SingleLiveEvent<UserCenterInfo> mUserCenterInfo = new SingleLiveEvent<>();

    /**
     * 保存用户信息数据绑定
     */
    public SingleLiveEvent<Boolean> mUserInfoSave = new SingleLiveEvent<>();

    /**
     * Assigned once in the constructor; all three network methods below go through this data
     * source.
     */
    private PersonalDataSource mPersonalDataSource;

    public PersonalViewModel(){
        mPersonalDataSource = new PersonalRepository();
    }

    /**
     * 申请权限
     */
    public void requestPermission(AppCompatActivity activity){
        // RxPermissions emits a single Boolean for both permissions together, true only when each
        // one is granted, so a partial grant still posts false.
        addDisposable(new RxPermissions(activity)
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.CAMERA)
        .subscribe(aBoolean -> mRequestPermission.postValue(aBoolean)));
    }

    /**
     * 获取个人信息数据
     */
    public void getPersonInfo(){
        // The response's result field holds a JSON string that is parsed here, not a typed object.
        addDisposable(mPersonalDataSource.appUserSearch()
        .compose(RxUtils.flowableOnMainThread())
        .subscribe(bean -> {
            // A null bean posts nothing and shows nothing, so observers of mUserCenterInfo get no
            // event at all in that case.
            if(bean != null){
                if(checkStatus(bean)){
                    String result = bean.getResult();
                    if(!StringUtils.isEmpty(result)){
                        UserCenterInfo centerInfo = new Gson().fromJson(result, UserCenterInfo.class);
                        mUserCenterInfo.postValue(centerInfo);
                    }else{
                        // A success status with an empty result still fires the event, but with
                        // call() instead of parsed data, and shows the server message.
                        mUserCenterInfo.call();
                        ToastUtils.showLong(bean.getMessage());
                    }
                }else{
                    // An invalid token triggers logout, but the event is still fired and the
                    // message still shown after it.
                    if(tokenInvalid(bean)){
                        RxBus.get().post(new LogoutEvent());
                    }
                    mUserCenterInfo.call();
                    ToastUtils.showLong(bean.getMessage());
                }
            }
        }, throwable -> {
            // The error path fires the event the same way as the failure paths, so an observer can
            // stop waiting on any outcome except a null bean.
            mUserCenterInfo.call();
            networkError(throwable);
        }));
    }

    /**
     * 保存用户信息
     */
    public void appUserEdit(UserEditVO editVO){
        addDisposable(mPersonalDataSource.appUserEdit(editVO)
        .compose(RxUtils.flowableOnMainThread())
        .subscribe(bean -> {
            if(bean != null){
                if(checkStatus(bean)){
                    String result = bean.getResult();
                    if(!StringUtils.isEmpty(result)){
                        // The saved user is returned as a JSON string, and its fields are copied
                        // into SPUtils preferences below.
                        UserInfoBean userInfo = new Gson().fromJson(result, UserInfoBean.class);

                        String id = userInfo.getId();
                        // Empty strings are skipped throughout, so a blank value in the response
                        // leaves the previously stored preference in place.
                        if(!StringUtils.isEmpty(id)){
                            SPUtils.getInstance().put("userId", id);
                        }

                        int identity = userInfo.getIdentity();
                        // Identity and status are ints and are always written, unlike the string
                        // fields; note that the key used here is "identify".
                        SPUtils.getInstance().put("identify", identity);

                        // payAuthority is stored only for the STUDENT identity; for any other
                        // identity, the old stored value is left unchanged.
                        if(identity == Constants.Identify.STUDENT){
                            String payAuthority = userInfo.getPayAuthority();
                            if(!StringUtils.isEmpty(payAuthority)){
                                SPUtils.getInstance().put("payAuthority", payAuthority);
                            }
                        }

                        String nickName = userInfo.getNickname();
                        if(!StringUtils.isEmpty(nickName)){
                            SPUtils.getInstance().put("nickName", nickName);
                        }

                        String userVip = userInfo.getVip();
                        if(!StringUtils.isEmpty(userVip)){
                            SPUtils.getInstance().put("userVip", userVip);
                        }

                        String userPhone = userInfo.getPhone();
                        if(!StringUtils.isEmpty(userPhone)){
                            SPUtils.getInstance().put("userPhone", userPhone);
                        }

                        int userStatus = userInfo.getStatus();
                        SPUtils.getInstance().put("userStatus", userStatus);

                        String userHeader = userInfo.getHeadPortrait();
                        if(!StringUtils.isEmpty(userHeader)){
                            SPUtils.getInstance().put("userHeader", userHeader);
                        }

                        String userName = userInfo.getName();
                        if(!StringUtils.isEmpty(userName)){
                            SPUtils.getInstance().put("userName", userName);
                        }

                        String userAddress = userInfo.getAddress();
                        if(!StringUtils.isEmpty(userAddress)){
                            SPUtils.getInstance().put("userAddress", userAddress);
                        }
                    }
                    // The success toast and mUserInfoSave fire even when the result was empty and
                    // nothing was stored.
                    ToastUtils.showLong("保存成功");
                    mUserInfoSave.call();
                }else{
                    // A failed status shows the server's message; mUserInfoSave is not fired.
                    if(tokenInvalid(bean)){
                        RxBus.get().post(new LogoutEvent());
                    }
                    ToastUtils.showLong(bean.getMessage());
                }
            }
        }, throwable -> networkError(throwable)));
    }

    /**
     * 头像上传
     * @param path 头像地址
     * @param editVO 头像属性
     */
    public void upload(String path, UserEditVO editVO){
        // The upload is keyed by the local file path; the server's reply carries the new avatar
        // address in its message field.
        addDisposable(mPersonalDataSource.upload(path)
        .compose(RxUtils.flowableOnMainThread())
        .subscribe(bean -> {
            if(bean != null){
                if(checkStatus(bean)){
                    // This only sets the head portrait on the caller's editVO and posts no event;
                    // nothing is saved until appUserEdit is called with that object.
                    editVO.setHeadPortrait(bean.getMessage());
                }else{
                    if(tokenInvalid(bean)){
                        RxBus.get().post(new LogoutEvent());
                    }
                    ToastUtils.showLong(bean.getMessage());
                }
            }
        }, throwable -> networkError(throwable)));
    }


    public void handleCropResult(Intent data, FragmentActivity activity) {
        // The temp camera photo is deleted before the output is checked, so it is removed even
        // when the crop produced no Uri.
        deleteTempPhotoFile(activity);
        // A null output shows a toast and posts nothing on mCropBitmapUri.
        final Uri resultUri = UCrop.getOutput(data);
        if(resultUri == null){
            ToastUtils.showLong("无法剪切选择图片");
            return;
        }
        mCropBitmapUri.postValue(resultUri);
    }

    /**
     * 处理裁剪错误
     * @param data intent
     * @param activity activity
     */
    public void handleCropError(Intent data,final FragmentActivity activity) {
        deleteTempPhotoFile(activity);
        // If no Throwable comes back in the intent, the default text is kept; otherwise the
        // error's own message is shown.
        final Throwable error = UCrop.getError(data);
        String errorMsg = "无法剪切选择图片";
        if (error != null) {
            errorMsg = error.getMessage();
        }
        ToastUtils.showLong(errorMsg);
    }

    /**
     * 删除拍照的临时文件
     * @param context activity
     */
    private void deleteTempPhotoFile(FragmentActivity context) {
        // This is the same directory and file name that QuestionActivity gives the camera as its
        // output target.
        File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpeg");
        if (tempFile.exists() && tempFile.isFile()) {
            // A failed delete is only logged; the file is then left for the next crop result or
            // error.
            KLog.e(tempFile.delete() ? "临时图片删除成功" : "临时图片删除失败");
        }
    }

    /**
     * 用于裁剪头像
     * @param uri uri
     * @param activity activity
     */
    public void startCropActivity(Uri uri, FragmentActivity activity) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity,R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(activity,R.color.white));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Quality 100 keeps JPEG loss to a minimum; the size is already capped at 512×512 below.
        options.setCompressionQuality(100);
        // The circular dimmed layer only shades the preview outside a circle; the saved image is
        // still the square set by withAspectRatio(1, 1).
        options.setCircleDimmedLayer(true);
        options.setImageToCropBoundsAnimDuration(200);
        // The output always goes to the same cache file, so each crop overwrites the last one. The
        // result comes back to the activity's onActivityResult.
        UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "cropImage.jpeg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withOptions(options)
                .start(activity);
    }
}
