/*
 * Holds typed references to the views of the activity_menu_list layout, a title bar with a back
 * group and a RecyclerView, plus one bindable click listener. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is
 * already inflated. Both return a concrete subclass that fills the final fields in its
 * constructor. The listener reaches the views only through the subclass's setOnClickListener and
 * its next binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;

public abstract class ActivityMenuListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener last given to setOnClickListener and returned by getOnClickListener; null until a
   * caller sets one.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Every view must already be found and cast by the caller, since each field is final and
   * assigned only here.
   */
  public ActivityMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Supplies the default binding component; root is used for layout parameters and receives the
   * tree only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuListBinding>inflateInternal(inflater, R.layout.activity_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuListBinding>inflateInternal(inflater, R.layout.activity_menu_list, null, false, component);
  }

  /**
   * Binds a tree already inflated from activity_menu_list, using the default component.
   */
  public static ActivityMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMenuListBinding)bind(component, view, R.layout.activity_menu_list);
  }
}
