/*
 * Holds typed references to the institutional detail layout's views and one bindable click
 * listener. The layout has three title-bar layouts, each with numbered copies of back group, left
 * image and left text views. It also has a HeaderinterceptScrollView, a MagicIndicator, a
 * NoScrollMyViewPager, and loading, consumption and statistic groups. All views arrive through the
 * constructor and are fixed from then on. The static inflate and bind overloads route to
 * ViewDataBinding with R.layout.activity_institutional_detail, filling in DataBindingUtil's
 * default component when none is supplied; the subclass implements setOnClickListener.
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
import com.obvolor.shijincollege.widget.NoScrollMyViewPager;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityInstitutionalDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final TextView btnLeft3;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBack3;

  @NonNull
  public final RelativeLayout groupLoading;

  @NonNull
  public final LinearLayout groupLoadsir;

  @NonNull
  public final RelativeLayout groupTop;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgLeft3;

  @NonNull
  public final LinearLayout layoutConsume;

  @NonNull
  public final LinearLayout layoutStatistic;

  @NonNull
  public final RelativeLayout layoutTimeInfo;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final HeaderinterceptScrollView scrollView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final RelativeLayout titleView3;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final NoScrollMyViewPager viewpager;

  /**
   * Null until a listener is set; getOnClickListener returns whatever was last stored here.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes 26 views in alphabetical field order. A caller must pass them in exactly this order,
   * because many share a type and a swap would still compile.
   */
  public ActivityInstitutionalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, TextView btnLeft2, TextView btnLeft3,
      LinearLayout groupBack, LinearLayout groupBack2, LinearLayout groupBack3,
      RelativeLayout groupLoading, LinearLayout groupLoadsir, RelativeLayout groupTop,
      ImageView imgLeft, ImageView imgLeft2, ImageView imgLeft3, LinearLayout layoutConsume,
      LinearLayout layoutStatistic, RelativeLayout layoutTimeInfo, MagicIndicator magicIndicator1,
      HeaderinterceptScrollView scrollView, RelativeLayout titleView, RelativeLayout titleView2,
      RelativeLayout titleView3, TextView tvConsume, TextView tvHour,
      TextView tvSurplus, TextView tvTitle, TextView tvTitle2, NoScrollMyViewPager viewpager) {
    // Must run first, as Java requires. It sets up the root and local field count before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnLeft3 = btnLeft3;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBack3 = groupBack3;
    this.groupLoading = groupLoading;
    this.groupLoadsir = groupLoadsir;
    this.groupTop = groupTop;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.imgLeft3 = imgLeft3;
    this.layoutConsume = layoutConsume;
    this.layoutStatistic = layoutStatistic;
    this.layoutTimeInfo = layoutTimeInfo;
    this.magicIndicator1 = magicIndicator1;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.tvConsume = tvConsume;
    this.tvHour = tvHour;
    this.tvSurplus = tvSurplus;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewpager = viewpager;
  }

  /**
   * The subclass stores the listener and schedules a rebind to apply it to views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static ActivityInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the default component. root supplies layout parameters and, when attachToRoot is true,
   * receives the inflated tree.
   */
  @NonNull
  public static ActivityInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end here or in the two-argument variant below, and both inflate
    // R.layout.activity_institutional_detail.
    return ViewDataBinding.<ActivityInstitutionalDetailBinding>inflateInternal(inflater, R.layout.activity_institutional_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<ActivityInstitutionalDetailBinding>inflateInternal(inflater, R.layout.activity_institutional_detail, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityInstitutionalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstitutionalDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library creates the binding for this layout id, and the cast assumes the view came from
    // activity_institutional_detail.
    return (ActivityInstitutionalDetailBinding)bind(bindingComponent, view, R.layout.activity_institutional_detail);
  }
}
