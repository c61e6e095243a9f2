/*
 * Implements the heropagebottomsheet_fragment11 binding, which has no variables, expressions or
 * includes. It maps the root plus ten id'd views into an 11-slot array and hands them to the base
 * constructor in the order that class expects. Its dirty state is a single bit: invalidateAll sets
 * it, and executeBindings clears it without touching any view.
 */
package com.nornefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornefen.R;

public class HeropagebottomsheetFragment11BindingImpl extends HeropagebottomsheetFragment11Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and ids take slots 1 to 10, which gives the 11
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_semiback, 1);
        sViewsWithIds.put(R.id.bottomSheetLayout, 2);
        sViewsWithIds.put(R.id.vView, 3);
        sViewsWithIds.put(R.id.img_whiteCircle, 4);
        sViewsWithIds.put(R.id.img_background, 5);
        sViewsWithIds.put(R.id.img_takePic, 6);
        sViewsWithIds.put(R.id.tv_bottomTitle, 7);
        sViewsWithIds.put(R.id.ll_text, 8);
        sViewsWithIds.put(R.id.tv_bottomText, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    public HeropagebottomsheetFragment11BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeropagebottomsheetFragment11BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has no case to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.nornefen.utils.CircularImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.nornefen.utils.CircularImageView) bindings[6]
            , (com.nornefen.utils.CircularImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Clears the root's binding tag once mapBindings has used it to find the view.
        this.bottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the next executeBindings
                // clears it.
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
        // No variables exist, so every id reports success and nothing is stored.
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
            // There are no expressions to write, so a binding pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
