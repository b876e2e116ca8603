/*
 * Declares the typed view fields and the entry points for the messages-tab layout. The inflate
 * overloads turn fragment_main_message into a binding, and bind wraps a view that has already been
 * inflated. The concrete subclass supplies the views to the constructor and implements
 * setOnClickListener. Callers reach views through the public final fields, which are set once at
 * construction and never reassigned here.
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
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class FragmentMainMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final LinearLayout btnPopCreateGroup;
    @NonNull
    public final LinearLayout btnPopFindFriend;
    @NonNull
    public final LinearLayout btnPopFindGroup;
    @NonNull
    public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
    @NonNull
    public final LinearLayout groupPopMore;
    @NonNull
    public final RelativeLayout groupPopMoreBg;
    @NonNull
    public final ImageView imgFriend;
    @NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFriend;
    @NonNull
    public final com.obvolor.shijincollege.widget.SlideBar slideBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the listener last passed to the subclass's setOnClickListener. It is exposed as a
     * bindable property so the layout expressions and getOnClickListener read the same value.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The views arrive already resolved and cast by the subclass. Their order in this parameter
     * list must match the order the subclass passes them in, or fields receive the wrong views.
     */
    public FragmentMainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnMore
        , LinearLayout btnPopCreateGroup
        , LinearLayout btnPopFindFriend
        , LinearLayout btnPopFindGroup
        , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
        , LinearLayout groupPopMore
        , RelativeLayout groupPopMoreBg
        , ImageView imgFriend
        , com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler
        , androidx.recyclerview.widget.RecyclerView recyclerFriend
        , com.obvolor.shijincollege.widget.SlideBar slideBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , TextView tvTitle
        ) {
        // The base constructor runs first, so ViewDataBinding's state exists before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.btnPopCreateGroup = btnPopCreateGroup;
        this.btnPopFindFriend = btnPopFindFriend;
        this.btnPopFindGroup = btnPopFindGroup;
        this.edtSimpleSearch = edtSimpleSearch;
        this.groupPopMore = groupPopMore;
        this.groupPopMoreBg = groupPopMoreBg;
        this.imgFriend = imgFriend;
        this.recycler = recycler;
        this.recyclerFriend = recyclerFriend;
        this.slideBar = slideBar;
        this.swipeRefresh = swipeRefresh;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract so the subclass can record the change and schedule a rebind along with storing the
     * value.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding. The
        // component argument is passed through as given.
        return ViewDataBinding.<FragmentMainMessageBinding>inflateInternal(inflater, R.layout.fragment_main_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainMessageBinding>inflateInternal(inflater, R.layout.fragment_main_message, null, false, component);
    }
    /**
     * Expects a view inflated from fragment_main_message. The cast to this type relies on that
     * layout.
     */
    public static FragmentMainMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind call is cast to this type, so a binding for another layout
        // would throw ClassCastException here.
        return (FragmentMainMessageBinding)bind(component, view, R.layout.fragment_main_message);
    }
}
