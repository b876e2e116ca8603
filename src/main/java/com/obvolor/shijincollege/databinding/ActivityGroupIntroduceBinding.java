/*
 * Declares the typed view holder for the group introduction layout. Six views found in that layout
 * are handed to the constructor and kept as final fields, and one bindable click listener is
 * stored for the subclass to apply. Instances come from the inflate or bind factories, all keyed
 * by R.layout.activity_group_introduce. The listener is set through the abstract setter that the
 * subclass implements.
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

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupIntroduceBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvTitle;
    /**
     * In the subclass only groupBack receives this listener. tvIntroduce and tvTitle get no values
     * from the binding, so any text they show comes from the layout or from direct calls on these
     * fields.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount counts observable fields the subclass watches; the subclass passes 0
     * because it observes none.
     */
    public ActivityGroupIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RelativeLayout titleView, TextView tvIntroduce, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.groupBack = groupBack;
        this.imgLeft = imgLeft;
        this.titleView = titleView;
        this.tvIntroduce = tvIntroduce;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the listener and schedules a rebind, so groupBack gets it on the next
     * pass rather than during this call.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
     * params. Both cases use the default binding component.
     */
    @NonNull
    public static ActivityGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupIntroduceBinding>inflateInternal(inflater, R.layout.activity_group_introduce, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupIntroduceBinding>inflateInternal(inflater, R.layout.activity_group_introduce, null, false, component);
    }

    /**
     * Expects a view that already holds the inflated activity_group_introduce layout; the lookup
     * is keyed by that layout id.
     */
    public static ActivityGroupIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGroupIntroduceBinding)bind(component, view, R.layout.activity_group_introduce);
    }
}
