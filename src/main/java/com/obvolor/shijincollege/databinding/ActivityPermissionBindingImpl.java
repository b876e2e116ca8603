/*
 * Binds the permission-settings screen, where five views share one click listener and a
 * check-change listener is also accepted. Construction maps twenty-two slots, passes twenty-one of
 * them to the parent, clears the mapping tags and schedules a first pass. Each setter stores its
 * value, but only setOnClickListener also raises a dirty bit and requests a rebind. When
 * executeBindings finds the click bit 0x2 or the full-rebind bit 0x4 set, it gives the listener to
 * the back, camera, notification, read and record views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 6 to 21 are located by id. The number beside each id is its index in the
        // mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.img_left, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_camera, 10);
        sViewsWithIds.put(R.id.tv_camera_status, 11);
        sViewsWithIds.put(R.id.img_cache_arrow, 12);
        sViewsWithIds.put(R.id.tv_read, 13);
        sViewsWithIds.put(R.id.tv_read_status, 14);
        sViewsWithIds.put(R.id.img_read_arrow, 15);
        sViewsWithIds.put(R.id.tv_record, 16);
        sViewsWithIds.put(R.id.tv_record_status, 17);
        sViewsWithIds.put(R.id.img_record_arrow, 18);
        sViewsWithIds.put(R.id.tv_notification, 19);
        sViewsWithIds.put(R.id.tv_notification_status, 20);
        sViewsWithIds.put(R.id.img_notification_arrow, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 5 are the five views that take the click listener, and
        // slots 6 to 21 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // the first argument is slot 8 and the second is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the mapping tags on the five clickable views now that fields hold them.
        this.groupBack.setTag(null);
        this.groupCamera.setTag(null);
        this.groupNotification.setTag(null);
        this.groupRead.setTag(null);
        this.groupRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding so it can be found from the view later.
        setRootTag(root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because 0x4 & 0x6 is nonzero, the next pass assigns
                // the listener.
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
        // Variable id 7 selects the check-change listener and id 8 the click listener. Any other
        // id returns false.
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
        // Only stored. No dirty bit is set, no rebind is requested, and executeBindings gives this
        // value to no view.
        this.mOnCheckChangeListener = OnCheckChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Set under the lock that executeBindings uses to snapshot and clear the bits.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 8, the same id that setVariable routes here.
        notifyPropertyChanged(8);
        // Schedules executeBindings. The views keep their old listener until that pass runs.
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
            // Reads and clears in one locked step, so later changes lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The 0x6 mask covers the click bit 0x2 and the full-rebind bit 0x4 but not 0x1. Example:
        // bits of 0x1 alone give 0x1 & 0x6 = 0, and the views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.groupBack.setOnClickListener(onClickListener);
            this.groupCamera.setOnClickListener(onClickListener);
            this.groupNotification.setOnClickListener(onClickListener);
            this.groupRead.setOnClickListener(onClickListener);
            this.groupRecord.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckChangeListener
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
