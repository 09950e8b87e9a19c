/*
 * Shows the user's remaining time and a list of study records, with buttons to go back or open
 * recharge. The RemainingTimeViewModel is created in initObservable. Its single event both fills
 * the list and ends the pull-to-refresh spinner, and loads are started only from the list's
 * refresh listener. Leaving through the back button or the back key sets RESULT_OK for the caller.
 */
package com.mibevo.answer.feature.remaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.RemainTimeAdapter;
import com.mibevo.answer.databinding.ActivityRemainingTimeBinding;
import com.mibevo.answer.feature.amount.RechargeActivity;
import com.mibevo.answer.model.response.StudyRecordItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RemainingTimeActivity extends BaseActivity<ActivityRemainingTimeBinding> implements View.OnClickListener {
    /**
     * The pattern "#" prints a whole number with no decimals, rounding half to even, so 12.6 shows
     * as 13 and 12.5 shows as 12.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    private RemainingTimeViewModel mViewModel;
    private RemainTimeAdapter mRemainTimeAdapter;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, RemainingTimeViewModel.class);
        mBinding.setViewModel(mViewModel);

        mViewModel.mStudyRecordBeanData.observe(this, studyRecordBean -> {
            // The spinner is stopped before the null check, so an empty event from a failed load
            // still ends the refresh.
            mBinding.remainingList.setRefreshing(false);
            if (studyRecordBean == null) {
                return;
            }
            mBinding.remainTime.setText(mDecimalFormat.format(studyRecordBean.getRemainTime()));
            // Clearing before adding replaces the list, so records are not repeated on each
            // refresh.
            mRemainTimeAdapter.clear();
            List<StudyRecordItem> record = studyRecordBean.getRecord();
            // A missing record list becomes an empty one, which leaves the list cleared instead of
            // passing null to the adapter.
            mRemainTimeAdapter.addData(record == null ? new ArrayList() : record);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mBinding.recharge.setOnClickListener(this);
        mRemainTimeAdapter = new RemainTimeAdapter();
        mBinding.remainingList.setAdapter(mRemainTimeAdapter);
        // Starts with an empty list so the adapter has data before the first load arrives.
        mRemainTimeAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0)
                .setParam(R.color.color_FFD8D8D8, DisplayUtils.dp2px(this, 0.5f), 0, 0);
        mBinding.remainingList.addItemDecoration(itemDecoration);
        // Pulling the list is the only place in this class that calls remainTime.
        mBinding.remainingList.setOnRefreshListener(() -> mViewModel.remainTime());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the refresh spinner each time the screen resumes, for example on return from
        // recharge.
        mBinding.remainingList.setRefreshing(true);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_remaining_time;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down the result is set and the activity finishes, yet the key event is still
        // passed to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
