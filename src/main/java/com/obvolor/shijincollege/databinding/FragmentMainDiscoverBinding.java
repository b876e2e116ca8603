/*
 * Holds typed references to the fifteen views of the fragment_main_discover layout, plus one
 * bindable click listener, and offers static ways to get a binding by inflating that layout or by
 * wrapping a view that is already inflated. Callers use this abstract type while a concrete
 * subclass supplies the views through the constructor and implements setOnClickListener. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, which call into ViewDataBinding with R.layout.fragment_main_discover. The pager field
 * is of type MyViewPager, so the layout must declare that widget for the cast in the subclass to
 * succeed.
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
import com.obvolor.shijincollege.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainDiscoverBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnPopCreateGroup;

  @NonNull
  public final LinearLayout btnPopFindFriend;

  @NonNull
  public final LinearLayout btnPopFindGroup;

  @NonNull
  public final LinearLayout btnPopScan;

  @NonNull
  public final LinearLayout edtSimpleSearch;

  @NonNull
  public final LinearLayout groupPopMore;

  @NonNull
  public final RelativeLayout groupPopMoreBg;

  @NonNull
  public final RelativeLayout groupTab;

  @NonNull
  public final RelativeLayout groupTop;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MyViewPager viewpager;

  /**
   * Listener shared by the clickable views; it is set through the abstract setter so the subclass
   * can flag a rebind, and read back through getOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Each argument is stored in a final field, so one binding instance always refers to one view
   * tree; _localFieldCount goes unchanged to the library base class.
   */
  public FragmentMainDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMore, LinearLayout btnPopCreateGroup, LinearLayout btnPopFindFriend,
      LinearLayout btnPopFindGroup, LinearLayout btnPopScan, LinearLayout edtSimpleSearch,
      LinearLayout groupPopMore, RelativeLayout groupPopMoreBg, RelativeLayout groupTab,
      RelativeLayout groupTop, ImageView imgSearchIcon, MagicIndicator magicIndicator1,
      LinearLayout scrollView, TextView tvHint, MyViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnPopCreateGroup = btnPopCreateGroup;
    this.btnPopFindFriend = btnPopFindFriend;
    this.btnPopFindGroup = btnPopFindGroup;
    this.btnPopScan = btnPopScan;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupPopMore = groupPopMore;
    this.groupPopMoreBg = groupPopMoreBg;
    this.groupTab = groupTab;
    this.groupTop = groupTop;
    this.imgSearchIcon = imgSearchIcon;
    this.magicIndicator1 = magicIndicator1;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
    this.viewpager = viewpager;
  }

  /**
   * An implementation has to record the listener and request a rebind; assigning the field alone
   * would not update the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever was last set, which may be null before any call to setOnClickListener.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent-derived layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<FragmentMainDiscoverBinding>inflateInternal(inflater, R.layout.fragment_main_discover, null, false, component);
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root's layout params apply during inflation; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainDiscoverBinding>inflateInternal(inflater, R.layout.fragment_main_discover, root, attachToRoot, component);
  }

  public static FragmentMainDiscoverBinding bind(@NonNull View view) {
    // Builds a binding over a view that was inflated from fragment_main_discover elsewhere,
    // without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id; the result is narrowed to this
    // abstract type by the cast.
    return (FragmentMainDiscoverBinding) bind(component, view, R.layout.fragment_main_discover);
  }
}
