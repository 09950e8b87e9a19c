/*
 * Shows a teacher's total profit and a list of answer records, filled from
 * TeacherEarningsViewModel's earnings event. initView builds the adapter and divider, and wires
 * the list's refresh gesture to profitInfo. initObservable creates the view model and redraws the
 * total and the records whenever an EarningsBean arrives. initData only switches the list into its
 * refreshing state.
 */
package com.mibevo.answer.feature.earnings;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.TeacherEarningsAdapter;
import com.mibevo.answer.databinding.ActivityTeacherEarningsBinding;
import com.mibevo.answer.model.response.AnswerRecordItem;

import java.util.ArrayList;
import java.util.List;

public class TeacherEarningsActivity extends BaseActivity<ActivityTeacherEarningsBinding>
        implements View.OnClickListener {

    private TeacherEarningsViewModel mViewModel;
    private TeacherEarningsAdapter mTeacherEarningsAdapter;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, TeacherEarningsViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Every emission ends the refresh state first, so a failed load that delivers no bean
        // still stops the indicator while the last total and records stay on screen.
        mViewModel.mEarningsBeanData.observe(this, earningsBean -> {
            mBinding.earningsList.setRefreshing(false);
            if (earningsBean == null) {
                return;
            }
            mBinding.earnings.setText(String.valueOf(earningsBean.getTotalProfit()));
            // Clearing before adding replaces the rows instead of appending, so repeated refreshes
            // don't duplicate records; a null record list becomes an empty list, which shows no
            // rows under the new total.
            mTeacherEarningsAdapter.clear();
            List<AnswerRecordItem> records = earningsBean.getRecord();
            mTeacherEarningsAdapter.addData(records == null ? new ArrayList<>() : records);

        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        // The adapter is created here but used by the earnings observer, so it must exist before
        // the first earnings event arrives.
        mTeacherEarningsAdapter = new TeacherEarningsAdapter();
        mBinding.earningsList.setAdapter(mTeacherEarningsAdapter);
        mTeacherEarningsAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL).setNoShowDivider(1, 0)
                .setParam(R.color.color_FFD8D8D8, DisplayUtils.dp2px(this, 0.5f), 0, 0);
        mBinding.earningsList.addItemDecoration(spacesItemDecoration);
        mBinding.earningsList.setOnRefreshListener(() -> mViewModel.profitInfo());
    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.earningsList.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_earnings;
    }
}
