/*
 * Locates the sixteen id'd views of fragment_editprofile in the inflated tree, passes them to the
 * base class and tracks pending binding work in one dirty-flag word. The layout has no expressions
 * or variables, so a binding pass only clears the flag. Construction maps the views, records this
 * binding on the root and calls invalidateAll to schedule that pass.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class FragmentEditprofileBindingImpl extends FragmentEditprofileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 for imgPrivous to 16 for btnSave. Each LinearLayout takes the slot just
        // before its two TextViews, for example llMale 7, tvM 8, tvMale 9.
        sViewsWithIds.put(R.id.imgPrivous, 1);
        sViewsWithIds.put(R.id.imgMain, 2);
        sViewsWithIds.put(R.id.imgTakePic, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.etDob, 5);
        sViewsWithIds.put(R.id.etGender, 6);
        sViewsWithIds.put(R.id.llMale, 7);
        sViewsWithIds.put(R.id.tvM, 8);
        sViewsWithIds.put(R.id.tvMale, 9);
        sViewsWithIds.put(R.id.llFemale, 10);
        sViewsWithIds.put(R.id.tvF, 11);
        sViewsWithIds.put(R.id.tvFemale, 12);
        sViewsWithIds.put(R.id.llOthers, 13);
        sViewsWithIds.put(R.id.tvO, 14);
        sViewsWithIds.put(R.id.tvOthers, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
    }

    public FragmentEditprofileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the highest slot, 16, plus one for slot 0, which the constructor
        // never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditprofileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. btnSave
        // comes first from slot 16, then etDob 5, etGender 6 and etName 4. Each cast assumes the
        // view with that id has that type.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // The root's plain tag is cleared, then setRootTag stores this binding on it so a later
        // bind of the same root can return it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1, the single flag used here.
                // hasPendingBindings stays true until executeBindings clears it, and requestRebind
                // schedules that call.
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
        // The local field count is 0, so no observable is registered and no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only resets the flag under the lock
            // invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
