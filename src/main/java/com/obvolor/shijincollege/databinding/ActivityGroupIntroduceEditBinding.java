/*
 * Declares typed view handles and one click-listener variable for the
 * activity_group_introduce_edit layout, plus static factories that either inflate that layout or
 * attach to a view that is already inflated. Each factory passes the layout id to
 * ViewDataBinding's inflateInternal or bind, which builds the concrete subclass. That subclass's
 * constructor fills the final view fields once. The subclass setter stores the listener in
 * mOnClickListener, and getOnClickListener only reads it back.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityGroupIntroduceEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final EditText edtIntroduce;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Receives the views the subclass has already located; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    public ActivityGroupIntroduceEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, TextView btnLeft, EditText edtIntroduce, LinearLayout groupBack, ImageView imgLeft, RelativeLayout titleView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.btnLeft = btnLeft;
        this.edtIntroduce = edtIntroduce;
        this.groupBack = groupBack;
        this.imgLeft = imgLeft;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass must store the value, mark it dirty and request a rebind so the commit and back
     * views pick it up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityGroupIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupIntroduceEditBinding>inflateInternal(inflater, R.layout.activity_group_introduce_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupIntroduceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGroupIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached and without parent layout
        // params.
        return ViewDataBinding.<ActivityGroupIntroduceEditBinding>inflateInternal(inflater, R.layout.activity_group_introduce_edit, null, false, component);
    }
    public static ActivityGroupIntroduceEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupIntroduceEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_group_introduce_edit layout; the
        // result is cast to this type.
        return (ActivityGroupIntroduceEditBinding)bind(component, view, R.layout.activity_group_introduce_edit);
    }
}
