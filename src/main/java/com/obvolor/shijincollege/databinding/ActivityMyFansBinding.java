/*
 * Declares the binding type for the fans screen: a text back view, an add-friend image, a refresh
 * container around a list, and a title bar, exposed as final fields. One bindable click listener
 * is stored here and applied by a subclass. The static inflate and bind methods forward to the
 * parent helpers with this layout's resource id and cast the result. The overloads without a
 * component supply the default one.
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
 * Binding for activity_my_fans: title bar with the add-friend button and the pull-to-refresh list
 * of my fans.
 */
public abstract class ActivityMyFansBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed, so it stays valid for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.ImageView imgAddFriend;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Only the subclass setter both changes this field and schedules the rebind that applies it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , android.widget.ImageView imgAddFriend
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    // Builds the parent first, as Java requires, then stores each view in the order the subclass
    // passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.imgAddFriend = imgAddFriend;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }
  /**
   * Abstract; each implementation decides which views receive the listener.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMyFansBinding>inflateInternal(inflater, R.layout.activity_my_fans, null, false, component);
  }
  public static ActivityMyFansBinding bind(@NonNull View view) {
    // The cast in the two-argument form assumes the view came from the fans layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyFansBinding)bind(component, view, R.layout.activity_my_fans);
  }
}
