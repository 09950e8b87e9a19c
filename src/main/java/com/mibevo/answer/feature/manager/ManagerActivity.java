/*
 * Edits an existing child profile or creates a new one, depending on whether a ChildInfoBean
 * arrives in the "child_info_bean" extra. Changes to avatar, grade and location are collected into
 * mBindChildVO as they happen, and name, phone and pay permission are copied in when Save is
 * pressed. Save then calls bindChild for a new child or changeChild with the existing user id.
 * Avatar images come from the camera or gallery, pass through a crop step in ManagerViewModel and
 * are uploaded from the cropped file. When the ViewModel reports the saved child, its grade and
 * identity are stored in SPUtils and the activity finishes with RESULT_OK.
 */
package com.mibevo.answer.feature.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.ucrop.UCrop;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityManagerBinding;
import com.mibevo.answer.feature.grade.GradeActivity;
import com.mibevo.answer.inter.CityPickerListener;
import com.mibevo.answer.inter.OnTextWatcher;
import com.mibevo.answer.model.request.BindChildVO;
import com.mibevo.answer.model.response.ChildInfoBean;
import com.mibevo.answer.model.response.GradeBean;
import com.mibevo.answer.widget.BindPhonePopupView;
import com.mibevo.answer.widget.CityPickerPopupView;

import java.io.File;

public class ManagerActivity extends BaseActivity<ActivityManagerBinding> implements View.OnClickListener {

    private ManagerViewModel mViewModel;
    /**
     * Request body built up over the screen's lifetime; initData sets its parent id from the
     * stored "userId".
     */
    private BindChildVO mBindChildVO = new BindChildVO();

    /**
     * These request codes share one switch with UCrop.RESULT_ERROR and UCrop.REQUEST_CROP in
     * onActivityResult, so any new code must differ from both of those constants or it will reach
     * the wrong case.
     */
    public static final int CAMERA_REQUEST_CODE = 16;
    public static final int GALLERY_REQUEST_CODE = 17;

    private static final int GRADE_REQUEST_CODE = 18;

    /**
     * Null means create mode: the delete button is hidden and Save calls bindChild. Otherwise the
     * screen edits this child, and Save and Delete use its user id.
     */
    private ChildInfoBean mChildInfoBean;

