/*
 * Connects the meeting tab layout's views to one shared click listener. The constructor takes the
 * views that mapBindings collected into an indexed array and hands them to the base class. It then
 * marks everything dirty so the first binding pass runs. Calling setOnClickListener sets a dirty
 * bit and schedules a rebind. executeBindings then reads the bits and attaches the listener to the
 * four icon buttons. A lock on this instance guards mDirtyFlags, because setters and the rebind
 * pass may run on different threads.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentMainMeetingBindingImpl extends FragmentMainMeetingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get fixed slots 5 to 9. Slots 1 to 4 (the four buttons) and slot
        // 0 (the root) are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.group_menu, 6);
        sViewsWithIds.put(R.id.tv_list_title, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9, so every index cast in the private constructor
        // must stay below 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[3]
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[2]
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[4]
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views carry a binding tag, so only they are cleared here, along with the
        // root.
        this.btnAppointment.setTag(null);
        this.btnJoinMeeting.setTag(null);
        this.btnOnlineTeach.setTag(null);
        this.btnVideoMeeting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is overwritten here with 0x2, so the first
        // executeBindings still applies the listener, even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR'ed, because 0x2 alone already forces every
                // binding in executeBindings.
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
        // Id 8 is the same id that setOnClickListener reports to notifyPropertyChanged. Any other
        // id returns false, and an object of id 8 that is not a listener throws
        // ClassCastException.
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 records that the listener changed. It is set before requestRebind so the
            // scheduled pass sees it.
            mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock so a concurrent setter's bit is kept
            // for the next pass rather than lost. Views are touched only outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Both 0x1 (listener set) and 0x2 (invalidateAll) pass the 0x3 mask. For example, after
        // the constructor, 0x2 & 0x3 = 0x2, so all four buttons receive the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all four buttons, so it has to tell them apart by the
            // clicked view.
            this.btnAppointment.setOnClickListener(onClickListener);
            this.btnJoinMeeting.setOnClickListener(onClickListener);
            this.btnOnlineTeach.setOnClickListener(onClickListener);
            this.btnVideoMeeting.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
