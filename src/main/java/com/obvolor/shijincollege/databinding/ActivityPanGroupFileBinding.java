/*
 * Exposes the views of the activity_pan_group_file layout as public fields, plus one bindable
 * click listener, so an activity can reach the title bar, the path text, the refreshable list, the
 * slide bar, the add area and the bottom action bar without looking views up by id. The static
 * inflate and bind methods build an instance either from the layout resource or from a view
 * already inflated from it. The concrete subclass implements setOnClickListener, which stores the
 * listener and schedules it to be attached to the clickable views. Every view field is final and
 * set once in the constructor.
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

public abstract class ActivityPanGroupFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout btnMove;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final RelativeLayout groupAdd;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives the views in the same order the fields are declared, and the subclass fills each one
   * from its mapped view array; _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  public ActivityPanGroupFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnCancel, LinearLayout btnDelete, LinearLayout btnDownload,
      TextView btnLeft, LinearLayout btnMove, LinearLayout btnSave, Button btnSelectAll,
      RelativeLayout groupAdd, LinearLayout groupBack, LinearLayout groupBottom, ImageView imgLeft,
      View lineBottom, RecyclerView recycler, SlideBar slideBar, SwipeRefreshLayout swipeRefresh,
      RelativeLayout titleView, TextView tvDelete, TextView tvMove, TextView tvPath, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnLeft = btnLeft;
    this.btnMove = btnMove;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.groupAdd = groupAdd;
    this.groupBack = groupBack;
    this.groupBottom = groupBottom;
    this.imgLeft = imgLeft;
    this.lineBottom = lineBottom;
    this.recycler = recycler;
    this.slideBar = slideBar;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvPath = tvPath;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind, so the listener
   * reaches the views on the next binding pass and not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Delegates to the four-argument form with the default component from DataBindingUtil;
   * attachToRoot has the same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPanGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pan_group_file and returns the binding attached
    // to its root view.
    return ViewDataBinding.<ActivityPanGroupFileBinding>inflateInternal(inflater, R.layout.activity_pan_group_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so the caller must add the resulting
   * root view to a container itself.
   */
  @NonNull
  public static ActivityPanGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPanGroupFileBinding>inflateInternal(inflater, R.layout.activity_pan_group_file, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as an activity's content view,
   * this uses the default binding component.
   */
  public static ActivityPanGroupFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanGroupFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class for this layout, and the result
    // is then cast to this type.
    return (ActivityPanGroupFileBinding)bind(component, view, R.layout.activity_pan_group_file);
  }
}
