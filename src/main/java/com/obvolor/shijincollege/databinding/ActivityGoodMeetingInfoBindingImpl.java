/*
 * Binds a meeting detail screen: the meeting bean's big image goes to the title image, and one
 * click listener goes to nine buttons, tabs and groups. Each setter stores its value, raises a bit
 * in mDirtyFlags and requests a rebind. A later executeBindings takes and clears those bits under
 * the lock and updates only the views whose bits are set. The constructor maps the layout's views
 * into a 30-slot array, hands them to the base class, and then marks the binding dirty so the
 * first pass sets every bound view.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityGoodMeetingInfoBindingImpl extends ActivityGoodMeetingInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 11 to 29 are views found only by
        // id, while slots 0 to 10 hold the root and the ten views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.group_scroll_content, 12);
        sViewsWithIds.put(R.id.view_top, 13);
        sViewsWithIds.put(R.id.group_tab, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.titleView, 16);
        sViewsWithIds.put(R.id.img_left, 17);
        sViewsWithIds.put(R.id.btn_left, 18);
        sViewsWithIds.put(R.id.titleView2, 19);
        sViewsWithIds.put(R.id.img_left2, 20);
        sViewsWithIds.put(R.id.btn_left2, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.group_bottom_btns, 23);
        sViewsWithIds.put(R.id.img_video, 24);
        sViewsWithIds.put(R.id.tv_video, 25);
        sViewsWithIds.put(R.id.group_loading, 26);
        sViewsWithIds.put(R.id.titleView3, 27);
        sViewsWithIds.put(R.id.img_left3, 28);
        sViewsWithIds.put(R.id.group_loadsir, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodMeetingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is one more than the highest slot used, 29, so every index from 0 to 29 has
        // room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityGoodMeetingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 agrees with onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (com.obvolor.shijincollege.widget.ObservableScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.obvolor.shijincollege.widget.AutoHeightViewPager) bindings[15]
            );
        // Each bound view's tag is cleared once the view has been located, so its tag no longer
        // carries a layout binding marker.
        this.btnEnterMeeting.setTag(null);
        this.btnVideo.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupBack3.setTag(null);
        this.groupFavorite.setTag(null);
        this.groupShare.setTag(null);
        this.imgTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabClass.setTag(null);
        this.tvTabIntroduce.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs both the image block and
        // the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them. The value
                // 0x4 overlaps both masks, 0x5 and 0x6, so no update is skipped.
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
        // Id 4 goes to setMeetingBean and id 8 to setOnClickListener, the same ids those setters
        // pass to notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (4 == variableId) {
            setMeetingBean((com.obvolor.shijincollege.net.bean.GoodMeetingBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingBean(@Nullable com.obvolor.shijincollege.net.bean.GoodMeetingBean MeetingBean) {
        this.mMeetingBean = MeetingBean;
        synchronized(this) {
            // Bit 0x1 is tested only by the image block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is tested only by the listener block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // raises a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvolor.shijincollege.net.bean.GoodMeetingBean meetingBean = mMeetingBean;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        java.lang.String meetingBeanBigImg = null;
        // Mask 0x5 runs this block when the bean changed (0x1) or after a full invalidation (0x4).
        // For example, after only setOnClickListener the flags are 0x2, and 0x2 & 0x5 is 0, so the
        // image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean leaves meetingBeanBigImg null, and loadImage is still called with that
            // null.
            if (meetingBean != null) {
                // read meetingBean.big_img
                meetingBeanBigImg = meetingBean.getBig_img();
            }
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadImage(this.imgTitle, meetingBeanBigImg);
        }

        // Mask 0x6 runs this block for a listener change (0x2) or a full invalidation (0x4). A
        // null listener is passed to all nine views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnEnterMeeting.setOnClickListener(onClickListener);
            this.btnVideo.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.groupFavorite.setOnClickListener(onClickListener);
            this.groupShare.setOnClickListener(onClickListener);
            this.tvTabClass.setOnClickListener(onClickListener);
            this.tvTabIntroduce.setOnClickListener(onClickListener);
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
