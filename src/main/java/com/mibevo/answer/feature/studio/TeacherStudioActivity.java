/*
 * Runs the teacher's side of a live answer session. Once the view model reports that permission is
 * granted, it logs in to the classroom manager, creates or joins the room named in the launching
 * intent, starts local audio and a whiteboard, and then sends the student a live link. When the
 * board is ready, its callback adds the board view and, if photos were passed in, loads the first
 * one as the background; the next-page button later turns further photos into new boards. Toolbar
 * clicks drive pen, text, eraser, undo, redo and paging on one shared board controller. The close
 * button, the view model's over signal, the student leaving, a forced offline and an expired
 * signature each finish the screen, and onDestroy then reports the answer complete and removes the
 * listeners.
 */
package com.mibevo.answer.feature.studio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.widget.ColorPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.imsdk.TIMMessage;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.mibevo.answer.R;
import com.mibevo.answer.common.AppController;
import com.mibevo.answer.databinding.ActivityTeacherStudioBinding;
import com.mibevo.answer.live.core.TICClassroomOption;
import com.mibevo.answer.live.core.TICManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself with the manager as both IM-status and event listener once permission is
 * granted, and holds the manager, board controller and tool state that the click handlers and
 * callbacks share.
 */
public class TeacherStudioActivity extends BaseActivity<ActivityTeacherStudioBinding> implements View.OnClickListener, TICManager.TICIMStatusListener, TICManager.TICEventListener, TEduBoardController.TEduBoardCallback {

    /**
     * Extra attempts after a first failure, used by login and classroom creation with separate
     * counters. With 3, a call runs up to four times: counts 0, 1 and 2 pass the post-increment
     * check, and the fourth failure shows the error instead.
     */
    private static final int RETRIES = 3;

    private TeacherStudioViewModel mViewModel;
    /**
     * Session credentials and room number come from the intent; a missing extra gives an empty
     * string or 0.
     */
    private String mUserId;
    private String mUserSig;
    private int mRoomId;

    /**
     * Copies of the board's undo and redo availability, written by MyBoardCallback and reset by
     * the clear button; undo and redo clicks do nothing while they are false.
     */
    private boolean mCanRedo = false;
    private boolean mCanUndo = false;

    /**
     * Photo URLs from the intent, null when the extra is absent. Index 0 becomes the first board's
     * background.
     */
    private List<String> mPhotos;
    protected TICManager mTicManager;
    private TEduBoardController mBoard;
    /**
     * Position in mPhotos of the newest photo used on a board. It starts at 0 because addBoardView
     * applies photo 0, so the next-page button adds from index 1.
     */
    private int mCurrentPicIndex = 0;
    /**
     * Last non-eraser tool, 1 for pen or 11 for text, restored when the eraser is toggled off.
     */
    private int mLastTool = 1;
    /**
     * Failure counts for login and createClassroom. They are never reset, so the retry budget
     * lasts for the whole activity instance.
     */
    private int mLoginRetries, mCreateRetries;

    /**
     * Holds the delayed photo download so that onDestroy can cancel it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The answer record and the student's user id. The student receives the live link and is
     * watched for in onTICMemberQuit.
     */
    private String mAnswerId, mAnswerUserId;

    @Override
    protected void initParam() {
        super.initParam();

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.hasExtra("user_id") ? intent.getStringExtra("user_id") : "";
            mUserSig = intent.hasExtra("user_sig") ? intent.getStringExtra("user_sig") : "";
            mRoomId = intent.hasExtra("room_id") ? intent.getIntExtra("room_id", 0) : 0;
            // Left null when absent; addBoardView and the next-page handler both check for that.
            mPhotos = intent.hasExtra("photos") ? intent.getStringArrayListExtra("photos") : null;
            mAnswerId = intent.hasExtra("answer_id") ? intent.getStringExtra("answer_id") : "";
            mAnswerUserId = intent.hasExtra("answer_user_id") ? intent.getStringExtra("answer_user_id") : "";
        }
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        mViewModel = createViewModel(this, TeacherStudioViewModel.class);
        mBinding.setViewModel(mViewModel);

