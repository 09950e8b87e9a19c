/*
 * Shows a teacher's all-time cumulative answers, with a total score and answer record rows,
 * refreshed by pulling the list. initObservable creates TotalAnswerViewModel and observes its
 * result. A pull calls cumulativeAnswers, and each parsed bean writes the total and replaces the
 * rows, while a null value only ends the spinner. The refresh listener needs the view model from
 * initObservable, and the observer needs the adapter from initView, so both must have run before
 * the first pull or result.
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
import com.mibevo.answer.databinding.ActivityTotalAnswerBinding;
import com.mibevo.answer.model.response.AnswerRecordItem;

import java.util.ArrayList;
import java.util.List;

public class TotalAnswerActivity extends BaseActivity<ActivityTotalAnswerBinding> implements View.OnClickListener {

    private TeacherAnswerRecordAdapter mTeacherAnswerRecordAdapter;
    private TotalAnswerViewModel mViewModel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_total_answer;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, TotalAnswerViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Every emission ends the refreshing indicator. A null value, sent on the view model's
        // failure paths, leaves the current total and rows on screen.
        mViewModel.mAnswerRecordBeanData.observe(this, answerRecordBean -> {
            mBinding.totalList.setRefreshing(false);
            if (answerRecordBean == null) {
                return;
            }
            // The score is printed with String.valueOf, with no rounding, unlike the student total
            // screen.
            mBinding.total.setText(String.valueOf(answerRecordBean.getTotalScore()));
            // Clearing before adding makes each result replace the rows. A missing record array
            // becomes an empty list, so the list empties instead of keeping stale rows.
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
        mBinding.totalList.setAdapter(mTeacherAnswerRecordAdapter);
        // Starts the adapter on an empty list until the first result arrives.
        mTeacherAnswerRecordAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0).setParam(R.color.color_FFD8D8D8,
                        DisplayUtils.dp2px(this, 0.5f),0, 0);
        mBinding.totalList.addItemDecoration(decoration);
        mBinding.totalList.setOnRefreshListener(() -> {
            // This listener is the only place here that starts a load.
            mViewModel.cumulativeAnswers();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner on open; only the observer turns it off.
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
