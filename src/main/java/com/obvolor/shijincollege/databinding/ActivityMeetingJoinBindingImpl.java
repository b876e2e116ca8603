/*
 * Connects the meeting join screen to a MeetingBean and one shared click listener. The constructor
 * gets 14 view slots from the root, passes them to the superclass in its parameter order, clears
 * the tags of the bound views and marks everything dirty. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings then clears the bits under the lock: bit 0
 * writes the meeting title into the name text, bit 1 sets the listener on six views, and bit 2,
 * from invalidateAll, does both.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingJoinBindingImpl extends ActivityMeetingJoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the views that get no value slots 8 to 13. Slots 0 to 7 are the root at 0, the
        // title text at 3 and the six clickable views.
        sViewsWithIds.put(R.id.camera_view, 8);
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.tv_video_title, 10);
        sViewsWithIds.put(R.id.group_name, 11);
        sViewsWithIds.put(R.id.layout_noti, 12);
        sViewsWithIds.put(R.id.noti_content, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetingJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are needed, one more than the highest index, 13, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; a slot out of place
        // puts the wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.otaliastudios.cameraview.CameraView) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.btnCamera.setTag(null);
        this.btnChangeCamera.setTag(null);
        this.btnClose.setTag(null);
        this.btnJoin.setTag(null);
        this.btnMicrophone.setTag(null);
        this.btnVoice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 2 set. It lies in both the 0x5 and 0x6 masks, so the next pass
                // rewrites the title and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the bean and id 8 the listener; for any other id the method returns false and
        // changes nothing.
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
    public void setMeetingBean(@Nullable com.obvolor.shijincollege.net.bean.MeetingBean MeetingBean) {
        // The bean is stored before bit 0x1 is raised, so a pass that sees the bit reads the new
        // value.
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together under the lock, so a setter that runs during the
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
        java.lang.String meetingBeanTitle = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x5 covers the bean bit and the invalidate bit. With a null bean the title stays
        // null and tvVideoName is cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (meetingBean != null) {
                    // read meetingBean.title
                    meetingBeanTitle = meetingBean.getTitle();
                }
        }
        // Mask 0x6 covers the listener bit and the invalidate bit. One listener serves all six
        // views, including the close image, so it has to tell them apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCamera.setOnClickListener(onClickListener);
            this.btnChangeCamera.setOnClickListener(onClickListener);
            this.btnClose.setOnClickListener(onClickListener);
            this.btnJoin.setOnClickListener(onClickListener);
            this.btnMicrophone.setOnClickListener(onClickListener);
            this.btnVoice.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, meetingBeanTitle);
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
