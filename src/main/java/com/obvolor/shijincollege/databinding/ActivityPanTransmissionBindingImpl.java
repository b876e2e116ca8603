/*
 * Binds the pan transmission layout's views and puts one optional click listener on the close text
 * view. The public constructor has mapBindings fill a four-slot array, and the private constructor
 * passes those slots to the base class by index. setOnClickListener stores the listener, raises a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * and if the listener bit or the full-refresh bit was set it hands the listener to tvClose.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityPanTransmissionBindingImpl extends ActivityPanTransmissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by view id; slots 0 and 1 are absent from this table, so
        // mapBindings fills them from the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator1, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityPanTransmissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length, one slot for each indexed view 0 through 3; a slot
        // number above 3 here would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPanTransmissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MagicIndicator) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views' own tag is free
        // once binding is set up.
        this.groupRoot.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first rebind can safely touch
        // tvClose even if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh; it replaces rather than ORs, but executeBindings
                // treats 0x2 alone as enough to reapply the current listener, null included.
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
     * Only id 8 is known; any other id returns false so a caller can see the variable does not
     * belong to this layout, and a non-listener value for id 8 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of onClickListener
        if (8 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers the listener bit and the refresh bit: flags 0x1 after
        // setOnClickListener, or 0x2 after invalidateAll, both pass, while 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvClose.setOnClickListener(onClickListener);
        }
    }

    /**
     * The binding observes no fields, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
