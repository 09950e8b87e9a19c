/*
 * Shows a list of grades fetched through GradeViewModel, lets the user tap one, and returns it to
 * the calling screen. initObservable creates the view model and observes its list, initView builds
 * the list and its adapter, and initData shows a loading popup before asking for the grades. A tap
 * stores the chosen row in mGradeBean, and the save button puts that value into the result intent
 * under "grade_bean" before finishing.
 */
package com.mibevo.answer.feature.grade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.SingleGradeAdapter;
import com.mibevo.answer.databinding.ActivityGradeBinding;
import com.mibevo.answer.model.response.GradeBean;

import java.util.ArrayList;

public class GradeActivity extends BaseActivity<ActivityGradeBinding> implements View.OnClickListener {

    private GradeViewModel mViewModel;
    private LoadingPopupView mLoadingPopupView;
    private SingleGradeAdapter mSingleGradeAdapter;
    /**
     * Last row tapped in the list; it stays unset until the user taps one.
     */
    private GradeBean mGradeBean;

    @Override
    protected void initObservable() {

        super.initObservable();

        mViewModel = createViewModel(this, GradeViewModel.class);

        mBinding.setViewModel(mViewModel);

        mViewModel.mGradeListData.observe(this, gradeListData -> {

            // The view model reports failure, an empty result and stream completion through
            // call(), which arrives here as null; that case only closes the loading popup and
            // leaves the current rows in place.
            if(null == gradeListData){

                if(null != mLoadingPopupView && mLoadingPopupView.isShow()) mLoadingPopupView.dismiss();

                return;
            }

            //清空原有列表显示的数据
            mSingleGradeAdapter.clear();

            mSingleGradeAdapter.addData(gradeListData);
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_grade;
    }

    @Override
    protected void initView() {

        super.initView();

        mBinding.back.setOnClickListener(this);
        // The list is filled once from initData, so pull-to-refresh and load-more are turned off.
        mBinding.gradeList.setRefreshEnabled(false);
        mBinding.gradeList.setLoadMoreEnabled(false);
        mSingleGradeAdapter = new SingleGradeAdapter();
        mBinding.gradeList.setAdapter(mSingleGradeAdapter);
        // Starts the adapter with an empty list before any grades arrive.
        mSingleGradeAdapter.setNewData(new ArrayList<>());
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DisplayUtils.dp2px(this, 10), false).setNoShowSpace(0, 0);
        mBinding.gradeList.addItemDecoration(decoration);
        mBinding.gradeList.setOnItemClickListener((view, position) -> {

            // setPosition marks the tapped row in the adapter, and the bean at the same index
            // becomes the value save() returns.
            mSingleGradeAdapter.setPosition(position);

            mGradeBean = mSingleGradeAdapter.getData().get(position);
        });

        mBinding.save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        super.initData();

        if (null == mLoadingPopupView) {
            // The popup is built once and reused; touching outside does not dismiss it, so it
            // stays up until the observer closes it.
            mLoadingPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...");
        }

        if (!mLoadingPopupView.isShow()) mLoadingPopupView.show();

        mViewModel.listGrade();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if(id == R.id.back){

            finish();
        }else if(id == R.id.save){

            save();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the popup built in initData.
        if (null != mLoadingPopupView) mLoadingPopupView.destroy();
    }

    private void save(){

        Intent intent = new Intent();

        // Carries whichever grade was last tapped; the caller reads it back under this key.
        intent.putExtra("grade_bean", mGradeBean);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
