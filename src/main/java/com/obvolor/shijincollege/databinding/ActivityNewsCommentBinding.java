/*
 * Exposes the fifteen views of activity_news_comment as typed final fields, among them etComment,
 * emojiLayout, btnSend, btnReplyComment and recycler, and holds one bindable click listener. The
 * inflate overloads inflate the layout, and bind wraps an existing view. Both resolve to a
 * concrete subclass that supplies the located views to the constructor. The listener setter is
 * abstract, so the subclass controls which views receive the listener and when.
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

public abstract class ActivityNewsCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChatEmoji;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnReplyComment;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EmojiLayout emojiLayout;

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

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener that the subclass applies to its views. It stays null until set, and the getter
   * returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Arguments follow field order. Several share a type (five RelativeLayouts, three TextViews, two
   * Buttons), so a swapped argument compiles but wires the wrong view to the field.
   */
  public ActivityNewsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Left to the subclass, which can flag the change and request a rebind instead of only storing
   * the value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties every inflate path to activity_news_comment.
    return ViewDataBinding.<ActivityNewsCommentBinding>inflateInternal(inflater, R.layout.activity_news_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller receives the view detached and
    // places it.
    return ViewDataBinding.<ActivityNewsCommentBinding>inflateInternal(inflater, R.layout.activity_news_comment, null, false, component);
  }

  public static ActivityNewsCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id, so the view should be the
    // root of activity_news_comment.
    return (ActivityNewsCommentBinding) bind(component, view, R.layout.activity_news_comment);
  }
}
