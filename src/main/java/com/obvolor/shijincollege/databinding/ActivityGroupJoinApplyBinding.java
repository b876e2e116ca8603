/*
 * Declares typed view handles for the activity_group_join_apply layout and two bindable variables,
 * a GroupNotificationBean and a click listener. It also has static factories that inflate the
 * layout or attach to an existing view. The factories pass this layout id to ViewDataBinding,
 * which builds the concrete subclass; that subclass's constructor fills the final view fields.
 * Each variable is written only by the subclass setters and is read back through its getter.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;

public abstract class ActivityGroupJoinApplyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAgree;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final Button btnRefuse;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final RelativeLayout groupUser;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Notification whose title, content and avatar fill the user row; null is allowed, and then
     * those values stay null.
     */
    @Bindable
    public GroupNotificationBean mNotificationBean;
    /**
     * One listener, shared by the agree, refuse, back and user-row views once bound.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Argument order must match the subclass's super call; several views share a type, so swapping
     * two of them would still compile.
     */
    public ActivityGroupJoinApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree, TextView btnLeft, Button btnRefuse, LinearLayout groupBack, RelativeLayout groupUser, ImageView imgArrow, ImageView imgLeft, ImageView imgUser, RelativeLayout titleView, TextView tvContent, TextView tvDate, TextView tvName, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnLeft = btnLeft;
        this.btnRefuse = btnRefuse;
        this.groupBack = groupBack;
        this.groupUser = groupUser;
        this.imgArrow = imgArrow;
        this.imgLeft = imgLeft;
        this.imgUser = imgUser;
        this.titleView = titleView;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the bean and marks only the bean's dirty bit, so the listeners are not
     * reapplied.
     */
    public abstract void setNotificationBean(@Nullable GroupNotificationBean notificationBean);

    @Nullable
    public GroupNotificationBean getNotificationBean() {
        return mNotificationBean;
    }

    /**
     * The subclass marks a separate dirty bit, so changing the listener does not reload the text
     * or the avatar.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupJoinApplyBinding>inflateInternal(inflater, R.layout.activity_group_join_apply, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached and without parent layout
        // params.
        return ViewDataBinding.<ActivityGroupJoinApplyBinding>inflateInternal(inflater, R.layout.activity_group_join_apply, null, false, component);
    }
    public static ActivityGroupJoinApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupJoinApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_group_join_apply layout.
        return (ActivityGroupJoinApplyBinding)bind(component, view, R.layout.activity_group_join_apply);
    }
}
