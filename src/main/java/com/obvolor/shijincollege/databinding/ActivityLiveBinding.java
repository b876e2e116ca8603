/*
 * Holds typed references to the 71 views of the activity_live layout, plus two listener variables:
 * a click listener and a checked-change listener. The static inflate and bind methods turn a
 * LayoutInflater or an existing view into an instance. They do this by passing the layout id
 * R.layout.activity_live to ViewDataBinding and casting the result. ActivityLiveBindingImpl
 * extends this class, supplies the located views to the constructor and implements the two
 * abstract setters. Callers obtain a binding first and then set the listeners. The view fields
 * never change after construction, while the listener fields can be replaced at any time.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MyHorizontalScrollView;
import com.obvolor.shijincollege.widget.MyScrollView;

/**
 * Leaves setOnCheckChangeListener and setOnClickListener to a subclass such as
 * ActivityLiveBindingImpl, which also finds the views. Every view field is final and assigned
 * exactly once in the constructor.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCameraOri;

  @NonNull
  public final Button btnCopyInfo;

  @NonNull
  public final Button btnGetHost;

  @NonNull
  public final Button btnMemberClass;

  @NonNull
  public final Button btnMemberInvitation;

  @NonNull
  public final Button btnMemberMuteAll;

  @NonNull
  public final Button btnMemberNoClass;

  @NonNull
  public final Button btnSettingBehind;

  @NonNull
  public final Button btnSettingExit;

  @NonNull
  public final Button btnSettingFront;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShareChat;

  @NonNull
  public final RelativeLayout btnVideoCamera;

  @NonNull
  public final RelativeLayout btnVideoMember;

  @NonNull
  public final RelativeLayout btnVideoMessage;

  @NonNull
  public final RelativeLayout btnVideoMicrophone;

  @NonNull
  public final RelativeLayout btnVideoSetting;

  /**
   * ActivityLiveBindingImpl fills this from bindings[0], the root slot, so this is the top of the
   * inflated hierarchy rather than a nested view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final RelativeLayout groupBtns;

  @NonNull
  public final RelativeLayout groupCamera;

  @NonNull
  public final RelativeLayout groupCameraOri;

  @NonNull
  public final LinearLayout groupDrawerBack;

  @NonNull
  public final RelativeLayout groupDrawerInfo;

  @NonNull
  public final RelativeLayout groupDrawerMember;

  @NonNull
  public final RelativeLayout groupDrawerMessage;

  @NonNull
  public final RelativeLayout groupDrawerSetting;

  @NonNull
  public final RelativeLayout groupDrawerShare;

  @NonNull
  public final LinearLayout groupFinish;

  @NonNull
  public final RelativeLayout groupLock;

  @NonNull
  public final LinearLayout groupMemberClass;

  @NonNull
  public final RelativeLayout groupMicrophone;

  @NonNull
  public final MyHorizontalScrollView groupRecyclerH;

  @NonNull
  public final MyScrollView groupRecyclerV;

  @NonNull
  public final LinearLayout groupScrollMemberH;

  @NonNull
  public final LinearLayout groupScrollMemberV;

  @NonNull
  public final RelativeLayout groupSelfMute;

  @NonNull
  public final RelativeLayout groupTitle;

  @NonNull
  public final RelativeLayout groupVoice;

  @NonNull
  public final ImageView imgCodeCopy;

  @NonNull
  public final ImageView imgMeetingMemberMax;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutMemberMax;

  @NonNull
  public final LinearLayout layoutNoti;

  @NonNull
  public final View lineDrawer;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final RecyclerView recyclerClass;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final RecyclerView recyclerNoClass;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchLock;

  @NonNull
  public final Switch switchMicrophone;

  @NonNull
  public final Switch switchSelfMute;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final TextView tvCodeContent;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvDrawerLiveTitle;

  @NonNull
  public final TextView tvDrawerTitle;

  @NonNull
  public final TextView tvHostContent;

  @NonNull
  public final TextView tvHostTitle;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvMeetingMemberMax;

  @NonNull
  public final TextView tvVideoMember;

  @NonNull
  public final View view100;

  @NonNull
  public final View viewDot;

  /**
   * Bindable variable that ActivityLiveBindingImpl.setVariable reaches for variable id 7. Read it
   * through getOnCheckChangeListener.
   */
  @Bindable
  public CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

  /**
   * ActivityLiveBindingImpl.executeBindings installs this listener on 24 views at once. Set it
   * through setOnClickListener rather than by assigning the field, because only the setter raises
   * the dirty bit and schedules the rebind that pushes the listener onto the views.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives views that a subclass has already located and cast. Arguments of the same type can be
   * swapped without a compile error, but the wrong view would then land in the field, so the order
   * must match the field list. _localFieldCount is the number of observable fields the binding
   * watches; ActivityLiveBindingImpl passes 0.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCameraOri, Button btnCopyInfo, Button btnGetHost, Button btnMemberClass,
      Button btnMemberInvitation, Button btnMemberMuteAll, Button btnMemberNoClass,
      Button btnSettingBehind, Button btnSettingExit, Button btnSettingFront, Button btnShare,
      Button btnShareChat, RelativeLayout btnVideoCamera, RelativeLayout btnVideoMember,
      RelativeLayout btnVideoMessage, RelativeLayout btnVideoMicrophone,
      RelativeLayout btnVideoSetting, DrawerLayout drawerLayout, EditText edtMessage,
      FragmentContainerView fragmentView, RelativeLayout groupBtns, RelativeLayout groupCamera,
      RelativeLayout groupCameraOri, LinearLayout groupDrawerBack, RelativeLayout groupDrawerInfo,
      RelativeLayout groupDrawerMember, RelativeLayout groupDrawerMessage,
      RelativeLayout groupDrawerSetting, RelativeLayout groupDrawerShare,
      LinearLayout groupFinish, RelativeLayout groupLock, LinearLayout groupMemberClass,
      RelativeLayout groupMicrophone, MyHorizontalScrollView groupRecyclerH,
      MyScrollView groupRecyclerV, LinearLayout groupScrollMemberH,
      LinearLayout groupScrollMemberV, RelativeLayout groupSelfMute, RelativeLayout groupTitle,
      RelativeLayout groupVoice, ImageView imgCodeCopy, ImageView imgMeetingMemberMax,
      ImageView imgTitle, LinearLayout layoutInvite, LinearLayout layoutMemberMax,
      LinearLayout layoutNoti, View lineDrawer, TextView notiContent, RecyclerView recyclerClass,
      RecyclerView recyclerMessage, RecyclerView recyclerNoClass, RecyclerView recyclerShare,
      Switch switchCamera, Switch switchLock, Switch switchMicrophone, Switch switchSelfMute,
      Switch switchVoice, TextView tvCodeContent, TextView tvCodeTitle, TextView tvDrawerLiveTitle,
      TextView tvDrawerTitle, TextView tvHostContent, TextView tvHostTitle,
      TextView tvMessageContent, TextView tvStartContent, TextView tvStartTitle, TextView tvTitle,
      TextView tvTvMeetingMemberMax, TextView tvVideoMember, View view100, View viewDot) {
    // Java requires the super call first. The base class stores the root and binding component
    // before the fields below are copied one for one from the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraOri = btnCameraOri;
    this.btnCopyInfo = btnCopyInfo;
    this.btnGetHost = btnGetHost;
    this.btnMemberClass = btnMemberClass;
    this.btnMemberInvitation = btnMemberInvitation;
    this.btnMemberMuteAll = btnMemberMuteAll;
    this.btnMemberNoClass = btnMemberNoClass;
    this.btnSettingBehind = btnSettingBehind;
    this.btnSettingExit = btnSettingExit;
    this.btnSettingFront = btnSettingFront;
    this.btnShare = btnShare;
    this.btnShareChat = btnShareChat;
    this.btnVideoCamera = btnVideoCamera;
    this.btnVideoMember = btnVideoMember;
    this.btnVideoMessage = btnVideoMessage;
    this.btnVideoMicrophone = btnVideoMicrophone;
    this.btnVideoSetting = btnVideoSetting;
    this.drawerLayout = drawerLayout;
    this.edtMessage = edtMessage;
    this.fragmentView = fragmentView;
    this.groupBtns = groupBtns;
    this.groupCamera = groupCamera;
    this.groupCameraOri = groupCameraOri;
    this.groupDrawerBack = groupDrawerBack;
    this.groupDrawerInfo = groupDrawerInfo;
    this.groupDrawerMember = groupDrawerMember;
    this.groupDrawerMessage = groupDrawerMessage;
    this.groupDrawerSetting = groupDrawerSetting;
    this.groupDrawerShare = groupDrawerShare;
    this.groupFinish = groupFinish;
    this.groupLock = groupLock;
    this.groupMemberClass = groupMemberClass;
    this.groupMicrophone = groupMicrophone;
    this.groupRecyclerH = groupRecyclerH;
    this.groupRecyclerV = groupRecyclerV;
    this.groupScrollMemberH = groupScrollMemberH;
    this.groupScrollMemberV = groupScrollMemberV;
    this.groupSelfMute = groupSelfMute;
    this.groupTitle = groupTitle;
    this.groupVoice = groupVoice;
    this.imgCodeCopy = imgCodeCopy;
    this.imgMeetingMemberMax = imgMeetingMemberMax;
    this.imgTitle = imgTitle;
    this.layoutInvite = layoutInvite;
    this.layoutMemberMax = layoutMemberMax;
    this.layoutNoti = layoutNoti;
    this.lineDrawer = lineDrawer;
    this.notiContent = notiContent;
    this.recyclerClass = recyclerClass;
    this.recyclerMessage = recyclerMessage;
    this.recyclerNoClass = recyclerNoClass;
    this.recyclerShare = recyclerShare;
    this.switchCamera = switchCamera;
    this.switchLock = switchLock;
    this.switchMicrophone = switchMicrophone;
    this.switchSelfMute = switchSelfMute;
    this.switchVoice = switchVoice;
    this.tvCodeContent = tvCodeContent;
    this.tvCodeTitle = tvCodeTitle;
    this.tvDrawerLiveTitle = tvDrawerLiveTitle;
    this.tvDrawerTitle = tvDrawerTitle;
    this.tvHostContent = tvHostContent;
    this.tvHostTitle = tvHostTitle;
    this.tvMessageContent = tvMessageContent;
    this.tvStartContent = tvStartContent;
    this.tvStartTitle = tvStartTitle;
    this.tvTitle = tvTitle;
    this.tvTvMeetingMemberMax = tvTvMeetingMemberMax;
    this.tvVideoMember = tvVideoMember;
    this.view100 = view100;
    this.viewDot = viewDot;
  }

  /**
   * Returns the listener last stored in mOnClickListener, or null if none has been set yet.
   */
  public @Nullable View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Returns the listener last stored in mOnCheckChangeListener, or null if none has been set yet.
   */
  public @Nullable CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
    return mOnCheckChangeListener;
  }

  /**
   * ActivityLiveBindingImpl implements this, and its setVariable routes variable id 7 here.
   */
  public abstract void setOnCheckChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckChangeListener);

  /**
   * ActivityLiveBindingImpl implements this. Besides storing the listener, it marks it dirty,
   * notifies property callbacks with id 8 and requests a rebind, so the listener reaches the views
   * on the next executeBindings pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the default binding component. With attachToRoot true, LayoutInflater adds the new
   * hierarchy to root; with false, root only supplies layout parameters and the caller attaches
   * the view.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates R.layout.activity_live through the data binding library and casts the binding it
    // returns to this type. A null _bindingComponent is allowed by the annotation.
    return (ActivityLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live,
        root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent layout
   * parameters and the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live,
        null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated view, using the default binding component. The view has to be the
   * root of an activity_live hierarchy.
   */
  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The component comes first here, unlike in inflateInternal. It is followed by the view and
    // the layout id that tells the library which binding to create.
    return (ActivityLiveBinding) ViewDataBinding.bind(_bindingComponent, view,
        R.layout.activity_live);
  }
}
