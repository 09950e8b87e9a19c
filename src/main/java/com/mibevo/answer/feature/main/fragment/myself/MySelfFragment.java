/*
 * Shows the signed-in user's profile page and lays it out for the stored role: student, teacher or
 * guardian. At view setup the fragment subscribes to the event bus and draws the header, counters
 * and service buttons from values kept in SPUtils. At data setup it asks MySelfViewModel to load
 * the profile, and the observed result fills the three counters. A login event, an OK result from
 * some opened screens, or the fragment becoming visible again each request a reload, while a
 * logout event blanks the page. Every role builder calls reset first, so buttons left by a
 * previous role are cleared.
 */
package com.mibevo.answer.feature.main.fragment.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.teltavio.library.base.BaseFragment;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.FragmentMyselfBinding;
import com.mibevo.answer.feature.amount.RechargeActivity;
import com.mibevo.answer.feature.balance.BalanceActivity;
import com.mibevo.answer.feature.comment.MyCommentActivity;
import com.mibevo.answer.feature.comment.RewardCommentActivity;
import com.mibevo.answer.feature.earnings.TeacherEarningsActivity;
import com.mibevo.answer.feature.family.FamilyProtectionActivity;
import com.mibevo.answer.feature.feedback.FeedbackActivity;
import com.mibevo.answer.feature.member.MemberActivity;
import com.mibevo.answer.feature.person.PersonalActivity;
import com.mibevo.answer.feature.remaining.RemainingTimeActivity;
import com.mibevo.answer.feature.total.student.AnswerRecordActivity;
import com.mibevo.answer.feature.total.student.TotalStudyActivity;
import com.mibevo.answer.feature.total.teacher.TodayAnswerActivity;
import com.mibevo.answer.feature.total.teacher.TotalAnswerActivity;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.MySelfBean;
import com.mibevo.answer.utils.PhoneUtils;
import com.mibevo.answer.common.Constants;

public class MySelfFragment extends BaseFragment<FragmentMyselfBinding> {

    private MySelfViewModel mViewModel;

    /**
     * Request code for the profile editor; an OK result for it redraws the header and role layout
     * and reloads the counters.
     */
    private static final int EDIT_USER_INFO_REQUEST_CODE = 0x10;
    /**
     * Request code for screens that can change the counters (balance, remaining time, recharge);
     * an OK result for it only reloads the profile data.
     */
    private static final int REFRESH_DATA_CODE = 0x11;

    @Override
    protected void initView() {
        super.initView();

        // Registered here and released in onDestroy, so onLoginEvent and onLogoutEvent receive bus
        // events while the fragment exists.
        RxBus.get().register(this);

        // Built from stored values alone, so the page is drawn before any network data arrives.
        changeIdentity();
    }

    @Override
    protected void initData() {
        super.initData();
        // userInfo checks that the view model and binding exist, so this call does nothing if
        // either is not yet set up.
        userInfo();
    }

    @Override
    protected void initObservable() {
        super.initObservable();

        // The view model must exist before the observer below is attached and before userInfo can
        // reach the network.
        mViewModel = createViewModel(this, MySelfViewModel.class);

        mBinding.setViewModel(mViewModel);

        //获取个人信息
        mViewModel.mMySelfBeanData
                .observe(this, mySelfBean -> refreshData(mySelfBean));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload the counters each time the fragment is shown again after being hidden.
        if (!hidden) {
            userInfo();
        }
    }

