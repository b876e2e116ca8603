/*
 * Declares the abstract binding for the add-meeting layout. It holds final references to that
 * layout's buttons, text fields, radio buttons, switch, CameraView preview and grouping layouts,
 * plus two bindable variables: a MeetingBean and a shared click listener. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_add_meeting, and the bind
 * overloads reach ViewDataBinding.bind with the same layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Both setters are abstract, so the subclass
 * decides what marks the views for update, while the getters return the fields directly.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public abstract class ActivityAddMeetingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnChangeCamera;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnEnter;

    @NonNull
    public final Button btnMicrophone;

    @NonNull
    public final Button btnVoice;

    /**
     * Camera preview from the CameraView library. No listener is bound to it.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final LinearLayout groupInvitation;

    @NonNull
    public final RelativeLayout groupOpen;

    @NonNull
    public final RelativeLayout groupPassword;

    @NonNull
    public final RelativeLayout groupType;

    @NonNull
    public final ImageView imgOpen;

    @NonNull
    public final ImageView imgPassword;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final LinearLayout layoutNoti;

    @NonNull
    public final View line;

    @NonNull
    public final TextView notiContent;

    @NonNull
    public final RadioButton radioHuizhen;

    @NonNull
    public final RadioButton radioOpen;

    @NonNull
    public final RadioButton radioPrivate;

    @NonNull
    public final RadioButton radioShijiao;

    @NonNull
    public final Switch switchPassword;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tvHuizhen;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvOpenType;

    @NonNull
    public final TextView tvPasswordTitle;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public final TextView tvShijiao;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvVideoInvitation;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Meeting data readable through getMeetingBean. What storing it does is left to the subclass's
     * setter.
     */
    @Bindable
    public MeetingBean mMeetingBean;

    /**
     * Listener shared by the clickable views and read back by getOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The subclass passes the views in this parameter order, each cast from its slot in the
     * binding array. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityAddMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCamera, Button btnChangeCamera, ImageView btnClose, Button btnEnter,
        Button btnMicrophone, Button btnVoice, CameraView cameraView, EditText edtName,
        EditText edtPassword, LinearLayout groupInvitation, RelativeLayout groupOpen,
        RelativeLayout groupPassword, RelativeLayout groupType, ImageView imgOpen,
        ImageView imgPassword, ImageView imgType, LinearLayout layoutNoti, View line,
        TextView notiContent, RadioButton radioHuizhen, RadioButton radioOpen,
        RadioButton radioPrivate, RadioButton radioShijiao, Switch switchPassword,
        RelativeLayout titleView, TextView tvHuizhen, TextView tvOpen, TextView tvOpenType,
        TextView tvPasswordTitle, TextView tvPrivate, TextView tvShijiao, TextView tvType,
        TextView tvVideoInvitation, TextView tvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnChangeCamera = btnChangeCamera;
        this.btnClose = btnClose;
        this.btnEnter = btnEnter;
        this.btnMicrophone = btnMicrophone;
        this.btnVoice = btnVoice;
        this.cameraView = cameraView;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.groupInvitation = groupInvitation;
        this.groupOpen = groupOpen;
        this.groupPassword = groupPassword;
        this.groupType = groupType;
        this.imgOpen = imgOpen;
        this.imgPassword = imgPassword;
        this.imgType = imgType;
        this.layoutNoti = layoutNoti;
        this.line = line;
        this.notiContent = notiContent;
        this.radioHuizhen = radioHuizhen;
        this.radioOpen = radioOpen;
        this.radioPrivate = radioPrivate;
        this.radioShijiao = radioShijiao;
        this.switchPassword = switchPassword;
        this.titleView = titleView;
        this.tvHuizhen = tvHuizhen;
        this.tvOpen = tvOpen;
        this.tvOpenType = tvOpenType;
        this.tvPasswordTitle = tvPasswordTitle;
        this.tvPrivate = tvPrivate;
        this.tvShijiao = tvShijiao;
        this.tvType = tvType;
        this.tvVideoInvitation = tvVideoInvitation;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Left abstract, so the concrete class decides whether storing a bean leads to a rebind.
     */
    public abstract void setMeetingBean(@Nullable MeetingBean meetingBean);

    @Nullable
    public MeetingBean getMeetingBean() {
        return mMeetingBean;
    }

    /**
     * Abstract so the concrete class can store the listener and flag the views for a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses root for layout parameters and attaches only when attachToRoot is true, with the
     * default component.
     */
    @NonNull
    public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component straight to inflateInternal. The three-argument form above calls
     * this with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, which matches the overload below with a null root and attachToRoot
     * set to false.
     */
    @NonNull
    public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddMeetingBinding>inflateInternal(inflater, R.layout.activity_add_meeting, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAddMeetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind returns the binding registered for
        // R.layout.activity_add_meeting.
        return (ActivityAddMeetingBinding)bind(component, view, R.layout.activity_add_meeting);
    }
}
