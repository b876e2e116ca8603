/*
 * Gives typed access to the fragment_pan_transmission_download layout's swipe-menu list and its
 * pull-to-refresh container, and holds one bindable click listener. All four inflate overloads and
 * both bind overloads pass this layout's id to ViewDataBinding. They return this abstract type,
 * and a subclass supplies the view lookup and the listener setter.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentPanTransmissionDownloadBinding extends ViewDataBinding {
  /**
   * Final, as is swipeRefresh: each is assigned once in the constructor and never changed
   * afterwards.
   */
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stays null until the subclass's setOnClickListener stores a value; getOnClickListener returns
   * it unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives views that the subclass has already resolved; _localFieldCount sizes the base class's
   * observer table.
   */
  public FragmentPanTransmissionDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass's implementation writes the mOnClickListener field that the getter below returns.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentPanTransmissionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanTransmissionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPanTransmissionDownloadBinding>inflateInternal(inflater, R.layout.fragment_pan_transmission_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPanTransmissionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPanTransmissionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentPanTransmissionDownloadBinding>inflateInternal(inflater, R.layout.fragment_pan_transmission_download, null, false, component);
  }

  public static FragmentPanTransmissionDownloadBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPanTransmissionDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to come from fragment_pan_transmission_download.
    return (FragmentPanTransmissionDownloadBinding)bind(component, view, R.layout.fragment_pan_transmission_download);
  }
}
