/*
 * Declares the view handles and the click-listener variable for the hot search layout, plus static
 * factories that inflate or attach that layout. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to a deprecated overload. That overload
 * calls the ViewDataBinding helpers with R.layout.activity_hot_search. The concrete subclass
 * supplies setOnClickListener and the code that applies it to views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SimpleSearchView;

public abstract class ActivityHotSearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from views already found in the
   * layout, so it keeps the same view for the binding's whole life.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final SimpleSearchView edtSimpleSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RelativeLayout groupContent;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Null until setOnClickListener stores a listener. It is read by getOnClickListener and by the
   * subclass during each binding pass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable local fields the binding watches; the concrete
   * subclass passes 0.
   */
  public ActivityHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, SimpleSearchView edtSimpleSearch, FlowLayout flowLayout,
      RelativeLayout groupContent, RecyclerView recyclerHistory, RelativeLayout titleView,
      TextView tvClean, TextView tvHotTitle, TextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.edtSimpleSearch = edtSimpleSearch;
    this.flowLayout = flowLayout;
    this.groupContent = groupContent;
    this.recyclerHistory = recyclerHistory;
    this.titleView = titleView;
    this.tvClean = tvClean;
    this.tvHotTitle = tvHotTitle;
    this.tvSearchTitle = tvSearchTitle;
  }

  /**
   * Implementations must store the listener in mOnClickListener and schedule a rebind so the views
   * pick it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the default binding
   * component.
   */
  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters, and when attachToRoot is true the inflated tree is added to
    // it.
    return ViewDataBinding.<ActivityHotSearchBinding>inflateInternal(inflater, R.layout.activity_hot_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHotSearchBinding>inflateInternal(inflater, R.layout.activity_hot_search, null, false, bindingComponent);
  }

  /**
   * Builds the binding for a view already inflated from activity_hot_search, using the default
   * component.
   */
  public static ActivityHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library creates the binding for this layout id, and the cast assumes the view came from
    // activity_hot_search.
    return (ActivityHotSearchBinding)bind(bindingComponent, view, R.layout.activity_hot_search);
  }
}
