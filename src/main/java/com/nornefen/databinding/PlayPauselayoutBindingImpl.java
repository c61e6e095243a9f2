/*
 * Finds the six image views of play_pauselayout by id and takes the root from slot 0 of the same
 * array, so the root itself becomes the clPlaypause field. The rest of the class keeps a dirty
 * flag with nothing to evaluate. invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public class PlayPauselayoutBindingImpl extends PlayPauselayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgbackward, 1);
        sViewsWithIds.put(R.id.imgPlay, 2);
        sViewsWithIds.put(R.id.imgPause, 3);
        sViewsWithIds.put(R.id.imgforward, 4);
        sViewsWithIds.put(R.id.imgAudio, 5);
        sViewsWithIds.put(R.id.imgHintbackground, 6);
    }

    public PlayPauselayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the six id slots plus slot 0, which mapBindings fills with root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayPauselayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, cast to ConstraintLayout. The layout's root must stay that
        // type, or this cast throws at runtime.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        // clPlaypause is root, so this clears the root's tag, as root.setTag(null) does in the
        // other bindings, before setRootTag stores this binding on it.
        this.clPlaypause.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
