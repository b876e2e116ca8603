/*
 * Connects the hot search layout's views to its click-listener variable. The constructor collects
 * views into a 10-slot array, clears layout tags and marks a full rebind. setOnClickListener
 * records a dirty bit under a lock and schedules a pass. executeBindings then gives the same
 * listener to both btnCancel and tvClean, so one listener receives clicks from both views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityHotSearchBindingImpl extends ActivityHotSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding tags are listed here. Slots 0 to 2 (root, btnCancel, tvClean)
        // are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.edt_simple_search, 4);
        sViewsWithIds.put(R.id.group_content, 5);
        sViewsWithIds.put(R.id.tv_hot_title, 6);
        sViewsWithIds.put(R.id.flow_layout, 7);
        sViewsWithIds.put(R.id.tv_search_title, 8);
        sViewsWithIds.put(R.id.recycler_history, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityHotSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 through 9, the highest being recycler_history at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHotSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of ActivityHotSearchBinding's constructor,
        // and each index must match sViewsWithIds or the tag numbering. Several arguments share a
        // type, so a swap would still compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.obvolor.shijincollege.widget.SimpleSearchView) bindings[4]
            , (com.nex3z.flowlayout.FlowLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the three tagged views once they have been captured.
        this.btnCancel.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClean.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It discards a pending 0x1, which is harmless since both
                // bits lead to the same update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the onClickListener variable
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed.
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
            // Copy and clear happen inside the lock. A set made during the pass raises a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: a setOnClickListener after the first pass leaves the flags at 0x1. Since 0x1 &
        // 0x3 = 0x1, both views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(onClickListener);
            this.tvClean.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
