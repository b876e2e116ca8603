/*
 * Implements the meeting-info binding. It locates the dialog's 11 views once, then applies one
 * click listener to the copy button, the share button, the copy icon and the code text. This
 * happens whenever the listener changes or everything is invalidated. Change state lives in
 * mDirtyFlags, guarded by a lock on this object. setOnClickListener sets a bit and requests a
 * rebind, and executeBindings takes and clears the bits before touching any view. The constructor
 * ends with invalidateAll, so the first pass sets the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class DialogLiveMeetingInfoBindingImpl extends DialogLiveMeetingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the six text views that are never written to are mapped by id, to slots 5 to 10.
        // Slots 0 to 4 hold the root group and the four views that receive the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_meeting_title, 5);
        sViewsWithIds.put(R.id.tv_code_title, 6);
        sViewsWithIds.put(R.id.tv_host_title, 7);
        sViewsWithIds.put(R.id.tv_host_content, 8);
        sViewsWithIds.put(R.id.tv_start_title, 9);
        sViewsWithIds.put(R.id.tv_start_content, 10);
    }

    public DialogLiveMeetingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLiveMeetingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is bindings[0], which is passed in as groupDrawerInfo. No observable
        // fields are tracked, so the count is 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the five views reached only by index.
        this.btnCopyInfo.setTag(null);
        this.btnShareChat.setTag(null);
        this.groupDrawerInfo.setTag(null);
        this.imgCodeCopy.setTag(null);
        this.tvCodeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask, so the next pass
                // reapplies the listener.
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
        // 8: onClickListener
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x1 marks the listener as changed.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 8, the same id setVariable accepts for this property.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears the flags under the lock, so bits set by a
            // concurrent setter survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object onClickListenerJava = (java.lang.Object) mOnClickListener;

        // Either bit triggers this branch. For example, 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 0x2, so all four views receive the current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

                    this.btnCopyInfo.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.btnShareChat.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.imgCodeCopy.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
                    this.tvCodeContent.setOnClickListener(((android.view.View.OnClickListener) onClickListenerJava));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change is ever reported.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
