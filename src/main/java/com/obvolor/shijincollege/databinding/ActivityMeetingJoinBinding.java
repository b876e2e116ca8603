/*
 * Declares the views and the two bindable variables, a MeetingBean and a click listener, for the
 * meeting join screen, along with static factories that inflate R.layout.activity_meeting_join or
 * bind an existing view. The constructor only stores the views it is handed. The setters are
 * abstract, so the implementing class decides how a new bean or listener reaches the views, while
 * the getters return the stored fields. Each factory without a component argument fills in the
 * default component and calls its deprecated counterpart.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public abstract class ActivityMeetingJoinBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnChangeCamera;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final Button btnMicrophone;
    @NonNull
    public final Button btnVoice;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final FrameLayout groupName;
    @NonNull
    public final LinearLayout layoutNoti;
    @NonNull
    public final TextView notiContent;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvVideoName;
    @NonNull
    public final TextView tvVideoTitle;
    /**
     * The bindable fields are public: the implementing class's setters write them, and the getters
     * below return them unchanged.
     */
    @Bindable
    public MeetingBean mMeetingBean;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The caller must pass the views in exactly this parameter order, because each one is stored
     * by position into the field of the same name.
     */
    public ActivityMeetingJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCamera,
            Button btnChangeCamera, ImageView btnClose, Button btnJoin, Button btnMicrophone, Button btnVoice,
            CameraView cameraView, FrameLayout groupName, LinearLayout layoutNoti, TextView notiContent,
            RelativeLayout titleView, TextView tvVideoName, TextView tvVideoTitle) {
        // _localFieldCount is handed to the superclass unchanged; it tells the superclass how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnChangeCamera = btnChangeCamera;
        this.btnClose = btnClose;
        this.btnJoin = btnJoin;
        this.btnMicrophone = btnMicrophone;
        this.btnVoice = btnVoice;
        this.cameraView = cameraView;
        this.groupName = groupName;
        this.layoutNoti = layoutNoti;
        this.notiContent = notiContent;
        this.titleView = titleView;
        this.tvVideoName = tvVideoName;
        this.tvVideoTitle = tvVideoTitle;
    }

    public abstract void setMeetingBean(@Nullable MeetingBean MeetingBean);

    @Nullable
    public MeetingBean getMeetingBean() {
        return mMeetingBean;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, then goes through the overload that inflates the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Whether the inflated root is attached to root depends on attachToRoot, passed straight
        // through.
        return ViewDataBinding.<ActivityMeetingJoinBinding>inflateInternal(inflater, R.layout.activity_meeting_join, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, again filling in the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent.
        return ViewDataBinding.<ActivityMeetingJoinBinding>inflateInternal(inflater, R.layout.activity_meeting_join, null, false, component);
    }

    public static ActivityMeetingJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeetingJoinBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks for the binding of R.layout.activity_meeting_join on this view and casts the result
        // to this class.
        return (ActivityMeetingJoinBinding)bind(component, view, R.layout.activity_meeting_join);
    }
}
