/*
 * Describes the institutional detail header as two typed views, a date image and a date text, plus
 * a bindable click listener. The inflate overloads and bind all resolve against
 * R.layout.layout_institutional_detail_head_view. The subclass supplies setOnClickListener, which
 * stores the listener that getOnClickListener returns.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class LayoutInstitutionalDetailHeadViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDate;
  @NonNull
  public final android.widget.TextView tvDate;

  /**
   * Null until setOnClickListener runs; the same listener serves both date views.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Both views are final and set once; the subclass passes them already cast.
   */
  public LayoutInstitutionalDetailHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgDate
      , android.widget.TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDate = imgDate;
    this.tvDate = tvDate;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutInstitutionalDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInstitutionalDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the component argument may be
    // null.
    return androidx.databinding.ViewDataBinding.<LayoutInstitutionalDetailHeadViewBinding>inflateInternal(inflater, R.layout.layout_institutional_detail_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstitutionalDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInstitutionalDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, for a caller that adds binding.getRoot() to a container later.
    return androidx.databinding.ViewDataBinding.<LayoutInstitutionalDetailHeadViewBinding>inflateInternal(inflater, R.layout.layout_institutional_detail_head_view, null, false, component);
  }

  public static LayoutInstitutionalDetailHeadViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstitutionalDetailHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library resolves for this view and layout id.
    return (LayoutInstitutionalDetailHeadViewBinding)bind(component, view, R.layout.layout_institutional_detail_head_view);
  }
}
