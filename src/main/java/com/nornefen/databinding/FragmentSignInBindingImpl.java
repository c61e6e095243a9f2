/*
 * Creates the fragment_sign_in binding. It gathers the seven id'd views into a slot array in one
 * tree walk and passes them, cast, to the superclass. It then tags the root with itself and
 * requests a first rebind. The layout carries no variables or expressions, so the dirty flag is
 * the only state that changes afterwards.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id is tied to a slot index. For example, R.id.tvFacebook maps to 5, so the
     * constructor reads bindings[5] as the tvFacebook TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcvNumber, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.tvGetOtp, 3);
        sViewsWithIds.put(R.id.tvGoogle, 4);
        sViewsWithIds.put(R.id.tvFacebook, 5);
        sViewsWithIds.put(R.id.tvSkip, 6);
        sViewsWithIds.put(R.id.tvTerms, 7);
    }

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover ids 1 to 7, with slot 0 unused by this constructor. A new id needs
        // both an extra put and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Removes the tag on the root before setRootTag records this binding, so a later bind on
        // the same root finds this instance.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit. requestRebind is called outside the lock so that
                // scheduling never holds this monitor.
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
        // No variables are kept, so the value is ignored and true is returned for any id.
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
