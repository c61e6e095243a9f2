/*
 * Resolves the fifteen heropage_fragment11 views by id into a sixteen-slot array and casts each
 * slot to the type its parent field expects. It keeps a single dirty flag for a binding with no
 * variables. invalidateAll asks the library for a rebind, and its executeBindings only clears
 * mDirtyFlags. hasPendingBindings reports true until that happens.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class HeropageFragment11BindingImpl extends HeropageFragment11Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgDrawer, 1);
        sViewsWithIds.put(R.id.tvNumber, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.imgHero, 4);
        sViewsWithIds.put(R.id.viewTitle, 5);
        sViewsWithIds.put(R.id.tvNewsTitle, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvHerotext, 8);
        sViewsWithIds.put(R.id.tvMoreinfo, 9);
        sViewsWithIds.put(R.id.imgHome, 10);
        sViewsWithIds.put(R.id.imgBackground, 11);
        sViewsWithIds.put(R.id.imgPlay, 12);
        sViewsWithIds.put(R.id.imgBookmark, 13);
        sViewsWithIds.put(R.id.imgShare, 14);
        sViewsWithIds.put(R.id.bottomView, 15);
    }

    public HeropageFragment11BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeropageFragment11BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here. imgDrawer is slot 1 but the fourth argument, and
        // bottomView from slot 15 is the first, because the parent sorts its parameters by name.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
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
        // Returning false means no observed field change ever marks this binding dirty. None is
        // registered, as the constructor passes 0.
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
