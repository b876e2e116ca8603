/*
 * Holds typed references to the views of R.layout.activity_group_remark plus one bindable click
 * listener, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, and the library decides which concrete binding it returns. The view fields are final and set
 * once in the constructor. Only mOnClickListener changes later, through the abstract
 * setOnClickListener.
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.ClearEditText;

public abstract class ActivityGroupRemarkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives every view already located and cast, in alphabetical field order, and only stores
   * them; _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  public ActivityGroupRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TextView btnLeft, ClearEditText edtContent, LinearLayout groupBack,
      ImageView imgLeft, View line, RelativeLayout titleView, TextView tvGroupName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.edtContent = edtContent;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.line = line;
    this.titleView = titleView;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupRemarkBinding>inflateInternal(inflater, R.layout.activity_group_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and layout parameters a
    // parent would supply are not applied.
    return ViewDataBinding.<ActivityGroupRemarkBinding>inflateInternal(inflater, R.layout.activity_group_remark, null, false, component);
  }

  public static ActivityGroupRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate again; the cast assumes the view was inflated from activity_group_remark.
    return (ActivityGroupRemarkBinding)bind(component, view, R.layout.activity_group_remark);
  }
}
