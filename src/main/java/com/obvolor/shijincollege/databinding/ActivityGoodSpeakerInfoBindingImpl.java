/*
 * Concrete binding for the speaker info screen. It locates its views with mapBindings, records in
 * a bitmask which variables have changed, and in executeBindings pushes those changes to the
 * views. Each setter stores its value, sets a bit while holding the instance lock and requests a
 * rebind. executeBindings takes and clears the mask in one locked step, then updates only the view
 * groups whose bits are set. The constructor ends with invalidateAll, so the first pass writes
 * every bound view.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityGoodSpeakerInfoBindingImpl extends ActivityGoodSpeakerInfoBinding  {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, covering slots 14 to 25; slots 0 to 13 are
        // the views whose tags the constructor later resets to null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 14);
        sViewsWithIds.put(R.id.titleView, 15);
        sViewsWithIds.put(R.id.img_left, 16);
        sViewsWithIds.put(R.id.btn_left, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.group_tab, 19);
        sViewsWithIds.put(R.id.group_tab_content, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
        sViewsWithIds.put(R.id.group_loading, 22);
        sViewsWithIds.put(R.id.titleView3, 23);
        sViewsWithIds.put(R.id.img_left3, 24);
        sViewsWithIds.put(R.id.group_loadsir, 25);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodSpeakerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, indices 0 to 25, covering both the tagged views and the ones
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass parameter expects, in the superclass parameter
     * order; a layout whose view at some slot has another type would throw ClassCastException
     * here.
     */
    private ActivityGoodSpeakerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Clears the tags on the tagged views, slots 0 to 13, once mapBindings has used them to
        // find the views.
        this.btnAddAttention.setTag(null);
        this.btnAddAttentionToo.setTag(null);
        this.btnAttention.setTag(null);
        this.btnBoth.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack3.setTag(null);
        this.groupRoot.setTag(null);
        this.imgUserHead.setTag(null);
        this.tvTabClass.setTag(null);
        this.tvTabIntroduce.setTag(null);
        this.tvTabMeeting.setTag(null);
        this.tvUserHospital.setTag(null);
        this.tvUserWork.setTag(null);
        this.tvUsername.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces any pending bits; since 0x4 lies in both
                // masks that executeBindings tests, the next pass refreshes listeners and speaker
                // fields alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains; there are no included child bindings
        // to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 8 or 9, so a caller can tell the variable does not
        // belong to this layout; a value of the wrong type for 8 or 9 throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 8: onClickListener, 9: speakerBean
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setSpeakerBean((com.obvolor.shijincollege.net.bean.GoodSpeakerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before setting the bit, so a pass that sees the bit also sees the new
     * value. requestRebind schedules executeBindings rather than running it now, so several
     * setters in a row lead to one pass.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that the onClickListener property, id 8, has changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSpeakerBean(@Nullable com.obvolor.shijincollege.net.bean.GoodSpeakerBean SpeakerBean) {
        // Same sequence as setOnClickListener, using bit 0x2 and property id 9.
        this.mSpeakerBean = SpeakerBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock; a setter that runs after this sets a fresh
        // bit, which the next pass picks up rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass uses one consistent pair.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.obvolor.shijincollege.net.bean.GoodSpeakerBean speakerBean = mSpeakerBean;
        java.lang.String speakerBeanTruename = null;
        java.lang.String speakerBeanHeadImg = null;
        java.lang.String speakerBeanCompany = null;

        // 0x6 is the speakerBean bit or the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the three strings stay null and are passed on as null below.
                if (speakerBean != null) {
                    // read speakerBean.truename
                    speakerBeanTruename = speakerBean.getTruename();
                    // read speakerBean.head_img
                    speakerBeanHeadImg = speakerBean.getHead_img();
                    // read speakerBean.company
                    speakerBeanCompany = speakerBean.getCompany();
                }
        }
        // 0x5 is the listener bit or the invalidate bit. Example: after only setOnClickListener,
        // dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the listeners are reassigned, while 0x1 &
        // 0x6 is 0, so the speaker views are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // Every clickable view gets the same listener instance; a null listener clears all
            // ten.
            this.btnAddAttention.setOnClickListener(onClickListener);
            this.btnAddAttentionToo.setOnClickListener(onClickListener);
            this.btnAttention.setOnClickListener(onClickListener);
            this.btnBoth.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.imgUserHead.setOnClickListener(onClickListener);
            this.tvTabClass.setOnClickListener(onClickListener);
            this.tvTabIntroduce.setOnClickListener(onClickListener);
            this.tvTabMeeting.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Head image and work text go through app adapters in CommonBindingAdapters; the work
            // view receives the whole bean, possibly null, rather than a single field.
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadBigHeadImage(this.imgUserHead, speakerBeanHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserHospital, speakerBeanCompany);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setGoodSpeakerWorkOffice(this.tvUserWork, speakerBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, speakerBeanTruename);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no field change can dirty this binding.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): speakerBean
        flag 2 (0x4L): null
    flag mapping end*/
}
