/*
 * Holds typed references to the views of the activity_group_manager layout and two bindable
 * listener fields, and offers static factories that either inflate that layout or attach to a view
 * tree that already holds it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and casts the result back to this type. The subclass
 * ActivityGroupManagerBindingImpl fills the view fields and decides what a listener change does.
 * Callers set listeners through the abstract setters and read them back through the getters, which
 * return whatever the fields hold, including null.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
    /**
     * Read back by getOnCheckChangeListener; the shown subclass stores it without marking anything
     * dirty, so setting it rebinds no view.
     */
    @Bindable
    public CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;
    /**
     * The subclass attaches this to the five row and back containers on the next binding pass;
     * null clears their click listeners.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final RelativeLayout groupAdmin;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final RelativeLayout groupHead;
    @NonNull
    public final RelativeLayout groupIntroduce;
    @NonNull
    public final RelativeLayout groupName;
    @NonNull
    public final ImageView imgAdminArrow;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgHeadArrow;
    @NonNull
    public final ImageView imgIntroduceArrow;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgNameArrow;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvAdmin;
    @NonNull
    public final TextView tvAdminContent;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvIntroduceContent;
    @NonNull
    public final TextView tvIntroduceNull;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores views the subclass has already located; _localFieldCount goes to
     * ViewDataBinding, and the shown subclass passes zero because it tracks no observable fields.
     */
    public ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLeft, RelativeLayout groupAdmin, LinearLayout groupBack, RelativeLayout groupHead, RelativeLayout groupIntroduce, RelativeLayout groupName, ImageView imgAdminArrow, ImageView imgHead, ImageView imgHeadArrow, ImageView imgIntroduceArrow, ImageView imgLeft, ImageView imgNameArrow, RelativeLayout titleView, TextView tvAdmin, TextView tvAdminContent, TextView tvHead, TextView tvIntroduce, TextView tvIntroduceContent, TextView tvIntroduceNull, TextView tvName, TextView tvNameContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.groupAdmin = groupAdmin;
        this.groupBack = groupBack;
        this.groupHead = groupHead;
        this.groupIntroduce = groupIntroduce;
        this.groupName = groupName;
        this.imgAdminArrow = imgAdminArrow;
        this.imgHead = imgHead;
        this.imgHeadArrow = imgHeadArrow;
        this.imgIntroduceArrow = imgIntroduceArrow;
        this.imgLeft = imgLeft;
        this.imgNameArrow = imgNameArrow;
        this.titleView = titleView;
        this.tvAdmin = tvAdmin;
        this.tvAdminContent = tvAdminContent;
        this.tvHead = tvHead;
        this.tvIntroduce = tvIntroduce;
        this.tvIntroduceContent = tvIntroduceContent;
        this.tvIntroduceNull = tvIntroduceNull;
        this.tvName = tvName;
        this.tvNameContent = tvNameContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so the subclass decides whether a new value marks dirty state and schedules a
     * rebind.
     */
    public abstract void setOnCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckChangeListener);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
        return this.mOnCheckChangeListener;
    }

    /**
     * Uses the process-wide default binding component; with attachToRoot true the inflated root is
     * added to root, with false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating path passes R.layout.activity_group_manager, so the library builds the
        // binding for this layout.
        return ((ActivityGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_manager, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_manager, null, false, component));
    }

    /**
     * Binds an existing view tree, such as one already set as content, instead of inflating a new
     * one.
     */
    public static ActivityGroupManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks the binding up by this layout id, so the view must be the root of that
        // layout.
        return (ActivityGroupManagerBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_manager);
    }
}
