/*
 * Implements the incoming single voice call binding: the constructor resolves 24 views once, and
 * one click listener is then handed to six buttons on each rebind. These are btnAnswer, btnCancel,
 * btnFloat, btnHandFree, btnMute and btnRefuse. The only state is one dirty-flag word guarded by
 * this object's monitor. setOnClickListener and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them before wiring. The listener must tell the six buttons
 * apart by the View it receives. The other views, from texture_view to view_click, are only
 * located by id.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivitySingleReceiveVoiceBindingImpl extends ActivitySingleReceiveVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 23 are found by id, and slot 0 is the root. That leaves slots 1 to 6 to be
        // found through binding tags, matching the six buttons whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.group_head_call, 10);
        sViewsWithIds.put(R.id.img_call_head, 11);
        sViewsWithIds.put(R.id.voiceSingleCallView, 12);
        sViewsWithIds.put(R.id.tv_username_calling, 13);
        sViewsWithIds.put(R.id.tv_invite_calling, 14);
        sViewsWithIds.put(R.id.group_call, 15);
        sViewsWithIds.put(R.id.img_answer, 16);
        sViewsWithIds.put(R.id.tv_video_answer, 17);
        sViewsWithIds.put(R.id.group_talk, 18);
        sViewsWithIds.put(R.id.img_mute, 19);
        sViewsWithIds.put(R.id.tv_video_mute, 20);
        sViewsWithIds.put(R.id.img_hand_free, 21);
        sViewsWithIds.put(R.id.tv_video_hand_free, 22);
        sViewsWithIds.put(R.id.view_click, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySingleReceiveVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 24 slots, indices 0 to 23, one per view the layout exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySingleReceiveVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, and each cast must
        // match that parameter's view type. For example, the VoiceSingleCallView comes from slot
        // 12 and the TextureView from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.view.TextureView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[23]
            , (com.obvolor.shijincollege.widget.VoiceSingleCallView) bindings[12]
            );
        // Clears the tags that mapBindings read to place the six buttons in the array.
        this.btnAnswer.setTag(null);
        this.btnCancel.setTag(null);
        this.btnFloat.setTag(null);
        this.btnHandFree.setTag(null);
        this.btnMute.setTag(null);
        this.btnRefuse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Marks the binding invalid so the first rebind gives all six buttons the current
        // listener, even null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs; a pending 0x1 bit is dropped, but 0x2 alone still
                // triggers the full rewiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, e.g. 0x2 right after construction, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the one property setOnClickListener notifies. Any other id returns false, and a
        // value of another type throws ClassCastException.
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
        // The field is written before the lock is taken, and executeBindings reads it after
        // releasing its own lock.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told first; the views themselves change only when the
        // scheduled rebind runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter that runs during wiring leave its
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Worked case: flags of 0x3 after construction plus one setOnClickListener give a non-zero
        // mask, so all six buttons receive that listener. A later setOnClickListener(null) sets
        // 0x1 and clears all six.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAnswer.setOnClickListener(onClickListener);
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnHandFree.setOnClickListener(onClickListener);
            this.btnMute.setOnClickListener(onClickListener);
            this.btnRefuse.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
