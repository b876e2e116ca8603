/*
 * Holds typed references to the views of the activity_good_speaker_list layout: a title bar, a
 * swipe refresh container and its RecyclerView. It also holds one bindable click listener, whose
 * setter is left abstract for ActivityGoodSpeakerListBindingImpl. Instances come from the inflate
 * overloads or from bind; the overloads without a component argument forward DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;

/**
 * Each view is a public final field, set once by the constructor.
 */
public abstract class ActivityGoodSpeakerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  /**
   * Holds the value from the last setOnClickListener call, null until then; the subclass applies
   * it only to groupBack.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each view as given; the subclass passes them in this parameter order from its bindings
   * array.
   */
  public ActivityGoodSpeakerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh, RelativeLayout titleView,
      TextView tvTitle, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, so groupBack picks it
   * up on the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGoodSpeakerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodSpeakerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityGoodSpeakerListBinding>inflateInternal(inflater, R.layout.activity_good_speaker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodSpeakerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodSpeakerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityGoodSpeakerListBinding>inflateInternal(inflater, R.layout.activity_good_speaker_list, null, false, component);
  }

  public static ActivityGoodSpeakerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodSpeakerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated activity_good_speaker_list layout; the result of
    // the base bind is cast to this type.
    return (ActivityGoodSpeakerListBinding)bind(component, view, R.layout.activity_good_speaker_list);
  }
}
