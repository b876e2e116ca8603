/*
 * Declares the typed view references and the bindable click listener for the meeting main layout,
 * plus static factories that either inflate that layout or attach to an already inflated view
 * tree. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_meeting_main, passing the default binding component when none is given. The
 * concrete subclass supplies setOnClickListener and the rebinding logic. The view fields are final
 * and set once in the constructor, so they stay fixed for the binding's lifetime.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.IconButtonView;
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivityMeetingMainBinding extends ViewDataBinding {
  @NonNull
  public final IconButtonView btnAppointment;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final IconButtonView btnOnlineTeach;

  @NonNull
  public final IconButtonView btnVideoMeeting;

  @NonNull
  public final SimpleSearchView edtSimpleSearch;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives views already resolved from the layout by the subclass. _localFieldCount is how many
   * observable fields the binding will track.
   */
  public ActivityMeetingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButtonView btnAppointment, TextView btnLeft, IconButtonView btnOnlineTeach,
      IconButtonView btnVideoMeeting, SimpleSearchView edtSimpleSearch, LinearLayout groupBack,
      ImageView imgLeft, SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppointment = btnAppointment;
    this.btnLeft = btnLeft;
    this.btnOnlineTeach = btnOnlineTeach;
    this.btnVideoMeeting = btnVideoMeeting;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that pushes it onto
   * the clickable views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. In either case root supplies the
   * layout params for the inflated root.
   */
  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding object that matches that layout
    // id.
    return ViewDataBinding.<ActivityMeetingMainBinding>inflateInternal(inflater, R.layout.activity_meeting_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingMainBinding>inflateInternal(inflater, R.layout.activity_meeting_main, null, false, component);
  }

  /**
   * For a view already inflated from this layout; pass its root view.
   */
  public static ActivityMeetingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_meeting_main; a view from another layout yields
    // a different binding type.
    return (ActivityMeetingMainBinding)bind(component, view, R.layout.activity_meeting_main);
  }
}
