/*
 * Holds typed references to the views of activity_setting_message_interaction, along with one
 * bindable click listener. The views are a title bar with a back group, image, button and title
 * text, plus a MagicIndicator and a ViewPager. Static inflate and bind methods create an instance
 * for that one layout through ViewDataBinding and DataBindingUtil. The subclass implements
 * setOnClickListener, whose listener reaches only groupBack on rebind. The indicator and pager are
 * plain references with no binding logic here, so callers wire them up directly.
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
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySettingMessageInteractionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setOnClickListener runs; the subclass applies it to groupBack alone on each rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Views are stored in argument order, which must match the subclass's casts of its bindings
   * slots; a type mismatch fails the cast.
   */
  public ActivitySettingMessageInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft,
      MagicIndicator magicIndicator1, RelativeLayout titleView, TextView tvTitle,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingMessageInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingMessageInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMessageInteractionBinding>inflateInternal(inflater, R.layout.activity_setting_message_interaction, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivitySettingMessageInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingMessageInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMessageInteractionBinding>inflateInternal(inflater, R.layout.activity_setting_message_interaction, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_setting_message_interaction layout.
   */
  public static ActivitySettingMessageInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingMessageInteractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingMessageInteractionBinding)bind(component, view, R.layout.activity_setting_message_interaction);
  }
}
