/*
 * Declares the views and the two bindable variables, a MeetingBean and a click listener, for the
 * screen that joins a meeting by code, along with factories that inflate
 * R.layout.activity_meeting_join_number or bind an existing view. Unlike the join screen it holds
 * an edit field for the meeting code and an invitation button, and it has no join button or name
 * text. The constructor only stores the views it is handed. The setters are abstract, and the
 * getters return the stored fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityMeetingJoinNumberBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnChangeCamera;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnInvitation;
    @NonNull
    public final Button btnMicrophone;
    @NonNull
    public final Button btnVoice;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final EditText edtVideoCode;
    @NonNull
    public final FrameLayout groupName;
    @NonNull
    public final LinearLayout layoutNoti;
    @NonNull
    public final TextView notiContent;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvVideoTitle;
    /**
     * The bindable fields are public so the implementing class's setters can write them; the
     * getters below return them unchanged.
     */
    @Bindable
    public MeetingBean mMeetingBean;
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The caller must pass the views in this parameter order, because each is stored by position
     * into the field of the same name.
     */
    public ActivityMeetingJoinNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCamera, Button btnChangeCamera, ImageView btnClose, Button btnInvitation, Button btnMicrophone,
            Button btnVoice, CameraView cameraView, EditText edtVideoCode, FrameLayout groupName,
            LinearLayout layoutNoti, TextView notiContent, RelativeLayout titleView, TextView tvVideoTitle) {
        // The local field count goes to the superclass as given, telling it how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnChangeCamera = btnChangeCamera;
        this.btnClose = btnClose;
        this.btnInvitation = btnInvitation;
        this.btnMicrophone = btnMicrophone;
        this.btnVoice = btnVoice;
        this.cameraView = cameraView;
        this.edtVideoCode = edtVideoCode;
        this.groupName = groupName;
        this.layoutNoti = layoutNoti;
        this.notiContent = notiContent;
        this.titleView = titleView;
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
    public static ActivityMeetingJoinNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and uses the overload that inflates the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeetingJoinNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed straight through to the inflation.
        return ViewDataBinding.<ActivityMeetingJoinNumberBinding>inflateInternal(inflater, R.layout.activity_meeting_join_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeetingJoinNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeetingJoinNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<ActivityMeetingJoinNumberBinding>inflateInternal(inflater, R.layout.activity_meeting_join_number, null, false, component);
    }

    public static ActivityMeetingJoinNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeetingJoinNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks for the binding of R.layout.activity_meeting_join_number on this view and casts the
        // result to this class.
        return (ActivityMeetingJoinNumberBinding)bind(component, view, R.layout.activity_meeting_join_number);
    }
}
