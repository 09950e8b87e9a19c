/*
 * Bottom sheet that logs a user in with a phone number and an SMS code. onCreate wires the views
 * and three listeners that keep the proceed button enabled only while both fields hold text and
 * the agreement box is checked. onClick handles four things: closing, requesting a code,
 * submitting the login and opening the protocol popup. Requesting a code starts a sixty-second
 * countdown on the code label. Submitting shows a shared loading popup and parses the returned
 * JSON, then either hands it to IdentityPopupView or writes the user's fields into SPUtils and
 * posts a LoginEvent on RxBus. Every subscription goes into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.utils.RegexUtils;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.request.NetworkViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.inter.OnTextWatcher;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.response.LoginResult;
import com.mibevo.answer.model.response.UserInfoBean;
import com.mibevo.answer.model.response.ViewInfoBean;
import com.mibevo.answer.request.data.LoginDataSource;
import com.mibevo.answer.request.data.repository.LoginRepository;
import com.mibevo.answer.common.Constants;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class LoginPopupView extends BottomPopupView implements View.OnClickListener {

    /**
     * Length of the code-request countdown in seconds. It is also the number shown on the first
     * tick, because the label displays SMS_DOWN_TIME minus the tick index.
     */
    private static final int SMS_DOWN_TIME = 60;
    /**
     * Holds the countdown and both network subscriptions so onDestroy can cancel any that are
     * still running; clear() rather than dispose() leaves the container usable afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Context mContext;
    private AppCompatEditText mPhoneNumText;
    private AppCompatEditText mVerifyCodeText;
    private AppCompatTextView mGetVerifyCodeText;
    private AppCompatCheckBox mAgreeProtocol;
    /**
     * Built lazily on the first login attempt and reused by later attempts. It is shown on
     * subscribe and dismissed on error or completion.
     */
    private LoadingPopupView mLoadingPopupView;
    private LoginDataSource mLoginDataSource;

    public LoginPopupView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The data source must exist before any click reaches onClick, which uses it for both the
        // code request and the login.
        mLoginDataSource = new LoginRepository();
        findViewById(R.id.close).setOnClickListener(this);
        mPhoneNumText = findViewById(R.id.phone_num);
        mVerifyCodeText = findViewById(R.id.verify_code);
        mGetVerifyCodeText = findViewById(R.id.get_verify_code);
        mGetVerifyCodeText.setOnClickListener(this);
        AppCompatButton proceedButton = findViewById(R.id.proceed);
        proceedButton.setOnClickListener(this);
        findViewById(R.id.user_protocol).setOnClickListener(this);
        mAgreeProtocol = findViewById(R.id.agree_protocol);
        // The same enable rule is recomputed in each of the three listeners, and each listener
        // reads the other two inputs directly, so the last change decides. For example, typing a
        // phone number while the code field is empty leaves the button disabled.
        mPhoneNumText.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                boolean enable = !StringUtils.isEmpty(editable.toString()) && mVerifyCodeText.getText() != null
                        && !StringUtils.isEmpty(mVerifyCodeText.getText().toString()) && mAgreeProtocol.isChecked();
                proceedButton.setEnabled(enable);
            }
        });
        mVerifyCodeText.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                boolean enable = !StringUtils.isEmpty(editable.toString()) && mPhoneNumText.getText() != null
                        && !StringUtils.isEmpty(mPhoneNumText.getText().toString()) && mAgreeProtocol.isChecked();
                proceedButton.setEnabled(enable);
            }
        });
        // A checkbox change re-runs the rule against both fields, so unchecking disables the
        // button even when both fields are filled.
        mAgreeProtocol.setOnCheckedChangeListener((compoundButton, isChecked) -> proceedButton.setEnabled(mPhoneNumText.getText() != null
                && !StringUtils.isEmpty(mPhoneNumText.getText().toString()) && mVerifyCodeText.getText() != null
                && !StringUtils.isEmpty(mVerifyCodeText.getText().toString()) && mAgreeProtocol.isChecked()));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Close ends the hosting activity only when the context is a MainActivity; with
                // any other context the tap does nothing.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).finish();
                }
                break;
            case R.id.get_verify_code:
                // Before anything is sent, the phone number must be non-empty and pass
                // RegexUtils.checkMobile. Each failure shows its own toast and returns before the
                // countdown starts.
                Editable editablePhone = mPhoneNumText.getText();
                if (editablePhone == null) {
                    return;
                }
                String strPhone = editablePhone.toString();
                if (StringUtils.isEmpty(strPhone)) {
                    ToastUtils.showLong(R.string.input_phone_num_tip);
                    return;
                }
                if (!RegexUtils.checkMobile(strPhone)) {
                    ToastUtils.showLong(R.string.check_phone_num_tip);
                    return;
                }
                // Focus moves to the code field and the countdown starts before the request is
                // made, so the label stays locked for the full period even if the request fails.
                mVerifyCodeText.requestFocus();
                startDownTime();
                // The server's message is toasted whatever it says. A JSON parse failure gets one
                // error toast, and any other failure gets the network-error toast.
                mCompositeDisposable.add(mLoginDataSource.getVerifyCode(strPhone)
                        .compose(RxUtils.flowableOnMainThread())
                        .subscribe(restBeanResultInfo -> {
                            if (restBeanResultInfo != null){
                                ToastUtils.showLong(restBeanResultInfo.getMessage());
                            }
                        }, throwable -> {
                            if (throwable instanceof JSONException
                                    || throwable instanceof JsonParseException) {
                                ToastUtils.showLong("服务器错误，请稍后重试");
                            } else {
                                ToastUtils.showLong("网络错误，请检查网络连接");
                            }
                        }));

                break;
            case R.id.proceed:
                // The enable rule checks only that the fields are non-empty, so the phone format
                // is validated again here before the code is checked for being non-empty.
                Editable editableLoginPhone = mPhoneNumText.getText();
                if (editableLoginPhone == null) {
                    return;
                }
                String loginPhone = editableLoginPhone.toString();
                if (StringUtils.isEmpty(loginPhone)) {
                    ToastUtils.showLong(R.string.input_phone_num_tip);
                    return;
                }
                if (!RegexUtils.checkMobile(loginPhone)) {
                    ToastUtils.showLong(R.string.check_phone_num_tip);
                    return;
                }
                Editable editableVerifyCode = mVerifyCodeText.getText();
                if (editableVerifyCode == null) {
                    return;
                }
                String verifyCode = editableVerifyCode.toString();
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtils.showLong(R.string.input_verify_code_tip);
                    return;
                }
                // The login request is subscribed only after every check passes. doOnSubscribe
                // builds the loading popup on first use and shows it unless it is already visible.
                mCompositeDisposable.add(mLoginDataSource.registerLogin(loginPhone, verifyCode)
                        .compose(RxUtils.flowableOnMainThread())
                        .doOnSubscribe(subscription -> {
                            if (mLoadingPopupView == null) {
                                mLoadingPopupView = new XPopup.Builder(mContext)
                                        .hasShadowBg(false)
                                        .popupAnimation(PopupAnimation.NoAnimation)
                                        .dismissOnTouchOutside(false)
                                        .asLoading("加载中...");
                            }
                            if (!mLoadingPopupView.isShow()) {
                                mLoadingPopupView.show();
                            }
                        })
                        .subscribe(loginResultResultInfo -> {
                            // A null response shows nothing. A success code with a non-empty
                            // result string is parsed into LoginResult, while a wrong code or an
                            // empty result toasts the server message. If Gson throws
                            // JsonParseException here, RxJava routes the exception to the error
                            // handler below, which shows the parse-error toast.
                            if (loginResultResultInfo != null) {
                                if (loginResultResultInfo.getCode() == NetworkViewModel.CODE_SUCCESS) {
                                    String result = loginResultResultInfo.getResult();
                                    if (!StringUtils.isEmpty(result)) {
                                        Gson gson = new Gson();
                                        LoginResult loginResult = gson.fromJson(result, LoginResult.class);
                                        if (loginResult != null) {
                                            UserInfoBean user = loginResult.getUserInfo();
                                            int identify = user.getIdentity();
                                            // Identity 0 stores nothing. The result and this popup
                                            // go to IdentityPopupView, which opens with
                                            // outside-touch dismissal and dragging disabled and is
                                            // destroyed when dismissed.
                                            if (identify == 0) {
                                                new XPopup.Builder(mContext)
                                                        .hasShadowBg(false)
                                                        .moveUpToKeyboard(false)
                                                        .autoFocusEditText(false)
                                                        .dismissOnTouchOutside(false)
                                                        .enableDrag(false)
                                                        .isDestroyOnDismiss(true)
                                                        .asCustom(new IdentityPopupView(mContext, this, loginResult))
                                                        .show();
                                            } else {
                                                // For any non-zero identity the session is written
                                                // to SPUtils. Each string field is written only when
                                                // non-empty, so an earlier value under that key is
                                                // left as it was. identify and userStatus are ints
                                                // and are always written.
                                                String userToken = loginResult.getToken();
                                                if (!StringUtils.isEmpty(userToken)) {
                                                    SPUtils.getInstance().put("userToken", userToken);
                                                }
                                                String userId = user.getId();
                                                if (!StringUtils.isEmpty(userId)) {
                                                    SPUtils.getInstance().put("userId", userId);
                                                }
                                                SPUtils.getInstance().put("identify", identify);
                                                // payAuthority is stored only for students. The
                                                // view-info fields below (grade name and id, child
                                                // name and id) are stored only for students and
                                                // guardians, and only when getViewInfo is non-null.
                                                if (identify == Constants.Identify.STUDENT) {
                                                    String authority = user.getPayAuthority();
                                                    if (!StringUtils.isEmpty(authority)) {
                                                        SPUtils.getInstance().put("payAuthority", authority);
                                                    }
                                                }
                                                if (identify == Constants.Identify.STUDENT || identify == Constants.Identify.GUARDIAN) {
                                                    ViewInfoBean viewInfoBean = loginResult.getViewInfo();
                                                    if (viewInfoBean != null) {
                                                        String gradeName = viewInfoBean.getGradeName();
                                                        if (!StringUtils.isEmpty(gradeName)) {
                                                            SPUtils.getInstance().put("userGrade", gradeName);
                                                        }
                                                        String userName = viewInfoBean.getUserName();
                                                        if (!StringUtils.isEmpty(userName)) {
                                                            SPUtils.getInstance().put("userChild", userName);
                                                        }
                                                        String childId = viewInfoBean.getUserId();
                                                        if (!StringUtils.isEmpty(childId)) {
                                                            SPUtils.getInstance().put("userChildId", childId);
                                                        }
                                                        String gradeId = viewInfoBean.getGradeId();
                                                        if (!StringUtils.isEmpty(gradeId)) {
                                                            SPUtils.getInstance().put("userGradeId", gradeId);
                                                        }
                                                    }
                                                }
                                                String nickName = user.getNickname();
                                                if (!StringUtils.isEmpty(nickName)) {
                                                    SPUtils.getInstance().put("nickName", nickName);
                                                }
                                                String userVip = user.getVip();
                                                if (!StringUtils.isEmpty(userVip)) {
                                                    SPUtils.getInstance().put("userVip", userVip);
                                                }
                                                String userPhone = user.getPhone();
                                                if (!StringUtils.isEmpty(userPhone)) {
                                                    SPUtils.getInstance().put("userPhone", userPhone);
                                                }
                                                int userStatus = user.getStatus();
                                                SPUtils.getInstance().put("userStatus", userStatus);
                                                String userHeader = user.getHeadPortrait();
                                                if (!StringUtils.isEmpty(userHeader)) {
                                                    SPUtils.getInstance().put("userHeader", userHeader);
                                                }
                                                String name = user.getName();
                                                if (!StringUtils.isEmpty(name)) {
                                                    SPUtils.getInstance().put("userName", name);
                                                }
                                                String address = user.getAddress();
                                                if (!StringUtils.isEmpty(address)) {
                                                    SPUtils.getInstance().put("userAddress", address);
                                                }
                                                // The event is posted only after every field has
                                                // been stored. The sheet is then dismissed and the
                                                // success toast appears once the dismissal finishes;
                                                // if the sheet is no longer showing, neither
                                                // happens.
                                                RxBus.get().post(new LoginEvent());
                                                if (isShow()) {
                                                    dismissWith(() -> ToastUtils.showLong("登录成功"));
                                                }
                                            }
                                        } else {
                                            ToastUtils.showLong(loginResultResultInfo.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showLong(loginResultResultInfo.getMessage());
                                    }
                                } else {
                                    ToastUtils.showLong(loginResultResultInfo.getMessage());
                                }
                            }
                        }, throwable -> {
                            // The loading popup is hidden on both error and completion. The
                            // success handler does not hide it, so it stays up until the stream
                            // completes.
                            if (mLoadingPopupView != null
                                    && mLoadingPopupView.isShow()) {
                                mLoadingPopupView.dismiss();
                            }
                            if (throwable instanceof JSONException
                                    || throwable instanceof JsonParseException) {
                                ToastUtils.showLong("服务器错误，请稍后重试");
                            } else {
                                ToastUtils.showLong("网络错误，请检查网络连接");
                            }
                        }, () -> {
                            if (mLoadingPopupView != null
                                    && mLoadingPopupView.isShow()) {
                                mLoadingPopupView.dismiss();
                            }
                        }));
                break;
            case R.id.user_protocol:
                // Opens ProtocolPopupView over this sheet; it is destroyed when dismissed.
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .moveUpToKeyboard(false)
                        .autoFocusEditText(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new ProtocolPopupView(mContext))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Locks the code label and counts down once per second on the main thread. intervalRange(0,
     * 60, 0, 1, SECONDS) emits 0 through 59 with no initial delay, so the label reads 60 plus the
     * retry_seconds text immediately, 59 a second later, and 1 on the last tick. Completion then
     * re-enables the label and restores get_verify_code.
     */
    private void startDownTime() {
        mGetVerifyCodeText.setEnabled(false);
        mCompositeDisposable.add(Flowable.intervalRange(0, SMS_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    String text = String.format("%s%s", SMS_DOWN_TIME - aLong, mContext.getString(R.string.retry_seconds));
                    mGetVerifyCodeText.setText(text);
                })
                .doOnComplete(() -> {
                    mGetVerifyCodeText.setEnabled(true);
                    mGetVerifyCodeText.setText(R.string.get_verify_code);
                })
                .subscribe());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_login_popup;
    }

    @Override
    protected int getPopupHeight() {
        // The sheet fills the screen height minus 70dp. On a 2340px-tall screen at density 3 that
        // is 2340 - 210 = 2130px.
        return mContext.getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(mContext, 70);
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
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing cancels a running countdown or pending request so their callbacks no longer run
        // against this popup's views. The loading popup is destroyed as well, since it was built
        // on the same context.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        if (mLoadingPopupView != null){
            mLoadingPopupView.destroy();
        }
    }

}
