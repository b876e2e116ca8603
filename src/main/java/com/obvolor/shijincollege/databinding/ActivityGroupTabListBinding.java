/*
 * Declares typed references to the back group, tab indicator, title bar and view pager of the
 * activity_group_tab_list layout, plus a click-listener property. It also gives static entry
 * points that inflate that layout or attach to an existing view. Every overload without a
 * component falls back to the default binding component and ends in the library's inflateInternal
 * or bind for this layout's resource id, which produce the concrete binding. Callers then set the
 * listener through the abstract setter, which a subclass turns into a rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupTabListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The final view references are set once by the constructor from views the subclass located, and
   * stay fixed for the life of the binding.
   */
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to the base class.
   */
  public ActivityGroupTabListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1
      , android.widget.RelativeLayout titleView
      , androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the listener and schedule a rebind that puts it on the clickable views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static ActivityGroupTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupTabListBinding>inflateInternal(inflater, R.layout.activity_group_tab_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned view is detached and its XML
   * layout parameters are not resolved against a parent.
   */
  @NonNull
  public static ActivityGroupTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupTabListBinding>inflateInternal(inflater, R.layout.activity_group_tab_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_tab_list; the base result is cast to this
   * type.
   */
  public static ActivityGroupTabListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupTabListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupTabListBinding)bind(component, view, R.layout.activity_group_tab_list);
  }
}
