/*
 * Holds typed references to every view of the activity_user_home_page layout, plus two bindable
 * variables: a click listener and a UserInfoBean. Static inflate and bind factories route to
 * ViewDataBinding with R.layout.activity_user_home_page, and the library supplies the concrete
 * subclass. Both setters are abstract: a subclass must store the value in the matching public
 * field and schedule a rebind. The getters only read those fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;

public abstract class ActivityUserHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupFans;

  @NonNull
  public final LinearLayout groupFavorite;

  @NonNull
  public final LinearLayout groupFollow;

  @NonNull
  public final LinearLayout groupFriends;

  @NonNull
  public final LinearLayout groupNumber;

  @NonNull
  public final RelativeLayout groupUser;

  @NonNull
  public final RelativeLayout groupUserHead;

  @NonNull
  public final LinearLayout groupUserInfo;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as plain View, so any view class in the layout with this id fits.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HeaderScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvFriendsTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View viewLoad;

  @NonNull
  public final RelativeLayout viewTop;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Holds the user data for this screen. It stays null until setUserInfo is called, so bound views
   * should tolerate a null value.
   */
  @Bindable
  public UserInfoBean mUserInfo;

  /**
   * The 37 views are passed in alphabetical order of field name, and a subclass must supply them
   * in exactly this order. _localFieldCount is the number of observable objects watched for
   * changes.
   */
  public ActivityUserHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, TextView btnLeft, TextView btnLeft2, Button btnRelease,
      LinearLayout groupBack, LinearLayout groupBack2, LinearLayout groupFans,
      LinearLayout groupFavorite, LinearLayout groupFollow, LinearLayout groupFriends,
      LinearLayout groupNumber, RelativeLayout groupUser, RelativeLayout groupUserHead,
      LinearLayout groupUserInfo, ImageView imgLeft, ImageView imgLeft2, ImageView imgSex,
      ImageView imgUser, View line, RecyclerView recycler, HeaderScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, RelativeLayout titleView2,
      TextView tvFans, TextView tvFansTitle, TextView tvFavorite, TextView tvFavoriteTitle,
      TextView tvFollow, TextView tvFollowTitle, TextView tvFriends, TextView tvFriendsTitle,
      TextView tvPhone, TextView tvTitle, TextView tvUsername, View viewLoad,
      RelativeLayout viewTop) {
    // The super call comes first, as Java requires, and every field is final, so each view is
    // assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnRelease = btnRelease;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupFans = groupFans;
    this.groupFavorite = groupFavorite;
    this.groupFollow = groupFollow;
    this.groupFriends = groupFriends;
    this.groupNumber = groupNumber;
    this.groupUser = groupUser;
    this.groupUserHead = groupUserHead;
    this.groupUserInfo = groupUserInfo;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.imgSex = imgSex;
    this.imgUser = imgUser;
    this.line = line;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvFavorite = tvFavorite;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvFollow = tvFollow;
    this.tvFollowTitle = tvFollowTitle;
    this.tvFriends = tvFriends;
    this.tvFriendsTitle = tvFriendsTitle;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewLoad = viewLoad;
    this.viewTop = viewTop;
  }

  /**
   * A subclass must write mUserInfo and request a rebind, or views bound to the user data stay
   * stale.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * Same contract as setUserInfo, for mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent. With false, parent only supplies
    // layout params.
    return ViewDataBinding.<ActivityUserHomePageBinding>inflateInternal(inflater, R.layout.activity_user_home_page, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result matches calling the four-argument form without a
    // parent.
    return ViewDataBinding.<ActivityUserHomePageBinding>inflateInternal(inflater, R.layout.activity_user_home_page, null, false, component);
  }

  public static ActivityUserHomePageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_user_home_page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id selects this binding's concrete class.
    return (ActivityUserHomePageBinding)bind(component, view, R.layout.activity_user_home_page);
  }
}
