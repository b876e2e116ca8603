/*
 * Holds typed, non-null references to the views of the activity_setting_message layout, along with
 * one bindable click listener. The layout has a title bar with a back group and four row groups
 * named interaction, fans, notification and pan, each with head, icon, number, name, message, time
 * and arrow views. The static inflate and bind methods build an instance for that one layout
 * resource through ViewDataBinding and DataBindingUtil. The subclass supplies setOnClickListener
 * and, on each rebind, hands the stored listener to the back group and the four row groups, so
 * callers obtain an instance first and then set the listener.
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

/**
 * Abstract because setOnClickListener has no body here; inflate and bind return a subclass
 * instance.
 */
public abstract class ActivitySettingMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  /**
   * Back area in the title bar, which gets the same listener as the four row groups, so one shared
   * listener has to tell the five apart by the clicked view.
   */
  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final RelativeLayout groupFans;

  @NonNull
  public final RelativeLayout groupFansHead;

  @NonNull
  public final LinearLayout groupFansTime;

  @NonNull
  public final RelativeLayout groupInteraction;

  @NonNull
  public final RelativeLayout groupInteractionHead;

  @NonNull
  public final LinearLayout groupInteractionTime;

  @NonNull
  public final RelativeLayout groupNotification;

  @NonNull
  public final RelativeLayout groupNotificationHead;

  @NonNull
  public final LinearLayout groupNotificationTime;

  @NonNull
  public final RelativeLayout groupPan;

  @NonNull
  public final RelativeLayout groupPanHead;

  @NonNull
  public final LinearLayout groupPanTime;

  @NonNull
  public final ImageView imgFans;

  @NonNull
  public final ImageView imgFansArrow;

  @NonNull
  public final ImageView imgInteraction;

  @NonNull
  public final ImageView imgInteractionArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgNotificationArrow;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final ImageView imgPanArrow;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvFansMesage;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFansTime;

  @NonNull
  public final TextView tvInteractionMesage;

  @NonNull
  public final TextView tvInteractionName;

  @NonNull
  public final TextView tvInteractionNumber;

  @NonNull
  public final TextView tvInteractionTime;

  @NonNull
  public final TextView tvNotificationMesage;

  @NonNull
  public final TextView tvNotificationName;

  @NonNull
  public final TextView tvNotificationNumber;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvPanMesage;

  @NonNull
  public final TextView tvPanName;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvPanTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the binding watches, and the subclass passes 0.
   * Each view argument is stored in the field of the same name, so argument order must line up
   * with the order in which the subclass casts its bindings slots, or views land in the wrong
   * fields or fail the cast.
   */
  public ActivitySettingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, LinearLayout groupContent, RelativeLayout groupFans,
      RelativeLayout groupFansHead, LinearLayout groupFansTime, RelativeLayout groupInteraction,
      RelativeLayout groupInteractionHead, LinearLayout groupInteractionTime,
      RelativeLayout groupNotification, RelativeLayout groupNotificationHead,
      LinearLayout groupNotificationTime, RelativeLayout groupPan, RelativeLayout groupPanHead,
      LinearLayout groupPanTime, ImageView imgFans, ImageView imgFansArrow, ImageView imgInteraction,
      ImageView imgInteractionArrow, ImageView imgLeft, ImageView imgNotification,
      ImageView imgNotificationArrow, ImageView imgPan, ImageView imgPanArrow,
      RelativeLayout titleView, TextView tvFansMesage, TextView tvFansName, TextView tvFansNumber,
      TextView tvFansTime, TextView tvInteractionMesage, TextView tvInteractionName,
      TextView tvInteractionNumber, TextView tvInteractionTime, TextView tvNotificationMesage,
      TextView tvNotificationName, TextView tvNotificationNumber, TextView tvNotificationTime,
      TextView tvPanMesage, TextView tvPanName, TextView tvPanNumber, TextView tvPanTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupContent = groupContent;
    this.groupFans = groupFans;
    this.groupFansHead = groupFansHead;
    this.groupFansTime = groupFansTime;
    this.groupInteraction = groupInteraction;
    this.groupInteractionHead = groupInteractionHead;
    this.groupInteractionTime = groupInteractionTime;
    this.groupNotification = groupNotification;
    this.groupNotificationHead = groupNotificationHead;
    this.groupNotificationTime = groupNotificationTime;
    this.groupPan = groupPan;
    this.groupPanHead = groupPanHead;
    this.groupPanTime = groupPanTime;
    this.imgFans = imgFans;
    this.imgFansArrow = imgFansArrow;
    this.imgInteraction = imgInteraction;
    this.imgInteractionArrow = imgInteractionArrow;
    this.imgLeft = imgLeft;
    this.imgNotification = imgNotification;
    this.imgNotificationArrow = imgNotificationArrow;
    this.imgPan = imgPan;
    this.imgPanArrow = imgPanArrow;
    this.titleView = titleView;
    this.tvFansMesage = tvFansMesage;
    this.tvFansName = tvFansName;
    this.tvFansNumber = tvFansNumber;
    this.tvFansTime = tvFansTime;
    this.tvInteractionMesage = tvInteractionMesage;
    this.tvInteractionName = tvInteractionName;
    this.tvInteractionNumber = tvInteractionNumber;
    this.tvInteractionTime = tvInteractionTime;
    this.tvNotificationMesage = tvNotificationMesage;
    this.tvNotificationName = tvNotificationName;
    this.tvNotificationNumber = tvNotificationNumber;
    this.tvNotificationTime = tvNotificationTime;
    this.tvPanMesage = tvPanMesage;
    this.tvPanName = tvPanName;
    this.tvPanNumber = tvPanNumber;
    this.tvPanTime = tvPanTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks the listener dirty and schedules a rebind; passing null leaves all five
   * groups without a click listener after that rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  /**
   * Returns the field directly, so it can be null and shows a new value as soon as the setter
   * runs, before the views themselves are updated.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed id R.layout.activity_setting_message to inflateInternal, which inflates it
   * and returns the binding for its root.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMessageBinding>inflateInternal(inflater, R.layout.activity_setting_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMessageBinding>inflateInternal(inflater, R.layout.activity_setting_message, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of an inflated activity_setting_message layout,
   * using the default component.
   */
  public static ActivitySettingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this type.
   */
  @Deprecated
  public static ActivitySettingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingMessageBinding)bind(component, view, R.layout.activity_setting_message);
  }
}
