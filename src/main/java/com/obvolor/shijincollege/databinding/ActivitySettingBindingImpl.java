/*
 * Implements the settings binding: the constructor locates every view once, and one click listener
 * is then pushed to twelve views whenever a rebind runs. The only state is mDirtyFlags, guarded by
 * this object's monitor. setOnClickListener and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the bits and, if either was set, reassigns the listener. Views
 * found only by id, such as the cache size and about texts, are referenced but never given the
 * listener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 15 are found by id, while slots 0 to 12 are found through the binding tags
        // on views that take part in expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 13);
        sViewsWithIds.put(R.id.tv_cache_size, 14);
        sViewsWithIds.put(R.id.tv_about, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root into an array of 16 slots, indices 0 to 15,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fills one superclass parameter in order, e.g. groupAbout comes from
        // bindings[11], groupBack from bindings[1] and tvTitle from bindings[2]. A wrong index
        // would wire the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to place each expression-bound view in the array.
        this.groupAbout.setTag(null);
        this.groupBack.setTag(null);
        this.groupCache.setTag(null);
        this.groupLogout.setTag(null);
        this.groupNetwork.setTag(null);
        this.groupOther.setTag(null);
        this.groupPermission.setTag(null);
        this.groupPersonal.setTag(null);
        this.groupPolicy.setTag(null);
        this.groupReport.setTag(null);
        this.groupSdk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from the root.
        setRootTag(root);
        // Sets the invalidation bit so the first executeBindings applies mOnClickListener, even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending listener bit; this does no harm
                // because the 0x3 test rebinds on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any dirty mark until the executeBindings that clears it, e.g.
            // right after construction, when the flags are 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the same id that setOnClickListener notifies, belongs to this
        // layout. Any other id returns false and changes nothing, and a value that is not a
        // listener fails the cast.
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
        // The field is written outside the lock; only the flag update is synchronized.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 8 changed, then schedules the rebind
        // that actually attaches the listener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a listener set during the rebind leaves a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Worked case: after construction the flags are 0x2, and setting a listener makes them
        // 0x3. Since 0x3 & 0x3 is non-zero, all twelve views get the listener, and the flags are
        // back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.groupAbout.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupCache.setOnClickListener(onClickListener);
            this.groupLogout.setOnClickListener(onClickListener);
            this.groupNetwork.setOnClickListener(onClickListener);
            this.groupOther.setOnClickListener(onClickListener);
            this.groupPermission.setOnClickListener(onClickListener);
            this.groupPersonal.setOnClickListener(onClickListener);
            this.groupPolicy.setOnClickListener(onClickListener);
            this.groupReport.setOnClickListener(onClickListener);
            this.groupSdk.setOnClickListener(onClickListener);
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
