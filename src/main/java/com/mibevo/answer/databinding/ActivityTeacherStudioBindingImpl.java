/*
 * Concrete binding for the teacher studio layout. Its constructor walks the view tree once,
 * collecting the ConstraintLayout root and fourteen id-bearing views into an array, then passes
 * them to the parent in its alphabetical parameter order rather than slot order. A single
 * mDirtyFlags value, read and written under the instance lock, records pending work: invalidateAll
 * sets it and requests a rebind, executeBindings resets it and hasPendingBindings checks it. No
 * view depends on the view model, so a binding pass only clears that state.
 */
package com.mibevo.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

public class ActivityTeacherStudioBindingImpl extends ActivityTeacherStudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the ids are registered here; slot 0 is the root, so ids occupy 1
        // to 14 and the array below is sized 15.
        sViewsWithIds.put(R.id.board_layout, 1);
        sViewsWithIds.put(R.id.tool_layout, 2);
        sViewsWithIds.put(R.id.color_picker_view, 3);
        sViewsWithIds.put(R.id.tool_line1, 4);
        sViewsWithIds.put(R.id.input_text, 5);
        sViewsWithIds.put(R.id.add_broad, 6);
        sViewsWithIds.put(R.id.drop, 7);
        sViewsWithIds.put(R.id.pre_step, 8);
        sViewsWithIds.put(R.id.next_step, 9);
        sViewsWithIds.put(R.id.paint, 10);
        sViewsWithIds.put(R.id.clear, 11);
        sViewsWithIds.put(R.id.pre_page, 12);
        sViewsWithIds.put(R.id.next_page, 13);
        sViewsWithIds.put(R.id.close_live, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityTeacherStudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once, at the registered slot of each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherStudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in sequence: addBroad reads bindings[6] because
        // R.id.add_broad was registered at 6, and boardLayout reads bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.mibevo.answer.widget.BroadFrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (com.teltavio.library.widget.ColorPickerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout-file tag after mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.mibevo.answer.feature.studio.TeacherStudioViewModel) variable);
            }
            else {
                // Other ids return false and change nothing; a wrong object type for id 1 fails
                // with ClassCastException.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.answer.feature.studio.TeacherStudioViewModel ViewModel) {
        // Only stores the reference; it neither marks dirty nor schedules a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags makes hasPendingBindings report false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
