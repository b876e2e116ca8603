/*
 * Declares the view references and the click-listener variable for the friend-list layout, along
 * with static factories that inflate or bind that layout. The constructor fills the view fields
 * once, from views that a subclass resolves. The subclass's setOnClickListener stores the listener
 * in mOnClickListener, and getOnClickListener reads it back. The inflate and bind overloads that
 * take no component hand DataBindingUtil's default component to the overloads that do.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;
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

public abstract class ActivityFriendListBinding extends ViewDataBinding {
    /**
     * Each view field is final and annotated non-null. It is assigned once in the constructor and
     * points at a view inside the inflated layout, so callers can use it directly.
     */
    @NonNull
    public final android.widget.TextView btnLeft;
    @NonNull
    public final android.widget.ImageView btnMore;
    @NonNull
    public final android.widget.LinearLayout btnPopCreateGroup;
    @NonNull
    public final android.widget.LinearLayout btnPopFindFriend;
    @NonNull
    public final android.widget.LinearLayout btnPopFindGroup;
    @NonNull
    public final android.widget.LinearLayout groupBack;
    @NonNull
    public final android.widget.LinearLayout groupPopMore;
    @NonNull
    public final android.widget.RelativeLayout groupPopMoreBg;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.obvolor.shijincollege.widget.SlideBar slideBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.RelativeLayout titleView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;

    public ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLeft
        , ImageView btnMore
        , LinearLayout btnPopCreateGroup
        , LinearLayout btnPopFindFriend
        , LinearLayout btnPopFindGroup
        , LinearLayout groupBack
        , LinearLayout groupPopMore
        , RelativeLayout groupPopMoreBg
        , ImageView imgLeft
        , RecyclerView recycler
        , SlideBar slideBar
        , SwipeRefreshLayout swipeRefresh
        , RelativeLayout titleView
        , TextView tvTitle
    ) {
        // The superclass gets the root and the observed-field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnMore = btnMore;
        this.btnPopCreateGroup = btnPopCreateGroup;
        this.btnPopFindFriend = btnPopFindFriend;
        this.btnPopFindGroup = btnPopFindGroup;
        this.groupBack = groupBack;
        this.groupPopMore = groupPopMore;
        this.groupPopMoreBg = groupPopMoreBg;
        this.imgLeft = imgLeft;
        this.recycler = recycler;
        this.slideBar = slideBar;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract because the implementing subclass both stores the listener and schedules the rebind
     * that applies it to the views.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Returns the stored listener, which stays null until a listener is set.
        return mOnClickListener;
    }
    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_friend_list under root, attaching it only
        // when attachToRoot is true, and returns the binding created for that layout. The cast
        // relies on that layout producing this type.
        return (ActivityFriendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Has no parent, so it delegates with the default component to the overload that inflates
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated view is returned unattached, and the
        // caller must add it to a hierarchy itself.
        return (ActivityFriendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_list, null, false, component);
    }
    public static ActivityFriendListBinding bind(@NonNull android.view.View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFriendListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_friend_list, or the lookup by layout
        // id cannot produce this binding type.
        return (ActivityFriendListBinding)bind(component, view, R.layout.activity_friend_list);
    }
}
