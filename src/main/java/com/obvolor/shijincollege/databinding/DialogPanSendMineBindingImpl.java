/*
 * Concrete binding for the send dialog. The constructor maps the view tree into a seven-slot
 * array, fills the base fields and keeps the RelativeLayout root privately, then schedules a first
 * bind. mDirtyFlags records pending work: 0x1 for a new listener and 0x2 for a full refresh. It is
 * updated under the object lock, and executeBindings consumes it to put the listener on the cancel
 * and OK buttons.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class DialogPanSendMineBindingImpl extends DialogPanSendMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for slots 3 to 6. Slots 0 to 2 come from the tagged views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_more, 3);
        sViewsWithIds.put(R.id.img_file_icon, 4);
        sViewsWithIds.put(R.id.tv_file_name, 5);
        sViewsWithIds.put(R.id.dialog_btn_multiple, 6);
    }
    /**
     * The root RelativeLayout is kept only here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogPanSendMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPanSendMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnOk.setTag(null);
        // Assigned after super because Java allows no field writes before the superclass
        // constructor runs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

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
            // Returns true from construction until executeBindings runs, and again after any
            // setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 8 so callers can try other bindings. A wrong value type
        // for id 8 throws ClassCastException.
        boolean variableSet = true;
        // 8 is the generated id of the onClickListener variable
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
            // OR keeps any pending 0x2 full refresh alongside the new listener bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields, there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps bits set by concurrent setters for the next pass instead
        // of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, flags of 0x1 after a listener change give 0x1 & 0x3 = 0x1, which is
        // non-zero, so both buttons are rebound. Flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dialogBtnCancel.setOnClickListener(onClickListener);
            this.dialogBtnOk.setOnClickListener(onClickListener);
        }
    }
}
