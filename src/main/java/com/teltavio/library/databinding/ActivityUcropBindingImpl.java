/*
 * Data-binding implementation for the activity_ucrop layout, which has no variables. The
 * constructor maps the view tree into an array and casts each slot into the base-class view
 * fields. mDirtyFlags records a single pending rebind: invalidateAll sets it, and executeBindings
 * clears it without binding anything.
 */
package com.teltavio.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.R;

public class ActivityUcropBindingImpl extends ActivityUcropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the ids take slots
        // 1–7 and mapBindings is given 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.ucrop_frame, 5);
        sViewsWithIds.put(R.id.image_view_logo, 6);
        sViewsWithIds.put(R.id.ucrop, 7);
    }

    /**
     * Any nonzero value means a rebind is pending. It starts at -1, becomes 1 in invalidateAll and
     * 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityUcropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUcropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in sViewsWithIds; for example R.id.back is slot 2 and
        // becomes back. A mismatch gives a ClassCastException or a wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.teltavio.library.widget.UCropView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag the layout placed on the root view after mapBindings has read it, before
        // the binding tags the root.
        this.ucropPhotobox.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only touched under this lock, so hasPendingBindings sees a consistent
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

}
