/*
 * Holds typed references to the group chat layout's views and a bindable click listener, and
 * provides static inflate and bind methods for activity_group_chat. Overloads without a component
 * forward to those taking DataBindingUtil's default component. The inflate paths reach
 * inflateInternal with this layout id. A subclass implements setOnClickListener, stores the value
 * in mOnClickListener and applies it to its clickable views.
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
 * Binding for activity_group_chat: title bar, group call banner, message list, @-me hint and input
 * bar.
 */
public abstract class ActivityGroupChatBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.MoreActionView btnMore;
  @NonNull
  public final com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView;
  @NonNull
  public final android.widget.TextView groupAtLocation;
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.TextView groupName;
  @NonNull
  public final android.widget.LinearLayout groupVoice;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvVoice;
  /**
   * Null until the subclass setter runs; getOnClickListener returns this field unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Receives the ten views already located and cast by the subclass; each final field is assigned
   * exactly once here.
   */
  public ActivityGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.MoreActionView btnMore
      , com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView
      , android.widget.TextView groupAtLocation
      , android.widget.TextView groupBack
      , android.widget.TextView groupName
      , android.widget.LinearLayout groupVoice
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle
      , android.widget.TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.chatInputView = chatInputView;
    this.groupAtLocation = groupAtLocation;
    this.groupBack = groupBack;
    this.groupName = groupName;
    this.groupVoice = groupVoice;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
  }
  /**
   * Implementations must store the listener and schedule it onto their clickable views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group_chat into this binding type and adds it to root only when
    // attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ActivityGroupChatBinding>inflateInternal(inflater, R.layout.activity_group_chat, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return androidx.databinding.ViewDataBinding.<ActivityGroupChatBinding>inflateInternal(inflater, R.layout.activity_group_chat, null, false, component);
  }
  public static ActivityGroupChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for activity_group_chat; the cast relies on that layout's binding
    // being returned.
    return (ActivityGroupChatBinding)bind(component, view, R.layout.activity_group_chat);
  }
}
