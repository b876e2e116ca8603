/*
 * Applies one shared click listener to four views of the meeting main layout and tracks whether
 * that wiring needs redoing. The constructor resolves the layout's views into a 12-slot array,
 * passes them to the base class and marks everything dirty. setOnClickListener sets a bit and
 * schedules a rebind. executeBindings takes and clears the bits under the object lock and
 * reapplies the listener when any bit is set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingMainBindingImpl extends ActivityMeetingMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 5 to 11 are found by resource id. Slot 0 is the root and slots 1 to 4 are tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.img_left, 6);
        sViewsWithIds.put(R.id.btn_left, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.edt_simple_search, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // 0x1: onClickListener changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ActivityMeetingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11; the count must exceed the highest slot in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: slot 3 goes to btnAppointment, 4 to
        // btnOnlineTeach, 2 to btnVideoMeeting and 1 to groupBack. A mismatch assigns the wrong
        // view or fails the cast.
        super(bindingComponent, root, 0
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[4]
            , (com.obvolor.shijincollege.widget.IconButtonView) bindings[2]
            , (com.obvolor.shijincollege.widget.SimpleSearchView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the marker tags on the four tagged views once they have been resolved.
        this.btnAppointment.setTag(null);
        this.btnOnlineTeach.setTag(null);
        this.btnVideoMeeting.setTag(null);
        this.groupBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first pass, so the listener (null at
        // first) is applied once.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 applies to this layout; any other id returns false.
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
            // OR keeps pending bits: after invalidateAll (0x2) this leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a listener set during the pass raises a new bit and a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener bit and the invalidate bit, so either one, alone or
        // together, reapplies the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these four views get the shared listener, which must tell them apart by view.
            this.btnAppointment.setOnClickListener(onClickListener);
            this.btnOnlineTeach.setOnClickListener(onClickListener);
            this.btnVideoMeeting.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
        }
    }
}
