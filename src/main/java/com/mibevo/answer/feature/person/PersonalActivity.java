/*
 * Shows and edits the signed-in user's profile: avatar, name, phone, address, and either a grade
 * (students) or teaching grades, subjects and teacher verification (teachers). The activity loads
 * the profile through PersonalViewModel while a loading popup is shown, then copies the returned
 * values into both the views and a shared UserEditVO. Pickers, the camera, the gallery, the crop
 * result and the city popup all write into that same UserEditVO and enable the save button. Saving
 * sends the whole object through the view model, and on success the activity returns RESULT_OK and
 * finishes.
 */
package com.mibevo.answer.feature.person;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.ucrop.UCrop;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityPersonalBinding;
import com.mibevo.answer.feature.auth.TeacherAuthActivity;
import com.mibevo.answer.feature.grade.GradeActivity;
import com.mibevo.answer.feature.subject.GradeSubjectActivity;
import com.mibevo.answer.inter.CityPickerListener;
import com.mibevo.answer.inter.OnTextWatcher;
import com.mibevo.answer.model.SelectGradeSubject;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.request.UserEditVO;
import com.mibevo.answer.model.response.GradeBean;
import com.mibevo.answer.widget.CityPickerPopupView;
import com.mibevo.answer.common.Constants;

import java.io.File;
import java.util.List;

/**
 * The screen's layout and click handling depend on the "identify" value in SPUtils, which both
 * changeIdentity and the profile observer read.
 */
public class PersonalActivity extends BaseActivity<ActivityPersonalBinding> implements View.OnClickListener {
    /**
     * 拍照提交编码
     */
    public static final int CAMERA_REQUEST_CODE = 16;

    /**
     * 相册提交编码
     */
    public static final int GALLERY_REQUEST_CODE = 17;

    /**
     * 选择年级提交编码
     */
    private static final int GRADE_REQUEST_CODE = 18;

    /**
     * 选择科目提交编码
     */
    private static final int SUBJECT_REQUEST_CODE = 19;

    /**
     * 教师认证提交编码
     */
    private static final int AUTH_REQUEST_CODE = 20;

    private PersonalViewModel mViewModel;

    /**
     * The single edit request shared by every callback. It is filled from the loaded profile,
     * changed by each picker, and sent as a whole on save, so any field the user did not touch
     * keeps its loaded value.
     */
    private UserEditVO mUserEditVO = new UserEditVO();

    /**
     * Created lazily by getPersonInfo and reused afterwards; the profile observer dismisses it.
     */
    private LoadingPopupView mLoadingPopupView;

