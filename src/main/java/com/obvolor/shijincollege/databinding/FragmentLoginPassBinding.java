/*
 * Abstract binding for the password login layout. It holds a final reference to each of its
 * fourteen views and a bindable click listener, and offers static inflate and bind factories that
 * pass R.layout.fragment_login_pass to ViewDataBinding. FragmentLoginPassBindingImpl passes the
 * located views to the constructor and implements setOnClickListener. Callers inflate or bind it,
 * set the listener, and then reach views through these fields rather than looking them up.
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
 * Binding for fragment_login_pass: phone and password fields, the agreement checkbox and the
 * links to code login, password reset and the agreements.
 */
public abstract class FragmentLoginPassBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;
  @NonNull
  public final android.widget.CheckBox checkbox;
  @NonNull
  public final android.widget.EditText edtPass;
  @NonNull
  public final android.widget.EditText edtPhone;
  @NonNull
  public final android.widget.LinearLayout layoutNoti;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPassword;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPhone;
  @NonNull
  public final android.widget.TextView tvAgreeAll;
  @NonNull
  public final android.widget.TextView tvCode;
  @NonNull
  public final android.widget.TextView tvForgetPassword;
  @NonNull
  public final android.widget.TextView tvServer1;
  @NonNull
  public final android.widget.TextView tvServer2;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView wechatLogin;
  /**
   * Shared click listener, null until set; getOnClickListener returns it. Writes should go through
   * setOnClickListener, because assigning the field alone neither marks the binding dirty nor
   * reaches the views.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Receives views already located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields to track. Every field is final, so this is
   * the only place each view reference is set.
   */
  public FragmentLoginPassBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnLogin
      , android.widget.CheckBox checkbox
      , android.widget.EditText edtPass
      , android.widget.EditText edtPhone
      , android.widget.LinearLayout layoutNoti
      , com.google.android.material.textfield.TextInputLayout tilPassword
      , com.google.android.material.textfield.TextInputLayout tilPhone
      , android.widget.TextView tvAgreeAll
      , android.widget.TextView tvCode
      , android.widget.TextView tvForgetPassword
      , android.widget.TextView tvServer1
      , android.widget.TextView tvServer2
      , android.widget.TextView tvTitle
      , android.widget.TextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.edtPass = edtPass;
    this.edtPhone = edtPhone;
    this.layoutNoti = layoutNoti;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvAgreeAll = tvAgreeAll;
    this.tvCode = tvCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvServer1 = tvServer1;
    this.tvServer2 = tvServer2;
    this.tvTitle = tvTitle;
    this.wechatLogin = wechatLogin;
  }
  /**
   * FragmentLoginPassBindingImpl implements this: it stores the listener, raises dirty bit 0 and
   * requests a rebind, and that rebind hands the listener to six clickable views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * Convenience overload using the default binding component. With attachToRoot false, root only
   * supplies layout parameters for the inflated view, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated; the component argument goes straight to inflateInternal together with the
   * fragment_login_pass layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentLoginPassBinding>inflateInternal(inflater, R.layout.fragment_login_pass, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLoginPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentLoginPassBinding>inflateInternal(inflater, R.layout.fragment_login_pass, null, false, component);
  }
  /**
   * Wraps a view that was already inflated from fragment_login_pass, using the default binding
   * component.
   */
  public static FragmentLoginPassBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLoginPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPassBinding)bind(component, view, R.layout.fragment_login_pass);
  }
}
