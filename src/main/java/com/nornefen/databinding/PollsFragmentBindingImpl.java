/*
 * Binds the polls screen's layout to typed view references. At construction the view tree is
 * scanned once, each view whose ID appears in sViewsWithIds is placed in the bindings array at its
 * mapped slot, and the private constructor passes them to the parent's fields. The layout has no
 * binding variables or expressions, so the dirty-flag cycle only schedules a rebind and then
 * clears it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class PollsFragmentBindingImpl extends PollsFragmentBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view ID to its slot in the bindings array. Slots 1 to 27 are used, so a new view with
     * an ID needs a new slot here, a larger count in the public constructor and a new argument in
     * the call to super.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvLetsVote, 2);
        sViewsWithIds.put(R.id.ffOptionsContent1, 3);
        sViewsWithIds.put(R.id.tvUnselectedOption1, 4);
        sViewsWithIds.put(R.id.clSelected1, 5);
        sViewsWithIds.put(R.id.progress1, 6);
        sViewsWithIds.put(R.id.tvSelectedOption1, 7);
        sViewsWithIds.put(R.id.tvPercent1, 8);
        sViewsWithIds.put(R.id.ffOptionsContent2, 9);
        sViewsWithIds.put(R.id.tvUnselectedOption2, 10);
        sViewsWithIds.put(R.id.clSelected2, 11);
        sViewsWithIds.put(R.id.progress2, 12);
        sViewsWithIds.put(R.id.tvSelectedOption2, 13);
        sViewsWithIds.put(R.id.tvPercent2, 14);
        sViewsWithIds.put(R.id.ffOptionsContent3, 15);
        sViewsWithIds.put(R.id.tvUnselectedOption3, 16);
        sViewsWithIds.put(R.id.clSelected3, 17);
        sViewsWithIds.put(R.id.progress3, 18);
        sViewsWithIds.put(R.id.tvSelectedOption3, 19);
        sViewsWithIds.put(R.id.tvPercent3, 20);
        sViewsWithIds.put(R.id.ffOptionsContent4, 21);
        sViewsWithIds.put(R.id.tvUnselectedOption4, 22);
        sViewsWithIds.put(R.id.clSelected4, 23);
        sViewsWithIds.put(R.id.progress4, 24);
        sViewsWithIds.put(R.id.tvSelectedOption4, 25);
        sViewsWithIds.put(R.id.tvPercent4, 26);
        sViewsWithIds.put(R.id.ivThanks, 27);
    }

    /**
     * 28 is the array length: one more than 27, the highest slot in sViewsWithIds.
     */
    public PollsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PollsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. The arguments follow the parent constructor's order, grouped by view type
        // rather than by slot. For example, R.id.progress1 maps to 6, so bindings[6] is cast to
        // ProgressBar and passed as the first ProgressBar.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[27]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[18]
            , (ProgressBar) bindings[24]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            );
        // Clears the root's plain tag, then setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag because there are no variables; requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist: any id is accepted, nothing is stored and true comes back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to bind and only clears the flags, so hasPendingBindings turns false. The lock
     * pairs with the write in invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
