/*
 * Concrete binding for activity_new_group_info: it locates the views, tracks pending changes in a
 * bit mask and attaches one click listener to btnComplete, groupBack, imgGroupHead and
 * imgGroupHeadCamera. The click setter sets bit 0x2 and requests a rebind. executeBindings takes
 * and clears the mask under the lock and reapplies the listener when bit 0x2 or 0x4 is set. The
 * checked-change setter only stores its listener: it sets no flag and requests no rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityNewGroupInfoBindingImpl extends ActivityNewGroupInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to their slots for mapBindings. Slots 0 to 4 are not listed; the constructor
    // takes the root from slot 0 and the four click targets from slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 5);
    sViewsWithIds.put(R.id.img_left, 6);
    sViewsWithIds.put(R.id.btn_left, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_head_tip, 9);
    sViewsWithIds.put(R.id.group_name, 10);
    sViewsWithIds.put(R.id.til_name, 11);
    sViewsWithIds.put(R.id.edt_name, 12);
    sViewsWithIds.put(R.id.group_introduce, 13);
    sViewsWithIds.put(R.id.til_introduce, 14);
    sViewsWithIds.put(R.id.edt_introduce, 15);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityNewGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots, numbered 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityNewGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices must follow the super constructor's parameter order. For example, slot 15
    // becomes edtIntroduce, slot 12 becomes edtName and slot 4 becomes btnComplete.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tags on the four views that receive the listener and on the root, since those
    // tags were needed only for lookup.
    this.btnComplete.setTag(null);
    this.groupBack.setTag(null);
    this.imgGroupHead.setTag(null);
    this.imgGroupHeadCamera.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the listener, null or not, is set on all four views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 falls inside the executeBindings mask 0x6, so invalidating everything reapplies
        // the listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 7 or 8 leaves the state untouched and returns false.
    boolean variableSet = true;
    // 7 is the variable id of onCheckChangeListener, 8 that of onClickListener
    if (7 == variableId) {
      setOnCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
    }
    else if (8 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckChangeListener) {
    // Only stores the value. No dirty bit is set and no rebind is requested, so no view reflects
    // this listener from here.
    this.mOnCheckChangeListener = OnCheckChangeListener;
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // 0x2 is the listener's flag in the mapping at the end of the class.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property 8, the same id that setVariable maps to this listener.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; a count of 0 was passed to super.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // After a setter call the flags are 0x2, and 0x2 & 0x6 is nonzero, so all four views get the
    // same listener. When the flags are 0, no view is touched.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnComplete.setOnClickListener(onClickListener);
      this.groupBack.setOnClickListener(onClickListener);
      this.imgGroupHead.setOnClickListener(onClickListener);
      this.imgGroupHeadCamera.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
