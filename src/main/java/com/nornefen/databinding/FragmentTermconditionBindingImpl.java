/*
 * Produces the fragment_termcondition binding. Its constructor collects the four id'd views from
 * the root's tree into a slot array, casts them into the superclass fields, records itself on the
 * root and asks for a first rebind. With no variables or expressions, the rebind cycle only flips
 * the dirty flag.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public class FragmentTermconditionBindingImpl extends FragmentTermconditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids mapped to slot indices. For example, R.id.adView maps to 4, so bindings[4] becomes
     * the AdView, and R.id.appBar maps to 1 for the RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.imgPrivous, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public FragmentTermconditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ids use 1 to 4, and slot 0 goes unread here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTermconditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (WebView) bindings[3]
            );
        // Clears the root's existing tag first, so that setRootTag can attach this binding for
        // later lookups on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 keeps hasPendingBindings true until the next executeBindings.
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
        // Nothing is stored, and the method reports true whatever id it is given.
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
