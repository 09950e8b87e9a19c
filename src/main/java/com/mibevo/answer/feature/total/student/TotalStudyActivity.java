/*
 * Shows a student's total study score and the record list behind it, refreshed by pulling the
 * list. initObservable creates TotalStudyViewModel and observes its result. Pulling calls
 * cumulativeStudy, and each parsed bean writes the rounded total and replaces the list rows. A
 * null value only ends the spinner. The listener needs the view model from initObservable, and the
 * observer needs the adapter from initView, so both must run before the first refresh or result.
 */
package com.mibevo.answer.feature.total.student;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.StudyRecordAdapter;
import com.mibevo.answer.databinding.ActivityTotalStudyBinding;
import com.mibevo.answer.model.response.StudyRecordItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TotalStudyActivity extends BaseActivity<ActivityTotalStudyBinding> implements View.OnClickListener {

    private StudyRecordAdapter mStudyRecordAdapter;
    private TotalStudyViewModel mViewModel;
    /**
     * Pattern "#" prints no fraction digits, and DecimalFormat rounds half-even by default. So a
     * total of 92.6 shows as 93, and 2.5 shows as 2.
     */
    private DecimalFormat df = new DecimalFormat("#");

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_total_study;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, TotalStudyViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Every emission stops the refreshing indicator. A null value, sent by the view model's
        // failure paths, leaves the shown total and rows untouched.
        mViewModel.mTotalStudyBeanData.observe(this, totalStudyBean -> {
            mBinding.totalList.setRefreshing(false);
            if (totalStudyBean == null) {
                return;
            }
            // The total is written before the list is rebuilt. Clearing first makes each result
            // replace the rows, and a missing record array yields an empty list.
            mBinding.total.setText(df.format(totalStudyBean.getTotalScore()));
            mStudyRecordAdapter.clear();
            List<StudyRecordItem> record = totalStudyBean.getRecord();
            mStudyRecordAdapter.addData(record == null ? new ArrayList<>() : record);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mStudyRecordAdapter = new StudyRecordAdapter();
        mBinding.totalList.setAdapter(mStudyRecordAdapter);
        // Starts the adapter on an empty list until the first result arrives.
        mStudyRecordAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0).setParam(R.color.color_FFD8D8D8,
                        DisplayUtils.dp2px(this, 0.5f),0, 0);
        mBinding.totalList.addItemDecoration(decoration);
        mBinding.totalList.setOnRefreshListener(() -> {
            // This listener is the only place here that starts a load.
            mViewModel.cumulativeStudy();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner when the screen opens; only the observer turns it off.
        mBinding.totalList.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
