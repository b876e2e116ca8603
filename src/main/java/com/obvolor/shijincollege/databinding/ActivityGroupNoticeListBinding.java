/*
 * Declares the views of the activity_group_notice_list layout as public final fields, plus a
 * bindable click listener that the subclass applies. The static inflate and bind methods all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's id. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Callers inflate or
 * bind, then set the listener and let the binding apply it.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityGroupNoticeListBinding extends ViewDataBinding {
  /**
   * Only stores the views. The argument order must match the subclass's super call, because
   * parameters of the same type, such as the four TextViews, can be swapped without any compile
   * error.
   */
  public ActivityGroupNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, Button btnEmptyCreate, TextView btnLeft,
      LinearLayout groupBack, RelativeLayout groupEmpty, ImageView imgLeft, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, TextView tvEmpty,
      TextView tvEmptyContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnEmptyCreate = btnEmptyCreate;
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupEmpty = groupEmpty;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Written by the subclass setter. Assigning this public field directly sets no dirty flag and
   * requests no rebind, so the views keep the old listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final Button btnEmptyCreate;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupEmpty;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * With attachToParent false, the parent only supplies layout parameters and the root is not
   * added to it.
   */
  @NonNull
  public static ActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNoticeListBinding>inflateInternal(inflater, R.layout.activity_group_notice_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNoticeListBinding>inflateInternal(inflater, R.layout.activity_group_notice_list, null, false, component);
  }

  /**
   * The view must be the root of an activity_group_notice_list layout, since the delegate casts
   * the returned binding to this type.
   */
  public static ActivityGroupNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNoticeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupNoticeListBinding)bind(component, view, R.layout.activity_group_notice_list);
  }
}
