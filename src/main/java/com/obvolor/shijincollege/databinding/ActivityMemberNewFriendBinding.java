/*
 * Holds typed references to the views of the activity_member_new_friend layout, including the
 * search field, the list and the slide bar, together with one bindable click listener. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view tree that is already inflated. Both paths return a concrete subclass
 * whose constructor fills the final view fields. Callers then pass a listener to
 * setOnClickListener, which the subclass implements so that the next binding pass pushes it into
 * the views.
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
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class ActivityMemberNewFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final SimpleSearchView edtSimpleSearch;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last listener handed to setOnClickListener; getOnClickListener and the subclass's binding pass
   * read it, and it stays null until one is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The fields are final, so every view must arrive here already found and cast; _localFieldCount
   * is how many observable fields the subclass watches.
   */
  public ActivityMemberNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, SimpleSearchView edtSimpleSearch, LinearLayout groupBack, ImageView imgLeft,
      RecyclerView recycler, SlideBar slideBar, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.slideBar = slideBar;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component, so any default binding adapters apply; with attachToRoot
   * false, root only supplies layout parameters and the inflated tree is not added to it.
   */
  @NonNull
  public static ActivityMemberNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberNewFriendBinding>inflateInternal(inflater, R.layout.activity_member_new_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until the
   * caller adds it to one.
   */
  @NonNull
  public static ActivityMemberNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberNewFriendBinding>inflateInternal(inflater, R.layout.activity_member_new_friend, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from activity_member_new_friend without a binding, using
   * the default component.
   */
  public static ActivityMemberNewFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberNewFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberNewFriendBinding)bind(component, view, R.layout.activity_member_new_friend);
  }
}
