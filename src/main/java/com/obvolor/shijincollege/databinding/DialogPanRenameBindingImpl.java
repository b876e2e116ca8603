/*
 * Concrete binding for the rename dialog. The constructor maps the view tree into an eight-slot
 * array, hands the slots to the base fields and schedules a first bind. Pending work lives in
 * mDirtyFlags: bit 0x1 marks a new click listener and bit 0x2 marks a full refresh. Setters set
 * bits under the object lock, and executeBindings takes and clears them, then attaches the
 * listener to the complete button and the back group.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class DialogPanRenameBindingImpl extends DialogPanRenameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 3 to 7. Slots 0 to 2 are absent here and are filled from the
     * view tags that the constructor clears, so the two ranges must not overlap.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.edit_folder, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogPanRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPanRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that located these three views during mapping.
        this.btnComplete.setTag(null);
        this.groupBack.setTag(null);
        this.groupRoot.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x2 already forces every binding and
                // earlier bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so callers can tell the variable is not in this layout. A
        // value for id 8 that is not a listener fails the cast.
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
            // ORs in 0x1 so that a pending 0x2 refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies OnPropertyChangedCallback observers of property 8 before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked (a count of 0 is passed to super).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting under the lock means a setter that runs during the
        // bind sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either bit triggers the bind. For example, a fresh binding followed by
        // setOnClickListener gives 0x2 | 0x1 = 0x3, which is non-zero, so both views get the
        // listener. A null listener removes their click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnComplete.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
        }
    }
}
