/*
 * Holds typed references to the views of the activity_group_member layout, including the search
 * box, list and SlideBar, plus one bindable click listener. Static factories inflate the layout or
 * bind an existing view through ViewDataBinding with that layout id and cast the result to this
 * type. ActivityGroupMemberBindingImpl supplies the views and decides which ones receive the
 * listener.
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

public abstract class ActivityGroupMemberBinding extends ViewDataBinding {
    /**
     * Read back by getOnClickListener; the subclass attaches it to the commit button and back
     * container on the next binding pass, and null clears those listeners.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final TextView btnCommit;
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
     * Only stores views the subclass has already located; the three-argument super call sets up
     * the base binding with the root and the count of tracked observable fields.
     */
    public ActivityGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, TextView btnLeft, SimpleSearchView edtSimpleSearch, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler, SlideBar slideBar, RelativeLayout titleView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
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
     * Abstract so the subclass can mark its dirty state and request a rebind when the value
     * changes.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating path passes R.layout.activity_group_member so the library builds the
        // binding for this layout.
        return ((ActivityGroupMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ((ActivityGroupMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_member, null, false, component));
    }

    /**
     * Binds a view tree that already holds this layout instead of inflating a new one.
     */
    public static ActivityGroupMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGroupMemberBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_member);
    }
}
