/*
 * Binds the views of the activity_authenticaion_sfz layout to one click listener and applies it to
 * groupBack. The constructor obtains eight views from mapBindings, forwards them upward and
 * invalidates the binding. setVariable and setOnClickListener mark mDirtyFlags and request a
 * rebind. executeBindings clears the flags and reapplies the listener when either known bit is
 * set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自ActivityAuthenticaionSfzBinding
 */
public class ActivityAuthenticaionSfzBindingImpl extends ActivityAuthenticaionSfzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view its slot; counting the root and slot 1, slots 0 to 7 make the 8
     * entries passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 1 the views with expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.view_authentication_status_dot2, 3);
        sViewsWithIds.put(R.id.tv_status2, 4);
        sViewsWithIds.put(R.id.view_authentication_status_dot3, 5);
        sViewsWithIds.put(R.id.tv_status3, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    public ActivityAuthenticaionSfzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticaionSfzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[1],
            (android.widget.RelativeLayout) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[5],
            (androidx.viewpager.widget.ViewPager) bindings[7]);
        // Removes the tags mapBindings matched on, after groupBack and the root are in their
        // fields.
        this.groupBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    /**
     * Puts flag 1 (0x2) in place of whatever was set, the -1L start value included; 0x2 passes the
     * 0x3 mask, so the listener is applied again.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 is the only variable handled; other ids give false with nothing changed, and a value of
     * another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the listener ahead of raising flag 0 (0x1) lets the pass that consumes the flag use
     * this value.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means changes made mid-pass raise them
        // again and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so groupBack is given the
            // current listener, null if none was set.
            this.groupBack.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
