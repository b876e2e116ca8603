/*
 * Exposes the image viewer layout's views, including a PhotoView and a ProgressBar, along with one
 * bindable click listener. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind for R.layout.activity_image. When no component is given,
 * DataBindingUtil's default component is filled in. ActivityImageBindingImpl supplies the listener
 * setter and applies it to views.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.obvolor.shijincollege.R;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupContent;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setOnClickListener runs; the subclass reads it during each binding pass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores the views handed over by the subclass, which must pass them in the order of this
   * parameter list.
   */
  public ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, RelativeLayout groupContent, PhotoView imageView,
      ImageView imgLeft, ProgressBar progress, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupContent = groupContent;
    this.imageView = imageView;
    this.imgLeft = imgLeft;
    this.progress = progress;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass must save the listener in mOnClickListener and request a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates activity_image with no parent and without attaching it.
   */
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding built for the inflated layout. Whether the tree is added to root depends
    // on attachToRoot.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_image; the result is cast to this type.
   */
  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityImageBinding)bind(bindingComponent, view, R.layout.activity_image);
  }
}
