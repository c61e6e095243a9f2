/*
 * Fills FragmentBookmarkBinding's seven view fields from the fragment_bookmark tree. mapBindings
 * gathers the views by id into eight slots. The private constructor then picks them out in the
 * parent's parameter order, which differs from slot order. With no variables, all that rebinding
 * does is clear mDirtyFlags. invalidateAll sets the flag to 1, requestRebind schedules the pass,
 * and hasPendingBindings reports true until executeBindings resets it to 0.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public class FragmentBookmarkBindingImpl extends FragmentBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Put order assigns slots 1 to 7; it need not match the parent's parameter order, which
        // the casts below reconcile.
        sViewsWithIds.put(R.id.tvNoData, 1);
        sViewsWithIds.put(R.id.ll24hours, 2);
        sViewsWithIds.put(R.id.rcvBookmark, 3);
        sViewsWithIds.put(R.id.ll2day, 4);
        sViewsWithIds.put(R.id.rcv2day, 5);
        sViewsWithIds.put(R.id.ll3day, 6);
        sViewsWithIds.put(R.id.rcv3day, 7);
    }

    public FragmentBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the seven ids numbered from 1; slot 0 is not read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ll24hours, ll2day, ll3day, rcv2day, rcv3day, rcvBookmark, tvNoData, so
        // slots are read as 2, 4, 6, 5, 7, 3, 1. For example, rcvBookmark is slot 3 yet the sixth
        // argument, and a wrong slot between same-typed views would pass silently.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed up is 0, so no observable field can report a
        // change.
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
