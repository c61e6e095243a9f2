/*
 * Connects the activity_bookmark view tree to the typed fields of ActivityBookmarkBinding. A
 * static table assigns each view id a slot in an 11-slot array, and the two included layouts take
 * slots 1 and 2. The constructor fills the slots through mapBindings, casts them into the base
 * constructor, attaches the nested bindings and requests a first rebind. No variable is stored, so
 * rebinding only forwards to the two nested bindings, and mDirtyFlags records whether work is
 * pending.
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
import androidx.lifecycle.LifecycleOwner;

import com.nornefen.BR;
import com.nornefen.R;

public class ActivityBookmarkBindingImpl extends ActivityBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 and 2 hold the includes, and 3 to 10 hold the views with ids, 11
        // in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit in the root view (index 0). play_pauselayout fills slot 1 and
        // heropagebottomsheet_fragment slot 2, which is the order the casts below rely on.
        sIncludes.setIncludes(0,
            new String[] {"play_pauselayout", "heropagebottomsheet_fragment"},
            new int[] {1, 2},
            new int[] {R.layout.play_pauselayout, R.layout.heropagebottomsheet_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffDrawer, 3);
        sViewsWithIds.put(R.id.tvNumber, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.imgHero, 6);
        sViewsWithIds.put(R.id.tvNewsTitle, 7);
        sViewsWithIds.put(R.id.tvHerotext, 8);
        sViewsWithIds.put(R.id.tvMoreinfo, 9);
        sViewsWithIds.put(R.id.imgShare, 10);
    }

    public ActivityBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot each for ll and bottomdata as read by
        // onFieldChange. The indices must match the ones set up in the static block.
        super(bindingComponent, root, 2
            , (HeropagebottomsheetFragmentBinding) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (PlayPauselayoutBinding) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Ties each nested binding to this one as its containing binding.
        setContainedBinding(this.ll);
        setContainedBinding(this.bottomdata);
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from its root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the 0x1 and 0x2 bits that the change handlers set, so it marks a
                // full invalidation.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too, so the full refresh also reaches their views.
        ll.invalidateAll();
        bottomdata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means work is pending. Otherwise each nested binding is asked in
            // turn.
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
        // No variable is kept, and true is returned for whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested layouts use the same lifecycle for LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        ll.setLifecycleOwner(lifecycleOwner);
        bottomdata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 stand for ll and bottomdata. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLl((PlayPauselayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomdata((HeropagebottomsheetFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLl(PlayPauselayoutBinding Ll, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomdata(HeropagebottomsheetFragmentBinding Bottomdata, int fieldId) {
        // Same rule as onChangeLl, but bottomdata's whole-object change sets bit 0x2.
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
            // The flags are cleared first, under the lock, so a change that arrives during the
            // rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is bound. Only the two nested bindings run their pending
        // work, ll first.
        executeBindingsOn(ll);
        executeBindingsOn(bottomdata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
