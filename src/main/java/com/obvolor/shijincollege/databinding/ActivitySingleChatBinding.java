/*
 * Declares the views of the single-chat layout as final fields and a bindable click listener,
 * leaving the listener setter abstract for the implementing class. Instances come from the static
 * inflate and bind methods, which pass the activity_single_chat resource to ViewDataBinding so the
 * implementing class is built and its fields are filled from the view tree. The overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MoreActionView;
import com.obvolor.shijincollege.widget.chat.ChatInputView;

public abstract class ActivitySingleChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final MoreActionView btnMore;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupList;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the listener last passed to the subclass setter; getOnClickListener returns it, and it
   * may be null.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Can only run through a subclass constructor, which supplies views already located in the
   * layout. The views are stored without checks. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  public ActivitySingleChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, MoreActionView btnMore, ChatInputView chatInputView,
      LinearLayout groupBack, RelativeLayout groupList, ImageView imgLeft, RecyclerView recycler,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnMore = btnMore;
    this.chatInputView = chatInputView;
    this.groupBack = groupBack;
    this.groupList = groupList;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * When attachToRoot is true and root is not null, the inflated layout is added to root. A null
   * root leaves the layout unattached.
   */
  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivitySingleChatBinding>inflateInternal(inflater, R.layout.activity_single_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleChatBinding>inflateInternal(inflater, R.layout.activity_single_chat, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_single_chat layout, because the returned
   * binding is cast to this type.
   */
  public static ActivitySingleChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingleChatBinding)bind(component, view, R.layout.activity_single_chat);
  }
}
