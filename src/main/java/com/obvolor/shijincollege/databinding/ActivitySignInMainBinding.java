/*
 * Declares the binding for the activity_sign_in_main layout. It exposes that layout's views as
 * public final fields, holds a bindable click listener, and offers static inflate and bind
 * factories. The views come in parallel sets: day slots 1 to 7, each with a container, an image, a
 * date text and a day text; ten suffixed btnSignIn buttons with matching groupTask...Title
 * containers; and two header sets (titleView, groupBack and imgLeft, then titleView2, groupBack2,
 * imgLeft2 and btnLeft2). Inflation always ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sign_in_main, and setOnClickListener is left abstract for the concrete
 * subclass.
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.ObservableScrollView;

public abstract class ActivitySignInMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final TextView btnLeft2;

  /**
   * btnSignIn stands alone. Each of the ten suffixed buttons that follow has a groupTask...Title
   * container with the same suffix further down, so adding a task means adding both fields and
   * both constructor parameters.
   */
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignInAttend;

  @NonNull
  public final Button btnSignInFavorite;

  @NonNull
  public final Button btnSignInGroup;

  @NonNull
  public final Button btnSignInInteraction;

  @NonNull
  public final Button btnSignInLive;

  @NonNull
  public final Button btnSignInMoment;

  @NonNull
  public final Button btnSignInSfz;

  @NonNull
  public final Button btnSignInShare;

  @NonNull
  public final Button btnSignInWatch;

  @NonNull
  public final Button btnSignInWork;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupDate;

  /**
   * groupDay1 to groupDay7 pair by number with the imgDay, tvDate and tvDay fields of the same
   * index, and all four sets run from 1 to 7.
   */
  @NonNull
  public final LinearLayout groupDay1;

  @NonNull
  public final LinearLayout groupDay2;

  @NonNull
  public final LinearLayout groupDay3;

  @NonNull
  public final LinearLayout groupDay4;

  @NonNull
  public final LinearLayout groupDay5;

  @NonNull
  public final LinearLayout groupDay6;

  @NonNull
  public final LinearLayout groupDay7;

  @NonNull
  public final LinearLayout groupMedal;

  @NonNull
  public final LinearLayout groupTaskAttendTitle;

  @NonNull
  public final LinearLayout groupTaskFavoriteTitle;

  @NonNull
  public final LinearLayout groupTaskGroupTitle;

  @NonNull
  public final LinearLayout groupTaskInteractionTitle;

  @NonNull
  public final LinearLayout groupTaskLiveTitle;

  @NonNull
  public final LinearLayout groupTaskMomentTitle;

  @NonNull
  public final LinearLayout groupTaskSfzTitle;

  @NonNull
  public final LinearLayout groupTaskShareTitle;

  @NonNull
  public final LinearLayout groupTaskWatchTitle;

  @NonNull
  public final LinearLayout groupTaskWorkTitle;

  @NonNull
  public final ImageView imgDay1;

  @NonNull
  public final ImageView imgDay2;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgDay6;

  @NonNull
  public final ImageView imgDay7;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  /**
   * Typed as the app's own ObservableScrollView rather than a platform scroll view, so callers can
   * use what that class adds without a cast.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final TextView tvDailyProgress;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvFractionShare;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNewProgress;

  /**
   * Only three tvSignInDay fields exist, unlike the seven-slot day sets above.
   */
  @NonNull
  public final TextView tvSignInDay1;

  @NonNull
  public final TextView tvSignInDay2;

  @NonNull
  public final TextView tvSignInDay3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final View viewTop;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores every view by position. Many parameters share a type, such as the seven tvDate and
   * seven tvDay TextViews, so a reordering at the call site would still compile but hand each
   * field the wrong widget. The argument order has to mirror the field list.
   */
  public ActivitySignInMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDetail, TextView btnLeft2, Button btnSignIn, Button btnSignInAttend,
      Button btnSignInFavorite, Button btnSignInGroup, Button btnSignInInteraction,
      Button btnSignInLive, Button btnSignInMoment, Button btnSignInSfz, Button btnSignInShare,
      Button btnSignInWatch, Button btnSignInWork, LinearLayout groupBack, LinearLayout groupBack2,
      LinearLayout groupDate, LinearLayout groupDay1, LinearLayout groupDay2,
      LinearLayout groupDay3, LinearLayout groupDay4, LinearLayout groupDay5, LinearLayout groupDay6,
      LinearLayout groupDay7, LinearLayout groupMedal, LinearLayout groupTaskAttendTitle,
      LinearLayout groupTaskFavoriteTitle, LinearLayout groupTaskGroupTitle,
      LinearLayout groupTaskInteractionTitle, LinearLayout groupTaskLiveTitle,
      LinearLayout groupTaskMomentTitle, LinearLayout groupTaskSfzTitle,
      LinearLayout groupTaskShareTitle, LinearLayout groupTaskWatchTitle,
      LinearLayout groupTaskWorkTitle, ImageView imgDay1, ImageView imgDay2, ImageView imgDay3,
      ImageView imgDay4, ImageView imgDay5, ImageView imgDay6, ImageView imgDay7,
      ImageView imgHelp, ImageView imgLeft, ImageView imgLeft2, ObservableScrollView scrollView,
      RelativeLayout titleView, RelativeLayout titleView2, TextView tvAttend,
      TextView tvDailyProgress, TextView tvDate1, TextView tvDate2, TextView tvDate3,
      TextView tvDate4, TextView tvDate5, TextView tvDate6, TextView tvDate7, TextView tvDay1,
      TextView tvDay2, TextView tvDay3, TextView tvDay4, TextView tvDay5, TextView tvDay6,
      TextView tvDay7, TextView tvFractionShare, TextView tvGroup, TextView tvNewProgress,
      TextView tvSignInDay1, TextView tvSignInDay2, TextView tvSignInDay3, TextView tvTitle,
      TextView tvUserPoint, View viewTop) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.btnLeft2 = btnLeft2;
    this.btnSignIn = btnSignIn;
    this.btnSignInAttend = btnSignInAttend;
    this.btnSignInFavorite = btnSignInFavorite;
    this.btnSignInGroup = btnSignInGroup;
    this.btnSignInInteraction = btnSignInInteraction;
    this.btnSignInLive = btnSignInLive;
    this.btnSignInMoment = btnSignInMoment;
    this.btnSignInSfz = btnSignInSfz;
    this.btnSignInShare = btnSignInShare;
    this.btnSignInWatch = btnSignInWatch;
    this.btnSignInWork = btnSignInWork;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupDate = groupDate;
    this.groupDay1 = groupDay1;
    this.groupDay2 = groupDay2;
    this.groupDay3 = groupDay3;
    this.groupDay4 = groupDay4;
    this.groupDay5 = groupDay5;
    this.groupDay6 = groupDay6;
    this.groupDay7 = groupDay7;
    this.groupMedal = groupMedal;
    this.groupTaskAttendTitle = groupTaskAttendTitle;
    this.groupTaskFavoriteTitle = groupTaskFavoriteTitle;
    this.groupTaskGroupTitle = groupTaskGroupTitle;
    this.groupTaskInteractionTitle = groupTaskInteractionTitle;
    this.groupTaskLiveTitle = groupTaskLiveTitle;
    this.groupTaskMomentTitle = groupTaskMomentTitle;
    this.groupTaskSfzTitle = groupTaskSfzTitle;
    this.groupTaskShareTitle = groupTaskShareTitle;
    this.groupTaskWatchTitle = groupTaskWatchTitle;
    this.groupTaskWorkTitle = groupTaskWorkTitle;
    this.imgDay1 = imgDay1;
    this.imgDay2 = imgDay2;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgDay7 = imgDay7;
    this.imgHelp = imgHelp;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.tvAttend = tvAttend;
    this.tvDailyProgress = tvDailyProgress;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvFractionShare = tvFractionShare;
    this.tvGroup = tvGroup;
    this.tvNewProgress = tvNewProgress;
    this.tvSignInDay1 = tvSignInDay1;
    this.tvSignInDay2 = tvSignInDay2;
    this.tvSignInDay3 = tvSignInDay3;
    this.tvTitle = tvTitle;
    this.tvUserPoint = tvUserPoint;
    this.viewTop = viewTop;
  }

  /**
   * Abstract, so the concrete subclass supplies how the listener is stored and applied.
   * getOnClickListener sees the new value only if that implementation writes mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been stored in mOnClickListener.
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySignInMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience overload using the default component. With attachToParent false, a non-null
    // parent only provides layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Marked deprecated, yet every parent-taking overload goes through it; component is passed
    // untyped as Object.
    return ViewDataBinding.<ActivitySignInMainBinding>inflateInternal(inflater, R.layout.activity_sign_in_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySignInMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySignInMainBinding>inflateInternal(inflater, R.layout.activity_sign_in_main, null, false, component);
  }

  public static ActivitySignInMainBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result; view should be
    // the root of an activity_sign_in_main hierarchy.
    return (ActivitySignInMainBinding)bind(component, view, R.layout.activity_sign_in_main);
  }
}
