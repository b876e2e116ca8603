/*
 * Connects the views of a voice screen layout (mute, hands-free, mute-all and lock controls, a
 * list and a time label) to typed fields, and routes one click listener to its seven buttons.
 * Construction maps the inflated tree into a 21-slot array, hands the typed views to the
 * superclass, clears the binding tags and marks everything dirty. setOnClickListener and
 * invalidateAll each raise a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock, and when either bit was set it assigns the stored
 * listener to every button.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityGroupSendVoiceBindingImpl extends ActivityGroupSendVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 20 are filled by looking views up by id; the free slots 0 to 7 hold the root
        // (slot 0) and the tagged clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_lock, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.img_mute, 12);
        sViewsWithIds.put(R.id.tv_video_mute, 13);
        sViewsWithIds.put(R.id.img_hand_free, 14);
        sViewsWithIds.put(R.id.tv_video_hand_free, 15);
        sViewsWithIds.put(R.id.img_mute_all, 16);
        sViewsWithIds.put(R.id.tv_video_mute_all, 17);
        sViewsWithIds.put(R.id.img_lock, 18);
        sViewsWithIds.put(R.id.tv_video_lock, 19);
        sViewsWithIds.put(R.id.view_click, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupSendVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count and must stay one above the highest slot used, 20 for view_click,
        // or that view has nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGroupSendVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass parameter order exactly; a slot holding a view of
        // another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            );
        // The tags used to find these views during mapping are cleared, so they are not left on
        // the views once mapping is done.
        this.btnAdd.setTag(null);
        this.btnEnd.setTag(null);
        this.btnFloat.setTag(null);
        this.btnHandFree.setTag(null);
        this.btnLock.setTag(null);
        this.btnMute.setTag(null);
        this.btnMuteAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Raises the refresh bit, so the first executeBindings attaches the listener to the
        // buttons even though it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any pending bits; 0x2 alone
                // is enough because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x1 after setOnClickListener, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false so the caller can tell this
        // layout ignores it, and a non-listener object passed for id 8 makes the cast throw.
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
        // The field is written before the bit is raised, so a rebind triggered by that bit always
        // reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told of the change before the rebind updates the views.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so no observable field is tracked and none
        // can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a listener set while binding runs raises
            // a fresh bit and is applied by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction the bits are 0x2, and after a listener change they are 0x1;
        // both pass the 0x3 mask. A null listener is assigned as well, which clears the buttons'
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(onClickListener);
            this.btnEnd.setOnClickListener(onClickListener);
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnHandFree.setOnClickListener(onClickListener);
            this.btnLock.setOnClickListener(onClickListener);
            this.btnMute.setOnClickListener(onClickListener);
            this.btnMuteAll.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
