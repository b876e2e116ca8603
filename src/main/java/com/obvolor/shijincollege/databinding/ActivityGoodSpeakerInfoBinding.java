/*
 * Holds typed references to the views of the activity_good_speaker_info layout, plus two bindable
 * variables: a click listener and a GoodSpeakerBean. Their setters are left abstract, and
 * ActivityGoodSpeakerInfoBindingImpl supplies them. Callers get an instance either from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view that is already
 * inflated. The overloads without a component argument forward DataBindingUtil's default
 * component, so every path ends in inflateInternal or the base bind with the same layout id.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;

/**
 * Exposes each view as a public final field, assigned once in the constructor and never
 * reassigned, so the references stay valid for the life of the binding.
 */
public abstract class ActivityGoodSpeakerInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnAddAttention;

  @NonNull
  public final Button btnAddAttentionToo;

  @NonNull
  public final Button btnAttention;

  @NonNull
  public final Button btnBoth;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack3;

  @NonNull
  public final RelativeLayout groupLoading;

  @NonNull
  public final LinearLayout groupLoadsir;

  @NonNull
  public final RelativeLayout groupRoot;

  @NonNull
  public final LinearLayout groupTab;

  @NonNull
  public final FrameLayout groupTabContent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft3;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView3;

  @NonNull
  public final TextView tvTabClass;

  @NonNull
  public final TextView tvTabIntroduce;

  @NonNull
  public final TextView tvTabMeeting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserHospital;

  @NonNull
  public final TextView tvUserWork;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Last listener passed to setOnClickListener, read back by getOnClickListener; it stays null
   * until a setter runs.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Last speaker passed to setSpeakerBean; null is allowed, and the subclass then gives the name,
   * company and head image views null values.
   */
  @Bindable
  public GoodSpeakerBean mSpeakerBean;

  /**
   * Only stores what it is handed, so each argument must be the view its parameter names; the
   * subclass fills these from the slots of its bindings array in exactly this order.
   */
  public ActivityGoodSpeakerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnAddAttention, Button btnAddAttentionToo,
      Button btnAttention, Button btnBoth, TextView btnLeft, LinearLayout groupBack,
      LinearLayout groupBack3, RelativeLayout groupLoading, LinearLayout groupLoadsir,
      RelativeLayout groupRoot, LinearLayout groupTab, FrameLayout groupTabContent,
      ImageView imgLeft, ImageView imgLeft3, ImageView imgUserHead, RelativeLayout titleView,
      RelativeLayout titleView3, TextView tvTabClass, TextView tvTabIntroduce,
      TextView tvTabMeeting, TextView tvTitle, TextView tvUserHospital, TextView tvUserWork,
      TextView tvUsername, RelativeLayout viewTop, ViewPager viewpager) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAttention = btnAddAttention;
    this.btnAddAttentionToo = btnAddAttentionToo;
    this.btnAttention = btnAttention;
    this.btnBoth = btnBoth;
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupBack3 = groupBack3;
    this.groupLoading = groupLoading;
    this.groupLoadsir = groupLoadsir;
    this.groupRoot = groupRoot;
    this.groupTab = groupTab;
    this.groupTabContent = groupTabContent;
    this.imgLeft = imgLeft;
    this.imgLeft3 = imgLeft3;
    this.imgUserHead = imgUserHead;
    this.titleView = titleView;
    this.titleView3 = titleView3;
    this.tvTabClass = tvTabClass;
    this.tvTabIntroduce = tvTabIntroduce;
    this.tvTabMeeting = tvTabMeeting;
    this.tvTitle = tvTitle;
    this.tvUserHospital = tvUserHospital;
    this.tvUserWork = tvUserWork;
    this.tvUsername = tvUsername;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setSpeakerBean(@Nullable GoodSpeakerBean speakerBean);

  @Nullable
  public GoodSpeakerBean getSpeakerBean() {
    return mSpeakerBean;
  }

  @NonNull
  public static ActivityGoodSpeakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the three-argument form is the one the deprecated
    // four-argument overload wraps.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodSpeakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean the same as in LayoutInflater.inflate: root supplies layout
    // parameters and, if attachToRoot is true, becomes the parent.
    return ViewDataBinding.<ActivityGoodSpeakerInfoBinding>inflateInternal(inflater, R.layout.activity_good_speaker_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodSpeakerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodSpeakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityGoodSpeakerInfoBinding>inflateInternal(inflater, R.layout.activity_good_speaker_info, null, false, component);
  }

  public static ActivityGoodSpeakerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodSpeakerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_good_speaker_info layout; the result of
    // the base bind is cast to this type.
    return (ActivityGoodSpeakerInfoBinding)bind(component, view, R.layout.activity_good_speaker_info);
  }
}
