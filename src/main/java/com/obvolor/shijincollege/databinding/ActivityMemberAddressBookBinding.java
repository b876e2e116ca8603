/*
 * Defines a typed holder for the views of the member address book layout and one click-listener
 * property. An instance comes from one of the static inflate overloads, which inflate
 * R.layout.activity_member_address_book, or from bind on a view already inflated from that layout.
 * Every overload ends in a ViewDataBinding call that passes the layout id and a binding component.
 * The listener is stored in mOnClickListener and read back by getOnClickListener.
 * setOnClickListener is abstract, so the subclass can mark the binding dirty and schedule a rebind
 * when it stores a new value.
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

public abstract class ActivityMemberAddressBookBinding extends ViewDataBinding {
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
   * Holds the listener last passed to setOnClickListener, and is null until one is set. Assigning
   * the field directly sets no dirty flag and requests no rebind, so the views keep their old
   * listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass resolves each view before calling this constructor. It passes 0 for
   * _localFieldCount because it watches no observable fields.
   */
  public ActivityMemberAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implementations must also mark the binding dirty, or the new value never reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMemberAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberAddressBookBinding>inflateInternal(inflater, R.layout.activity_member_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, which suits an activity that passes the
    // root view to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberAddressBookBinding>inflateInternal(inflater, R.layout.activity_member_address_book, null, false, component);
  }

  public static ActivityMemberAddressBookBinding bind(@NonNull View view) {
    // Expects a view tree that was already inflated from activity_member_address_book.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberAddressBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMemberAddressBookBinding)bind(component, view, R.layout.activity_member_address_book);
  }
}
