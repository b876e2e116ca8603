/*
 * Binds the news comment screen's layout to one click listener variable. Construction maps the
 * views into an indexed array, hands them to the parent binding and marks everything dirty so that
 * a first rebind runs. Setting the listener, directly or through setVariable, raises a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the instance lock,
 * then assigns that listener to five clickable views. The dirty-flag field is the state shared
 * between the setter and the rebind pass.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityNewsCommentBindingImpl extends ActivityNewsCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and stored at the given array slot. Slots 0
        // to 5 are filled from the layout's binding tags instead, which is why only those views
        // get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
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

    public ActivityNewsCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 must cover the highest slot used, 15 for emoji_layout; an id entry
        // with a larger slot would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewsCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order. Each cast assumes
        // the layout puts a view of that type at that slot; otherwise a ClassCastException is
        // thrown here.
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
        this.btnChatEmoji.setTag(null);
        this.btnReplyComment.setTag(null);
        this.btnSend.setTag(null);
        this.groupBack.setTag(null);
        this.groupReply.setTag(null);
        // The root RelativeLayout has no field in the parent, so it is kept here only to clear its
        // tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and requests the first bind, so the
        // listener is applied once even while it is still null.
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
        // Only variable id 8 is accepted. Any other id returns false so the caller knows the value
        // was not taken, and a non-listener object passed under id 8 fails the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // the new listener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 runs the block for either a listener change (0x1) or a full invalidate (0x2).
        // For example, construction followed by setOnClickListener leaves the flags at 0x3, and
        // all five views are updated once. A null listener is passed straight through and clears
        // their click handlers. btn_left at slot 8 and the root receive none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnChatEmoji.setOnClickListener(onClickListener);
            this.btnReplyComment.setOnClickListener(onClickListener);
            this.btnSend.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupReply.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
