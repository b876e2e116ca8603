/*
 * Connects the group video call layout's controls to one shared click listener. mapBindings walks
 * the root into a 30-slot array, finding slots 10 to 29 through sViewsWithIds and slots 0 to 9 by
 * layout tag. The constructor passes 29 of the slots to the parent, keeps slot 0 as mboundView0,
 * clears the tags on the ten tagged views, and calls invalidateAll. setOnClickListener, or
 * setVariable with id 8, stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings swaps the flags for zero under the lock and, when bit 0x1 or 0x2 was set, gives
 * the listener to nine controls. The other views, including the TextureView and the
 * RealtimeBlurView, are only exposed as fields.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityGroupSendVideoBindingImpl extends ActivityGroupSendVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers continue after the tagged slots 0 to 9 and must stay below 30.
        sViewsWithIds.put(R.id.texture_view, 10);
        sViewsWithIds.put(R.id.img_blur, 11);
        sViewsWithIds.put(R.id.blurview, 12);
        sViewsWithIds.put(R.id.img_head_main_screen, 13);
        sViewsWithIds.put(R.id.tv_user_name_main_screen, 14);
        sViewsWithIds.put(R.id.group_top_btns, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.tv_lock, 18);
        sViewsWithIds.put(R.id.recycler, 19);
        sViewsWithIds.put(R.id.group_talk, 20);
        sViewsWithIds.put(R.id.img_mute, 21);
        sViewsWithIds.put(R.id.tv_video_mute, 22);
        sViewsWithIds.put(R.id.img_camera, 23);
        sViewsWithIds.put(R.id.tv_video_camera, 24);
        sViewsWithIds.put(R.id.img_mute_all, 25);
        sViewsWithIds.put(R.id.tv_video_mute_all, 26);
        sViewsWithIds.put(R.id.img_lock, 27);
        sViewsWithIds.put(R.id.tv_video_lock, 28);
        sViewsWithIds.put(R.id.view_click, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupSendVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30, the id table and the constructor's casts all describe the same layout, so
        // a change to the layout has to be reflected in all three together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityGroupSendVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget class the parent constructor expects; a view of another
        // class in that slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.TextureView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[29]
            );
        // The cleared tags are how mapBindings found these views; setRootTag afterwards records
        // this binding on the root.
        this.btnAdd.setTag(null);
        this.btnCamera.setTag(null);
        this.btnEnd.setTag(null);
        this.btnFloat.setTag(null);
        this.btnLock.setTag(null);
        this.btnMute.setTag(null);
        this.btnMuteAll.setTag(null);
        this.groupMainScreen.setTag(null);
        this.imgHandFree.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so an earlier pending 0x1 is absorbed; the rebind mask
                // accepts either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the field initializer until the first pass, and again after any
            // setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only id accepted here and also the id passed to notifyPropertyChanged; any
        // other id returns false and leaves the listener unchanged.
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
            // Example: the constructor leaves 0x2 and this OR gives 0x3. executeBindings then
            // reads 0x3, stores 0, and because 0x3 & 0x3 is non-zero sets the listener on all nine
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags inside the lock means a setter that runs during this pass keeps
            // its bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is applied in the same way, removing the listener from all nine
            // views. Because one listener serves all nine, it has to tell them apart by the
            // clicked view.
            this.btnAdd.setOnClickListener(onClickListener);
            this.btnCamera.setOnClickListener(onClickListener);
            this.btnEnd.setOnClickListener(onClickListener);
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnLock.setOnClickListener(onClickListener);
            this.btnMute.setOnClickListener(onClickListener);
            this.btnMuteAll.setOnClickListener(onClickListener);
            this.groupMainScreen.setOnClickListener(onClickListener);
            this.imgHandFree.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
