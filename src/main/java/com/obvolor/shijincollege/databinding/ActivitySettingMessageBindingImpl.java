/*
 * Connects the activity_setting_message views to the parent's fields and keeps one click listener
 * applied to five container views. Construction walks the inflated tree once with mapBindings into
 * a 43-slot array, casts each slot to the type the parent constructor expects, clears binding tags
 * and schedules the first rebind. A dirty mask is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings. Setters only raise bits and request a rebind, and
 * executeBindings later takes and clears the mask under the same lock and pushes the listener onto
 * the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivitySettingMessageBindingImpl extends ActivitySettingMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 6 to 42 are found by id, while
     * slots 0 to 5 are absent here and mapBindings fills them from the views' binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.img_left, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.group_content, 10);
        sViewsWithIds.put(R.id.group_interaction_head, 11);
        sViewsWithIds.put(R.id.img_interaction, 12);
        sViewsWithIds.put(R.id.tv_interaction_number, 13);
        sViewsWithIds.put(R.id.tv_interaction_name, 14);
        sViewsWithIds.put(R.id.tv_interaction_mesage, 15);
        sViewsWithIds.put(R.id.group_interaction_time, 16);
        sViewsWithIds.put(R.id.tv_interaction_time, 17);
        sViewsWithIds.put(R.id.img_interaction_arrow, 18);
        sViewsWithIds.put(R.id.group_fans_head, 19);
        sViewsWithIds.put(R.id.img_fans, 20);
        sViewsWithIds.put(R.id.tv_fans_number, 21);
        sViewsWithIds.put(R.id.tv_fans_name, 22);
        sViewsWithIds.put(R.id.tv_fans_mesage, 23);
        sViewsWithIds.put(R.id.group_fans_time, 24);
        sViewsWithIds.put(R.id.tv_fans_time, 25);
        sViewsWithIds.put(R.id.img_fans_arrow, 26);
        sViewsWithIds.put(R.id.group_notification_head, 27);
        sViewsWithIds.put(R.id.img_notification, 28);
        sViewsWithIds.put(R.id.tv_notification_number, 29);
        sViewsWithIds.put(R.id.tv_notification_name, 30);
        sViewsWithIds.put(R.id.tv_notification_mesage, 31);
        sViewsWithIds.put(R.id.group_notification_time, 32);
        sViewsWithIds.put(R.id.tv_notification_time, 33);
        sViewsWithIds.put(R.id.img_notification_arrow, 34);
        sViewsWithIds.put(R.id.group_pan_head, 35);
        sViewsWithIds.put(R.id.img_pan, 36);
        sViewsWithIds.put(R.id.tv_pan_number, 37);
        sViewsWithIds.put(R.id.tv_pan_name, 38);
        sViewsWithIds.put(R.id.tv_pan_mesage, 39);
        sViewsWithIds.put(R.id.group_pan_time, 40);
        sViewsWithIds.put(R.id.tv_pan_time, 41);
        sViewsWithIds.put(R.id.img_pan_arrow, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 43 is the slot count, matching the indices 0 through 42 read by the private constructor.
     */
    public ActivitySettingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed, and each cast picks the view the parent expects in that position: for
     * example bindings[8] becomes btnLeft and bindings[1] becomes groupBack. The leading 0 means
     * no observable fields are watched.
     */
    private ActivitySettingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[9]
            );
        // The five clickable groups and the root carry the binding tags mapBindings used to find
        // them; these calls leave their tags null from here on.
        this.groupBack.setTag(null);
        this.groupFans.setTag(null);
        this.groupInteraction.setTag(null);
        this.groupNotification.setTag(null);
        this.groupPan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings applies the
        // listener, still null at this point, to the five groups.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 1 only and discards a pending bit 0, which does no harm because
     * executeBindings treats either bit as a reason to reapply the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 is the same id the setter passes to notifyPropertyChanged. A value that is not a
     * View.OnClickListener throws ClassCastException, and any other id returns false with nothing
     * changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag under the lock, so a pass that sees bit 0 also sees the
     * new listener. requestRebind schedules executeBindings rather than running it now.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the mask inside the lock, so a setter running meanwhile raises bits for
     * the next pass instead of losing them. For example, after setOnClickListener(l) the mask is
     * 0x1; 0x1 & 0x3 is nonzero, so l is set on all five groups.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five groups receive the same listener even if the setter runs during
        // this pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.groupBack.setOnClickListener(onClickListener);
            this.groupFans.setOnClickListener(onClickListener);
            this.groupInteraction.setOnClickListener(onClickListener);
            this.groupNotification.setOnClickListener(onClickListener);
            this.groupPan.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
