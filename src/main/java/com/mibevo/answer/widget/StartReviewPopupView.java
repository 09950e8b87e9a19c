/*
 * Shows a centered popup with a review countdown label and a confirm button. The countdown,
 * started in onCreate, runs eight ticks and shows 7 down to 0. When it completes, it calls
 * timeDownFinish on the optional callback and dismisses. Pressing confirm first cancels the
 * countdown, so timeDownFinish is not called, and then calls onReviewClick and dismisses.
 * onDestroy clears the disposables, which stops any remaining ticks.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class StartReviewPopupView extends CenterPopupView implements View.OnClickListener {

    private Context mContext;
    /**
     * This is the tick count, not the first number shown: the label starts at 8 - 1 = 7.
     */
    private static final int REVIEW_DOWN_TIME = 8;
    private AppCompatTextView mDownTimeText;
    private Subscription mSubscription;
    @Nullable
    private OnReviewCallback mOnReviewCallback;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public StartReviewPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public StartReviewPopupView(@NonNull Context context, @Nullable OnReviewCallback onReviewCallback) {
        super(context);
        mContext = context;
        mOnReviewCallback = onReviewCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.confirm_review_questions).setOnClickListener(this);
        // Display only; it gets no click listener, so confirm_review_questions is the one view
        // onClick handles.
        mDownTimeText = findViewById(R.id.down_time);
        startDownTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_review_questions:
                if (mSubscription != null) {
                    mSubscription.cancel();
                    mSubscription = null;
                }
                if (mOnReviewCallback != null) {
                    mOnReviewCallback.onReviewClick();
                }
                if (isShow()) {
                    dismiss();
                }
                break;
        }
    }

    private void startDownTime() {
        // Starts at 1, unlike the other review popups: emits 1 to 8, one per second with no
        // initial delay. REVIEW_DOWN_TIME - result therefore shows 7, 6, down to 0, and completion
        // follows the 0 tick about seven seconds in.
        mCompositeDisposable.add(Flowable.intervalRange(1, REVIEW_DOWN_TIME, 0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    String text = String.format("审题(%s)", (REVIEW_DOWN_TIME - result));
                    mDownTimeText.setText(text);
                })
                .doOnSubscribe(subscription -> {
                    mSubscription = subscription;
                })
                .doOnComplete(() -> {
                    // Only reached when confirm was not pressed, since the click cancels the
                    // countdown before it completes.
                    if (mOnReviewCallback != null)
                        mOnReviewCallback.timeDownFinish();
                    if (isShow()) {
                        dismiss();
                    }
                })
                .subscribe());
    }

    protected int getImplLayoutId() {
        return R.layout.layout_start_review_popup;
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
        // Example: 1080 / 5 = 216, times 3 = 648 pixels, about three fifths of the screen width.
        return (dm.widthPixels / 5 * 3);
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the countdown subscription, which also prevents the completion
        // callback from firing after teardown.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
