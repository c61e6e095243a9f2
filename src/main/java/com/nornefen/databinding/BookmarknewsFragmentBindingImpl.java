/*
 * Concrete binding for the bookmarknews_fragment layout, with no variables and no observed fields.
 * The static table gives each view id a slot. mapBindings fills an array of views from the
 * inflated tree by those slots, and the private constructor casts each slot to its field type.
 * After construction the dirty flags mark one pending rebind; executeBindings only clears them,
 * because there are no expressions to apply. The flags are read and written under the instance
 * lock.
 */
package com.nornefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornefen.R;

public class BookmarknewsFragmentBindingImpl extends BookmarknewsFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view's resource id and the value is its slot in the bindings array; slot 0
        // is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.imgHero, 2);
        sViewsWithIds.put(R.id.bottomView, 3);
        sViewsWithIds.put(R.id.ff_drawer, 4);
        sViewsWithIds.put(R.id.imgDrawer, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tvNumber, 7);
        sViewsWithIds.put(R.id.viewTitle, 8);
        sViewsWithIds.put(R.id.tvNewsTitle, 9);
        sViewsWithIds.put(R.id.tv_herotext, 10);
        sViewsWithIds.put(R.id.tv_moreinfo, 11);
        sViewsWithIds.put(R.id.tvDate, 12);
        sViewsWithIds.put(R.id.imgBookmark, 13);
        sViewsWithIds.put(R.id.imgHome, 14);
        sViewsWithIds.put(R.id.imgShare, 15);
        sViewsWithIds.put(R.id.imgPlay, 16);
        sViewsWithIds.put(R.id.imgBackground, 17);
        sViewsWithIds.put(R.id.txtTitle, 18);
    }

    /**
     * Public entry point that builds the binding from an inflated root, resolving every view once
     * and handing the array to the private constructor.
     */
    public BookmarknewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 views with ids at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BookmarknewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that the static table gave its id, in the superclass's
        // parameter order. For example, bottomView takes bindings[3] because R.id.bottomView was
        // put at 3, and coordinatorlayout takes bindings[0], the root.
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
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[8]
            );
        // Clears any tag left on the root by inflation; setRootTag then links the root view to
        // this binding.
        this.coordinatorlayout.setTag(null);
        setRootTag(root);
        // Marks a first pass as pending so that the library runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; one bit is enough because nothing
                // else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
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
            // No variables are declared, so the value is ignored and every id is accepted.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount was 0, so no field changes are observed and none of them trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
