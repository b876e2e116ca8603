/*
 * Holds typed references to views of the activity_live_meeting layout plus one bindable click
 * listener, and offers static factories that either inflate that layout or attach to an already
 * inflated view. The constructor receives views already looked up by the subclass, which maps the
 * view tree and passes each view in the parameter order declared here. The subclass also
 * implements setOnClickListener and pushes mOnClickListener onto the clickable views when bindings
 * run. Callers therefore set the listener once and reach views through these final fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.chatlivemeeting.ChatInputLiveMeetingView;

/**
 * Abstract so that the inflate and bind factories can return this type while the data binding
 * library supplies the concrete instance for the layout; the shown subclass is
 * ActivityLiveMeetingBindingImpl.
 */
public abstract class ActivityLiveMeetingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and, being final, never replaced; btnFloat is one of 30 views that
   * receive mOnClickListener when the subclass executes its bindings.
   */
  @NonNull
  public final ImageView btnFloat;

  /**
   * The five btnMember buttons share a single listener object, so the handler must tell them apart
   * by the View passed to onClick.
   */
  @NonNull
  public final Button btnMemberCancelMuteAll;

  @NonNull
  public final Button btnMemberClass;

  @NonNull
  public final Button btnMemberInvite;

  @NonNull
  public final Button btnMemberMuteAll;

  @NonNull
  public final Button btnMemberNoClass;

  /**
   * chatInputView and quiteChatInputView are two separate instances of the same custom input view;
   * the binding neither clears their tags nor gives them a listener.
   */
  @NonNull
  public final ChatInputLiveMeetingView chatInputView;

  /**
   * groupBottom, like groupTop and several other containers, is only looked up here; it gets no
   * click listener, so any behavior on it must be attached by the caller.
   */
  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final LinearLayout groupCamera;

  @NonNull
  public final RelativeLayout groupCanvas;

  @NonNull
  public final RelativeLayout groupChatTitle;

  @NonNull
  public final LinearLayout groupFinish;

  @NonNull
  public final LinearLayout groupMainName;

  @NonNull
  public final RelativeLayout groupManagerChat;

  @NonNull
  public final RelativeLayout groupManagerMember;

  @NonNull
  public final LinearLayout groupMember;

  @NonNull
  public final LinearLayout groupMemberBtns;

  @NonNull
  public final LinearLayout groupMemberClass;

  @NonNull
  public final RelativeLayout groupMemberTitle;

  @NonNull
  public final LinearLayout groupMicrophone;

  @NonNull
  public final LinearLayout groupMore;

  @NonNull
  public final LinearLayout groupMoreBullet;

  @NonNull
  public final LinearLayout groupMoreChat;

  @NonNull
  public final LinearLayout groupMoreDialog;

  @NonNull
  public final LinearLayout groupMoreInvite;

  @NonNull
  public final LinearLayout groupMoreLock;

  @NonNull
  public final LinearLayout groupMoreMuteAll;

  @NonNull
  public final LinearLayout groupMoreTable;

  @NonNull
  public final LinearLayout groupQuiteChat;

  @NonNull
  public final RelativeLayout groupQuiteChatRoot;

  @NonNull
  public final LinearLayout groupQuiteMessage;

  /**
   * Root of the layout, the same view getRoot() returns; unlike the clickable groups it has its
   * tag cleared but no listener set.
   */
  @NonNull
  public final RelativeLayout groupRoot;

  /**
   * The only CardView field, and one of the views wired to mOnClickListener.
   */
  @NonNull
  public final CardView groupSec;

  @NonNull
  public final LinearLayout groupSpeaker;

  @NonNull
  public final RelativeLayout groupTitle;

  @NonNull
  public final RelativeLayout groupTitleText;

  @NonNull
  public final LinearLayout groupTop;

  @NonNull
  public final ImageView imgBulletClose;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCameraHead2;

  @NonNull
  public final ImageView imgMainCameraOri;

  @NonNull
  public final ImageView imgMainEmpty;

  @NonNull
  public final ImageView imgMemberShare;

  @NonNull
  public final ImageView imgMicrophone;

  @NonNull
  public final ImageView imgMoreBullet;

  @NonNull
  public final ImageView imgMoreDialogArrow;

  @NonNull
  public final ImageView imgMoreLock;

  @NonNull
  public final ImageView imgMoreMuteAll;

  @NonNull
  public final ImageView imgSecCameraOri;

  @NonNull
  public final ImageView imgSecVoice;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ChatInputLiveMeetingView quiteChatInputView;

  /**
   * None of the four RecyclerViews gets an adapter or layout manager from this binding; the caller
   * must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerClass;

  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final RecyclerView recyclerNoClass;

  /**
   * The two TextureViews are only referenced here; nothing in the binding attaches a surface
   * listener to them.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextureView textureView2;

  @NonNull
  public final TextView tvChatClose;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberClose;

  @NonNull
  public final TextView tvMoreBullet;

  @NonNull
  public final TextView tvMoreLock;

  @NonNull
  public final TextView tvMoreMuteAll;

  @NonNull
  public final TextView tvSecHost;

  @NonNull
  public final TextView tvSecName;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewChatTop;

  @NonNull
  public final View viewMemberTop;

  @NonNull
  public final View viewStatus;

  /**
   * Read by executeBindings and applied to every clickable view; write it through
   * setOnClickListener, because assigning this public field directly raises no dirty flag and so
   * never reaches the views.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass casts slots of its mapped bindings array to these parameter types, so adding or
   * reordering a parameter requires matching changes there. _localFieldCount goes to the
   * superclass as the number of observable local fields it tracks; the shown subclass passes 0.
   */
  public ActivityLiveMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFloat, Button btnMemberCancelMuteAll, Button btnMemberClass,
      Button btnMemberInvite, Button btnMemberMuteAll, Button btnMemberNoClass,
      ChatInputLiveMeetingView chatInputView, LinearLayout groupBottom, LinearLayout groupCamera,
      RelativeLayout groupCanvas, RelativeLayout groupChatTitle, LinearLayout groupFinish,
      LinearLayout groupMainName, RelativeLayout groupManagerChat,
      RelativeLayout groupManagerMember, LinearLayout groupMember, LinearLayout groupMemberBtns,
      LinearLayout groupMemberClass, RelativeLayout groupMemberTitle, LinearLayout groupMicrophone,
      LinearLayout groupMore, LinearLayout groupMoreBullet, LinearLayout groupMoreChat,
      LinearLayout groupMoreDialog, LinearLayout groupMoreInvite, LinearLayout groupMoreLock,
      LinearLayout groupMoreMuteAll, LinearLayout groupMoreTable, LinearLayout groupQuiteChat,
      RelativeLayout groupQuiteChatRoot, LinearLayout groupQuiteMessage,
      RelativeLayout groupRoot, CardView groupSec, LinearLayout groupSpeaker,
      RelativeLayout groupTitle, RelativeLayout groupTitleText, LinearLayout groupTop,
      ImageView imgBulletClose, ImageView imgCamera, ImageView imgCameraHead2,
      ImageView imgMainCameraOri, ImageView imgMainEmpty, ImageView imgMemberShare,
      ImageView imgMicrophone, ImageView imgMoreBullet, ImageView imgMoreDialogArrow,
      ImageView imgMoreLock, ImageView imgMoreMuteAll, ImageView imgSecCameraOri,
      ImageView imgSecVoice, ImageView imgSpeaker, ImageView imgTitle,
      ChatInputLiveMeetingView quiteChatInputView, RecyclerView recyclerClass,
      RecyclerView recyclerMember, RecyclerView recyclerMessage, RecyclerView recyclerNoClass,
      TextureView textureView, TextureView textureView2, TextView tvChatClose, TextView tvHost,
      TextView tvMember, TextView tvMemberClose, TextView tvMoreBullet, TextView tvMoreLock,
      TextView tvMoreMuteAll, TextView tvSecHost, TextView tvSecName, TextView tvSpeaker,
      TextView tvTime, TextView tvTitle, TextView tvUserName, View viewChatTop, View viewMemberTop,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFloat = btnFloat;
    this.btnMemberCancelMuteAll = btnMemberCancelMuteAll;
    this.btnMemberClass = btnMemberClass;
    this.btnMemberInvite = btnMemberInvite;
    this.btnMemberMuteAll = btnMemberMuteAll;
    this.btnMemberNoClass = btnMemberNoClass;
    this.chatInputView = chatInputView;
    this.groupBottom = groupBottom;
    this.groupCamera = groupCamera;
    this.groupCanvas = groupCanvas;
    this.groupChatTitle = groupChatTitle;
    this.groupFinish = groupFinish;
    this.groupMainName = groupMainName;
    this.groupManagerChat = groupManagerChat;
    this.groupManagerMember = groupManagerMember;
    this.groupMember = groupMember;
    this.groupMemberBtns = groupMemberBtns;
    this.groupMemberClass = groupMemberClass;
    this.groupMemberTitle = groupMemberTitle;
    this.groupMicrophone = groupMicrophone;
    this.groupMore = groupMore;
    this.groupMoreBullet = groupMoreBullet;
    this.groupMoreChat = groupMoreChat;
    this.groupMoreDialog = groupMoreDialog;
    this.groupMoreInvite = groupMoreInvite;
    this.groupMoreLock = groupMoreLock;
    this.groupMoreMuteAll = groupMoreMuteAll;
    this.groupMoreTable = groupMoreTable;
    this.groupQuiteChat = groupQuiteChat;
    this.groupQuiteChatRoot = groupQuiteChatRoot;
    this.groupQuiteMessage = groupQuiteMessage;
    this.groupRoot = groupRoot;
    this.groupSec = groupSec;
    this.groupSpeaker = groupSpeaker;
    this.groupTitle = groupTitle;
    this.groupTitleText = groupTitleText;
    this.groupTop = groupTop;
    this.imgBulletClose = imgBulletClose;
    this.imgCamera = imgCamera;
    this.imgCameraHead2 = imgCameraHead2;
    this.imgMainCameraOri = imgMainCameraOri;
    this.imgMainEmpty = imgMainEmpty;
    this.imgMemberShare = imgMemberShare;
    this.imgMicrophone = imgMicrophone;
    this.imgMoreBullet = imgMoreBullet;
    this.imgMoreDialogArrow = imgMoreDialogArrow;
    this.imgMoreLock = imgMoreLock;
    this.imgMoreMuteAll = imgMoreMuteAll;
    this.imgSecCameraOri = imgSecCameraOri;
    this.imgSecVoice = imgSecVoice;
    this.imgSpeaker = imgSpeaker;
    this.imgTitle = imgTitle;
    this.quiteChatInputView = quiteChatInputView;
    this.recyclerClass = recyclerClass;
    this.recyclerMember = recyclerMember;
    this.recyclerMessage = recyclerMessage;
    this.recyclerNoClass = recyclerNoClass;
    this.textureView = textureView;
    this.textureView2 = textureView2;
    this.tvChatClose = tvChatClose;
    this.tvHost = tvHost;
    this.tvMember = tvMember;
    this.tvMemberClose = tvMemberClose;
    this.tvMoreBullet = tvMoreBullet;
    this.tvMoreLock = tvMoreLock;
    this.tvMoreMuteAll = tvMoreMuteAll;
    this.tvSecHost = tvSecHost;
    this.tvSecName = tvSecName;
    this.tvSpeaker = tvSpeaker;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewChatTop = viewChatTop;
    this.viewMemberTop = viewMemberTop;
    this.viewStatus = viewStatus;
  }

  /**
   * Implemented by the subclass, which stores the listener, marks it dirty, notifies observers of
   * the bindable property and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns whatever was last stored, which is null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root, and a non-null root also supplies layout params.
   */
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_live_meeting through the library and returns its binding; the
   * component is passed through for binding adapters that need one.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMeetingBinding>inflateInternal(inflater, R.layout.activity_live_meeting, root, attachToRoot, component);
  }

  /**
   * For a standalone tree, such as an activity content view: no parent and no attachment.
   */
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMeetingBinding>inflateInternal(inflater, R.layout.activity_live_meeting, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_live_meeting, using the default component.
   */
  public static ActivityLiveMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the library's bind for this layout id and casts the result; view is expected to
   * be the root of that layout.
   */
  @Deprecated
  public static ActivityLiveMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveMeetingBinding)bind(component, view, R.layout.activity_live_meeting);
  }
}
