/*
 * Concrete binding for fragment_updatelocation. It gathers the four id'd views into a slot array
 * in a single walk of the root's tree and casts them into the superclass fields. It then registers
 * itself on the root and requests a first rebind. Because the layout has no variables or
 * expressions, rebinding just resets the dirty flag.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class FragmentUpdatelocationBindingImpl extends FragmentUpdatelocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ties ids to slot indices. For example, R.id.btnSave maps to 4, which the private constructor
     * reads as the Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.etCity, 2);
        sViewsWithIds.put(R.id.rcvLocation, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
    }

    public FragmentUpdatelocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ids occupy 1 to 4, and slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatelocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // Clears the root's tag so that setRootTag can attach this binding to it for later
        // lookups.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes the binding report pending work until executeBindings clears it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and does nothing else, since no expressions need evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
