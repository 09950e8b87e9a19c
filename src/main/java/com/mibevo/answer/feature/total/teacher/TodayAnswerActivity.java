/*
 * Shows a teacher today's cumulative answers, with a total score and a list of answer records,
 * refreshed by pulling the list. initObservable creates TodayAnswerViewModel and observes its
 * result. Pulling calls todayCumulativeAnswers, and each parsed bean writes the total and replaces
 * the rows, while a null value only ends the spinner. The refresh listener uses the view model
 * from initObservable, and the observer uses the adapter from initView, so both must have run
 * before the first pull or result.
 */
package com.mibevo.answer.feature.total.teacher;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.TeacherAnswerRecordAdapter;
import com.mibevo.answer.databinding.ActivityTodayAnswerBinding;
import com.mibevo.answer.model.response.AnswerRecordItem;

import java.util.ArrayList;
import java.util.List;

public class TodayAnswerActivity extends BaseActivity<ActivityTodayAnswerBinding> implements View.OnClickListener {

    private TeacherAnswerRecordAdapter mTeacherAnswerRecordAdapter;
    private TodayAnswerViewModel mViewModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_today_answer;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, TodayAnswerViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Every emission stops the refreshing indicator. A null value, sent on the view model's
        // failure paths, keeps the current total and rows.
        mViewModel.mAnswerRecordBeanData.observe(this, answerRecordBean -> {
            mBinding.todayList.setRefreshing(false);
            if (answerRecordBean == null) {
                return;
            }
            // String.valueOf prints the score as its type renders it, with no rounding, unlike the
            // whole-number format in TotalStudyActivity.
            mBinding.total.setText(String.valueOf(answerRecordBean.getTotalScore()));
            // Clearing before adding makes each result replace the rows. A missing record array
            // becomes an empty list, so old rows do not linger.
            mTeacherAnswerRecordAdapter.clear();
            List<AnswerRecordItem> record = answerRecordBean.getRecord();
            mTeacherAnswerRecordAdapter.addData(record == null ? new ArrayList<>() : record);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mTeacherAnswerRecordAdapter = new TeacherAnswerRecordAdapter();
        mBinding.todayList.setAdapter(mTeacherAnswerRecordAdapter);
        // Starts the adapter on an empty list until the first result arrives.
        mTeacherAnswerRecordAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0).setParam(R.color.color_FFD8D8D8,
                        DisplayUtils.dp2px(this, 0.5f),0, 0);
        mBinding.todayList.addItemDecoration(decoration);
        mBinding.todayList.setOnRefreshListener(() -> {
            // This listener is the only place here that starts a load.
            mViewModel.todayCumulativeAnswers();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner on open; only the observer above clears it.
        mBinding.todayList.setRefreshing(true);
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
