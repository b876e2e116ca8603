/*
 * Concrete binding for fragment_main_circle that finds its views, hands them to the abstract
 * parent and pushes the one bindable value, the click listener, onto six of them. State changes
 * only set bits in mDirtyFlags under the instance lock and request a rebind; executeBindings later
 * takes and clears those bits and, if bit 0x1 or 0x2 is set, assigns the current listener. The
 * constructor ends in invalidateAll, so the first pass always runs even before any listener has
 * been set.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentMainCircleBindingImpl extends FragmentMainCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id rather than by binding tag, each paired with its slot in the bindings
    // array: slots 7 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_tab, 7);
    sViewsWithIds.put(R.id.magic_indicator1, 8);
    sViewsWithIds.put(R.id.viewpager, 9);
    sViewsWithIds.put(R.id.group_pop_more, 10);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentMainCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 11 slots: slot 0 is the root RelativeLayout, slots 1 to 6 are
    // the views that take the listener and slots 7 to 10 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMainCircleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of arguments must match the parent constructor, not slot order; for example
    // btnSearch is slot 1 but the fifth view argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    // Clears the tags that were used to locate these views during mapping, so they do not stay on
    // the views.
    this.btnMore.setTag(null);
    this.btnPopCreateGroup.setTag(null);
    this.btnPopFindFriend.setTag(null);
    this.btnPopFindGroup.setTag(null);
    this.btnSearch.setTag(null);
    this.groupPopMoreBg.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces an initial pass: flags become 0x2, which passes the 0x3 test in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is plain assignment rather than OR, so a pending 0x1 bit is dropped; that is
        // harmless because the 0x3 test treats both bits alike.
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
    // Id 8 is the only variable this binding accepts; any other id returns false and nothing
    // changes.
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
      // Sets bit 0x1 under the lock, so a bind running on another thread sees either the old flags
      // or the new ones and never a partial update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and resets them in one locked step; a change made after this point sets
      // new bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Example: after setOnClickListener alone, flags are 0x1 and 0x1 & 0x3 is nonzero, so all six
    // views get the listener; when flags are 0, nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnMore.setOnClickListener(onClickListener);
        this.btnPopCreateGroup.setOnClickListener(onClickListener);
        this.btnPopFindFriend.setOnClickListener(onClickListener);
        this.btnPopFindGroup.setOnClickListener(onClickListener);
        this.btnSearch.setOnClickListener(onClickListener);
        // groupPopMore itself is not assigned the listener, only its background container.
        this.groupPopMoreBg.setOnClickListener(onClickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means there are no observable fields to track, since the local field count
    // passed up was 0.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
