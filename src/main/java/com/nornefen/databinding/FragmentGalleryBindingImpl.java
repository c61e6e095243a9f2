/*
 * Locates the eleven id'd views of fragment_gallery, passes them to the base class and tracks
 * pending binding work in one dirty-flag word. The layout binds no expressions or variables, so a
 * binding pass only resets that word. Construction maps the views, records this binding on the
 * root and schedules one pass through invalidateAll.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 11 follow this table. Each LinearLayout sits one slot before its
        // RecyclerView, for example llDay 6 and rcvNews 7, ll2day 8 and rcv2day 9, ll3day 10 and
        // rcv3day 11.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvPlayall, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.llDay, 6);
        sViewsWithIds.put(R.id.rcvNews, 7);
        sViewsWithIds.put(R.id.ll2day, 8);
        sViewsWithIds.put(R.id.rcv2day, 9);
        sViewsWithIds.put(R.id.ll3day, 10);
        sViewsWithIds.put(R.id.rcv3day, 11);
    }

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 12 is the highest slot, 11, plus one. Slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the base constructor's, not slot order. imgBack comes from slot 1, the three
        // LinearLayouts from slots 8, 10 and 6, the RecyclerViews from 9, 11 and 7, and the
        // TextViews from 2, 5, 4 and 3. Each cast assumes the id names that view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the root's plain tag, then setRootTag records this binding on it so a later bind
        // of the same view can find it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value. requestRebind schedules the
                // executeBindings pass that sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flag is checked, as sIncludes is null and no child bindings exist.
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
            // There are no expressions, so the pass is only this reset under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
