package com.mibevo.answer.feature.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.ucrop.UCrop;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tencent.imsdk.TIMMessage;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.QuestionImageAdapter;
import com.mibevo.answer.common.AppController;
import com.mibevo.answer.databinding.ActivityQuestionBinding;
import com.mibevo.answer.feature.studio.StudentStudioActivity;
import com.mibevo.answer.feature.subject.SubjectActivity;
import com.mibevo.answer.inter.OnTextWatcher;
import com.mibevo.answer.live.core.TICManager;
import com.mibevo.answer.model.request.QuestionVO;
import com.mibevo.answer.model.response.AddQuestionBean;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.utils.MediaUtils;
import com.mibevo.answer.widget.ConnectPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 在线答疑、我要提问页面
 */
public class QuestionActivity extends BaseActivity<ActivityQuestionBinding> implements View.OnClickListener , OnCancelCallback, TICManager.TICMessageListener {
    /**
     * Created in initObservable, before any observer is attached.
     */
    private QuestionViewModel mViewModel;

    /**
     * Filled in step by step (subject id, sound address, photo addresses, content) and sent as one
     * object on submit.
     */
    private QuestionVO mQuestionVO = new QuestionVO();

    private QuestionImageAdapter mQuestionImageAdapter;


    /**
     * These request codes share one switch with UCrop.REQUEST_CROP and UCrop.RESULT_ERROR, so
     * their values must differ from both.
     */
    public static final int CAMERA_REQUEST_CODE = 16;
    public static final int GALLERY_REQUEST_CODE = 17;
    public static final int SUBJECT_REQUEST_CODE = 18;
    private static final int LOGIN_RETRIES = 3;

