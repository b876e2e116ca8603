/*
 * Declares the typed view handles and the bindable click listener for the discover live layout,
 * plus factory methods that create them. Every inflate overload ends in inflateInternal with
 * R.layout.layout_discover_live, and bind wraps a view tree that was already inflated. A subclass
 * such as LayoutDiscoverLiveBindingImpl fills the four view fields through the constructor and
 * implements setOnClickListener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class LayoutDiscoverLiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupClassContent;
  @NonNull
  public final android.widget.RelativeLayout groupClassMore;
  @NonNull
  public final android.widget.LinearLayout groupMeetingContent;
  @NonNull
  public final android.widget.RelativeLayout groupMeetingMore;
  /**
   * Holds the listener last passed to setOnClickListener; it is null until then and is read back
   * by getOnClickListener.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes views that the subclass has already cast; the local field count goes straight to
   * ViewDataBinding.
   */
  public LayoutDiscoverLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupClassContent
      , android.widget.RelativeLayout groupClassMore
      , android.widget.LinearLayout groupMeetingContent
      , android.widget.RelativeLayout groupMeetingMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupClassContent = groupClassContent;
    this.groupClassMore = groupClassMore;
    this.groupMeetingContent = groupMeetingContent;
    this.groupMeetingMore = groupMeetingMore;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutDiscoverLiveBinding>inflateInternal(inflater, R.layout.layout_discover_live, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add binding.getRoot() to a
    // container itself.
    return androidx.databinding.ViewDataBinding.<LayoutDiscoverLiveBinding>inflateInternal(inflater, R.layout.layout_discover_live, null, false, component);
  }

  public static LayoutDiscoverLiveBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the binding is looked up or created from that view
    // with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscoverLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDiscoverLiveBinding)bind(component, view, R.layout.layout_discover_live);
  }
}
