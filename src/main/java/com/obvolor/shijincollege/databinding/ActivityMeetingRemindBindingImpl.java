/*
 * Puts one shared click listener on eight views of the meeting reminder layout: the six reminder
 * options, the completion button and the back group. It also tracks when that wiring is stale. The
 * constructor fills a 13-slot view array, passes it to the base class and marks everything dirty.
 * setOnClickListener sets a bit and schedules a rebind. executeBindings takes and clears the bits
 * under the object lock and reapplies the listener whenever any bit was set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingRemindBindingImpl extends ActivityMeetingRemindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged.
        sIncludes = null;
        // Slots 9 to 12 are title-bar views found by resource id. Slot 0 is the root and slots 1
        // to 8 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.img_left, 10);
        sViewsWithIds.put(R.id.btn_left, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // 0x1: onClickListener changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ActivityMeetingRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12 and must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the base constructor: slots 5, 8, 7, 6 and 4 feed btn15min,
        // btn1day, btn1hour, btn30min and btn5min. Slot 2 is btnComplete, 3 is btnNone and 1 is
        // groupBack. A swap would put a view in the wrong field.
        super(bindingComponent, root, 0
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[5]
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[8]
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[7]
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[6]
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.obvolor.shijincollege.widget.MeetingRemindView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Removes the marker tags from all eight tagged views after mapBindings has used them.
        this.btn15min.setTag(null);
        this.btn1day.setTag(null);
        this.btn1hour.setTag(null);
        this.btn30min.setTag(null);
        this.btn5min.setTag(null);
        this.btnComplete.setTag(null);
        this.btnNone.setTag(null);
        this.groupBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass applies the listener, which is null until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit, old or newly set during a pass, is still
            // present.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; other ids return false.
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
            // OR preserves a pending invalidate bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a listener set mid-pass raises a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 is the listener bit 0x1 plus the invalidate bit 0x2. For example, flags of 0x1 after
        // a later setter call give 0x1 & 0x3 = 0x1, and the listener is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener, so the handler must branch on the clicked view.
            // A null listener removes click handling from all of them.
            this.btn15min.setOnClickListener(onClickListener);
            this.btn1day.setOnClickListener(onClickListener);
            this.btn1hour.setOnClickListener(onClickListener);
            this.btn30min.setOnClickListener(onClickListener);
            this.btn5min.setOnClickListener(onClickListener);
            this.btnComplete.setOnClickListener(onClickListener);
            this.btnNone.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
        }
    }
}
