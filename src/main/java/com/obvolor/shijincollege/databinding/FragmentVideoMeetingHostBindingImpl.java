/*
 * Concrete binding for the host layout. mapBindings collects the root plus nine views listed by id
 * into a ten-slot array, and the private constructor passes them to the superclass, tags the root
 * and schedules a first rebind. A single dirty-flag field guarded by the object's lock records
 * pending work. The click listener, however, is only stored, and executeBindings just clears the
 * flags, so no view here receives the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentVideoMeetingHostBindingImpl extends FragmentVideoMeetingHostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the ids take slots 1 to 9 and mapBindings needs 10 slots. Each slot
    // must match the cast used in the private constructor.
    sViewsWithIds.put(R.id.group_zego, 1);
    sViewsWithIds.put(R.id.texture_view, 2);
    sViewsWithIds.put(R.id.tv_username, 3);
    sViewsWithIds.put(R.id.img_empty, 4);
    sViewsWithIds.put(R.id.group_share_user, 5);
    sViewsWithIds.put(R.id.texture_view_share_user, 6);
    sViewsWithIds.put(R.id.tv_name_share, 7);
    sViewsWithIds.put(R.id.img_empty_share_user, 8);
    sViewsWithIds.put(R.id.img_voice_item, 9);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentVideoMeetingHostBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentVideoMeetingHostBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.obvolor.shijincollege.widget.DragRelativeLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.view.TextureView) bindings[2]
      , (android.view.TextureView) bindings[6]
      , (com.obvolor.shijincollege.widget.StrokeTextView) bindings[7]
      , (com.obvolor.shijincollege.widget.StrokeTextView) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared first, then setRootTag attaches this binding to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, keeping hasPendingBindings true until executeBindings resets the flags.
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
    // Returns false for any id other than 8, so the caller knows the variable is not declared by
    // this layout.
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
    // Only stores the value, with no dirty flag or rebind, unlike the audience binding's setter.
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
