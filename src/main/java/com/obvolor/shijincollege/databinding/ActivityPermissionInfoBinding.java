/*
 * Holds fixed view handles and a bindable click listener for the activity_permission_info layout,
 * with factories that create or look up the binding. A subclass supplies setOnClickListener, and
 * getOnClickListener returns whatever is in the listener field. Every factory goes through
 * ViewDataBinding's inflateInternal or bind, so the library chooses the concrete binding class
 * from the layout id.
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
 * Binding for activity_permission_info: what one permission is for, with either the agree button
 * or the manage row.
 */
public abstract class ActivityPermissionInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAgree;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.LinearLayout groupManager;
  @NonNull
  public final android.widget.ImageView imgLogo;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvAgree;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvManager;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Public, so outside code can assign it directly. Doing so raises no dirty bit and schedules no
   * rebind, so the views get the new value only on a later pass that another change triggers.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes to the base class. Each view argument is stored unchanged in its final
   * field.
   */
  public ActivityPermissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnAgree
      , android.widget.LinearLayout groupBack
      , android.widget.LinearLayout groupManager
      , android.widget.ImageView imgLogo
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvAgree
      , android.widget.TextView tvContent
      , android.widget.TextView tvManager
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.groupBack = groupBack;
    this.groupManager = groupManager;
    this.imgLogo = imgLogo;
    this.titleView = titleView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }
  /**
   * Abstract: storing the listener and requesting a rebind are left to the subclass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns the field as it stands, which may be null.
    return mOnClickListener;
  }
  @NonNull
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding chooses the binding class for this layout id, and the type argument fixes
    // the return type.
    return androidx.databinding.ViewDataBinding.<ActivityPermissionInfoBinding>inflateInternal(inflater, R.layout.activity_permission_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root stays detached.
    return androidx.databinding.ViewDataBinding.<ActivityPermissionInfoBinding>inflateInternal(inflater, R.layout.activity_permission_info, null, false, component);
  }
  public static ActivityPermissionInfoBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPermissionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_permission_info.
    return (ActivityPermissionInfoBinding)bind(component, view, R.layout.activity_permission_info);
  }
}