        // A denial asks again, so this repeats until permission is granted. On a grant, the
        // manager, listeners and board controller are fetched before login, because the later
        // callbacks use them.
        mViewModel.mRequestPermission.observe(this, granted -> {
            if (granted) {
                mTicManager = ((AppController) getApplication()).getTICManager();
                mTicManager.addIMStatusListener(this);
                mTicManager.addEventListener(this);

                // The click handlers and the color picker use mBoard, which stays null until this
                // line runs.
                mBoard = mTicManager.getBoardController();

                login();
            } else {
                mViewModel.requestPermission(this);
            }
        });

        // quitClassroom is asynchronous; destroy happens only on success, and the screen closes
        // either way.
        mViewModel.mOverLiveData.observe(this, over -> {
            mTicManager.quitClassroom(true, new TICManager.TICCallback() {
                @Override
                public void onSuccess(Object data) {
                    onDestroyClassroom();
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    finish();
                }
            });
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Back is blocked twice, here and again in onKeyDown.
        disableBack(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FF313343)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();

        mBinding.closeLive.setOnClickListener(this);
        mBinding.preStep.setOnClickListener(this);
        mBinding.nextStep.setOnClickListener(this);
        mBinding.paint.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.prePage.setOnClickListener(this);
        mBinding.nextPage.setOnClickListener(this);
        mBinding.drop.setOnClickListener(this);
        mBinding.inputText.setOnClickListener(this);
        mBinding.addBroad.setOnClickListener(this);

        // The board layout is given the tool bar and the color picker, whose visibility the click
        // handlers swap.
        mBinding.boardLayout.setToolLayout(mBinding.toolLine1, mBinding.colorPickerView);
        mBinding.colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color) {
                // Only RGB is taken from the picked color, and alpha is forced to 255. For
                // example, a half-transparent pick 0x80FF0000 becomes opaque (255, 0, 0, 255) for
                // both brush and text.
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(red, green, blue, 255));
                mBoard.setTextColor(new TEduBoardController.TEduBoardColor(red, green, blue, 255));
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the chain: the permission result observed in initObservable triggers login.
        mViewModel.requestPermission(this);
    }