    @Override
    protected void initParam() {
        super.initParam();

        Intent intent = getIntent();
        if (intent != null) {
            // The hasExtra guard leaves a missing extra as null, which selects create mode.
            mChildInfoBean = intent.hasExtra("child_info_bean") ? intent.getParcelableExtra("child_info_bean") : null;
        }
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        mViewModel = createViewModel(this, ManagerViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Whenever the ViewModel signals for permissions again, the request is rerun with this
        // activity as the host.
        mViewModel.mRequestPermission.observe(this, aBoolean -> mViewModel.requestPermission(ManagerActivity.this));

        // Receives the cropped avatar and shows it circular at once. If the URI has a path, the
        // file at that path is uploaded together with mBindChildVO and Save is enabled.
        mViewModel.mCropBitmapUri.observe(this, uri -> {

            String path = uri.getPath();

            // Memory and disk caches are skipped so a new crop written to the same URI is not
            // shown from an earlier cached image.
            Glide.with(ManagerActivity.this).load(uri).apply(RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.icon_user_header)
                    .error(R.mipmap.icon_user_header)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(mBinding.userHeader);

            if (!StringUtils.isEmpty(path)) {
                mViewModel.upload(path, mBindChildVO);
                enableSave();
            }

        });

        // Runs after a bind or change succeeds. Each stored field falls back to an empty string so
        // no null is written, and the result is RESULT_OK even when no bean is delivered.
        mViewModel.mChildInfoChange.observe(this, childInfoBean -> {
            if (childInfoBean != null) {
                SPUtils.getInstance().put("userGradeId", StringUtils.isEmpty(childInfoBean.getGradeId()) ? "" : childInfoBean.getGradeId());
                SPUtils.getInstance().put("userGrade", StringUtils.isEmpty(childInfoBean.getGradeName()) ? "" : childInfoBean.getGradeName());
                SPUtils.getInstance().put("userChildId", StringUtils.isEmpty(childInfoBean.getUserId()) ? "" : childInfoBean.getUserId());
                SPUtils.getInstance().put("userChild", StringUtils.isEmpty(childInfoBean.getUserName()) ? "" : childInfoBean.getUserName());
            }
            setResult(RESULT_OK);
            finish();
        });

    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.back.setOnClickListener(ManagerActivity.this);

        mBinding.userHeader.setOnClickListener(ManagerActivity.this);

        mBinding.userName.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                enableSave();
            }
        });

        mBinding.selectGrade.setOnClickListener(ManagerActivity.this);

        mBinding.mobileNum.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                enableSave();
            }
        });

        mBinding.bindMobile.setOnClickListener(ManagerActivity.this);

        mBinding.selectLocation.setOnClickListener(ManagerActivity.this);

        // Toggling pay permission enables Save directly, the same effect enableSave has.
        mBinding.paymentPermission.setOnCheckedChangeListener((compoundButton, b) -> mBinding.save.setEnabled(true));

        mBinding.save.setOnClickListener(ManagerActivity.this);

        // Deleting applies only to an existing child, so the button is hidden in create mode.
        mBinding.deleteAccount.setVisibility(mChildInfoBean != null ? View.VISIBLE : View.GONE);

        mBinding.deleteAccount.setOnClickListener(ManagerActivity.this);

    }

    @Override
    protected void initData() {
        super.initData();

        // Asks for the ViewModel's permissions as soon as data loading starts.
        mViewModel.requestPermission(this);

        mBindChildVO.setParentId(SPUtils.getInstance().getString("userId"));

        // Edit mode fills the form from the passed child; missing text fields become empty
        // strings.
        if (mChildInfoBean != null) {

            Glide.with(this).load(mChildInfoBean.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_user_header)
                            .error(R.mipmap.icon_user_header))
                    .into(mBinding.userHeader);

            mBinding.userName.setText(StringUtils.isEmpty(mChildInfoBean.getName()) ? "" : mChildInfoBean.getName());
            mBinding.grade.setText(StringUtils.isEmpty(mChildInfoBean.getGradeName()) ? "" : mChildInfoBean.getGradeName());

            mBinding.mobileNum.setText(StringUtils.isEmpty(mChildInfoBean.getPhone()) ? "" : mChildInfoBean.getPhone());

            mBinding.location.setText(StringUtils.isEmpty(mChildInfoBean.getAddress()) ? "" : mChildInfoBean.getAddress());

            // Only the exact string "1" checks the box, which matches the "1" or "0" that Save
            // writes.
            mBinding.paymentPermission.setChecked("1".equals(mChildInfoBean.getPayAuthority()));

            // Must come after the setText and setChecked calls above, because their text watchers
            // and check listener enable Save. Disabling last keeps Save off until the user changes
            // something.
            mBinding.save.setEnabled(false);

        }

    }

    /**
     * Shared by every edit path; it only ever turns Save on, never off.
     */
    private void enableSave() {
        if (!mBinding.save.isEnabled()) {
            mBinding.save.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                finish();

                break;

            case R.id.user_header:

                mBinding.userName.clearFocus();

                // Bottom sheet with two options: position 0 takes a photo and position 1 picks one
                // from the gallery.
                new XPopup.Builder(ManagerActivity.this)
                        .asBottomList(getString(R.string.select_option),
                                new String[]{getString(R.string.camera), getString(R.string.capture)},
                                (position, text) -> {
                                    switch (position) {
                                        case 0:

                                            // The camera writes to the same photo.jpeg in the
                                            // app's external pictures directory each time.
                                            // onActivityResult rebuilds this path because the
                                            // camera returns no image data when EXTRA_OUTPUT is
                                            // set.
                                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                                            File targetFile = new File(dir, "photo.jpeg");

                                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                                Uri contentUri = FileProvider.getUriForFile(ManagerActivity.this, getPackageName() + ".fileProvider", targetFile);

                                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                            } else {
                                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(targetFile));
                                            }

                                            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);

                                            break;
                                        case 1:

                                            // ACTION_PICK over external image content; the chosen
                                            // image's URI comes back in data.getData().
                                            Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                                            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                            startActivityForResult(albumIntent, GALLERY_REQUEST_CODE);

                                            break;
                                        default:
                                            break;
                                    }
                                }).show();

                break;

            case R.id.select_grade:

                mBinding.userName.clearFocus();

                startActivityForResult(new Intent(ManagerActivity.this, GradeActivity.class), GRADE_REQUEST_CODE);
                break;

            case R.id.bind_mobile:

                mBinding.userName.clearFocus();

                String phoneNum = mBinding.mobileNum.getText().toString();
                // The bind-phone popup opens only while the phone field is empty. It receives the
                // phone field itself and cannot be dismissed by touching outside it.
                if (StringUtils.isEmpty(phoneNum)) {
                    new XPopup.Builder(ManagerActivity.this).dismissOnTouchOutside(false)
                            .moveUpToKeyboard(true).autoFocusEditText(false)
                            .asCustom(new BindPhonePopupView(ManagerActivity.this, mBinding.mobileNum)).show();
                }

                break;

            case R.id.select_location:

                mBinding.userName.clearFocus();

                CityPickerPopupView view = new CityPickerPopupView(ManagerActivity.this);
                view.setCityPickerListener(new CityPickerListener() {
                    @Override
                    public void onCityChange(String provinceShort, String cityShort, String districtShort) {

                    }

                    @Override
                    public void onCityConfirm(String provinceShort, String cityShort, String districtShort, View cityPickerView) {

                        // Joins the three short names with no separator, so "A", "B", "C" gives
                        // "ABC", and stores the result both in the request and on screen.
                        String address = String.format("%s%s%s", provinceShort, cityShort, districtShort);
                        mBindChildVO.setAddress(address);
                        mBinding.location.setText(address);

                        enableSave();
                    }
                });

                new XPopup.Builder(ManagerActivity.this).asCustom(view).show();

                break;

            case R.id.save:

                mBinding.userName.clearFocus();

                Editable text = mBinding.userName.getText();
                // A null Editable ends the save without any message.
                if (text == null) {
                    return;
                }

                String username = text.toString();
                // An empty name is not written, so mBindChildVO keeps whatever name it already
                // held.
                if (!StringUtils.isEmpty(username)) {
                    mBindChildVO.setName(username);
                }

                String mobileNum = mBinding.mobileNum.getText().toString();
                // Phone is required: an empty field shows a long toast asking for it and stops the
                // save.
                if (StringUtils.isEmpty(mobileNum)) {
                    ToastUtils.showLong("请填写手机号");
                    return;
                }
                mBindChildVO.setPhone(mobileNum);

                mBindChildVO.setPayAuthority(mBinding.paymentPermission.isChecked() ? "1" : "0");

                // Create or edit mode decides which call is made; in edit mode the child's user id
                // selects the record to change.
                if (mChildInfoBean == null) {
                    mViewModel.bindChild(mBindChildVO);
                } else {
                    mViewModel.changeChild(mChildInfoBean.getUserId(), mBindChildVO);
                }

                break;

            case R.id.delete_account:

                // Delete needs an existing child; in create mode the button is hidden as well.
                if (mChildInfoBean != null) {
                    mViewModel.deleteChild(mChildInfoBean.getUserId());
                }

                break;

            default:
                break;

        }

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_manager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; a crop error comes back as result code 96 for the crop
        // request and goes to its own case.
        if (resultCode == RESULT_OK || resultCode == UCrop.RESULT_ERROR) {

            // Error results are keyed by result code and everything else by request code. For
            // example, RESULT_OK with GALLERY_REQUEST_CODE reaches the gallery case, while a
            // failed crop arrives with RESULT_ERROR and goes to handleCropError whatever its
            // request code.
            switch (resultCode == UCrop.RESULT_ERROR ? resultCode : requestCode) {

                case GRADE_REQUEST_CODE:

                    // A grade picked in GradeActivity comes back as the "grade_bean" parcelable.
                    // Its id goes into the request and its name onto the screen.
                    if (data != null) {
                        GradeBean gradeBean = data.getParcelableExtra("grade_bean");
                        if (gradeBean != null) {
                            mBindChildVO.setGradeId(gradeBean.getId());
                            mBinding.grade.setText(gradeBean.getName());
                            enableSave();
                        }
                    }

                    break;

                case CAMERA_REQUEST_CODE:

                    // This is the same file the camera intent was told to write, read back here
                    // because the photo is not in data.
                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                    File targetFile = new File(dir, "photo.jpeg");

                    mViewModel.startCropActivity(Uri.fromFile(targetFile), this);

                    break;

                case GALLERY_REQUEST_CODE:

                    // A gallery result without data is ignored; otherwise the picked URI is sent
                    // on for cropping.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        mViewModel.startCropActivity(imageUri, this);
                    }

                    break;

                // crop request code
                case UCrop.REQUEST_CROP:

                    // A successful crop result is handed to the ViewModel together with this
                    // activity.
                    mViewModel.handleCropResult(data, ManagerActivity.this);

                    break;

                // crop error result code
                case UCrop.RESULT_ERROR:

                    mViewModel.handleCropError(data, ManagerActivity.this);

                    break;

                default:

                    break;
            }

        }

    }

}
