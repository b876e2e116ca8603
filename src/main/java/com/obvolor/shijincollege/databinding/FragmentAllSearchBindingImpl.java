/*
 * Binds a layout of 34 mapped views: the constructors place the inflated tree into slots, hand
 * them to the superclass in its parameter order and schedule a first bind. The only variable is
 * one click listener. setOnClickListener raises dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and zeroes the flags under the object's lock, then gives the listener to
 * five image views and five text views when either bit was set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentAllSearchBindingImpl extends FragmentAllSearchBinding {

    /**
     * This layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 11 to 33. Slot 0 (the
     * root) and slots 1 to 10 are not listed, because those views are found by their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.group_content, 12);
        sViewsWithIds.put(R.id.line_class_big, 13);
        sViewsWithIds.put(R.id.group_class_more, 14);
        sViewsWithIds.put(R.id.line_class, 15);
        sViewsWithIds.put(R.id.group_class_content, 16);
        sViewsWithIds.put(R.id.line_meeting_big, 17);
        sViewsWithIds.put(R.id.group_meeting_more, 18);
        sViewsWithIds.put(R.id.line_meeting, 19);
        sViewsWithIds.put(R.id.group_meeting_content, 20);
        sViewsWithIds.put(R.id.line_news_big, 21);
        sViewsWithIds.put(R.id.group_news_more, 22);
        sViewsWithIds.put(R.id.line_news, 23);
        sViewsWithIds.put(R.id.group_news_content, 24);
        sViewsWithIds.put(R.id.line_speaker_big, 25);
        sViewsWithIds.put(R.id.group_speaker_more, 26);
        sViewsWithIds.put(R.id.line_speaker, 27);
        sViewsWithIds.put(R.id.group_speaker_content, 28);
        sViewsWithIds.put(R.id.line_moment_big, 29);
        sViewsWithIds.put(R.id.group_moment_more, 30);
        sViewsWithIds.put(R.id.line_moment, 31);
        sViewsWithIds.put(R.id.group_moment_content, 32);
        sViewsWithIds.put(R.id.view_load, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The slot count 34 is the highest slot used, 33 for R.id.view_load, plus one. A slot above 33
     * in sViewsWithIds would need this count raised too.
     */
    public FragmentAllSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type in the layout, or construction throws
     * ClassCastException. Arguments follow the superclass parameter order, so bindings[16] comes
     * first. Passing 0 local fields matches onFieldChange always returning false.
     */
    private FragmentAllSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[33]
            );
        // The root and each view that executeBindings wires have their binding tags cleared once
        // they sit in their slots.
        this.imgClassArrow.setTag(null);
        this.imgMeetingArrow.setTag(null);
        this.imgMomentArrow.setTag(null);
        this.imgNewsArrow.setTag(null);
        this.imgSpeakerArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassMore.setTag(null);
        this.tvMeetingMore.setTag(null);
        this.tvMomentMore.setTag(null);
        this.tvNewsMore.setTag(null);
        this.tvSpeakerMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 instead of OR-ing it in. Nothing is lost, because
     * executeBindings treats 0x2 as a reason to reapply the listener anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 8 is accepted, and its value is cast to View.OnClickListener, so a value of
     * another type throws ClassCastException. For example, setVariable(8, listener) returns true
     * and schedules a rebind, while setVariable(3, x) returns false and changes nothing.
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
     * The listener is stored before the dirty bit is raised, so the bind that requestRebind
     * schedules sees it. Null is accepted and, once bound, removes the click handler from all ten
     * views.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * With zero local observable fields there is nothing to react to, so no change is ever
     * reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside one lock means a setter that runs after the swap
     * raises a fresh bit and gets another bind, instead of being dropped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers both bits. After only the constructor's invalidateAll, dirtyFlags is 0x2
        // and 0x2 & 0x3 is 2, so the stored listener is wired. After only a setter call the flags
        // are 0x1 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgClassArrow.setOnClickListener(onClickListener);
            this.imgMeetingArrow.setOnClickListener(onClickListener);
            this.imgMomentArrow.setOnClickListener(onClickListener);
            this.imgNewsArrow.setOnClickListener(onClickListener);
            this.imgSpeakerArrow.setOnClickListener(onClickListener);
            this.tvClassMore.setOnClickListener(onClickListener);
            this.tvMeetingMore.setOnClickListener(onClickListener);
            this.tvMomentMore.setOnClickListener(onClickListener);
            this.tvNewsMore.setOnClickListener(onClickListener);
            this.tvSpeakerMore.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
