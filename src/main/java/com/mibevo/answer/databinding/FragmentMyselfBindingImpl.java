/*
 * Creates the myself fragment binding from a LinearLayoutCompat root. mapBindings walks the tree
 * into a 23-slot array using the id-to-slot table, and the private constructor casts 22 of those
 * slots into the superclass fields and keeps slot 0 as mboundView0. The dirty flags are then set
 * and a rebind is requested. The stored view model feeds no expression, so each executeBindings
 * pass clears the flags and touches no view.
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
public class FragmentMyselfBindingImpl extends FragmentMyselfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: there are no included layouts for mapBindings to handle.
        sIncludes = null;
        // Each put assigns the next slot, 1 through 22, in the order listed. The casts in the
        // private constructor depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_header, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.grade, 3);
        sViewsWithIds.put(R.id.person_fun1, 4);
        sViewsWithIds.put(R.id.fun1_t1, 5);
        sViewsWithIds.put(R.id.fun1_t2, 6);
        sViewsWithIds.put(R.id.person_fun2, 7);
        sViewsWithIds.put(R.id.fun2_t1, 8);
        sViewsWithIds.put(R.id.fun2_t2, 9);
        sViewsWithIds.put(R.id.person_fun3, 10);
        sViewsWithIds.put(R.id.fun3_t1, 11);
        sViewsWithIds.put(R.id.fun3_t2, 12);
        sViewsWithIds.put(R.id.member_enter, 13);
        sViewsWithIds.put(R.id.service1, 14);
        sViewsWithIds.put(R.id.service2, 15);
        sViewsWithIds.put(R.id.service3, 16);
        sViewsWithIds.put(R.id.service4, 17);
        // row2 takes slot 18, between service4 and service5, so service5 to service8 sit at 19 to
        // 22 rather than 18 to 21.
        sViewsWithIds.put(R.id.row2, 18);
        sViewsWithIds.put(R.id.service5, 19);
        sViewsWithIds.put(R.id.service6, 20);
        sViewsWithIds.put(R.id.service7, 21);
        sViewsWithIds.put(R.id.service8, 22);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentMyselfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 and the ids at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMyselfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order, so the slots are read out of sequence: fun1T1
        // is bindings[5], grade bindings[3], row2 bindings[18] and userHeader bindings[1]. A slot
        // cast to the wrong widget type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag after the root has been captured in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled rebind starts from a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only 0x2, labelled null in the mapping, and not the viewModel
                // bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the value is 0x2, so this returns
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id handled. A null variable is stored as null, and any other id
        // returns false.
        if (com.mibevo.answer.BR.viewModel == variableId) {
            setViewModel((com.mibevo.answer.feature.main.fragment.myself.MySelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.answer.feature.main.fragment.myself.MySelfViewModel ViewModel) {
        // Stores the value only; neither the flags nor the views change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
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
