/*
 * Declares the typed view holder for the permission settings screen. It has rows for camera,
 * notification, read and record, each with a RelativeLayout group, an arrow ImageView and a label
 * and status TextView, plus the title bar. It carries two bindable listeners, a click listener and
 * a CompoundButton checked-change listener, each with an abstract setter and a getter. The static
 * inflate methods and bind methods produce the binding from R.layout.activity_permission through
 * ViewDataBinding, with DataBindingUtil.getDefaultComponent() filled in when no component is
 * passed.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupCamera;

  @NonNull
  public final RelativeLayout groupNotification;

  @NonNull
  public final RelativeLayout groupRead;

  @NonNull
  public final RelativeLayout groupRecord;

  @NonNull
  public final ImageView imgCacheArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgNotificationArrow;

  @NonNull
  public final ImageView imgReadArrow;

  @NonNull
  public final ImageView imgRecordArrow;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationStatus;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setOnClickListener in a subclass, which is expected to schedule the rebind; a
   * direct write to this public field does not schedule one.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Separate from mOnClickListener, so setting one listener leaves the other unchanged.
   */
  @Bindable
  public CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

  /**
   * Twenty-one views follow _localFieldCount in a fixed order; many share a type, such as the nine
   * TextViews, so a subclass passing them out of order would compile yet expose the wrong view
   * under each name.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, RelativeLayout groupCamera,
      RelativeLayout groupNotification, RelativeLayout groupRead, RelativeLayout groupRecord,
      ImageView imgCacheArrow, ImageView imgLeft, ImageView imgNotificationArrow,
      ImageView imgReadArrow, ImageView imgRecordArrow, RelativeLayout titleView, TextView tvCamera,
      TextView tvCameraStatus, TextView tvNotification, TextView tvNotificationStatus,
      TextView tvRead, TextView tvReadStatus, TextView tvRecord, TextView tvRecordStatus,
      TextView tvTitle) {
    // _localFieldCount is passed up unchanged; it gives the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupCamera = groupCamera;
    this.groupNotification = groupNotification;
    this.groupRead = groupRead;
    this.groupRecord = groupRecord;
    this.imgCacheArrow = imgCacheArrow;
    this.imgLeft = imgLeft;
    this.imgNotificationArrow = imgNotificationArrow;
    this.imgReadArrow = imgReadArrow;
    this.imgRecordArrow = imgRecordArrow;
    this.titleView = titleView;
    this.tvCamera = tvCamera;
    this.tvCameraStatus = tvCameraStatus;
    this.tvNotification = tvNotification;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvRead = tvRead;
    this.tvReadStatus = tvReadStatus;
    this.tvRecord = tvRecord;
    this.tvRecordStatus = tvRecordStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and request a rebind, so clickable views get it only on the
   * next executeBindings.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Follows the same contract as setOnClickListener, but for the checked-change listener of
   * compound buttons.
   */
  public abstract void setOnCheckChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener OnCheckChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
    // Returns the last listener stored in the field, or null if none was set.
    return mOnCheckChangeListener;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, keeping the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must attach
    // the returned view.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the inflated root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    // Creates a binding for a view already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from activity_permission, the layout id that
    // ViewDataBinding uses to choose the binding class.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
