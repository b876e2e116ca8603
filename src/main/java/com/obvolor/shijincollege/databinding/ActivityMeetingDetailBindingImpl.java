/*
 * Connects the meeting detail screen to a MeetingBean and to one click listener that all clickable
 * views share. The constructor gets 44 view slots from the root and passes most of them to the
 * superclass as named fields. It then clears their tags and marks everything dirty. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings later reads and clears
 * the bits under the object's lock, then pushes to the views only the values whose bits were set:
 * bit 0 is the bean, bit 1 the listener, and bit 2, set by invalidateAll, refreshes both groups.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingDetailBindingImpl extends ActivityMeetingDetailBinding  {

    /**
     * mapBindings receives null for included layouts, so it maps none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that get no value a fixed slot from 21 to 43 by view id. Slots 0 to 20
        // hold the root and the views that receive values or the listener, for example the root at
        // 0 and the meeting-code text at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 21);
        sViewsWithIds.put(R.id.img_left, 22);
        sViewsWithIds.put(R.id.btn_left, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.view_dot, 26);
        sViewsWithIds.put(R.id.group_time, 27);
        sViewsWithIds.put(R.id.img_code, 28);
        sViewsWithIds.put(R.id.img_copy, 29);
        sViewsWithIds.put(R.id.img_host, 30);
        sViewsWithIds.put(R.id.tv_host_tag, 31);
        sViewsWithIds.put(R.id.img_member, 32);
        sViewsWithIds.put(R.id.tv_member, 33);
        sViewsWithIds.put(R.id.tv_member_size, 34);
        sViewsWithIds.put(R.id.img_member_arrow, 35);
        sViewsWithIds.put(R.id.recycler_member, 36);
        sViewsWithIds.put(R.id.group_tip, 37);
        sViewsWithIds.put(R.id.group_type, 38);
        sViewsWithIds.put(R.id.radio_video, 39);
        sViewsWithIds.put(R.id.radio_teach, 40);
        sViewsWithIds.put(R.id.img_file, 41);
        sViewsWithIds.put(R.id.tv_file, 42);
        sViewsWithIds.put(R.id.img_file_arrow, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The superclass has no field for this text view in slot 13, so it is kept here;
     * executeBindings writes the meeting code into it.
     */
    @NonNull
    private final android.widget.TextView mboundView13;

    /**
     * mapBindings fills an array of 44 slots. The array must be longer than the highest index in
     * sViewsWithIds, which is 43, or that view would have no slot.
     */
    public ActivityMeetingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass constructor's parameter order. If two slots were
        // swapped, a field would point at the wrong view or the cast would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RadioGroup) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[41]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[35]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ScrollView) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[26]
            );
        // After the array is filled, each view that gets a value or the listener has its tag reset
        // to null.
        this.btnComplete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnJoin.setTag(null);
        this.btnMore.setTag(null);
        this.edtContent.setTag(null);
        this.edtName.setTag(null);
        this.groupBack.setTag(null);
        this.groupEndDate.setTag(null);
        this.groupFile.setTag(null);
        this.groupHost.setTag(null);
        this.groupMember.setTag(null);
        this.groupNumber.setTag(null);
        this.groupStartDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvHost.setTag(null);
        this.tvRemind.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Starts the first pass with bit 2 set, so both the text group and the listener group are
        // written once even before either setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 2 (0x4) is left. Both the 0x5 and 0x6
                // masks in executeBindings contain that bit, so every group runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and bits left
            // by a setter that has not been followed by a pass yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the bean and id 8 the listener; any other id returns false without touching
        // state. A value of the wrong type fails its cast with ClassCastException.
        if (4 == variableId) {
            setMeetingBean((com.obvolor.shijincollege.net.bean.MeetingBean) variable);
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
    public void setMeetingBean(@Nullable com.obvolor.shijincollege.net.bean.MeetingBean MeetingBean) {
        // The field is written before the bit is set. So a pass that sees bit 0x1 also reads the
        // new bean.
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4 before scheduling the rebind that will apply the
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so there are no observed fields to react
        // to, and every change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit for the next pass instead of having it erased here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingBeanStartTimeFormat = null;
        com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
        java.lang.String meetingBeanStartDateFormat = null;
        java.lang.String meetingBeanContent = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String meetingBeanEndDateFormat = null;
        java.lang.String meetingBeanCode = null;
        java.lang.String meetingBeanTitle = null;
        java.lang.String meetingBeanHostTruename = null;
        java.lang.String meetingBeanRemindTimeString = null;
        java.lang.String meetingBeanEndTimeFormat = null;

        // Mask 0x5 is the bean bit 0x1 plus the invalidate bit 0x4. For example, after only
        // setOnClickListener the flags are 0x2, and 0x2 & 0x5 is 0, so no text is read or
        // rewritten. If the bean is null, every string stays null and the text views below are
        // cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (meetingBean != null) {
                    // read meetingBean.startTimeFormat
                    meetingBeanStartTimeFormat = meetingBean.getStartTimeFormat();
                    // read meetingBean.startDateFormat
                    meetingBeanStartDateFormat = meetingBean.getStartDateFormat();
                    // read meetingBean.content
                    meetingBeanContent = meetingBean.getContent();
                    // read meetingBean.endDateFormat
                    meetingBeanEndDateFormat = meetingBean.getEndDateFormat();
                    // read meetingBean.code()
                    meetingBeanCode = meetingBean.code();
                    // read meetingBean.title
                    meetingBeanTitle = meetingBean.getTitle();
                    // read meetingBean.host_truename
                    meetingBeanHostTruename = meetingBean.getHost_truename();
                    // read meetingBean.remind_time_string
                    meetingBeanRemindTimeString = meetingBean.getRemind_time_string();
                    // read meetingBean.endTimeFormat
                    meetingBeanEndTimeFormat = meetingBean.getEndTimeFormat();
                }
        }
        // Mask 0x6 is the listener bit 0x2 plus 0x4. The same listener goes on eleven views, so
        // its onClick has to tell them apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnComplete.setOnClickListener(onClickListener);
            this.btnEdit.setOnClickListener(onClickListener);
            this.btnJoin.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupEndDate.setOnClickListener(onClickListener);
            this.groupFile.setOnClickListener(onClickListener);
            this.groupHost.setOnClickListener(onClickListener);
            this.groupMember.setOnClickListener(onClickListener);
            this.groupNumber.setOnClickListener(onClickListener);
            this.groupStartDate.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content text goes through the project's own adapter, while the other fields use
            // the plain TextView setText adapter.
            com.obvolor.shijincollege.part.CommonBindingAdapters.setMeetingContentText(this.edtContent, meetingBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, meetingBeanTitle);
            // The meeting code comes from the bean's code() method, not from a getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, meetingBeanCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, meetingBeanEndDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, meetingBeanEndTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHost, meetingBeanHostTruename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemind, meetingBeanRemindTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, meetingBeanStartDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, meetingBeanStartTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meetingBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