    /**
     * Null beans are ignored. The VIP due time is saved with an empty string in place of a null or
     * empty value. The stored identify value then picks which bean fields fill the three counters.
     * An identify value matching no case leaves the counters as they were.
     */
    private void refreshData(MySelfBean bean) {
        if (bean == null) return;
        String vipDuetime = bean.getVipDuetime();

        SPUtils.getInstance()
                .put("vipDueTime", StringUtils.isEmpty(vipDuetime) ? "" : vipDuetime);

        // identify: 1 student, 2 teacher, 3 guardian
        switch (SPUtils.getInstance().getInt("identify")) {
            // Students and guardians share one branch because their layouts label the three
            // counters the same way: learning total, remaining time and coin balance.
            case Constants.Identify.STUDENT:
            case Constants.Identify.GUARDIAN:
                int sumLearn = bean.getSumLearn();
                mBinding.fun1T1.setText(String.valueOf(sumLearn));
                int remainingTime = bean.getRemainingTime();
                mBinding.fun2T1.setText(String.valueOf(remainingTime));
                int quickMoney = bean.getQuickMoney();
                mBinding.fun3T1.setText(String.valueOf(quickMoney));
                break;
            // Teachers see answer total, today's answers and balance; getBlance supplies the third
            // value.
            case Constants.Identify.TEACHER:
                int sumAnswer = bean.getSumAnswer();
                mBinding.fun1T1.setText(String.valueOf(sumAnswer));
                int todayAnswer = bean.getTodayAnswer();
                mBinding.fun2T1.setText(String.valueOf(todayAnswer));
                int balance = bean.getBlance();
                mBinding.fun3T1.setText(String.valueOf(balance));
                break;
        }
    }

