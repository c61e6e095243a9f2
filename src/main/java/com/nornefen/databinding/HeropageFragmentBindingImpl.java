/*
 * Binds the hero page layout to its views and keeps two included child bindings in step with it:
 * the bottom sheet (bottomdata) and the play/pause layout (ll). The static tables tell mapBindings
 * which array slot each include or id'd view fills, and the private constructor casts those slots
 * into the base class fields. One long of dirty bits, read and written only while synchronized on
 * this, records what needs a rebind: bit 0 (0x1) for bottomdata, bit 1 (0x2) for ll, and bit 2
 * (0x4) for a full invalidate. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on both children, so a parent pass always covers the includes.
 */
package com.nornefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornefen.BR;
import com.nornefen.R;

public class HeropageFragmentBindingImpl extends HeropageFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the 18 binding slots that mapBindings fills; this must match the count passed
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The bottom sheet include sits directly under slot 0, the root CoordinatorLayout, and is
        // stored in slot 3, which the constructor casts to HeropagebottomsheetFragmentBinding.
        sIncludes.setIncludes(0, new String[] {"heropagebottomsheet_fragment"}, new int[] {3}, new int[] {R.layout.heropagebottomsheet_fragment});
        // The play/pause include sits under slot 1, the clMain ConstraintLayout, and is stored in
        // slot 2, which becomes the ll field.
        sIncludes.setIncludes(1, new String[] {"play_pauselayout"}, new int[] {2}, new int[] {R.layout.play_pauselayout});
        // Views that have ids but no binding expressions get fixed slots 4 to 17, so with slots 0
        // to 3 the array holds 18 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.closeItem, 5);
        sViewsWithIds.put(R.id.ff_drawer, 6);
        sViewsWithIds.put(R.id.btn_show, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.text_change, 9);
        sViewsWithIds.put(R.id.tv_refer, 10);
        sViewsWithIds.put(R.id.text_start, 11);
        sViewsWithIds.put(R.id.tvMoreinfo, 12);
        sViewsWithIds.put(R.id.tv_view, 13);
        sViewsWithIds.put(R.id.vertical_line, 14);
        sViewsWithIds.put(R.id.details, 15);
        sViewsWithIds.put(R.id.home, 16);
        sViewsWithIds.put(R.id.img_up, 17);
    }

    public HeropageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an 18-entry array; the constructor
        // reads indexes up to 17, so a smaller count would break those reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HeropageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: bottomdata is field 0 and ll is field 1,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.nornefen.databinding.HeropagebottomsheetFragmentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.nornefen.databinding.PlayPauselayoutBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.nornefen.utils.CustomSwipeToRefresh) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Links the included bottom sheet binding to this parent before invalidateAll, so the
        // child is attached when the first rebind is scheduled.
        setContainedBinding(this.bottomdata);
        // Clears the binding tags that mapBindings used to find these views; each tagged view has
        // to be cleared once it has been mapped.
        this.clMain.setTag(null);
        this.coordinatorlayout.setTag(null);
        setContainedBinding(this.ll);
        // Stores this binding on the root view so that later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings and, through it, both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, so any child bits are replaced; the
                // children are then invalidated on their own.
                mDirtyFlags = 0x4L;
        }
        ll.invalidateAll();
        bottomdata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; the children are asked only when this binding itself has nothing
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ll.hasPendingBindings()) {
            return true;
        }
        if (bottomdata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ll.setLifecycleOwner(lifecycleOwner);
        bottomdata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 and case 1 follow the local field order set up by the constructor; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomdata((com.nornefen.databinding.HeropagebottomsheetFragmentBinding) object, fieldId);
            case 1 :
                return onChangeLl((com.nornefen.databinding.PlayPauselayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomdata(com.nornefen.databinding.HeropagebottomsheetFragmentBinding Bottomdata, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0 and returns true to request
        // a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLl(com.nornefen.databinding.PlayPauselayoutBinding Ll, int fieldId) {
        // Same rule as for bottomdata, but it sets bit 1 (0x2) for the play/pause child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the child pass sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in order, ll first and then bottomdata.
        executeBindingsOn(ll);
        executeBindingsOn(bottomdata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomdata
        flag 1 (0x2L): ll
        flag 2 (0x4L): null
    flag mapping end*/
}
