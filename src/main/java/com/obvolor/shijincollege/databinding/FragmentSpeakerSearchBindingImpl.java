/*
 * Concrete binding for the speaker-search layout. The public constructor lets mapBindings gather
 * the root and the two id-listed views into a three-slot array. The private constructor hands
 * those views to the superclass, tags the root and schedules a first rebind. Pending work is
 * tracked by one dirty-flag field guarded by the object's lock. The click listener is only stored,
 * though, and executeBindings does nothing but clear the flags, so no view in this layout receives
 * the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentSpeakerSearchBindingImpl extends FragmentSpeakerSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
    // and 2, which is why mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentSpeakerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSpeakerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's own tag is cleared first; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every bit with 0x2, so hasPendingBindings reports true until the next
      // executeBindings clears it.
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
    // Starts true and turns false only for an unknown id, telling the caller whether this layout
    // declares that variable. Id 8 is cast to a click listener, so any other object type passed
    // with id 8 throws ClassCastException.
    boolean variableSet = true;
    // 8 is the id of the onClickListener variable
    if (8 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    // Stores the listener for getOnClickListener only; it sets no dirty flag and requests no
    // rebind.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flags under the same lock that invalidateAll uses; no bound property needs
      // updating.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
