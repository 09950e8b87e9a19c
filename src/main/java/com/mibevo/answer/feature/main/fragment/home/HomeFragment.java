/*
 * Shows the home tab, whose banner, main button and grade label follow the stored identity code
 * for student, teacher or guardian. The main button takes students and guardians to the question
 * screen once a grade or child is stored, while teachers first go through a network authorization
 * whose result, sent through the view model's event, opens the answering screen or the teacher
 * verification screen. Guardians can tap the grade label to pick a child, and the label is redrawn
 * from stored preferences each time the fragment is shown again. The fragment joins RxBus in
 * initView, leaves it in onDestroy, and re-lays out the screen on login events.
 */
package com.mibevo.answer.feature.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.teltavio.library.base.BaseFragment;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.FragmentHomeBinding;
import com.mibevo.answer.feature.answer.AnswerActivity;
import com.mibevo.answer.feature.auth.TeacherAuthActivity;
import com.mibevo.answer.feature.identity.IdentityActivity;
import com.mibevo.answer.feature.question.QuestionActivity;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.response.ChildInfoBean;
import com.mibevo.answer.common.Constants;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult to recognise the child picker's result.
     */
    private static final int CHANGE_CHILD_REQUEST_CODE = 16;

    private HomeViewModel mViewModel;

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, HomeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Fires once per teacherAuth outcome: true opens the answer screen, while false or the
        // null value sent by call() falls to the else branch and opens teacher verification.
        mViewModel.mTeacherAuthData.observe(this, status -> {
            if (status != null && status) {
                // 认证成功，跳转答题页面
                startActivity(new Intent(mContext, AnswerActivity.class));
            } else {
                startActivity(new Intent(mContext, TeacherAuthActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // 注册RxBus
        RxBus.get().register(this);
        // 修改布局样式
        changeIdentity();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the stored grade and child whenever MainActivity shows this fragment again
        // after a tab change, so changes stored meanwhile appear.
        if (!hidden) {
            refreshChild();
        }
    }

    /**
     * 修改布局样式
     */
    private void changeIdentity() {
        // Set on every call, including the re-runs caused by login events; only guardian() also
        // makes the grade label clickable.
        mBinding.questionAnswer.setOnClickListener(this);
        // identify 1 学生, 2 老师, 3 家长
        switch (SPUtils.getInstance().getInt("identify")) {
            case Constants.Identify.STUDENT: student(); break;
            case Constants.Identify.TEACHER: teacher(); break;
            case Constants.Identify.GUARDIAN: guardian(); break;
        }
    }

    /**
     * 学生
     */
    private void student() {
        mBinding.grade.setVisibility(View.VISIBLE);
        mBinding.grade.setText(SPUtils.getInstance().getString("userGrade"));
        // Removes a listener that guardian() may have set before, so only guardians can open the
        // child picker.
        mBinding.grade.setOnClickListener(null);
        mBinding.avBanner.setImageResource(R.mipmap.home_ad_banner);
        mBinding.questionAnswer.setImageResource(R.mipmap.btn_home_question);
        // Runs after the label is filled and hides it again when no userGradeId is stored.
        refreshChild();
    }

    /**
     * 家长布局样式
     */
    private void guardian() {
        mBinding.grade.setVisibility(View.VISIBLE);
        mBinding.grade.setOnClickListener(this);
        mBinding.avBanner.setImageResource(R.mipmap.home_guardian_ad_banner);
        mBinding.questionAnswer.setImageResource(R.mipmap.btn_home_question);
        refreshChild();
    }

    /**
     * 老师布局样式
     */
    private void teacher() {
        // The grade label stays hidden for teachers, and refreshChild is not called here.
        mBinding.grade.setVisibility(View.GONE);
        mBinding.avBanner.setImageResource(R.mipmap.home_ad_banner);
        mBinding.questionAnswer.setImageResource(R.mipmap.btn_home_answer);
    }

    // identify 1 学生, 2 老师, 3 家长
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.grade) {
            // Only reachable for guardians, because guardian() alone sets this listener.
            startActivityForResult(new Intent(mContext, IdentityActivity.class), CHANGE_CHILD_REQUEST_CODE);
        } else if (id == R.id.question_answer) {
            int identify = SPUtils.getInstance().getInt("identify");
            switch (identify) {
                // Students and guardians both need a stored userGradeId before the question screen
                // opens; after the toast, break leaves the switch without navigating.
                case Constants.Identify.STUDENT:
                    // 学生未填写年级不可以提问
                    if(StringUtils.isEmpty(SPUtils.getInstance().getString("userGradeId"))) {
                        ToastUtils.showLong("请先完善个人信息");
                        break;
                    }
                    startActivity(new Intent(mContext, QuestionActivity.class));
                    break;
                case Constants.Identify.TEACHER:
                    // The outcome comes back later through mTeacherAuthData, observed in
                    // initObservable.
                    mViewModel.teacherAuth();
                    break;
                case Constants.Identify.GUARDIAN:
                    if(StringUtils.isEmpty(SPUtils.getInstance().getString("userGradeId"))) {
                        ToastUtils.showLong("请先到个人中心绑定孩子信息");
                        break;
                    }
                    startActivity(new Intent(mContext, QuestionActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child-picker result that carries data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CHILD_REQUEST_CODE && data != null) {
            ChildInfoBean childInfoBean = data.getParcelableExtra("child_info_bean");
            if (childInfoBean != null) {
                // Missing parts become empty strings, e.g. name "Amy" with no grade name gives
                // "Amy | ". Only the label changes and nothing is stored, so the next refreshChild
                // redraws it from preferences.
                mBinding.grade.setText(String.format("%s | %s",
                        StringUtils.isEmpty(childInfoBean.getName()) ?
                                "" : childInfoBean.getName(),
                        StringUtils.isEmpty(childInfoBean.getGradeName()) ?
                                "" : childInfoBean.getGradeName()));
            }
        }
    }

    /**
     * 刷新child信息
     */
    private void refreshChild() {
        // Guards calls from onHiddenChanged made while no binding is set.
        if(mBinding == null) {
            return;
        }
        // Example for a guardian with userChild "Tom" and userGrade "Grade 3": the label reads
        // "Tom | Grade 3". With an empty userGradeId the label is blanked and hidden for every
        // identity.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("userGradeId"))) {
            String gradeName = SPUtils.getInstance().getString("userGrade");
            switch (SPUtils.getInstance().getInt("identify")) {
                case Constants.Identify.STUDENT: mBinding.grade.setText(gradeName); break;
                case Constants.Identify.GUARDIAN:
                    String childName = SPUtils.getInstance().getString("userChild");
                    mBinding.grade.setText(String.format("%s | %s", childName, gradeName));
                    break;
            }
            mBinding.grade.setVisibility(View.VISIBLE);
        } else {
            mBinding.grade.setText("");
            mBinding.grade.setVisibility(View.GONE);
        }
    }

    /**
     * 监听登录事件消息
     * @param event LoginEvent
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (null != event) {
            // Re-applies the identity layout, since the login may have stored a different
            // identity.
            changeIdentity();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // destroyed fragment.
        super.onDestroy();
        // 注销RxBus
        RxBus.get().unregister(this);
    }
}
