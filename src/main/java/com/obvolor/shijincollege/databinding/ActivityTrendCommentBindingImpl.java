/*
 * Concrete binding for activity_trend_comment that locates sixteen views, passes fifteen of them
 * to the abstract parent and keeps the root itself. One click listener is shared by five views:
 * the emoji, reply and send buttons and two containers. A setter or invalidateAll marks
 * mDirtyFlags under synchronized(this) and schedules a rebind. executeBindings later takes and
 * clears the flags and re-applies the listener whenever either flag was set.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityTrendCommentBindingImpl extends ActivityTrendCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten views found by ID fill slots 6 through 15; slots 0 through 5 are the root and the
        // five listener views.
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.img_left, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.group_reply_btn, 11);
        sViewsWithIds.put(R.id.group_edit, 12);
        sViewsWithIds.put(R.id.group_edt_comment, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
        sViewsWithIds.put(R.id.emoji_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrendCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15, the highest being emoji_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTrendCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slots 1 to 5 are the views that later receive the listener; each
        // cast must match the view type declared in the layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.obvolor.shijincollege.widget.EmojiLayout) bindings[15]
            , (com.obvolor.shijincollege.widget.EmojiEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the five listener views so they no longer carry mapping
        // markers once the array is built.
        this.btnChatEmoji.setTag(null);
        this.btnReplyComment.setTag(null);
        this.btnSend.setTag(null);
        this.groupBack.setTag(null);
        this.groupReply.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules the first pass, which installs the listener even
        // if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright replaces any earlier bits, which loses nothing because 0x2
                // already forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, such as 0x1 right after setOnClickListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding variable id of onClickListener
        if (8 == variableId) {
            // A non-null value of another type throws ClassCastException.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any ID other than 8 leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Flag 0x1 records that the listener changed; the lock keeps this update from racing
            // with executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property 8 is the same ID that setVariable accepts for this listener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means each change is applied once; a change arriving
            // later sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either flag triggers the update: after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the five views gets the same listener object, or null, which the platform
            // treats as removing the click handler.
            this.btnChatEmoji.setOnClickListener(onClickListener);
            this.btnReplyComment.setOnClickListener(onClickListener);
            this.btnSend.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupReply.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so changes are always reported as unhandled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
