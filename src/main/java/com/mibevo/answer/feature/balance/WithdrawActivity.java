/*
 * Collects a payee account and submits the loaded balance as a withdrawal. initData triggers one
 * profile load that fills the amount view. The confirm button checks the account and amount, shows
 * a loading popup and calls WithdrawViewModel.withdrawal. The result event closes the popup and
 * finishes the screen only when it carries true, so a failed request leaves the user on the form
 * to try again.
 */
package com.mibevo.answer.feature.balance;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityWithdrawBinding;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> implements View.OnClickListener {
    private WithdrawViewModel mViewModel;
    /**
     * Built on the first confirm click and reused by later clicks.
     */
    private LoadingPopupView mLoadingPopupView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, WithdrawViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Loaded once through initData, unlike BalanceActivity, which reloads on every resume.
        mViewModel.mMySelfBeanData.observe(this, mySelfBean -> {
            int balance = mySelfBean.getBlance();
            mBinding.amount.setText(String.valueOf(balance));
        });
        mViewModel.mWithdrawResultData.observe(this, resultData -> {
            if (mLoadingPopupView != null && mLoadingPopupView.isShow())
                mLoadingPopupView.smartDismiss();

            // A null or false value, as sent by the failure paths in the view model, only
            // dismisses the popup.
            if ((resultData != null) && resultData) finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mBinding.confirmWithdrawal.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.userInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.confirm_withdrawal:
                Editable editable = mBinding.account.getText();
                // A null Editable returns with no toast.
                if (editable == null) return;
                String account = editable.toString();
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showLong("请填写支付宝收款账号");
                    return;
                }

                String amount = mBinding.amount.getText().toString();
                // Same rule as the balance screen: empty text or exactly "0" stops here, before
                // any popup is shown.
                if (StringUtils.isEmpty(amount) || "0".equals(amount)) {
                    ToastUtils.showLong("暂无可提现金额");
                    return;
                }

                // dismissOnTouchOutside(false) keeps touches outside the popup from closing it
                // before the result event arrives.
                if (mLoadingPopupView == null)
                    mLoadingPopupView = new XPopup.Builder(WithdrawActivity.this)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(false)
                            .asLoading("加载中...");
                // The isShow guard keeps the popup from being shown a second time.
                if (!mLoadingPopupView.isShow()) mLoadingPopupView.show();

                mViewModel.withdrawal(account, amount);
                break;

            default:
                break;
        }
    }
}
