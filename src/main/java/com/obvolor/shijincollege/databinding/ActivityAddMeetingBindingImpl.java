/*
 * Implements the add-meeting binding. The constructor maps the view tree into a 35-slot array,
 * hands each slot to the abstract class, clears the tags on the bound views and marks everything
 * dirty. setOnClickListener and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the bits, and if the listener bit or
 * catch-all bit is set it attaches the current listener to eleven views. The MeetingBean setter
 * stores the reference only, and executeBindings reads nothing from it.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public class ActivityAddMeetingBindingImpl extends ActivityAddMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 12 to 34 to the other id-bearing views. Slot 0 is the root, and slots 1 to 11
     * are the eleven listener targets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 12);
        sViewsWithIds.put(R.id.titleView, 13);
        sViewsWithIds.put(R.id.tv_video_title, 14);
        sViewsWithIds.put(R.id.edt_name, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.group_open, 17);
        sViewsWithIds.put(R.id.img_open, 18);
        sViewsWithIds.put(R.id.tv_open_type, 19);
        sViewsWithIds.put(R.id.radio_open, 20);
        sViewsWithIds.put(R.id.radio_private, 21);
        sViewsWithIds.put(R.id.group_type, 22);
        sViewsWithIds.put(R.id.img_type, 23);
        sViewsWithIds.put(R.id.tv_type, 24);
        sViewsWithIds.put(R.id.radio_huizhen, 25);
        sViewsWithIds.put(R.id.radio_shijiao, 26);
        sViewsWithIds.put(R.id.group_password, 27);
        sViewsWithIds.put(R.id.img_password, 28);
        sViewsWithIds.put(R.id.tv_password_title, 29);
        sViewsWithIds.put(R.id.switch_password, 30);
        sViewsWithIds.put(R.id.edt_password, 31);
        sViewsWithIds.put(R.id.tv_video_invitation, 32);
        sViewsWithIds.put(R.id.layout_noti, 33);
        sViewsWithIds.put(R.id.noti_content, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots cover indices 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAddMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.otaliastudios.cameraview.CameraView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.Switch) bindings[30]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the eleven listener targets and on the root, before setRootTag
        // attaches this binding to the root.
        this.btnCamera.setTag(null);
        this.btnChangeCamera.setTag(null);
        this.btnClose.setTag(null);
        this.btnEnter.setTag(null);
        this.btnMicrophone.setTag(null);
        this.btnVoice.setTag(null);
        this.groupInvitation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHuizhen.setTag(null);
        this.tvOpen.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvShijiao.setTag(null);
        setRootTag(root);
        // Starts the first pass. mDirtyFlags becomes 0x4, which falls inside the mask 0x6, so the
        // listener (still null if none was set) is applied to every target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x4 and leaves the meetingBean bit 0x1 clear.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the meetingBean bit included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 8 route to the two setters. Any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setMeetingBean((com.obvolor.shijincollege.net.bean.MeetingBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeetingBean(@Nullable MeetingBean MeetingBean) {
        // Stores the reference for getMeetingBean. No dirty bit is set here and no rebind is
        // requested.
        this.mMeetingBean = MeetingBean;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is set before bit 0x2, so the next pass reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 8 are notified first, and then a rebind is requested through the
        // base class.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a bit set by a concurrent setter
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The mask 0x6 combines listener bit 0x2 and catch-all bit 0x4 and excludes the
        // meetingBean bit 0x1. For example, flags 0x1 give 0x1 & 0x6 = 0 and nothing is reapplied,
        // while flags 0x2 give 2 and all eleven views receive the listener.
        if ((dirtyFlags & 0x6L) != 0) {
                this.btnCamera.setOnClickListener(onClickListener);
                this.btnChangeCamera.setOnClickListener(onClickListener);
                this.btnClose.setOnClickListener(onClickListener);
                this.btnEnter.setOnClickListener(onClickListener);
                this.btnMicrophone.setOnClickListener(onClickListener);
                this.btnVoice.setOnClickListener(onClickListener);
                this.groupInvitation.setOnClickListener(onClickListener);
                this.tvHuizhen.setOnClickListener(onClickListener);
                this.tvOpen.setOnClickListener(onClickListener);
                this.tvPrivate.setOnClickListener(onClickListener);
                this.tvShijiao.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