    /**
     * Local path of the last recording; used for playback and cleared by the delete-sound button.
     */
    private String mSoundPath;
    private LoadingPopupView mLoadingPopupView;
    /**
     * Room id from the created question, kept for the studio intent; an empty id from the server
     * becomes 0.
     */
    private int mRoomId;
    protected TICManager mTicManager;
    /**
     * Set on the first matching enter message, so a repeated message cannot open the studio twice.
     */
    private boolean isEnter;
    private BasePopupView mWaitPopupView;
    /**
     * Reset to 0 before each new login sequence, so earlier failures don't use up the retries of a
     * later question.
     */
    private int mLoginRetries;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, QuestionViewModel.class);
        mBinding.setViewModel(mViewModel);
        //获取写入权限、相机权限
        mViewModel.mRequestPermission.observe(this, aBoolean -> {
            // A denial asks again right away, so the prompt keeps returning until both permissions
            // are granted.
            if(!aBoolean){
                mViewModel.requestPermission(this);
            }
        });

        //裁剪好的图像数据
        mViewModel.mCropBitmapUri.observe(this, uri -> {
            // Only the path part of the cropped Uri is passed on; an empty path is dropped without
            // a message.
            String path = uri.getPath();
            if(!StringUtils.isEmpty(path)){
                mViewModel.uploadImage(path);
            }
        });

        mViewModel.mUploadImageData.observe(this, s -> {
            if(!StringUtils.isEmpty(s)){
                // Each uploaded image address is appended, and the count label follows the
                // adapter's data size.
                mQuestionImageAdapter.addData(s);
                mBinding.chooseCount.setText(String.valueOf(mQuestionImageAdapter.getData().size()));
            }
        });

        mViewModel.mUploadSoundData.observe(this, s -> {
            if(!StringUtils.isEmpty(s)) {
                // The delete button appears only after the upload returns a non-empty address, not
                // when recording ends.
                mQuestionVO.setSoundAddress(s);
                mBinding.delSound.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.mAddQuestionData.observe(this, addQuestionBean -> {
            // The loading popup is dismissed before any check, so a null result still clears it.
            if(mLoadingPopupView != null){
                mLoadingPopupView.smartDismiss();
            }
            if(addQuestionBean == null){
                return;
            }

            AddQuestionBean.UmsQuickAnswerBean umsQuickAnswer = addQuestionBean.getUmsQuickAnswer();
            if(umsQuickAnswer == null){
                return;
            }
            // The wait popup is shown before login starts, using the answer id from the new
            // question.
            showWaitDialog(umsQuickAnswer.getId());

            String userId = addQuestionBean.getUserId();
            String signUserId = addQuestionBean.getSignUserId();
            // For example, a room id of "1024" becomes 1024 and an empty one becomes 0.
            mRoomId = Integer.parseInt(StringUtils.isEmpty(addQuestionBean.getRoomId()) ? "0" : addQuestionBean.getRoomId());
            mLoginRetries = 0;
            login(userId, signUserId);
        });
    }

    /**
     * A login error retries with the same credentials, at most LOGIN_RETRIES times; then the
     * error is shown.
     */
    private void login(final String userId, String userSig) {
        // Success does nothing here; entering the room is triggered only by the enter text
        // message.
        mTicManager.login(userId, userSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, final int errCode, String errMsg) {
                // The counter is checked before it is incremented. Errors at counts 0, 1 and 2
                // retry, and the error at count 3 shows the toast, so there are four attempts in
                // all.
                if (mLoginRetries++ < LOGIN_RETRIES) {
                    login(userId, userSig);
                } else {
                    ToastUtils.showLong(errMsg);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();

        mBinding.back.setOnClickListener(this);
        mBinding.chooseSubjects.setOnClickListener(this);
        mBinding.delSound.setOnClickListener(this);
        mBinding.submit.setOnClickListener(this);
        mBinding.chooseList.setRefreshEnabled(false);
        mBinding.chooseList.setLoadMoreEnabled(false);
        mQuestionImageAdapter = new QuestionImageAdapter();
        mBinding.chooseList.setAdapter(mQuestionImageAdapter);

        // A long press gets the recorder ready for a new clip.
        mBinding.recordSound.setOnLongClickListener(v -> {
            mBinding.recordSound.prepareAudio();
            return false;
        });

        mBinding.recordSound.setOnClickListener(v -> {
            // A tap replays the last recording only if one exists.
            if(!StringUtils.isEmpty(mSoundPath)){
                MediaUtils.playSound(mSoundPath);
            }
        });

        mBinding.recordSound.setAudioFinishRecorderListener((seconds, filePath) -> {
            mSoundPath = filePath;
            // The duration is cast to int, so 3.7 seconds shows as "3秒".
            mBinding.sound.setText(String.format(Locale.getDefault(),"%d秒", (int)seconds));
            mViewModel.uploadSound(mSoundPath);
        });

        // Starts empty; the adapter's data holds uploaded image addresses, which submit later
        // joins.
        mQuestionImageAdapter.setNewData(new ArrayList<>());
        mBinding.chooseList.setOnItemClickListener((view, position) -> {
            // Only the last position opens the picker; it is compared with the adapter's item
            // count, not its data size.
            if (position == mQuestionImageAdapter.getItemCount() - 1){
                new XPopup.Builder(QuestionActivity.this)
                        .asBottomList(getString(R.string.select_option)
                                ,new String[]{getString(R.string.camera),getString(R.string.capture)}
                                ,(pos, text) -> {
                            switch (pos){
                                case 0:
                                    // The camera writes its photo to this file, and
                                    // onActivityResult reads the same path back for cropping.
                                    File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"photo.jpeg");
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        Uri contentUri = FileProvider.getUriForFile(QuestionActivity.this,getPackageName() + ".fileProvider",tempFile);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                    }else{
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                    }
                                    startActivityForResult(intent,CAMERA_REQUEST_CODE);
                                    break;
                                case 1:
                                    // The picked image's Uri comes back in the result intent's
                                    // data.
                                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
                                    galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
                                    break;
                            }
                        }).show();
            }
        });
        mBinding.chooseList.setOnItemChildClickListener((view, position) -> {
            switch (view.getId()){
                case R.id.delete_image:
                    // Removing an item updates the count label the same way adding one does.
                    mQuestionImageAdapter.removeData(position);
                    mBinding.chooseCount.setText(String.valueOf(mQuestionImageAdapter.getData().size()));
                    break;
                case R.id.question_image:
                    new XPopup.Builder(QuestionActivity.this).asImageViewer((ImageView) view,
                            position,
                            mQuestionImageAdapter.getData(),
                            (popupView, pos) -> {
                                // Points the viewer back at the cell on screen for the page being
                                // shown, so closing animates to the right thumbnail; off-screen
                                // cells are skipped.
                                View cell = mBinding.chooseList.getLayoutManager().findViewByPosition(pos);
                                if (cell != null) {
                                    popupView.updateSrcView(cell.findViewById(R.id.question_image));
                                }
                            },
                            new XPopupImageLoader() {
                        @Override
                        public void loadImage(int position, @NonNull Object o, @NonNull ImageView imageView) {
                            Glide.with(QuestionActivity.this).load((String)o).into(imageView);
                        }

                        @Override
                        public File getImageFile(@NonNull Context context, @NonNull Object o) {
                            try {
                                // Blocks until Glide has the file downloaded; any failure is
                                // printed and null is returned.
                                return Glide.with(context).downloadOnly().load((String)o).submit().get();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }).show();
                    break;
            }
        });

        mBinding.descContent.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the description's character count, for example "hello" gives 5
                // and empty text gives 0.
                mBinding.descCount.setText(StringUtils.isEmpty(s.toString()) ? "0" : String.valueOf(s.toString().length()));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Permissions are requested when data loads; the observer above repeats the request on
        // denial.
        mViewModel.requestPermission(this);
        // The TIC manager comes from the application; the listener added here is removed in
        // onDestroy.
        mTicManager = ((AppController) getApplication()).getTICManager();
        mTicManager.addIMMessageListener(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_question;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.choose_subjects:
                startActivityForResult(new Intent(this, SubjectActivity.class),SUBJECT_REQUEST_CODE);
                break;
            case R.id.del_sound:
                mSoundPath = null;
                mQuestionVO.setSoundAddress(null);
                mBinding.delSound.setVisibility(View.GONE);
                mBinding.sound.setText(R.string.long_click_voice_record);
                break;
            case R.id.submit:
                // Checks run in order: a subject is required first, then at least one of images,
                // sound or description.
                if (StringUtils.isEmpty(mQuestionVO.getSubjectId())) {
                    ToastUtils.showLong("请选择提问科目");
                    return;
                }
                // An empty image list joins to "", which the check below treats as no images.
                String imagePaths = TextUtils.join(",",mQuestionImageAdapter.getData());
                mQuestionVO.setPhotoAddress(imagePaths);
                String desc = mBinding.descContent.getText().toString();
                if (StringUtils.isEmpty(mQuestionVO.getPhotoAddress())
                        && StringUtils.isEmpty(mQuestionVO.getSoundAddress())
                        && StringUtils.isEmpty(desc)) {
                    ToastUtils.showLong("图片录音或者内容描述必须有一项");
                    return;
                }
                mQuestionVO.setContent(desc);
                // The loading popup is built once and reused, and shown only if it is not already
                // showing, so repeated taps don't stack popups.
                if(mLoadingPopupView == null){
                    mLoadingPopupView = new XPopup.Builder(this)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(false)
                            .asLoading("加载中...");
                }
                if(!mLoadingPopupView.isShow()){
                    mLoadingPopupView.show();
                }
                // The result arrives through the mAddQuestionData observer, which dismisses the
                // loading popup.
                mViewModel.addQuickAnswer(mQuestionVO);
                break;
            default:
                break;
        }
    }


    private String getAnswerId(){
        AddQuestionBean addQuestionBean = mViewModel.mAddQuestionData.getValue();
        if(addQuestionBean != null){
            AddQuestionBean.UmsQuickAnswerBean umsQuickAnswer = addQuestionBean.getUmsQuickAnswer();
            if(umsQuickAnswer != null){
                return umsQuickAnswer.getId();
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results and crop errors are handled; a cancelled camera leaves the temp file
        // in place until the next crop result or error.
        if (resultCode == Activity.RESULT_OK || resultCode == UCrop.RESULT_ERROR){
            // A crop error is matched on its result code and everything else on its request code.
            // A failed crop goes to RESULT_ERROR; a finished crop returns OK with REQUEST_CROP.
            switch (resultCode == UCrop.RESULT_ERROR ? resultCode : requestCode){
                case CAMERA_REQUEST_CODE:
                    // The camera returns no data here; the photo is in the file passed as
                    // EXTRA_OUTPUT.
                    File temp = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"photo.jpeg");
                    mViewModel.startCropActivity(Uri.fromFile(temp),this);
                    break;
                case GALLERY_REQUEST_CODE:
                    if(data != null){
                        mViewModel.startCropActivity(data.getData(),this);
                    }
                    break;
                case SUBJECT_REQUEST_CODE:
                    if(data != null){
                        // The chosen subject comes back as a Parcelable under the key
                        // subject_bean; a missing name shows as empty text.
                        SubjectListBean subject = data.getParcelableExtra("subject_bean");
                        if(subject != null){
                            mBinding.subjects.setText(StringUtils.isEmpty(subject.getName()) ? "" : subject.getName());
                            mQuestionVO.setSubjectId(subject.getId());
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    //最后裁剪保存图像
                    mViewModel.handleCropResult(data, this);
                    break;
                // A crop error comes back as this result code for the crop request.
                case UCrop.RESULT_ERROR:
                    //裁剪出错处理
                    mViewModel.handleCropError(data, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void cancelConnect(boolean isTeaching) {
        // The logout outcome is ignored either way.
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        // While teaching, the activity stays open after logout; otherwise the screen closes.
        if(!isTeaching){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the shared manager from calling into a destroyed activity.
        mTicManager.removeIMMessageListener(this);
        if(mWaitPopupView != null){
            mWaitPopupView.destroy();
            mWaitPopupView = null;
        }
    }

    /**
     * 展示等待弹框
     */
    private void showWaitDialog(String answerId){
        // Neither an outside touch nor back dismisses the popup, so it closes only through its own
        // controls, the enter message or onDestroy.
        mWaitPopupView = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ConnectPopupView(this, this, answerId))
                .show();
    }


    @Override
    public void onTICRecvCustomMessage(String fromUser, byte[] data) {

    }

    @Override
    public void onTICRecvMessage(TIMMessage msg) {

    }

    @Override
    public void onTICRecvTextMessage(String fromUser, String content) {
        String enterContent = "live://" + getAnswerId();
        if(enterContent.equals(content) && !isEnter){
            isEnter = true;
            if(mWaitPopupView != null){
                mWaitPopupView.smartDismiss();
            }
            Intent liveIntent = new Intent(this,StudentStudioActivity.class);
            liveIntent.putExtra("room_id",mRoomId);
            liveIntent.putExtra("answer_id",getAnswerId());
            startActivity(liveIntent);
            // Finishing removes the question form from the back stack once the studio opens.
            finish();
        }
    }

    @Override
    public void onTICRecvGroupTextMessage(String fromUser, String content) {

    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromUser, byte[] data) {

    }
}
