/*
 * Exposes the views of the activity_trend_comment layout as final fields, together with one
 * bindable click listener: buttons, an emoji input field and panel, a RecyclerView and several
 * containers. Instances are made through the static inflate and bind methods, which pass
 * R.layout.activity_trend_comment to ViewDataBinding so the library builds the matching concrete
 * binding. The view references are fixed at construction; afterwards only the listener changes,
 * through the abstract setter a subclass supplies.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.obvolor.shijincollege.widget.EmojiEditText;
import com.obvolor.shijincollege.widget.EmojiLayout;

public abstract class ActivityTrendCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChatEmoji;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnReplyComment;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as the app's EmojiLayout, so callers use its own API without casting.
   */
  @NonNull
  public final EmojiLayout emojiLayout;

  /**
   * Typed as EmojiEditText rather than a plain EditText, so its own methods are reachable
   * directly.
   */
  @NonNull
  public final EmojiEditText etComment;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupEdit;

  @NonNull
  public final RelativeLayout groupEdtComment;

  @NonNull
  public final RelativeLayout groupReply;

  @NonNull
  public final RelativeLayout groupReplyBtn;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Only a reference; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null, and getOnClickListener reads it directly.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the alphabetical order of the field names; several share a type, so swapping
   * two RelativeLayout arguments would still compile but bind the wrong views.
   */
  public ActivityTrendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChatEmoji, TextView btnLeft, TextView btnReplyComment, Button btnSend,
      EmojiLayout emojiLayout, EmojiEditText etComment, LinearLayout groupBack,
      RelativeLayout groupEdit, RelativeLayout groupEdtComment, RelativeLayout groupReply,
      RelativeLayout groupReplyBtn, ImageView imgLeft, RecyclerView recycler,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatEmoji = btnChatEmoji;
    this.btnLeft = btnLeft;
    this.btnReplyComment = btnReplyComment;
    this.btnSend = btnSend;
    this.emojiLayout = emojiLayout;
    this.etComment = etComment;
    this.groupBack = groupBack;
    this.groupEdit = groupEdit;
    this.groupEdtComment = groupEdtComment;
    this.groupReply = groupReply;
    this.groupReplyBtn = groupReplyBtn;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding controls how a new listener is recorded and applied to its
   * clickable views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityTrendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root supplies layout parameters and
    // receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form accepts an explicit component object and inflates activity_trend_comment
    // through the library.
    return ViewDataBinding.<ActivityTrendCommentBinding>inflateInternal(inflater, R.layout.activity_trend_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent, relying on the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new root has no parent, and the caller must attach it.
    return ViewDataBinding.<ActivityTrendCommentBinding>inflateInternal(inflater, R.layout.activity_trend_comment, null, false, component);
  }

  public static ActivityTrendCommentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrendCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only when the view came from activity_trend_comment.
    return (ActivityTrendCommentBinding)bind(component, view, R.layout.activity_trend_comment);
  }
}
