/*
 * Concrete binding for the personal layout. Twenty-one view ids map to slots 1 to 21, the base
 * class walks the inflated tree into a 22-slot array, and slot 0 is kept as the root. The
 * constructor feeds the remaining slots to the parent in that constructor's argument order. State
 * is one long, mDirtyFlags: it starts with all bits set, invalidateAll narrows it to 0x2 and
 * requests a rebind, and executeBindings clears it. setViewModel only stores the reference, so a
 * binding pass writes nothing to the views and only clears pending state.
 */
package com.mibevo.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    /**
     * The layout includes no sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots; the slots run 1 to 21 with no gaps, so each
     * non-root slot is filled by exactly one id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.user_header_layout, 4);
        sViewsWithIds.put(R.id.user_header, 5);
        sViewsWithIds.put(R.id.user_name_layout, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.auth_layout, 8);
        sViewsWithIds.put(R.id.auth_status, 9);
        sViewsWithIds.put(R.id.select_teaching_grade, 10);
        sViewsWithIds.put(R.id.teaching_grade, 11);
        sViewsWithIds.put(R.id.select_good_subjects, 12);
        sViewsWithIds.put(R.id.good_subjects, 13);
        sViewsWithIds.put(R.id.select_grade, 14);
        sViewsWithIds.put(R.id.grade, 15);
        sViewsWithIds.put(R.id.bind_mobile, 16);
        sViewsWithIds.put(R.id.mobile_num, 17);
        sViewsWithIds.put(R.id.select_location, 18);
        sViewsWithIds.put(R.id.location, 19);
        sViewsWithIds.put(R.id.save, 20);
        sViewsWithIds.put(R.id.logout_account, 21);
    }
    /**
     * Root view from slot 0, kept apart from the parent's public fields.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 22 is the twenty-one mapped ids plus the root slot; for example
        // R.id.auth_layout maps to 8, so element 8 of the array becomes authLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order differs from slot order: authLayout is slot 8, authStatus 9 and
        // back 2. A cast throws ClassCastException if the layout holds another widget type at an
        // id, and a local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clear the root's plain tag, then let setRootTag record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending in hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted, and other ids return false with nothing changed. Null clears the
        // view model, and a value that is not a PersonalViewModel throws at the cast.
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.mibevo.answer.feature.person.PersonalViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.answer.feature.person.PersonalViewModel ViewModel) {
        // Stores the reference only; mDirtyFlags is untouched and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags is what makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
