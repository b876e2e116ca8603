/*
 * Exposes the views of the activity_pan_image_preview layout as public fields, plus one bindable
 * click listener. The fields include two title-bar sets, a content area holding a PicViewPager,
 * and a bottom bar with download, send and more actions. The static inflate and bind methods
 * produce an instance from the layout resource or from a view already inflated from it. A subclass
 * supplies setOnClickListener, which decides how the stored listener reaches the views.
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.ui.common.PicViewPager;

public abstract class ActivityPanImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final RelativeLayout groupContent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PicViewPager viewpager;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes the views in field-declaration order and assigns each to its final field.
   * _localFieldCount is the number of observable fields for the base class.
   */
  public ActivityPanImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDownload, TextView btnLeft, TextView btnLeft2,
      LinearLayout btnMore, LinearLayout btnSend, LinearLayout groupBack, LinearLayout groupBack2,
      LinearLayout groupBottom, RelativeLayout groupContent, ImageView imgLeft, ImageView imgLeft2,
      RelativeLayout titleView, TextView tvTitle, PicViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBottom = groupBottom;
    this.groupContent = groupContent;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so each concrete binding decides which views receive the listener and when.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot means the same as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPanImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pan_image_preview and returns the binding for its
    // root view.
    return ViewDataBinding.<ActivityPanImagePreviewBinding>inflateInternal(inflater, R.layout.activity_pan_image_preview, root, attachToRoot, component);
  }

  /**
   * This overload passes no parent, so the returned root view still has to be added to a
   * container.
   */
  @NonNull
  public static ActivityPanImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated tree stays detached.
    return ViewDataBinding.<ActivityPanImagePreviewBinding>inflateInternal(inflater, R.layout.activity_pan_image_preview, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_pan_image_preview, using the default component.
   */
  public static ActivityPanImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class for this layout, and the result is cast to this type.
    return (ActivityPanImagePreviewBinding)bind(component, view, R.layout.activity_pan_image_preview);
  }
}
