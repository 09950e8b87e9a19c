/*
 * Creates the manager screen binding by mapping fifteen slots from the inflated tree. The root
 * LinearLayoutCompat takes slot 0, and the fourteen id-tagged views take slots 1 through 14 as
 * listed in sViewsWithIds. The private constructor casts each slot and hands the views to
 * ActivityManagerBinding in that class's own parameter order. invalidateAll, hasPendingBindings
 * and executeBindings share the dirty word mDirtyFlags, each accessing it under the instance lock.
 */
package com.mibevo.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * No layout expression reads the view model, so executeBindings only resets the dirty flags.
 */
public class ActivityManagerBindingImpl extends ActivityManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indexes the constructor casts. For example, R.id.grade maps to
        // 7, which becomes grade, and R.id.delete_account maps to 14, which becomes deleteAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.user_header, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.select_grade, 6);
        sViewsWithIds.put(R.id.grade, 7);
        sViewsWithIds.put(R.id.bind_mobile, 8);
        sViewsWithIds.put(R.id.mobile_num, 9);
        sViewsWithIds.put(R.id.select_location, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.payment_permission, 12);
        sViewsWithIds.put(R.id.save, 13);
        sViewsWithIds.put(R.id.delete_account, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus the root slot. An array of 14 would have no index 14 for
        // delete_account.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter list, so the slot numbers jump
        // around: back is slot 2, bindMobile slot 8, deleteAccount slot 14, and so on down to
        // userName at slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last constructor step, so the views are assigned and the root is tagged
        // before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.mibevo.answer.BR.viewModel == variableId) {
            setViewModel((com.mibevo.answer.feature.manager.ManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.answer.feature.manager.ManagerViewModel ViewModel) {
        // No dirty bit or notification follows, so the views do not change when the view model is
        // replaced.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
