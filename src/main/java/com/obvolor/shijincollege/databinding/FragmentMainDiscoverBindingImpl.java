/*
 * Concrete binding for fragment_main_discover that locates its sixteen mapped views, passes
 * fifteen of them to the abstract parent and keeps the root itself, then applies the click
 * listener to seven clickable views. Setting the listener or invalidating only changes bits in
 * mDirtyFlags under the instance lock and requests a rebind; executeBindings later consumes those
 * bits. Because the constructor calls invalidateAll, the first pass runs even when no listener has
 * been set, and each view then receives null.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentMainDiscoverBindingImpl extends FragmentMainDiscoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 8 to 15 hold views found by id; none of them gets the listener.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.group_top, 9);
    sViewsWithIds.put(R.id.img_search_icon, 10);
    sViewsWithIds.put(R.id.tv_hint, 11);
    sViewsWithIds.put(R.id.group_tab, 12);
    sViewsWithIds.put(R.id.magic_indicator1, 13);
    sViewsWithIds.put(R.id.viewpager, 14);
    sViewsWithIds.put(R.id.group_pop_more, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentMainDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 16 slots: slot 0 is the root RelativeLayout, slots 1 to 7 are the views bound
    // to the listener, and slots 8 to 15 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentMainDiscoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order; for example edtSimpleSearch
    // is slot 1 but the sixth view argument, and scrollView, slot 8, comes near the end.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (com.obvolor.shijincollege.widget.MyViewPager) bindings[14]
        );
    // Removes the tags that were used to find these views during mapping.
    this.btnMore.setTag(null);
    this.btnPopCreateGroup.setTag(null);
    this.btnPopFindFriend.setTag(null);
    this.btnPopFindGroup.setTag(null);
    this.btnPopScan.setTag(null);
    this.edtSimpleSearch.setTag(null);
    this.groupPopMoreBg.setTag(null);
    // The root is kept here as well because the parent class has no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flags to 0x2 and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 rather than ORing it in drops a pending 0x1, which changes nothing because
        // both bits lead to the same full update.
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
    // Variable id 8 maps to the listener; for any other id the method returns false, and object
    // values are not type-checked until the cast.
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
      // Marks bit 0x1 under the lock, so it cannot interleave with executeBindings reading and
      // clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 8 before the rebind is requested.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together, so any change that arrives during the assignments
      // below sets fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Example: flags 0x2 right after construction give 0x2 & 0x3 = 2, so all seven listeners are
    // assigned; flags 0 skip the block entirely.
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnMore.setOnClickListener(onClickListener);
        this.btnPopCreateGroup.setOnClickListener(onClickListener);
        this.btnPopFindFriend.setOnClickListener(onClickListener);
        this.btnPopFindGroup.setOnClickListener(onClickListener);
        this.btnPopScan.setOnClickListener(onClickListener);
        this.edtSimpleSearch.setOnClickListener(onClickListener);
        // groupPopMore, the inner menu, gets no listener; only its background container does.
        this.groupPopMoreBg.setOnClickListener(onClickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the local field count is 0, so no field change ever causes a
    // rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
