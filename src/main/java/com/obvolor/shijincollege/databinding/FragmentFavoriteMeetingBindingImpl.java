/*
 * Concrete binding for the favorite-meeting layout, where the SwipeRefreshLayout is also the root
 * view. The constructor collects the views via mapBindings, gives them to the base class, tags the
 * root and schedules the first rebind. mDirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings. No variable drives any
 * view attribute.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentFavoriteMeetingBindingImpl extends FragmentFavoriteMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycler is the only id-mapped view, in slot 1. The root fills slot 0 without an id
        // entry.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public FragmentFavoriteMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root SwipeRefreshLayout and slot 1 for recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because slot 0 is the root, swipeRefresh and the root are one view. A cast throws
        // ClassCastException if a view in the layout changes type.
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // The root's marker tag is cleared through swipeRefresh, since that field is the root.
        this.swipeRefresh.setTag(null);
        // Records this binding on the root so later lookups on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means pending. requestRebind schedules executeBindings rather
                // than calling it directly.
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
        // Only id 8 is handled, and it goes to setOnClickListener. A non-listener value throws
        // ClassCastException, and any other id returns false.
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
        // Only saves the listener. The dirty flags and the rebind schedule are untouched.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
