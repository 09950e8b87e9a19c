/*
 * Plays one video whose address arrives in the launching intent's "video_url" extra. The base
 * class hooks split the work: initParam stores the URL, initObservable creates and binds the view
 * model, and initView styles the system bars and wires the back button. initData then hands the
 * URL to the video view, which starts playback in onPrepared. setupVideoView reads mVideoUrl, so
 * it depends on initParam having run first, and onDestroy releases the player.
 */
package com.mibevo.answer.feature.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.exomedia.listener.OnPreparedListener;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityVideoPlayBinding;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> implements OnPreparedListener, View.OnClickListener {
    private VideoPlayViewModel mViewModel;

    /**
     * Stays null when there is no intent or no extra, and setupVideoView then closes the screen.
     */
    private String mVideoUrl;

    @Override
    protected void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // A missing intent leaves mVideoUrl unset instead of failing here, so the empty-URL check
        // in setupVideoView handles it.
        if (intent == null) {
            return;
        }
        mVideoUrl = intent.getStringExtra("video_url");
    }
    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, VideoPlayViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        disableBack(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
        mBinding.back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        setupVideoView();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if(v.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private void setupVideoView(){
        // A null or empty URL shows a long "playback error" toast and finishes the activity. It
        // returns early so no listener or URI is set on the view.
        if(StringUtils.isEmpty(mVideoUrl)){
            ToastUtils.showLong("播放错误");
            finish();
            return;
        }
        // The listener is registered before the URI so that it is in place when preparation
        // completes.
        mBinding.videoView.setOnPreparedListener(this);
        mBinding.videoView.setVideoURI(Uri.parse(mVideoUrl));
    }

    @Override
    public void onPrepared() {
        // Playback starts automatically as soon as the media is prepared.
        mBinding.videoView.start();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources after the base class teardown.
        mBinding.videoView.release();
    }
}
