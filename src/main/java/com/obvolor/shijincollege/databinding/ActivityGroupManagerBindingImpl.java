/*
 * Concrete binding for activity_group_manager that locates the layout's views, keeps a dirty-flag
 * bitmask and, on each binding pass, attaches the current click listener to the five clickable
 * containers. The constructor maps views into slots, clears their binding tags and calls
 * invalidateAll, so a first pass always runs. setOnClickListener sets a bit and requests a rebind,
 * and executeBindings reads and clears the mask under the object's lock before touching views. The
 * check-change listener is only stored and never reaches a view here.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvolor.shijincollege.R;

public class ActivityGroupManagerBindingImpl extends ActivityGroupManagerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 22 are views found by id; slots 0 to 5 hold the root and the five containers with
     * click bindings, which are found through their tags and cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 2 marks a new click listener and value 4 means invalidate all; -1 sets every bit until
     * the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.img_left, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_name_content, 11);
        sViewsWithIds.put(R.id.img_name_arrow, 12);
        sViewsWithIds.put(R.id.tv_head, 13);
        sViewsWithIds.put(R.id.img_head, 14);
        sViewsWithIds.put(R.id.img_head_arrow, 15);
        sViewsWithIds.put(R.id.tv_admin, 16);
        sViewsWithIds.put(R.id.tv_admin_content, 17);
        sViewsWithIds.put(R.id.img_admin_arrow, 18);
        sViewsWithIds.put(R.id.tv_introduce, 19);
        sViewsWithIds.put(R.id.tv_introduce_null, 20);
        sViewsWithIds.put(R.id.tv_introduce_content, 21);
        sViewsWithIds.put(R.id.img_introduce_arrow, 22);
    }

    public ActivityGroupManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityGroupManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: btnLeft comes from slot 8,
        // registered for R.id.btn_left, while groupAdmin comes from tagged slot 4.
        super(bindingComponent, root, 0, (TextView) bindings[8], (RelativeLayout) bindings[4], (LinearLayout) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[2], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[22], (ImageView) bindings[7], (ImageView) bindings[12], (RelativeLayout) bindings[6], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[9]);
        // These tags served only to locate the views during mapBindings, so they are reset to
        // null.
        this.groupAdmin.setTag(null);
        this.groupBack.setTag(null);
        this.groupHead.setTag(null);
        this.groupIntroduce.setTag(null);
        this.groupName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings pass to apply the listener even while it is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 4 alone still passes the check in executeBindings because
            // 4 & 6 is nonzero.
            this.mDirtyFlags = 4;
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
        boolean variableSet = true;
        // 7 and 8 are the ids of the onCheckChangeListener and onClickListener variables; any
        // other id returns false, and a value of the wrong type throws ClassCastException from the
        // cast.
        if (7 == variableId) {
            setOnCheckChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (8 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit and no rebind request, so the views see no change from
     * it.
     */
    public void setOnCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckChangeListener) {
        this.mOnCheckChangeListener = OnCheckChangeListener;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Set under the same lock executeBindings uses to read and clear the mask, so a change
            // arriving during a pass stays pending for the next one.
            this.mDirtyFlags |= 2;
        }
        // Observers of property id 8 are told before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step; bits set after this are handled by the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener vOnClickListener = this.mOnClickListener;
        // 6 covers the listener value 2 and the invalidate value 4; after setOnClickListener the
        // mask is 2, 2 & 6 = 2, so all five containers get the listener.
        if ((dirtyFlags & 6) != 0) {
            this.groupAdmin.setOnClickListener(vOnClickListener);
            this.groupBack.setOnClickListener(vOnClickListener);
            this.groupHead.setOnClickListener(vOnClickListener);
            this.groupIntroduce.setOnClickListener(vOnClickListener);
            this.groupName.setOnClickListener(vOnClickListener);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
