/*
 * Concrete binding for activity_live. It collects the layout's 71 views into a slot array in one
 * pass, casts them into the constructor of ActivityLiveBinding, and keeps one click listener wired
 * to 24 of those views. setOnClickListener, called directly or through setVariable, stores the
 * listener, raises bit 0x2 in mDirtyFlags and requests a rebind. invalidateAll instead sets bit
 * 0x4. executeBindings later takes and clears the bits under the object lock, and when either bit
 * was set it applies the current listener to every clickable view. No observable fields are
 * registered, so onFieldChange never triggers work.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Works with 71 binding slots. Slots 0 to 24 hold views located through layout tags, and slots 25
 * to 70 hold views located by id through sViewsWithIds.
 */
public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Every slot here is 25 or above, after
     * the slots 0 to 24 used by tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 25 to 70 without gaps or repeats. An added id would take slot 71, and the
        // array size 71 passed to mapBindings in the public constructor would have to grow with
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_title, 25);
        sViewsWithIds.put(R.id.group_recycler_h, 26);
        sViewsWithIds.put(R.id.group_scroll_member_h, 27);
        sViewsWithIds.put(R.id.group_recycler_v, 28);
        sViewsWithIds.put(R.id.group_scroll_member_v, 29);
        sViewsWithIds.put(R.id.view_100, 30);
        sViewsWithIds.put(R.id.group_btns, 31);
        sViewsWithIds.put(R.id.tv_video_member, 32);
        sViewsWithIds.put(R.id.view_dot, 33);
        sViewsWithIds.put(R.id.layout_noti, 34);
        sViewsWithIds.put(R.id.noti_content, 35);
        sViewsWithIds.put(R.id.tv_drawer_title, 36);
        sViewsWithIds.put(R.id.line_drawer, 37);
        sViewsWithIds.put(R.id.group_drawer_info, 38);
        sViewsWithIds.put(R.id.tv_drawer_live_title, 39);
        sViewsWithIds.put(R.id.tv_code_title, 40);
        sViewsWithIds.put(R.id.tv_host_title, 41);
        sViewsWithIds.put(R.id.tv_host_content, 42);
        sViewsWithIds.put(R.id.tv_start_title, 43);
        sViewsWithIds.put(R.id.tv_start_content, 44);
        sViewsWithIds.put(R.id.group_drawer_setting, 45);
        sViewsWithIds.put(R.id.group_lock, 46);
        sViewsWithIds.put(R.id.switch_lock, 47);
        sViewsWithIds.put(R.id.group_camera, 48);
        sViewsWithIds.put(R.id.switch_camera, 49);
        sViewsWithIds.put(R.id.group_camera_ori, 50);
        sViewsWithIds.put(R.id.group_microphone, 51);
        sViewsWithIds.put(R.id.switch_microphone, 52);
        sViewsWithIds.put(R.id.group_voice, 53);
        sViewsWithIds.put(R.id.switch_voice, 54);
        sViewsWithIds.put(R.id.group_self_mute, 55);
        sViewsWithIds.put(R.id.switch_self_mute, 56);
        sViewsWithIds.put(R.id.group_drawer_message, 57);
        sViewsWithIds.put(R.id.tv_message_content, 58);
        sViewsWithIds.put(R.id.recycler_message, 59);
        sViewsWithIds.put(R.id.edt_message, 60);
        sViewsWithIds.put(R.id.group_drawer_member, 61);
        sViewsWithIds.put(R.id.group_member_class, 62);
        sViewsWithIds.put(R.id.layout_member_max, 63);
        sViewsWithIds.put(R.id.img_meeting_member_max, 64);
        sViewsWithIds.put(R.id.tv_tv_meeting_member_max, 65);
        sViewsWithIds.put(R.id.recycler_class, 66);
        sViewsWithIds.put(R.id.recycler_no_class, 67);
        sViewsWithIds.put(R.id.layout_invite, 68);
        sViewsWithIds.put(R.id.group_drawer_share, 69);
        sViewsWithIds.put(R.id.recycler_share, 70);
    }

    /**
     * mapBindings walks root and fills an Object[71] with the views it finds. The private
     * constructor then casts each slot into its field.
     */
    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The numbers in brackets are slot indices, not view ids: for example, the ImageView
     * btnCameraOri comes from bindings[1] and drawerLayout from bindings[0], the root itself. The
     * 0 passed as local field count means no observable object is watched.
     */
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[60]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[51]
            , (com.obvolor.shijincollege.widget.MyHorizontalScrollView) bindings[26]
            , (com.obvolor.shijincollege.widget.MyScrollView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.widget.Switch) bindings[49]
            , (android.widget.Switch) bindings[47]
            , (android.widget.Switch) bindings[52]
            , (android.widget.Switch) bindings[56]
            , (android.widget.Switch) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            );
        // Clears the tags on the 25 views that mapBindings found by tag: slot 0 (the root) plus
        // slots 1 to 24, which are the 24 views that later receive the click listener.
        this.btnCameraOri.setTag(null);
        this.btnCopyInfo.setTag(null);
        this.btnGetHost.setTag(null);
        this.btnMemberClass.setTag(null);
        this.btnMemberInvitation.setTag(null);
        this.btnMemberMuteAll.setTag(null);
        this.btnMemberNoClass.setTag(null);
        this.btnSettingBehind.setTag(null);
        this.btnSettingExit.setTag(null);
        this.btnSettingFront.setTag(null);
        this.btnShare.setTag(null);
        this.btnShareChat.setTag(null);
        this.btnVideoCamera.setTag(null);
        this.btnVideoMember.setTag(null);
        this.btnVideoMessage.setTag(null);
        this.btnVideoMicrophone.setTag(null);
        this.btnVideoSetting.setTag(null);
        this.drawerLayout.setTag(null);
        this.fragmentView.setTag(null);
        this.groupDrawerBack.setTag(null);
        this.groupFinish.setTag(null);
        this.imgCodeCopy.setTag(null);
        this.imgTitle.setTag(null);
        this.tvCodeContent.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first executeBindings pass sets the
        // click listener on all 24 views, even if that listener is still null.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x4 rather than OR-ing into them. Since 0x4 & 0x6 is
     * nonzero, the next pass reapplies the listener even when nothing has changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings pass instead of running one here.
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock that the setters and executeBindings use, and reports
     * true while any bit remains set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point the library uses for layout variables. Id 7 goes to the checked-change setter
     * and 8 to the click setter; any other id leaves everything unchanged and returns false. A
     * value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setOnCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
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
    public void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckChangeListener) {
        this.mOnCheckChangeListener = OnCheckChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the bit is raised under the lock, so a pass that sees the
        // bit also sees the new listener. For example, flags 0x0 become 0x2, and 0x2 & 0x6 selects
        // the listener block.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells any property-change callbacks registered on this binding that variable 8 has
        // changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * With a local field count of 0, no observable is registered, so there is no change to handle.
     * Returning false requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot and clears it under the lock. A setter that runs after the snapshot raises
     * its bit again and schedules another pass, so no change is lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all 24 views get the same listener even if the field changes while the
        // calls below run.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is 0x2 | 0x4, so this block runs after a click-listener change or after
        // invalidateAll. Flags 0x2 give 0x2 and proceed; flags 0x0 skip every call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCameraOri.setOnClickListener(onClickListener);
            this.btnCopyInfo.setOnClickListener(onClickListener);
            this.btnGetHost.setOnClickListener(onClickListener);
            this.btnMemberClass.setOnClickListener(onClickListener);
            this.btnMemberInvitation.setOnClickListener(onClickListener);
            this.btnMemberMuteAll.setOnClickListener(onClickListener);
            this.btnMemberNoClass.setOnClickListener(onClickListener);
            this.btnSettingBehind.setOnClickListener(onClickListener);
            this.btnSettingExit.setOnClickListener(onClickListener);
            this.btnSettingFront.setOnClickListener(onClickListener);
            this.btnShare.setOnClickListener(onClickListener);
            this.btnShareChat.setOnClickListener(onClickListener);
            this.btnVideoCamera.setOnClickListener(onClickListener);
            this.btnVideoMember.setOnClickListener(onClickListener);
            this.btnVideoMessage.setOnClickListener(onClickListener);
            this.btnVideoMicrophone.setOnClickListener(onClickListener);
            this.btnVideoSetting.setOnClickListener(onClickListener);
            this.fragmentView.setOnClickListener(onClickListener);
            this.groupDrawerBack.setOnClickListener(onClickListener);
            this.groupFinish.setOnClickListener(onClickListener);
            this.imgCodeCopy.setOnClickListener(onClickListener);
            this.imgTitle.setOnClickListener(onClickListener);
            this.tvCodeContent.setOnClickListener(onClickListener);
            this.tvTitle.setOnClickListener(onClickListener);
        }
    }
    // 0x2L marks the click listener as changed, 0x4L a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
