/*
 * Lets the user pick a recharge amount and pay for it. On start it shows a loading popup and
 * requests the amount options, which the observer turns into MemberCardBean cards with the first
 * one preselected; each resume also requests user info, whose reply sets the balance in total.
 * Confirming sends the selected card to RechargeViewModel.recharge, and the returned order info
 * goes to pay. A true pay result shows a toast, sets RESULT_OK and closes the screen. One lazily
 * built loading popup is shared by the list request and the recharge request and is dismissed when
 * either reply arrives.
 */
package com.mibevo.answer.feature.amount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.mibevo.answer.databinding.ActivityRechargeBinding;
import com.mibevo.answer.model.MemberCardBean;
import com.mibevo.answer.model.response.QuickMoney;
import com.mibevo.answer.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> implements
        View.OnClickListener {

    private RechargeViewModel mViewModel;

    private MemberCardAdapter mMemberCardAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    private LoadingPopupView mLoadingPopupView;

    private MemberCardBean mMemberCardBean;

    @Override
    protected void initObservable() {
        super.initObservable();

        mViewModel = createViewModel(this,RechargeViewModel.class);
        mBinding.setViewModel(mViewModel);

        mViewModel.mQuickMoneyData.observe(this,data->{
            // The popup is dismissed before the null check, so even a null reply clears it.
            if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }

            if (data == null) return;

            List<QuickMoney.QuickMoneySetListBean> list = data.getQuickMoneySetList();
            if (list != null && !list.isEmpty()) {
                List<MemberCardBean> memberCardBeanList = new ArrayList<>();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    QuickMoney.QuickMoneySetListBean quickMoneySetListBean = list.get(i);
                    MemberCardBean memberCardBean = null;
                    // Only the first card is built with true, matching mMemberCardBean being set
                    // to it below. With rechageMoney 30, setMoney 30 and quickMoney 300, the card
                    // reads "￥ 30" and "30元=300速币" and carries "30" and "300".
                    if (i == 0) {
                        memberCardBean = new MemberCardBean(true ,String.format("￥ %s",Math.round(quickMoneySetListBean.getRechageMoney())),
                                String.format("%s元=%s速币",Math.round(quickMoneySetListBean.getSetMoney()),Math.round(quickMoneySetListBean.getQuickMoney())),String.valueOf(Math.round(quickMoneySetListBean.getRechageMoney())),String.valueOf(Math.round(quickMoneySetListBean.getQuickMoney())));
                    }else {
                        memberCardBean = new MemberCardBean(false ,String.format("￥ %s",Math.round(quickMoneySetListBean.getRechageMoney())),
                                String.format("%s元=%s速币",Math.round(quickMoneySetListBean.getSetMoney()),Math.round(quickMoneySetListBean.getQuickMoney())),String.valueOf(Math.round(quickMoneySetListBean.getRechageMoney())),String.valueOf(Math.round(quickMoneySetListBean.getQuickMoney())));
                    }
                    memberCardBeanList.add(memberCardBean);
                }

                // The selection resets to the first card on every list reply, so a reload drops
                // the card the user had tapped.
                mMemberCardBean = memberCardBeanList.get(0);

                mMemberCardAdapter.clear();
                mMemberCardAdapter.addData(memberCardBeanList);
            }
        });

        mViewModel.mMySelfBeanData.observe(this,data->{
            int quickMoney = data.getQuickMoney();
            mBinding.total.setText(String.valueOf(quickMoney));
        });

        mViewModel.mOrderInfoData.observe(this,data->{
            if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
                mLoadingPopupView.smartDismiss();
            }
            // An empty or null order string stops here, so pay runs only with non-empty order
            // info.
            if (!StringUtils.isEmpty(data)) {
                mViewModel.pay(this ,  data);
            }
        });

        mViewModel.mPayResultData.observe(this,data->{
            // data is a Boolean, so the null check guards the unboxing; false or null leaves the
            // screen open.
            if (data != null && data) {
                ToastUtils.showLong("充值成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.back.setOnClickListener(this);
        mBinding.detail.setOnClickListener(this);

        // With refresh and load-more off, the options are loaded only by getRechargeList from
        // initData.
        mBinding.amountList.setRefreshEnabled(false);
        mBinding.amountList.setLoadMoreEnabled(false);

        mMemberCardAdapter = new MemberCardAdapter();
        mBinding.amountList.setAdapter(mMemberCardAdapter);
        mMemberCardAdapter.setNewData(new ArrayList<>());

        mBinding.amountList.setOnItemClickListener((view, position) -> {
            // A tap passes the position to the adapter and replaces the card that confirm will
            // send.
            mMemberCardAdapter.setPosition(position);
            mMemberCardBean = mMemberCardAdapter.getData().get(position);
        });

        mBinding.confirmRecharge.setOnClickListener(this);

        // A student whose stored payAuthority is "0" gets the confirm button disabled and a toast.
        // Other identities, and other payAuthority values, leave the button enabled.
        if (SPUtils.getInstance().getInt("identify") == Constants.Identify.STUDENT) {
            String payAuthority = SPUtils.getInstance().getString("payAuthority");
            if ("0".equals(payAuthority)) {
                mBinding.confirmRecharge.setEnabled(false);
                ToastUtils.showLong("您当前暂无充值权限，联系家长开通");
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        getRechargeList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, which requires mViewModel to exist already, so initObservable must
        // have run before onResume.
        mViewModel.userInfo();
    }


    /**
     * 获取充值列表
     */
    private void getRechargeList(){
        // The popup is built once and reused by onClick, so both requests share one instance; the
        // isShow check keeps it from being shown twice.
        if (mLoadingPopupView == null) {
            mLoadingPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...");
        }
        if (!mLoadingPopupView.isShow()) {
            mLoadingPopupView.show();
        }

        mViewModel.getRechargeList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Leaving with the back button also reports RESULT_OK, the same result a successful
            // payment sets.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.detail) {
            startActivity(new Intent(this ,AmountDetailActivity.class));
        } else if (id == R.id.confirm_recharge) {

            // Guards the case where no list has arrived yet, since mMemberCardBean is set only by
            // the list reply and by item taps.
            if (mMemberCardBean == null) {
                ToastUtils.showLong("请选择充值金额");
                return;
            }

            if (mLoadingPopupView == null) {
                mLoadingPopupView = new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .dismissOnTouchOutside(false)
                        .asLoading("加载中...");
            }
            if (!mLoadingPopupView.isShow()) {
                mLoadingPopupView.show();
            }

            mViewModel.recharge(mMemberCardBean.money ,  mMemberCardBean.scale);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also sets RESULT_OK and finishes before the key is passed on to
        // the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {    //表示按返回键
                setResult(RESULT_OK);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