    @Override
    protected void initObservable() {
        super.initObservable();
        // The view model must exist before it is bound and before any of the observers below are
        // attached.
        mViewModel = createViewModel(this, PersonalViewModel.class);
        mBinding.setViewModel(mViewModel);

        mViewModel.mRequestPermission.observe(this, (unused) -> {
            mViewModel.requestPermission(this);
        });

        // The loading popup is dismissed before the null check, so it also closes when the profile
        // comes back null.
        mViewModel.mUserCenterInfo.observe(this, userCenterInfo -> {
            if (null != mLoadingPopupView && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }
            if (null == userCenterInfo) return;

            mUserEditVO.setHeadPortrait(userCenterInfo.getHeadPortrait());
            // Memory and disk caching are turned off, so the avatar URL is fetched again on every
            // load instead of being served from a cached copy.
            Glide.with(this)
                    .load(userCenterInfo.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_user_header)
                            .error(R.mipmap.icon_user_header)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(mBinding.userHeader);
            // Each text field is normalised to an empty string before it is put into both the view
            // and the edit request.
            String userName = StringUtils.isEmpty(userCenterInfo.getName()) ? "" : userCenterInfo.getName();
            // Setting this text fires the name field's text watcher, which enables save; the
            // disable call at the end of this observer undoes that.
            mBinding.userName.setText(userName);
            mUserEditVO.setName(userName);

            String mobile = StringUtils.isEmpty(userCenterInfo.getPhone()) ? "" : userCenterInfo.getPhone();
            mBinding.mobileNum.setText(mobile);
            mUserEditVO.setPhone(mobile);

            String address = StringUtils.isEmpty(userCenterInfo.getAddress()) ? "" : userCenterInfo.getAddress();
            mBinding.location.setText(address);
            mUserEditVO.setAddress(address);

            // Guardians have no case here, so only the shared fields above are filled for them.
            int identify = SPUtils.getInstance().getInt("identify");
            switch (identify) {
                case Constants.Identify.STUDENT:
                    /*年级*/
                    String gradeName;
                    List<String> gradeNames = userCenterInfo.getGradeName();

                    // A student holds a single grade, so only element 0 of the name and id lists
                    // is used; for example, ids ["3","5"] give gradeId "3".
                    boolean gradeNameNoEmpty = null != gradeNames && !gradeNames.isEmpty();

                    gradeName = gradeNameNoEmpty ? gradeNames.get(0) : "";
                    gradeName = StringUtils.isEmpty(gradeName) ? "" : gradeName;
                    mBinding.grade.setText(gradeName);

                    String gradeId;
                    List<String> userGradeId = userCenterInfo.getGradeId();

                    boolean userGradeIdNoEmpty = null != userGradeId && !userGradeId.isEmpty();

                    gradeId = userGradeIdNoEmpty ? userGradeId.get(0) : "";
                    gradeId = StringUtils.isEmpty(gradeId) ? "" : gradeId;
                    mUserEditVO.setGradeId(gradeId);
                    break;
                case Constants.Identify.TEACHER:
                    int teacherStatus = userCenterInfo.getTeacherStatus();
                    // The status is kept as the view's tag so that onClick can decide whether to
                    // open verification. Statuses other than 0 and 1 leave the label text
                    // unchanged.
                    mBinding.authLayout.setTag(teacherStatus);
                    switch (teacherStatus) {
                        case 0:
                            mBinding.authStatus.setText("");
                            break;
                        case 1:
                            mBinding.authStatus.setText(getString(R.string.authed));
                            break;
                    }
                    List<String> teachingGrades = userCenterInfo.getGradeName();
                    // Teachers can have several grades and subjects, so the lists are
                    // comma-joined; for example, ["Grade 7","Grade 8"] becomes "Grade 7,Grade 8".
                    String join = (null == teachingGrades || teachingGrades.isEmpty()) ? "" : TextUtils.join(",", teachingGrades);
                    mBinding.teachingGrade.setText(join);

                    List<String> gradeIdList = userCenterInfo.getGradeId();
                    String gradeIdJoin = (null == gradeIdList || gradeIdList.isEmpty()) ? "" : TextUtils.join(",", gradeIdList);
                    mUserEditVO.setGradeId(gradeIdJoin);

                    List<String> goodSubjects = userCenterInfo.getSubjectName();
                    join = (null == goodSubjects || goodSubjects.isEmpty()) ? "" : TextUtils.join(",", goodSubjects);
                    mBinding.goodSubjects.setText(join);

                    List<String> subjectIdList = userCenterInfo.getSubjectId();
                    String subjectIdJoin = (null == subjectIdList || subjectIdList.isEmpty()) ? "" : TextUtils.join(",", subjectIdList);
                    mUserEditVO.setSubjectId(subjectIdJoin);
                    break;
            }
            // This runs last so that a freshly loaded profile starts with save disabled until the
            // user changes something.
            mBinding.save.setEnabled(false);
        });

        // The cropped image is shown in every case, but it is uploaded and save is enabled only
        // when the Uri has a non-empty path.
        mViewModel.mCropBitmapUri.observe(this, path -> {
            String url = path.getPath();
            Glide.with(this)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_user_header)
                            .error(R.mipmap.icon_user_header)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(mBinding.userHeader);

            if (!StringUtils.isEmpty(url)) {
                // The upload receives the same edit request, so its result can be written into the
                // object that save will send.
                mViewModel.upload(url, mUserEditVO);
                enableSave();
            }
        });

