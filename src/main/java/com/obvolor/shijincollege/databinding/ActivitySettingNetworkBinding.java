/*
 * Gives typed access to the mobile-data video settings page: three view references fixed by the
 * constructor, one click-listener slot, and static factories that inflate activity_setting_network
 * or bind to a view already inflated from it. The subclass's setOnClickListener stores the
 * listener and, at the next rebind, attaches it to groupBack only. switch4gVideo gets no listener
 * from this binding.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

/**
 * Binding for activity_setting_network: the switch for playing moment videos over mobile data.
 */
public abstract class ActivitySettingNetworkBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.Switch switch4gVideo;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Holds the last listener given to setOnClickListener, and is null until then.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Views arrive in the subclass's slot order. _localFieldCount is the number of observed fields,
   * which the subclass passes as 0.
   */
  public ActivitySettingNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.Switch switch4gVideo
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.switch4gVideo = switch4gVideo;
    this.titleView = titleView;
  }
  /**
   * Setting null clears groupBack's listener at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit component; the non-deprecated overloads pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingNetworkBinding>inflateInternal(inflater, R.layout.activity_setting_network, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingNetworkBinding>inflateInternal(inflater, R.layout.activity_setting_network, null, false, component);
  }
  /**
   * Wraps an existing view inflated from activity_setting_network instead of inflating a new one.
   */
  public static ActivitySettingNetworkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySettingNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingNetworkBinding)bind(component, view, R.layout.activity_setting_network);
  }
}
