/*
 * Holds typed references to the widgets of the activity_work_select layout, plus two listener
 * slots that a concrete subclass pushes into those widgets. Callers get an instance from the
 * static inflate or bind methods. These pass the layout id to ViewDataBinding, which builds the
 * binding for the root view. The widget fields are final and set once in the constructor. Listener
 * values go in through the abstract setters and come back out through the getters, which just
 * return the stored fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

public abstract class ActivityWorkSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupDoctor;

  @NonNull
  public final RelativeLayout groupOther;

  @NonNull
  public final RelativeLayout groupStudent;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView imgDoctorArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgOtherArrow;

  @NonNull
  public final ImageView imgStudent;

  @NonNull
  public final ImageView imgStudentArrow;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvSelectTitle2;

  @NonNull
  public final TextView tvStudentContent;

  @NonNull
  public final TextView tvStudentTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored for the getter. It is null until setOnCheckChangeListener is first called, and
   * afterwards holds whatever value that call last passed.
   */
  @Bindable
  public CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

  /**
   * Read by the concrete subclass when it rebinds. Assign it through setOnClickListener, because a
   * plain field write skips the dirty flag and the rebind request that the setter performs.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each widget exactly as given and passes _localFieldCount straight to ViewDataBinding.
   * The parameter order must match the order in which the subclass casts its bindings array.
   * Several neighbours share a type, such as the ImageViews and TextViews, so a mismatch would
   * quietly wire the wrong widget rather than fail the cast.
   */
  public ActivityWorkSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, RelativeLayout groupDoctor,
      RelativeLayout groupOther, RelativeLayout groupStudent, ImageView imgDoctor,
      ImageView imgDoctorArrow, ImageView imgLeft, ImageView imgOther, ImageView imgOtherArrow,
      ImageView imgStudent, ImageView imgStudentArrow, RelativeLayout titleView,
      TextView tvDoctorContent, TextView tvDoctorTitle, TextView tvOtherContent,
      TextView tvOtherTitle, TextView tvSelectTitle2, TextView tvStudentContent,
      TextView tvStudentTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupDoctor = groupDoctor;
    this.groupOther = groupOther;
    this.groupStudent = groupStudent;
    this.imgDoctor = imgDoctor;
    this.imgDoctorArrow = imgDoctorArrow;
    this.imgLeft = imgLeft;
    this.imgOther = imgOther;
    this.imgOtherArrow = imgOtherArrow;
    this.imgStudent = imgStudent;
    this.imgStudentArrow = imgStudentArrow;
    this.titleView = titleView;
    this.tvDoctorContent = tvDoctorContent;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvOtherContent = tvOtherContent;
    this.tvOtherTitle = tvOtherTitle;
    this.tvSelectTitle2 = tvSelectTitle2;
    this.tvStudentContent = tvStudentContent;
    this.tvStudentTitle = tvStudentTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnCheckChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
    return mOnCheckChangeListener;
  }

  /**
   * Abstract so that the concrete subclass decides how a new listener is marked dirty and rebound.
   * getOnClickListener returns the stored value, which is null until one is set.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
   * added to root, as with LayoutInflater.
   */
  public static ActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_work_select and returns the binding built for its root. The generic
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityWorkSelectBinding>inflateInternal(inflater, R.layout.activity_work_select, root, attachToRoot, component);
  }

  public static ActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it. The caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityWorkSelectBinding>inflateInternal(inflater, R.layout.activity_work_select, null, false, component);
  }

  public static ActivityWorkSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_work_select, which is the layout id handed to ViewDataBinding.bind.
    return (ActivityWorkSelectBinding)bind(component, view, R.layout.activity_work_select);
  }
}
