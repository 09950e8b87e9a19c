/*
 * Shows a pull-to-refresh list of review videos and opens a tapped one in the video player. Each
 * pull asks ReviewViewModel for the list, and its answer in mHistoryVideoData replaces the
 * adapter's contents and stops the refresh indicator. The fragment registers with RxBus in
 * initView and unregisters in onDestroy.
 */
package com.mibevo.answer.feature.main.fragment.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.teltavio.library.base.BaseFragment;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.ReviewVideoAdapter;
import com.mibevo.answer.databinding.FragmentReviewBinding;
import com.mibevo.answer.feature.video.VideoPlayActivity;
import com.mibevo.answer.model.event.LoginEvent;
import com.mibevo.answer.model.response.HistoryVideoBean;

import java.util.ArrayList;

public class ReviewFragment extends BaseFragment<FragmentReviewBinding> {

    private ReviewVideoAdapter mReviewVideoAdapter;

    private ReviewViewModel mViewModel;

    @Override
    protected void initObservable() {
        super.initObservable();

        mViewModel = createViewModel(this, ReviewViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Each emission replaces the list rather than appending to it. The adapter is cleared
        // first, and a null or empty result still needs notifyDataSetChanged so the cleared rows
        // disappear. The refresh indicator is turned off for every outcome, including failures
        // that deliver no list.
        mViewModel.mHistoryVideoData.observe(this, historyVideoBeans -> {
            mBinding.videoList.setRefreshing(false);
            mReviewVideoAdapter.clear();
            if (historyVideoBeans == null || historyVideoBeans.isEmpty()) {
                mReviewVideoAdapter.notifyDataSetChanged();
            } else {
                mReviewVideoAdapter.addData(historyVideoBeans);
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();

        RxBus.get().register(this);

        mReviewVideoAdapter = new ReviewVideoAdapter();
        mBinding.videoList.setAdapter(mReviewVideoAdapter);
        mReviewVideoAdapter.setNewData(new ArrayList<>());

        // Each pull calls the ViewModel, and its answer arrives through the observer set up in
        // initObservable.
        mBinding.videoList.setOnRefreshListener(() -> mViewModel.getReviewVideo());

        mBinding.videoList.setOnItemClickListener((view, position) -> {
            // position indexes the adapter's current data, which the observer last replaced; a
            // null entry is ignored.
            HistoryVideoBean data = mReviewVideoAdapter.getData().get(position);
            if (data != null) {
                String videoUrl = data.getVideoUrl();
                // Only a non-empty URL is passed to VideoPlayActivity under the "video_url" extra;
                // otherwise a long toast says the video cannot be played.
                if (!StringUtils.isEmpty(videoUrl)) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("video_url", videoUrl);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("该视频无法播放");
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // Puts the list into its refreshing state on first load; the observer turns it off when
        // the ViewModel answers.
        mBinding.videoList.setRefreshing(true);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch back to visible (hidden is false) re-enters the refreshing state; hiding
        // leaves the list as it is.
        if (!hidden) {
            mBinding.videoList.setRefreshing(true);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView so RxBus stops delivering events to this
        // fragment once it is destroyed.
        RxBus.get().unregister(this);

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_review;
    }

}
