/*
 * Concrete binding for super_admin_news_fragment with no variables or expressions. The public
 * constructor has mapBindings walk the tree once into an array indexed by the slots below. The
 * private constructor casts each slot into the base class's parameter order. The dirty-flag
 * methods keep ViewDataBinding's rebind cycle, while executeBindings only clears the flag.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class SuperAdminNewsFragmentBindingImpl extends SuperAdminNewsFragmentBinding {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the coordinator root, so 18 slots are requested: the root plus seventeen ids.
        // Every slot must match the index cast in the constructor; for example, slot 3 goes to
        // bottomView and slot 17 to imgBackground.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.imgHero, 2);
        sViewsWithIds.put(R.id.bottomView, 3);
        sViewsWithIds.put(R.id.ff_drawer, 4);
        sViewsWithIds.put(R.id.imgDrawer, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.tvNumber, 7);
        sViewsWithIds.put(R.id.viewTitle, 8);
        sViewsWithIds.put(R.id.tvNewsTitle, 9);
        sViewsWithIds.put(R.id.tvHerotext, 10);
        sViewsWithIds.put(R.id.tvMoreinfo, 11);
        sViewsWithIds.put(R.id.tvDate, 12);
        sViewsWithIds.put(R.id.imgBookmark, 13);
        sViewsWithIds.put(R.id.imgHome, 14);
        sViewsWithIds.put(R.id.imgShare, 15);
        sViewsWithIds.put(R.id.imgPlay, 16);
        sViewsWithIds.put(R.id.imgBackground, 17);
    }

    public SuperAdminNewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SuperAdminNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so the indices jump, starting with
        // bindings[3] for bottomView. A wrong index among same-typed slots would go unnoticed,
        // because seven slots are cast to ImageView and the two cast to View accept any view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the tag on the coordinator root, then setRootTag stores this binding on the root
        // so a later bind on the same view can find it.
        this.coordinatorlayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables; this replaces the all-bits-set
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing for it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change is ever reported.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
