/*
 * Shows the user's balance and leads to the detail and withdrawal screens. initObservable creates
 * BalanceViewModel and subscribes to its profile event. onResume asks for a fresh profile each
 * time the screen comes back to the foreground, and the observer writes the integer balance into
 * the balance text view. The withdraw button reads that text back, so the text view is where this
 * screen keeps the current balance.
 */
package com.mibevo.answer.feature.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityBalanceBinding;
import com.mibevo.answer.feature.amount.AmountDetailActivity;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity<ActivityBalanceBinding> implements View.OnClickListener {
    /**
     * Created in initObservable; onResume calls userInfo on it, so that hook has to run before the
     * first resume.
     */
    private BalanceViewModel mViewModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_balance;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, BalanceViewModel.class);
        mBinding.setViewModel(mViewModel);
        // getBlance() is an int turned into text with String.valueOf, e.g. 120 becomes "120" and 0
        // becomes "0", which is the exact text the withdraw check compares against.
        mViewModel.mMySelfBeanData.observe(this, mySelfBean -> {
            int balance = mySelfBean.getBlance();
            mBinding.balance.setText(String.valueOf(balance));
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mBinding.detail.setOnClickListener(this);
        mBinding.withdraw.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.userInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // This button and the back key both report RESULT_OK, so the caller gets the same
                // result however the user leaves.
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.detail:
                startActivity(new Intent(BalanceActivity.this, AmountDetailActivity.class));
                break;

            case R.id.withdraw:
                String balance = mBinding.balance.getText().toString();
                // Only empty text or exactly "0" blocks the withdrawal; "120" opens
                // WithdrawActivity, which loads the balance again itself.
                if (StringUtils.isEmpty(balance) || "0".equals(balance)) {
                    ToastUtils.showLong("暂无可提现金额");
                } else {
                    startActivity(new Intent(BalanceActivity.this, WithdrawActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
