/*
 * Declares eleven typed view handles for the activity_pan_garbage layout, six of them TextView
 * buttons, plus the bindable click listener that the subclass applies. The inflate overloads build
 * a new tree and the bind overloads wrap an existing one. The versions without a component
 * argument forward with DataBindingUtil.getDefaultComponent(), and all of them end in the library
 * call keyed by R.layout.activity_pan_garbage.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanGarbageBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These handles are final and assigned once in the constructor, so they never change for the
   * life of the binding; the subclass decides which tree slot each comes from.
   */
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final android.widget.TextView btnClear;
  @NonNull
  public final android.widget.TextView btnDelete;
  @NonNull
  public final android.widget.TextView btnReduction;
  @NonNull
  public final android.widget.TextView btnSelect;
  @NonNull
  public final android.widget.TextView btnSelectAll;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.LinearLayout groupBottom;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Protected so the subclass setter can write it. It reaches the views only at the next
   * executeBindings.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass must pass its slots in this parameter order, which does not follow slot numbers.
   */
  public ActivityPanGarbageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCancel
      , android.widget.TextView btnClear
      , android.widget.TextView btnDelete
      , android.widget.TextView btnReduction
      , android.widget.TextView btnSelect
      , android.widget.TextView btnSelectAll
      , android.widget.LinearLayout groupBack
      , android.widget.LinearLayout groupBottom
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1
      , android.widget.RelativeLayout titleView
      , androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnReduction = btnReduction;
    this.btnSelect = btnSelect;
    this.btnSelectAll = btnSelectAll;
    this.groupBack = groupBack;
    this.groupBottom = groupBottom;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanGarbageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanGarbageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityPanGarbageBinding>inflateInternal(inflater, R.layout.activity_pan_garbage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanGarbageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanGarbageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return androidx.databinding.ViewDataBinding.<ActivityPanGarbageBinding>inflateInternal(inflater, R.layout.activity_pan_garbage, null, false, component);
  }

  public static ActivityPanGarbageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanGarbageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_pan_garbage.
    return (ActivityPanGarbageBinding)bind(component, view, R.layout.activity_pan_garbage);
  }
}
