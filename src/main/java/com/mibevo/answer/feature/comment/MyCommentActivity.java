/*
 * Lists the user's comments in a pull-to-refresh list. Each refresh calls
 * MyCommentViewModel.commentList with an empty answer id, and the result event replaces the
 * adapter contents as a whole. initView has to run before the first event, because the observer
 * uses the adapter it creates.
 */
package com.mibevo.answer.feature.comment;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.MyCommentAdapter;
import com.mibevo.answer.databinding.ActivityMyCommentBinding;

import java.util.ArrayList;

/**
 * 我的评论
 */
public class MyCommentActivity extends BaseActivity<ActivityMyCommentBinding> implements View.OnClickListener {
    private MyCommentViewModel mViewModel;
    private MyCommentAdapter mMyCommentAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, MyCommentViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Refreshing is switched off before the null check, so an event without a list still stops
        // the spinner and keeps the rows already shown.
        mViewModel.mMyCommentBeanData.observe(this, commentBeanList -> {
            mBinding.commentList.setRefreshing(false);
            if (commentBeanList == null) return;
            // Clearing and then adding replaces the list instead of appending, e.g. a refresh that
            // returns 3 comments leaves exactly 3 rows.
            mMyCommentAdapter.clear();
            mMyCommentAdapter.addData(commentBeanList);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mMyCommentAdapter = new MyCommentAdapter(MyCommentActivity.this);
        mBinding.commentList.setAdapter(mMyCommentAdapter);
        // Starts with an empty list so the adapter has data before the first response.
        mMyCommentAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(MyCommentActivity.this, RecyclerView.VERTICAL)
                .setNoShowDivider(1, 0)
                .setParam(R.color.color_FFD8D8D8, DisplayUtils.dp2px(MyCommentActivity.this, 0.5F), 0, 0);
        mBinding.commentList.addItemDecoration(spacesItemDecoration);
        // The refresh listener is the only place a load is requested; initData makes no separate
        // load call.
        mBinding.commentList.setOnRefreshListener(() -> mViewModel.commentList(""));
    }

    @Override
    protected void initData() {
        super.initData();
        // Opens the list in its refreshing state; loading itself goes through the refresh listener
        // set in initView.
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
