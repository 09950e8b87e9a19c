/*
 * Posts a rating for one answer. initParam copies the answer id from the launching intent into a
 * CommentVO. initView sets the default rating and maps the radio group to 1, 2 or 3. The post
 * button sends that object through PostCommentViewModel.addComment behind a loading popup, and the
 * result event closes the popup and finishes the screen only on true.
 */
package com.mibevo.answer.feature.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityPostCommentBinding;
import com.mibevo.answer.model.request.CommentVO;

/**
 * 发表评论
 */
public class PostCommentActivity extends BaseActivity<ActivityPostCommentBinding> implements View.OnClickListener {
    private PostCommentViewModel mViewModel;
    /**
     * Request body filled in across lifecycle hooks; the answer id and the rating are the only
     * fields set here.
     */
    private CommentVO mCommentVO = new CommentVO();
    private LoadingPopupView mLoadingPopupView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_post_comment;
    }

    @Override
    protected void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "answer_id" gives an empty id; a null intent leaves the CommentVO's own
            // value.
            String answerID = intent.hasExtra("answer_id") ? intent.getStringExtra("answer_id") : "";
            mCommentVO.setAnswerId(answerID);
        }
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, PostCommentViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.mCommentResultData.observe(this, resultData -> {
            if (mLoadingPopupView != null && mLoadingPopupView.isShow())
                mLoadingPopupView.smartDismiss();

            // Null or false from a failure only closes the popup and keeps the chosen rating for
            // another try.
            if ((resultData != null) && resultData) finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);

        // Rating 3 is sent if the user never touches the group; it is the same value
        // very_satisfied sets.
        mCommentVO.setEvaluate(3);
        mBinding.commentGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Not satisfied is 1, satisfied 2 and very satisfied 3; any other checked id leaves
            // the previous rating.
            switch (checkedId) {
                case R.id.not_satisfied:
                    mCommentVO.setEvaluate(1);
                    break;

                case R.id.satisfied:
                    mCommentVO.setEvaluate(2);
                    break;

                case R.id.very_satisfied:
                    mCommentVO.setEvaluate(3);
                    break;
            }
        });

        mBinding.postComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.post_comment:
                // The popup is created once and reused, and touches outside don't dismiss it, so
                // it stays until the result event.
                if (mLoadingPopupView == null)
                    mLoadingPopupView = new XPopup.Builder(PostCommentActivity.this)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(false)
                            .asLoading("加载中...");
                if (!mLoadingPopupView.isShow()) mLoadingPopupView.show();
                // The answer id is sent both as a separate argument and inside the CommentVO.
                mViewModel.addComment(mCommentVO.getAnswerId(), mCommentVO);
                break;

            default:
                break;
        }
    }
}
