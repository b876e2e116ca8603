/*
 * Binds the institutional-detail layout, which has three title bars, a statistics area, a scroll
 * view with an indicator and pager, and a loading group. The constructor maps 27 views through
 * mapBindings and passes 26 of them to the superclass. It clears lookup tags and marks everything
 * dirty. One click-listener variable is tracked in mDirtyFlags; setOnClickListener and
 * invalidateAll set bits under the object lock and request a rebind. executeBindings then hands
 * the same listener to groupBack, groupBack2, groupBack3 and layoutStatistic in a single pass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityInstitutionalDetailBindingImpl extends ActivityInstitutionalDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 26 come from view ids. Slots 0 to 4 are missing here because they are found
        // through layout tags; the constructor later clears the tags on the root and on groupBack,
        // groupBack2, groupBack3 and layoutStatistic.
        sViewsWithIds.put(R.id.group_loadsir, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.group_top, 7);
        sViewsWithIds.put(R.id.layout_time_info, 8);
        sViewsWithIds.put(R.id.tv_hour, 9);
        sViewsWithIds.put(R.id.tv_surplus, 10);
        sViewsWithIds.put(R.id.layout_consume, 11);
        sViewsWithIds.put(R.id.tv_consume, 12);
        sViewsWithIds.put(R.id.magic_indicator1, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.titleView, 15);
        sViewsWithIds.put(R.id.img_left, 16);
        sViewsWithIds.put(R.id.btn_left, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.titleView2, 19);
        sViewsWithIds.put(R.id.img_left2, 20);
        sViewsWithIds.put(R.id.btn_left2, 21);
        sViewsWithIds.put(R.id.tv_title2, 22);
        sViewsWithIds.put(R.id.titleView3, 23);
        sViewsWithIds.put(R.id.img_left3, 24);
        sViewsWithIds.put(R.id.btn_left3, 25);
        sViewsWithIds.put(R.id.group_loading, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInstitutionalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the bindings array length: one more than slot 26, the highest used in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityInstitutionalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the slot index in
        // each cast, not its position here, decides which view fills each field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.obvolor.shijincollege.widget.NoScrollMyViewPager) bindings[14]
            );
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupBack3.setTag(null);
        this.layoutStatistic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first binding pass gives all four click targets their
        // listener, null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1 bit. This is harmless, because 0x2 alone
                // passes the 0x3 test and the stored listener is reread.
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
        // The variable id comes from com.obvolor.base.BR rather than a literal. Unknown ids return
        // false and change nothing.
        if (com.obvolor.base.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The dirty bit is set before notifying observers and requesting the rebind, so the
            // scheduled executeBindings finds it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvolor.base.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock. A setter that runs mid-binding then
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setOnClickListener only, the flags are 0x1, and 0x1 & 0x3 is nonzero. All
        // four views get the same listener object, so it must tell clicks apart by view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.layoutStatistic.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
