/*
 * Abstract binding for the fragment_mine layout. It holds a final field for each of its
 * twenty-nine views, a bindable click listener, and static inflate and bind factories keyed to
 * R.layout.fragment_mine. FragmentMineBindingImpl passes the views to the constructor and
 * implements setOnClickListener, which spreads one listener over twenty clickable views; the other
 * nine are only held as fields. Callers inflate or bind it, set the listener, and then read views
 * from the fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

/**
 * Binding for fragment_mine: the user card, the follow/fans/friends/favorite counts and the
 * meeting and more entries.
 */
public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSignIn;
  /**
   * A plain View rather than a TextView, and one of the views that gets no listener from this
   * binding.
   */
  @NonNull
  public final android.view.View dotHelp;
  @NonNull
  public final android.widget.TextView groupAuthenticationTip;
  @NonNull
  public final android.widget.TextView groupFans;
  @NonNull
  public final android.widget.TextView groupFavorite;
  @NonNull
  public final android.widget.TextView groupFollow;
  @NonNull
  public final android.widget.TextView groupFriends;
  @NonNull
  public final android.widget.TextView groupMeetingAppointment;
  @NonNull
  public final android.widget.TextView groupMeetingClass;
  @NonNull
  public final android.widget.TextView groupMeetingCreate;
  @NonNull
  public final android.widget.TextView groupMeetingJoin;
  @NonNull
  public final android.widget.TextView groupMeetingMine;
  @NonNull
  public final android.widget.TextView groupMoreAuthentication;
  @NonNull
  public final android.widget.TextView groupMoreHelp;
  @NonNull
  public final android.widget.TextView groupMoreInstitutional;
  @NonNull
  public final android.widget.TextView groupMoreMessage;
  @NonNull
  public final android.widget.TextView groupMorePan;
  @NonNull
  public final android.widget.TextView groupMoreSafe;
  @NonNull
  public final android.widget.TextView groupMoreServer;
  @NonNull
  public final android.widget.TextView groupMoreSetting;
  @NonNull
  public final android.widget.TextView groupUser;
  /**
   * These two images and the six tv fields below are found by id alone and get no listener from
   * this binding.
   */
  @NonNull
  public final android.widget.ImageView imgSex;
  @NonNull
  public final android.widget.ImageView imgUser;
  @NonNull
  public final android.widget.TextView tvFans;
  @NonNull
  public final android.widget.TextView tvFavorite;
  @NonNull
  public final android.widget.TextView tvFollow;
  @NonNull
  public final android.widget.TextView tvFriends;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvUsername;
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Arguments arrive in alphabetical field order, which differs from the slot order the subclass
   * reads them in. _localFieldCount goes to ViewDataBinding as the count of observed fields, and
   * the subclass passes 0.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnSignIn
      , android.view.View dotHelp
      , android.widget.TextView groupAuthenticationTip
      , android.widget.TextView groupFans
      , android.widget.TextView groupFavorite
      , android.widget.TextView groupFollow
      , android.widget.TextView groupFriends
      , android.widget.TextView groupMeetingAppointment
      , android.widget.TextView groupMeetingClass
      , android.widget.TextView groupMeetingCreate
      , android.widget.TextView groupMeetingJoin
      , android.widget.TextView groupMeetingMine
      , android.widget.TextView groupMoreAuthentication
      , android.widget.TextView groupMoreHelp
      , android.widget.TextView groupMoreInstitutional
      , android.widget.TextView groupMoreMessage
      , android.widget.TextView groupMorePan
      , android.widget.TextView groupMoreSafe
      , android.widget.TextView groupMoreServer
      , android.widget.TextView groupMoreSetting
      , android.widget.TextView groupUser
      , android.widget.ImageView imgSex
      , android.widget.ImageView imgUser
      , android.widget.TextView tvFans
      , android.widget.TextView tvFavorite
      , android.widget.TextView tvFollow
      , android.widget.TextView tvFriends
      , android.widget.TextView tvPhone
      , android.widget.TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.dotHelp = dotHelp;
    this.groupAuthenticationTip = groupAuthenticationTip;
    this.groupFans = groupFans;
    this.groupFavorite = groupFavorite;
    this.groupFollow = groupFollow;
    this.groupFriends = groupFriends;
    this.groupMeetingAppointment = groupMeetingAppointment;
    this.groupMeetingClass = groupMeetingClass;
    this.groupMeetingCreate = groupMeetingCreate;
    this.groupMeetingJoin = groupMeetingJoin;
    this.groupMeetingMine = groupMeetingMine;
    this.groupMoreAuthentication = groupMoreAuthentication;
    this.groupMoreHelp = groupMoreHelp;
    this.groupMoreInstitutional = groupMoreInstitutional;
    this.groupMoreMessage = groupMoreMessage;
    this.groupMorePan = groupMorePan;
    this.groupMoreSafe = groupMoreSafe;
    this.groupMoreServer = groupMoreServer;
    this.groupMoreSetting = groupMoreSetting;
    this.groupUser = groupUser;
    this.imgSex = imgSex;
    this.imgUser = imgUser;
    this.tvFans = tvFans;
    this.tvFavorite = tvFavorite;
    this.tvFollow = tvFollow;
    this.tvFriends = tvFriends;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }
  /**
   * FragmentMineBindingImpl implements this: it stores the listener, raises bit 0 and requests a
   * rebind that hands the listener to all twenty clickable views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Marked deprecated; the component argument goes straight to inflateInternal together with the
   * fragment_mine layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to FragmentMineBinding.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
