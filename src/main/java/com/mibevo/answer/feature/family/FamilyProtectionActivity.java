/*
 * Lists the user's children and opens ManagerActivity for them. The list is filled by
 * FamilyProtectionViewModel's child list event, and its refresh gesture calls getChildList. The
 * footer and each row's manager button both start ManagerActivity for a result. When any activity
 * result returns, the list goes back into its refreshing state, whatever the request or result
 * code.
 */
package com.mibevo.answer.feature.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltavio.library.base.BaseActivity;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.FamilyChildAdapter;
import com.mibevo.answer.databinding.ActivityFamilyProtectionBinding;
import com.mibevo.answer.databinding.LayoutFamilyFooterBinding;
import com.mibevo.answer.feature.manager.ManagerActivity;

import java.util.ArrayList;

public class FamilyProtectionActivity extends BaseActivity<ActivityFamilyProtectionBinding>
        implements View.OnClickListener {

    private FamilyProtectionViewModel mViewModel;
    /**
     * Request code shared by both ManagerActivity launches; onActivityResult does not check it.
     */
    private static final int EDIT_REQUEST_CODE = 16;

    private FamilyChildAdapter mFamilyChildAdapter;

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this, FamilyProtectionViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The adapter is cleared before the empty check, so a failed or empty load empties the
        // list instead of keeping old rows. notifyDataSetChanged is needed on that path because
        // nothing is added afterward to trigger a redraw.
        mViewModel.mChildInfoData.observe(this, childInfoBeans -> {
            mBinding.childList.setRefreshing(false);
            mFamilyChildAdapter.clear();
            if (childInfoBeans == null || childInfoBeans.isEmpty()) {
                mFamilyChildAdapter.notifyDataSetChanged();
                return;
            }
            mFamilyChildAdapter.addData(childInfoBeans);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);
        mFamilyChildAdapter = new FamilyChildAdapter();
        mBinding.childList.setAdapter(mFamilyChildAdapter);
        mFamilyChildAdapter.setNewData(new ArrayList<>());
        // The footer is inflated against the list without being attached (false); addFooterView
        // below places it after the rows.
        LayoutFamilyFooterBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_family_footer
                , mBinding.childList, false);
        binding.getRoot().setOnClickListener(v -> {
            // Launched without an extra, unlike the row button below, which passes the row's item.
            startActivityForResult(new Intent(this, ManagerActivity.class), EDIT_REQUEST_CODE);
        });
        mBinding.childList.setOnRefreshListener(() -> mViewModel.getChildList());
        mBinding.childList.addFooterView(binding.getRoot());
        mBinding.childList.setOnItemChildClickListener((view, position) -> {
            if (view.getId() == R.id.manager) {
                Intent intent = new Intent(this, ManagerActivity.class);
                // The row's item is passed to the manager screen under "child_info_bean".
                intent.putExtra("child_info_bean", mFamilyChildAdapter.getData().get(position));
                startActivityForResult(intent, EDIT_REQUEST_CODE);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Like onActivityResult, this only sets the list's refreshing state; loading itself runs
        // through the refresh listener set in initView.
        mBinding.childList.setRefreshing(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mBinding.childList.setRefreshing(true);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family_protection;
    }
}
