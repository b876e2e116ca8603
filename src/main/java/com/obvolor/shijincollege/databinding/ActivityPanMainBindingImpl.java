/*
 * Implements the pan main binding. It resolves the layout's views into 37 slots, passes them to
 * the abstract superclass in that class's parameter order, and keeps its own reference to the root
 * RelativeLayout. A dirty-flag word guarded by the instance lock records whether the shared click
 * listener must be reapplied. invalidateAll and setOnClickListener set bits and request a rebind,
 * and executeBindings takes and clears the bits before setting the one listener on sixteen views.
 * Views such as the title, the add group and the tab icon groups are exposed only as fields and
 * receive no listener here.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityPanMainBindingImpl extends ActivityPanMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 through 36 are filled by view id; slots 0 through 16 hold the root and the
        // sixteen views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 17);
        sViewsWithIds.put(R.id.img_left, 18);
        sViewsWithIds.put(R.id.btn_left, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.dot_transmission, 21);
        sViewsWithIds.put(R.id.viewpager, 22);
        sViewsWithIds.put(R.id.img_transmission, 23);
        sViewsWithIds.put(R.id.tv_transmission, 24);
        sViewsWithIds.put(R.id.group_tab, 25);
        sViewsWithIds.put(R.id.group_tab_lately_icon, 26);
        sViewsWithIds.put(R.id.img_tab_lately_icon, 27);
        sViewsWithIds.put(R.id.tv_tab_lately_num, 28);
        sViewsWithIds.put(R.id.tv_tab_lately_name, 29);
        sViewsWithIds.put(R.id.group_tab_mine_icon, 30);
        sViewsWithIds.put(R.id.img_tab_mine_icon, 31);
        sViewsWithIds.put(R.id.tv_tab_mine_num, 32);
        sViewsWithIds.put(R.id.tv_tab_mine_name, 33);
        sViewsWithIds.put(R.id.group_add, 34);
        sViewsWithIds.put(R.id.group_bottom, 35);
        sViewsWithIds.put(R.id.group_pop_more, 36);
    }
    /**
     * Slot 0, the root. The superclass has no field for it, so this class keeps a reference in
     * order to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPanMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one past the highest slot index, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPanMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the superclass parameter order; for example, btnAdd comes
        // from slot 10 and btnLeft from slot 19. Any renumbering of slots must be mirrored both
        // here and in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (com.obvolor.shijincollege.widget.NoScrollViewPager) bindings[22]
            );
        // Only the tagged views in slots 1 through 16 are cleared here, and they are the same
        // sixteen that executeBindings gives the listener; views found by id are left untouched.
        this.btnAdd.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnGroup.setTag(null);
        this.btnMore.setTag(null);
        this.btnMove.setTag(null);
        this.btnPopFileCapacity.setTag(null);
        this.btnPopFileMoment.setTag(null);
        this.btnPopRecycle.setTag(null);
        this.btnSelectAll.setTag(null);
        this.btnTransmission.setTag(null);
        this.groupBack.setTag(null);
        this.groupPopMoreBg.setTag(null);
        this.groupTabLately.setTag(null);
        this.groupTabMine.setTag(null);
        this.groupTransmission.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass sets the listener, which is null if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already makes executeBindings
                // reapply the listener to every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; a value for id 8 that is not an OnClickListener fails
        // the cast with a ClassCastException.
        if (8 == variableId) {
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
            // The bit is set before requestRebind, so the scheduled pass is guaranteed to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a concurrent setOnClickListener set a
        // fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all sixteen views
        // get the current listener; with the flags at 0 this block is skipped and the views keep
        // their previous listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(onClickListener);
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnDelete.setOnClickListener(onClickListener);
            this.btnGroup.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.btnMove.setOnClickListener(onClickListener);
            this.btnPopFileCapacity.setOnClickListener(onClickListener);
            this.btnPopFileMoment.setOnClickListener(onClickListener);
            this.btnPopRecycle.setOnClickListener(onClickListener);
            this.btnSelectAll.setOnClickListener(onClickListener);
            this.btnTransmission.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupPopMoreBg.setOnClickListener(onClickListener);
            this.groupTabLately.setOnClickListener(onClickListener);
            this.groupTabMine.setOnClickListener(onClickListener);
            this.groupTransmission.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    // 0x1: onClickListener changed, 0x2: rebind everything
    private  long mDirtyFlags = -1L;
}
