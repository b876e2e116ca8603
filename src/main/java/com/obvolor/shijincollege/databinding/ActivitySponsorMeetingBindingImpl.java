/*
 * Concrete binding for activity_sponsor_meeting: it collects the layout's views into an array,
 * hands them to the abstract parent, and puts one click listener on four views. State lives in
 * mDirtyFlags, a bit set guarded by synchronized(this). setOnClickListener and invalidateAll set
 * bits and schedule a rebind, and executeBindings clears the bits and applies the listener. The
 * constructor marks everything dirty, so the first binding pass installs the current listener even
 * when it is null.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivitySponsorMeetingBindingImpl extends ActivitySponsorMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views found by ID go to slots 5 through 8 of the bindings array; slots 0
        // through 4 hold the root and the four views that receive the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.img_left, 6);
        sViewsWithIds.put(R.id.btn_left, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySponsorMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 to 8, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySponsorMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The views mapBindings located by their binding tags get those tags cleared, and
        // setRootTag then records this binding on the root.
        this.btnMine.setTag(null);
        this.groupAppointment.setTag(null);
        this.groupBack.setTag(null);
        this.groupNow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: earlier bits are replaced, and 0x2 alone
                // already makes executeBindings apply everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that the field
            // holds until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding variable id of onClickListener
        if (8 == variableId) {
            // A non-null value that is not an OnClickListener throws ClassCastException here.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown ID returns false, telling the caller this layout has no such variable.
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
        // Observers of property 8 are notified before the rebind is scheduled; they can read the
        // new value through getOnClickListener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a listener set during the rest of this pass
            // raises a bit again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers both flags: after setOnClickListener alone dirtyFlags is 0x1, and 0x1 & 0x3 =
        // 1, so the listener is applied; with 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so a single handler gets every click and has to
            // tell the views apart by the View it receives.
            this.btnMine.setOnClickListener(onClickListener);
            this.groupAppointment.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupNow.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
