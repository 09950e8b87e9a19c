/*
 * Lets a teacher pick two images, a teacher certificate and an ID card, by camera or gallery,
 * upload each one, and then submit both for certification. Tapping an image slot stores the slot
 * in mUploadImageType and opens the picker. onActivityResult resolves a file path and passes it
 * with that slot to TeacherAuthViewModel.upload. The view model posts the uploaded URL to one
 * LiveData per slot, and the observers here draw it with Glide. The upload button reads both
 * values back and calls teacherCert, and one shared loading popup is shown before each request and
 * dismissed by the observer that fires next.
 */
package com.mibevo.answer.feature.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityTeacherAuthBinding;
import com.mibevo.answer.utils.UriUtils;
import com.mibevo.answer.widget.CenterCropRoundCornerTransform;
import com.mibevo.answer.widget.ProtocolPopupView;

import java.io.File;

public class TeacherAuthActivity extends BaseActivity<ActivityTeacherAuthBinding> implements View.OnClickListener {

    private BasePopupView mLoadingPopupView;

    private TeacherAuthViewModel mViewModel;

    private int mUploadImageType;//1-教师资格证，2-身份证

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mBinding.tvPrivacyAgreement.setOnClickListener(this);
        mBinding.ivJszgz.setOnClickListener(this);
        mBinding.ivJssfz.setOnClickListener(this);
        mBinding.btnUpload.setOnClickListener(this);

        // Touch-outside dismissal is off, so the popup stays until an observer dismisses it after
        // a response.
        mLoadingPopupView = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("加载中...");
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, TeacherAuthViewModel.class);
        // Bound to the layout so data binding expressions can read the view model.
        mBinding.setViewModel(mViewModel);

        mViewModel.mTeacherZGZData.observe(this, path -> {
            // Each observer dismisses the loading popup first, because the view model also fires
            // these events on failure, with no path.
            if (null != mLoadingPopupView && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }

            // A null path means the upload failed, and the slot keeps its placeholder image.
            if (null != path) {
                showImage(path, 1);
            }
        });

        mViewModel.mTeacherSFZData.observe(this, path -> {
            if (null != mLoadingPopupView && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }

            if (null != path) {
                showImage(path, 2);
            }
        });

        mViewModel.mCertResultData.observe(this, result -> {
            if (null != mLoadingPopupView && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }

            // The null from a failure signal is excluded; only true closes the screen with
            // RESULT_OK for the caller.
            if (null != result && result) {
                ToastUtils.showLong("上传成功");
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    /**
     * type 1 selects the certificate view and placeholder, and any other value selects the ID-card
     * ones; corners are rounded by 5 dp converted to pixels.
     */
    private void showImage(String path, int type) {
        Glide.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DisplayUtils.dp2px(this, 5f)))
                        .placeholder(type == 1 ? R.mipmap.pic_js_zgz : R.mipmap.pic_js_sfz)
                        .error(type == 1 ? R.mipmap.pic_js_zgz : R.mipmap.pic_js_sfz))
                .into(type == 1 ? mBinding.ivJszgz : mBinding.ivJssfz);
    }

    /**
     * Request codes checked in onActivityResult to tell a camera shot from a gallery pick.
     */
    public static final int CAMERA_REQUEST_CODE = 0x10;

    public static final int GALLERY_REQUEST_CODE = 0x11;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_privacy_agreement) {
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new ProtocolPopupView(this))
                    .show();
        } else if (v.getId() == R.id.iv_jszgz) {
            mUploadImageType = 1;
            //上传图片
            chooseImage();
        } else if (v.getId() == R.id.iv_jssfz) {
            //上传图片
            mUploadImageType = 2;
            chooseImage();
        } else if (v.getId() == R.id.btn_upload) {

            // Reads the last uploaded URLs directly from the LiveData; both must be non-empty
            // before anything is submitted.
            final String zgzPath = mViewModel.mTeacherZGZData.getValue();

            final String sfzPath = mViewModel.mTeacherSFZData.getValue();

            if (StringUtils.isEmpty(zgzPath)) {
                ToastUtils.showLong("请上传教师资格证");
                return;
            }

            if (StringUtils.isEmpty(sfzPath)) {
                ToastUtils.showLong("请上传身份证");
                return;
            }

            // The popup is shown only if it is not already showing, so a repeated tap does not
            // show it twice.
            if (null != mLoadingPopupView && !mLoadingPopupView.isShow()) {
                mLoadingPopupView.show();
            }

            // The certificate URL goes first and the ID-card URL second, matching teacherCert's
            // parameter order.
            mViewModel.teacherCert(zgzPath, sfzPath);
        }
    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        // Position 0 is the camera entry and position 1 the gallery entry, in the order of the
        // string array.
        new XPopup.Builder(this).asBottomList(getString(R.string.select_option),
                new String[]{getString(R.string.camera), getString(R.string.capture)},
                (position, text) -> {
                    if (position == 0) {//拍照
                        // The camera writes to this fixed file and overwrites any earlier shot;
                        // onActivityResult rebuilds the same path because the returned Intent is
                        // not read for camera results.
                        File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpeg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TeacherAuthActivity.this, getPackageName() + ".fileProvider", tempFile));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        }
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    } else if (position == 1) {//相册
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // Limits the picker to images in external media storage.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, GALLERY_REQUEST_CODE);
                    }
                })
                .show();
    }

    /**
     * The slot is kept across a recreation while the camera or gallery is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("upload_image_type", mUploadImageType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and 0 matches neither slot.
        mUploadImageType = savedInstanceState.getInt("upload_image_type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and is ignored, so no popup is shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpeg");
                if (null != mLoadingPopupView && !mLoadingPopupView.isShow()) {
                    mLoadingPopupView.show();
                }
                mViewModel.upload(tempFile.getPath(), mUploadImageType);
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                if (data != null) {
                    if (null != mLoadingPopupView && !mLoadingPopupView.isShow()) {
                        mLoadingPopupView.show();
                    }
                    Uri uri = data.getData();
                    // The gallery returns a content URI, which is converted to a file path here
                    // because upload takes a path.
                    String path = UriUtils.getRealPathFromUri(TeacherAuthActivity.this, uri);
                    mViewModel.upload(path, mUploadImageType);
                }
            }
        }

    }


}
