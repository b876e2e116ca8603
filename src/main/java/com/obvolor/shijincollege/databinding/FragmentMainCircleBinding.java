/*
 * Holds typed references to the views of the fragment_main_circle layout, plus one bindable click
 * listener, and provides the static entry points that build a binding either by inflating that
 * layout or by wrapping an already inflated view. A concrete subclass receives the located views
 * through the constructor and implements setOnClickListener, so callers work only with this
 * abstract type. The inflate and bind overloads that take no component fill it in from
 * DataBindingUtil's default component and then forward to the deprecated overloads that do the
 * work.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainCircleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnPopCreateGroup;

  @NonNull
  public final LinearLayout btnPopFindFriend;

  @NonNull
  public final LinearLayout btnPopFindGroup;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout groupPopMore;

  @NonNull
  public final RelativeLayout groupPopMoreBg;

  @NonNull
  public final RelativeLayout groupTab;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Shared listener for the clickable views of the layout. It is written only through the abstract
   * setter, which lets the subclass mark the binding dirty and reapply it, and read back through
   * getOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each located view once; the fields are final, so a binding stays tied to one view tree.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentMainCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMore, LinearLayout btnPopCreateGroup, LinearLayout btnPopFindFriend,
      LinearLayout btnPopFindGroup, ImageView btnSearch, LinearLayout groupPopMore,
      RelativeLayout groupPopMoreBg, RelativeLayout groupTab, MagicIndicator magicIndicator1,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnPopCreateGroup = btnPopCreateGroup;
    this.btnPopFindFriend = btnPopFindFriend;
    this.btnPopFindGroup = btnPopFindGroup;
    this.btnSearch = btnSearch;
    this.groupPopMore = groupPopMore;
    this.groupPopMoreBg = groupPopMoreBg;
    this.groupTab = groupTab;
    this.magicIndicator1 = magicIndicator1;
    this.viewpager = viewpager;
  }

  /**
   * Implementations must store the listener in mOnClickListener and schedule a rebind so the views
   * pick it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller adds the returned
    // root view to a container itself.
    return ViewDataBinding.<FragmentMainCircleBinding>inflateInternal(inflater, R.layout.fragment_main_circle, null, false, component);
  }

  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the parent's layout params should apply during inflation;
    // attachToRoot decides whether the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainCircleBinding>inflateInternal(inflater, R.layout.fragment_main_circle, root, attachToRoot, component);
  }

  public static FragmentMainCircleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_main_circle instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can pick the matching binding class; the result is
    // cast to this abstract type.
    return (FragmentMainCircleBinding) bind(component, view, R.layout.fragment_main_circle);
  }
}
