/*
 * Concrete binding for the watch layout: it locates the root and four id-bearing views in one
 * mapBindings pass and hands the four to the parent. Unlike the teacher binding, no view is bound
 * to data, so setOnClickListener only stores the listener and executeBindings merely clears
 * mDirtyFlags under the lock.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentOnlineWatchBindingImpl extends FragmentOnlineWatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so ids start at 1; rl_whiteboard is an inner layout
        // here, not the root.
        sViewsWithIds.put(R.id.rl_whiteboard, 1);
        sViewsWithIds.put(R.id.group_whiteboard, 2);
        sViewsWithIds.put(R.id.texture_view, 3);
        sViewsWithIds.put(R.id.video_player, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOnlineWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.TextureView) bindings[3]
            , (com.obvolor.shijincollege.widget.LiveGSYVideoPlayer) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending bit so hasPendingBindings reports true until executeBindings runs
                // and clears it.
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
        // Accepts the same variable id as the teacher binding; any other id is refused with false.
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // No dirty bit, notification or rebind follows, because executeBindings never reads the
        // listener.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
