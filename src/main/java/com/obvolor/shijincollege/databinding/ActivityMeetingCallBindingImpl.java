/*
 * Concrete binding for activity_meeting_call: it locates the layout's views, keeps a bit set of
 * which variables changed, and on each binding pass pushes the meeting bean and click listener
 * into the views. Setters store the value, set a dirty bit under the object lock and request a
 * rebind. executeBindings later snapshots and clears the bits, then updates only the views whose
 * inputs changed. The head image, host name and meeting name go through CommonBindingAdapters,
 * while the shared listener is set directly on the six buttons.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityMeetingCallBindingImpl extends ActivityMeetingCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression but still need a field are found by id, each into
        // a fixed slot. For example, camera_view lands in slot 10, which the constructor casts to
        // CameraView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 10);
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.layout_noti, 12);
        sViewsWithIds.put(R.id.noti_content, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indices 0 to 13. Slots 10 to 13 come from the id
        // table above, and the rest, including the root in slot 0, come from the views tagged by
        // the layout processor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: btnCamera is slot 7, btnChangeCamera slot 1 and
        // tvMeetingName slot 2. A local field count of 0 means no observable fields are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.otaliastudios.cameraview.CameraView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnCamera.setTag(null);
        this.btnChangeCamera.setTag(null);
        this.btnExit.setTag(null);
        this.btnJoin.setTag(null);
        this.btnMicrophone.setTag(null);
        this.btnVoice.setTag(null);
        this.imgHostHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMeetingHost.setTag(null);
        this.tvMeetingName.setTag(null);
        // setRootTag records this binding on the root view, then invalidateAll schedules the first
        // full pass so the views show the initial null bean and listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already selects both update
                // blocks in executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 8 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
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
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks, then requestRebind schedules executeBindings
        // instead of running it now, so several setters in a row share one pass.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit again and gets another pass instead of being wiped out by a clear at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingBeanHeadImg = null;
        com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String meetingBeanHostTruename = null;

        // 0x5 is the bean bit plus the full-refresh bit. With a null bean, both strings stay null
        // and are still passed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (meetingBean != null) {
                    // read meetingBean.head_img
                    meetingBeanHeadImg = meetingBean.getHead_img();
                    // read meetingBean.host_truename
                    meetingBeanHostTruename = meetingBean.getHost_truename();
                }
        }
        // 0x6 is the listener bit plus the full-refresh bit. After setOnClickListener alone the
        // flags are 0x2, so only this block runs and the image and text views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCamera.setOnClickListener(onClickListener);
            this.btnChangeCamera.setOnClickListener(onClickListener);
            this.btnExit.setOnClickListener(onClickListener);
            this.btnJoin.setOnClickListener(onClickListener);
            this.btnMicrophone.setOnClickListener(onClickListener);
            this.btnVoice.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title adapter receives the whole bean, possibly null, while the other two get
            // the single fields read above.
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgHostHead, meetingBeanHeadImg);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setMeetingHostText(this.tvMeetingHost, meetingBeanHostTruename);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setMeetingHostTitleText(this.tvMeetingName, meetingBean);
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
