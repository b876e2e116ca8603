/*
 * Holds typed references to the fifteen views of the activity_pan_file_info layout plus one
 * bindable click listener. The constructor stores the views passed by a concrete subclass, which
 * also implements setOnClickListener. The static inflate and bind factories fall back to
 * DataBindingUtil's default component when none is given, resolve to
 * R.layout.activity_pan_file_info and cast the binding they obtain to this type. Paired fields
 * such as groupBack and groupBack2, btnLeft and btnLeft2, and imgLeft and imgLeft2 are separate
 * views, each stored in its own field.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityPanFileInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final RelativeLayout groupContent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a listener is set; getOnClickListener returns it as it stands.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters are stored in declaration order, so subclasses must supply the views positionally
   * in that order.
   */
  public ActivityPanFileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDownload, TextView btnLeft, TextView btnLeft2, LinearLayout btnMore,
      LinearLayout btnSend, LinearLayout groupBack, LinearLayout groupBack2,
      LinearLayout groupBottom, RelativeLayout groupContent, ImageView imgIcon, ImageView imgLeft,
      ImageView imgLeft2, RelativeLayout titleView, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBottom = groupBottom;
    this.groupContent = groupContent;
    this.imgIcon = imgIcon;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.titleView = titleView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so this class assigns the listener to no view itself; the subclass supplies that
   * step.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout, typed as this class by the type
    // argument.
    return ViewDataBinding.<ActivityPanFileInfoBinding>inflateInternal(inflater, R.layout.activity_pan_file_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPanFileInfoBinding>inflateInternal(inflater, R.layout.activity_pan_file_info, null, false, component);
  }

  public static ActivityPanFileInfoBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_pan_file_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanFileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type.
    return (ActivityPanFileInfoBinding)bind(component, view, R.layout.activity_pan_file_info);
  }
}
