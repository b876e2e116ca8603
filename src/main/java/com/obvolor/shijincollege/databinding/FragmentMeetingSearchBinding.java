/*
 * Declares the typed fields and factory methods for the meeting search layout, which holds a list
 * inside a pull-to-refresh container. inflate builds the views from fragment_meeting_search, and
 * bind wraps an existing view tree. Both return a subclass instance that passes the two views into
 * the constructor. The click listener is declared as a bindable property, and its setter is left
 * abstract.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;

public abstract class FragmentMeetingSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    public View.OnClickListener mOnClickListener;

    public FragmentMeetingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
        , SwipeRefreshLayout swipeRefresh
        ) {
        // The two fields are assigned after the base class is set up, in the same order as the
        // parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Each subclass defines what storing the listener triggers.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static FragmentMeetingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the view is returned detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeetingSearchBinding>inflateInternal(inflater, R.layout.fragment_meeting_search, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeetingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeetingSearchBinding>inflateInternal(inflater, R.layout.fragment_meeting_search, null, false, component);
    }
    /**
     * The view must be inflated from fragment_meeting_search.
     */
    public static FragmentMeetingSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeetingSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the view belongs to another layout's binding.
        return (FragmentMeetingSearchBinding)bind(component, view, R.layout.fragment_meeting_search);
    }
}
