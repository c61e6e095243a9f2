/*
 * Binds the thirteen views of the search layout to the fields declared by ActivitySearchBinding
 * and keeps a dirty flag. mapBindings fills a fourteen-slot array from the view ids, and the
 * private constructor casts each slot to its field. It then tags the root and invalidates so that
 * a first rebind is requested. The binding has no variables, so executeBindings only clears the
 * flag.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ffDrawer, 1);
        sViewsWithIds.put(R.id.tvNumber, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.imgHero, 4);
        sViewsWithIds.put(R.id.pbLoader, 5);
        sViewsWithIds.put(R.id.tvNewsTitle, 6);
        sViewsWithIds.put(R.id.tvHerotext, 7);
        sViewsWithIds.put(R.id.tvMoreinfo, 8);
        sViewsWithIds.put(R.id.imgHome, 9);
        sViewsWithIds.put(R.id.imgBackground, 10);
        sViewsWithIds.put(R.id.imgPlay, 11);
        sViewsWithIds.put(R.id.imgBookmark, 12);
        sViewsWithIds.put(R.id.imgShare, 13);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings read on the root before setRootTag attaches this binding
        // to it.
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
        // Keeps neither argument and reports true for any id, as the class holds no variable
        // fields.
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
