/*
 * Holds typed references to the views of activity_pan_send_list together with a bindable click
 * listener, and offers static ways to create the binding. Each inflate and bind overload without a
 * component argument fetches DataBindingUtil's default component and hands off to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or bind with this layout. Subclasses
 * supply setOnClickListener and so decide which views receive the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvolor.shijincollege.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPanSendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  /**
   * MagicIndicator comes from the net.lucode.hackware library and is passed in already built, like
   * every other view here.
   */
  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewpager;

  // variables
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Each view reference is set once here and stays final. _localFieldCount is how many observable
   * fields the subclass watches; its implementation passes 0.
   */
  public ActivityPanSendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, MagicIndicator magicIndicator1,
      RelativeLayout titleView, TextView tvTitle, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns null until setOnClickListener runs, then the last listener passed in.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract, so the subclass chooses which views get the listener and when the change reaches
   * them.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityPanSendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanSendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_pan_send_list and returns the binding built for it.
    return ViewDataBinding.<ActivityPanSendListBinding>inflateInternal(inflater, R.layout.activity_pan_send_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityPanSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanSendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPanSendListBinding>inflateInternal(inflater, R.layout.activity_pan_send_list, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_pan_send_list, rather than inflating a new one.
   */
  public static ActivityPanSendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  public static ActivityPanSendListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPanSendListBinding)ViewDataBinding.<ActivityPanSendListBinding>bind(bindingComponent, view, R.layout.activity_pan_send_list);
  }
}
