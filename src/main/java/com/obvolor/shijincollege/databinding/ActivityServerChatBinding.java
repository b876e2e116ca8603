/*
 * Gives the service chat screen's seven views as public final fields along with a bindable click
 * listener, and leaves the setter to a subclass. The static inflate and bind overloads all reach
 * the library with R.layout.activity_server_chat. Those without a component argument fill in
 * DataBindingUtil's default component.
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
 * Binding for activity_server_chat: title bar with the service phone button, message list and
 * input bar.
 */
public abstract class ActivityServerChatBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.MoreActionView btnMore;
  /**
   * chatInputView, recycler, titleView and tvTitle are never touched by the subclass after
   * construction, so whatever they show is set up outside this binding.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView;
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.ImageView imgServerChat;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Outside this package and its subclasses, it is read through getOnClickListener and changed
   * through setOnClickListener, which also flags the views for rebinding.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityServerChatBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.MoreActionView btnMore
      , com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView
      , android.widget.TextView groupBack
      , android.widget.ImageView imgServerChat
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle) {
    // The subclass passes 0, having no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.chatInputView = chatInputView;
    this.groupBack = groupBack;
    this.imgServerChat = imgServerChat;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }
  /**
   * The override gives btnMore, groupBack and imgServerChat the same listener, so the handler must
   * distinguish them by the clicked view.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityServerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityServerChatBinding>inflateInternal(inflater, R.layout.activity_server_chat, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityServerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServerChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds or sets the root.
    return androidx.databinding.ViewDataBinding.<ActivityServerChatBinding>inflateInternal(inflater, R.layout.activity_server_chat, null, false, component);
  }
  public static ActivityServerChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityServerChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_server_chat layout.
    return (ActivityServerChatBinding)bind(component, view, R.layout.activity_server_chat);
  }
}
