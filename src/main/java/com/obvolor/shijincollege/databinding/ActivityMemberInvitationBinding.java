/*
 * Defines a typed holder for the member invitation layout: a title bar, a commit button, four
 * LineButtonView entries, a search box, a list and a side bar, plus one shared click listener. The
 * static inflate overloads inflate R.layout.activity_member_invitation, either under a given
 * parent or with no parent. The bind overloads wrap a view that already exists. Both families pass
 * the layout id and a binding component to ViewDataBinding. The listener sits in the bindable
 * field mOnClickListener. The abstract setOnClickListener lets the subclass hand that single
 * listener to every clickable view it manages.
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
import com.obvolor.shijincollege.widget.LineButtonView;
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class ActivityMemberInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final LineButtonView btnInvitationAddressBook;

  @NonNull
  public final LineButtonView btnInvitationGroup;

  @NonNull
  public final LineButtonView btnInvitationNew;

  @NonNull
  public final LineButtonView btnInvitationSj;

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
   * Holds the single listener shared by the clickable views. It is null until setOnClickListener
   * stores one, and writing the field directly triggers no view update.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The constructor parameters follow the order the subclass uses when it casts its array slots.
   * Reordering one side without the other would put a view of the wrong type into a field.
   */
  public ActivityMemberInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, LineButtonView btnInvitationAddressBook,
      LineButtonView btnInvitationGroup, LineButtonView btnInvitationNew,
      LineButtonView btnInvitationSj, TextView btnLeft, SimpleSearchView edtSimpleSearch,
      LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler, SlideBar slideBar,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnInvitationAddressBook = btnInvitationAddressBook;
    this.btnInvitationGroup = btnInvitationGroup;
    this.btnInvitationNew = btnInvitationNew;
    this.btnInvitationSj = btnInvitationSj;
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
   * The subclass applies this value to the commit button, the four invitation entries and the back
   * group, so each click callback must tell the views apart, for example by view id.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMemberInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInvitationBinding>inflateInternal(inflater, R.layout.activity_member_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root view is not attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInvitationBinding>inflateInternal(inflater, R.layout.activity_member_invitation, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere, for example by setContentView.
   */
  public static ActivityMemberInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against the invitation layout id with the given component, which may be null.
    return (ActivityMemberInvitationBinding)bind(component, view, R.layout.activity_member_invitation);
  }
}
