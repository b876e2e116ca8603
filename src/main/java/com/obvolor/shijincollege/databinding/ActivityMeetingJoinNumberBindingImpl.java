/*
 * Wires one shared click listener onto the six button views of this meeting activity layout and
 * tracks which parts of that wiring are stale. The constructor resolves every view into a 14-slot
 * array, hands the slots to the base class and marks everything dirty. Setters set dirty bits and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * reapplies the listener when either relevant bit is set. The meeting bean is stored but no
 * binding step reads it.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingJoinNumberBindingImpl extends ActivityMeetingJoinNumberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each view found by resource id to a fixed slot in the array that mapBindings fills.
        // Slots 7 to 13 come from here; slots 0 to 6 are the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.tv_video_title, 9);
        sViewsWithIds.put(R.id.group_name, 10);
        sViewsWithIds.put(R.id.edt_video_code, 11);
        sViewsWithIds.put(R.id.layout_noti, 12);
        sViewsWithIds.put(R.id.noti_content, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // 0x2: onClickListener changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public ActivityMeetingJoinNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 to 13, and must stay above the highest slot used (13) or
        // the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingJoinNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered. The casts must follow the base constructor's
        // parameter order exactly, because a swapped slot would hand a view to the wrong field or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.otaliastudios.cameraview.CameraView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that marked these views for mapBindings so they don't show up in later
        // getTag calls.
        this.btnCamera.setTag(null);
        this.btnChangeCamera.setTag(null);
        this.btnClose.setTag(null);
        this.btnInvitation.setTag(null);
        this.btnMicrophone.setTag(null);
        this.btnVoice.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so the binding can be looked up from that view
        // afterwards.
        setRootTag(root);
        // Overwrites the initial -1 flag value with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone makes executeBindings reapply
                // everything it handles.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by a setter while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 routes to the bean setter and id 8 to the listener setter; any other id
        // returns false so the caller knows the variable isn't part of this layout.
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
        // Stores the bean without setting a dirty bit or requesting a rebind, and executeBindings
        // reads nothing from it.
        this.mMeetingBean = MeetingBean;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR keeps bits already pending: after invalidateAll (0x4) a listener change leaves
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers about id 8, the same id setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step. A setter that runs during the
            // rest of the pass sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is the listener bit 0x2 plus the invalidate bit 0x4. After invalidateAll the flags
        // are 0x4, 0x4 & 0x6 = 0x4, so the listener is applied. Flags of 0 skip the block
        // entirely.
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener object goes to all six views, so it has to tell clicks apart by
            // view; a null listener clears click handling on all six.
            this.btnCamera.setOnClickListener(onClickListener);
            this.btnChangeCamera.setOnClickListener(onClickListener);
            this.btnClose.setOnClickListener(onClickListener);
            this.btnInvitation.setOnClickListener(onClickListener);
            this.btnMicrophone.setOnClickListener(onClickListener);
            this.btnVoice.setOnClickListener(onClickListener);
        }
    }
}
