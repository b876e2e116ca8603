/*
 * Connects the views of activity_pan_group_file to the fields of its parent and keeps one shared
 * click listener on eight clickable views in step with the listener last set. A long of dirty bits
 * records what has changed. setOnClickListener and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears those bits under the object lock before it reassigns the
 * listener. No observable fields are tracked, so the listener is the only input that can trigger a
 * pass.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityPanGroupFileBindingImpl extends ActivityPanGroupFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 9 to 22 by id. Slots 0 to 8
        // hold the root and the clickable views, which mapBindings finds by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.img_left, 10);
        sViewsWithIds.put(R.id.btn_left, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_path, 13);
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.slide_bar, 16);
        sViewsWithIds.put(R.id.group_add, 17);
        sViewsWithIds.put(R.id.line_bottom, 18);
        sViewsWithIds.put(R.id.group_bottom, 19);
        sViewsWithIds.put(R.id.tv_move, 20);
        sViewsWithIds.put(R.id.tv_save, 21);
        sViewsWithIds.put(R.id.tv_delete, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPanGroupFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array and must exceed the highest slot used, which is 22,
        // or mapping the last views would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPanGroupFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then casts each slot to the type of the matching
        // parent field, in the parent's parameter order. For example, btnAdd comes from slot 4 and
        // btnCancel from slot 3, so reordering either list misassigns views or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.obvolor.shijincollege.widget.SlideBar) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            );
        // Now that the views are mapped, this clears the binding tags that were used to locate
        // them.
        this.btnAdd.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnDownload.setTag(null);
        this.btnMove.setTag(null);
        this.btnSave.setTag(null);
        this.btnSelectAll.setTag(null);
        this.groupBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root view can find
        // it.
        setRootTag(root);
        // Sets flag 0x2 so the first pass always runs. If no listener was set by then, the eight
        // views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already falls within the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 8 is handled. Any other id returns false, and a value for id 8 that is not an
        // OnClickListener fails the cast.
        boolean variableSet = true;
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
            // Bit 0x1 records the listener change, and OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8, the same id that setVariable accepts, that the
        // listener changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is 1, so the listener
        // is applied; with flags of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener is shared by all eight views, and onClick tells it which one was
            // clicked only through its View argument.
            this.btnAdd.setOnClickListener(onClickListener);
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnDelete.setOnClickListener(onClickListener);
            this.btnDownload.setOnClickListener(onClickListener);
            this.btnMove.setOnClickListener(onClickListener);
            this.btnSave.setOnClickListener(onClickListener);
            this.btnSelectAll.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
