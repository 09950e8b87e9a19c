/*
 * Shows a student's answer record as a pull-to-refresh list with thin dividers and a back button.
 * initObservable creates AnswerRecordViewModel and observes its result event. Pulling the list
 * calls cumulativeRecord, and each parsed bean replaces the adapter's rows, while a null value
 * only ends the spinner. The refresh listener uses the view model set in initObservable, and the
 * observer uses the adapter set in initView, so both methods must have run before the first
 * refresh or result.
 */
package com.mibevo.answer.feature.total.student;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.StudentAnswerRecordAdapter;
import com.mibevo.answer.databinding.ActivityAnswerRecordBinding;
import com.mibevo.answer.model.response.StudyRecordItem;

import java.util.ArrayList;
import java.util.List;

public class AnswerRecordActivity extends BaseActivity<ActivityAnswerRecordBinding> implements View.OnClickListener {

    private StudentAnswerRecordAdapter mStudentAnswerRecordAdapter;
    private AnswerRecordViewModel mViewModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, AnswerRecordViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Every emission first stops the refreshing indicator. A null value, which the view
        // model's failure paths signal through call(), returns early and keeps the rows already
        // shown.
        mViewModel.mTotalStudyBeanData.observe(this, totalStudyBean -> {
            mBinding.recordList.setRefreshing(false);
            if (totalStudyBean == null) {
                return;
            }
            // Clearing before adding makes each result replace the list instead of appending to
            // it. A missing record array becomes an empty list, so the screen ends up empty rather
            // than stale.
            mStudentAnswerRecordAdapter.clear();
            List<StudyRecordItem> record = totalStudyBean.getRecord();
            mStudentAnswerRecordAdapter.addData(record == null ? new ArrayList<>() : record);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mStudentAnswerRecordAdapter = new StudentAnswerRecordAdapter();
        mBinding.recordList.setAdapter(mStudentAnswerRecordAdapter);
        // Starts the adapter on an empty list before any result arrives.
        mStudentAnswerRecordAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0).setParam(R.color.color_FFD8D8D8,
                        DisplayUtils.dp2px(this, 0.5f),0, 0);
        mBinding.recordList.addItemDecoration(decoration);
        mBinding.recordList.setOnRefreshListener(() -> {
            // Requests the record with an empty id. This listener is the only place here that
            // starts a request.
            mViewModel.cumulativeRecord("");
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner as the screen opens; only the observer above turns it off.
        mBinding.recordList.setRefreshing(true);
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
