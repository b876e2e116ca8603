/*
 * Concrete binding for the meeting appointment layout, driven by a dirty-flag word: 0x1 marks the
 * bean, 0x2 the listener and 0x4 a full invalidation. Setters set their bit and request a rebind.
 * executeBindings copies the bean's strings into the text views when 0x1 or 0x4 is set. It assigns
 * the listener to the button and group rows when 0x2 or 0x4 is set, and attaches the two edit
 * fields' text watchers only on 0x4. Those watchers write edits into whichever bean is current
 * when the text changes.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityMeetingAppointmentBindingImpl extends ActivityMeetingAppointmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 37 come from layout ids. Slots 0 to 15 are absent here: root, groupBack,
        // btnComplete, edtName, groupStartDate, tvStartDate, tvStartTime, groupEndDate, tvEndDate,
        // tvEndTime, groupMember, groupRemind, tvRemind, groupFile, groupPassword and edtContent,
        // all of whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 16);
        sViewsWithIds.put(R.id.img_left, 17);
        sViewsWithIds.put(R.id.btn_left, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.ic_meeting_type, 20);
        sViewsWithIds.put(R.id.radio_video, 21);
        sViewsWithIds.put(R.id.radio_teach, 22);
        sViewsWithIds.put(R.id.ic_meeting_open, 23);
        sViewsWithIds.put(R.id.radio_public, 24);
        sViewsWithIds.put(R.id.radio_private, 25);
        sViewsWithIds.put(R.id.img_user, 26);
        sViewsWithIds.put(R.id.tv_member, 27);
        sViewsWithIds.put(R.id.img_user_arrow, 28);
        sViewsWithIds.put(R.id.img_remind, 29);
        sViewsWithIds.put(R.id.img_remind_arrow, 30);
        sViewsWithIds.put(R.id.img_file, 31);
        sViewsWithIds.put(R.id.tv_file, 32);
        sViewsWithIds.put(R.id.img_file_arrow, 33);
        sViewsWithIds.put(R.id.img_password, 34);
        sViewsWithIds.put(R.id.tv_password, 35);
        sViewsWithIds.put(R.id.switch_password, 36);
        sViewsWithIds.put(R.id.edt_password, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of edtContent once its watcher is attached. It reads
        // mMeetingBean at that moment, not a captured bean, so a bean set later receives later
        // edits.
        @Override
        public void onChange() {
            // writes edtContent's text back into meetingBean.content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtContent);
            // A local copy, so the null check and the setter call use the same reference.
            com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
            // With no bean set, typed text stays only in the view.
            if (meetingBean != null) {
                meetingBean.setContent(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the content listener, but for edtName, writing through setTitle.
        @Override
        public void onChange() {
            // writes edtName's text back into meetingBean.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // A local copy, so the check and the call agree even if the bean is replaced in
            // between.
            com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
            if (meetingBean != null) {
                meetingBean.setTitle(callbackArg_0);
            }
        }
    };

    public ActivityMeetingAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots, indices 0 to 37, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no bean property is observed. Each view is cast from its
        // slot; for example, btnComplete is slot 2 and edtContent is slot 15.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.Switch) bindings[36]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the lookup tags on the tagged views after mapping, so the tags do not stay on
        // them.
        this.btnComplete.setTag(null);
        this.edtContent.setTag(null);
        this.edtName.setTag(null);
        this.groupBack.setTag(null);
        this.groupEndDate.setTag(null);
        this.groupFile.setTag(null);
        this.groupMember.setTag(null);
        this.groupPassword.setTag(null);
        this.groupRemind.setTag(null);
        this.groupStartDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvRemind.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every check in executeBindings: 0x4 & 0x5, 0x4 & 0x6 and 0x4 &
                // 0x4 are all non-zero.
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
        // 4 and 8 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
        // false.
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
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            // Marks only the text block. Example: flags 0x1 give 0x1 & 0x6 = 0, so the listeners
            // are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks only the listener block; 0x2 & 0x5 = 0, so the texts are not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes made inside the bean, including writes from
        // the text watchers, never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock. A setter running at the same time re-marks its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingBeanStartTimeFormat = null;
        com.obvolor.shijincollege.net.bean.MeetingBean meetingBean = mMeetingBean;
        java.lang.String meetingBeanStartDateFormat = null;
        java.lang.String meetingBeanContent = null;
        java.lang.String meetingBeanRemindString = null;
        java.lang.String meetingBeanEndDateFormat = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String meetingBeanTitle = null;
        java.lang.String meetingBeanEndTimeFormat = null;

        // Example: after setMeetingBean the flags are 0x1, and 0x1 & 0x5 = 1, so the bean's
        // strings are read and shown.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every string stays null, so all seven text views are set to
                // null.
                if (meetingBean != null) {
                    // read meetingBean.startTimeFormat
                    meetingBeanStartTimeFormat = meetingBean.getStartTimeFormat();
                    // read meetingBean.startDateFormat
                    meetingBeanStartDateFormat = meetingBean.getStartDateFormat();
                    // read meetingBean.content
                    meetingBeanContent = meetingBean.getContent();
                    // read meetingBean.remindString
                    meetingBeanRemindString = meetingBean.getRemindString();
                    // read meetingBean.endDateFormat
                    meetingBeanEndDateFormat = meetingBean.getEndDateFormat();
                    // read meetingBean.title
                    meetingBeanTitle = meetingBean.getTitle();
                    // read meetingBean.endTimeFormat
                    meetingBeanEndTimeFormat = meetingBean.getEndTimeFormat();
                }
        }
        // Set by either the listener bit or a full invalidation. The same listener goes to all
        // eight views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnComplete.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupEndDate.setOnClickListener(onClickListener);
            this.groupFile.setOnClickListener(onClickListener);
            this.groupMember.setOnClickListener(onClickListener);
            this.groupPassword.setOnClickListener(onClickListener);
            this.groupRemind.setOnClickListener(onClickListener);
            this.groupStartDate.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The binding adapter leaves a view untouched when its text is unchanged, so rewriting
            // the edit fields with the bean's own values is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtContent, meetingBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, meetingBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, meetingBeanEndDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, meetingBeanEndTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemind, meetingBeanRemindString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, meetingBeanStartDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, meetingBeanStartTimeFormat);
        }
        // Only a full invalidation attaches the watchers. They read mMeetingBean at change time,
        // so a new bean does not need new watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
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
