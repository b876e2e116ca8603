/*
 * Concrete binding for the audience layout. mapBindings fills a seventeen-slot array with the root
 * and the listed views, and the private constructor passes those to the superclass and schedules a
 * first rebind. executeBindings then applies the click listener to groupShareUser. Setting the
 * listener marks bit 0x1 and a full invalidation marks bit 0x2, and both paths request a rebind.
 * The flags are read and cleared under the object's lock, so a listener set concurrently is not
 * lost between snapshot and reset.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentVideoMeetingAudienceBindingImpl extends FragmentVideoMeetingAudienceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 16 are found by view id. Slot 0 is the root, and slot 1, the share-user layout,
    // has no id entry here, so 17 slots cover indices 0 through 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_zego, 2);
    sViewsWithIds.put(R.id.img_deaf_main, 3);
    sViewsWithIds.put(R.id.img_micro_main, 4);
    sViewsWithIds.put(R.id.img_host_main, 5);
    sViewsWithIds.put(R.id.tv_username, 6);
    sViewsWithIds.put(R.id.img_empty, 7);
    sViewsWithIds.put(R.id.tv_empty_name, 8);
    sViewsWithIds.put(R.id.matrixImageView, 9);
    sViewsWithIds.put(R.id.video_player, 10);
    sViewsWithIds.put(R.id.texture_view_share_user, 11);
    sViewsWithIds.put(R.id.tv_name_share, 12);
    sViewsWithIds.put(R.id.img_empty_share_user, 13);
    sViewsWithIds.put(R.id.img_voice_item, 14);
    sViewsWithIds.put(R.id.tv_network, 15);
    sViewsWithIds.put(R.id.networkLevelView, 16);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentVideoMeetingAudienceBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentVideoMeetingAudienceBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type its superclass parameter expects, following the parameters'
    // alphabetical order; for example, slot 1 becomes groupShareUser and slot 16 becomes
    // networkLevelView.
    super(bindingComponent, root, 0
      , (com.obvolor.shijincollege.widget.DragRelativeLayout) bindings[1]
      , (com.obvolor.shijincollege.widget.RatioLinearLayout2) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[5]
      , (com.obvolor.shijincollege.widget.SoundWaveView) bindings[4]
      , (android.widget.ImageView) bindings[14]
      , (com.obvolor.shijincollege.widget.MatrixImageView) bindings[9]
      , (com.obvolor.shijincollege.widget.NetworkLevelView) bindings[16]
      , (android.view.TextureView) bindings[11]
      , (android.widget.TextView) bindings[8]
      , (com.obvolor.shijincollege.widget.StrokeTextView) bindings[12]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[6]
      , (com.obvolor.shijincollege.widget.videoplayer.LiveGSYVideoPlayer) bindings[10]
      );
    // Clears the tags on the share-user layout and on the root once mapping has used them, before
    // setRootTag attaches this binding to the root.
    this.groupShareUser.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, which executeBindings treats the same as a changed listener, so a full
      // refresh reapplies the current listener.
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

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. The field is written first so the rebind reads the
      // new value, and notifyPropertyChanged(8) informs observers of property id 8.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and zeroing the flags in one locked step means a listener set after
      // this point raises a fresh flag instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2; after
    // setOnClickListener they include 0x1. Either case applies the listener, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.groupShareUser.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
