/*
 * Lists reward comments with pull-to-refresh. Each refresh calls
 * RewardCommentViewModel.commentList with an empty answer id, and the result event replaces the
 * rows held by RewardCommentAdapter. initView has to create the adapter before any event arrives.
 */
package com.mibevo.answer.feature.comment;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.RewardCommentAdapter;
import com.mibevo.answer.databinding.ActivityRewardCommentBinding;

import java.util.ArrayList;

/**
 * 奖励评论
 */
public class RewardCommentActivity extends BaseActivity<ActivityRewardCommentBinding> implements View.OnClickListener {
    private RewardCommentViewModel mViewModel;
    private RewardCommentAdapter mRewardCommentAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reward_comment;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, RewardCommentViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The spinner stops first, even for an event without a list, which leaves the current rows
        // in place.
        mViewModel.mRewardCommentBeanData.observe(this, commentBeanList -> {
            mBinding.commentList.setRefreshing(false);
            if (commentBeanList == null) return;
            // Replaces rather than appends: a refresh that returns 5 items leaves 5 rows.
            mRewardCommentAdapter.clear();
            mRewardCommentAdapter.addData(commentBeanList);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mRewardCommentAdapter = new RewardCommentAdapter(RewardCommentActivity.this);
        mBinding.commentList.setAdapter(mRewardCommentAdapter);
        // The empty starting list gives the adapter data before the first load.
        mRewardCommentAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(RewardCommentActivity.this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0)
                .setParam(R.color.color_FFD8D8D8, DisplayUtils.dp2px(RewardCommentActivity.this, 0.5F), 0, 0);
        mBinding.commentList.addItemDecoration(spacesItemDecoration);
        // The only place a load is requested.
        mBinding.commentList.setOnRefreshListener(() -> mViewModel.commentList(""));
    }

    @Override
    protected void initData() {
        super.initData();
        // Opens in the refreshing state; data comes through the listener set in initView.
        mBinding.commentList.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }
}
