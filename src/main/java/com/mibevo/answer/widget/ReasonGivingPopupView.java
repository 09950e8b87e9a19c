/*
 * Centered dialog where the user picks a reason, and also a subject for every reason except the
 * first, then confirms. Reason index 0 maps to the code "2" and any other index to "1", and the
 * subject spinner is shown only for those other indices. The subject selection sets the subject
 * id. Confirm passes both values to OnReviewCallback.confirmGiveAnswer and then dismisses.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.DropReasonAdapter;
import com.mibevo.answer.adapter.DropSubjectAdapter;
import com.mibevo.answer.feature.answer.OnReviewCallback;
import com.mibevo.answer.model.response.SubjectListBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ReasonGivingPopupView extends CenterPopupView implements View.OnClickListener {

    private AppCompatSpinner mReasonSpinner;
    private AppCompatSpinner mReasonDescSpinner;
    private Context mContext;
    private OnReviewCallback mOnReviewCallback;
    private List<SubjectListBean> mSubjectListBeans;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Defaults to "2" to match reason index 0, the spinner's initial selection.
     */
    private String mReason = "2";
    /**
     * Stays empty unless the list constructor receives a non-empty list, in which case it starts
     * as the first subject's id.
     */
    private String mSubjectId = "";

    public ReasonGivingPopupView(Context context) {
        super(context);
        mContext = context;
    }

    public ReasonGivingPopupView(Context context, OnReviewCallback callback
            , List<SubjectListBean> list) {
        super(context);
        mContext = context;
        mOnReviewCallback = callback;
        mSubjectListBeans = list;
        // Pre-selecting the first id means that confirming without touching the subject spinner
        // still sends the first subject's id.
        if (list != null && !list.isEmpty()) {
            mSubjectId = list.get(0).getId();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mReasonSpinner = findViewById(R.id.reason);
        mReasonDescSpinner = findViewById(R.id.reason_desc);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.confirm_reason).setOnClickListener(this);

        mReasonSpinner.setAdapter(new DropReasonAdapter(mContext,
                mContext.getResources().getStringArray(R.array.reason_giving)));
        mReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 hides the subject spinner and gives "2". Any other index, for example 3,
                // shows it and gives "1".
                mReasonDescSpinner.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                mReason = i == 0 ? "2" : "1";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mReasonDescSpinner.setAdapter(new DropSubjectAdapter(mContext, mSubjectListBeans));
        mReasonDescSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list passed to DropSubjectAdapter, so the adapter's
                // item order must match that list.
                mSubjectId = mSubjectListBeans.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (isShow()) {
                    dismiss();
                }
                break;
            case R.id.confirm_reason:
                // Both values are sent as they stand. With reason "2", the subject id is still the
                // last one selected even though its spinner is hidden. Dismissal follows whether
                // or not a callback was given.
                if (mOnReviewCallback != null) {
                    mOnReviewCallback.confirmGiveAnswer(mReason, mSubjectId);
                }
                if (isShow()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_reason_giving_popup;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getPopupWidth() {
        // Three fifths of the screen width, dividing first. 1080px gives 1080 / 5 * 3 = 648, and
        // 1082px also gives 648 because 1082 / 5 truncates to 216.
        return mContext.getResources().getDisplayMetrics().widthPixels / 5 * 3;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

}
