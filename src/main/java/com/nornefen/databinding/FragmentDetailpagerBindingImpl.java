/*
 * Finds the four id'd views of fragment_detailpager, passes them to the base class and tracks
 * pending work in one dirty-flag word. No binding expressions exist here, so a binding pass only
 * clears that word, and the data variable is merely stored. Construction maps the views, records
 * this binding on the root and calls invalidateAll, which schedules one such pass.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.nornefen.BR;
import com.nornefen.R;

public class FragmentDetailpagerBindingImpl extends FragmentDetailpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slots in the array mapBindings fills. The constructor
        // reads slots 1 to 4 and never reads slot 0.
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.pgBar, 2);
        sViewsWithIds.put(R.id.vPager, 3);
        sViewsWithIds.put(R.id.linearNext, 4);
    }

    public FragmentDetailpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDetailpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (imgPrivous, linearNext, pgBar, vPager),
        // so the slots are read as 1, 4, 2, 3. Each cast assumes the view with that id has that
        // type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[2]
            , (ViewPager) bindings[3]
            );
        // The root's plain tag is cleared, then setRootTag records this binding on the root so a
        // later bind of the same view can find it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the field's all-ones start value with 0x1, the only flag this
                // layout uses. hasPendingBindings reports true until executeBindings clears it.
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
        // Any id other than BR.data returns false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.data == variableId) {
            setData((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ViewModel Data) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass reduces to clearing the flag under the same lock that invalidateAll and
            // hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
