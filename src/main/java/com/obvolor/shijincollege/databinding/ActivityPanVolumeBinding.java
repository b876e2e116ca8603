/*
 * Declares the typed view holder for the pan volume screen: final fields for the title bar,
 * content group, progress bar and size and error text views, plus a bindable click listener. The
 * subclass passes the views in constructor order and implements setOnClickListener. The inflate
 * methods and bind methods resolve R.layout.activity_pan_volume through ViewDataBinding. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanVolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass sets this field and schedules a rebind; assigning it directly skips that, so no
   * view sees the change until the next rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters are in the order the subclass casts its slots; the three TextViews tvError, tvSize
   * and tvTitle are same-typed, so a mix-up would compile yet wire the wrong view.
   */
  public ActivityPanVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, LinearLayout groupContent, ImageView imgLeft,
      ProgressBar progress, RelativeLayout titleView, TextView tvError, TextView tvSize,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupContent = groupContent;
    this.imgLeft = imgLeft;
    this.progress = progress;
    this.titleView = titleView;
    this.tvError = tvError;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must both store the listener and request a rebind, since views receive it
   * only in executeBindings.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<ActivityPanVolumeBinding>inflateInternal(inflater, R.layout.activity_pan_volume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view unattached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityPanVolumeBinding>inflateInternal(inflater, R.layout.activity_pan_volume, null, false, component);
  }

  public static ActivityPanVolumeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_pan_volume, the layout id
    // that ViewDataBinding uses to choose the binding class.
    return (ActivityPanVolumeBinding)bind(component, view, R.layout.activity_pan_volume);
  }
}
