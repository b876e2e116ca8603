/*
 * Gives typed access to the views of the activity_group_notice_edit layout, which include a text
 * field, two image views and clickable buttons and groups, together with one bindable click
 * listener. The static inflate and bind methods have the data binding library build or attach the
 * binding for this layout id and cast it to this type. Callers use the public fields to read and
 * fill the views and call setOnClickListener. The subclass then sets that one listener on each
 * clickable view, so the handler must tell them apart by the View it receives.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupNoticeEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnClear;
  @NonNull
  public final android.widget.TextView btnCommit;
  @NonNull
  public final android.widget.EditText edtNotice;
  @NonNull
  public final android.widget.RelativeLayout groupAddPic;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.ImageView imgNotice;
  @NonNull
  public final android.widget.ImageView imgPic;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvNotice;

  /**
   * Holds the last listener given to setOnClickListener. It is null until one is set, and the
   * getter returns it as is.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes nine already-located views in the order the subclass reads them from its bindings array.
   * _localFieldCount is forwarded as the number of observable fields this binding watches.
   */
  public ActivityGroupNoticeEditBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnClear
      , android.widget.TextView btnCommit
      , android.widget.EditText edtNotice
      , android.widget.RelativeLayout groupAddPic
      , android.widget.LinearLayout groupBack
      , android.widget.ImageView imgNotice
      , android.widget.ImageView imgPic
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnCommit = btnCommit;
    this.edtNotice = edtNotice;
    this.groupAddPic = groupAddPic;
    this.groupBack = groupBack;
    this.imgNotice = imgNotice;
    this.imgPic = imgPic;
    this.titleView = titleView;
    this.tvNotice = tvNotice;
  }

  /**
   * The implementation records the listener, marks it dirty and requests a rebind; the views
   * change only when the pending bindings run.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupNoticeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; the binding's fields still point at
    // the layout's own views.
    return androidx.databinding.ViewDataBinding.<ActivityGroupNoticeEditBinding>inflateInternal(inflater, R.layout.activity_group_notice_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view with no parent, so the caller attaches the root view itself.
    return androidx.databinding.ViewDataBinding.<ActivityGroupNoticeEditBinding>inflateInternal(inflater, R.layout.activity_group_notice_edit, null, false, component);
  }

  public static ActivityGroupNoticeEditBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNoticeEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_group_notice_edit, since the
    // library chooses the binding by that layout id.
    return (ActivityGroupNoticeEditBinding)bind(component, view, R.layout.activity_group_notice_edit);
  }
}
