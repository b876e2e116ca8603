/*
 * Declares the typed view fields and the factory methods for the meeting screen layout. inflate
 * creates the views from fragment_meeting, and bind wraps existing views. Either way, the subclass
 * resolves each view and passes it to the constructor, which stores it in a public final field. A
 * click listener property is declared here, but setting it is left to the subclass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.DragRelativeLayout;
import com.obvolor.shijincollege.widget.NetworkView;
import com.obvolor.shijincollege.widget.RatioRelativeLayout3;
import com.obvolor.shijincollege.widget.SoundWaveView;

public abstract class FragmentMeetingBinding extends ViewDataBinding {
    @NonNull
    public final DragRelativeLayout groupShareUser;
    @NonNull
    public final LinearLayout groupStreamShareUser;
    @NonNull
    public final ImageView imgDeafMain;
    @NonNull
    public final ImageView imgEmptyShareUser;
    @NonNull
    public final SoundWaveView imgMicroMain;
    @NonNull
    public final NetworkView networkview;
    /**
     * This field is a RatioRelativeLayout3 inside the layout. It is not the binding's outer root
     * view, which is returned by getRoot.
     */
    @NonNull
    public final RatioRelativeLayout3 root;
    /**
     * A TextureView draws whatever its producer renders. Nothing in this class writes content to
     * it.
     */
    @NonNull
    public final TextureView textureViewShareUser;
    @NonNull
    public final TextView tvNameShare;
    /**
     * Bindable storage for the listener. The subclass decides whether storing it has any effect on
     * the views.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The view parameters are positional. The subclass must pass them in exactly this order, or
     * two fields of the same type, such as the two ImageViews, would silently swap.
     */
    public FragmentMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DragRelativeLayout groupShareUser
        , LinearLayout groupStreamShareUser
        , ImageView imgDeafMain
        , ImageView imgEmptyShareUser
        , SoundWaveView imgMicroMain
        , NetworkView networkview
        , RatioRelativeLayout3 root
        , TextureView textureViewShareUser
        , TextView tvNameShare
        ) {
        // The base class is initialised before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupShareUser = groupShareUser;
        this.groupStreamShareUser = groupStreamShareUser;
        this.imgDeafMain = imgDeafMain;
        this.imgEmptyShareUser = imgEmptyShareUser;
        this.imgMicroMain = imgMicroMain;
        this.networkview = networkview;
        this.root = root;
        this.textureViewShareUser = textureViewShareUser;
        this.tvNameShare = tvNameShare;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, root, attachToRoot, component);
    }
    /**
     * Without a parent, the inflated root gets no layout parameters from a container until the
     * caller adds it to one.
     */
    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, null, false, component);
    }
    /**
     * The view must come from fragment_meeting for the returned binding to match this type.
     */
    public static FragmentMeetingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding for a different layout would make this cast throw ClassCastException.
        return (FragmentMeetingBinding)bind(component, view, R.layout.fragment_meeting);
    }
}
