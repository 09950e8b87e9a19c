/*
 * Runs the student's side of a live answer session. On start it asks for permissions through
 * StudentStudioViewModel and keeps asking until they are granted. Once granted, it takes the
 * application-wide TICManager, registers itself as a listener, starts local audio and joins the
 * classroom with a whiteboard setup. When the board reports it is ready, its render view is added
 * read-only to the layout and refreshed two seconds later. The session ends either through the
 * close button or when the manager reports the classroom destroyed; both paths quit the classroom,
 * open PostCommentActivity with the answer id and finish.
 */
package com.mibevo.answer.feature.studio;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.graphics.Color;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.mibevo.answer.R;
import com.mibevo.answer.common.AppController;
import com.mibevo.answer.databinding.ActivityStudentStudioBinding;
import com.mibevo.answer.feature.comment.PostCommentActivity;
import com.mibevo.answer.live.core.TICClassroomOption;
import com.mibevo.answer.live.core.TICManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Of the TICEventListener callbacks only onTICClassroomDestroy does anything; every other event is
 * ignored.
 */
public class StudentStudioActivity extends BaseActivity<ActivityStudentStudioBinding> implements View.OnClickListener, TICManager.TICEventListener {
    private StudentStudioViewModel mViewModel;
    /**
     * Null until the permission observer runs with true, so everything that touches the manager or
     * board depends on permission being granted first.
     */
    private TICManager mTicManager;
    private TEduBoardController mBoard;
    /**
     * Holds the delayed board refresh so onDestroy can drop it if the screen closes within the two
     * seconds.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private int mRoomId;
    private String mAnswerId;

    @Override
    protected void initParam() {
        super.initParam();
        final Intent intent = getIntent();
        if (intent != null) {
            // A missing room_id gives 0, which is then passed to joinClassroom as the class id; a
            // missing answer_id gives an empty string that is forwarded to the comment screen.
            mRoomId = intent.hasExtra("room_id") ? intent.getIntExtra("room_id", 0) : 0;
            mAnswerId = intent.hasExtra("answer_id") ? intent.getStringExtra("answer_id") : "";
        }
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        // The view model is created here and is used by initData, so this setup has to happen
        // before the permission request is made.
        mViewModel = createViewModel(this, StudentStudioViewModel.class);
        mBinding.setViewModel(mViewModel);
        // A denial asks again at once, so the screen keeps prompting until the user grants; only a
        // true result moves on to joining.
        mViewModel.mRequestPermission.observe(this, granted -> {
            if (granted) {
                mTicManager = ((AppController) getApplication()).getTICManager();
                mBoard = mTicManager.getBoardController();
                // Registered on the shared manager, which outlives this activity; onDestroy
                // removes it again.
                mTicManager.addEventListener(this);
                joinClass();
            } else {
                mViewModel.requestPermission(this);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        disableBack(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FF313343)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
        mBinding.closeLive.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // This request starts the whole chain: its result reaches the observer above, which joins
        // the class.
        mViewModel.requestPermission(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_live) {
            // Outside taps do not dismiss the dialog, and both buttons are shown, so the student
            // can cancel and stay.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("提示", "您确定结束当前解答吗？", "取消", "确定",
                            () -> {
                                // The quit result is ignored; the code moves to the comment screen
                                // straight away without waiting for either callback.
                                mTicManager.quitClassroom(true, new TICManager.TICCallback() {
                                    @Override
                                    public void onSuccess(Object data) {

                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }
                                });
                                Intent intent = new Intent(StudentStudioActivity.this, PostCommentActivity.class);
                                intent.putExtra("answer_id", mAnswerId);
                                startActivity(intent);
                                finish();
                            }, null, false, R.layout.layout_confirm_popup)
                    .show();
        }
    }

    /**
     * 加入课堂
     */
    private void joinClass() {
        //开启本地音频
        initTrtc();
        //初始化回调
        MyBoardCallback callback = new MyBoardCallback(this);
        //初始化参数
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        // RGBA 49, 51, 67, 255; addBoardView sets the same colour again after the view is
        // attached.
        param.globalBackgroundColor = new TEduBoardController.TEduBoardColor(49, 51, 67, 255);//窗口背景颜色
        param.brushColor = new TEduBoardController.TEduBoardColor(255, 0, 0, 255);
        param.smoothLevel = 0f;
        // A 9:16 ratio gives a portrait board that matches a phone held upright.
        param.ratio = "9:16";
        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;
        option.boardCallback = callback;
        option.boardInitPara = param;
        // A failed join shows its error; the screen stays open with no board view, since
        // addBoardView runs only from onTEBInit, and is left through the close button.
        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showLong(errMsg);
            }
        });
    }

    /**
     * 开启本地音频
     */
    private void initTrtc() {
        // If the manager has no TRTC instance, the session continues without local audio.
        TRTCCloud trtcCloud = mTicManager.getTRTCClound();
        if (trtcCloud != null) {
            trtcCloud.startLocalAudio();
        }
    }

    /**
     * 添加白板视图
     */
    private void addBoardView() {
        // Called only from MyBoardCallback.onTEBInit, so the render view is requested once the
        // board created by joinClassroom has finished initialising.
        View boardRenderView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding.boardLayout.addView(boardRenderView, params);
        // The student only watches the board; local drawing is turned off.
        mBoard.setDrawEnable(false);
        mBoard.setBoardContentFitMode(2);
        // The render view itself is transparent, so the board's global background colour is what
        // shows.
        boardRenderView.setBackgroundColor(Color.TRANSPARENT);
        mBoard.setGlobalBackgroundColor(new TEduBoardController.TEduBoardColor(49, 51, 67, 255));
        // Refreshes the board once, 2000 ms after it is attached, on the main thread; the
        // disposable is kept so onDestroy can stop it.
        mCompositeDisposable.add(Flowable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(aLong -> mBoard.refresh()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the session can be left only through the close button or
        // when the teacher ends it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() drops the pending refresh and leaves the container reusable; disposed containers
        // are skipped.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) mCompositeDisposable.clear();
        // The listener was added on the app-wide manager once permission was granted.
        if (mTicManager != null) mTicManager.removeEventListener(this);
    }

    @Override
    public void onTICClassroomDestroy() {
        // The teacher has ended the session, so this side leaves the classroom too, ignoring the
        // outcome.
        mTicManager.quitClassroom(true, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        new XPopup.Builder(StudentStudioActivity.this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asConfirm("提示", "老师退出直播间了", "", "确定", () -> {
                    Intent intent = new Intent(StudentStudioActivity.this, PostCommentActivity.class);
                    intent.putExtra("answer_id", mAnswerId);
                    startActivity(intent);
                    finish();
                }, null, true, R.layout.layout_confirm_popup)
                .show();
    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {

    }

    @Override
    public void onTICMemberJoin(List<String> userList) {

    }

    @Override
    public void onTICMemberQuit(List<String> userList) {

    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean isAudioAvailable) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_studio;
    }

    /**
     * Static and holding the activity only weakly, so the board SDK keeping this callback does not
     * keep a finished activity alive.
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        WeakReference<StudentStudioActivity> mActivityRef;

        MyBoardCallback(StudentStudioActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBError(int code, String msg) {
        }

        @Override
        public void onTEBWarning(int code, String msg) {
        }

        @Override
        public void onTEBInit() {
            // If the activity has already been collected, the init event is dropped and no view is
            // added.
            StudentStudioActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBSyncData(final String data) {
        }

        @Override
        public void onTEBRefresh() {
        }

        @Override
        public void onTEBUndoStatusChanged(boolean undoable) {
        }

        @Override
        public void onTEBRedoStatusChanged(boolean redoable) {
        }

        @Override
        public void onTEBImageStatusChanged(String boardId, String url, int status) {
        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {
        }

        @Override
        public void onTEBRectSelected() {
        }

        @Override
        public void onTEBAddImageElement(String url) {
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
        }

        @Override
        public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {
        }

        @Override
        public void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg) {
        }

        @Override
        public void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardController.TEduBoardTranscodeFileResult result) {
        }

        @Override
        public void onTEBAddTranscodeFile(String uploadId) {
        }

        @Override
        public void onTEBDeleteFile(String fileId) {
        }

        @Override
        public void onTEBAddImagesFile(String filePath) {
        }

        @Override
        public void onTEBSetBackgroundImage(String url) {
        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {
        }

        @Override
        public void onTEBAddBoard(List<String> boardList, String fileId) {
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {
        }

        @Override
        public void onTEBDeleteBoard(List<String> boardList, String fileId) {
        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
        }

        @Override
        public void onTEBSwitchFile(String currentFileId) {
        }

        @Override
        public void onTEBH5PPTStatusChanged(int statusCode, String fileId, String describeMsg) {
        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {
        }
    }
}
