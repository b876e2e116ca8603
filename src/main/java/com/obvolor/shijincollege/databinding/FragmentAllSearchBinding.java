/*
 * Holds typed references to the views of the fragment_all_search layout and one bindable click
 * listener, plus static inflate and bind entry points that route through ViewDataBinding with that
 * layout id. Most fields form five parallel sets named class, meeting, moment, news and speaker.
 * Each set has a content LinearLayout, a RelativeLayout, a TextView, an ImageView and two plain
 * Views. A ScrollView, a further LinearLayout and one more plain View stand outside the sets. The
 * concrete subclass fills these final fields and applies the listener when bindings execute.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class FragmentAllSearchBinding extends ViewDataBinding {
  /**
   * First field of the class set. Every set repeats the same pattern, so adding a set means adding
   * fields, constructor parameters and assignments in matching order.
   */
  @NonNull
  public final LinearLayout groupClassContent;

  @NonNull
  public final RelativeLayout groupClassMore;

  /**
   * The only LinearLayout that belongs to none of the five sets.
   */
  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final LinearLayout groupMeetingContent;

  @NonNull
  public final RelativeLayout groupMeetingMore;

  @NonNull
  public final LinearLayout groupMomentContent;

  @NonNull
  public final RelativeLayout groupMomentMore;

  @NonNull
  public final LinearLayout groupNewsContent;

  @NonNull
  public final RelativeLayout groupNewsMore;

  @NonNull
  public final LinearLayout groupSpeakerContent;

  @NonNull
  public final RelativeLayout groupSpeakerMore;

  /**
   * The five ImageView fields are all declared as ImageView. Their names alone tie each one to its
   * set.
   */
  @NonNull
  public final ImageView imgClassArrow;

  @NonNull
  public final ImageView imgMeetingArrow;

  @NonNull
  public final ImageView imgMomentArrow;

  @NonNull
  public final ImageView imgNewsArrow;

  @NonNull
  public final ImageView imgSpeakerArrow;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available without a
   * cast. The same applies to the other line fields.
   */
  @NonNull
  public final View lineClass;

  @NonNull
  public final View lineClassBig;

  @NonNull
  public final View lineMeeting;

  @NonNull
  public final View lineMeetingBig;

  @NonNull
  public final View lineMoment;

  @NonNull
  public final View lineMomentBig;

  @NonNull
  public final View lineNews;

  @NonNull
  public final View lineNewsBig;

  @NonNull
  public final View lineSpeaker;

  @NonNull
  public final View lineSpeakerBig;

  /**
   * The single ScrollView in the binding, declared with its concrete type so scroll methods can be
   * called directly.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClassMore;

  @NonNull
  public final TextView tvMeetingMore;

  @NonNull
  public final TextView tvMomentMore;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvSpeakerMore;

  /**
   * A plain View outside the five sets. Like the line fields, it offers only View methods.
   */
  @NonNull
  public final View viewLoad;

  /**
   * Set through the subclass setter, which marks it dirty. Assigning this field directly does not
   * reach any view.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the alphabetical order of the fields and are passed by position. Swapping
   * two of the same type, such as two LinearLayouts, still compiles but binds the wrong view.
   */
  public FragmentAllSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupClassContent, RelativeLayout groupClassMore, LinearLayout groupContent,
      LinearLayout groupMeetingContent, RelativeLayout groupMeetingMore,
      LinearLayout groupMomentContent, RelativeLayout groupMomentMore,
      LinearLayout groupNewsContent, RelativeLayout groupNewsMore, LinearLayout groupSpeakerContent,
      RelativeLayout groupSpeakerMore, ImageView imgClassArrow, ImageView imgMeetingArrow,
      ImageView imgMomentArrow, ImageView imgNewsArrow, ImageView imgSpeakerArrow, View lineClass,
      View lineClassBig, View lineMeeting, View lineMeetingBig, View lineMoment, View lineMomentBig,
      View lineNews, View lineNewsBig, View lineSpeaker, View lineSpeakerBig, ScrollView scrollView,
      TextView tvClassMore, TextView tvMeetingMore, TextView tvMomentMore, TextView tvNewsMore,
      TextView tvSpeakerMore, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupClassContent = groupClassContent;
    this.groupClassMore = groupClassMore;
    this.groupContent = groupContent;
    this.groupMeetingContent = groupMeetingContent;
    this.groupMeetingMore = groupMeetingMore;
    this.groupMomentContent = groupMomentContent;
    this.groupMomentMore = groupMomentMore;
    this.groupNewsContent = groupNewsContent;
    this.groupNewsMore = groupNewsMore;
    this.groupSpeakerContent = groupSpeakerContent;
    this.groupSpeakerMore = groupSpeakerMore;
    this.imgClassArrow = imgClassArrow;
    this.imgMeetingArrow = imgMeetingArrow;
    this.imgMomentArrow = imgMomentArrow;
    this.imgNewsArrow = imgNewsArrow;
    this.imgSpeakerArrow = imgSpeakerArrow;
    this.lineClass = lineClass;
    this.lineClassBig = lineClassBig;
    this.lineMeeting = lineMeeting;
    this.lineMeetingBig = lineMeetingBig;
    this.lineMoment = lineMoment;
    this.lineMomentBig = lineMomentBig;
    this.lineNews = lineNews;
    this.lineNewsBig = lineNewsBig;
    this.lineSpeaker = lineSpeaker;
    this.lineSpeakerBig = lineSpeakerBig;
    this.scrollView = scrollView;
    this.tvClassMore = tvClassMore;
    this.tvMeetingMore = tvMeetingMore;
    this.tvMomentMore = tvMomentMore;
    this.tvNewsMore = tvNewsMore;
    this.tvSpeakerMore = tvSpeakerMore;
    this.viewLoad = viewLoad;
  }

  /**
   * The subclass implements this to record the listener and schedule a rebind. Views receive it on
   * the next binding pass, not during the call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component may be null, in which case no binding adapters from a custom component are used.
    return ViewDataBinding.<FragmentAllSearchBinding>inflateInternal(inflater, R.layout.fragment_all_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root, for example by returning it
    // as a fragment view.
    return ViewDataBinding.<FragmentAllSearchBinding>inflateInternal(inflater, R.layout.fragment_all_search, null, false, component);
  }

  public static FragmentAllSearchBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must be a root inflated from
    // fragment_all_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (FragmentAllSearchBinding)bind(component, view, R.layout.fragment_all_search);
  }
}
