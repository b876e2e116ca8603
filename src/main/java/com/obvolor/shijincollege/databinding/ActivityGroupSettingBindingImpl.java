/*
 * Concrete binding for the group settings layout. It finds the views once, fills them from two
 * variables, a GroupBean and a shared click listener, and rewrites only the parts whose inputs
 * changed. The setters and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later swaps the bits out and uses two masks to choose between
 * updating the six content texts and re-registering the listener on 24 views. Dirty bits start out
 * set, so the first pass always binds everything, and setters called while a pass runs leave bits
 * for the next pass.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Instances come from the library's layout-id dispatch behind the base class's inflate and bind
 * factories. Views of this layout are reached through the inherited fields, not through
 * rootLayout.
 */
public class ActivityGroupSettingBindingImpl extends ActivityGroupSettingBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings resolves no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 31–73 of the bindings array for views that are only looked up,
        // not bound. Slot 0 holds the root, and slots 1–30 are the views that executeBindings
        // writes. 74 slots in total is the size passed to mapBindings, one above the highest index
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 31);
        sViewsWithIds.put(R.id.img_left, 32);
        sViewsWithIds.put(R.id.btn_left, 33);
        sViewsWithIds.put(R.id.tv_title, 34);
        sViewsWithIds.put(R.id.tv_home, 35);
        sViewsWithIds.put(R.id.img_home_arrow, 36);
        sViewsWithIds.put(R.id.tv_member, 37);
        sViewsWithIds.put(R.id.tv_member_content, 38);
        sViewsWithIds.put(R.id.img_member_arrow, 39);
        sViewsWithIds.put(R.id.img_member1, 40);
        sViewsWithIds.put(R.id.tv_member1, 41);
        sViewsWithIds.put(R.id.img_member2, 42);
        sViewsWithIds.put(R.id.tv_member2, 43);
        sViewsWithIds.put(R.id.img_member3, 44);
        sViewsWithIds.put(R.id.tv_member3, 45);
        sViewsWithIds.put(R.id.img_member4, 46);
        sViewsWithIds.put(R.id.tv_member4, 47);
        sViewsWithIds.put(R.id.img_member5, 48);
        sViewsWithIds.put(R.id.tv_member5, 49);
        sViewsWithIds.put(R.id.img_member6, 50);
        sViewsWithIds.put(R.id.tv_member6, 51);
        sViewsWithIds.put(R.id.view_empty, 52);
        sViewsWithIds.put(R.id.tv_name, 53);
        sViewsWithIds.put(R.id.img_name_arrow, 54);
        sViewsWithIds.put(R.id.group_number, 55);
        sViewsWithIds.put(R.id.tv_number, 56);
        sViewsWithIds.put(R.id.tv_manager, 57);
        sViewsWithIds.put(R.id.img_manager_arrow, 58);
        sViewsWithIds.put(R.id.tv_remark, 59);
        sViewsWithIds.put(R.id.img_remark_arrow, 60);
        sViewsWithIds.put(R.id.group_history_title, 61);
        sViewsWithIds.put(R.id.tv_history, 62);
        sViewsWithIds.put(R.id.img_history_arrow, 63);
        sViewsWithIds.put(R.id.group_history_type, 64);
        sViewsWithIds.put(R.id.tv_user_remark, 65);
        sViewsWithIds.put(R.id.img_user_remark_arrow, 66);
        sViewsWithIds.put(R.id.tv_notice, 67);
        sViewsWithIds.put(R.id.img_notice_arrow, 68);
        sViewsWithIds.put(R.id.tv_introduce, 69);
        sViewsWithIds.put(R.id.tv_introduce_null, 70);
        sViewsWithIds.put(R.id.img_introduce_arrow, 71);
        sViewsWithIds.put(R.id.tv_report, 72);
        sViewsWithIds.put(R.id.img_report_arrow, 73);
    }
    /**
     * The layout's top-level RelativeLayout, taken from slot 0. It is kept so its tag can be
     * cleared; no binding writes to it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Walks the inflated tree once via mapBindings and collects every relevant view into a
     * 74-entry array before the fields are assigned. This keeps the views from being searched
     * again on each rebind.
     */
    public ActivityGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the base class because neither variable is observed for internal
     * changes; only the setters trigger updates.
     */
    private ActivityGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout. For example, btnDissolution is bindings[30] and
        // btnLeft is bindings[33], which sViewsWithIds maps from R.id.btn_left. Reordering
        // arguments would swap views or break the casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[52]
            );
        // These are exactly the 30 bound views in slots 1–30. Clearing their tags removes the
        // markers mapBindings used to find them, so the tags are free for application code.
        this.btnDissolution.setTag(null);
        this.btnExit.setTag(null);
        this.groupBack.setTag(null);
        this.groupHistory.setTag(null);
        this.groupHistoryTypeLink.setTag(null);
        this.groupHistoryTypePan.setTag(null);
        this.groupHistoryTypePic.setTag(null);
        this.groupHome.setTag(null);
        this.groupIntroduce.setTag(null);
        this.groupManager.setTag(null);
        this.groupMember.setTag(null);
        this.groupMemberAdd.setTag(null);
        this.groupMemberDelete.setTag(null);
        this.groupMemberItem1.setTag(null);
        this.groupMemberItem2.setTag(null);
        this.groupMemberItem3.setTag(null);
        this.groupMemberItem4.setTag(null);
        this.groupMemberItem5.setTag(null);
        this.groupMemberItem6.setTag(null);
        this.groupName.setTag(null);
        this.groupNotice.setTag(null);
        this.groupRemark.setTag(null);
        this.groupReport.setTag(null);
        this.groupUserRemark.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIntroduceContent.setTag(null);
        this.tvNameContent.setTag(null);
        this.tvNoticeContent.setTag(null);
        this.tvNumberContent.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvUserRemarkContent.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view can return this
        // instance.
        setRootTag(root);
        // Sets only the 0x4 bit, which both masks in executeBindings match. The first pass
        // therefore sets every text and listener even if neither variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here because 0x4 alone already selects every
        // branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x4 bit from the constructor, until
        // executeBindings has cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by its numeric id. It returns false for any id other than
     * the two this layout declares, so the caller can tell the variable is not part of this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setGroupBean passes to notifyPropertyChanged, and id 8 is the one
        // setOnClickListener passes. The dispatch and the notifications stay consistent.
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

    /**
     * The field is written before the bit is set, so a pass that sees bit 0x1 reads the new bean.
     */
    public void setGroupBean(@Nullable com.obvolor.shijincollege.net.bean.GroupBean GroupBean) {
        this.mGroupBean = GroupBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding hear of the change with id 3. The
        // views themselves change only when the requested rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2, so the next pass re-registers listeners without touching any text. For
     * example, 0x2 & 0x5 is 0, so the content views are skipped.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always false: with no observed local fields there is nothing whose change could require a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and clears them in one locked step, then works only on the copy. A
     * setter that runs during the pass sets fresh bits and causes another pass rather than being
     * lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass uses one consistent bean and
        // listener even if a setter runs midway.
        com.obvolor.shijincollege.net.bean.GroupBean groupBean = mGroupBean;
        java.lang.String tvRemarkMyGroupRemarkName = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.obvolor.shijincollege.net.bean.GroupBean.NoticeDTO groupBeanNotice = null;
        java.lang.String groupBeanGroupRemark = null;
        java.lang.String tvIntroduceContentRemarkGroupBeanGroupContent = null;
        java.lang.String tvNumberContentRemarkGroupBeanGroupNumber = null;
        java.lang.String tvNameContentRemarkGroupBeanGroupName = null;

        // 0x5 selects a bean change (0x1) or a full invalidation (0x4). After setGroupBean alone
        // the flags are 0x1, and 0x1 & 0x5 is nonzero, so the texts are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every local stays null, and the adapters below receive null for
                // all six views.
                if (groupBean != null) {
                    // read groupBean.content
                    tvIntroduceContentRemarkGroupBeanGroupContent = groupBean.getContent();
                    // read groupBean.my_remark_name
                    tvRemarkMyGroupRemarkName = groupBean.getMy_remark_name();
                    // read groupBean.group_name
                    tvNameContentRemarkGroupBeanGroupName = groupBean.getGroup_name();
                    // read groupBean.group_name_remark
                    groupBeanGroupRemark = groupBean.getGroup_name_remark();
                    // read groupBean.notice
                    groupBeanNotice = groupBean.getNotice();
                    // read groupBean.number
                    tvNumberContentRemarkGroupBeanGroupNumber = groupBean.getNumber();
                }
        }
        // 0x6 selects a listener change (0x2) or a full invalidation (0x4). A bean-only change
        // gives 0x1 & 0x6 = 0, so the 24 views keep their current listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // All 24 views share one listener, including a null one. groupNumber,
            // groupHistoryTitle and groupHistoryType are not in this list, so clicks on them are
            // not delivered through this listener.
            this.btnDissolution.setOnClickListener(onClickListener);
            this.btnExit.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupHistory.setOnClickListener(onClickListener);
            this.groupHistoryTypeLink.setOnClickListener(onClickListener);
            this.groupHistoryTypePan.setOnClickListener(onClickListener);
            this.groupHistoryTypePic.setOnClickListener(onClickListener);
            this.groupHome.setOnClickListener(onClickListener);
            this.groupIntroduce.setOnClickListener(onClickListener);
            this.groupManager.setOnClickListener(onClickListener);
            this.groupMember.setOnClickListener(onClickListener);
            this.groupMemberAdd.setOnClickListener(onClickListener);
            this.groupMemberDelete.setOnClickListener(onClickListener);
            this.groupMemberItem1.setOnClickListener(onClickListener);
            this.groupMemberItem2.setOnClickListener(onClickListener);
            this.groupMemberItem3.setOnClickListener(onClickListener);
            this.groupMemberItem4.setOnClickListener(onClickListener);
            this.groupMemberItem5.setOnClickListener(onClickListener);
            this.groupMemberItem6.setOnClickListener(onClickListener);
            this.groupName.setOnClickListener(onClickListener);
            this.groupNotice.setOnClickListener(onClickListener);
            this.groupRemark.setOnClickListener(onClickListener);
            this.groupReport.setOnClickListener(onClickListener);
            this.groupUserRemark.setOnClickListener(onClickListener);
        }
        // Same mask as the read block above, so values are written only in a pass where they were
        // just read. Otherwise the null defaults would blank the texts on a listener-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            // Introduction, notice and personal remark text go through the app's own
            // CommonBindingAdapters methods, while name, number and group remark use the standard
            // TextViewBindingAdapter.setText. The notice view receives the whole NoticeDTO object,
            // not a string.
            com.obvolor.shijincollege.part.CommonBindingAdapters.setIntroduceText(this.tvIntroduceContent, tvIntroduceContentRemarkGroupBeanGroupContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameContent, tvNameContentRemarkGroupBeanGroupName);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setNoticeText(this.tvNoticeContent, groupBeanNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberContent, tvNumberContentRemarkGroupBeanGroupNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkContent, groupBeanGroupRemark);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setMyRemarkText(this.tvUserRemarkContent, tvRemarkMyGroupRemarkName);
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
