/*
 * Concrete binding for activity_group_member that maps the layout's views into slots, tracks
 * pending work in a two-bit dirty mask and, on each binding pass, attaches the current click
 * listener to the commit button and the back container. Construction ends with invalidateAll, so
 * the first pass always applies the listener. setOnClickListener sets a bit, notifies observers
 * and requests a rebind, and executeBindings takes and clears the mask under the object's lock
 * before touching views.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.obvolor.shijincollege.widget.SlideBar;

public class ActivityGroupMemberBindingImpl extends ActivityGroupMemberBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are views found by id; slots 0 to 2 are the root, groupBack and btnCommit, the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 1 marks a new click listener and value 2 means invalidate all; -1 holds until
     * invalidateAll sets 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.img_left, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.edt_simple_search, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.slide_bar, 9);
    }

    public ActivityGroupMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: btnCommit from slot 2, groupBack from slot 1, and
        // recycler from slot 8 as registered for R.id.recycler.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[5], (SimpleSearchView) bindings[7], (LinearLayout) bindings[1], (ImageView) bindings[4], (RecyclerView) bindings[8], (SlideBar) bindings[9], (RelativeLayout) bindings[3], (TextView) bindings[6]);
        this.btnCommit.setTag(null);
        this.groupBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even while the listener is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 is the id of the onClickListener variable; any other id is rejected so the caller can
        // report it.
        if (8 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Set under the same lock executeBindings uses, so a change is not lost between its
            // read and clear.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener vOnClickListener = this.mOnClickListener;
        // 3 covers the listener value 1 and the invalidate value 2; right after construction the
        // mask is 2, 2 & 3 = 2, so both views are bound.
        if ((dirtyFlags & 3) != 0) {
            this.btnCommit.setOnClickListener(vOnClickListener);
            this.groupBack.setOnClickListener(vOnClickListener);
        }
    }

    /**
     * No observable fields exist, so nothing is rebound here.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
