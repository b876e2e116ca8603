/*
 * Declares a typed handle for the friend info "more" layout. It has non-null final fields for the
 * title bar and for the history, recommend, remove and report rows, plus one bindable click
 * listener. The static inflate and bind methods pass layout activity_friend_info_more to
 * ViewDataBinding and cast the result back to this type. setOnClickListener is abstract, so how
 * the listener reaches the views is left to a subclass.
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

@SuppressWarnings("unchecked")
public abstract class ActivityFriendInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupHistory;

  @NonNull
  public final RelativeLayout groupRecommend;

  @NonNull
  public final RelativeLayout groupRemove;

  @NonNull
  public final RelativeLayout groupReport;

  @NonNull
  public final ImageView imgHistoryArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRecommendArrow;

  @NonNull
  public final ImageView imgReportArrow;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  /**
   * The click listener held for this layout; it is null until set, and getOnClickListener returns
   * it as-is.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive already located and are matched by position, so a subclass must pass them in
   * this order; swapping two views of the same type still compiles but binds the wrong view.
   */
  public ActivityFriendInfoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, LinearLayout groupBack, RelativeLayout groupHistory,
      RelativeLayout groupRecommend, RelativeLayout groupRemove, RelativeLayout groupReport,
      ImageView imgHistoryArrow, ImageView imgLeft, ImageView imgRecommendArrow,
      ImageView imgReportArrow, RelativeLayout titleView, TextView tvHistory, TextView tvRecommend,
      TextView tvRemove, TextView tvReport, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupHistory = groupHistory;
    this.groupRecommend = groupRecommend;
    this.groupRemove = groupRemove;
    this.groupReport = groupReport;
    this.imgHistoryArrow = imgHistoryArrow;
    this.imgLeft = imgLeft;
    this.imgRecommendArrow = imgRecommendArrow;
    this.imgReportArrow = imgReportArrow;
    this.titleView = titleView;
    this.tvHistory = tvHistory;
    this.tvRecommend = tvRecommend;
    this.tvRemove = tvRemove;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so storing the listener and passing it on to the views is done in the concrete
   * subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds the new hierarchy to root, while false
   * uses root only for layout parameters.
   */
  @NonNull
  public static ActivityFriendInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoMoreBinding>inflateInternal(inflater, R.layout.activity_friend_info_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view; the caller adds the root view itself.
   */
  @NonNull
  public static ActivityFriendInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoMoreBinding>inflateInternal(inflater, R.layout.activity_friend_info_more, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_friend_info_more; the cast in
   * the overload below assumes that layout.
   */
  public static ActivityFriendInfoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendInfoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendInfoMoreBinding)bind(component, view, R.layout.activity_friend_info_more);
  }
}
