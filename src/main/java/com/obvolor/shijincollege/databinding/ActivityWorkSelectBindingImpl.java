/*
 * Implements the work-select binding. It locates the layout's views once, records which inputs
 * changed in a bit mask, and copies the click listener onto the back group and the three selection
 * groups during executeBindings. Construction runs mapBindings to fill a 22-slot array and casts
 * each slot into the base-class fields. It then clears the tags on the bound views and calls
 * invalidateAll, so the first pass applies the listener. The setters and executeBindings share
 * mDirtyFlags under a lock on this object: setters set bits and request a rebind, and
 * executeBindings reads and clears the bits in one step.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityWorkSelectBindingImpl extends ActivityWorkSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.img_left, 6);
        sViewsWithIds.put(R.id.btn_left, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_select_title2, 9);
        sViewsWithIds.put(R.id.img_doctor, 10);
        sViewsWithIds.put(R.id.tv_doctor_title, 11);
        sViewsWithIds.put(R.id.tv_doctor_content, 12);
        sViewsWithIds.put(R.id.img_doctor_arrow, 13);
        sViewsWithIds.put(R.id.img_student, 14);
        sViewsWithIds.put(R.id.tv_student_title, 15);
        sViewsWithIds.put(R.id.tv_student_content, 16);
        sViewsWithIds.put(R.id.img_student_arrow, 17);
        sViewsWithIds.put(R.id.img_other, 18);
        sViewsWithIds.put(R.id.tv_other_title, 19);
        sViewsWithIds.put(R.id.tv_other_content, 20);
        sViewsWithIds.put(R.id.img_other_arrow, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWorkSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 22 is the array length, one slot for each index from 0 to 21 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWorkSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is tracked. Each argument's
        // index must match its slot; for example, btnLeft reads bindings[7], the slot that
        // R.id.btn_left maps to. A wrong index either fails the cast or stores the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the five views reached only by index: the four groups and the root.
        this.groupBack.setTag(null);
        this.groupDoctor.setTag(null);
        this.groupOther.setTag(null);
        this.groupStudent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the invalidate-all flag 0x4, including the all-ones
                // start value from the field initializer. Because 0x4 lies inside the 0x6 mask
                // tested in executeBindings, the next pass reapplies the click listener even if it
                // never changed.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever input it belongs to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 7 goes to setOnCheckChangeListener and 8 to
     * setOnClickListener. Any other id returns false so the caller can tell the value was ignored.
     * A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: onCheckChangeListener, 8: onClickListener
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

    public void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckChangeListener) {
        this.mOnCheckChangeListener = OnCheckChangeListener;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Flag 0x2 marks the click listener. Together with 0x4 it forms the 0x6 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 8 that setVariable routes to this setter, so observers of that property
        // learn of the change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs meanwhile sets bits
            // the next pass will see, instead of having them wiped after this read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object onClickListenerJava = (java.lang.Object) mOnClickListener;

        // Example: after only setOnClickListener, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so all
        // four groups receive the listener. A value of 0x1 alone gives 0, and no view is touched.
        // A null listener is applied the same way as any other.
        if ((dirtyFlags & 0x6L) != 0) {

                    this.groupBack.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.groupDoctor.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.groupOther.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.groupStudent.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a field change
        // to report.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckChangeListener
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
