/*
 * Shows a full-height bottom popup in which a user who has just logged in picks a role, guardian
 * or teacher, and, as a teacher, picks subjects grouped under grade headers. onCreate builds a
 * fixed two-entry role list and a four-column grade/subject grid flattened from the LoginResult
 * passed to the constructor; role clicks show or hide the grid and set whether the done button is
 * enabled. Tapping done sends identifySetting with the login token, role and joined subject ids,
 * with a reusable loading popup shown while the request runs. On success it writes the role, token
 * and profile fields to SPUtils, dismisses the login popup, posts a LoginEvent on RxBus and closes
 * itself with a toast. Subscriptions are kept in a CompositeDisposable that onDestroy clears.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.teltavio.library.widget.recyclerview.stickyview.StickyGridLayoutManager;
import com.teltavio.library.request.NetworkViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.GradeSubjectAdapter;
import com.mibevo.answer.adapter.RegisterIdentifyAdapter;
import com.mibevo.answer.model.IdentityBean;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.response.GradeBean;
import com.mibevo.answer.model.response.GradeInfoBean;
import com.mibevo.answer.model.response.GradeSubjectBean;
import com.mibevo.answer.model.response.LoginResult;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.model.response.UserInfoBean;
import com.mibevo.answer.request.data.LoginDataSource;
import com.mibevo.answer.request.data.repository.LoginRepository;
import com.mibevo.answer.common.Constants;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class IdentityPopupView extends BottomPopupView implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts as GUARDIAN, which matches the first role entry being created preselected and the
     * done button being enabled in onCreate; only the role click listener changes it afterwards.
     */
    private int mIdentify = Constants.Identify.GUARDIAN;
    private LoginDataSource mLoginDataSource;
    /**
     * Holds each identifySetting subscription so onDestroy can cancel requests that are still
     * running when the popup goes away.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Built lazily on the first subscription and reused by later submits, so tapping done
     * repeatedly does not stack new loading popups.
     */
    private LoadingPopupView mLoadingPopupView;
    private AppCompatButton mDoneButton;
    /**
     * The login popup that opened this one; it is dismissed after a successful submit and may be
     * null.
     */
    private LoginPopupView mLoginPopupView;
    /**
     * Supplies the token, the grade/subject data and the user profile; when null, the grid is
     * empty and the done button does nothing.
     */
    private LoginResult mLoginResult;
    /**
     * Flat list of header rows and subject rows; onClick scans it for checked subjects when
     * building the request.
     */
    private List<GradeSubjectBean> mGradeSubjectBeans;

    /**
     * Leaves the login popup and login result null, so this form shows an empty grid and ignores
     * done.
     */
    public IdentityPopupView(Context context) {
        super(context);
        initData(context, null, null);
    }

    public IdentityPopupView(Context context, LoginPopupView loginPopupView, LoginResult loginResult) {
        super(context);
        initData(context, loginPopupView, loginResult);
    }

    private void initData(Context context, LoginPopupView loginPopupView, LoginResult loginResult) {
        mContext = context;
        mLoginPopupView = loginPopupView;
        mLoginResult = loginResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_identity_popup;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        // Height is the screen height minus 70dp; for example, a 2340px screen at density 3 gives
        // 2340 - 210 = 2130px.
        return mContext.getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(mContext, 70);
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
    protected void onCreate() {
        super.onCreate();
        // The repository must exist before any click reaches onClick, which calls identifySetting
        // on it.
        mLoginDataSource = new LoginRepository();

        findViewById(R.id.close).setOnClickListener(this);
        mDoneButton = findViewById(R.id.done);
        mDoneButton.setOnClickListener(this);
        mDoneButton.setEnabled(true);

        List<IdentityBean> list = new ArrayList<>();
        // The role click listener treats position 0 as guardian and any other position as teacher,
        // so the guardian entry has to stay first in this list.
        IdentityBean parentIdentity = new IdentityBean("我是家长", Constants.Identify.GUARDIAN, true);
        list.add(parentIdentity);
        IdentityBean teacherIdentity = new IdentityBean("我是老师", Constants.Identify.TEACHER, false);
        list.add(teacherIdentity);
        HRecyclerView identityRecyclerView = findViewById(R.id.identity_list);
        identityRecyclerView.setRefreshEnabled(false);
        identityRecyclerView.setLoadMoreEnabled(false);

        HRecyclerView gradleSubjectRecyclerView = findViewById(R.id.gradle_subject_list);
        gradleSubjectRecyclerView.setRefreshEnabled(false);
        gradleSubjectRecyclerView.setLoadMoreEnabled(false);
        // Hidden at first because guardian is the default role and guardians choose no subjects.
        gradleSubjectRecyclerView.setVisibility(GONE);

        RegisterIdentifyAdapter registerIdentifyAdapter = new RegisterIdentifyAdapter();
        identityRecyclerView.setAdapter(registerIdentifyAdapter);
        registerIdentifyAdapter.setNewData(list);

        mGradeSubjectBeans = new ArrayList<>();
        // Each grade with a non-null header and a non-empty subject list adds one header row and
        // then one row per subject; for example, grades with 3 and 2 subjects give 2 + 5 = 7 rows.
        // Grades with no subjects are skipped entirely, so no header appears without subjects
        // under it.
        if (mLoginResult != null) {
            List<GradeInfoBean> gradeInfoBeans = mLoginResult.getGradeInfo();
            if (gradeInfoBeans != null && !gradeInfoBeans.isEmpty()) {
                int gradeInfoSizes = gradeInfoBeans.size();
                for (int i = 0; i < gradeInfoSizes; i++) {
                    GradeInfoBean gradeInfoBean = gradeInfoBeans.get(i);
                    if (gradeInfoBean != null) {
                        GradeBean gradeBean = gradeInfoBean.getGrade();
                        List<SubjectListBean> subjectListBeans = gradeInfoBean.getSubjectList();
                        if (gradeBean != null && subjectListBeans != null && !subjectListBeans.isEmpty()) {
                            mGradeSubjectBeans.add(new GradeSubjectBean(true, gradeBean.getId(), false, gradeBean.getName()));
                            int subjectListSizes = subjectListBeans.size();
                            for (int j = 0; j < subjectListSizes; j++) {
                                SubjectListBean subjectListBean = subjectListBeans.get(j);
                                mGradeSubjectBeans.add(new GradeSubjectBean(false, subjectListBean.getId(), false, subjectListBean.getName()));
                            }
                        }
                    }
                }
            }
        }

        GradeSubjectAdapter gradeSubjectAdapter = new GradeSubjectAdapter(mGradeSubjectBeans, true);
        int spanSize = 4;
        // Lays the grid out in four columns per row, and the layout manager is given the same
        // adapter that the view uses.
        StickyGridLayoutManager layoutManager = new StickyGridLayoutManager(mContext, spanSize, RecyclerView.VERTICAL, gradeSubjectAdapter);
        gradleSubjectRecyclerView.setLayoutManager(layoutManager);
        gradleSubjectRecyclerView.setAdapter(gradeSubjectAdapter);

        // Choosing guardian hides the grid, enables done and clears every check through
        // resetChecked, so a later switch to teacher starts with nothing selected. Choosing
        // teacher enables done only while at least one subject is checked.
        identityRecyclerView.setOnItemClickListener((view, position) -> {
            registerIdentifyAdapter.setPosition(position);
            if (position == 0) {
                gradleSubjectRecyclerView.setVisibility(GONE);
                mDoneButton.setEnabled(true);
                gradeSubjectAdapter.resetChecked();
                mIdentify = Constants.Identify.GUARDIAN;
            } else {
                gradleSubjectRecyclerView.setVisibility(VISIBLE);
                mDoneButton.setEnabled(gradeSubjectAdapter.hasSubjectChecked());
                mIdentify = Constants.Identify.TEACHER;
            }
        });

        gradleSubjectRecyclerView.setOnItemClickListener((view, position) -> {
            List<GradeSubjectBean> gradeSubjectBeans = gradeSubjectAdapter.getData();
            // Clicks on header rows are ignored; a subject click toggles that subject, after which
            // done stays enabled only while some subject is still checked.
            if (!gradeSubjectBeans.get(position).isTitle) {
                gradeSubjectAdapter.setToggleCheck(position);
                mDoneButton.setEnabled(gradeSubjectAdapter.hasSubjectChecked());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.close == id) {
            if (isShow()) {
                dismiss();
            }
        } else if (R.id.done == id) {

            // Without a login result there is no token to send, so done does nothing.
            if (mLoginResult == null) {
                return;
            }

            // Guardians send an empty subjects string; only the teacher branch fills it.
            String subjects = "";
            if (mIdentify == Constants.Identify.TEACHER) {
                List<String> ids = new ArrayList<>();
                if (mGradeSubjectBeans != null && !mGradeSubjectBeans.isEmpty()) {
                    for (GradeSubjectBean gradeSubjectBean : mGradeSubjectBeans) {
                        if (!gradeSubjectBean.isTitle && gradeSubjectBean.isChecked) {
                            ids.add(gradeSubjectBean.id);
                        }
                    }
                }
                // Joins the checked subject ids with commas, for example ids 3 and 7 give "3,7";
                // header rows never contribute, and with nothing checked the result is empty.
                subjects = TextUtils.join(",", ids);
            }

            String userToken = mLoginResult.getToken();
            // The loading popup is shown from doOnSubscribe, before the request goes out, and is
            // hidden by either the error handler or the completion handler.
            Disposable disposable = mLoginDataSource.identifySetting(userToken, mIdentify, subjects)
                    .compose(RxUtils.flowableOnMainThread())
                    .doOnSubscribe(subscription -> {
                        if (mLoadingPopupView == null) {
                            mLoadingPopupView = new XPopup.Builder(mContext)
                                    .hasShadowBg(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .dismissOnTouchOutside(false)
                                    .asLoading("加载中...");
                        }
                        // Guards against calling show on a popup that a quick earlier tap left
                        // visible.
                        if (!mLoadingPopupView.isShow()) {
                            mLoadingPopupView.show();
                        }
                    })
                    .subscribe(restBean -> {
                        // A null body or a non-success code leaves this popup open so the user can
                        // retry; the non-success branch shows the server's message.
                        if (restBean != null) {
                            if (restBean.getCode() == NetworkViewModel.CODE_SUCCESS) {
                                // The role is always saved on success, while the token is saved
                                // only when it is non-empty.
                                SPUtils.getInstance().put("identify", mIdentify);
                                if (!StringUtils.isEmpty(userToken)) {
                                    SPUtils.getInstance().put("userToken", userToken);
                                }
                                // Each profile string is stored only when non-empty, so an empty
                                // value keeps whatever was stored under that key before; status is
                                // the one field written every time.
                                UserInfoBean userInfoBean = mLoginResult.getUserInfo();
                                if (userInfoBean != null) {
                                    if (mIdentify == Constants.Identify.STUDENT) {
                                        String payAuthority = userInfoBean.getPayAuthority();
                                        if (!StringUtils.isEmpty(payAuthority)) {
                                            SPUtils.getInstance().put("payAuthority", payAuthority);
                                        }
                                    }
                                    String userId = userInfoBean.getId();
                                    if (!StringUtils.isEmpty(userId)) {
                                        SPUtils.getInstance().put("userId", userId);
                                    }
                                    String nickName = userInfoBean.getNickname();
                                    if (!StringUtils.isEmpty(nickName)) {
                                        SPUtils.getInstance().put("nickName", nickName);
                                    }
                                    String vip = userInfoBean.getVip();
                                    if (!StringUtils.isEmpty(vip)) {
                                        SPUtils.getInstance().put("userVip", vip);
                                    }
                                    String phone = userInfoBean.getPhone();
                                    if (!StringUtils.isEmpty(phone)) {
                                        SPUtils.getInstance().put("userPhone", phone);
                                    }
                                    int status = userInfoBean.getStatus();
                                    SPUtils.getInstance().put("userStatus", status);
                                    String headPortrait = userInfoBean.getHeadPortrait();
                                    if (!StringUtils.isEmpty(headPortrait)) {
                                        SPUtils.getInstance().put("userHeader", headPortrait);
                                    }
                                    String name = userInfoBean.getName();
                                    if (!StringUtils.isEmpty(name)) {
                                        SPUtils.getInstance().put("userName", name);
                                    }
                                    String gender = userInfoBean.getGender();
                                    if (!StringUtils.isEmpty(gender)) {
                                        SPUtils.getInstance().put("userGender", gender);
                                    }
                                    String address = userInfoBean.getAddress();
                                    if (!StringUtils.isEmpty(address)) {
                                        SPUtils.getInstance().put("userAddress", address);
                                    }
                                }

                                // Closes the login popup that led here before announcing the login
                                // through LoginEvent, so subscribers see the login screens going
                                // away.
                                if (mLoginPopupView != null && mLoginPopupView.isShow()) {
                                    mLoginPopupView.dismiss();
                                }

                                RxBus.get().post(new LoginEvent());

                                if (isShow()) {
                                    // dismissWith runs the toast only after this popup has
                                    // finished dismissing; if it is already hidden, no toast is
                                    // shown.
                                    dismissWith(() -> ToastUtils.showLong("登录成功"));
                                }
                            } else {
                                ToastUtils.showLong(restBean.getMessage());
                            }
                        }
                    }, e -> {
                        // onComplete is not called after an error, so hide the loading popup here too
                        if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                            mLoadingPopupView.dismiss();
                        }
                        // Parse failures from JSON or Gson are reported as server errors, and
                        // every other failure as a network error.
                        if (e instanceof JSONException || e instanceof JsonParseException) {
                            ToastUtils.showLong("服务器错误，请稍后重试");
                        } else {
                            ToastUtils.showLong("网络错误，请检查网络连接");
                        }
                    }, () -> {
                        // On a normal end of the stream the loading popup is hidden here, because
                        // the success branch above never hides it.
                        if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                            mLoadingPopupView.dismiss();
                        }
                    });
            // Registered so onDestroy can cancel the request if the popup is destroyed first.
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the current subscriptions but leaves the container usable, unlike
            // dispose.
            mCompositeDisposable.clear();
        }
        if (mLoadingPopupView != null) {
            // The loading popup is created and owned by this view, so it is torn down here along
            // with it.
            mLoadingPopupView.destroy();
        }
    }
}
