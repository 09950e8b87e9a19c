/*
 * Screen where a teacher waits for a student's question, reviews it and then either accepts it
 * into a live session or gives it up. After initData asks AnswerViewModel for permission, a grant
 * starts polling: a Handler message calls teacherWaitAnswer, and each null question schedules the
 * poll again five seconds later. A received question fills the layout and opens
 * StartReviewPopupView. That popup and the later ones call back into this activity through
 * OnReviewCallback, which sends the review, accept, give-up and timeout requests to the view
 * model. Accepting leads to TeacherStudioActivity; giving up, backing out or timing out finishes
 * the screen.
 */
package com.mibevo.answer.feature.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.AnswerImageAdapter;
import com.mibevo.answer.databinding.ActivityAnswerBinding;
import com.mibevo.answer.feature.studio.TeacherStudioActivity;
import com.mibevo.answer.model.response.QuestionBean;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.utils.MediaUtils;
import com.mibevo.answer.widget.ReasonGivingPopupView;
import com.mibevo.answer.widget.ReviewTime1PopupView;
import com.mibevo.answer.widget.ReviewTime2PopupView;
import com.mibevo.answer.widget.StartReviewPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerActivity extends BaseActivity<ActivityAnswerBinding> implements View.OnClickListener, OnReviewCallback {

    /**
     * Message codes for mHandler: RECEIVE runs the wait-for-question request and REVIEW starts the
     * review of the current question.
     */
    private static final int WHAT_RECEIVE_QUESTION = 16;
    private static final int WHAT_REVIEW_QUESTION = 17;

    private AnswerViewModel mViewModel;

    private AnswerImageAdapter mAnswerImageAdapter;

    private LoadingPopupView mLoadingPopupView;

    /**
     * The Handler is created while the activity is built on the main thread, so both actions run
     * there. Returning false lets Handler.handleMessage run too, which does nothing here because
     * it is not overridden.
     */
    private Handler mHandler = new Handler(msg -> {

        switch (msg.what) {
            case WHAT_RECEIVE_QUESTION:
                mViewModel.teacherWaitAnswer();
                break;
            case WHAT_REVIEW_QUESTION:
                // The question is read when the message runs, not when it was queued, so the
                // question current at that moment is the one reviewed.
                QuestionBean questionBean = getQuestionBean();
                if (questionBean != null) {
                    String answerId = questionBean.getAnswerId();
                    if (!StringUtils.isEmpty(answerId)) {
                        mViewModel.startReview(answerId);
                    }
                }
                break;
        }

        return false;
    });

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_answer;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.back.setOnClickListener(this);
        mBinding.answer.setOnClickListener(this);
        mBinding.giveUp.setOnClickListener(this);

        // The list shows only the current question's photos, so pull-to-refresh and load-more are
        // turned off.
        mBinding.picList.setRefreshEnabled(false);
        mBinding.picList.setLoadMoreEnabled(false);

        mAnswerImageAdapter = new AnswerImageAdapter();
        mBinding.picList.setAdapter(mAnswerImageAdapter);
        // The list starts empty; photos are added when a question arrives.
        mAnswerImageAdapter.setNewData(new ArrayList<>());

        mBinding.picList.setOnItemChildClickListener((view, position) -> {
            // Opens a full-screen viewer over all photo URLs, starting at the tapped position,
            // with the clicked child cast to ImageView as the source of the opening animation.
            new XPopup.Builder(this)
                    .asImageViewer((ImageView) view, position, mAnswerImageAdapter.getData(),
                            (popupView, pos) -> {
                                // Keeps the viewer's return animation pointing at the list cell
                                // for the page now shown; a cell that is not laid out leaves the
                                // last one.
                                View cell = mBinding.picList.getLayoutManager().findViewByPosition(pos);
                                if (cell != null) {
                                    popupView.updateSrcView(cell.findViewById(R.id.answer_image));
                                }
                            }, new XPopupImageLoader() {
                                @Override
                                public void loadImage(int position, Object uri, ImageView imageView) {
                                    // Adapter entries are URL strings, so each uri is cast to
                                    // String before Glide loads it.
                                    Glide.with(AnswerActivity.this)
                                            .load((String) uri)
                                            .into(imageView);
                                }

                                @Override
                                public File getImageFile(Context context, Object uri) {
                                    try {
                                        // Blocks until Glide has downloaded the image into its
                                        // cache; on any exception the stack trace is printed and
                                        // null is returned.
                                        return Glide.with(context)
                                                .downloadOnly()
                                                .load((String) uri)
                                                .submit()
                                                .get();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            })
                    .show();
        });
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        // The view model is created here, and initData later calls requestPermission on it, so
        // this method has to run first.
        mViewModel = createViewModel(this, AnswerViewModel.class);
        mBinding.setViewModel(mViewModel);

        // A refusal asks again straight away, so the screen keeps prompting until permission is
        // granted; only a grant starts the question poll.
        mViewModel.mRequestPermission.observe(this, isGranted -> {
            if (!isGranted) {
                mViewModel.requestPermission(this);
            } else {
                receiveQuestion();
            }
        });

        mViewModel.mQuestionBeanData.observe(this, questionBean -> {
            // Any queued poll is removed first, so each server reply leaves at most one RECEIVE
            // message from this path.
            mHandler.removeMessages(WHAT_RECEIVE_QUESTION);
            if (questionBean == null) {
                // With no question yet, the poll runs again in 5000 ms; this loop continues until
                // a question arrives or onDestroy clears the queue.
                mHandler.sendEmptyMessageDelayed(WHAT_RECEIVE_QUESTION, 5000);
                return;
            }
            mBinding.loadingQuestionLayout.setVisibility(View.GONE);
            mBinding.reviewLayout.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(questionBean.getHeadPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.icon_user_header)
                            .error(R.mipmap.icon_user_header))
                    .into(mBinding.userHeader);

            mBinding.userName.setText(StringUtils.isEmpty(questionBean.getName()) ? "" : questionBean.getName());
            mBinding.subjectGrade.setText(String.format("%s | %s",
                    StringUtils.isEmpty(questionBean.getSubjectName()) ? "" : questionBean.getSubjectName(),
                    StringUtils.isEmpty(questionBean.getGradeName()) ? "" : questionBean.getGradeName()));

            String photos = questionBean.getPhoto();
            if (!StringUtils.isEmpty(photos)) {
                // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" gives two entries.
                // An empty string leaves the previous list on screen.
                ArrayList<String> list = new ArrayList<>(Arrays.asList(photos.split(",")));

                mAnswerImageAdapter.clear();
                mAnswerImageAdapter.addData(list);
            }

            String video = questionBean.getVideo();
            // The listener is replaced for each new question and keeps that question's audio URL.
            mBinding.recordLayout.setOnClickListener(view -> {
                if (StringUtils.isEmpty(video)) {
                    ToastUtils.showLong("当前问题没有录音说明");
                } else {
                    MediaUtils.playSound(video);
                }
            });
            mBinding.descContent.setText(StringUtils.isEmpty(questionBean.getContent()) ? "" : questionBean.getContent());

            // The start-review popup cannot be closed by touch, drag or back, so the teacher has
            // to choose through its OnReviewCallback methods on this activity.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new StartReviewPopupView(this, this))
                    .show();
        });

        mViewModel.mReviewDownTimeData.observe(this, downTime -> {
            // Values 1 and 2 pick the two countdown popups; any other value shows nothing.
            switch (downTime) {
                case 1:
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .asCustom(new ReviewTime1PopupView(this, this))
                            .show();
                    break;
                case 2:
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .asCustom(new ReviewTime2PopupView(this, this))
                            .show();
                    break;
            }
        });

        mViewModel.mSubjectListData.observe(this, list -> {
            // The loading popup opened by the give-up button closes before the reason popup
            // appears.
            if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .asCustom(new ReasonGivingPopupView(this, this, list))
                    .show();
        });

        mViewModel.mLiveAnswerData.observe(this, liveRoomBean -> {
            // The loading popup closes whether or not a room came back; a null room keeps the
            // teacher on this screen.
            if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }
            if(liveRoomBean==null){
                return;
            }

            // The studio screen gets the room credentials plus the current question's answer id
            // and photos; photos is null when the question has none. This screen then finishes.
            Intent intent = new Intent(this, TeacherStudioActivity.class);
            intent.putExtra("user_id", liveRoomBean.getUserId());
            intent.putExtra("user_sig", liveRoomBean.getSignUserId());
            intent.putExtra("room_id", liveRoomBean.getRoomId());
            intent.putExtra("answer_user_id", liveRoomBean.getAnswerUserId());
            intent.putExtra("answer_id", getAnswerId());
            intent.putStringArrayListExtra("photos", (ArrayList<String>) getPhotos());
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the permission check; the result comes back through mRequestPermission.
        mViewModel.requestPermission(this);
    }

    private void receiveQuestion() {
        // Removes a queued review so it cannot run alongside the new poll; the first poll waits
        // 1500 ms.
        mHandler.removeMessages(WHAT_REVIEW_QUESTION);
        mHandler.sendEmptyMessageDelayed(WHAT_RECEIVE_QUESTION, 1500);
    }

    private void reviewQuestion() {
        // Removes the queued poll so no new question replaces the one under review; the review
        // request runs on the next turn of the main loop.
        mHandler.removeMessages(WHAT_RECEIVE_QUESTION);
        mHandler.sendEmptyMessage(WHAT_REVIEW_QUESTION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A queued poll or review must not run for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReviewClick() {
        // The review is queued only when the current question has an answer id; otherwise the tap
        // does nothing.
        QuestionBean questionBean = getQuestionBean();
        if (questionBean != null) {
            String answerId = questionBean.getAnswerId();
            if (!StringUtils.isEmpty(answerId)) {
                reviewQuestion();
            }
        }

    }

    @Override
    public void timeDownFinish() {
        // When the countdown ends, the review is given up on the server if an answer id exists,
        // and the screen closes either way.
        QuestionBean questionBean = getQuestionBean();
        if (questionBean != null) {
            String answerId = questionBean.getAnswerId();
            if (!StringUtils.isEmpty(answerId)) {
                mViewModel.giveReview(answerId);
            }
        }

        finish();
    }

    @Override
    public void startAnswer() {
        answer();
    }

    @Override
    public void giveAnswer() {
        // Reason "2" ignores the subject passed in; give() sends the literal "null".
        give("2", "");
        finish();
    }

    @Override
    public void confirmGiveAnswer(String reason, String subjectId) {
        // Called from ReasonGivingPopupView with the chosen reason and subject; give() then closes
        // the screen.
        give(reason, subjectId);
    }

    private QuestionBean getQuestionBean() {
        // Returns null before initObservable has created the view model, and before any question
        // has arrived.
        if (mViewModel == null) return null;
        return mViewModel.mQuestionBeanData.getValue();
    }

    private String getAnswerId() {
        QuestionBean bean = getQuestionBean();
        // Returns an empty string when there is no current question.
        return bean != null ? bean.getAnswerId() : "";
    }

    private List<String> getPhotos() {
        QuestionBean questionBean = getQuestionBean();
        if (questionBean == null) return null;
        String photo = questionBean.getPhoto();
        // Uses the same comma split as the list display, but returns null instead of an empty list
        // when there are no photos.
        return StringUtils.isEmpty(photo) ? null : new ArrayList<>(Arrays.asList(photo.split(",")));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Backing out sends a give-up with reason "2" before closing.
        if (id == R.id.back) {
            give("2","");
            finish();
        } else if (id == R.id.answer) {
            answer();
        } else if (id == R.id.give_up) {
            // A non-empty subject list loaded earlier is reused. Otherwise the list is fetched
            // with the question's grade id, and the loading popup stays up until mSubjectListData
            // fires.
            List<SubjectListBean> subjectList = mViewModel.mSubjectListData.getValue();
            if (subjectList != null && !subjectList.isEmpty()) {
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .asCustom(new ReasonGivingPopupView(this, this, subjectList))
                        .show();
                return;
            }

            QuestionBean questionBean = getQuestionBean();
            if (questionBean != null) {
                String gradeI = questionBean.getGradeI();
                // Without a grade id nothing happens: no request and no popup.
                if (!StringUtils.isEmpty(gradeI)) {
                    // The loading popup is built once and shared with answer(); the subject-list
                    // and live-answer observers both dismiss it.
                    if (mLoadingPopupView == null) {
                        mLoadingPopupView = new XPopup.Builder(this)
                                .hasShadowBg(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .dismissOnTouchOutside(false)
                                .asLoading("加载中...");
                    }
                    if (!mLoadingPopupView.isShow()) {
                        mLoadingPopupView.show();
                    }
                    mViewModel.getSubjectList(gradeI);
                }
            }
        }
    }

    private void answer() {
        QuestionBean questionBean = getQuestionBean();
        if (questionBean != null) {
            String answerId = questionBean.getAnswerId();
            if (!StringUtils.isEmpty(answerId)) {
                // The loading popup stays up until mLiveAnswerData fires, which dismisses it even
                // when no room came back.
                if (mLoadingPopupView == null) {
                    mLoadingPopupView = new XPopup.Builder(this)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(false)
                            .asLoading("加载中...");
                }
                if (!mLoadingPopupView.isShow()) {
                    mLoadingPopupView.show();
                }

                // Accepting is a server request; the move to the studio screen happens only in the
                // mLiveAnswerData observer.
                mViewModel.acceptAnswer(answerId);
            }
        }
    }

    /**
     * 原因为"2"时学科传"null"
     */
    private void give(String reason, String subjectId) {
        // The give-up request is sent only when the current question has an answer id.
        QuestionBean questionBean = getQuestionBean();
        if (questionBean != null) {
            String answerId = questionBean.getAnswerId();
            if (!StringUtils.isEmpty(answerId)) {
                // For reason "2" the subject id sent is the four-character text "null", not a
                // Java null.
                String subject = "2".equals(reason) ? "null" : subjectId;
                mViewModel.giveAnswer(answerId, reason, subject);
            }
        }

        // The screen closes even when there was no question or answer id to report.
        finish();
    }
}
