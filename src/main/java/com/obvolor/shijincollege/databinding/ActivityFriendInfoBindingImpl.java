/*
 * Concrete binding for the friend profile layout. It locates the views, pushes the FriendBean's
 * fields into the profile views and attaches one click listener to twelve views. Each setter
 * stores its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and refreshes only the view groups whose bits are set.
 * invalidateAll sets a third bit that both group masks include, which forces a full refresh; the
 * constructor uses it for the first pass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityFriendInfoBindingImpl extends ActivityFriendInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.view_top, 19);
        sViewsWithIds.put(R.id.group_user, 20);
        sViewsWithIds.put(R.id.group_user_head, 21);
        sViewsWithIds.put(R.id.group_user_info, 22);
        sViewsWithIds.put(R.id.line, 23);
        sViewsWithIds.put(R.id.img_home_speaker, 24);
        sViewsWithIds.put(R.id.tv_home_speaker, 25);
        sViewsWithIds.put(R.id.tv_home_company, 26);
        sViewsWithIds.put(R.id.group_go_home, 27);
        sViewsWithIds.put(R.id.magic_indicator1, 28);
        sViewsWithIds.put(R.id.viewpager, 29);
        sViewsWithIds.put(R.id.titleView, 30);
        sViewsWithIds.put(R.id.img_left, 31);
        sViewsWithIds.put(R.id.btn_left, 32);
        sViewsWithIds.put(R.id.titleView2, 33);
        sViewsWithIds.put(R.id.img_left2, 34);
        sViewsWithIds.put(R.id.btn_left2, 35);
        sViewsWithIds.put(R.id.group_both, 36);
        sViewsWithIds.put(R.id.group_loading, 37);
        sViewsWithIds.put(R.id.titleView3, 38);
        sViewsWithIds.put(R.id.img_left3, 39);
        sViewsWithIds.put(R.id.btn_left3, 40);
        sViewsWithIds.put(R.id.group_loadsir, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 42 is the size of the bindings array, one slot per mapped view with indices 0 to 41. Every
     * slot used in the id map and in the casts below must stay below it.
     */
    public ActivityFriendInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityFriendInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the casts in the order the parent constructor declares.
        // The slot numbers tie each parameter to its view; for example, btnAddAttention is slot 16
        // and imgUser is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[8]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[23]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.obvolor.shijincollege.widget.NoScrollMyViewPager) bindings[29]
            );
        // Clears the tags on the root and on the slot 1 to 17 views once mapping has found them.
        this.btnAddAttention.setTag(null);
        this.btnAddAttentionToo.setTag(null);
        this.btnAttention.setTag(null);
        this.btnBoth.setTag(null);
        this.btnChat.setTag(null);
        this.btnMore.setTag(null);
        this.btnMore2.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupBack3.setTag(null);
        this.groupSpeakerHome.setTag(null);
        this.imgSex.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupUserRemark.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsername.setTag(null);
        // Attaches this binding to the root, so a later bind on the same root view returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        // Sets only the 0x4 bit, replacing the all-ones initial value. Because 0x4 appears in both
        // masks that executeBindings tests, the first pass sets every bound view before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any 0x1 or 0x2 bits already set are dropped. They
                // are not needed, because 0x4 already selects both refresh blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a refresh is still owed. The read takes the same lock as the writes in
        // the setters and in executeBindings.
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
        if (2 == variableId) {
            setFriendBean((com.obvolor.shijincollege.net.bean.FriendBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1, so the bean is in place by the time the flag can be
     * seen. It then notifies observers of property 2 and schedules a rebind.
     */
    public void setFriendBean(@Nullable com.obvolor.shijincollege.net.bean.FriendBean FriendBean) {
        this.mFriendBean = FriendBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2. The new listener, including null, reaches the views only when
     * executeBindings runs.
     */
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupUserFriendBeanUsername = null;
        int groupUserFriendBeanSex = 0;
        java.lang.String groupUserFriendBeanFormatPhone = null;
        // Both variables are read into locals once, so every block in this pass uses the same
        // values.
        com.obvolor.shijincollege.net.bean.FriendBean friendBean = mFriendBean;
        java.lang.String groupUserFriendBeanGroupRemarkName = null;
        java.lang.String groupUserFriendBeanHeadImg = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x5 selects a changed bean or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the bean is null, nothing is read, so the final block receives null strings
                // and a sex value of 0 instead of keeping the previous values.
                if (friendBean != null) {
                    // read friendBean.username
                    groupUserFriendBeanUsername = friendBean.getUsername();
                    // read friendBean.sex
                    groupUserFriendBeanSex = friendBean.getSex();
                    // read friendBean.formatPhone
                    groupUserFriendBeanFormatPhone = friendBean.getFormatPhone();
                    // read friendBean.group_remark_name
                    groupUserFriendBeanGroupRemarkName = friendBean.getGroup_remark_name();
                    // read friendBean.head_img
                    groupUserFriendBeanHeadImg = friendBean.getHead_img();
                }
        }
        // Mask 0x6 selects a changed listener or a full refresh. For example, after only
        // setOnClickListener the copy is 0x2: 0x2 & 0x6 is 2, but 0x2 & 0x5 is 0, so the twelve
        // views get the listener and no bean data is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAddAttention.setOnClickListener(onClickListener);
            this.btnAddAttentionToo.setOnClickListener(onClickListener);
            this.btnAttention.setOnClickListener(onClickListener);
            this.btnBoth.setOnClickListener(onClickListener);
            this.btnChat.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.btnMore2.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.groupSpeakerHome.setOnClickListener(onClickListener);
            this.imgUser.setOnClickListener(onClickListener);
        }
        // Uses the same 0x5 mask as the read block, so these calls only receive values read in
        // this pass; tvTitle and tvUsername both show the username.
        if ((dirtyFlags & 0x5L) != 0) {

            com.obvolor.shijincollege.part.CommonBindingAdapters.setSexImage(this.imgSex, groupUserFriendBeanSex);
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgUser, groupUserFriendBeanHeadImg);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setFriendInfoGroupUserRemarkText(this.tvGroupUserRemark, groupUserFriendBeanGroupRemarkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, groupUserFriendBeanFormatPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, groupUserFriendBeanUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, groupUserFriendBeanUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
