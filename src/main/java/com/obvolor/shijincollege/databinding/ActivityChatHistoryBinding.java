/*
 * Exposes typed fields for the chat-history screen's views and one bindable click listener. Static
 * factories inflate activity_chat_history or bind an existing view to it. Every factory ends in
 * the data binding library with that layout id, which yields the concrete subclass; overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The implementation puts the
 * single stored listener on btnCancel and the three groupType views, so one listener receives
 * clicks from all four.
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
 * Binding for activity_chat_history: search bar, the picture/link/file entries and the result
 * list.
 */
public abstract class ActivityChatHistoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
  @NonNull
  public final android.widget.LinearLayout groupContent;
  @NonNull
  public final android.widget.TextView groupTypePan;
  @NonNull
  public final android.widget.TextView groupTypePic;
  @NonNull
  public final android.widget.TextView groupTypeUrl;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * The listener last passed to setOnClickListener, or null before the first call; the concrete
   * class reads it when it applies bindings.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass has to cast each
   * bindings slot into the matching position.
   */
  public ActivityChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCancel
      , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
      , android.widget.LinearLayout groupContent
      , android.widget.TextView groupTypePan
      , android.widget.TextView groupTypePic
      , android.widget.TextView groupTypeUrl
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupContent = groupContent;
    this.groupTypePan = groupTypePan;
    this.groupTypePic = groupTypePic;
    this.groupTypeUrl = groupTypeUrl;
    this.recyclerHistory = recyclerHistory;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }
  /**
   * Abstract because the implementation must also raise a dirty flag and request a rebind for the
   * new listener to reach the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, null, false, component);
  }
  public static ActivityChatHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_chat_history; the cast relies on the library
    // resolving that layout id to this binding.
    return (ActivityChatHistoryBinding)bind(component, view, R.layout.activity_chat_history);
  }
}
