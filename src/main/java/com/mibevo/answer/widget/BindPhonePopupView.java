/*
 * Popup dialog that binds a phone number: the user types a number, asks for an SMS code, then
 * submits the number and the code. onCreate wires the close, get-code and confirm views to
 * onClick. onClick checks the input, shows a toast on the first problem, and otherwise sends the
 * request through a ManageDataRepository created in onCreate. Asking for a code also starts a
 * 60-second countdown on the get-code view. All subscriptions go into one CompositeDisposable that
 * onDestroy clears; a successful bind copies the number into the text view given to the
 * two-argument constructor and closes the popup.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.JsonParseException;
import com.teltavio.library.utils.RegexUtils;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.request.NetworkViewModel;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.request.data.ManageDataSource;
import com.mibevo.answer.request.data.repository.ManageDataRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class BindPhonePopupView extends CenterPopupView implements View.OnClickListener {
    private Context mContext;
    private ManageDataSource mManageDataSource;
    /**
     * Holds the code request, the bind request and the countdown, so onDestroy can stop all of
     * them with one call.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Countdown length in seconds, and the number of ticks startDownTime asks for.
     */
    private static final int SMS_DOWN_TIME = 60;

    private AppCompatEditText mPhoneNumText, mVerifyCodeText;
    /**
     * mMobileNumText is set only by the two-argument constructor; it receives the bound number
     * after a successful confirm.
     */
    private AppCompatTextView mGetVerifyCodeText, mMobileNumText;

    public BindPhonePopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BindPhonePopupView(@NonNull Context context, AppCompatTextView mobileNum) {
        super(context);
        mContext = context;
        mMobileNumText = mobileNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bind_phone_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The repository is created before the click listeners are attached below, so onClick
        // always finds it set.
        mManageDataSource = new ManageDataRepository();
        findViewById(R.id.close).setOnClickListener(this);
        mPhoneNumText = findViewById(R.id.phone_num);
        mVerifyCodeText = findViewById(R.id.verify_code);
        mGetVerifyCodeText = findViewById(R.id.get_verify_code);
        mGetVerifyCodeText.setOnClickListener(this);
        findViewById(R.id.confirm_bind).setOnClickListener(this);
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        // Three fifths of the screen width, dividing first: 1080 px gives 1080 / 5 = 216, times 3
        // = 648 px; the division truncates, so 1083 px also gives 648.
        return width / 5 * 3;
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
        // Both request branches check the number the same way, first for empty and then against
        // the mobile pattern, and stop at the first failure with a toast.
        switch (v.getId()) {
            case R.id.close:
                if (isShow()) dismiss();
                break;
            case R.id.get_verify_code:
                Editable phoneNumText = mPhoneNumText.getText();
                if (phoneNumText == null) return;
                String phoneNum = phoneNumText.toString();
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtils.showLong(R.string.input_phone_num_tip);
                    return;
                }
                if (!RegexUtils.checkMobile(phoneNum)) {
                    ToastUtils.showLong(R.string.check_phone_num_tip);
                    return;
                }
                // The countdown starts before the request is sent and runs to its end whether the
                // request succeeds or fails, so the get-code view stays disabled for the full 60
                // seconds.
                mVerifyCodeText.requestFocus();
                startDownTime();
                mCompositeDisposable.add(mManageDataSource.getVerifyCode(phoneNum)
                        .compose(RxUtils.flowableOnMainThread())
                        .subscribe(bean -> {
                            if (bean != null) {
                                ToastUtils.showLong(bean.getMessage());
                            }
                        }, e -> {
                            // Parse failures from org.json or Gson get a server-error toast; any
                            // other error, such as a failed connection, gets a network-error
                            // toast.
                            if (e instanceof JSONException || e instanceof JsonParseException) {
                                ToastUtils.showLong("服务器错误，请稍后重试");
                            } else {
                                ToastUtils.showLong("网络错误，请检查网络连接");
                            }
                        }));
                break;
            case R.id.confirm_bind:
                // Reuses the Editable variable declared in the previous case, because all cases of
                // a switch share one scope.
                phoneNumText = mPhoneNumText.getText();
                if (phoneNumText == null) return;
                String bindPhoneNum = phoneNumText.toString();
                if (StringUtils.isEmpty(bindPhoneNum)) {
                    ToastUtils.showLong(R.string.input_phone_num_tip);
                    return;
                }
                if (!RegexUtils.checkMobile(bindPhoneNum)) {
                    ToastUtils.showLong(R.string.check_phone_num_tip);
                    return;
                }
                Editable verifyText = mVerifyCodeText.getText();
                if (verifyText == null) return;
                String verify = verifyText.toString();
                if (StringUtils.isEmpty(verify)) {
                    ToastUtils.showLong(R.string.input_verify_code_tip);
                    return;
                }
                mCompositeDisposable.add(mManageDataSource.bindChildsValidate(bindPhoneNum, verify)
                        .compose(RxUtils.flowableOnMainThread())
                        .subscribe(bean -> {
                            if (bean != null) {
                                // Only a success code updates the shown number and closes the
                                // popup; the server message is toasted for every non-null
                                // response, so a failed bind leaves the popup open for another
                                // try.
                                if (bean.getCode() == NetworkViewModel.CODE_SUCCESS) {
                                    mMobileNumText.setText(bindPhoneNum);
                                    if (isShow()) {
                                        dismiss();
                                    }
                                }
                                ToastUtils.showLong(bean.getMessage());
                            }
                        }, e -> {
                            if (e instanceof JSONException || e instanceof JsonParseException) {
                                ToastUtils.showLong("服务器错误，请稍后重试");
                            } else {
                                ToastUtils.showLong("网络错误，请检查网络连接");
                            }
                        }));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear, unlike dispose, cancels the countdown and any pending request but leaves the
            // container usable; a cleared countdown never reaches doOnComplete.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 开启倒计时
     */
    private void startDownTime() {
        mGetVerifyCodeText.setEnabled(false);
        // intervalRange(0, 60, 0, 1 s) emits 0 through 59, the first one at once, so the label
        // reads 60, 59 … 1 followed by the retry-seconds string; after the last tick, doOnComplete
        // enables the view again and restores its label.
        mCompositeDisposable.add(Flowable.intervalRange(0,
                SMS_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    String text = String.format("%s%s", SMS_DOWN_TIME - aLong, mContext.getString(R.string.retry_seconds));
                    mGetVerifyCodeText.setText(text);
                }).doOnComplete(() -> {
                    mGetVerifyCodeText.setEnabled(true);
                    mGetVerifyCodeText.setText(R.string.get_verify_code);
                }).subscribe());
    }
}
