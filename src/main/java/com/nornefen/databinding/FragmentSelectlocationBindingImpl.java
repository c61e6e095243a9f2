/*
 * Concrete binding for fragment_selectlocation. Two view ids are mapped into a three-slot array
 * and handed to the superclass, and the single variable, data, is accepted through setVariable or
 * setData into mData. The dirty-flag methods share mDirtyFlags under the instance lock:
 * invalidateAll sets bit 0, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.BR;
import com.nornefen.R;

public class FragmentSelectlocationBindingImpl extends FragmentSelectlocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * etLocation sits at slot 1 and rcvLocation at slot 2, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etLocation, 1);
        sViewsWithIds.put(R.id.rcvLocation, 2);
    }

    public FragmentSelectlocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectlocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the parameter order happens to match the slot order, 1 then 2.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 keeps hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
        // For example, setVariable(BR.data, vm) stores vm and returns true, while any other id
        // returns false and leaves mData unchanged. The cast throws ClassCastException if the
        // value is not a ViewModel.
        if (BR.data == variableId) {
            setData((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ViewModel Data) {
        // This only assigns the field; mDirtyFlags is left as it is.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
