/*
 * Holds nineteen final references into the fragment_home layout, each typed as the platform,
 * AndroidX, Material or app widget it is, plus one bindable click listener field. The constructor
 * receives every reference already resolved and assigns it; nothing in this class looks views up
 * by itself. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the static bind overloads wrap an existing root through
 * ViewDataBinding.bind, both keyed to R.layout.fragment_home. Because setOnClickListener is
 * abstract, the concrete subclass decides which views receive the listener and when.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MySwipeRefreshLayout;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * dotSpeaker1 to dotSpeaker3 are three separate plain View fields rather than an array, so code
   * that updates them must address each one by name.
   */
  @NonNull
  public final View dotSpeaker1;

  @NonNull
  public final View dotSpeaker2;

  @NonNull
  public final View dotSpeaker3;

  @NonNull
  public final LinearLayout edtSimpleSearch;

  @NonNull
  public final LinearLayout groupClassContent;

  @NonNull
  public final LinearLayout groupClassMore;

  @NonNull
  public final LinearLayout groupMeetingContent;

  @NonNull
  public final LinearLayout groupMeetingMore;

  @NonNull
  public final LinearLayout groupSpeakerMore;

  @NonNull
  public final ImageView imgArrowMeeting;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView recyclerNews;

  /**
   * Typed as the app's own HeaderScrollView, so callers need no cast to reach it.
   */
  @NonNull
  public final HeaderScrollView scrollView;

  /**
   * Typed as the app's MySwipeRefreshLayout rather than the AndroidX base class, so callers need
   * no cast to reach it.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabNews;

  @NonNull
  public final TabLayout tabNewsFirst;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The concrete subclass copies this listener onto its clickable groups when it rebinds.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the subclass's call exactly. Neighbouring parameters share types
   * (three Views, six LinearLayouts, two ImageViews, two TabLayouts, two TextViews), so swapping a
   * pair would still compile but bind the wrong views.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotSpeaker1, View dotSpeaker2, View dotSpeaker3, LinearLayout edtSimpleSearch,
      LinearLayout groupClassContent, LinearLayout groupClassMore, LinearLayout groupMeetingContent,
      LinearLayout groupMeetingMore, LinearLayout groupSpeakerMore, ImageView imgArrowMeeting,
      ImageView imgSearchIcon, RecyclerView recyclerNews, HeaderScrollView scrollView,
      MySwipeRefreshLayout swipeRefresh, TabLayout tabNews, TabLayout tabNewsFirst, TextView tvHint,
      TextView tvMore, ViewPager2 viewpager) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotSpeaker1 = dotSpeaker1;
    this.dotSpeaker2 = dotSpeaker2;
    this.dotSpeaker3 = dotSpeaker3;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupClassContent = groupClassContent;
    this.groupClassMore = groupClassMore;
    this.groupMeetingContent = groupMeetingContent;
    this.groupMeetingMore = groupMeetingMore;
    this.groupSpeakerMore = groupSpeakerMore;
    this.imgArrowMeeting = imgArrowMeeting;
    this.imgSearchIcon = imgSearchIcon;
    this.recyclerNews = recyclerNews;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tabNews = tabNews;
    this.tabNewsFirst = tabNewsFirst;
    this.tvHint = tvHint;
    this.tvMore = tvMore;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener or null; the views may not have it yet if no rebind has run
    // since it was set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which is acceptable because the parameter is @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree that the caller must attach.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by layout id, so the view must have been inflated from
    // fragment_home for this cast to hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
