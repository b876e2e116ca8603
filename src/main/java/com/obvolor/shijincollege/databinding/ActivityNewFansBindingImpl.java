/*
 * Concrete binding for activity_new_fans: it finds each view in the inflated tree, tracks pending
 * changes in a bit mask and pushes the stored click listener to groupBack when bindings run.
 * Setting the listener marks a flag and asks for a rebind. executeBindings later reads and clears
 * the mask under the lock, then applies the listener only if a relevant bit was set.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityNewFansBindingImpl extends ActivityNewFansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to their slots in the array that mapBindings fills. Slots 0 and 1 are not
    // listed here, and the constructor reads the root and groupBack from them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.img_left, 3);
    sViewsWithIds.put(R.id.btn_left, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.swipe_refresh, 6);
    sViewsWithIds.put(R.id.recycler, 7);
    sViewsWithIds.put(R.id.slide_bar, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityNewFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 9 covers slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityNewFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.obvolor.shijincollege.widget.SlideBar) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // The tags served only to locate these views during mapping, so they are reset to null
    // afterwards.
    this.groupBack.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which the executeBindings mask 0x3 still matches, so a full
        // invalidation reapplies the listener.
        mDirtyFlags = 0x2L;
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
    // Returns false for an unknown id, so the caller can tell the variable does not belong to this
    // layout.
    boolean variableSet = true;
    // 8 is the variable id of onClickListener
    if (8 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. OR-ing it in keeps any other pending bit.
      mDirtyFlags |= 0x1L;
    }
    // Property id 8 is the same id that setVariable accepts for this listener.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (a count of 0 is passed to super), so no field change
    // requires a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags together under the lock means a setter running at the same
    // time sets a fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Mask 0x3 covers both the listener bit and the invalidate bit. After the constructor runs,
    // the flags are 0x2, and 0x2 & 0x3 = 0x2, so groupBack receives the listener even when it is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.groupBack.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
