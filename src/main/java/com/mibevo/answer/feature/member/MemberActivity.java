/*
 * Shows the membership page, filling the header with the VIP state, role and phone number read
 * from SPUtils, plus a fixed list of four plan cards. Tapping recharge shows a loading popup and
 * calls MemberViewModel.openVip with the chosen plan number. Each value on mOrderInfoData closes
 * the popup, and a non-empty order string starts the Alipay payment. A true value on
 * mPayResultData ends the activity with RESULT_OK.
 */
package com.mibevo.answer.feature.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.MemberCardAdapter;
import com.mibevo.answer.databinding.ActivityMemberBinding;
import com.mibevo.answer.model.MemberCardBean;
import com.mibevo.answer.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity<ActivityMemberBinding>
        implements View.OnClickListener {

    private MemberViewModel mViewModel;

    /**
     * A 1-based plan number sent to openVip; it starts at 1 to match the first card, which is
     * built already selected.
     */
    private int mMemberType = 1;

    /**
     * Created on the first recharge tap and reused for later taps.
     */
    private LoadingPopupView mLoadingPopupView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_member;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, MemberViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.mOrderInfoData.observe(this, s -> {
            // Dismissed on every emission, including the empty ones the view model sends on
            // failure, so an error doesn't leave the popup up.
            if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }
            if (!StringUtils.isEmpty(s)) {
                mViewModel.pay(this, s);
            }
        });
        mViewModel.mPayResultData.observe(this, aBoolean -> {
            // Guards against null, since the event is a Boolean wrapper.
            if (aBoolean != null && aBoolean) {
                ToastUtils.showLong("充值成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);

        String vipStatus = SPUtils.getInstance().getString("userVip");
        // Only "1" and "0" are handled; any other stored value leaves the layout's default
        // visibility and button text.
        if ("1".equals(vipStatus)) {
            //已开通
            mBinding.unopenLayout.setVisibility(View.GONE);
            String dateTimeStr = SPUtils.getInstance().getString("vipDueTime");
            // The maturity label is appended only when a due time is stored; otherwise the date
            // line is set to an empty string.
            dateTimeStr = StringUtils.isEmpty(dateTimeStr) ? "" :
                    String.format("%s %s", dateTimeStr, getString(R.string.maturity));
            mBinding.dateTime.setText(dateTimeStr);
            // Builds role, underscore and phone number; an identify value that matches no case
            // leaves userName as the layout set it.
            switch (SPUtils.getInstance().getInt("identify")) {
                case Constants.Identify.STUDENT:
                    mBinding.userName.setText(String.format("%s_%s",
                            getString(R.string.student),
                            SPUtils.getInstance().getString("userPhone")));
                    break;

                case Constants.Identify.TEACHER:
                    mBinding.userName.setText(String.format("%s_%s",
                            getString(R.string.teacher),
                            SPUtils.getInstance().getString("userPhone")));
                    break;

                case Constants.Identify.GUARDIAN:
                    mBinding.userName.setText(String.format("%s_%s",
                            getString(R.string.guardian),
                            SPUtils.getInstance().getString("userPhone")));
                    break;
            }
            mBinding.openedGroup.setVisibility(View.VISIBLE);
            mBinding.memberExclusiveRights.setVisibility(View.VISIBLE);
            mBinding.confirmRecharge.setText(R.string.renew_now_member);
        } else if ("0".equals(vipStatus)) {
            //未开通
            mBinding.openedGroup.setVisibility(View.GONE);
            mBinding.unopenLayout.setVisibility(View.VISIBLE);
            mBinding.memberExclusiveRights.setVisibility(View.GONE);
            mBinding.confirmRecharge.setText(R.string.open_now_member);
        }

        // The card list is fixed and built locally, so pull-to-refresh and load-more are switched
        // off.
        mBinding.amountList.setRefreshEnabled(false);
        mBinding.amountList.setLoadMoreEnabled(false);

        // 创建Adapter
        MemberCardAdapter adapter = new MemberCardAdapter();
        List<MemberCardBean> dataList = new ArrayList<>();
        // Only the first card is built with true, which marks it selected and agrees with the
        // initial mMemberType.
        dataList.add(new MemberCardBean(true, "月卡", "￥10=1个月"));
        dataList.add(new MemberCardBean(false, "季卡", "￥30=3个月"));
        dataList.add(new MemberCardBean(false, "半年卡", "￥60=6个月"));
        dataList.add(new MemberCardBean(false, "年卡", "￥120=12个月"));
        mBinding.amountList.setAdapter(adapter);
        adapter.setNewData(dataList);
        // Turns the tapped row into a plan number: position 3, the yearly card, gives 4;
        // setPosition moves the highlight.
        mBinding.amountList.setOnItemClickListener((view, position) -> {
            adapter.setPosition(position);
            mMemberType = position + 1;
        });

        mBinding.confirmRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.confirm_recharge:
                if (mLoadingPopupView == null) {
                    mLoadingPopupView = new XPopup.Builder(this)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(false)
                            .asLoading("加载中...");
                }
                // The isShow check keeps the popup from being shown twice, but openVip still runs
                // on every tap.
                if (!mLoadingPopupView.isShow()) {
                    mLoadingPopupView.show();
                }
                mViewModel.openVip(mMemberType);
                break;
        }
    }
}
