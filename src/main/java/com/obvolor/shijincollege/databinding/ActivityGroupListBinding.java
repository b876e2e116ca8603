/*
 * Declares typed view handles for the activity_group_list layout, among them a swipe-refresh
 * container, its recycler and a SlideBar. It also declares one bindable click listener and static
 * factories that inflate the layout or attach to an existing view. The factories pass this layout
 * id to ViewDataBinding, which creates the concrete subclass; that subclass's constructor fills
 * the final view fields once. Only the listener goes through binding; the list views are public
 * for callers to set up directly.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class ActivityGroupListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SlideBar slideBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set only through the subclass setter, which then rebinds it onto the back group.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Views arrive in parameter order from the subclass; same-typed neighbours such as btnLeft and
     * tvTitle would swap silently if the order changed.
     */
    public ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler, SlideBar slideBar, SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.groupBack = groupBack;
        this.imgLeft = imgLeft;
        this.recycler = recycler;
        this.slideBar = slideBar;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, null, false, component);
    }
    public static ActivityGroupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_group_list layout.
        return (ActivityGroupListBinding)bind(component, view, R.layout.activity_group_list);
    }
}
