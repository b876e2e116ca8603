/*
 * Declares a typed handle for the friend profile layout. It has one non-null final field for each
 * view with an id, plus two bindable variables: a FriendBean and a click listener that many views
 * share. The static inflate and bind methods pass layout activity_friend_info to ViewDataBinding
 * and cast the result back to this type. Callers then set the two variables through the abstract
 * setters. The concrete subclass stores each value, marks it dirty and schedules the views to be
 * refreshed.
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
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.widget.MoreActionView;
import com.obvolor.shijincollege.widget.NoScrollMyViewPager;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each view field is assigned once, in the constructor, and is declared non-null, so callers use
 * the fields without checks. The numbered sets, such as titleView to titleView3, btnLeft to
 * btnLeft3 and btnMore to btnMore2, are separate views in the same layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFriendInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnAddAttention;

  @NonNull
  public final Button btnAddAttentionToo;

  @NonNull
  public final Button btnAttention;

  @NonNull
  public final Button btnBoth;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final TextView btnLeft3;

  @NonNull
  public final MoreActionView btnMore;

  @NonNull
  public final MoreActionView btnMore2;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBack3;

  @NonNull
  public final LinearLayout groupBoth;

  @NonNull
  public final LinearLayout groupGoHome;

  @NonNull
  public final RelativeLayout groupLoading;

  @NonNull
  public final LinearLayout groupLoadsir;

  @NonNull
  public final RelativeLayout groupSpeakerHome;

  @NonNull
  public final RelativeLayout groupUser;

  @NonNull
  public final RelativeLayout groupUserHead;

  @NonNull
  public final LinearLayout groupUserInfo;

  @NonNull
  public final ImageView imgHomeSpeaker;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgLeft3;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final HeaderinterceptScrollView scrollView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final RelativeLayout titleView3;

  @NonNull
  public final TextView tvGroupUserRemark;

  @NonNull
  public final TextView tvHomeCompany;

  @NonNull
  public final TextView tvHomeSpeaker;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final NoScrollMyViewPager viewpager;

  /**
   * Last bean passed to setFriendBean. The subclass reads it when it refreshes the profile views,
   * and getFriendBean returns it as-is, so it is null until a bean is set.
   */
  @Bindable
  public FriendBean mFriendBean;

  /**
   * A single listener that the subclass attaches to every clickable view it wires up, so a handler
   * that must tell clicks apart has to check the source view.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive already located in the inflated hierarchy and are matched by position. A
   * subclass that swaps two neighbours of the same type still compiles but binds the wrong view.
   */
  public ActivityFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnAddAttention, Button btnAddAttentionToo, Button btnAttention,
      Button btnBoth, Button btnChat, TextView btnLeft, TextView btnLeft2, TextView btnLeft3,
      MoreActionView btnMore, MoreActionView btnMore2, LinearLayout groupBack,
      LinearLayout groupBack2, LinearLayout groupBack3, LinearLayout groupBoth,
      LinearLayout groupGoHome, RelativeLayout groupLoading, LinearLayout groupLoadsir,
      RelativeLayout groupSpeakerHome, RelativeLayout groupUser, RelativeLayout groupUserHead,
      LinearLayout groupUserInfo, ImageView imgHomeSpeaker, ImageView imgLeft, ImageView imgLeft2,
      ImageView imgLeft3, ImageView imgSex, ImageView imgUser, View line,
      MagicIndicator magicIndicator1, HeaderinterceptScrollView scrollView,
      RelativeLayout titleView, RelativeLayout titleView2, RelativeLayout titleView3,
      TextView tvGroupUserRemark, TextView tvHomeCompany, TextView tvHomeSpeaker,
      TextView tvPhone, TextView tvTitle, TextView tvUsername, RelativeLayout viewTop,
      NoScrollMyViewPager viewpager) {
    // _localFieldCount is the number of observable fields the binding watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAttention = btnAddAttention;
    this.btnAddAttentionToo = btnAddAttentionToo;
    this.btnAttention = btnAttention;
    this.btnBoth = btnBoth;
    this.btnChat = btnChat;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnLeft3 = btnLeft3;
    this.btnMore = btnMore;
    this.btnMore2 = btnMore2;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBack3 = groupBack3;
    this.groupBoth = groupBoth;
    this.groupGoHome = groupGoHome;
    this.groupLoading = groupLoading;
    this.groupLoadsir = groupLoadsir;
    this.groupSpeakerHome = groupSpeakerHome;
    this.groupUser = groupUser;
    this.groupUserHead = groupUserHead;
    this.groupUserInfo = groupUserInfo;
    this.imgHomeSpeaker = imgHomeSpeaker;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.imgLeft3 = imgLeft3;
    this.imgSex = imgSex;
    this.imgUser = imgUser;
    this.line = line;
    this.magicIndicator1 = magicIndicator1;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.tvGroupUserRemark = tvGroupUserRemark;
    this.tvHomeCompany = tvHomeCompany;
    this.tvHomeSpeaker = tvHomeSpeaker;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * The subclass stores the bean, sets its dirty bit and requests a rebind, so the views change
   * when the pending bindings run, not inside this call.
   */
  public abstract void setFriendBean(@Nullable FriendBean friendBean);

  @Nullable
  public FriendBean getFriendBean() {
    return mFriendBean;
  }

  /**
   * The subclass handles this the same way; passing null leads to null being set as the click
   * listener on every wired view at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the library's default binding component. attachToRoot follows LayoutInflater rules: true
   * adds the new hierarchy to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the non-deprecated three-argument variant
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given a container's layout
   * parameters; the caller adds it, for example through setContentView.
   */
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_friend_info and returns the binding tied to that
   * root view.
   */
  public static ActivityFriendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the view came from activity_friend_info.
   */
  @Deprecated
  public static ActivityFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendInfoBinding)bind(component, view, R.layout.activity_friend_info);
  }
}
