/*
 * Exposes eighteen views of activity_login_user_info as final fields, plus one click-listener
 * variable with its getter. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass fills every field and,
 * through setOnClickListener, attaches the listener to the clickable views. Code holding the
 * binding reads the text fields and sex choice directly through these fields.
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
 * Binding for activity_login_user_info: avatar, username, sex and password fields filled in
 * after registration, plus the permission notice.
 */
public abstract class ActivityLoginUserInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnComplete;
  /**
   * Its TextInputLayout wrapper is tilPassword. Text is read from this EditText, while the wrapper
   * is the separate view around it.
   */
  @NonNull
  public final android.widget.EditText edtPassword;
  @NonNull
  public final android.widget.EditText edtRepeatPassword;
  @NonNull
  public final android.widget.EditText edtUsername;
  /**
   * Declared as a TextView here, unlike the LinearLayout field of the same name in
   * activity_log_list. Code that casts or styles it must match this type.
   */
  @NonNull
  public final android.widget.TextView groupBack;
  /**
   * Row wrapping the password input. No binding expression touches it, so its visibility is left
   * to code holding the binding.
   */
  @NonNull
  public final android.widget.LinearLayout groupPassword;
  @NonNull
  public final android.widget.LinearLayout groupRepeatPassword;
  @NonNull
  public final android.widget.ImageView imgUserHead;
  @NonNull
  public final android.widget.ImageView imgUserHeadCamera;
  @NonNull
  public final android.widget.LinearLayout layoutNoti;
  @NonNull
  public final android.widget.TextView notiContent;
  /**
   * Only one RadioButton is exposed, so the other sex choice is known only through this button's
   * checked state.
   */
  @NonNull
  public final android.widget.RadioButton radioMan;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilRepeatPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilUsername;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Receives the shared click listener in the subclass, as does tvServer2.
   */
  @NonNull
  public final android.widget.TextView tvServer1;
  @NonNull
  public final android.widget.TextView tvServer2;
  /**
   * Null until the subclass's setOnClickListener stores a value, which is then read back by
   * getOnClickListener.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters arrive in alphabetical order of field name. The subclass's slot numbers, not this
   * order, decide which view fills each one.
   */
  public ActivityLoginUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnComplete
      , android.widget.EditText edtPassword
      , android.widget.EditText edtRepeatPassword
      , android.widget.EditText edtUsername
      , android.widget.TextView groupBack
      , android.widget.LinearLayout groupPassword
      , android.widget.LinearLayout groupRepeatPassword
      , android.widget.ImageView imgUserHead
      , android.widget.ImageView imgUserHeadCamera
      , android.widget.LinearLayout layoutNoti
      , android.widget.TextView notiContent
      , android.widget.RadioButton radioMan
      , com.google.android.material.textfield.TextInputLayout tilPassword
      , com.google.android.material.textfield.TextInputLayout tilRepeatPassword
      , com.google.android.material.textfield.TextInputLayout tilUsername
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvServer1
      , android.widget.TextView tvServer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.edtUsername = edtUsername;
    this.groupBack = groupBack;
    this.groupPassword = groupPassword;
    this.groupRepeatPassword = groupRepeatPassword;
    this.imgUserHead = imgUserHead;
    this.imgUserHeadCamera = imgUserHeadCamera;
    this.layoutNoti = layoutNoti;
    this.notiContent = notiContent;
    this.radioMan = radioMan;
    this.tilPassword = tilPassword;
    this.tilRepeatPassword = tilRepeatPassword;
    this.tilUsername = tilUsername;
    this.titleView = titleView;
    this.tvServer1 = tvServer1;
    this.tvServer2 = tvServer2;
  }
  /**
   * Abstract so the subclass can store the listener and schedule the views to receive it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityLoginUserInfoBinding>inflateInternal(inflater, R.layout.activity_login_user_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityLoginUserInfoBinding>inflateInternal(inflater, R.layout.activity_login_user_info, null, false, component);
  }
  /**
   * The view must be the root of an activity_login_user_info layout. The result is cast to this
   * type.
   */
  public static ActivityLoginUserInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginUserInfoBinding)bind(component, view, R.layout.activity_login_user_info);
  }
}
