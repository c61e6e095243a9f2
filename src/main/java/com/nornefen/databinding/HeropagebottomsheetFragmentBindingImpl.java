/*
 * Implements the heropagebottomsheet_fragment binding without variables, expressions or includes.
 * It maps the root plus nine id'd views into a 10-slot array and passes them to the base
 * constructor in its expected order. One dirty bit is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views. This is the child that
 * HeropageFragmentBindingImpl drives through invalidateAll and executeBindingsOn.
 */
package com.nornefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornefen.R;

public class HeropagebottomsheetFragmentBindingImpl extends HeropagebottomsheetFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The sheet has no includes of its own.
        sIncludes = null;
        // Slot 0 is the root clBottom, and ids take slots 1 to 9, which gives the 10 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.bottomSheetLayout, 2);
        sViewsWithIds.put(R.id.img_up, 3);
        sViewsWithIds.put(R.id.tv_bottomTitle, 4);
        sViewsWithIds.put(R.id.img_bulb, 5);
        sViewsWithIds.put(R.id.tv_bottomText, 6);
        sViewsWithIds.put(R.id.ff_playpause, 7);
        sViewsWithIds.put(R.id.imgPlayBottom, 8);
        sViewsWithIds.put(R.id.imgPauseBottom, 9);
    }

    public HeropagebottomsheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeropagebottomsheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange below never has a case to handle.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's binding tag after mapping.
        this.clBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Until executeBindings runs, this bit also makes the parent's hasPendingBindings
                // report true through its bottomdata check.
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
        // Any variable id reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to the views, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
