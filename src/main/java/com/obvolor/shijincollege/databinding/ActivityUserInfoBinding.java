/*
 * Declares the view fields and the click-listener variable of the user info layout, along with
 * static ways to get an instance. A subclass hands the mapped views to the constructor, which
 * stores each one once in a final field. The subclass must also implement setOnClickListener to
 * store the listener and schedule a rebind. The inflate overloads inflate
 * R.layout.activity_user_info, and bind attaches to a view that is already inflated. The overloads
 * without a component argument pass the default from DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_user_info: avatar, username, sex and phone rows, plus the permission notice.
 */
public abstract class ActivityUserInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupPhone;
  @NonNull
  public final android.widget.RelativeLayout groupUsername;
  @NonNull
  public final android.widget.ImageView imgEye;
  @NonNull
  public final android.widget.ImageView imgUserHead;
  @NonNull
  public final android.widget.ImageView imgUserHeadCamera;
  @NonNull
  public final android.widget.LinearLayout layoutNoti;
  @NonNull
  public final android.widget.TextView notiContent;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvErrorHead;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvSex;
  @NonNull
  public final android.widget.TextView tvUsername;
  /**
   * Public and written by the subclass setter. getOnClickListener reads it back, and it is null
   * until a listener is set.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * stored exactly as given, in the same order as the fields.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout groupPhone
      , android.widget.RelativeLayout groupUsername
      , android.widget.ImageView imgEye
      , android.widget.ImageView imgUserHead
      , android.widget.ImageView imgUserHeadCamera
      , android.widget.LinearLayout layoutNoti
      , android.widget.TextView notiContent
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvErrorHead
      , android.widget.TextView tvPhone
      , android.widget.TextView tvSex
      , android.widget.TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.groupPhone = groupPhone;
    this.groupUsername = groupUsername;
    this.imgEye = imgEye;
    this.imgUserHead = imgUserHead;
    this.imgUserHeadCamera = imgUserHeadCamera;
    this.layoutNoti = layoutNoti;
    this.notiContent = notiContent;
    this.titleView = titleView;
    this.tvErrorHead = tvErrorHead;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
  }
  /**
   * Implementations store the value in mOnClickListener and request a rebind. The views receive it
   * only when executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being an ActivityUserInfoBinding.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
