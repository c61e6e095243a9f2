/*
 * Hands five views of fragment_privacypolicy to its superclass: an app bar RelativeLayout, an
 * ImageView, a TextView, a WebView and a Google Mobile Ads AdView. The id table maps each view id
 * to a slot, mapBindings fills a six-slot array starting from the root, and the private
 * constructor casts and passes the slots on. With no variables or observable fields, the remaining
 * methods only set, test and clear mDirtyFlags under the instance lock.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public class FragmentPrivacypolicyBindingImpl extends FragmentPrivacypolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the views' order, from app_bar at 1 to adView at 5, with slot 0 kept for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.img_privous, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public FragmentPrivacypolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacypolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The AdView from slot 5 is passed first because the superclass constructor's parameter
        // order, not the slot order, sets the sequence.
        super(bindingComponent, root, 0
            , (AdView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (WebView) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind until executeBindings clears it.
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
        // No variable is stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
