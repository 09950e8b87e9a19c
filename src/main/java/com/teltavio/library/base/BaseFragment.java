package com.teltavio.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * Fragment counterpart of BaseActivity: inflates the layout's binding and then runs initView,
 * initObservable and initData in that order. Unlike BaseActivity it does not register with RxBus;
 * subclasses that subscribe register themselves.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    protected V mBinding;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null until the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState),
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run after the binding exists, so all three can use mBinding. Observers are set up
        // before initData, so data loaded there reaches them.
        initView();
        initObservable();
        initData();
    }

    protected abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    /**
     * 观察者模式处理Fragment取得的数据
     */
    protected void initObservable() {
    }

    protected void initData() {
    }

    /**
     * Scoped to the fragment passed in, which need not be this one.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // Passing a parent fragment shares one instance among its children. The same class in the
        // same scope always returns the same instance.
        return ViewModelProviders.of(fragment).get(cls);
    }
}
