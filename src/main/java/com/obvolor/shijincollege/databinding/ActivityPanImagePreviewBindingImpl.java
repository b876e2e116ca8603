/*
 * Binds one shared click listener to six views of the pan image preview layout and tracks, through
 * a dirty-flag word, when that listener must be reapplied. The constructor resolves the layout's
 * views into a 14-slot array and passes them to the superclass. It then calls invalidateAll so
 * that the first executeBindings pass sets the listener. setOnClickListener marks a change and
 * requests another pass. Every flag read and write happens under the instance lock, and
 * executeBindings snapshots and clears the flags before it touches the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityPanImagePreviewBindingImpl extends ActivityPanImagePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 6 through 13; slots 0 through 5 hold the six views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.img_left, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.img_left2, 10);
        sViewsWithIds.put(R.id.btn_left2, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.group_bottom, 13);
    }
    // 0x1: onClickListener changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ActivityPanImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest slot index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPanImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.obvolor.shijincollege.ui.common.PicViewPager) bindings[12]
            );
        this.btnDownload.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupContent.setTag(null);
        // The root tag is set after the view tags are cleared and before invalidateAll, so the
        // binding is attached to its root before any rebind is requested.
        setRootTag(root);
        // Forces the first pass to set the listener even if setOnClickListener is never called; in
        // that case the views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, because 0x2 alone already makes
                // executeBindings reapply the listener.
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
        // Only variable id 8, the click listener, is accepted; any other id returns false so the
        // caller knows nothing was applied.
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
            // Example: with the flags at 0 after a pass, this makes them 0x1, and the next
            // executeBindings sees 0x1 & 0x3 = 1 and reapplies the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means a setOnClickListener call that races with
        // this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener-changed bit and the full-rebind bit. All six views get the
        // same listener, so the handler must tell clicks apart by view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDownload.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.btnSend.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupContent.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // can ever call for a rebind.
        return false;
    }
}
