/*
 * Holds typed handles to a meeting page's content container, date text and expandable introduction
 * text, plus a bindable GoodMeetingBean. The inflate overloads and bind build or find the binding
 * for R.layout.layout_meeting_info_view_pager_meeting. The bean goes in through the abstract
 * setMeetingBean and comes back through getMeetingBean.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class LayoutMeetingInfoViewPagerMeetingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupMeetingContent;
  @NonNull
  public final android.widget.TextView tvMeetingDate;
  @NonNull
  public final com.obvolor.shijincollege.widget.ExpandTextView tvMeetingIntroduce;
  /**
   * Bean last stored by the subclass's setMeetingBean; it is null until then, and getMeetingBean
   * returns it as is.
   */
  @Bindable
  protected com.obvolor.shijincollege.net.bean.GoodMeetingBean mMeetingBean;

  /**
   * All three view fields are final and assigned only here, from views the subclass has already
   * cast.
   */
  public LayoutMeetingInfoViewPagerMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupMeetingContent
      , android.widget.TextView tvMeetingDate
      , com.obvolor.shijincollege.widget.ExpandTextView tvMeetingIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMeetingContent = groupMeetingContent;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingIntroduce = tvMeetingIntroduce;
  }

  public abstract void setMeetingBean(@Nullable com.obvolor.shijincollege.net.bean.GoodMeetingBean meetingBean);

  @Nullable
  public com.obvolor.shijincollege.net.bean.GoodMeetingBean getMeetingBean() {
    return mMeetingBean;
  }

  @NonNull
  public static LayoutMeetingInfoViewPagerMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeetingInfoViewPagerMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates its binding; attachToRoot true adds the
    // inflated root to root.
    return androidx.databinding.ViewDataBinding.<LayoutMeetingInfoViewPagerMeetingBinding>inflateInternal(inflater, R.layout.layout_meeting_info_view_pager_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeetingInfoViewPagerMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeetingInfoViewPagerMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place binding.getRoot() itself.
    return androidx.databinding.ViewDataBinding.<LayoutMeetingInfoViewPagerMeetingBinding>inflateInternal(inflater, R.layout.layout_meeting_info_view_pager_meeting, null, false, component);
  }

  public static LayoutMeetingInfoViewPagerMeetingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; resolves the binding with the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeetingInfoViewPagerMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMeetingInfoViewPagerMeetingBinding)bind(component, view, R.layout.layout_meeting_info_view_pager_meeting);
  }
}
