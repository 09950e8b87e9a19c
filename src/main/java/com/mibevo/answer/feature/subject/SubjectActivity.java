/*
 * Shows the subjects for the user's stored grade as a tappable list and returns the picked
 * SubjectListBean to the caller. initView creates the adapter with empty data before anything
 * loads. initData reads the grade id from SPUtils and asks SubjectViewModel for the list, and the
 * observer set up in initObservable refills the adapter and dismisses the loading popup. The item
 * click records the choice, which the save button returns with RESULT_OK.
 */
package com.mibevo.answer.feature.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.SubjectAdapter;
import com.mibevo.answer.databinding.ActivitySubjectBinding;
import com.mibevo.answer.model.response.SubjectListBean;

import java.util.ArrayList;

public class SubjectActivity extends BaseActivity<ActivitySubjectBinding>
  implements View.OnClickListener {
  private SubjectViewModel mViewModel;

  private LoadingPopupView mLoadingPopupView;

  private SubjectAdapter mSubjectAdapter;

  /**
   * The last tapped item; it stays null until the user taps one, and while null, saving is
   * blocked.
   */
  private SubjectListBean mSubjectListBean;

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_subject;
  }

  @Override protected void initObservable() {
    super.initObservable();
    mViewModel = createViewModel(this, SubjectViewModel.class);
    mBinding.setViewModel(mViewModel);
    mViewModel.mSubjectListData.observe(this, list -> {
      if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
        mLoadingPopupView.smartDismiss();
      }

      // A null or empty result keeps whatever the adapter already holds.
      if (list != null && !list.isEmpty()) {
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        mSubjectAdapter.clear();
        mSubjectAdapter.addData(list);
      }
    });
  }

  @Override protected void initView() {
    super.initView();
    mBinding.back.setOnClickListener(this);
    mBinding.save.setOnClickListener(this);
    mBinding.subjectList.setRefreshEnabled(false);
    mBinding.subjectList.setLoadMoreEnabled(false);
    mSubjectAdapter = new SubjectAdapter();
    mBinding.subjectList.setAdapter(mSubjectAdapter);
    mSubjectAdapter.setNewData(new ArrayList<>());
    mBinding.subjectList.setOnItemClickListener((view, position) -> {
      // Each tap updates both the adapter's position and the stored bean, so the latest tap wins.
      mSubjectAdapter.setPosition(position);
      mSubjectListBean = mSubjectAdapter.getData().get(position);
    });
  }

  @Override protected void initData() {
    super.initData();
    getSubjectList();
  }

  private void getSubjectList() {
    if (mLoadingPopupView == null) {
      mLoadingPopupView = new XPopup.Builder(this).hasShadowBg(false)
        .popupAnimation(PopupAnimation.NoAnimation)
        .dismissOnTouchOutside(false).asLoading("加载中...");
    }
    if (!mLoadingPopupView.isShow()) {
      mLoadingPopupView.show();
    }
    // The grade id is whatever string is stored under userGradeId.
    mViewModel.getSubjectList(SPUtils.getInstance().getString("userGradeId"));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.save:
        if (mSubjectListBean == null) {
          ToastUtils.showLong("请选择科目");
        } else {
          Intent intent = new Intent();
          intent.putExtra("subject_bean", mSubjectListBean);
          setResult(RESULT_OK, intent);
          finish();
        }
        break;
    }
  }
}
