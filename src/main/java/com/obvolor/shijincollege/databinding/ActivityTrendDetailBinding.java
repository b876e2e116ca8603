/*
 * Exposes the thirty views of the activity_trend_detail layout as final fields, including a
 * SwipeRefreshLayout around a RecyclerView, a bottom bar of thumb, share and message groups, an
 * attention button and an emoji comment editor. One bindable View.OnClickListener is held in
 * mOnClickListener and read through getOnClickListener, while storing it is left to the abstract
 * setOnClickListener. The static inflate and bind methods all pass R.layout.activity_trend_detail
 * to ViewDataBinding, which creates and returns the binding object for that layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.EmojiEditText;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.MoreActionView;

public abstract class ActivityTrendDetailBinding extends ViewDataBinding {
  /**
   * Declared as a RelativeLayout, not a Button, so only View and RelativeLayout methods are
   * available on it.
   */
  @NonNull
  public final RelativeLayout btnAddAttention;

  @NonNull
  public final Button btnChatEmoji;

  /**
   * Also a RelativeLayout despite the btn prefix; code that changes its appearance must treat it
   * as a container.
   */
  @NonNull
  public final RelativeLayout btnComment;

  /**
   * An ImageView, so it shows an icon and takes clicks but has no text of its own.
   */
  @NonNull
  public final ImageView btnMessage;

  /**
   * Typed as the app's MoreActionView, giving callers its own methods without a cast.
   */
  @NonNull
  public final MoreActionView btnMore;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnThumb;

  @NonNull
  public final EmojiLayout emojiLayout;

  /**
   * EmojiEditText field holding the comment text the user types.
   */
  @NonNull
  public final EmojiEditText etComment;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupBottom;

  @NonNull
  public final RelativeLayout groupEdit;

  @NonNull
  public final RelativeLayout groupEdtComment;

  @NonNull
  public final LinearLayout groupMessage;

  @NonNull
  public final RelativeLayout groupReply;

  @NonNull
  public final LinearLayout groupShare;

  @NonNull
  public final LinearLayout groupThumb;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgListUser;

  /**
   * Only the list view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * SwipeRefreshLayout reference; refresh callbacks and the spinner state are not handled anywhere
   * in this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvThumb;

  /**
   * Bindable and null until a listener is stored; getOnClickListener returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Thirty view parameters in alphabetical order of field name; many share types such as ImageView
   * and LinearLayout, so a wrong order still compiles but swaps views silently.
   */
  public ActivityTrendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnAddAttention, Button btnChatEmoji, RelativeLayout btnComment,
      ImageView btnMessage, MoreActionView btnMore, Button btnSend, ImageView btnShare,
      ImageView btnThumb, EmojiLayout emojiLayout, EmojiEditText etComment, LinearLayout groupBack,
      RelativeLayout groupBottom, RelativeLayout groupEdit, RelativeLayout groupEdtComment,
      LinearLayout groupMessage, RelativeLayout groupReply, LinearLayout groupShare,
      LinearLayout groupThumb, ImageView imgAdd, ImageView imgComment, ImageView imgLeft,
      ImageView imgListUser, RecyclerView recyclerview, SwipeRefreshLayout refreshLayout,
      RelativeLayout titleView, TextView tvAttention, TextView tvListName, TextView tvMessage,
      TextView tvShare, TextView tvThumb) {
    // _localFieldCount is handed to ViewDataBinding unchanged, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAttention = btnAddAttention;
    this.btnChatEmoji = btnChatEmoji;
    this.btnComment = btnComment;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.btnThumb = btnThumb;
    this.emojiLayout = emojiLayout;
    this.etComment = etComment;
    this.groupBack = groupBack;
    this.groupBottom = groupBottom;
    this.groupEdit = groupEdit;
    this.groupEdtComment = groupEdtComment;
    this.groupMessage = groupMessage;
    this.groupReply = groupReply;
    this.groupShare = groupShare;
    this.groupThumb = groupThumb;
    this.imgAdd = imgAdd;
    this.imgComment = imgComment;
    this.imgLeft = imgLeft;
    this.imgListUser = imgListUser;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvAttention = tvAttention;
    this.tvListName = tvListName;
    this.tvMessage = tvMessage;
    this.tvShare = tvShare;
    this.tvThumb = tvThumb;
  }

  /**
   * Abstract, so the concrete binding decides how the listener is saved and which views receive
   * it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal, typed to this class, with the
    // activity_trend_detail layout ID.
    return ViewDataBinding.<ActivityTrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless convenience form that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the returned root view has no parent until the caller adds
    // it.
    return ViewDataBinding.<ActivityTrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, null, false, component);
  }

  public static ActivityTrendDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_trend_detail.
    return (ActivityTrendDetailBinding)bind(component, view, R.layout.activity_trend_detail);
  }
}
