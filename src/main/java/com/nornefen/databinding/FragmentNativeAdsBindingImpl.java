/*
 * Fills the native-ad binding's twelve view fields from the inflated tree once and writes nothing
 * to them afterwards. The constructor maps the tree into a 13-entry array, casts each entry to the
 * type its field expects, and keeps the CardView root privately. It then tags the root and marks
 * the binding dirty. The dirty flag is the only state that changes, guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nornefen.R;

public class FragmentNativeAdsBindingImpl extends FragmentNativeAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the twelve ids to slots 1 to 12 in layout order; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.ad_attribution, 2);
        sViewsWithIds.put(R.id.ad_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_stars, 6);
        sViewsWithIds.put(R.id.ad_body, 7);
        sViewsWithIds.put(R.id.ad_media, 8);
        sViewsWithIds.put(R.id.llButton, 9);
        sViewsWithIds.put(R.id.ad_price, 10);
        sViewsWithIds.put(R.id.ad_store, 11);
        sViewsWithIds.put(R.id.ad_call_to_action, 12);
    }
    /**
     * The root from slot 0. It is kept privately because no public field refers to it.
     */
    @NonNull
    private final CardView rootLayout;

    public FragmentNativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNativeAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around.
        // For example, ad_call_to_action is slot 12 and is cast to Button for adCallToAction. A
        // type mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Button) bindings[12]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (MediaView) bindings[8]
            , (TextView) bindings[10]
            , (RatingBar) bindings[6]
            , (TextView) bindings[11]
            , (UnifiedNativeAdView) bindings[1]
            , (LinearLayout) bindings[9]
            );
        this.rootLayout = (CardView) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initialiser left mDirtyFlags at all ones; invalidateAll sets it to 1 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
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
        // There are no values to apply, so a pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
