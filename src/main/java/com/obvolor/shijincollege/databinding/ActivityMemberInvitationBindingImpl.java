/*
 * Resolves the views of the member invitation layout and gives one click listener to six clickable
 * views: the commit button, the four invitation entries and the back group. The public constructor
 * maps the view tree into a fourteen-slot array. The private constructor casts those slots into
 * the parent's fields, clears the tags of the views found by tag and schedules a first binding
 * pass. The setter and invalidateAll record work in mDirtyFlags. executeBindings takes and clears
 * that word under a lock and assigns the listener when bit 0 or bit 1 is set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityMemberInvitationBindingImpl extends ActivityMemberInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 7 to 13. Slots 1 to 6 hold the six clickable views, and slot
        // 0 holds the root, and mapBindings finds all of these without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.img_left, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.edt_simple_search, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.slide_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMemberInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must exceed the highest slot read, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.obvolor.shijincollege.widget.LineButtonView) bindings[4]
            , (com.obvolor.shijincollege.widget.LineButtonView) bindings[3]
            , (com.obvolor.shijincollege.widget.LineButtonView) bindings[5]
            , (com.obvolor.shijincollege.widget.LineButtonView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.obvolor.shijincollege.widget.SimpleSearchView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.obvolor.shijincollege.widget.SlideBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // These six views and the root were found by tag, so their tags are cleared after they are
        // resolved.
        this.btnCommit.setTag(null);
        this.btnInvitationAddressBook.setTag(null);
        this.btnInvitationGroup.setTag(null);
        this.btnInvitationNew.setTag(null);
        this.btnInvitationSj.setTag(null);
        this.groupBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The first pass therefore runs with flag 1 set and assigns the current listener, which is
        // null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 1 alone replaces the all-ones starting value, so only the
                // listener check in executeBindings sees work.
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
        // Id 8 is the listener variable here, and an unknown id leaves the binding unchanged and
        // returns false.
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
            // Bit 0 marks a listener change. The requestRebind that follows only schedules the
            // pass; the views change when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so bits set by another thread after this
            // point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which is not zero, so
        // all six views receive the listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.btnCommit.setOnClickListener(onClickListener);
                    this.btnInvitationAddressBook.setOnClickListener(onClickListener);
                    this.btnInvitationGroup.setOnClickListener(onClickListener);
                    this.btnInvitationNew.setOnClickListener(onClickListener);
                    this.btnInvitationSj.setOnClickListener(onClickListener);
                    this.groupBack.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so this always reports no
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
