/*
 * Concrete binding for the messages tab that attaches one shared click listener to six views.
 * mapBindings collects the views into a 14-slot array. The constructor casts each slot to the type
 * the base class expects, clears the views' binding tags, and requests a full first pass.
 * setOnClickListener sets a dirty bit and schedules executeBindings. That pass then applies the
 * listener to every clickable view at once. mDirtyFlags is read and written only under the lock on
 * this instance.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentMainMessageBindingImpl extends FragmentMainMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 13 are views found only by id. Slots 1 to 6 are tagged views that take part
        // in binding, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.edt_simple_search, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.recycler_friend, 11);
        sViewsWithIds.put(R.id.slide_bar, 12);
        // The pop-up container in slot 13 is an id-only view and never gets the listener. The
        // background behind it in slot 3 does.
        sViewsWithIds.put(R.id.group_pop_more, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 to 13. Adding a view to the layout means growing this size
        // and the id map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here follows the base constructor's parameter order, not the slot
        // numbers. For example, the friend image in slot 1 is passed eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obvolor.shijincollege.widget.SimpleSearchView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.obvolor.shijincollege.widget.SlideBar) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // These are exactly the six tagged views, matching the six views that receive the listener
        // in executeBindings.
        this.btnMore.setTag(null);
        this.btnPopCreateGroup.setTag(null);
        this.btnPopFindFriend.setTag(null);
        this.btnPopFindGroup.setTag(null);
        this.groupPopMoreBg.setTag(null);
        this.imgFriend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass runs even before any listener has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any other bits, which is harmless because 0x2 alone
                // triggers every binding here.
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
        // Only variable id 8 is accepted. The cast throws for a non-listener object, while null
        // passes and clears the listener on the next pass.
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and reset the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Schedules the rebind rather than running it, so several setter calls before the next
        // frame produce one pass.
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
            // Taking the flags and zeroing them in one locked step means a bit set after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all six views receive the same listener object.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMore.setOnClickListener(onClickListener);
            this.btnPopCreateGroup.setOnClickListener(onClickListener);
            this.btnPopFindFriend.setOnClickListener(onClickListener);
            this.btnPopFindGroup.setOnClickListener(onClickListener);
            this.groupPopMoreBg.setOnClickListener(onClickListener);
            this.imgFriend.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
