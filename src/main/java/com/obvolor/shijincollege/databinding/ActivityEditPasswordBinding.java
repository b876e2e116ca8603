/*
 * Declares typed view handles and two bindable listeners for the edit-password layout. A subclass
 * passes every view already cast, and the constructor stores each one in a final field. The static
 * inflate and bind methods supply the layout resource and, unless given one, DataBindingUtil's
 * default component, then hand off to the data binding library. The listener setters are abstract,
 * so the implementation can mark bindings dirty when a listener changes. The getters read the
 * stored fields directly.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityEditPasswordBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and is assigned only in the constructor, so it refers to the same
   * view for the whole lifetime of the binding.
   */
  @NonNull
  public final android.widget.Button btnCodeNext;
  @NonNull
  public final android.widget.TextView btnLeft;
  @NonNull
  public final android.widget.Button btnPasswordComplete;
  @NonNull
  public final android.widget.Button btnPhoneNext;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtCaptcha;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtOldPassword;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtPassword;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtPhone;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtRepeatPassword;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupOldPassword;
  @NonNull
  public final android.widget.RelativeLayout groupPassword;
  @NonNull
  public final android.widget.RelativeLayout groupPhone;
  @NonNull
  public final android.widget.RelativeLayout groupRepeatPassword;
  @NonNull
  public final android.widget.RelativeLayout groupStepCode;
  @NonNull
  public final android.widget.RelativeLayout groupStepPassword;
  @NonNull
  public final android.widget.RelativeLayout groupStepPhone;
  @NonNull
  public final android.widget.LinearLayout groupTime;
  @NonNull
  public final android.widget.ImageView imgCaptcha;
  @NonNull
  public final android.widget.ImageView imgLeft;
  @NonNull
  public final android.widget.LinearLayout linCaptchaImg;
  @NonNull
  public final android.widget.LinearLayout linRefresh;
  @NonNull
  public final android.view.View linePhone;
  /**
   * phoneCode is the one project widget type among these fields. It is stored like any other view,
   * and nothing in this class configures it.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.PhoneCodeView phoneCode;
  @NonNull
  public final android.widget.RelativeLayout relCaptcha;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilCaptcha;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilOldPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPhone;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilRepeatPassword;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvPhoneTip;
  @NonNull
  public final android.widget.TextView tvResend;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTimeTip;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;
  /**
   * Stored by setOnCheckChangeListener and returned by its getter. The implementation's
   * setVariable routes variable id 7 here.
   */
  @Bindable
  public android.widget.CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

  /**
   * ActivityEditPasswordBindingImpl calls this with _localFieldCount 0 and views cast from its
   * bindings array. The argument order must match the parameter list exactly, because many
   * parameters share a type, so a swapped pair compiles and silently wires the wrong view.
   */
  public ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCodeNext, android.widget.TextView btnLeft, android.widget.Button btnPasswordComplete
      , android.widget.Button btnPhoneNext, androidx.appcompat.widget.AppCompatEditText edtCaptcha
      , androidx.appcompat.widget.AppCompatEditText edtOldPassword
      , androidx.appcompat.widget.AppCompatEditText edtPassword
      , androidx.appcompat.widget.AppCompatEditText edtPhone
      , androidx.appcompat.widget.AppCompatEditText edtRepeatPassword
      , android.widget.LinearLayout groupBack, android.widget.RelativeLayout groupOldPassword
      , android.widget.RelativeLayout groupPassword, android.widget.RelativeLayout groupPhone
      , android.widget.RelativeLayout groupRepeatPassword, android.widget.RelativeLayout groupStepCode
      , android.widget.RelativeLayout groupStepPassword, android.widget.RelativeLayout groupStepPhone
      , android.widget.LinearLayout groupTime, android.widget.ImageView imgCaptcha
      , android.widget.ImageView imgLeft, android.widget.LinearLayout linCaptchaImg
      , android.widget.LinearLayout linRefresh, android.view.View linePhone
      , com.obvolor.shijincollege.widget.PhoneCodeView phoneCode
      , android.widget.RelativeLayout relCaptcha, com.google.android.material.textfield.TextInputLayout tilCaptcha
      , com.google.android.material.textfield.TextInputLayout tilOldPassword
      , com.google.android.material.textfield.TextInputLayout tilPassword
      , com.google.android.material.textfield.TextInputLayout tilPhone
      , com.google.android.material.textfield.TextInputLayout tilRepeatPassword
      , android.widget.RelativeLayout titleView, android.widget.TextView tvPhoneTip
      , android.widget.TextView tvResend, android.widget.TextView tvTime
      , android.widget.TextView tvTimeTip, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeNext = btnCodeNext;
    this.btnLeft = btnLeft;
    this.btnPasswordComplete = btnPasswordComplete;
    this.btnPhoneNext = btnPhoneNext;
    this.edtCaptcha = edtCaptcha;
    this.edtOldPassword = edtOldPassword;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtRepeatPassword = edtRepeatPassword;
    this.groupBack = groupBack;
    this.groupOldPassword = groupOldPassword;
    this.groupPassword = groupPassword;
    this.groupPhone = groupPhone;
    this.groupRepeatPassword = groupRepeatPassword;
    this.groupStepCode = groupStepCode;
    this.groupStepPassword = groupStepPassword;
    this.groupStepPhone = groupStepPhone;
    this.groupTime = groupTime;
    this.imgCaptcha = imgCaptcha;
    this.imgLeft = imgLeft;
    this.linCaptchaImg = linCaptchaImg;
    this.linRefresh = linRefresh;
    this.linePhone = linePhone;
    this.phoneCode = phoneCode;
    this.relCaptcha = relCaptcha;
    this.tilCaptcha = tilCaptcha;
    this.tilOldPassword = tilOldPassword;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tilRepeatPassword = tilRepeatPassword;
    this.titleView = titleView;
    this.tvPhoneTip = tvPhoneTip;
    this.tvResend = tvResend;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
  }
  /**
   * Abstract so the implementation can set a dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * Abstract like setOnClickListener. The implementation in this document only stores the value in
   * mOnCheckChangeListener.
   */
  public abstract void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener onCheckChangeListener);
  @Nullable
  public android.widget.CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
    return mOnCheckChangeListener;
  }
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_password and returns its binding. The type
    // argument fixes the return type, so no cast is needed here.
    return androidx.databinding.ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component-taking overload, with the default component filled in.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The root element's layout parameters are
    // then not resolved against any container.
    return androidx.databinding.ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }
  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding for that layout, then casts the
    // result to this type.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
