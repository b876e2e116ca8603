/*
 * Declares the typed view holder for the group settings screen: one public final field per view
 * with an id, plus two bindable variables, a click listener and a GroupBean, that drive the
 * screen. Callers get an instance only through the static inflate or bind factories, which pass
 * the layout resource id to ViewDataBinding; the library then builds the concrete binding and
 * hands the located views to the constructor. After that, calling code sets the two variables
 * through the abstract setters, which record what changed and schedule a rebind that copies their
 * values onto the views.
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
import com.obvolor.shijincollege.net.bean.GroupBean;

public abstract class ActivityGroupSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, and never reassigned. Every view in the
   * implementation that receives the shared click listener gets the same listener object, so one
   * handler serves all of them and must tell them apart by the clicked view.
   */
  @NonNull
  public final Button btnDissolution;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupHistory;

  @NonNull
  public final RelativeLayout groupHistoryTitle;

  @NonNull
  public final LinearLayout groupHistoryType;

  @NonNull
  public final LinearLayout groupHistoryTypeLink;

  @NonNull
  public final LinearLayout groupHistoryTypePan;

  @NonNull
  public final LinearLayout groupHistoryTypePic;

  @NonNull
  public final RelativeLayout groupHome;

  @NonNull
  public final RelativeLayout groupIntroduce;

  @NonNull
  public final RelativeLayout groupManager;

  @NonNull
  public final RelativeLayout groupMember;

  @NonNull
  public final LinearLayout groupMemberAdd;

  @NonNull
  public final LinearLayout groupMemberDelete;

  /**
   * The six member slots come as matching triples (groupMemberItemN, imgMemberN, tvMemberN).
   * Binding gives only the groupMemberItemN containers the click listener; no binding expression
   * writes imgMemberN or tvMemberN.
   */
  @NonNull
  public final LinearLayout groupMemberItem1;

  @NonNull
  public final LinearLayout groupMemberItem2;

  @NonNull
  public final LinearLayout groupMemberItem3;

  @NonNull
  public final LinearLayout groupMemberItem4;

  @NonNull
  public final LinearLayout groupMemberItem5;

  @NonNull
  public final LinearLayout groupMemberItem6;

  @NonNull
  public final RelativeLayout groupName;

  @NonNull
  public final RelativeLayout groupNotice;

  /**
   * groupNumber is only looked up by id, so unlike the other rows it gets no click listener; only
   * its tvNumberContent text is bound.
   */
  @NonNull
  public final RelativeLayout groupNumber;

  @NonNull
  public final RelativeLayout groupRemark;

  @NonNull
  public final RelativeLayout groupReport;

  @NonNull
  public final RelativeLayout groupUserRemark;

  @NonNull
  public final ImageView imgHistoryArrow;

  @NonNull
  public final ImageView imgHomeArrow;

  @NonNull
  public final ImageView imgIntroduceArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgManagerArrow;

  @NonNull
  public final ImageView imgMember1;

  @NonNull
  public final ImageView imgMember2;

  @NonNull
  public final ImageView imgMember3;

  @NonNull
  public final ImageView imgMember4;

  @NonNull
  public final ImageView imgMember5;

  @NonNull
  public final ImageView imgMember6;

  @NonNull
  public final ImageView imgMemberArrow;

  @NonNull
  public final ImageView imgNameArrow;

  @NonNull
  public final ImageView imgNoticeArrow;

  @NonNull
  public final ImageView imgRemarkArrow;

  @NonNull
  public final ImageView imgReportArrow;

  @NonNull
  public final ImageView imgUserRemarkArrow;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * One of the six content text views that the implementation fills from mGroupBean. The others
   * are tvNameContent, tvNoticeContent, tvNumberContent, tvRemarkContent and tvUserRemarkContent.
   */
  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvIntroduceNull;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMember1;

  @NonNull
  public final TextView tvMember2;

  @NonNull
  public final TextView tvMember3;

  @NonNull
  public final TextView tvMember4;

  @NonNull
  public final TextView tvMember5;

  @NonNull
  public final TextView tvMember6;

  @NonNull
  public final TextView tvMemberContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserRemark;

  @NonNull
  public final TextView tvUserRemarkContent;

  @NonNull
  public final View viewEmpty;

  /**
   * Holds whatever was last passed to setOnClickListener. On the next rebind, executeBindings puts
   * it on 24 clickable views, and a null value there clears their handlers.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Source of the six content texts. When it is null, the rebind passes null for every text rather
   * than skipping the views.
   */
  @Bindable
  public GroupBean mGroupBean;

  /**
   * Parameters arrive in the same order as the implementation's super call, which casts each entry
   * of the mapped view array to the declared widget type. A layout whose view at that index has
   * another type fails here with a ClassCastException. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  public ActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDissolution, Button btnExit, TextView btnLeft, LinearLayout groupBack,
      RelativeLayout groupHistory, RelativeLayout groupHistoryTitle,
      LinearLayout groupHistoryType, LinearLayout groupHistoryTypeLink,
      LinearLayout groupHistoryTypePan, LinearLayout groupHistoryTypePic,
      RelativeLayout groupHome, RelativeLayout groupIntroduce, RelativeLayout groupManager,
      RelativeLayout groupMember, LinearLayout groupMemberAdd, LinearLayout groupMemberDelete,
      LinearLayout groupMemberItem1, LinearLayout groupMemberItem2, LinearLayout groupMemberItem3,
      LinearLayout groupMemberItem4, LinearLayout groupMemberItem5, LinearLayout groupMemberItem6,
      RelativeLayout groupName, RelativeLayout groupNotice, RelativeLayout groupNumber,
      RelativeLayout groupRemark, RelativeLayout groupReport, RelativeLayout groupUserRemark,
      ImageView imgHistoryArrow, ImageView imgHomeArrow, ImageView imgIntroduceArrow,
      ImageView imgLeft, ImageView imgManagerArrow, ImageView imgMember1, ImageView imgMember2,
      ImageView imgMember3, ImageView imgMember4, ImageView imgMember5, ImageView imgMember6,
      ImageView imgMemberArrow, ImageView imgNameArrow, ImageView imgNoticeArrow,
      ImageView imgRemarkArrow, ImageView imgReportArrow, ImageView imgUserRemarkArrow,
      RelativeLayout titleView, TextView tvHistory, TextView tvHome, TextView tvIntroduce,
      TextView tvIntroduceContent, TextView tvIntroduceNull, TextView tvManager, TextView tvMember,
      TextView tvMember1, TextView tvMember2, TextView tvMember3, TextView tvMember4,
      TextView tvMember5, TextView tvMember6, TextView tvMemberContent, TextView tvName,
      TextView tvNameContent, TextView tvNotice, TextView tvNoticeContent, TextView tvNumber,
      TextView tvNumberContent, TextView tvRemark, TextView tvRemarkContent, TextView tvReport,
      TextView tvTitle, TextView tvUserRemark, TextView tvUserRemarkContent, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDissolution = btnDissolution;
    this.btnExit = btnExit;
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupHistory = groupHistory;
    this.groupHistoryTitle = groupHistoryTitle;
    this.groupHistoryType = groupHistoryType;
    this.groupHistoryTypeLink = groupHistoryTypeLink;
    this.groupHistoryTypePan = groupHistoryTypePan;
    this.groupHistoryTypePic = groupHistoryTypePic;
    this.groupHome = groupHome;
    this.groupIntroduce = groupIntroduce;
    this.groupManager = groupManager;
    this.groupMember = groupMember;
    this.groupMemberAdd = groupMemberAdd;
    this.groupMemberDelete = groupMemberDelete;
    this.groupMemberItem1 = groupMemberItem1;
    this.groupMemberItem2 = groupMemberItem2;
    this.groupMemberItem3 = groupMemberItem3;
    this.groupMemberItem4 = groupMemberItem4;
    this.groupMemberItem5 = groupMemberItem5;
    this.groupMemberItem6 = groupMemberItem6;
    this.groupName = groupName;
    this.groupNotice = groupNotice;
    this.groupNumber = groupNumber;
    this.groupRemark = groupRemark;
    this.groupReport = groupReport;
    this.groupUserRemark = groupUserRemark;
    this.imgHistoryArrow = imgHistoryArrow;
    this.imgHomeArrow = imgHomeArrow;
    this.imgIntroduceArrow = imgIntroduceArrow;
    this.imgLeft = imgLeft;
    this.imgManagerArrow = imgManagerArrow;
    this.imgMember1 = imgMember1;
    this.imgMember2 = imgMember2;
    this.imgMember3 = imgMember3;
    this.imgMember4 = imgMember4;
    this.imgMember5 = imgMember5;
    this.imgMember6 = imgMember6;
    this.imgMemberArrow = imgMemberArrow;
    this.imgNameArrow = imgNameArrow;
    this.imgNoticeArrow = imgNoticeArrow;
    this.imgRemarkArrow = imgRemarkArrow;
    this.imgReportArrow = imgReportArrow;
    this.imgUserRemarkArrow = imgUserRemarkArrow;
    this.titleView = titleView;
    this.tvHistory = tvHistory;
    this.tvHome = tvHome;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceNull = tvIntroduceNull;
    this.tvManager = tvManager;
    this.tvMember = tvMember;
    this.tvMember1 = tvMember1;
    this.tvMember2 = tvMember2;
    this.tvMember3 = tvMember3;
    this.tvMember4 = tvMember4;
    this.tvMember5 = tvMember5;
    this.tvMember6 = tvMember6;
    this.tvMemberContent = tvMemberContent;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvNotice = tvNotice;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNumber = tvNumber;
    this.tvNumberContent = tvNumberContent;
    this.tvRemark = tvRemark;
    this.tvRemarkContent = tvRemarkContent;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvUserRemark = tvUserRemark;
    this.tvUserRemarkContent = tvUserRemarkContent;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Setting a value only stores it and marks it dirty. The views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the stored field as last set. The views may still show an older value until the
   * pending rebind runs.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setGroupBean(@Nullable GroupBean groupBean);

  /**
   * Returns the stored bean directly without triggering a rebind. Changes made to the returned
   * object reach the views only after another setGroupBean or invalidateAll.
   */
  @Nullable
  public GroupBean getGroupBean() {
    return mGroupBean;
  }

  /**
   * Supplies the library's default binding component, so callers need no component. root and
   * attachToRoot have the usual LayoutInflater meaning: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.activity_group_setting. That layout
   * id is what lets the library pick the matching concrete binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the binding's root to a
   * window or container itself, for example via setContentView.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parented overload but fixed to a null root and attachToRoot false. Layout
   * parameters declared on the root element are therefore not applied from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, null, false, component);
  }

  /**
   * Wraps an already inflated view in a binding instead of inflating a new one, using the default
   * component.
   */
  public static ActivityGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static ActivityGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupSettingBinding)bind(component, view, R.layout.activity_group_setting);
  }
}
