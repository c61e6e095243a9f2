/*
 * Builds the concrete fragment_setalarm binding. The public constructor walks the root's view tree
 * once and collects views by id into a slot array. The private constructor then casts those slots
 * into the superclass fields and schedules a first rebind. The layout has no variables or
 * expressions, so each rebind cycle only sets and then clears a dirty flag.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public class FragmentSetalarmBindingImpl extends FragmentSetalarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, R.id.adView
     * goes to slot 6, and the private constructor casts bindings[6] to AdView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.tvTime1, 2);
        sViewsWithIds.put(R.id.timerSwitch1, 3);
        sViewsWithIds.put(R.id.tvTime2, 4);
        sViewsWithIds.put(R.id.timerSwitch2, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    public FragmentSetalarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots. The six ids use slots 1 to 6, and slot 0 is not read here, so
        // adding a view id needs both a new put and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetalarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[6]
            , (ImageView) bindings[1]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tag left on the root, then lets setRootTag store this binding there, so later
        // lookups on that root return this instance.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1, so hasPendingBindings reports true
                // until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
