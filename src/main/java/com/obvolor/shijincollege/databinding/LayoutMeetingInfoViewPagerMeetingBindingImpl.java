/*
 * Binds one meeting bean's title into a text view and exposes the layout's other views through the
 * parent class's fields. The constructor maps the view tree into a five-slot array and keeps the
 * root and title view. It then marks everything dirty so that a first binding pass is scheduled.
 * setMeetingBean, called directly or through setVariable, stores the bean and sets a dirty bit.
 * executeBindings reads and clears the bits under the object lock, then writes the title.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class LayoutMeetingInfoViewPagerMeetingBindingImpl extends LayoutMeetingInfoViewPagerMeetingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots here. Slots 0 and 1 belong to the root and the tagged
        // title view, so the ids start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_meeting_date, 2);
        sViewsWithIds.put(R.id.tv_meeting_introduce, 3);
        sViewsWithIds.put(R.id.group_meeting_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutMeetingInfoViewPagerMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the slot array: the root, the title view and the three ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMeetingInfoViewPagerMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.obvolor.shijincollege.widget.ExpandTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass run even if no bean is ever set, so the title view starts out
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with bit 0x2 alone.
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
        // 4 is the same id passed to notifyPropertyChanged in setMeetingBean. For any other id
        // this returns false and stores nothing.
        if (4 == variableId) {
            setMeetingBean((com.obvolor.shijincollege.net.bean.GoodMeetingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingBean(@Nullable com.obvolor.shijincollege.net.bean.GoodMeetingBean MeetingBean) {
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both causes stay set until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing inside the lock means a setter that runs during the pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvolor.shijincollege.net.bean.GoodMeetingBean meetingBean = mMeetingBean;

        java.lang.String meetingBeanTitle = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title
        // is written. After setMeetingBean the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (meetingBean != null) {
                // read meetingBean.title
                meetingBeanTitle = meetingBean.getTitle();
            }
            // With a null bean, meetingBeanTitle stays null and the text view is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meetingBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingBean
        flag 1 (0x2L): null
    flag mapping end*/
}
