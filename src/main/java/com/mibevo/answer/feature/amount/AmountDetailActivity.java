/*
 * Shows a pull-to-refresh list of amount records. Refreshing asks AmountDetailViewModel for the
 * records, and the LiveData observer fills AmountDetailAdapter with the list it receives. The
 * observer uses the adapter created in initView, and the refresh listener calls the view model
 * created in initObservable.
 */
package com.mibevo.answer.feature.amount;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.base.BaseActivity;
import com.teltavio.library.utils.DisplayUtils;
import com.teltavio.library.widget.recyclerview.decoration.SpacesItemDecoration;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.AmountDetailAdapter;
import com.mibevo.answer.databinding.ActivityAmountDetailBinding;

import java.util.ArrayList;

public class AmountDetailActivity extends BaseActivity<ActivityAmountDetailBinding> implements
        View.OnClickListener {

    private AmountDetailViewModel mViewModel;

    private AmountDetailAdapter mAmountDetailAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_amount_detail;
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        mViewModel = createViewModel(this,AmountDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        mViewModel.mAmountDetailBeanData.observe(this,data->{
            // The refresh indicator stops on every emission, including the empty notification sent
            // on failure. Rows are replaced only for a non-empty list, so an empty or failed load
            // keeps the rows already shown.
            mBinding.recordList.setRefreshing(false);
            if (data != null && !data.isEmpty()) {
                mAmountDetailAdapter.clear();
                mAmountDetailAdapter.addData(data);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.back.setOnClickListener(this);

        mAmountDetailAdapter = new AmountDetailAdapter(this);
        mBinding.recordList.setAdapter(mAmountDetailAdapter);
        mAmountDetailAdapter.setNewData(new ArrayList<>());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this, RecyclerView.VERTICAL)
                .setNoShowDivider(1,0)
                .setParam(R.color.color_FFD8D8D8,DisplayUtils.dp2px(this,0.5f),0,0);
        mBinding.recordList.addItemDecoration(itemDecoration);
        mBinding.recordList.setOnRefreshListener(()-> mViewModel.amountDetail(""));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only shows the refresh indicator. The screen's sole request for data is the refresh
        // listener registered in initView, which always passes an empty string.
        mBinding.recordList.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back){
            finish();
        }
    }
}
