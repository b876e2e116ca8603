/*
 * Declares typed handles to the views of the activity_meeting_detail layout, including text
 * inputs, a radio group, a member list and a scroll container, together with a bindable meeting
 * bean and click listener. The static inflate and bind factories all route to ViewDataBinding with
 * that layout id. The concrete subclass they return passes every view into the constructor, which
 * stores each one in a final field. That subclass also implements the two abstract setters, which
 * decide which views refresh when the bean or listener changes. Any view the subclass does not
 * drive has to be updated by the caller through these public fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.widget.MoreActionView;

public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  /**
   * Typed as ImageView despite its name, so only ImageView methods are available without a cast.
   */
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final Button btnJoin;

  /**
   * A TextView here, so it has TextView methods rather than Button ones.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final MoreActionView btnMore;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupEndDate;

  @NonNull
  public final RelativeLayout groupFile;

  @NonNull
  public final RelativeLayout groupHost;

  @NonNull
  public final RelativeLayout groupMember;

  @NonNull
  public final LinearLayout groupNumber;

  @NonNull
  public final RelativeLayout groupStartDate;

  @NonNull
  public final LinearLayout groupTime;

  @NonNull
  public final LinearLayout groupTip;

  /**
   * RadioGroup handle; its getCheckedRadioButtonId returns -1 while nothing in the group is
   * checked.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFile;

  /**
   * Declared as plain View, like imgMemberArrow and viewDot, so only generic View methods such as
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View imgFileArrow;

  @NonNull
  public final ImageView imgHost;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final View imgMemberArrow;

  @NonNull
  public final RadioButton radioTeach;

  @NonNull
  public final RadioButton radioVideo;

  /**
   * Only the RecyclerView handle is held; this class sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerMember;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostTag;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberSize;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDot;

  /**
   * Last bean given to setMeetingBean; getMeetingBean returns this field as is, or null before any
   * set.
   */
  @Bindable
  public MeetingBean mMeetingBean;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and the subclass must pass
   * each view in its position. Swapping two views of the same type would compile but bind the
   * wrong view.
   */
  public ActivityMeetingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, ImageView btnEdit, Button btnJoin,
      TextView btnLeft, MoreActionView btnMore, EditText edtContent, EditText edtName,
      LinearLayout groupBack, RelativeLayout groupEndDate, RelativeLayout groupFile,
      RelativeLayout groupHost, RelativeLayout groupMember, LinearLayout groupNumber,
      RelativeLayout groupStartDate, LinearLayout groupTime, LinearLayout groupTip,
      RadioGroup groupType, ImageView imgCode, ImageView imgCopy, ImageView imgFile,
      View imgFileArrow, ImageView imgHost, ImageView imgLeft, ImageView imgMember,
      View imgMemberArrow, RadioButton radioTeach, RadioButton radioVideo,
      RecyclerView recyclerMember, ScrollView scrollView, RelativeLayout titleView,
      TextView tvEndDate, TextView tvEndTime, TextView tvFile, TextView tvHost, TextView tvHostTag,
      TextView tvMember, TextView tvMemberSize, TextView tvRemind, TextView tvStartDate,
      TextView tvStartTime, TextView tvTitle, View viewDot) {
    // The super call must come first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnEdit = btnEdit;
    this.btnJoin = btnJoin;
    this.btnLeft = btnLeft;
    this.btnMore = btnMore;
    this.edtContent = edtContent;
    this.edtName = edtName;
    this.groupBack = groupBack;
    this.groupEndDate = groupEndDate;
    this.groupFile = groupFile;
    this.groupHost = groupHost;
    this.groupMember = groupMember;
    this.groupNumber = groupNumber;
    this.groupStartDate = groupStartDate;
    this.groupTime = groupTime;
    this.groupTip = groupTip;
    this.groupType = groupType;
    this.imgCode = imgCode;
    this.imgCopy = imgCopy;
    this.imgFile = imgFile;
    this.imgFileArrow = imgFileArrow;
    this.imgHost = imgHost;
    this.imgLeft = imgLeft;
    this.imgMember = imgMember;
    this.imgMemberArrow = imgMemberArrow;
    this.radioTeach = radioTeach;
    this.radioVideo = radioVideo;
    this.recyclerMember = recyclerMember;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvFile = tvFile;
    this.tvHost = tvHost;
    this.tvHostTag = tvHostTag;
    this.tvMember = tvMember;
    this.tvMemberSize = tvMemberSize;
    this.tvRemind = tvRemind;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
  }

  /**
   * Abstract, so what a new bean changes on screen depends on the subclass implementation;
   * getMeetingBean only reads back mMeetingBean.
   */
  public abstract void setMeetingBean(@Nullable MeetingBean meetingBean);

  @Nullable
  public MeetingBean getMeetingBean() {
    return mMeetingBean;
  }

  /**
   * Same contract for the listener; per its annotation, null is an accepted value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component and no parent, so the returned root stays detached until
   * the caller places it.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, null, false, component);
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; otherwise root just
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated; the non-deprecated ones above pass
   * DataBindingUtil.getDefaultComponent() into them.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_meeting_detail, such as one set with setContentView;
   * the overload below casts the result to this binding type.
   */
  public static ActivityMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingDetailBinding)bind(component, view, R.layout.activity_meeting_detail);
  }
}
