/*
 * Shows a four-column grid of grades and their subjects, lets the user toggle subjects, and
 * returns the chosen set to the caller. initData starts the load by showing a loading popup and
 * asking GradeSubjectViewModel for the list. The LiveData observer registered in initObservable
 * dismisses the popup and builds the adapter. The save button reads the selection back from that
 * adapter and finishes with RESULT_OK, so it has something to return only after a non-empty list
 * has arrived.
 */
package com.mibevo.answer.feature.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.widget.recyclerview.stickyview.StickyGridLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.GradeSubjectAdapter;
import com.mibevo.answer.databinding.ActivityGradeSubjectBinding;
import com.mibevo.answer.model.SelectGradeSubject;
import com.mibevo.answer.model.response.GradeSubjectBean;

public class GradeSubjectActivity extends BaseActivity<ActivityGradeSubjectBinding>
  implements View.OnClickListener {
  private GradeSubjectViewModel mViewModel;

  /**
   * Created only when a non-empty list arrives; it stays null if the load fails or returns
   * nothing, which the save handler checks.
   */
  private GradeSubjectAdapter mGradeSubjectAdapter;

  /**
   * Built lazily on the first load and reused afterwards; the data observer dismisses it.
   */
  private LoadingPopupView mLoadingPopupView;

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_grade_subject;
  }

  @Override protected void initObservable() {
    super.initObservable();
    mViewModel = createViewModel(this, GradeSubjectViewModel.class);
    mBinding.setViewModel(mViewModel);
    mViewModel.mGradeSubjectData.observe(this, list -> {
      if (mLoadingPopupView != null && mLoadingPopupView.isShow()) {
        mLoadingPopupView.smartDismiss();
      }

      // A null or empty list, as sent on a request error or a bad status, leaves the grid
      // untouched, though the popup is still dismissed above.
      if (list != null && !list.isEmpty()) {
        mGradeSubjectAdapter = new GradeSubjectAdapter(list, false);
        // 4 columns, vertical orientation
        final StickyGridLayoutManager gm =
          new StickyGridLayoutManager(this, 4,
            RecyclerView.VERTICAL, mGradeSubjectAdapter);
        mBinding.gradleSubjectList.setLayoutManager(gm);
        mBinding.gradleSubjectList.setAdapter(mGradeSubjectAdapter);
        mBinding.gradleSubjectList.setOnItemClickListener((view, position) -> {
          // Title rows are grade headers and can't be checked; only subject rows toggle.
          if (!mGradeSubjectAdapter.getData().get(position).isTitle) {
            mGradeSubjectAdapter.setToggleCheck(position);
          }
        });
      }
    });
  }

  @Override protected void initView() {
    super.initView();
    mBinding.back.setOnClickListener(this);
    mBinding.save.setOnClickListener(this);
    mBinding.gradleSubjectList.setRefreshEnabled(false);
    mBinding.gradleSubjectList.setLoadMoreEnabled(false);
  }

  @Override protected void initData() {
    super.initData();
    getGradeSubjectList();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.save:
        SelectGradeSubject subject =
          mGradeSubjectAdapter == null ? null : mGradeSubjectAdapter.selectGradeSubject();
        // A selection with no subject ids counts as no selection, so the user gets a toast prompt
        // and the screen stays open.
        if (subject == null || StringUtils.isEmpty(subject.getSubjectIds())) {
          ToastUtils.showLong("请选择擅长科目");
        } else {
          Intent intent = new Intent();
          intent.putExtra("grade_subject", subject);
          setResult(RESULT_OK, intent);
          finish();
        }
        break;
    }
  }

  private void getGradeSubjectList() {
    if (mLoadingPopupView == null) {
      mLoadingPopupView = new XPopup.Builder(this).hasShadowBg(false)
        .popupAnimation(PopupAnimation.NoAnimation)
        .dismissOnTouchOutside(false).asLoading("加载中...");
    }
    if (!mLoadingPopupView.isShow()) {
      mLoadingPopupView.show();
    }
    // Relies on mViewModel having been created in initObservable.
    mViewModel.getGradeSubjectList();
  }
}
