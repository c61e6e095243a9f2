/*
 * Concrete binding for activity_notification. A static table lists the two included layouts and
 * the plain views with ids, mapBindings walks the tree once to fill a sixteen-slot array by those
 * indices, and the private constructor casts each slot into the base-class fields. Changes are
 * tracked in mDirtyFlags: 0x1 marks bottomdata, 0x2 marks ll, and 0x4 marks a full invalidation.
 * No variables of its own are bound, so executeBindings only clears the flags and runs the two
 * included bindings.
 */
package com.nornefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornefen.BR;
import com.nornefen.R;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 16 is the size of the bindings array and matches the count passed to mapBindings in the
    // public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The include inside the view at slot 0, the root CoordinatorLayout, is the
    // heropagebottomsheet_fragment layout, and its binding goes to slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"heropagebottomsheet_fragment"},
            new int[] {3},
            new int[] {com.nornefen.R.layout.heropagebottomsheet_fragment});
    // The include inside slot 1, clMain, is play_pauselayout, and its binding goes to slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"play_pauselayout"},
            new int[] {2},
            new int[] {com.nornefen.R.layout.play_pauselayout});
    // Maps view ids to slots 4 to 15; slots 0 and 1 are not listed here and are found through view
    // tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgHero, 4);
    sViewsWithIds.put(R.id.ff_drawer, 5);
    sViewsWithIds.put(R.id.imgDrawer, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.tvNumber, 8);
    sViewsWithIds.put(R.id.tvNews_title, 9);
    sViewsWithIds.put(R.id.tvHerotext, 10);
    sViewsWithIds.put(R.id.tv_more_info, 11);
    sViewsWithIds.put(R.id.tv_view, 12);
    sViewsWithIds.put(R.id.imgBookmark, 13);
    sViewsWithIds.put(R.id.imgHome, 14);
    sViewsWithIds.put(R.id.imgShare, 15);
  }

  public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the filled array, and the private constructor reads it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of tracked local fields, matching the two cases in onFieldChange; each
    // slot is cast to the type its index was given in the static table.
    super(bindingComponent, root, 2
      , (com.nornefen.databinding.HeropagebottomsheetFragmentBinding) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (com.nornefen.databinding.PlayPauselayoutBinding) bindings[2]
      , (android.widget.ProgressBar) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[12]
      );
    // Registers the included binding with this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.bottomdata);
    this.clMain.setTag(null);
    this.coordinatorlayout.setTag(null);
    setContainedBinding(this.ll);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by the full-invalidation bit;
        // the included bindings keep their own flags and are invalidated separately below.
        mDirtyFlags = 0x4L;
    }
    ll.invalidateAll();
    bottomdata.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both includes so that their observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    ll.setLifecycleOwner(lifecycleOwner);
    bottomdata.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is bottomdata and 1 is ll; any other id returns false, which tells the caller
    // that no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomdata((com.nornefen.databinding.HeropagebottomsheetFragmentBinding) object, fieldId);
      case 1 :
        return onChangeLl((com.nornefen.databinding.PlayPauselayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomdata(com.nornefen.databinding.HeropagebottomsheetFragmentBinding Bottomdata, int fieldId) {
    switch (fieldId) {
      // Only BR._all marks this binding dirty; a change to a specific field of the include returns
      // false here.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLl(com.nornefen.databinding.PlayPauselayoutBinding Ll, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock before the includes run, so a change arriving
        // during their execution sets a fresh bit and is not lost.
        mDirtyFlags = 0;
    }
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
