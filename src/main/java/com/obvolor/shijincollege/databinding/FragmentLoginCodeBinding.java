/*
 * Abstract binding for fragment_login_code that exposes eighteen views found by the subclass and
 * one public, bindable click listener. The subclass passes the views to the constructor by
 * position. After a listener change or invalidateAll, its binding pass gives seven of them
 * (btnNext, btnPhoneNext, groupBack, imgCaptcha, tvResend, tvServer1, tvServer2) the same
 * listener. Each inflate and bind factory passes this layout's resource id to the data-binding
 * library and falls back to DataBindingUtil's default component when none is given.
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
 * Binding for fragment_login_code: the phone and captcha step, the SMS code step, and the
 * agreement checkbox shared by both.
 */
public abstract class FragmentLoginCodeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Slot 5 in the subclass's bindings array; it receives the shared click listener.
   */
  @NonNull
  public final android.widget.Button btnNext;
  /**
   * Slot 3; it also receives the shared click listener.
   */
  @NonNull
  public final android.widget.Button btnPhoneNext;
  /**
   * Slot 18, found by the checkbox id; the binding sets no listener on it.
   */
  @NonNull
  public final android.widget.CheckBox checkbox;
  /**
   * Slot 11, found by id; the binding sets no listener on it.
   */
  @NonNull
  public final android.widget.EditText edtCaptcha;
  /**
   * Slot 10, found by id; the binding sets no listener on it.
   */
  @NonNull
  public final android.widget.EditText edtPhone;
  /**
   * A TextView in slot 1 and one of the seven views given the listener.
   */
  @NonNull
  public final android.widget.TextView groupBack;
  /**
   * Slot 13, found by id.
   */
  @NonNull
  public final android.widget.LinearLayout groupCode;
  /**
   * Slot 8, found by id.
   */
  @NonNull
  public final android.widget.LinearLayout groupPhone;
  /**
   * Slot 2; it receives the listener.
   */
  @NonNull
  public final android.widget.ImageView imgCaptcha;
  /**
   * Slot 12, found by id; the binding gives it no listener.
   */
  @NonNull
  public final android.widget.LinearLayout linRefresh;
  /**
   * Slot 15, a PhoneCodeView from the app's widget package, found by id.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.PhoneCodeView phoneCode;
  /**
   * Slot 9, found by id.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPhone;
  /**
   * Slot 14, found by id.
   */
  @NonNull
  public final android.widget.TextView tvPhoneTip;
  /**
   * Slot 4; it receives the listener.
   */
  @NonNull
  public final android.widget.TextView tvResend;
  /**
   * tvServer1 is slot 6 and tvServer2 is slot 7; both receive the listener.
   */
  @NonNull
  public final android.widget.TextView tvServer1;
  @NonNull
  public final android.widget.TextView tvServer2;
  /**
   * tvTime is slot 16 and tvTimeTip is slot 17, both found by id; neither gets the listener.
   */
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTimeTip;
  /**
   * Public, so it can be assigned without the setter. A direct write sets no dirty bit, so the
   * seven views keep their old listener until invalidateAll or a setter call leads to a pass that
   * reads this field.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * The order here must match the casts in the subclass. Two views of the same type swapped there
   * would still compile but would bind the wrong view.
   */
  public FragmentLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnNext
      , android.widget.Button btnPhoneNext
      , android.widget.CheckBox checkbox
      , android.widget.EditText edtCaptcha
      , android.widget.EditText edtPhone
      , android.widget.TextView groupBack
      , android.widget.LinearLayout groupCode
      , android.widget.LinearLayout groupPhone
      , android.widget.ImageView imgCaptcha
      , android.widget.LinearLayout linRefresh
      , com.obvolor.shijincollege.widget.PhoneCodeView phoneCode
      , com.google.android.material.textfield.TextInputLayout tilPhone
      , android.widget.TextView tvPhoneTip
      , android.widget.TextView tvResend
      , android.widget.TextView tvServer1
      , android.widget.TextView tvServer2
      , android.widget.TextView tvTime
      , android.widget.TextView tvTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPhoneNext = btnPhoneNext;
    this.checkbox = checkbox;
    this.edtCaptcha = edtCaptcha;
    this.edtPhone = edtPhone;
    this.groupBack = groupBack;
    this.groupCode = groupCode;
    this.groupPhone = groupPhone;
    this.imgCaptcha = imgCaptcha;
    this.linRefresh = linRefresh;
    this.phoneCode = phoneCode;
    this.tilPhone = tilPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvResend = tvResend;
    this.tvServer1 = tvServer1;
    this.tvServer2 = tvServer2;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return androidx.databinding.ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, null, false, component);
  }
  public static FragmentLoginCodeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_login_code for this cast to hold.
    return (FragmentLoginCodeBinding)bind(component, view, R.layout.fragment_login_code);
  }
}
