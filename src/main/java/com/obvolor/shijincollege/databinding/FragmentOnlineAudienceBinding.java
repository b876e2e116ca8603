/*
 * Declares the binding for R.layout.fragment_online_audience: final references to a LinearLayout,
 * a RelativeLayout, a TextureView and a LiveGSYVideoPlayer, plus a bindable click listener whose
 * setter subclasses supply. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, while the bind overloads wrap a view that has already been inflated. The
 * overloads without a component argument pass DataBindingUtil's default component and otherwise
 * behave the same.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.videoplayer.LiveGSYVideoPlayer;

public abstract class FragmentOnlineAudienceBinding extends ViewDataBinding {
    /**
     * Public and bindable; getOnClickListener returns it unchanged, and the abstract setter is
     * where a subclass writes it.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public final LinearLayout groupWhiteboard;
    public final RelativeLayout rlWhiteboard;
    public final TextureView textureView;
    public final LiveGSYVideoPlayer videoPlayer;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the four
     * views arrive already found and cast by the subclass, so none of them is looked up here.
     */
    public FragmentOnlineAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout groupWhiteboard, @NonNull RelativeLayout rlWhiteboard, @NonNull TextureView textureView, @NonNull LiveGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupWhiteboard = groupWhiteboard;
        this.rlWhiteboard = rlWhiteboard;
        this.textureView = textureView;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Each subclass decides what storing the listener does; this class only reads the field back.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnlineAudienceBinding>inflateInternal(inflater, R.layout.fragment_online_audience, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the new root view stands alone until the caller adds
        // it to a hierarchy.
        return ViewDataBinding.<FragmentOnlineAudienceBinding>inflateInternal(inflater, R.layout.fragment_online_audience, null, false, component);
    }

    public static FragmentOnlineAudienceBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnlineAudienceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_online_audience; ViewDataBinding.bind uses
        // the layout id to pick the binding class.
        return (FragmentOnlineAudienceBinding)bind(component, view, R.layout.fragment_online_audience);
    }
}
