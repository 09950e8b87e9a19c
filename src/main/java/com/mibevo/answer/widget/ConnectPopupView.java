/*
 * Popup shown while a connection for one answer id is pending: it counts seconds up from zero in
 * its content text and offers cancel and re-edit buttons. Both buttons send the same
 * cancel-connection request for that id. On success the counter stops, the OnCancelCallback is
 * told which button was pressed, and the popup closes. The counter's Subscription is kept apart
 * from the CompositeDisposable so it can be cancelled on success while the popup is still open;
 * onDestroy releases both.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.request.NetworkViewModel;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.question.OnCancelCallback;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.QuestionDataSource;
import com.mibevo.answer.request.data.repository.QuestionRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.reactivestreams.Subscription;

public class ConnectPopupView extends CenterPopupView implements View.OnClickListener {
    private Context mContext;
    private String mAnswerId;
    private OnCancelCallback mOnCancelCallback;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private QuestionDataSource mQuestionDataSource = new QuestionRepository();
    /**
     * Captured from the counter in doOnSubscribe; it is null before onCreate and after
     * cancellation.
     */
    private Subscription mSubscription;

    private AppCompatTextView mContentText;

    public ConnectPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ConnectPopupView(@NonNull Context context, OnCancelCallback onCancelCallback, String answerId) {
        super(context);
        mContext = context;
        mOnCancelCallback = onCancelCallback;
        mAnswerId = answerId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_connect_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mContentText = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_re_edit).setOnClickListener(this);
        // The counter starts as soon as the view is created, before any button is pressed.
        startCountUp();
    }

    private void startCountUp() {
        // interval(0, 1 s) ticks without end, starting at 0 at once, so the text reads (0), (1),
        // (2) … until its Subscription is cancelled or the container is cleared.
        mCompositeDisposable.add(Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> mSubscription = s)
                .doOnNext(aLong -> {
                    String text = String.format("(%s)", aLong);
                    mContentText.setText(text);
                }).subscribe());
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        // Two thirds of the screen width, dividing first: 1080 px gives 1080 / 3 = 360, times 2 =
        // 720 px.
        return width / 3 * 2;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // tv_cancel passes false and tv_re_edit passes true; the flag is only handed on to
                // the callback.
                cancelConnect(false);
                break;
            case R.id.tv_re_edit:
                cancelConnect(true);
                break;
        }
    }

    /**
     * 取消连接
     */
    private void cancelConnect(boolean reEdit) {
        mCompositeDisposable.add(mQuestionDataSource.cancelConnection(mAnswerId)
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        // Only a success code stops the counter, calls the callback and closes the
                        // popup; on any other code the counter keeps running and the popup stays
                        // open for another try.
                        if (bean.getCode() == NetworkViewModel.CODE_SUCCESS) {
                            if (mSubscription != null) {
                                mSubscription.cancel();
                                mSubscription = null;
                            }
                            if (mOnCancelCallback != null) {
                                mOnCancelCallback.cancelConnect(reEdit);
                            }
                            if (isShow()) {
                                dismiss();
                            }
                        } else {
                            // An invalid-token code also posts a LogoutEvent on the RxBus, as well
                            // as toasting the server message.
                            if (bean.getCode() == NetworkViewModel.CODE_TOKEN_INVALID) {
                                RxBus.get().post(new LogoutEvent());
                            }
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, e -> {
                    // As with a failed code, an error leaves the counter running; parse errors and
                    // all other errors get different toasts.
                    if (e instanceof JSONException || e instanceof JsonParseException) {
                        ToastUtils.showLong("服务器错误，请稍后重试");
                    } else {
                        ToastUtils.showLong("网络错误，请检查网络连接");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counter is cancelled through its Subscription directly, and clearing the container
        // then disposes any cancel request still pending, so a late response no longer reaches the
        // callback or dismiss.
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