    /**
     * Logs in with the user id and signature from the intent; success continues to
     * onCreateClassroom.
     */
    private void login() {
        // On failure login calls itself again, at most RETRIES times; then the error is shown.
        mTicManager.login(mUserId, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                onCreateClassroom();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginRetries++ < RETRIES) {
                    login();
                } else {
                    ToastUtils.showLong(errMsg);
                }
            }
        });
    }

    //创建课堂
    public void onCreateClassroom() {
        // Called from login success and from its own retry path; success goes straight to
        // joinClass.
        mTicManager.createClassroom(mRoomId, 0, new TICManager.TICCallback() {
            @Override
            public void onSuccess(final Object data) {
                joinClass();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Both 10021 and 10025 are treated as a usable existing room, so the flow joins
                // instead of creating. Any other error retries creation, at most RETRIES times;
                // then the error is shown.
                if (errCode == 10021) {
                    joinClass();
                    return;
                } else if (errCode == 10025) {
                    joinClass();
                    return;
                }
                if (mCreateRetries++ < RETRIES) {
                    onCreateClassroom();
                } else {
                    ToastUtils.showLong(errMsg);
                }
            }
        });
    }

    /**
     * Audio starts before the join result is known, and then the room is joined with the board
     * options.
     */
    private void joinClass() {
        /******************** 初始化TRTC*********************/
        initTrtc();

        /******************** 初始化白板*********************/
        MyBoardCallback myBoardCallback = new MyBoardCallback(this);
        // Board defaults: the background RGB matches the one set again in addBoardView, brush and
        // text start red, smoothing is 0, thickness is 20, and the ratio is 9:16.
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        initParam.globalBackgroundColor = new TEduBoardController.TEduBoardColor(0x31, 0x33, 0x43, 0xff);
        initParam.brushColor = new TEduBoardController.TEduBoardColor(0xff, 0x00, 0x00, 0xff);
        initParam.textColor = new TEduBoardController.TEduBoardColor(0xff, 0x00, 0x00, 0xff);
        initParam.smoothLevel = 0f;
        initParam.brushThin = 20;
        initParam.ratio = "9:16";

        TICClassroomOption classroomOption = new TICClassroomOption();
        classroomOption.classId = mRoomId;
        // This callback holds the activity weakly, so the board does not keep a finished activity
        // alive. Its onTEBInit adds the board view.
        classroomOption.boardCallback = myBoardCallback;
        classroomOption.boardInitPara = initParam;

        mTicManager.joinClassroom(classroomOption, new TICManager.TICCallback() {
            @Override
            public void onSuccess(final Object data) {
                mViewModel.startRecord(mRoomId);

                //发送消息
                mTicManager.sendTextMessage(mAnswerUserId, "live://" + mAnswerId, new TICManager.TICCallback<TIMMessage>() {
                    @Override
                    public void onSuccess(TIMMessage timMessage) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                ToastUtils.showLong(errMsg);
            }
        });
    }


    /**
     * Runs from MyBoardCallback.onTEBInit, when the board can supply its render view.
     */
    private void addBoardView() {
        //1. 添加白板的渲染View到您的窗体中
        View view = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams boardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mBinding.boardLayout.addView(view, boardParams);

        //2. 设置白板自适应模式
        mBoard.setBoardContentFitMode(2);

        // The view's own background is cleared, and the color is set on the board instead.
        view.setBackgroundColor(Color.TRANSPARENT);

        mBoard.setGlobalBackgroundColor(new TEduBoardController.TEduBoardColor(0x31, 0x33, 0x43, 0xff));

        // The page buttons are made clickable here, either at once when there are no photos or
        // only after the first photo is set as the background.
        if (mPhotos == null || mPhotos.isEmpty()) {
            mBinding.prePage.setClickable(true);
            mBinding.nextPage.setClickable(true);
        } else {
            // 延迟后下载第一张图片并设为白板背景
            mCompositeDisposable.add(Flowable.timer(2000, TimeUnit.MILLISECONDS).map(time -> {
                return Glide.with(this).downloadOnly().load(mPhotos.get(0)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                mBoard.setBackgroundImage(file.getAbsolutePath(), 0);
                mBinding.prePage.setClickable(true);
                mBinding.nextPage.setClickable(true);
            }, throwable -> {
                ToastUtils.showLong("图片加载失败");
            }));
        }
    }

    //白板事件回调
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {

        WeakReference<TeacherStudioActivity> mActivityRef;

        MyBoardCallback(TeacherStudioActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBInit() {
            TeacherStudioActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            TeacherStudioActivity activity = mActivityRef.get();
            if (activity != null) {
                // Forwards to the activity's own method, whose body is empty.
                activity.onTEBHistroyDataSyncCompleted();
            }
        }

        @Override
        public void onTEBUndoStatusChanged(boolean undoable) {
            TeacherStudioActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanUndo = undoable;
            }
        }

        @Override
        public void onTEBRedoStatusChanged(boolean redoable) {
            TeacherStudioActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanRedo = redoable;
            }
        }

        @Override
        public void onTEBError(int code, String msg) {
        }

        @Override
        public void onTEBWarning(int code, String msg) {
        }

        @Override
        public void onTEBSyncData(String data) {
        }

        @Override
        public void onTEBAddImageElement(String url) {
        }

        @Override
        public void onTEBImageStatusChanged(String boardId, String url, int status) {
        }

        @Override
        public void onTEBSetBackgroundImage(String imageUrl) {
        }

        @Override
        public void onTEBH5PPTStatusChanged(int statusCode, String fileId, String describeMsg) {
        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {
        }

        @Override
        public void onTEBAddBoard(List<String> boardIds, String fileId) {
        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIds, String fileId) {
        }

        @Override
        public void onTEBGotoBoard(String currBoardId, String fileId) {
        }

        @Override
        public void onTEBRefresh() {
        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {
        }

        @Override
        public void onTEBSwitchFile(String currFileId) {
        }

        @Override
        public void onTEBAddTranscodeFile(String fileName) {
        }

        @Override
        public void onTEBAddImagesFile(String fileName) {
        }

        @Override
        public void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardController.TEduBoardTranscodeFileResult result) {
        }

        @Override
        public void onTEBDeleteFile(String fileId) {
        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {
        }

        @Override
        public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {
        }

        @Override
        public void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg) {
        }

        @Override
        public void onTEBRectSelected() {

        }
    }

    //销毁课堂
    public void onDestroyClassroom() {
        mTicManager.destroyClassroom(mRoomId, new TICManager.TICCallback() {
            @Override
            public void onSuccess(final Object data) {
                TEduBoardController boardController = mTicManager.getBoardController();
                if (boardController != null) {
                    boardController.reset();
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.close_live) {
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);

            new XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false).asConfirm("提示", "您确定结束当前解答吗？", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The quit runs asynchronously and finish is called right after starting it,
                    // without waiting; the room is destroyed only if the quit succeeds.
                    mTicManager.quitClassroom(true, new TICManager.TICCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            onDestroyClassroom();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                    finish();
                }
            }, null, false, R.layout.layout_confirm_popup).show();
        } else if (id == R.id.pre_step) {
            // Undo and redo are skipped when the board last reported them as unavailable.
            if (mCanUndo) {
                mBoard.undo();
            }
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        } else if (id == R.id.next_step) {
            if (mCanRedo) {
                mBoard.redo();
            }
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        } else if (id == R.id.clear) {
            // Clearing resets both flags locally. If the eraser was on, it switches back to the
            // pen tool and icon but leaves mLastTool and the text icon unchanged.
            mBoard.clear(false);
            mCanUndo = false;
            mCanRedo = false;

            if (!isDraw) {
                isDraw = true;
                mBinding.drop.setImageResource(R.mipmap.icon_board_drop_normal);
                mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_selected, 0, 0);
                mBoard.setToolType(1);
            }

            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        } else if (id == R.id.pre_page) {
            mBoard.prevBoard();
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        } else if (id == R.id.next_page) {
            // At the last board, a new board is added with the next unused photo; elsewhere it
            // moves to the next board. For example, with 3 photos, the first press at the last
            // board adds photo 1, the next adds photo 2, and after that it does nothing, as it
            // does when no photos were passed.
            List<String> boardList = mBoard.getBoardList();
            if (boardList == null) {
                return;
            }

            String currentBoard = mBoard.getCurrentBoard();
            int size = boardList.size();
            // getCurrent returns 0 for an unknown id, so with more than one board that case is
            // treated as the first board and moves forward.
            int index = getCurrent(boardList, currentBoard);

            if (index == size - 1) {
                //已经最后一页
                //需要添加背景图
                if (mPhotos != null) {
                    int picSize = mPhotos.size();
                    if (mCurrentPicIndex < picSize - 1) {
                        mCurrentPicIndex++;

                        String pic = mPhotos.get(mCurrentPicIndex);
                        mBoard.addBoard(pic);
                    }
                }
            } else {
                mBoard.nextBoard();
            }
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        } else if (id == R.id.paint) {
            // Pen selects tool 1 and records it as the tool to restore after the eraser.
            isDraw = true;
            mBinding.drop.setImageResource(R.mipmap.icon_board_drop_normal);
            mBinding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_input_text_normal, 0, 0);
            mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_selected, 0, 0);
            mBoard.setToolType(1);
            mLastTool = 1;

            mBinding.toolLine1.setVisibility(View.GONE);
            mBinding.colorPickerView.setVisibility(View.VISIBLE);
        } else if (id == R.id.drop) {
            // The drop button toggles the eraser (tool 12). Turning it off restores mLastTool, pen
            // (1) or text (11), with its icons.
            isDraw = !isDraw;
            if (!isDraw) {
                mBinding.drop.setImageResource(R.mipmap.icon_board_drop_selected);
                mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_normal, 0, 0);
                mBinding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_input_text_normal, 0, 0);

                mBoard.setToolType(12);
            } else {
                mBinding.drop.setImageResource(R.mipmap.icon_board_drop_normal);
                if (mLastTool == 1) {
                    mBinding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_input_text_normal, 0, 0);
                    mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_selected, 0, 0);
                } else if (mLastTool == 11) {
                    mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_normal, 0, 0);
                    mBinding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_input_text_pressed, 0, 0);
                }
                mBoard.setToolType(mLastTool);
            }
        } else if (id == R.id.input_text) {
            // Text selects tool 11 and records it; color picks then also set the text color.
            isDraw = true;
            mBinding.drop.setImageResource(R.mipmap.icon_board_drop_normal);
            mBinding.paint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_board_paint_normal, 0, 0);
            mBinding.inputText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_input_text_pressed, 0, 0);
            mBoard.setToolType(11);
            mLastTool = 11;

            mBinding.toolLine1.setVisibility(View.GONE);
            mBinding.colorPickerView.setVisibility(View.VISIBLE);
        } else if (id == R.id.add_broad) {
            // An empty string is passed as the new board's background.
            mBoard.addBoard("");
            mBinding.toolLine1.setVisibility(View.VISIBLE);
            mBinding.colorPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * False only while the eraser is on; the drop, clear, pen and text handlers read or reset it.
     */
    private boolean isDraw = true;

    /**
     * Linear search for the board id that returns 0 when the id is absent. board must be non-null,
     * because equals is called on it.
     */
    private int getCurrent(List<String> list, String board) {
        for (int i = 0; i < list.size(); i++) {
            if (board.equals(list.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_studio;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reports the answer complete on every destroy, whether or not the class was ever reached.
        mViewModel.completeAnswer(mAnswerId);

        // mTicManager is only set after permission is granted; before that nothing was added.
        if (mTicManager != null) {
            mTicManager.removeIMStatusListener(this);
            mTicManager.removeEventListener(this);
        }

        // Clearing cancels a pending delayed photo download, so it cannot reach the board after
        // the screen is gone.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 初始化TRTC，开启本地音频
     */
    private void initTrtc() {
        // When the manager returns no TRTC instance, local audio is not started.
        TRTCCloud trtcCloud = mTicManager.getTRTCClound();
        if (trtcCloud != null) {
            trtcCloud.startLocalAudio();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the screen is left only through the close button or one of
        // the finishing callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTICForceOffline() {
        // The toast and finish are posted through runOnUiThread so they run on the main thread,
        // whatever thread delivers the callback.
        runOnUiThread(() -> {
            ToastUtils.showLong("您已被踢下线，请检查后重新登录");
            finish();
        });

    }

    @Override
    public void onTICUserSigExpired() {
        runOnUiThread(() -> {
            ToastUtils.showLong("用户签名已过期");
            finish();
        });
    }

    @Override
    public void onTICMemberJoin(List<String> userList) {

    }

    @Override
    public void onTICMemberQuit(List<String> userList) {
        // Only the student from the intent ends the session: the room is destroyed, and a dialog
        // whose confirm finishes the screen is shown. The loop returns at the first match, so a
        // duplicate entry still shows one dialog.
        for (String user : userList) {
            if (mAnswerUserId.equals(user)) {
                onDestroyClassroom();
                new XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false).asConfirm("提示", "学生退出直播间了", "", "确定", () -> {
                    finish();
                }, null, true, R.layout.layout_confirm_popup).show();
                return;
            }
        }
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {

    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {

    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {

    }

    @Override
    public void onTICClassroomDestroy() {

    }

    /**
     * The activity's own board callbacks all have empty bodies; board events go to
     * MyBoardCallback, the one passed in joinClass.
     */
    @Override
    public void onTEBError(int code, String msg) {

    }

    @Override
    public void onTEBWarning(int code, String msg) {

    }

    @Override
    public void onTEBInit() {

    }

    @Override
    public void onTEBSyncData(String data) {

    }

    @Override
    public void onTEBAddImageElement(String url) {

    }

    @Override
    public void onTEBImageStatusChanged(String boardId, String url, int status) {

    }

    @Override
    public void onTEBSetBackgroundImage(String imageUrl) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int statusCode, String fileId, String describeMsg) {

    }

    @Override
    public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean undoable) {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean redoable) {

    }

    @Override
    public void onTEBAddBoard(List<String> boardIds, String fileId) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> boardIds, String fileId) {

    }

    @Override
    public void onTEBGotoBoard(String currBoardId, String fileId) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBGotoStep(int currentStep, int totalStep) {

    }

    @Override
    public void onTEBSwitchFile(String currFileId) {

    }

    @Override
    public void onTEBAddTranscodeFile(String fileName) {

    }

    @Override
    public void onTEBAddImagesFile(String fileName) {

    }

    @Override
    public void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardController.TEduBoardTranscodeFileResult result) {

    }

    @Override
    public void onTEBDeleteFile(String fileId) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String fileId, int status) {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {

    }

    @Override
    public void onTEBSnapshot(String path, int code, String msg) {

    }

    @Override
    public void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {

    }

    @Override
    public void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg) {

    }

    @Override
    public void onTEBRectSelected() {

    }
}
