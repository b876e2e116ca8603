/*
 * Holds typed references to the views of the activity_mine_meeting layout, a title bar above a
 * MagicIndicator and a ViewPager, plus one bindable click listener. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is
 * already inflated. Either way a concrete subclass is returned whose constructor fills every final
 * view field. The listener is set through the abstract setOnClickListener, which that subclass
 * implements.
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
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMineMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Indicator for paging; callers pair it with viewpager themselves, since this binding only
   * exposes both views.
   */
  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Listener last given to setOnClickListener; getOnClickListener returns it, and it is null until
   * set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * All seven views must be found and cast before this call; the fields are final and assigned
   * only here.
   */
  public ActivityMineMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, MagicIndicator magicIndicator1,
      RelativeLayout titleView, TextView tvTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Applies the default binding component; root gives layout parameters and gets the tree only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMineMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineMeetingBinding>inflateInternal(inflater, R.layout.activity_mine_meeting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityMineMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineMeetingBinding>inflateInternal(inflater, R.layout.activity_mine_meeting, null, false, component);
  }

  /**
   * Binds a tree already inflated from activity_mine_meeting with the default component.
   */
  public static ActivityMineMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type, so the view must come from activity_mine_meeting.
   */
  @Deprecated
  public static ActivityMineMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineMeetingBinding)bind(component, view, R.layout.activity_mine_meeting);
  }
}
