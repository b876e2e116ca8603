/*
 * Implements the about-screen binding. The constructor maps the inflated view tree into a 19-slot
 * array, passes each slot to the abstract class's fields, and marks every binding dirty.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags under the object's lock and ask for
 * a rebind. executeBindings later takes and clears those bits, and when a relevant bit is set it
 * applies the current listener to six views. The click listener is the only variable this class
 * binds.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 7 to 18 to the remaining id-bearing views. Slot 0 is the root, and slots 1 to
     * 6 are the six views that receive the listener.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.img_left, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.img_logo, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.img_service, 12);
        sViewsWithIds.put(R.id.tv_service, 13);
        sViewsWithIds.put(R.id.img_service_arrow, 14);
        sViewsWithIds.put(R.id.img_update, 15);
        sViewsWithIds.put(R.id.tv_update, 16);
        sViewsWithIds.put(R.id.tv_version_name, 17);
        sViewsWithIds.put(R.id.img_update_arrow, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one slot for each index from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags on the root and on the six listener targets, after which setRootTag tags
        // the root with this binding.
        this.groupBack.setTag(null);
        this.groupService.setTag(null);
        this.groupUpdate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopyright.setTag(null);
        this.tvIcp.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With mDirtyFlags at 0x2, executeBindings applies the listener
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings tests the mask 0x3, so this bit on its
                // own forces the listener to be reapplied to every target.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 listener bit, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the same id that setOnClickListener reports through notifyPropertyChanged. Any
        // other id returns false, and a value of another type fails the cast with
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
        // The field is written before bit 0x1 is set, so a pass that sees the bit reads the new
        // listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told first, and then a rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means that if a setter runs during this
            // pass, its bit stays set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The mask 0x3 covers the listener bit 0x1 and the catch-all bit 0x2. For example, after
        // only setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so all six views get the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                this.groupBack.setOnClickListener(onClickListener);
                this.groupService.setOnClickListener(onClickListener);
                this.groupUpdate.setOnClickListener(onClickListener);
                this.tvCopyright.setOnClickListener(onClickListener);
                this.tvIcp.setOnClickListener(onClickListener);
                this.tvTitle.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
