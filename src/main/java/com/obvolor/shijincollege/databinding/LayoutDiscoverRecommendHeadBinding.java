/*
 * Gives typed access to the recommend header's banner, speaker and live views and keeps one
 * bindable click listener for them. The static inflate overloads all resolve to inflateInternal on
 * R.layout.layout_discover_recommend_head, either with a caller's parent and attach flag or with
 * no parent. bind instead adopts a view tree that is already inflated.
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
 * Binding for layout_discover_recommend_head, the header of the recommend list: the banner, the
 * speaker row and the live row, each with a more entry.
 */
public abstract class LayoutDiscoverRecommendHeadBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;
  @NonNull
  public final android.widget.LinearLayout groupLive;
  @NonNull
  public final android.widget.LinearLayout groupLiveMore;
  @NonNull
  public final android.widget.LinearLayout groupSpeaker;
  @NonNull
  public final android.widget.LinearLayout groupSpeakerMore;
  /**
   * Last listener passed to setOnClickListener and returned by getOnClickListener; only the setter
   * also raises the dirty flag and requests a rebind.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * The fields are final and set once here, so a subclass must pass every view, already cast, to
   * this constructor.
   */
  public LayoutDiscoverRecommendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.youth.banner.Banner banner
      , android.widget.LinearLayout groupLive
      , android.widget.LinearLayout groupLiveMore
      , android.widget.LinearLayout groupSpeaker
      , android.widget.LinearLayout groupSpeakerMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.groupLive = groupLive;
    this.groupLiveMore = groupLiveMore;
    this.groupSpeaker = groupSpeaker;
    this.groupSpeakerMore = groupSpeakerMore;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static LayoutDiscoverRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutDiscoverRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutDiscoverRecommendHeadBinding>inflateInternal(inflater, R.layout.layout_discover_recommend_head, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutDiscoverRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutDiscoverRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller places binding.getRoot() itself.
    return androidx.databinding.ViewDataBinding.<LayoutDiscoverRecommendHeadBinding>inflateInternal(inflater, R.layout.layout_discover_recommend_head, null, false, component);
  }
  public static LayoutDiscoverRecommendHeadBinding bind(@NonNull View view) {
    // Resolves the binding for view through the default component; view should be the root of this
    // layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutDiscoverRecommendHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library produces for this layout id is of this type.
    return (LayoutDiscoverRecommendHeadBinding)bind(component, view, R.layout.layout_discover_recommend_head);
  }
}
