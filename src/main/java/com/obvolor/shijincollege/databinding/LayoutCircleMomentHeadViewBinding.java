/*
 * Gives typed access to eight views of layout_circle_moment_head_view: five LinearLayouts, an
 * ImageView and two TextViews. It also holds a bindable click listener. setOnClickListener is
 * abstract, so the subclass decides how a new listener is applied. This class only stores fields
 * and offers factories. Each inflate or bind factory passes this layout id to the data binding
 * library, using DataBindingUtil's default component when none is given, and casts the result to
 * this type.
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
 * Binding for layout_circle_moment_head_view, the header of the moments list: my groups, the
 * speaker row and the empty hint.
 */
public abstract class LayoutCircleMomentHeadViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The five LinearLayout fields share a type, so they are told apart only by name.
   */
  @NonNull
  public final android.widget.LinearLayout groupHotMore;
  @NonNull
  public final android.widget.LinearLayout groupJoinEmpty;
  @NonNull
  public final android.widget.LinearLayout groupMyGroup;
  @NonNull
  public final android.widget.LinearLayout groupSpeaker;
  @NonNull
  public final android.widget.LinearLayout groupSpeakerMore;
  @NonNull
  public final android.widget.ImageView imgArrow;
  @NonNull
  public final android.widget.TextView tvGroupCount;
  @NonNull
  public final android.widget.TextView tvGroupNull;
  /**
   * Public, so it can be read or assigned directly; a direct assignment does not go through
   * setOnClickListener.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes the eight views in alphabetical order of their field names. The subclass must pass them
   * in exactly this order, because several share the LinearLayout type and a swap would still
   * compile.
   */
  public LayoutCircleMomentHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupHotMore
      , android.widget.LinearLayout groupJoinEmpty
      , android.widget.LinearLayout groupMyGroup
      , android.widget.LinearLayout groupSpeaker
      , android.widget.LinearLayout groupSpeakerMore
      , android.widget.ImageView imgArrow
      , android.widget.TextView tvGroupCount
      , android.widget.TextView tvGroupNull) {
    // _localFieldCount goes to the library base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHotMore = groupHotMore;
    this.groupJoinEmpty = groupJoinEmpty;
    this.groupMyGroup = groupMyGroup;
    this.groupSpeaker = groupSpeaker;
    this.groupSpeakerMore = groupSpeakerMore;
    this.imgArrow = imgArrow;
    this.tvGroupCount = tvGroupCount;
    this.tvGroupNull = tvGroupNull;
  }
  /**
   * The implementation chooses whether setting the listener marks the binding dirty and schedules
   * a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  /**
   * Returns the field as last assigned, whether by the setter or directly.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * attachToRoot decides whether the inflated root is added to root at once.
   */
  @NonNull
  public static LayoutCircleMomentHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is nullable and typed Object; the layout is layout_circle_moment_head_view.
   */
  @NonNull
  @Deprecated
  public static LayoutCircleMomentHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutCircleMomentHeadViewBinding>inflateInternal(inflater, R.layout.layout_circle_moment_head_view, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static LayoutCircleMomentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as a null root and attachToRoot false in the four-argument overload.
   */
  @NonNull
  @Deprecated
  public static LayoutCircleMomentHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutCircleMomentHeadViewBinding>inflateInternal(inflater, R.layout.layout_circle_moment_head_view, null, false, component);
  }
  /**
   * Wraps an existing root of this layout, with the default component.
   */
  public static LayoutCircleMomentHeadViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The library returns the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static LayoutCircleMomentHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCircleMomentHeadViewBinding)bind(component, view, R.layout.layout_circle_moment_head_view);
  }
}
