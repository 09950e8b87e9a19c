/*
 * Shows a centered popup whose continue-review label counts down from 6 to 1, and closes the popup
 * when the countdown completes. The countdown starts in onCreate, and its Subscription is kept so
 * either button can cancel it before it completes. The continue-review button and the end of the
 * countdown both just dismiss the popup. The start-answer button also calls startAnswer on the
 * callback. onDestroy cancels the subscription and clears the disposables, so no tick writes to
 * the label after teardown.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.answer.OnReviewCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 两次审题
 */
public class ReviewTime1PopupView extends CenterPopupView implements View.OnClickListener {

    /**
     * Null when the popup is built with the one-argument constructor; clicks then only dismiss the
     * popup.
     */
    private OnReviewCallback mOnReviewCallback;
    private static final int DOWN_TIME = 6;
    private AppCompatTextView mContinueReviewText;
    private Context mContext;
    /**
     * Set in doOnSubscribe and set back to null once cancelled, so a later cancel is skipped.
     */
    private Subscription mSubscription;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ReviewTime1PopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ReviewTime1PopupView(@NonNull Context context, OnReviewCallback onReviewCallback) {
        super(context);
        mContext = context;
        mOnReviewCallback = onReviewCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_start_answer).setOnClickListener(this);
        // Must be assigned before startDownTime runs, because every tick writes this label's text.
        mContinueReviewText = findViewById(R.id.tv_continue_review);
        mContinueReviewText.setOnClickListener(this);
        startDownTime();
    }

    private void startDownTime() {
        // intervalRange(0, 6, 0, 1s) emits 0 to 5, the first at once and then one per second. The
        // label therefore reads 6, 5, 4, 3, 2, 1, and completion follows the last tick about five
        // seconds in. Ticks are observed on the main thread because they update a view.
        mCompositeDisposable.add(Flowable.intervalRange(0, DOWN_TIME, 0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    mSubscription = subscription;
                })
                .doOnNext(result -> {
                    String text = String.format("%s(%s)", mContext.getString(R.string.continue_review), (DOWN_TIME - result));
                    mContinueReviewText.setText(text);
                })
                .doOnComplete(() -> {
                    // Dismiss only while the popup is still shown.
                    if (isShow()) {
                        dismiss();
                    }
                })
                .subscribe());
    }

    protected int getImplLayoutId() {
        return R.layout.layout_review_time1_popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_review:
                if (mSubscription != null) {
                    // Cancelling stops the countdown, so its completion handler never runs after
                    // this click.
                    mSubscription.cancel();
                    mSubscription = null;
                }
                if (isShow()) {
                    dismiss();
                }
                break;
            case R.id.tv_start_answer:
                if (mSubscription != null) {
                    mSubscription.cancel();
                    mSubscription = null;
                }
                if (mOnReviewCallback != null) {
                    mOnReviewCallback.startAnswer();
                }
                if (isShow()) {
                    dismiss();
                }
                break;
        }

    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Integer division happens first: a 1080-pixel width gives 1080 / 3 = 360, times 2 = 720
        // pixels, and any remainder is dropped.
        return (dm.widthPixels / 3 * 2);
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
