/*
 * Shows a centered popup whose give-answer label counts down from 6 to 1. When the countdown
 * completes, it calls giveAnswer on the callback and dismisses, so waiting out the timer acts like
 * pressing give-answer. The timer starts in onCreate, and its Subscription is kept so either
 * button can cancel it first. The give-answer button calls giveAnswer and the start-answer button
 * calls startAnswer; each then dismisses the popup. onDestroy cancels the subscription and clears
 * the disposables, so no tick or callback runs after teardown.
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
public class ReviewTime2PopupView extends CenterPopupView implements View.OnClickListener {

    private OnReviewCallback mOnReviewCallback;
    private static final int DOWN_TIME = 6;
    private AppCompatTextView mGiveAnswerText;
    private Context mContext;
    /**
     * Held so a click can cancel the countdown; set back to null after cancelling, so later
     * cancels are skipped.
     */
    private Subscription mSubscription;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ReviewTime2PopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ReviewTime2PopupView(@NonNull Context context, OnReviewCallback onReviewCallback) {
        super(context);
        mContext = context;
        mOnReviewCallback = onReviewCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_start_answer).setOnClickListener(this);
        mGiveAnswerText = findViewById(R.id.tv_give_answer);
        mGiveAnswerText.setOnClickListener(this);
        startDownTime();
    }

    private void startDownTime() {
        // Emits 0 to 5 at one-second steps, starting at once, so DOWN_TIME - result shows 6 down
        // to 1. Completion comes right after the tick that shows 1.
        mCompositeDisposable.add(Flowable.intervalRange(0,DOWN_TIME,0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    mSubscription = subscription;
                })
                .doOnNext(result -> {
                    String text = String.format("%s(%s)", mContext.getString(R.string.give_answer), (DOWN_TIME - result));
                    mGiveAnswerText.setText(text);
                })
                .doOnComplete(() -> {
                    // Runs only if no button has cancelled the countdown, so a click followed by
                    // expiry does not call giveAnswer twice.
                    if (mOnReviewCallback != null) {
                        mOnReviewCallback.giveAnswer();
                    }
                    if (isShow()) {
                        dismiss();
                    }
                })
                .subscribe());
    }

    /**
     * The layout must contain tv_start_answer and tv_give_answer, because onCreate looks both up
     * and attaches listeners.
     */
    protected int getImplLayoutId() {
        return R.layout.layout_review_time2_popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_give_answer:
                // Cancel before calling back; otherwise the countdown could still complete and
                // call giveAnswer a second time.
                if (mSubscription != null) {
                    mSubscription.cancel();
                    mSubscription = null;
                }
                if (mOnReviewCallback != null) {
                    mOnReviewCallback.giveAnswer();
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
        // Example: a 720-pixel-wide screen gives 720 / 3 = 240, times 2 = 480 pixels.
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
