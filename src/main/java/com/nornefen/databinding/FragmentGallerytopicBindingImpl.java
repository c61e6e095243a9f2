/*
 * Finds the three id'd views of fragment_gallerytopic, passes them to the base class and tracks
 * pending binding work in one dirty-flag word. No expressions or variables exist, so a binding
 * pass only resets that word. Construction maps the views, records this binding on the root and
 * schedules one pass through invalidateAll.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.nornefen.R;

public class FragmentGallerytopicBindingImpl extends FragmentGallerytopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Here slot order matches the base constructor's parameter order: offChipGroup 1, rcvTags
        // 2, rcvTopics 3.
        sViewsWithIds.put(R.id.offChipGroup, 1);
        sViewsWithIds.put(R.id.rcvTags, 2);
        sViewsWithIds.put(R.id.rcvTopics, 3);
    }

    public FragmentGallerytopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 4 is the highest slot, 3, plus one. Slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGallerytopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view with that id has the named type, a ChipGroup or a
        // RecyclerView.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // The plain tag is cleared, and setRootTag then records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value. requestRebind schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag. No child bindings are checked, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass is only this reset, under the lock invalidateAll and hasPendingBindings
            // also take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
