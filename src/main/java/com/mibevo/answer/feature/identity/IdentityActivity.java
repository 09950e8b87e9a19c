/*
 * Lets the user choose one of the account's child identities and switch to it. initData shows a
 * loading popup and asks IdentityViewModel for the list, and the list observer closes the popup
 * and fills the adapter. Tapping a row stores it in mChildInfoBean, and the save button sends its
 * user id to switchIdentity. Only after the server accepts the switch does the second observer
 * persist the choice and return it to the caller.
 */
package com.mibevo.answer.feature.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.utils.ToastUtils;
import com.teltavio.library.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.ChildAdapter;
import com.mibevo.answer.databinding.ActivityIdentityBinding;
import com.mibevo.answer.model.response.ChildInfoBean;

import java.util.ArrayList;

public class IdentityActivity extends BaseActivity<ActivityIdentityBinding> implements View.OnClickListener {

    private IdentityViewModel mViewModel;
    private LoadingPopupView mLoadingPopupView;
    private ChildAdapter mChildAdapter;
    /**
     * Row last tapped; save refuses to go on while it is unset.
     */
    private ChildInfoBean mChildInfoBean;

    @Override
    protected void initObservable() {

        super.initObservable();

        mViewModel = createViewModel(this, IdentityViewModel.class);

        mBinding.setViewModel(mViewModel);

        mViewModel.mChildInfoData.observe(this, childInfoBeans -> {

            // Any event, including an empty one from a failure, closes the popup.
            if (null != mLoadingPopupView && mLoadingPopupView.isShow()) mLoadingPopupView.smartDismiss();

            //刷新身份列表
            if(null != childInfoBeans && !childInfoBeans.isEmpty()){
                // Rows are replaced only for a non-empty list, so an empty or failed load keeps
                // the previous rows.
                mChildAdapter.clear();

                mChildAdapter.addData(childInfoBeans);
            }
        });

        mViewModel.mSwitchIdentity.observe(this, success -> {

            // The switch event carries no data and relies on mChildInfoBean, which onClick checks
            // before starting the request; these four keys store the chosen child's name, grade
            // name, grade id and user id in shared preferences.
            SPUtils.getInstance().put("userChild", mChildInfoBean.getName());
            SPUtils.getInstance().put("userGrade", mChildInfoBean.getGradeName());
            SPUtils.getInstance().put("userGradeId", mChildInfoBean.getGradeId());
            SPUtils.getInstance().put("userChildId", mChildInfoBean.getUserId());

            Intent intent = new Intent();

            // The caller receives the same bean under "child_info_bean".
            intent.putExtra("child_info_bean", mChildInfoBean);

            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_identity;
    }

    @Override
    protected void initView() {

        super.initView();

        mBinding.back.setOnClickListener(this);
        // Refresh and load-more are off because the list is loaded once from initData.
        mBinding.childList.setRefreshEnabled(false);
        mBinding.childList.setLoadMoreEnabled(false);
        mChildAdapter = new ChildAdapter();
        mBinding.childList.setAdapter(mChildAdapter);
        mChildAdapter.setNewData(new ArrayList<>());
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DisplayUtils.dp2px(this, 10), false).setNoShowSpace(0, 0);
        mBinding.childList.addItemDecoration(decoration);
        mBinding.childList.setOnItemClickListener((view, position) -> {

            // setPosition marks the row in the adapter, and the bean at that index becomes the
            // pending choice.
            mChildAdapter.setPosition(position);

            mChildInfoBean = mChildAdapter.getData().get(position);
        });

        mBinding.save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        super.initData();

        getChildList();
    }

    private void getChildList(){

        if (null == mLoadingPopupView) {
            // Built once and reused; touching outside does not dismiss it, so it stays up until
            // the list observer closes it.
            mLoadingPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...");
        }

        if (!mLoadingPopupView.isShow()) mLoadingPopupView.show();

        mViewModel.getChildList();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if(id == R.id.back){

            finish();
        }else if(id == R.id.save){

            if (null == mChildInfoBean){

                // No request is sent until a row has been tapped.
                ToastUtils.showLong("请选择一个身份");
                return;
            }

            mViewModel.switchIdentity(mChildInfoBean.getUserId());
        }
    }
}
