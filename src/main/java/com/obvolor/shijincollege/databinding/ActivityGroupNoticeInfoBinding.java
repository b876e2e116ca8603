/*
 * Gives typed access to fifteen views of the activity_group_notice_info layout and declares two
 * bindable variables: a GroupNoticeBean and a click listener. The static inflate and bind methods
 * have the data binding library build or attach a binding for this layout id and cast it to this
 * type. Callers set both variables through the abstract setters, and the concrete subclass decides
 * which views each one updates. The getters only return what was last stored, so they read null
 * until the matching setter has been called.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupNoticeInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCommit;
  @NonNull
  public final android.widget.Button btnEdit;
  @NonNull
  public final android.widget.TextView btnLeft;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupContent;
  @NonNull
  public final android.widget.RelativeLayout groupUser;
  @NonNull
  public final android.widget.ImageView imgContent;
  @NonNull
  public final android.widget.ImageView imgLeft;
  @NonNull
  public final android.widget.ImageView imgUserHead;
  @NonNull
  public final android.view.View line;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvDate;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the bean last passed to setNoticeBean. It is null until then, and nothing in this class
   * checks or copies it.
   */
  @Bindable
  protected com.obvolor.shijincollege.net.bean.GroupNoticeBean mNoticeBean;
  /**
   * Holds the last listener passed to setOnClickListener, or null if none has been set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Receives fifteen located views in the order the subclass reads them from its bindings array.
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields watched.
   */
  public ActivityGroupNoticeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCommit
      , android.widget.Button btnEdit
      , android.widget.TextView btnLeft
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout groupContent
      , android.widget.RelativeLayout groupUser
      , android.widget.ImageView imgContent
      , android.widget.ImageView imgLeft
      , android.widget.ImageView imgUserHead
      , android.view.View line
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvContent
      , android.widget.TextView tvDate
      , android.widget.TextView tvName
      , android.widget.TextView tvTitle) {
    // The super call must come first, as Java requires, and the final fields are then each
    // assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnEdit = btnEdit;
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupContent = groupContent;
    this.groupUser = groupUser;
    this.imgContent = imgContent;
    this.imgLeft = imgLeft;
    this.imgUserHead = imgUserHead;
    this.line = line;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation stores the bean and schedules a rebind; the views show it only
   * after the pending bindings run.
   */
  public abstract void setNoticeBean(@Nullable com.obvolor.shijincollege.net.bean.GroupNoticeBean noticeBean);

  /**
   * Returns the stored reference as is. It may be null even after inflation.
   */
  @Nullable
  public com.obvolor.shijincollege.net.bean.GroupNoticeBean getNoticeBean() {
    return mNoticeBean;
  }

  /**
   * Implemented by the subclass, which stores the listener and applies it to whichever views it
   * binds.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupNoticeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root, but the binding keeps referring to
    // the inflated layout's views.
    return androidx.databinding.ViewDataBinding.<ActivityGroupNoticeInfoBinding>inflateInternal(inflater, R.layout.activity_group_notice_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return androidx.databinding.ViewDataBinding.<ActivityGroupNoticeInfoBinding>inflateInternal(inflater, R.layout.activity_group_notice_info, null, false, component);
  }

  public static ActivityGroupNoticeInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNoticeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_group_notice_info, since the library looks the
    // binding up by that layout id before this cast.
    return (ActivityGroupNoticeInfoBinding)bind(component, view, R.layout.activity_group_notice_info);
  }
}
