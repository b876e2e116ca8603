/*
 * Exposes the agreement screen's four views and a bindable click listener, with the setter left
 * abstract for a subclass. Each inflate and bind overload ends in the library with
 * R.layout.activity_server_text; those without a component argument use DataBindingUtil's default
 * component.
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
 * Binding for activity_server_text: a title bar over the WebView showing one agreement.
 */
public abstract class ActivityServerTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * The subclass only gives groupBack the listener; it never sets the title text or the page
   * content.
   */
  @NonNull
  public final android.webkit.WebView webview;
  /**
   * Public, so a direct write is possible, but it skips the dirty bit and rebind that
   * setOnClickListener triggers, leaving groupBack with its old listener until the next full
   * rebind.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public ActivityServerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle
      , android.webkit.WebView webview) {
    // The subclass passes 0; there are no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }
  /**
   * Stores the listener and schedules it onto groupBack.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityServerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then inflates as the four-argument overload does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityServerTextBinding>inflateInternal(inflater, R.layout.activity_server_text, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityServerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, not attached; the caller places the root.
    return androidx.databinding.ViewDataBinding.<ActivityServerTextBinding>inflateInternal(inflater, R.layout.activity_server_text, null, false, component);
  }
  public static ActivityServerTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityServerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_server_text layout.
    return (ActivityServerTextBinding)bind(component, view, R.layout.activity_server_text);
  }
}
