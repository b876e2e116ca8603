/*
 * Declares typed references to a complete button, a text field, a back group and a title bar for
 * the activity_group_user_remark layout, plus a click-listener property. Its static inflate and
 * bind overloads all reach the library's inflateInternal or bind with this layout's resource id,
 * and the overloads without a component use the default binding component. The concrete subclass
 * builds the view references and applies the listener that callers pass to the abstract setter.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupUserRemarkBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so callers can hold these references for the
   * life of the binding.
   */
  @NonNull
  public final android.widget.TextView btnComplete;
  /**
   * The text field is exposed so callers can read or set its contents directly; no binding
   * expression drives it.
   */
  @NonNull
  public final android.widget.EditText edtContent;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;

  /**
   * Observed property; subclasses update it and then notify observers.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityGroupUserRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnComplete
      , android.widget.EditText edtContent
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.edtContent = edtContent;
    this.groupBack = groupBack;
    this.titleView = titleView;
  }

  /**
   * The listener given here reaches every clickable view the subclass binds, so it has to tell
   * them apart by the view it receives.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityGroupUserRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupUserRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupUserRemarkBinding>inflateInternal(inflater, R.layout.activity_group_user_remark, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned view is detached and not yet laid out.
   */
  @NonNull
  public static ActivityGroupUserRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupUserRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupUserRemarkBinding>inflateInternal(inflater, R.layout.activity_group_user_remark, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_group_user_remark and casts the base result to
   * this type.
   */
  public static ActivityGroupUserRemarkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupUserRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupUserRemarkBinding)bind(component, view, R.layout.activity_group_user_remark);
  }
}