        // Only students have their grade id and grade label cached in preferences, where other
        // screens can read them; both are read from the current edit state and view text.
        mViewModel.mUserInfoSave.observe(this, (unused) -> {
            int identify = SPUtils.getInstance().getInt("identify");
            if (identify == Constants.Identify.STUDENT) {
                SPUtils.getInstance().put("userGradeId", mUserEditVO.getGradeId());
                SPUtils.getInstance().put("userGrade", mBinding.grade.getText().toString());
            }
            setResult(RESULT_OK);
            this.finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        RxBus.get().register(this);
        mBinding.back.setOnClickListener(this);
        changeIdentity();
        mBinding.save.setOnClickListener(this);
        mBinding.logoutAccount.setOnClickListener(this);
    }

    private void enableSave() {
        if (!mBinding.save.isEnabled()) {
            mBinding.save.setEnabled(true);
        }
    }

    /**
     * The avatar, name and location handlers apply to every identity. Identity-specific rows are
     * then shown or hidden, and only visible rows get a click listener. An unknown identity leaves
     * those rows as the layout defines them.
     */
    private void changeIdentity() {
        mBinding.userHeader.setOnClickListener(this);
        mBinding.userName.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                enableSave();
            }
        });
        mBinding.selectLocation.setOnClickListener(this);

        int identify = SPUtils.getInstance().getInt("identify");
        switch (identify) {
            case Constants.Identify.STUDENT:
                student();
                break;
            case Constants.Identify.TEACHER:
                teacher();
                break;
            case Constants.Identify.GUARDIAN:
                guardian();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The user id from preferences is stored as the parent id before the first request, so
        // every later save carries it.
        mUserEditVO.setParentId(SPUtils.getInstance().getString("userId"));
        getPersonInfo();
    }

    private void getPersonInfo() {
        // The popup is built once and reused, and it is shown only if not already visible, so
        // repeated calls do not stack popups.
        if (null == mLoadingPopupView) {
            mLoadingPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...");
        }
        if (!mLoadingPopupView.isShow()) {
            mLoadingPopupView.show();
        }
        mViewModel.getPersonInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.user_header:
                // Focus is cleared before leaving the name field, so the keyboard does not stay
                // over the popup or the next screen.
                mBinding.userName.clearFocus();
                new XPopup.Builder(this)
                        .asBottomList(getString(R.string.select_option), new String[]{getString(R.string.camera), getString(R.string.capture)}, (position, text) -> {
                            switch (position) {
                                case 0:
                                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    // The camera writes to a fixed file; onActivityResult rebuilds
                                    // the same path to find the photo, so both places must use the
                                    // same directory and name.
                                    File outFile = new File(dir, "photo.jpeg");
                                    Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // From API 24, a FileProvider content Uri with authority
                                    // package name plus ".fileProvider" is passed, and the
                                    // write-permission flag lets the camera app write to it. Older
                                    // versions get a plain file Uri.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        photoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", outFile));
                                    } else {
                                        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                                    }
                                    startActivityForResult(photoIntent, CAMERA_REQUEST_CODE);
                                    break;
                                case 1:
                                    // The chosen image's Uri comes back through data.getData(),
                                    // which the gallery case in onActivityResult reads.
                                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
                                    break;
                            }
                        }).show();
                break;
            // Both teacher rows open the same combined grade-and-subject picker under one request
            // code.
            case R.id.select_teaching_grade:
            case R.id.select_good_subjects:
                mBinding.userName.clearFocus();
                startActivityForResult(new Intent(this, GradeSubjectActivity.class), SUBJECT_REQUEST_CODE);
                break;
            case R.id.save:
                // The name is read from the field only at save time, not kept up to date on each
                // keystroke. A null Editable aborts the save.
                Editable text = mBinding.userName.getText();
                if (null == text) return;
                String userName = text.toString();
                userName = StringUtils.isEmpty(userName) ? "" : userName;
                mUserEditVO.setName(userName);
                mViewModel.appUserEdit(mUserEditVO);
                break;
            case R.id.select_grade:
                mBinding.userName.clearFocus();
                startActivityForResult(new Intent(this, GradeActivity.class), GRADE_REQUEST_CODE);
                break;
            case R.id.select_location:
                mBinding.userName.clearFocus();
                CityPickerPopupView cityPickerPopupView = new CityPickerPopupView(this);
                cityPickerPopupView.setCityPickerListener(new CityPickerListener() {
                    @Override
                    public void onCityConfirm(String provinceName, String cityName, String areaName, View v) {
                        // The three parts are joined with no separator; for example, "Guangdong",
                        // "Shenzhen" and "Nanshan" become "GuangdongShenzhenNanshan".
                        String address = String.format("%s%s%s", provinceName, cityName, areaName);
                        mBinding.location.setText(address);
                        mUserEditVO.setAddress(address);
                        enableSave();
                    }

                    @Override
                    public void onCityChange(String provinceName, String cityName, String areaName) {
                    }

                });
                new XPopup.Builder(this).asCustom(cityPickerPopupView).show();
                break;
            case R.id.logout_account:
                ConfirmPopupView confirmPopupView = new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "您确定退出吗？", "取消", "确定", () -> {
                            // All preferences are cleared before LogoutEvent is posted to bus
                            // subscribers. This handler does not finish the activity itself.
                            SPUtils.getInstance().clear();
                            RxBus.get().post(new LogoutEvent());
                        }, null, false, R.layout.layout_confirm_popup);
                confirmPopupView.show();
                break;
            case R.id.auth_layout:
                // The tag is null until the profile has loaded, so taps before then do nothing.
                // Only a status other than 1 opens teacher verification.
                Object tag = v.getTag();
                if (null == tag) {
                    return;
                }
                int auth = (int) tag;
                if (auth != 1) {
                    startActivityForResult(new Intent(this, TeacherAuthActivity.class), AUTH_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * Guardians see only the shared fields: teaching grade, subjects, grade and verification rows
     * are all hidden.
     */
    private void guardian() {
        mBinding.selectTeachingGrade.setVisibility(View.GONE);
        mBinding.selectGoodSubjects.setVisibility(View.GONE);
        mBinding.selectGrade.setVisibility(View.GONE);
        mBinding.authLayout.setVisibility(View.GONE);
    }

    /**
     * Students see the grade row, and only that row gets a click listener here.
     */
    private void student() {
        mBinding.selectTeachingGrade.setVisibility(View.GONE);
        mBinding.selectGoodSubjects.setVisibility(View.GONE);
        mBinding.selectGrade.setVisibility(View.VISIBLE);
        mBinding.authLayout.setVisibility(View.GONE);

        mBinding.selectGrade.setOnClickListener(this);
    }

    /**
     * Teachers see the teaching-grade, subject and verification rows, each with a click listener;
     * the student grade row is hidden.
     */
    private void teacher() {
        mBinding.selectTeachingGrade.setVisibility(View.VISIBLE);
        mBinding.selectGoodSubjects.setVisibility(View.VISIBLE);
        mBinding.selectGrade.setVisibility(View.GONE);

        mBinding.selectTeachingGrade.setOnClickListener(this);
        mBinding.selectGoodSubjects.setOnClickListener(this);

        mBinding.authLayout.setVisibility(View.VISIBLE);
        mBinding.authLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; a crop error comes back as result code 96 for the crop
        // request and goes to its own case.
        if (resultCode == RESULT_OK || resultCode == UCrop.RESULT_ERROR) {
            // On success the request code picks the case. For example, a camera request returning
            // RESULT_OK switches on CAMERA_REQUEST_CODE and starts cropping.
            switch (resultCode == UCrop.RESULT_ERROR ? resultCode : requestCode) {
                case CAMERA_REQUEST_CODE:/*拍照*/
                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File outFile = new File(dir, "photo.jpeg");
                    // The crop source is always a plain file Uri, whatever API level was used to
                    // launch the camera.
                    mViewModel.startCropActivity(Uri.fromFile(outFile), this);
                    break;
                case GALLERY_REQUEST_CODE:/*本地图片*/
                    if (null != data) {
                        mViewModel.startCropActivity(data.getData(), this);
                    }
                    break;
                // Result code 96 goes to the view model's crop-error handler, and data is passed
                // through even when null.
                case UCrop.RESULT_ERROR:/*裁剪错误*/
                    mViewModel.handleCropError(data, this);
                    break;
                case UCrop.REQUEST_CROP:/*裁剪*/
                    // A successful crop returns under the cropper's own request code; the view
                    // model turns it into the cropped-image Uri that the mCropBitmapUri observer
                    // displays and uploads.
                    mViewModel.handleCropResult(data, this);
                    break;
                case GRADE_REQUEST_CODE:/*年级*/
                    // A return here has the same effect as break, since nothing follows the
                    // switch.
                    if (null == data) return;
                    GradeBean gradeBean = data.getParcelableExtra("grade_bean");
                    if (null == gradeBean) {
                        return;
                    }
                    mBinding.grade.setText(gradeBean.getName());
                    mUserEditVO.setGradeId(gradeBean.getId());
                    enableSave();
                    break;
                case SUBJECT_REQUEST_CODE:/*年级科目*/
                    if (null == data) return;
                    SelectGradeSubject gradeSubject = data.getParcelableExtra("grade_subject");
                    if (null == gradeSubject) {
                        return;
                    }
                    mBinding.teachingGrade.setText(gradeSubject.getGradeName());
                    mBinding.goodSubjects.setText(gradeSubject.getSubjectName());

                    // The picker's grade and subject ids replace the comma-joined ids copied in
                    // from the loaded profile.
                    mUserEditVO.setGradeId(gradeSubject.getGradeIds());
                    mUserEditVO.setSubjectId(gradeSubject.getSubjectIds());
                    enableSave();
                    break;
                case AUTH_REQUEST_CODE:
                    // Verification is marked as done locally, without reloading the profile; the
                    // tag set here stops further taps from reopening verification.
                    mBinding.authLayout.setTag(1);
                    mBinding.authStatus.setText(getString(R.string.authed));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus that initView registered this activity with.
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The base activity inflates this layout into the activity's data binding.
        return R.layout.activity_personal;
    }
}
