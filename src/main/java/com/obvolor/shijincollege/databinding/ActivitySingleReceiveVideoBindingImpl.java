/*
 * Concrete binding for activity_single_receive_video that maps the inflated tree into an array of
 * 38 views, passes them to the parent constructor and applies the bindable click listener. Views
 * with ids are located through sViewsWithIds at indices 10 to 37, while indices 0 to 9 hold the
 * RelativeLayout kept in mboundView0 and the nine views that receive the listener. Changes are
 * tracked in mDirtyFlags under this object's lock: setOnClickListener sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings snapshots and clears the flags before attaching the listener.
 * Each change calls requestRebind, which leads the library to run executeBindings later.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivitySingleReceiveVideoBindingImpl extends ActivitySingleReceiveVideoBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.img_blur lands at
     * index 10, which the constructor casts to ImageView and passes as imgBlur.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_blur, 10);
        sViewsWithIds.put(R.id.blurview, 11);
        sViewsWithIds.put(R.id.texture_view, 12);
        sViewsWithIds.put(R.id.view_shadow_top, 13);
        sViewsWithIds.put(R.id.view_shadow_bottom, 14);
        sViewsWithIds.put(R.id.img_camera_head, 15);
        sViewsWithIds.put(R.id.tv_camera_close, 16);
        sViewsWithIds.put(R.id.texture_view2, 17);
        sViewsWithIds.put(R.id.img_camera_head2, 18);
        sViewsWithIds.put(R.id.tv_camera_close2, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_talk_time, 21);
        sViewsWithIds.put(R.id.group_head_call, 22);
        sViewsWithIds.put(R.id.voiceSingleCallView, 23);
        sViewsWithIds.put(R.id.img_call_head, 24);
        sViewsWithIds.put(R.id.tv_username_calling, 25);
        sViewsWithIds.put(R.id.tv_invite_calling, 26);
        sViewsWithIds.put(R.id.group_call, 27);
        sViewsWithIds.put(R.id.img_answer, 28);
        sViewsWithIds.put(R.id.tv_video_answer, 29);
        sViewsWithIds.put(R.id.group_talk, 30);
        sViewsWithIds.put(R.id.img_mute, 31);
        sViewsWithIds.put(R.id.tv_video_mute, 32);
        sViewsWithIds.put(R.id.img_hand_free, 33);
        sViewsWithIds.put(R.id.tv_video_hand_free, 34);
        sViewsWithIds.put(R.id.img_camera, 35);
        sViewsWithIds.put(R.id.tv_video_camera, 36);
        sViewsWithIds.put(R.id.view_click, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 38 is the size of the bindings array, one slot for each index 0 to 37 used below.
     * mapBindings walks root once and fills each slot, by id through sViewsWithIds or, for indices
     * 0 to 9, through the layout's binding tags.
     */
    public ActivitySingleReceiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySingleReceiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is watched, which is why onFieldChange
        // returns false. Each cast must match the view type at that index in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.view.TextureView) bindings[12]
            , (android.view.TextureView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (com.obvolor.shijincollege.widget.VoiceSingleCallView) bindings[23]
            );
        // Clears the binding tags on the views found by tag, which are the nine listener targets
        // here and the root below, so those tags do not stay on the views after mapping.
        this.btnAnswer.setTag(null);
        this.btnCamera.setTag(null);
        this.btnCameraChange.setTag(null);
        this.btnEnd.setTag(null);
        this.btnFloat.setTag(null);
        this.btnHandFree.setTag(null);
        this.btnMute.setTag(null);
        this.btnRefuse.setTag(null);
        this.groupSec.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups of the binding for that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the listener, still null at
        // this point, is applied once to all nine targets.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone; because executeBindings tests the mask 0x3, this
     * is enough to force the listener to be reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, after a change and before executeBindings clears
     * the flags.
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
     * Returns false for any id other than 8, so callers can tell the variable is not part of this
     * layout; a non-listener object passed with id 8 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of onClickListener
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, then notifies observers of property 8 and asks
     * for a rebind; the views keep their old listener until executeBindings runs.
     */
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
     * Snapshot and clear happen under one lock, so a concurrent setOnClickListener either falls
     * into this pass or leaves its bit for the next. Example: after construction the flags are
     * 0x2, 0x2 & 0x3 is nonzero, and the current listener goes to btnAnswer through groupSec; with
     * flags 0 no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAnswer.setOnClickListener(onClickListener);
            this.btnCamera.setOnClickListener(onClickListener);
            this.btnCameraChange.setOnClickListener(onClickListener);
            this.btnEnd.setOnClickListener(onClickListener);
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnHandFree.setOnClickListener(onClickListener);
            this.btnMute.setOnClickListener(onClickListener);
            this.btnRefuse.setOnClickListener(onClickListener);
            this.groupSec.setOnClickListener(onClickListener);
        }
    }

    /**
     * Nothing observable is registered, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
