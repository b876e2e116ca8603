/*
 * Concrete binding for activity_live_meeting. The static table sViewsWithIds assigns views to
 * slots of a 75-entry array, mapBindings fills that array from the inflated tree, and the
 * constructor casts slots into the base class fields. A single dirty-flag word records what must
 * be rebound: setOnClickListener raises bit 0x1 and invalidateAll sets 0x2. executeBindings
 * consumes the word under the object lock and, if either bit is set, installs the current listener
 * on 30 views. Calls to requestRebind schedule executeBindings, so setters may run many times
 * before the views change.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Has no observable fields and one variable, the click listener, so all change tracking fits in
 * two flag bits.
 */
public class ActivityLiveMeetingBindingImpl extends ActivityLiveMeetingBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id; slots 31 through 74 come from here,
     * while slots 0 through 30 are views the layout marks for binding, which mapBindings finds by
     * their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 31);
        sViewsWithIds.put(R.id.img_main_empty, 32);
        sViewsWithIds.put(R.id.group_top, 33);
        sViewsWithIds.put(R.id.view_status, 34);
        sViewsWithIds.put(R.id.group_title, 35);
        sViewsWithIds.put(R.id.tv_title, 36);
        sViewsWithIds.put(R.id.tv_time, 37);
        sViewsWithIds.put(R.id.recyclerMember, 38);
        sViewsWithIds.put(R.id.texture_view2, 39);
        sViewsWithIds.put(R.id.img_camera_head2, 40);
        sViewsWithIds.put(R.id.tv_sec_host, 41);
        sViewsWithIds.put(R.id.tv_sec_name, 42);
        sViewsWithIds.put(R.id.img_sec_voice, 43);
        sViewsWithIds.put(R.id.group_bottom, 44);
        sViewsWithIds.put(R.id.img_microphone, 45);
        sViewsWithIds.put(R.id.img_camera, 46);
        sViewsWithIds.put(R.id.img_speaker, 47);
        sViewsWithIds.put(R.id.tv_speaker, 48);
        sViewsWithIds.put(R.id.tv_member, 49);
        sViewsWithIds.put(R.id.group_main_name, 50);
        sViewsWithIds.put(R.id.tv_host, 51);
        sViewsWithIds.put(R.id.tv_user_name, 52);
        sViewsWithIds.put(R.id.group_quite_message, 53);
        sViewsWithIds.put(R.id.quite_chat_input_view, 54);
        sViewsWithIds.put(R.id.group_more_dialog, 55);
        sViewsWithIds.put(R.id.img_more_lock, 56);
        sViewsWithIds.put(R.id.tv_more_lock, 57);
        sViewsWithIds.put(R.id.img_more_mute_all, 58);
        sViewsWithIds.put(R.id.tv_more_mute_all, 59);
        sViewsWithIds.put(R.id.img_more_bullet, 60);
        sViewsWithIds.put(R.id.tv_more_bullet, 61);
        sViewsWithIds.put(R.id.img_more_dialog_arrow, 62);
        sViewsWithIds.put(R.id.group_manager_member, 63);
        sViewsWithIds.put(R.id.view_member_top, 64);
        sViewsWithIds.put(R.id.group_member_title, 65);
        sViewsWithIds.put(R.id.group_member_class, 66);
        sViewsWithIds.put(R.id.recyclerClass, 67);
        sViewsWithIds.put(R.id.recyclerNoClass, 68);
        sViewsWithIds.put(R.id.group_member_btns, 69);
        sViewsWithIds.put(R.id.group_manager_chat, 70);
        sViewsWithIds.put(R.id.view_chat_top, 71);
        sViewsWithIds.put(R.id.group_chat_title, 72);
        sViewsWithIds.put(R.id.recyclerMessage, 73);
        sViewsWithIds.put(R.id.chat_input_view, 74);
    }

    public ActivityLiveMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 is one more than the highest slot, 74, used by chat_input_view; a smaller size would
        // leave no room for that slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Hands typed slots to the base constructor; for example groupRoot receives bindings[0], the
     * root, and chatInputView receives bindings[74].
     */
    private ActivityLiveMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count: this binding observes no fields, matching onFieldChange,
        // which returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (com.obvolor.shijincollege.widget.chatlivemeeting.ChatInputLiveMeetingView) bindings[74]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[4]
            , (com.obvolor.shijincollege.widget.chatlivemeeting.ChatInputLiveMeetingView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.view.TextureView) bindings[31]
            , (android.view.TextureView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[34]
            );
        // Clears the binding tags on exactly the views mapBindings found by tag, slots 0 through
        // 30, so they stop carrying lookup markers; views found by id are left untouched.
        this.btnFloat.setTag(null);
        this.btnMemberCancelMuteAll.setTag(null);
        this.btnMemberClass.setTag(null);
        this.btnMemberInvite.setTag(null);
        this.btnMemberMuteAll.setTag(null);
        this.btnMemberNoClass.setTag(null);
        this.groupCamera.setTag(null);
        this.groupCanvas.setTag(null);
        this.groupFinish.setTag(null);
        this.groupMember.setTag(null);
        this.groupMicrophone.setTag(null);
        this.groupMore.setTag(null);
        this.groupMoreBullet.setTag(null);
        this.groupMoreChat.setTag(null);
        this.groupMoreInvite.setTag(null);
        this.groupMoreLock.setTag(null);
        this.groupMoreMuteAll.setTag(null);
        this.groupMoreTable.setTag(null);
        this.groupQuiteChat.setTag(null);
        this.groupQuiteChatRoot.setTag(null);
        // Slot 0, the only tag-cleared view that gets no click listener later.
        this.groupRoot.setTag(null);
        this.groupSec.setTag(null);
        this.groupSpeaker.setTag(null);
        this.groupTitleText.setTag(null);
        this.imgBulletClose.setTag(null);
        this.imgMainCameraOri.setTag(null);
        this.imgMemberShare.setTag(null);
        this.imgSecCameraOri.setTag(null);
        this.imgTitle.setTag(null);
        this.tvChatClose.setTag(null);
        this.tvMemberClose.setTag(null);
        // Stores this binding as the root's tag so a later lookup on the root view finds this
        // binding.
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x2 and requests the first rebind, so the
        // listener, null until set, is applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone already passes
                // the 0x3 test in executeBindings and applies the current listener.
                mDirtyFlags = 0x2L;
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
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags inside the lock, so a setter running during the view
        // updates raises a fresh bit and leads to another pass instead of being lost. Example:
        // after construction and one setOnClickListener call the word is 0x3; 0x3 & 0x3 is
        // nonzero, so all 30 views get the listener and the word becomes 0. A second pass with no
        // change in between finds 0 and does nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all 30 views receive the same listener object even if the field changes
        // meanwhile; a null value clears their listeners.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener bit and the invalidate bit, so either a new listener or
        // invalidateAll re-applies it to every clickable view, slots 1 through 30.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnMemberCancelMuteAll.setOnClickListener(onClickListener);
            this.btnMemberClass.setOnClickListener(onClickListener);
            this.btnMemberInvite.setOnClickListener(onClickListener);
            this.btnMemberMuteAll.setOnClickListener(onClickListener);
            this.btnMemberNoClass.setOnClickListener(onClickListener);
            this.groupCamera.setOnClickListener(onClickListener);
            this.groupCanvas.setOnClickListener(onClickListener);
            this.groupFinish.setOnClickListener(onClickListener);
            this.groupMember.setOnClickListener(onClickListener);
            this.groupMicrophone.setOnClickListener(onClickListener);
            this.groupMore.setOnClickListener(onClickListener);
            this.groupMoreBullet.setOnClickListener(onClickListener);
            this.groupMoreChat.setOnClickListener(onClickListener);
            this.groupMoreInvite.setOnClickListener(onClickListener);
            this.groupMoreLock.setOnClickListener(onClickListener);
            this.groupMoreMuteAll.setOnClickListener(onClickListener);
            this.groupMoreTable.setOnClickListener(onClickListener);
            this.groupQuiteChat.setOnClickListener(onClickListener);
            this.groupQuiteChatRoot.setOnClickListener(onClickListener);
            this.groupSec.setOnClickListener(onClickListener);
            this.groupSpeaker.setOnClickListener(onClickListener);
            this.groupTitleText.setOnClickListener(onClickListener);
            this.imgBulletClose.setOnClickListener(onClickListener);
            this.imgMainCameraOri.setOnClickListener(onClickListener);
            this.imgMemberShare.setOnClickListener(onClickListener);
            this.imgSecCameraOri.setOnClickListener(onClickListener);
            this.imgTitle.setOnClickListener(onClickListener);
            this.tvChatClose.setOnClickListener(onClickListener);
            this.tvMemberClose.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
