/*
 * Concrete binding for the attend list layout. The constructor maps the view tree into four slots,
 * reorders three of them into the parent's constructor and keeps the root RelativeLayout
 * privately. It then marks itself dirty and asks for a rebind. The dirty-flag long is the only
 * state that hasPendingBindings and executeBindings touch, and executeBindings writes to no view.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentFriendInfoAttendBindingImpl extends FragmentFriendInfoAttendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers: swipe_refresh 1, recycler 2, view_load 3. The root uses slot 0.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.view_load, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentFriendInfoAttendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 4 is one root slot plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentFriendInfoAttendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow parameter order: recycler comes from slot 2 and swipeRefresh from slot
    // 1, matching the id table above.
    super(bindingComponent, root, 0
        , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.view.View) bindings[3]
        );
    // The root has no public field, so it is held privately.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one nonzero bit so hasPendingBindings stays true until executeBindings runs.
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
    // Stays true only for the listener id.
    boolean variableSet = true;
    // 8 is the BR id of onClickListener
    if (8 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Any other id returns false. A wrong object type with id 8 fails the cast with
      // ClassCastException.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    // Stores only. No dirty bit and no rebind request follow, so no view is given this listener.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since there are no observed fields with a local field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flags and binds nothing else.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
