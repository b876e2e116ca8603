/*
 * Concrete binding for the file-detail dialog. It maps the icon, name, size, path, date and count
 * views into eleven slots and attaches a click listener to the cancel text only. The constructor
 * passes the typed views to the parent and calls invalidateAll. setOnClickListener stores the
 * listener, sets bit 0x1 and requests a rebind. executeBindings takes and clears mDirtyFlags under
 * the object lock and then sets the listener on tvItemCancel. The other nine child views receive
 * no bound values, so their contents come from calling code.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class DialogPanFileItemDetailBindingImpl extends DialogPanFileItemDetailBinding {

    /**
     * Null because no bound layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 come from ids. Only slot 1 is filled from a binding tag, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.img_file_icon, 2);
        sViewsWithIds.put(R.id.tv_file_name, 3);
        sViewsWithIds.put(R.id.tv_item_size, 4);
        sViewsWithIds.put(R.id.tv_file_num_title, 5);
        sViewsWithIds.put(R.id.tv_item_child_num, 6);
        sViewsWithIds.put(R.id.tv_item_path, 7);
        sViewsWithIds.put(R.id.tv_item_create_date, 8);
        sViewsWithIds.put(R.id.tv_item_modify_date_title, 9);
        sViewsWithIds.put(R.id.tv_item_modify_date, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPanFileItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPanFileItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is by position. For example, slot 5 becomes tvFileNumTitle, slot 1 becomes
        // tvItemCancel and slot 4 becomes tvItemSize.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvItemCancel is the only child view whose tag is cleared, because it is the only child
        // found by tag and not by id.
        this.tvItemCancel.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first rebind can reach tvItemCancel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, because that bit alone makes the next pass apply
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count here, since it has no child bindings.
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
        // Accepts only variable id 8. Any other id returns false, and a non-listener value throws
        // ClassCastException.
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
        // The listener is stored before the bit is set, so a pending rebind reads the new value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 8 are notified before the rebind is scheduled.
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
            // Copy and reset happen under one lock, so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 means either a listener change or a full invalidation triggers the update. A
        // null listener is applied as given.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvItemCancel.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
