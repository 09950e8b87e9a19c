/*
 * Builds the concrete ActivityQuestionBinding. mapBindings walks the inflated tree once and fills
 * a fourteen-slot array using the id-to-slot table below. The private constructor then casts the
 * slots into the thirteen typed fields plus the root LinearLayoutCompat. mDirtyFlags, read and
 * written under the instance lock, tracks rebinding: invalidateAll marks it and calls
 * requestRebind, hasPendingBindings reports it, and executeBindings resets it to zero without
 * touching any view. setViewModel, reached directly or through setVariable, only stores the
 * reference.
 */
package com.mibevo.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mibevo.answer.R;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13, with 0 left for the root, which is why 14 is passed to
        // mapBindings. A new id here needs a larger size there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.choose_subjects, 4);
        sViewsWithIds.put(R.id.subjects, 5);
        sViewsWithIds.put(R.id.choose_count, 6);
        sViewsWithIds.put(R.id.choose_list, 7);
        sViewsWithIds.put(R.id.record_sound, 8);
        sViewsWithIds.put(R.id.sound, 9);
        sViewsWithIds.put(R.id.del_sound, 10);
        sViewsWithIds.put(R.id.desc_count, 11);
        sViewsWithIds.put(R.id.desc_content, 12);
        sViewsWithIds.put(R.id.submit, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are pulled by slot, not in slot order. For example, bindings[6] is chooseCount
        // because choose_count maps to 6 above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.teltavio.library.widget.recyclerview.HRecyclerView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.mibevo.answer.widget.AudioRecordLinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind sees a binding with every field already assigned.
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
            // Any nonzero value means a rebind is pending. This stays true between invalidateAll
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than 1 returns false and stores nothing. For id 1, a value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.mibevo.answer.feature.question.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mibevo.answer.feature.question.QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all this pass does; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
