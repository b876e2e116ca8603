/*
 * Gives typed access to the fifteen views of activity_new_group_info and holds two bindable
 * listeners, one for clicks and one for checked changes. An inflate overload creates an instance,
 * and bind wraps an existing view. Both paths end in a concrete subclass that passes the located
 * views into the constructor. Both setters are abstract, so the subclass decides which views use
 * each listener and whether a change triggers a rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvolor.shijincollege.R;

public abstract class ActivityNewGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final AppCompatEditText edtIntroduce;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupIntroduce;

  @NonNull
  public final RelativeLayout groupName;

  @NonNull
  public final ImageView imgGroupHead;

  @NonNull
  public final ImageView imgGroupHeadCamera;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextInputLayout tilIntroduce;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvHeadTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Click listener that the subclass attaches to several views. It stays null until set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Checked-change listener that is held for its getter. This class attaches it to no view.
   */
  @Bindable
  public CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

  /**
   * Views arrive in the same order as the fields, and each is assigned once. If the caller
   * reordered its arguments, views of the same type, such as edtName and edtIntroduce or the three
   * image views, would swap silently and still compile.
   */
  public ActivityNewGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TextView btnLeft, AppCompatEditText edtIntroduce,
      AppCompatEditText edtName, LinearLayout groupBack, RelativeLayout groupIntroduce,
      RelativeLayout groupName, ImageView imgGroupHead, ImageView imgGroupHeadCamera,
      ImageView imgLeft, TextInputLayout tilIntroduce, TextInputLayout tilName,
      RelativeLayout titleView, TextView tvHeadTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.edtIntroduce = edtIntroduce;
    this.edtName = edtName;
    this.groupBack = groupBack;
    this.groupIntroduce = groupIntroduce;
    this.groupName = groupName;
    this.imgGroupHead = imgGroupHead;
    this.imgGroupHeadCamera = imgGroupHeadCamera;
    this.imgLeft = imgLeft;
    this.tilIntroduce = tilIntroduce;
    this.tilName = tilName;
    this.titleView = titleView;
    this.tvHeadTip = tvHeadTip;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this by recording a dirty bit and requesting a rebind before any view
   * sees the new listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract like the click setter; the implementation decides whether the change ever reaches a
   * view.
   */
  public abstract void setOnCheckChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
    return mOnCheckChangeListener;
  }

  @NonNull
  public static ActivityNewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. Every overload ends in inflateInternal with
    // this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGroupInfoBinding>inflateInternal(inflater, R.layout.activity_new_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload it delegates to passes a null parent and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGroupInfoBinding>inflateInternal(inflater, R.layout.activity_new_group_info, null, false, component);
  }

  public static ActivityNewGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id, so the view passed in should be the
    // root of activity_new_group_info.
    return (ActivityNewGroupInfoBinding) bind(component, view, R.layout.activity_new_group_info);
  }
}
