/*
 * Finds the nine fragment_workwithus views by id and casts them for the FragmentWorkwithusBinding
 * constructor. It keeps a dirty flag that any rebind simply clears, since no variables or
 * observable fields exist. mapBindings fills a ten-slot array from the id table. The constructor
 * then ends with invalidateAll, which schedules the first, empty bind pass.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class FragmentWorkwithusBindingImpl extends FragmentWorkwithusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.spinnerRole, 2);
        sViewsWithIds.put(R.id.etPriorExperience, 3);
        sViewsWithIds.put(R.id.etCurrentCTC, 4);
        sViewsWithIds.put(R.id.imgPhoto, 5);
        sViewsWithIds.put(R.id.cvPdfview, 6);
        sViewsWithIds.put(R.id.tvFilename, 7);
        sViewsWithIds.put(R.id.ffDelete, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }

    public FragmentWorkwithusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWorkwithusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etCurrentCTC comes from slot 4 and etPriorExperience from slot 3, the reverse of the
        // table order, because the parent's parameters are sorted by name.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (CardView) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (Spinner) bindings[2]
            , (TextView) bindings[7]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because a Java long write is not guaranteed atomic, and
        // hasPendingBindings reads the same field under this lock.
        synchronized(this) {
                // Any nonzero value marks a pending bind; 1 replaces the all-ones start value.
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
            // Zeroing the flag is the whole bind pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
