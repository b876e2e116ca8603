/*
 * Declares the views of a meeting-detail layout and two bindable variables, a GoodMeetingBean and
 * a click listener, along with factories that inflate or bind the activity_good_meeting_info
 * layout. The constructor only stores the views it receives. The abstract setters are left to a
 * subclass, which must update mMeetingBean and mOnClickListener, the fields the getters return.
 * Each view field is a non-null final reference fixed at construction.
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
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.widget.AutoHeightViewPager;
import com.obvolor.shijincollege.widget.ObservableScrollView;

public abstract class ActivityGoodMeetingInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnterMeeting;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final RelativeLayout btnVideo;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBack3;

  @NonNull
  public final RelativeLayout groupBottomBtns;

  @NonNull
  public final LinearLayout groupFavorite;

  @NonNull
  public final RelativeLayout groupLoading;

  @NonNull
  public final LinearLayout groupLoadsir;

  @NonNull
  public final RelativeLayout groupScrollContent;

  @NonNull
  public final LinearLayout groupShare;

  @NonNull
  public final LinearLayout groupTab;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgLeft3;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Typed as the app's ObservableScrollView, so callers get that type without a cast.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final RelativeLayout titleView3;

  @NonNull
  public final TextView tvTabClass;

  @NonNull
  public final TextView tvTabIntroduce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Likewise typed as AutoHeightViewPager rather than a plain ViewPager.
   */
  @NonNull
  public final AutoHeightViewPager viewpager;

  /**
   * Public and assigned by the subclass setter; it stays null until set.
   */
  @Bindable
  public GoodMeetingBean mMeetingBean;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the field names in alphabetical order. Many share a type, so a caller that
   * swaps two of them still compiles but wires the wrong view.
   */
  public ActivityGoodMeetingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnterMeeting, TextView btnLeft, TextView btnLeft2,
      RelativeLayout btnVideo, LinearLayout groupBack, LinearLayout groupBack2,
      LinearLayout groupBack3, RelativeLayout groupBottomBtns, LinearLayout groupFavorite,
      RelativeLayout groupLoading, LinearLayout groupLoadsir, RelativeLayout groupScrollContent,
      LinearLayout groupShare, LinearLayout groupTab, ImageView imgLeft, ImageView imgLeft2,
      ImageView imgLeft3, ImageView imgTitle, ImageView imgVideo, ObservableScrollView scrollView,
      RelativeLayout titleView, RelativeLayout titleView2, RelativeLayout titleView3,
      TextView tvTabClass, TextView tvTabIntroduce, TextView tvTitle, TextView tvVideo,
      RelativeLayout viewTop, AutoHeightViewPager viewpager) {
    // _localFieldCount is handed to ViewDataBinding, which keeps that many observer slots for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterMeeting = btnEnterMeeting;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnVideo = btnVideo;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBack3 = groupBack3;
    this.groupBottomBtns = groupBottomBtns;
    this.groupFavorite = groupFavorite;
    this.groupLoading = groupLoading;
    this.groupLoadsir = groupLoadsir;
    this.groupScrollContent = groupScrollContent;
    this.groupShare = groupShare;
    this.groupTab = groupTab;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.imgLeft3 = imgLeft3;
    this.imgTitle = imgTitle;
    this.imgVideo = imgVideo;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.tvTabClass = tvTabClass;
    this.tvTabIntroduce = tvTabIntroduce;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * Abstract: the implementation decides which views to refresh and schedules the rebind.
   */
  public abstract void setMeetingBean(@Nullable GoodMeetingBean meetingBean);

  @Nullable
  public GoodMeetingBean getMeetingBean() {
    // Returns only what the last setter call stored, or null before any call.
    return mMeetingBean;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityGoodMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the explicit component to inflateInternal.
    return ViewDataBinding.<ActivityGoodMeetingInfoBinding>inflateInternal(inflater, R.layout.activity_good_meeting_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching. The caller adds the returned view, and the root's layout
    // parameters are not resolved against a parent here.
    return ViewDataBinding.<ActivityGoodMeetingInfoBinding>inflateInternal(inflater, R.layout.activity_good_meeting_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout; its children are mapped rather than inflated
   * again.
   */
  public static ActivityGoodMeetingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodMeetingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_good_meeting_info.
    return (ActivityGoodMeetingInfoBinding)bind(component, view, R.layout.activity_good_meeting_info);
  }
}
