/*
 * Declares the views of the pan main layout as final fields, along with static entry points that
 * either inflate that layout or attach to an already inflated view. Each entry point returns a
 * binding of this type. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that accept it as an Object. The only
 * bindable state is one click listener: subclasses store it in mOnClickListener through
 * setOnClickListener, and getOnClickListener reads it back.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MoreActionView;
import com.obvolor.shijincollege.widget.NoScrollViewPager;

public abstract class ActivityPanMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a subclass must
   * supply every view when it calls super.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final ImageView btnGroup;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final MoreActionView btnMore;

  @NonNull
  public final LinearLayout btnMove;

  @NonNull
  public final LinearLayout btnPopFileCapacity;

  @NonNull
  public final LinearLayout btnPopFileMoment;

  @NonNull
  public final LinearLayout btnPopRecycle;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final RelativeLayout btnTransmission;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View dotTransmission;

  @NonNull
  public final RelativeLayout groupAdd;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final LinearLayout groupPopMore;

  @NonNull
  public final RelativeLayout groupPopMoreBg;

  @NonNull
  public final LinearLayout groupTab;

  @NonNull
  public final RelativeLayout groupTabLately;

  @NonNull
  public final RelativeLayout groupTabLatelyIcon;

  @NonNull
  public final RelativeLayout groupTabMine;

  @NonNull
  public final RelativeLayout groupTabMineIcon;

  @NonNull
  public final LinearLayout groupTransmission;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgTabLatelyIcon;

  @NonNull
  public final ImageView imgTabMineIcon;

  @NonNull
  public final ImageView imgTransmission;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTabLatelyName;

  @NonNull
  public final TextView tvTabLatelyNum;

  @NonNull
  public final TextView tvTabMineName;

  @NonNull
  public final TextView tvTabMineNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransmission;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Assigning this field directly sets no dirty bit in the subclass, so the views keep their old
   * listener until a full rebind; setOnClickListener both stores the listener and flags it.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the subclass in
   * this document passes 0.
   */
  public ActivityPanMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnCancel, LinearLayout btnDelete, ImageView btnGroup, TextView btnLeft,
      MoreActionView btnMore, LinearLayout btnMove, LinearLayout btnPopFileCapacity,
      LinearLayout btnPopFileMoment, LinearLayout btnPopRecycle, Button btnSelectAll,
      RelativeLayout btnTransmission, View dotTransmission, RelativeLayout groupAdd,
      LinearLayout groupBack, LinearLayout groupBottom, LinearLayout groupPopMore,
      RelativeLayout groupPopMoreBg, LinearLayout groupTab, RelativeLayout groupTabLately,
      RelativeLayout groupTabLatelyIcon, RelativeLayout groupTabMine,
      RelativeLayout groupTabMineIcon, LinearLayout groupTransmission, ImageView imgLeft,
      ImageView imgTabLatelyIcon, ImageView imgTabMineIcon, ImageView imgTransmission,
      RelativeLayout titleView, TextView tvTabLatelyName, TextView tvTabLatelyNum,
      TextView tvTabMineName, TextView tvTabMineNum, TextView tvTitle, TextView tvTransmission,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnGroup = btnGroup;
    this.btnLeft = btnLeft;
    this.btnMore = btnMore;
    this.btnMove = btnMove;
    this.btnPopFileCapacity = btnPopFileCapacity;
    this.btnPopFileMoment = btnPopFileMoment;
    this.btnPopRecycle = btnPopRecycle;
    this.btnSelectAll = btnSelectAll;
    this.btnTransmission = btnTransmission;
    this.dotTransmission = dotTransmission;
    this.groupAdd = groupAdd;
    this.groupBack = groupBack;
    this.groupBottom = groupBottom;
    this.groupPopMore = groupPopMore;
    this.groupPopMoreBg = groupPopMoreBg;
    this.groupTab = groupTab;
    this.groupTabLately = groupTabLately;
    this.groupTabLatelyIcon = groupTabLatelyIcon;
    this.groupTabMine = groupTabMine;
    this.groupTabMineIcon = groupTabMineIcon;
    this.groupTransmission = groupTransmission;
    this.imgLeft = imgLeft;
    this.imgTabLatelyIcon = imgTabLatelyIcon;
    this.imgTabMineIcon = imgTabMineIcon;
    this.imgTransmission = imgTransmission;
    this.titleView = titleView;
    this.tvTabLatelyName = tvTabLatelyName;
    this.tvTabLatelyNum = tvTabLatelyNum;
    this.tvTabMineName = tvTabMineName;
    this.tvTabMineNum = tvTabMineNum;
    this.tvTitle = tvTitle;
    this.tvTransmission = tvTransmission;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the listener, mark it changed and request a rebind; the views receive it
   * only on the next executeBindings pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the binding for that layout, and the result is
    // cast back to this type.
    return (ActivityPanMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pan_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached to a container nor given
    // layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPanMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pan_main, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from activity_pan_main instead of inflating a new one.
   */
  public static ActivityPanMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind takes the component first, then the view and the layout id, which is the
    // reverse of this method's order.
    return (ActivityPanMainBinding)bind(component, view, R.layout.activity_pan_main);
  }
}