    /**
     * Redraws the header and role-specific controls from stored values. The avatar URL is loaded
     * circle-cropped, with the default icon shown while loading and on failure. Avatar, name and
     * grade all open the profile editor for a result. If identify matches no known role, only the
     * avatar and these three listeners are set.
     */
    private void changeIdentity() {
        Glide.with(this)
                .load(SPUtils.getInstance().getString("userHeader"))
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.icon_user_header)
                        .error(R.mipmap.icon_user_header))
                .into(mBinding.userHeader);

        mBinding.userHeader.setOnClickListener(v -> startActivityForResult(new Intent(mContext, PersonalActivity.class), EDIT_USER_INFO_REQUEST_CODE));

        mBinding.userName.setOnClickListener(v -> startActivityForResult(new Intent(mContext, PersonalActivity.class), EDIT_USER_INFO_REQUEST_CODE));

        mBinding.grade.setOnClickListener(v -> startActivityForResult(new Intent(mContext, PersonalActivity.class), EDIT_USER_INFO_REQUEST_CODE));

        switch (SPUtils.getInstance().getInt("identify")) {
            case Constants.Identify.STUDENT:
                student();
                break;
            case Constants.Identify.TEACHER:
                teacher();
                break;
            case Constants.Identify.GUARDIAN:
                guardian();
                break;
        }
    }

    /**
     * Sets all three counters back to "0" and empties all eight service slots, removing icon,
     * label and click listener. Roles fill different numbers of slots (teacher 5, guardian 5,
     * student 4), so without this a switch from teacher to student would leave service5 showing
     * the teacher's last button.
     */
    private void reset() {
        mBinding.fun1T1.setText("0");
        mBinding.fun2T1.setText("0");
        mBinding.fun3T1.setText("0");
        mBinding.service1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service1.setText("");
        mBinding.service1.setOnClickListener(null);
        mBinding.service2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service2.setText("");
        mBinding.service2.setOnClickListener(null);
        mBinding.service3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service3.setText("");
        mBinding.service3.setOnClickListener(null);
        mBinding.service4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service4.setText("");
        mBinding.service4.setOnClickListener(null);
        mBinding.service5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service5.setText("");
        mBinding.service5.setOnClickListener(null);
        mBinding.service6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service6.setText("");
        mBinding.service6.setOnClickListener(null);
        mBinding.service7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service7.setText("");
        mBinding.service7.setOnClickListener(null);
        mBinding.service8.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.service8.setText("");
        mBinding.service8.setOnClickListener(null);
    }

    /**
     * Teacher layout: the second service row is shown and the grade label holds the role name.
     * Only the balance counter opens its screen for a result, so returning with OK reloads the
     * figures; the other two counters just open their screens.
     */
    private void teacher() {
        reset();
        mBinding.row2.setVisibility(View.VISIBLE);
        mBinding.grade.setText(R.string.teacher);
        mBinding.userName.setText(SPUtils.getInstance().getString("nickName"));
        mBinding.fun1T2.setText(R.string.myself_cumulative_answers);
        mBinding.personFun1.setOnClickListener(v -> startActivity(new Intent(mContext, TotalAnswerActivity.class)));
        mBinding.fun2T2.setText(R.string.myself_today_answers);
        mBinding.personFun2.setOnClickListener(v -> startActivity(new Intent(mContext, TodayAnswerActivity.class)));
        mBinding.fun3T2.setText(R.string.myself_balance);
        mBinding.personFun3.setOnClickListener(v -> startActivityForResult(new Intent(mContext, BalanceActivity.class), REFRESH_DATA_CODE));
        mBinding.memberEnter.setOnClickListener(v -> startActivity(new Intent(mContext, MemberActivity.class)));
        mBinding.service1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_earnings, 0, 0);
        mBinding.service1.setText(R.string.myself_earnings);
        mBinding.service1.setOnClickListener(v -> startActivity(new Intent(mContext, TeacherEarningsActivity.class)));
        mBinding.service2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_answer, 0, 0);
        mBinding.service2.setText(R.string.myself_answer);
        mBinding.service2.setOnClickListener(v -> startActivity(new Intent(mContext, TotalAnswerActivity.class)));
        mBinding.service3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_harvest_evaluation, 0, 0);
        mBinding.service3.setText(R.string.myself_harvest_evaluation);
        mBinding.service3.setOnClickListener(v -> startActivity(new Intent(mContext, RewardCommentActivity.class)));
        mBinding.service4.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_feedback, 0, 0);
        mBinding.service4.setText(R.string.myself_feedback);
        mBinding.service4.setOnClickListener(v -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        mBinding.service5.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_customer_service, 0, 0);
        mBinding.service5.setText(R.string.myself_customer_service);
        // The same customer-service call is placed in slot 5 here and for guardians, and in slot 4
        // for students.
        mBinding.service5.setOnClickListener(v -> startActivity(PhoneUtils.callPhone(mContext, "13000000000")));
    }

    /**
     * Guardian layout: counters and their screens match the student's. The second service row
     * stays visible, and slot 1 opens family protection, which moves answer record, comments,
     * feedback and customer service one slot later than for students.
     */
    private void guardian() {
        reset();
        mBinding.row2.setVisibility(View.VISIBLE);
        mBinding.grade.setText(R.string.guardian);
        mBinding.userName.setText(SPUtils.getInstance().getString("nickName"));
        mBinding.fun1T2.setText(R.string.myself_cumulative_learning);
        mBinding.personFun1.setOnClickListener(v -> startActivity(new Intent(mContext, TotalStudyActivity.class)));
        mBinding.fun2T2.setText(R.string.myself_remaining_time);
        mBinding.personFun2.setOnClickListener(v -> startActivityForResult(new Intent(mContext, RemainingTimeActivity.class), REFRESH_DATA_CODE));
        mBinding.fun3T2.setText(R.string.myself_speedcoin);
        mBinding.personFun3.setOnClickListener(v -> startActivityForResult(new Intent(mContext, RechargeActivity.class), REFRESH_DATA_CODE));
        mBinding.memberEnter.setOnClickListener(v -> startActivity(new Intent(mContext, MemberActivity.class)));
        mBinding.service1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_family_protection, 0, 0);
        mBinding.service1.setText(R.string.myself_family_protection);
        mBinding.service1.setOnClickListener(v -> startActivity(new Intent(mContext, FamilyProtectionActivity.class)));
        mBinding.service2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_answer, 0, 0);
        mBinding.service2.setText(R.string.myself_answer_record);
        mBinding.service2.setOnClickListener(v -> startActivity(new Intent(mContext, AnswerRecordActivity.class)));
        mBinding.service3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_comment, 0, 0);
        mBinding.service3.setText(R.string.myself_comment);
        mBinding.service3.setOnClickListener(v -> startActivity(new Intent(mContext, MyCommentActivity.class)));
        mBinding.service4.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_feedback, 0, 0);
        mBinding.service4.setText(R.string.myself_feedback);
        mBinding.service4.setOnClickListener(v -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        mBinding.service5.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_customer_service, 0, 0);
        mBinding.service5.setText(R.string.myself_customer_service);
        mBinding.service5.setOnClickListener(v -> startActivity(PhoneUtils.callPhone(mContext, "13000000000")));
    }

    /**
     * Student layout: the second service row is hidden and the grade label shows the stored
     * userGrade rather than a role name. Remaining time and recharge open for a result, so changes
     * made there reload the counters. Only four service slots are filled.
     */
    private void student() {
        reset();
        mBinding.row2.setVisibility(View.GONE);
        mBinding.grade.setText(SPUtils.getInstance().getString("userGrade"));
        mBinding.userName.setText(SPUtils.getInstance().getString("nickName"));
        mBinding.fun1T2.setText(R.string.myself_cumulative_learning);
        mBinding.personFun1.setOnClickListener(v -> startActivity(new Intent(mContext, TotalStudyActivity.class)));
        mBinding.fun2T2.setText(R.string.myself_remaining_time);
        mBinding.personFun2.setOnClickListener(v -> startActivityForResult(new Intent(mContext, RemainingTimeActivity.class), REFRESH_DATA_CODE));
        mBinding.fun3T2.setText(R.string.myself_speedcoin);
        mBinding.personFun3.setOnClickListener(v -> startActivityForResult(new Intent(mContext, RechargeActivity.class), REFRESH_DATA_CODE));
        mBinding.memberEnter.setOnClickListener(v -> startActivity(new Intent(mContext, MemberActivity.class)));
        mBinding.service1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_answer, 0, 0);
        mBinding.service1.setText(R.string.myself_answer_record);
        mBinding.service1.setOnClickListener(v -> startActivity(new Intent(mContext, AnswerRecordActivity.class)));
        mBinding.service2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_comment, 0, 0);
        mBinding.service2.setText(R.string.myself_comment);
        mBinding.service2.setOnClickListener(v -> startActivity(new Intent(mContext, MyCommentActivity.class)));
        mBinding.service3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_feedback, 0, 0);
        mBinding.service3.setText(R.string.myself_feedback);
        mBinding.service3.setOnClickListener(v -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        mBinding.service4.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_myself_customer_service, 0, 0);
        mBinding.service4.setText(R.string.myself_customer_service);
        mBinding.service4.setOnClickListener(v -> startActivity(PhoneUtils.callPhone(mContext, "13000000000")));
    }

    /**
     * After login the stored role may differ, so the layout is rebuilt before fresh data is
     * requested.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event != null) {
            changeIdentity();
            userInfo();
        }
    }

    /**
     * Clears the page without a network call: reset sets the counters to "0" and empties the
     * service slots, then the avatar returns to the default icon and name and grade are blanked.
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        if (event != null) {
            reset();
            mBinding.userHeader.setImageResource(R.mipmap.icon_user_header);
            mBinding.userName.setText("");
            mBinding.grade.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing; only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            // Profile edits can change avatar, name and grade, so the header is redrawn as well as
            // the data.
            if (requestCode == EDIT_USER_INFO_REQUEST_CODE) {
                changeIdentity();
                userInfo();
            } else if (requestCode == REFRESH_DATA_CODE) {
                userInfo();
            }
        }
    }

    /**
     * Requests the profile only when a login token is stored and both the view model and binding
     * exist; otherwise it does nothing. Results arrive through the observer set in initObservable.
     */
    private void userInfo() {
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("userToken"))
                && mViewModel != null
                && mBinding != null) {
            mViewModel.userInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to a destroyed
        // fragment.
        RxBus.get().unregister(this);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_myself;
    }
}
