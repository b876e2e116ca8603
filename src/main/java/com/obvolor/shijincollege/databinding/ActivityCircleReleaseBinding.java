/*
 * Holds typed references to the twenty views of the activity_circle_release layout: the compose
 * area with text entry, emoji panel and media recycler, the picture, video, emoji, location and
 * group controls, the title bar and a divider. It also keeps one bindable click listener. Static
 * factories inflate that layout or bind an existing view, each passing
 * R.layout.activity_circle_release to the data binding library, which returns the concrete
 * subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * setOnClickListener is abstract, so the subclass decides how the listener reaches the views.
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
 * Its fields are final and assigned once in the constructor, so they keep pointing at the same
 * views for the binding's lifetime.
 */
public abstract class ActivityCircleReleaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnAddGroup;
  @NonNull
  public final android.widget.ImageView btnChatEmoji;
  @NonNull
  public final android.widget.ImageView btnCloseGroup;
  @NonNull
  public final android.widget.Button btnComplete;
  @NonNull
  public final android.widget.LinearLayout btnGroup;
  @NonNull
  public final android.widget.LinearLayout btnLocation;
  @NonNull
  public final android.widget.ImageView btnPic;
  @NonNull
  public final android.widget.ImageView btnVideo;
  @NonNull
  public final android.widget.EditText edtContent;
  /**
   * Typed as the project's EmojiLayout widget rather than a framework view, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.EmojiLayout emojiLayout;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupBtns;
  @NonNull
  public final android.widget.LinearLayout groupTag;
  @NonNull
  public final android.widget.ImageView imgLeft;
  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final android.view.View line;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvGroup;
  @NonNull
  public final android.widget.TextView tvLocation;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Kept here for the subclass to store and apply; getOnClickListener returns it, null until first
   * set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Twenty views arrive already cast, in alphabetical order of field name; a subclass must pass
   * each bindings slot in exactly this position. _localFieldCount is forwarded to the base class
   * unchanged.
   */
  public ActivityCircleReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnAddGroup
      , android.widget.ImageView btnChatEmoji
      , android.widget.ImageView btnCloseGroup
      , android.widget.Button btnComplete
      , android.widget.LinearLayout btnGroup
      , android.widget.LinearLayout btnLocation
      , android.widget.ImageView btnPic
      , android.widget.ImageView btnVideo
      , android.widget.EditText edtContent
      , com.obvolor.shijincollege.widget.EmojiLayout emojiLayout
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout groupBtns
      , android.widget.LinearLayout groupTag
      , android.widget.ImageView imgLeft
      , android.view.View line
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvGroup
      , android.widget.TextView tvLocation
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddGroup = btnAddGroup;
    this.btnChatEmoji = btnChatEmoji;
    this.btnCloseGroup = btnCloseGroup;
    this.btnComplete = btnComplete;
    this.btnGroup = btnGroup;
    this.btnLocation = btnLocation;
    this.btnPic = btnPic;
    this.btnVideo = btnVideo;
    this.edtContent = edtContent;
    this.emojiLayout = emojiLayout;
    this.groupBack = groupBack;
    this.groupBtns = groupBtns;
    this.groupTag = groupTag;
    this.imgLeft = imgLeft;
    this.line = line;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvGroup = tvGroup;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so an implementation can also mark the listener dirty and request a rebind, not only
   * store it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only provides layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityCircleReleaseBinding>inflateInternal(inflater, R.layout.activity_circle_release, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityCircleReleaseBinding>inflateInternal(inflater, R.layout.activity_circle_release, null, false, component);
  }

  public static ActivityCircleReleaseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_circle_release; the cast depends on the
    // library resolving that layout id to this binding.
    return (ActivityCircleReleaseBinding)bind(component, view, R.layout.activity_circle_release);
  }
}
