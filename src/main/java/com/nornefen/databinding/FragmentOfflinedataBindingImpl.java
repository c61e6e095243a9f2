/*
 * Fills the offline-data binding's thirteen view fields once and writes nothing to those views
 * afterwards. The constructor maps the tree into a 13-entry array and hands the typed entries to
 * the parent. The root itself becomes the coordinatorlayout field, so there is no separate root
 * field. The dirty flag is the only state that changes, guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nornefen.R;

public class FragmentOfflinedataBindingImpl extends FragmentOfflinedataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the twelve child ids to slots 1 to 12 in layout order; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.homeFMtoolbar, 2);
        sViewsWithIds.put(R.id.ff_drawer, 3);
        sViewsWithIds.put(R.id.img_drawer, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ff_search, 6);
        sViewsWithIds.put(R.id.img_search, 7);
        sViewsWithIds.put(R.id.ff_download, 8);
        sViewsWithIds.put(R.id.img_download, 9);
        sViewsWithIds.put(R.id.rcv_offlineData, 10);
        sViewsWithIds.put(R.id.tv_noData, 11);
        sViewsWithIds.put(R.id.img_back, 12);
    }

    public FragmentOfflinedataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOfflinedataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries follow the parent's alphabetical parameter order. For example, slot 0 (the root)
        // becomes coordinatorlayout, and img_back is slot 12, cast to LinearLayout for imgBack.
        // Any type mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        // Clears the root's existing tag before setRootTag attaches this binding to root.
        this.coordinatorlayout.setTag(null);
        setRootTag(root);
        // The initialiser left mDirtyFlags at all ones; this call sets it to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending.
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
        // A pass has nothing to write to views and only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
