/*
 * Keeps the countdown text view in step with the view model's mDownTime observable string.
 * setViewModel and field-change callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, moves its listener to
 * whichever mDownTime the current model holds, and writes that value to the label. The constructor
 * maps the two views, clears their tags and calls invalidateAll, so the first pass binds even
 * before any model is set.
 */
package com.mibevo.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.BR;

/**
 * Binds the countdown label (tag binding_1) to viewModel.mDownTime; a change of that field
 * rebinds the text.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view id is needed here, so the bindings array holds only the root and the tagged
        // label.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the text view tagged for the
        // countdown expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, which executeBindings fills with mDownTime.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, once the views have been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with flag 0x4, so hasPendingBindings is true until
        // the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because any single bit passes the 0x7
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mibevo.answer.feature.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.answer.feature.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read mDownTime from the new model and move the
            // listener registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelMDownTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDownTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMDownTime, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the text
        // dirty. Any other property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mibevo.answer.feature.splash.SplashViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMDownTime = null;
        java.lang.String viewModelMDownTimeGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelMDownTime = viewModel.mDownTime;
                }
                // Re-registering on each pass follows the current field; with a null model the
                // field is null and the earlier listener is dropped. Example: after setViewModel,
                // dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so mDownTime is read, observed and
                // shown.
                updateRegistration(0, viewModelMDownTime);
                if (viewModelMDownTime != null) {
                    viewModelMDownTimeGet = viewModelMDownTime.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or null field leaves the text null, which the TextView shows as empty.
            this.mboundView1.setText(viewModelMDownTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDownTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
