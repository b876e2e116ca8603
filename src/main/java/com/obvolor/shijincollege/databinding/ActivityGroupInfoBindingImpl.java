/*
 * Concrete binding for the group info layout. At construction it locates all 36 views in one pass,
 * clears their lookup tags and marks everything dirty, so the first pass fills every view. Setters
 * store the new variable, set one bit in mDirtyFlags and schedule a rebind. executeBindings later
 * takes and clears the bits under the object lock, then writes only the views whose inputs
 * changed. Bit 0x1 tracks the group bean, 0x2 the click listener and 0x4 a full refresh, so mask
 * 0x5 selects text and image updates and mask 0x6 selects listener updates.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 35 of the bindings array. Lower slots hold the root and the
     * views that take bound values, such as groupInfo at slot 1, which are found through their
     * layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.group_top, 17);
        sViewsWithIds.put(R.id.img_arrow_right, 18);
        sViewsWithIds.put(R.id.bg_round, 19);
        sViewsWithIds.put(R.id.group_member_count, 20);
        sViewsWithIds.put(R.id.tv_member_count, 21);
        sViewsWithIds.put(R.id.group_member, 22);
        sViewsWithIds.put(R.id.magic_indicator1, 23);
        sViewsWithIds.put(R.id.viewpager, 24);
        sViewsWithIds.put(R.id.titleView, 25);
        sViewsWithIds.put(R.id.img_left, 26);
        sViewsWithIds.put(R.id.btn_left, 27);
        sViewsWithIds.put(R.id.titleView2, 28);
        sViewsWithIds.put(R.id.img_left2, 29);
        sViewsWithIds.put(R.id.btn_left2, 30);
        sViewsWithIds.put(R.id.group_loading, 31);
        sViewsWithIds.put(R.id.titleView3, 32);
        sViewsWithIds.put(R.id.img_left3, 33);
        sViewsWithIds.put(R.id.btn_left3, 34);
        sViewsWithIds.put(R.id.group_loadsir, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root once and fills an array of 36 slots, one for each index read by
     * the private constructor.
     */
    public ActivityGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type its field declares and hands the views to the superclass in
     * constructor order. A layout change that moves a view to another slot must be matched here.
     */
    private ActivityGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.obvolor.shijincollege.widget.NoScrollMyViewPager) bindings[24]
            );
        // Clears the tags that marked bound views in the layout once lookup is done, so the tags
        // do not stay on the views.
        this.btnChange.setTag(null);
        this.btnChat.setTag(null);
        this.btnJoin.setTag(null);
        this.btnShare.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupBack3.setTag(null);
        this.groupInfo.setTag(null);
        this.groupUserHead.setTag(null);
        this.imgGroup.setTag(null);
        this.imgMemberArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupContent.setTag(null);
        this.tvGroupName.setTag(null);
        this.tvGroupNumber.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so that a later bind call on the same root can find it.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings writes both the bean values and
        // the listener even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the initial all-ones value; 0x4 matches both masks, 0x5
                // and 0x6, in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by id: 3 routes to setGroupBean and 8 to
        // setOnClickListener. Each value is cast without a check, so a wrong type throws
        // ClassCastException. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setGroupBean((com.obvolor.shijincollege.net.bean.GroupBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupBean(@Nullable com.obvolor.shijincollege.net.bean.GroupBean GroupBean) {
        this.mGroupBean = GroupBean;
        synchronized(this) {
            // Example: after this call alone the flags are 0x1, so executeBindings re-reads the
            // bean (0x1 & 0x5 = 0x1) but skips re-attaching listeners (0x1 & 0x6 = 0).
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts for the
        // bean, before the scheduled rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so only the ten setOnClickListener calls
            // run and the texts and image are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 as the local field
        // count, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs while
        // the views are updated then sets fresh bits and causes another pass, so its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupBeanAvatar = null;
        java.lang.String groupBeanContent = null;
        java.lang.String groupBeanGroupName = null;
        // Reads both variables once into locals, so every step in this pass uses the same values
        // even if a setter runs meanwhile.
        com.obvolor.shijincollege.net.bean.GroupBean groupBean = mGroupBean;
        java.lang.String groupBeanNumber = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves all four strings null, and those nulls are then passed on to
                // the view adapters below.
                if (groupBean != null) {
                    // read groupBean.avatar
                    groupBeanAvatar = groupBean.getAvatar();
                    // read groupBean.content
                    groupBeanContent = groupBean.getContent();
                    // read groupBean.group_name
                    groupBeanGroupName = groupBean.getGroup_name();
                    // read groupBean.number
                    groupBeanNumber = groupBean.getNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener goes to ten views; a null listener removes click handling from all
            // of them.
            this.btnChange.setOnClickListener(onClickListener);
            this.btnChat.setOnClickListener(onClickListener);
            this.btnJoin.setOnClickListener(onClickListener);
            this.btnShare.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.groupInfo.setOnClickListener(onClickListener);
            this.groupUserHead.setOnClickListener(onClickListener);
            this.imgMemberArrow.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar goes through a project adapter that loads it into imgGroup, while content
            // and number get their own project formatting adapters.
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgGroup, groupBeanAvatar);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setGroupContentText(this.tvGroupContent, groupBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, groupBeanGroupName);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setGroupNumber(this.tvGroupNumber, groupBeanNumber);
            // The group name feeds both tvGroupName and tvTitle, so the header title always shows
            // the same text as the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, groupBeanGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
