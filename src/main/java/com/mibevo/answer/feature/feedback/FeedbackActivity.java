/*
 * Collects feedback text and submits it through FeedbackViewModel. The submit button validates the
 * field and calls addFeedback. The screen closes when the view model's mSubmitFeedback event
 * fires, which happens only on a successful response.
 */
package com.mibevo.answer.feature.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding>
        implements View.OnClickListener {

    private FeedbackViewModel mViewModel;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, FeedbackViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The Boolean value is ignored; any emission means the submission succeeded.
        mViewModel.mSubmitFeedback.observe(this, isValid -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mBinding.submitFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_feedback:
                Editable editable = mBinding.feedback.getText();
                // A null Editable ends the click silently, while empty text shows a tip; both stop
                // before any request is made.
                if (editable == null) break;
                String feedback = editable.toString();
                if (StringUtils.isEmpty(feedback)) {
                    ToastUtils.showLong(R.string.input_feedback_tip);
                    return;
                }
                // The text is sent as typed, without trimming; StringUtils.isEmpty alone decides
                // what counts as empty.
                mViewModel.addFeedback(feedback);
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }
}
