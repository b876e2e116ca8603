/*
 * Typed access to the five views of layout_speaker_info_view_pager_user, plus one bindable click
 * listener. Static factories inflate the layout or bind to a view from it. Overloads without a
 * component use DataBindingUtil's default and forward to a deprecated overload, which asks
 * ViewDataBinding to create the concrete binding for this layout id. The setter is left abstract,
 * so a concrete subclass stores the listener and decides how it reaches the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class LayoutSpeakerInfoViewPagerUserBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupUserHome;
  @NonNull
  public final android.widget.ImageView imgHomeUser;
  @NonNull
  public final android.widget.TextView tvHomeFans;
  @NonNull
  public final android.widget.TextView tvHomeName;
  @NonNull
  public final com.obvolor.shijincollege.widget.ExpandTextView tvUserIntroduce;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The view arguments come in alphabetical order by field name. Callers must match it, since
   * tvHomeFans and tvHomeName share a type and swapping them would still compile.
   */
  public LayoutSpeakerInfoViewPagerUserBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupUserHome
      , android.widget.ImageView imgHomeUser
      , android.widget.TextView tvHomeFans
      , android.widget.TextView tvHomeName
      , com.obvolor.shijincollege.widget.ExpandTextView tvUserIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserHome = groupUserHome;
    this.imgHomeUser = imgHomeUser;
    this.tvHomeFans = tvHomeFans;
    this.tvHomeName = tvHomeName;
    this.tvUserIntroduce = tvUserIntroduce;
  }

  /**
   * Abstract here, so the base class never stores a listener itself.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been stored.
    return mOnClickListener;
  }

  @NonNull
  public static LayoutSpeakerInfoViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerInfoViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, LayoutInflater adds the inflated view to root.
    return androidx.databinding.ViewDataBinding.<LayoutSpeakerInfoViewPagerUserBinding>inflateInternal(inflater, R.layout.layout_speaker_info_view_pager_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpeakerInfoViewPagerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerInfoViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return androidx.databinding.ViewDataBinding.<LayoutSpeakerInfoViewPagerUserBinding>inflateInternal(inflater, R.layout.layout_speaker_info_view_pager_user, null, false, component);
  }

  public static LayoutSpeakerInfoViewPagerUserBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpeakerInfoViewPagerUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for view, which should be this
    // layout's root.
    return (LayoutSpeakerInfoViewPagerUserBinding)bind(component, view, R.layout.layout_speaker_info_view_pager_user);
  }
}
