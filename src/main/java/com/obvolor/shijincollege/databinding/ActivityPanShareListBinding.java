/*
 * Holds typed references to the 18 views of activity_pan_share_list and a bindable click listener,
 * and provides static factories for the binding. The views cover a title bar, a swipe-refresh list
 * with a SlideBar, and a bottom row of move, save and delete controls. The factories without a
 * component argument look up DataBindingUtil's default component and forward to deprecated
 * overloads that call ViewDataBinding.inflateInternal or bind. Subclasses implement
 * setOnClickListener and pick which views it reaches.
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
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class ActivityPanShareListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  /**
   * A LinearLayout, not a Button, so its click target is the whole row including txtDelete inside
   * it.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final TextView btnLeft;

  /**
   * Also a LinearLayout. txtMove is its separate text field.
   */
  @NonNull
  public final LinearLayout btnMove;

  /**
   * A LinearLayout whose text is held in tvSave.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Typed as a plain View, so any widget the layout places there fits.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView recycler;

  /**
   * SlideBar is a widget from this project's widget package and arrives fully built.
   */
  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMove;

  // variables
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The 18 view arguments must arrive in exactly this order. The subclass maps each to a bindings
   * slot, for example btnCancel from slot 3 and txtMove from slot 16.
   */
  public ActivityPanShareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, LinearLayout btnDelete, TextView btnLeft, LinearLayout btnMove,
      LinearLayout btnSave, Button btnSelectAll, LinearLayout groupBack, LinearLayout groupBottom,
      ImageView imgLeft, View lineBottom, RecyclerView recycler, SlideBar slideBar,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, TextView tvSave, TextView tvTitle,
      TextView txtDelete, TextView txtMove) {
    // Must run first so ViewDataBinding sets up the root and local-field tracking before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnLeft = btnLeft;
    this.btnMove = btnMove;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.groupBack = groupBack;
    this.groupBottom = groupBottom;
    this.imgLeft = imgLeft;
    this.lineBottom = lineBottom;
    this.recycler = recycler;
    this.slideBar = slideBar;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.txtDelete = txtDelete;
    this.txtMove = txtMove;
  }

  /**
   * Null until setOnClickListener has been called, after that the latest listener.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract, so the subclass decides which of the button and group views receive the listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * With attachToRoot false, root only supplies layout parameters. A null root supplies none, and
   * the view stays detached.
   */
  @NonNull
  public static ActivityPanShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_pan_share_list through inflateInternal, which returns this
    // binding type.
    return ViewDataBinding.<ActivityPanShareListBinding>inflateInternal(inflater, R.layout.activity_pan_share_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPanShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the overload it calls passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPanShareListBinding>inflateInternal(inflater, R.layout.activity_pan_share_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_pan_share_list instead of inflating a new one.
   */
  public static ActivityPanShareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  public static ActivityPanShareListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPanShareListBinding)ViewDataBinding.<ActivityPanShareListBinding>bind(bindingComponent, view, R.layout.activity_pan_share_list);
  }
}
