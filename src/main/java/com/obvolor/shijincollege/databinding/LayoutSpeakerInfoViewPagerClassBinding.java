/*
 * Typed handle on the four views of layout_speaker_info_view_pager_class, held in public final
 * fields that are set once in the constructor. The static factories either inflate the layout or
 * attach to a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload hands
 * the layout resource id to ViewDataBinding, which builds the concrete binding.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public abstract class LayoutSpeakerInfoViewPagerClassBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClassEmpty;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.TextView tvClassEmpty;

  /**
   * The views must already have been found in the layout when this runs. The fields are final, so
   * they cannot be replaced later.
   */
  public LayoutSpeakerInfoViewPagerClassBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgClassEmpty
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.TextView tvClassEmpty) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClassEmpty = imgClassEmpty;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.tvClassEmpty = tvClassEmpty;
  }

  @NonNull
  public static LayoutSpeakerInfoViewPagerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerInfoViewPagerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes from the generic argument. With attachToRoot true, LayoutInflater adds
    // the inflated view to root.
    return androidx.databinding.ViewDataBinding.<LayoutSpeakerInfoViewPagerClassBinding>inflateInternal(inflater, R.layout.layout_speaker_info_view_pager_class, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpeakerInfoViewPagerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerInfoViewPagerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached, with no layout params from a
    // parent.
    return androidx.databinding.ViewDataBinding.<LayoutSpeakerInfoViewPagerClassBinding>inflateInternal(inflater, R.layout.layout_speaker_info_view_pager_class, null, false, component);
  }

  public static LayoutSpeakerInfoViewPagerClassBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpeakerInfoViewPagerClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, which should be the root of
    // this layout.
    return (LayoutSpeakerInfoViewPagerClassBinding)bind(component, view, R.layout.layout_speaker_info_view_pager_class);
  }
}
