/*
 * Gives typed access to the chat-picture screen's back control, refresh wrapper, picture list and
 * title bar, plus one bindable click listener. Factories inflate activity_chat_history_image or
 * bind an existing view, always through the data binding library with that layout id. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setOnClickListener and places the listener on groupBack.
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
 * Binding for activity_chat_history_image: title bar and the grid of chat pictures.
 */
public abstract class ActivityChatHistoryImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Stored by the subclass's setter and read back by getOnClickListener; null until a listener is
   * first set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Views arrive already cast, in alphabetical order of field name; _localFieldCount is passed
   * unchanged to the base class.
   */
  public ActivityChatHistoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.recyclerHistory = recyclerHistory;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }
  /**
   * Declared abstract so the implementation can mark the value dirty and schedule a rebind
   * alongside storing it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false keeps it detached and only borrows root's
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryImageBinding>inflateInternal(inflater, R.layout.activity_chat_history_image, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and carries no parent layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryImageBinding>inflateInternal(inflater, R.layout.activity_chat_history_image, null, false, component);
  }
  public static ActivityChatHistoryImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChatHistoryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from activity_chat_history_image for the cast to succeed.
    return (ActivityChatHistoryImageBinding)bind(component, view, R.layout.activity_chat_history_image);
  }
}
