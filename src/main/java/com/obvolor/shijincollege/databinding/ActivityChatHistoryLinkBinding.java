/*
 * Gives typed fields for the chat-link screen's cancel button, search box, refresh wrapper, link
 * list and title bar, plus one bindable click listener. Static factories inflate
 * activity_chat_history_link or attach to an existing view, each handing that layout id to the
 * data binding library. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). The implementing subclass supplies setOnClickListener and
 * applies the listener to btnCancel.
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
 * Binding for activity_chat_history_link: search field and the list of chat links.
 */
public abstract class ActivityChatHistoryLinkBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final android.widget.EditText edtSearch;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Set through the subclass's setter and returned by getOnClickListener; null before the first
   * set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass must pass its casts in this alphabetical parameter order; _localFieldCount is
   * forwarded unchanged.
   */
  public ActivityChatHistoryLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCancel
      , android.widget.EditText edtSearch
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.recyclerHistory = recyclerHistory;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }
  /**
   * Left abstract so the implementation can raise a dirty flag and request a rebind whenever the
   * listener changes.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the result joins root; when false, root only supplies layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryLinkBinding>inflateInternal(inflater, R.layout.activity_chat_history_link, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view stays detached and receives no parent layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryLinkBinding>inflateInternal(inflater, R.layout.activity_chat_history_link, null, false, component);
  }
  public static ActivityChatHistoryLinkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChatHistoryLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from activity_chat_history_link or the cast fails.
    return (ActivityChatHistoryLinkBinding)bind(component, view, R.layout.activity_chat_history_link);
  }
}
