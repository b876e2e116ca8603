/*
 * Connects the activity_pan_share_list views to typed fields and applies one click listener to six
 * of them: btnCancel, btnDelete, btnMove, btnSave, btnSelectAll and groupBack. The public
 * constructor has mapBindings fill 19 slots. The private constructor hands them to the superclass,
 * clears the tags of the six views and the root, and queues a first bind. setOnClickListener, or
 * setVariable with id 8, stores the listener, raises bit 0x1 and requests a rebind.
 * executeBindings swaps mDirtyFlags to zero under synchronized(this) and applies the listener when
 * either bit is set.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityPanShareListBindingImpl extends ActivityPanShareListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 18 are views found only by id. Slots 0 to 6 are missing from this map: they
        // are the root and the six clickable views, and their tags are cleared below.
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.img_left, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.slide_bar, 13);
        sViewsWithIds.put(R.id.line_bottom, 14);
        sViewsWithIds.put(R.id.group_bottom, 15);
        sViewsWithIds.put(R.id.txt_move, 16);
        sViewsWithIds.put(R.id.tv_save, 17);
        sViewsWithIds.put(R.id.txt_delete, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPanShareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 through 18: the root plus the 18 views the superclass takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPanShareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Slot order differs from parameter order, for example
        // btnDelete is slot 6 and btnLeft is slot 9, so a changed layout must keep these indexes
        // in step.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.obvolor.shijincollege.widget.SlideBar) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that marked these views as bound, leaving them free for other use.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnMove.setTag(null);
        this.btnSave.setTag(null);
        this.btnSelectAll.setTag(null);
        this.groupBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, which attaches the listener (still null) to all six
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Since it is inside the 0x3 mask, it alone is enough
                // to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, because the field initializer sets all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 8 is the one raised by notifyPropertyChanged in setOnClickListener. Any other id
            // returns false without a change.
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
        // The field is written before the bit is raised, so a concurrent executeBindings that sees
        // 0x1 also reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing in one locked step means updates that arrive mid-pass set new
            // bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // six views get the same listener. The listener has to tell them apart, for example by
        // view id.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(onClickListener);
            this.btnDelete.setOnClickListener(onClickListener);
            this.btnMove.setOnClickListener(onClickListener);
            this.btnSave.setOnClickListener(onClickListener);
            this.btnSelectAll.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
