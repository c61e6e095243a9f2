/*
 * Fills FragmentAdvertisewithusBinding's six view fields from the fragment_advertisewithus tree.
 * mapBindings puts each view into a 7-slot array using the numbers in sViewsWithIds. The private
 * constructor reads the slots in the order the parent's parameters need. The binding keeps no
 * variables, so the only state it has is mDirtyFlags. invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings clears it without changing any view.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class FragmentAdvertisewithusBindingImpl extends FragmentAdvertisewithusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this put order from 1 to 6, which is why 7 is passed to mapBindings below.
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.etFrimName, 2);
        sViewsWithIds.put(R.id.etContactNummber, 3);
        sViewsWithIds.put(R.id.etContactEmail, 4);
        sViewsWithIds.put(R.id.etAdvertising, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }

    public FragmentAdvertisewithusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertisewithusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btnSubmit first, but it sits in slot 6, so the slots are read from 6
        // down to 1. For example, etFrimName is slot 2 and is passed fifth. The EditText casts
        // cannot catch a mismatched slot, since all four share a type.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id without storing the value, as no variables feed executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
