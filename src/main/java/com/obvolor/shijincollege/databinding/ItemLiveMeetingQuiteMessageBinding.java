/*
 * Gives typed access to the two TextViews of item_live_meeting_quite_message, the content and the
 * user name. It has no bindable variables. The static factories either inflate the layout or wrap
 * an existing root. They pass its layout id to the data binding library with the default or a
 * given component. The subclass locates both views and passes them to the constructor.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for item_live_meeting_quite_message: sender name and content of a fading chat line; no
 * variables.
 */
public abstract class ItemLiveMeetingQuiteMessageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvItemContent;
  @NonNull
  public final android.widget.TextView tvItemUsername;

  /**
   * The argument order is content, then user name, the reverse of their slots in the subclass.
   */
  public ItemLiveMeetingQuiteMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvItemContent
      , android.widget.TextView tvItemUsername) {
    // The subclass passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemContent = tvItemContent;
    this.tvItemUsername = tvItemUsername;
  }
  /**
   * With a parent as root, the inflated root gets that parent's layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemLiveMeetingQuiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is Object and nullable; the layout id is item_live_meeting_quite_message.
   */
  @NonNull
  @Deprecated
  public static ItemLiveMeetingQuiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemLiveMeetingQuiteMessageBinding>inflateInternal(inflater, R.layout.item_live_meeting_quite_message, root, attachToRoot, component);
  }
  /**
   * No parent is given, so the inflated root has no parent layout params.
   */
  @NonNull
  public static ItemLiveMeetingQuiteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as passing a null root and false to the four-argument overload.
   */
  @NonNull
  @Deprecated
  public static ItemLiveMeetingQuiteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemLiveMeetingQuiteMessageBinding>inflateInternal(inflater, R.layout.item_live_meeting_quite_message, null, false, component);
  }
  /**
   * Wraps an existing root of this layout with the default component.
   */
  public static ItemLiveMeetingQuiteMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The library result for this layout id is cast to this type.
   */
  @Deprecated
  public static ItemLiveMeetingQuiteMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveMeetingQuiteMessageBinding)bind(component, view, R.layout.item_live_meeting_quite_message);
  }
}
