/*
 * Concrete binding for the meeting screen that only resolves views and never alters them after
 * construction. mapBindings fills a 10-slot array, and the constructor hands the views to the base
 * class. Every child view is found by id, so no child carries a binding tag to clear.
 * setOnClickListener only stores the value. executeBindings just resets the dirty flags, so no
 * listener reaches any view from this class.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentMeetingBindingImpl extends FragmentMeetingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All nine child views sit in slots 1 to 9 and are found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.group_share_user, 2);
        sViewsWithIds.put(R.id.group_stream_share_user, 3);
        sViewsWithIds.put(R.id.texture_view_share_user, 4);
        sViewsWithIds.put(R.id.img_deaf_main, 5);
        sViewsWithIds.put(R.id.img_micro_main, 6);
        sViewsWithIds.put(R.id.tv_name_share, 7);
        sViewsWithIds.put(R.id.img_empty_share_user, 8);
        sViewsWithIds.put(R.id.networkview, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The same slot order the base class expects: for example, slot 1 becomes the root field
        // and slot 2 becomes groupShareUser.
        super(bindingComponent, root, 0
            , (com.obvolor.shijincollege.widget.DragRelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.obvolor.shijincollege.widget.SoundWaveView) bindings[6]
            , (com.obvolor.shijincollege.widget.NetworkView) bindings[9]
            , (com.obvolor.shijincollege.widget.RatioRelativeLayout3) bindings[1]
            , (android.view.TextureView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x2 set, so hasPendingBindings returns true until the first
        // executeBindings clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id-8 value that is not a listener throws ClassCastException, and any other id returns
        // false.
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The value is only stored. No dirty bit is set and no rebind is requested, so it can be
        // read back through getOnClickListener but is never attached here.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the lock so that hasPendingBindings reports false once this pass has
            // run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
