/*
 * Holds typed references to every view of the news detail layout plus one bindable click listener,
 * and offers static factories that inflate or bind that layout. The constructor only stores the
 * views it is handed; a concrete subclass supplies them and implements setOnClickListener. The
 * inflate overloads without a component fall back to DataBindingUtil's default component and end
 * in inflateInternal with R.layout.activity_news_detail. bind(View) likewise routes to the
 * two-argument bind, which casts the binding obtained for that view and layout. Callers read views
 * through the final fields and set click behavior through the listener.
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

/**
 * Abstract because the listener setter lives in the subclass; callers obtain instances from the
 * static factories.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout btnAddAttention;

  @NonNull
  public final Button btnChatEmoji;

  @NonNull
  public final RelativeLayout btnComment;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnMessage;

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
  public final LinearLayout groupFavorite;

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

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvThumb;

  /**
   * Public so the subclass can write it. getOnClickListener returns this field, which stays null
   * until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the parent how many observable fields it tracks. The view arguments are
   * stored in their declared order, so a caller must pass them positionally in exactly that order.
   */
  public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnAddAttention, Button btnChatEmoji, RelativeLayout btnComment,
      ImageView btnFavorite, ImageView btnMessage, MoreActionView btnMore, Button btnSend,
      ImageView btnShare, ImageView btnThumb, EmojiLayout emojiLayout, EmojiEditText etComment,
      LinearLayout groupBack, RelativeLayout groupBottom, RelativeLayout groupEdit,
      RelativeLayout groupEdtComment, LinearLayout groupFavorite, LinearLayout groupMessage,
      RelativeLayout groupReply, LinearLayout groupShare, LinearLayout groupThumb, ImageView imgAdd,
      ImageView imgComment, ImageView imgLeft, ImageView imgListUser, RelativeLayout layoutRoot,
      RecyclerView recyclerview, SwipeRefreshLayout refreshLayout, RelativeLayout titleView,
      TextView tvAttention, TextView tvDetailTitle, TextView tvFavorite, TextView tvListName,
      TextView tvMessage, TextView tvShare, TextView tvThumb) {
    // The parent is initialized first because it keeps the root and component used later for
    // rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAttention = btnAddAttention;
    this.btnChatEmoji = btnChatEmoji;
    this.btnComment = btnComment;
    this.btnFavorite = btnFavorite;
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
    this.groupFavorite = groupFavorite;
    this.groupMessage = groupMessage;
    this.groupReply = groupReply;
    this.groupShare = groupShare;
    this.groupThumb = groupThumb;
    this.imgAdd = imgAdd;
    this.imgComment = imgComment;
    this.imgLeft = imgLeft;
    this.imgListUser = imgListUser;
    this.layoutRoot = layoutRoot;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvAttention = tvAttention;
    this.tvDetailTitle = tvDetailTitle;
    this.tvFavorite = tvFavorite;
    this.tvListName = tvListName;
    this.tvMessage = tvMessage;
    this.tvShare = tvShare;
    this.tvThumb = tvThumb;
  }

  /**
   * The view fields are final and never change, so this setter is the only mutable input a caller
   * has on this binding.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the returned root is not attached to
    // any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class by the type argument.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_news_detail layout.
   */
  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the binding returned for R.layout.activity_news_detail is
    // of this type.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
