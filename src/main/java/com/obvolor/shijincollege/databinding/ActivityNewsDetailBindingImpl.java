/*
 * Concrete binding for the news detail screen that wires one click listener into thirteen
 * clickable views. The constructor asks mapBindings to fill a 35-slot array, passes the slots to
 * the parent in its parameter order, clears the binding tags and invalidates everything so the
 * first rebind applies the listener. setOnClickListener and setVariable set bit 0x1 and request a
 * rebind. executeBindings snapshots and resets the dirty flags under the instance lock before
 * assigning the listener. Other views, such as the refresh layout and the recycler, are only
 * exposed as fields for callers to use.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 34 are located by resource id. Slots 0 to 13 come from binding tags in the
        // layout, and those fourteen views are the ones whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 14);
        sViewsWithIds.put(R.id.img_left, 15);
        sViewsWithIds.put(R.id.img_add, 16);
        sViewsWithIds.put(R.id.tv_attention, 17);
        sViewsWithIds.put(R.id.tv_detail_title, 18);
        sViewsWithIds.put(R.id.refreshLayout, 19);
        sViewsWithIds.put(R.id.recyclerview, 20);
        sViewsWithIds.put(R.id.group_bottom, 21);
        sViewsWithIds.put(R.id.img_comment, 22);
        sViewsWithIds.put(R.id.btn_message, 23);
        sViewsWithIds.put(R.id.tv_message, 24);
        sViewsWithIds.put(R.id.btn_thumb, 25);
        sViewsWithIds.put(R.id.tv_thumb, 26);
        sViewsWithIds.put(R.id.btn_favorite, 27);
        sViewsWithIds.put(R.id.tv_favorite, 28);
        sViewsWithIds.put(R.id.btn_share, 29);
        sViewsWithIds.put(R.id.tv_share, 30);
        sViewsWithIds.put(R.id.group_edit, 31);
        sViewsWithIds.put(R.id.group_edt_comment, 32);
        sViewsWithIds.put(R.id.et_comment, 33);
        sViewsWithIds.put(R.id.emoji_layout, 34);
    }

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 35 covers slots 0 through 34; an id entry above 34 would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must line up with the parent's parameters in order. For example, slot 2 is
        // imgListUser and slot 3 is tvListName, both made clickable later, while slot 0 is the
        // root layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (com.obvolor.shijincollege.widget.EmojiLayout) bindings[34]
            , (com.obvolor.shijincollege.widget.EmojiEditText) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            );
        this.btnAddAttention.setTag(null);
        this.btnChatEmoji.setTag(null);
        this.btnComment.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.groupBack.setTag(null);
        this.groupFavorite.setTag(null);
        this.groupMessage.setTag(null);
        this.groupReply.setTag(null);
        this.groupShare.setTag(null);
        this.groupThumb.setTag(null);
        this.imgListUser.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvListName.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from it
        // again.
        setRootTag(root);
        // The field starts at all ones; invalidateAll narrows it to 0x2 and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending listener bit is dropped. 0x2 alone still
                // passes the 0x3 mask, so the full update still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Taking the same lock as the writers means a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable accepted, and it matches the id notified in
        // setOnClickListener.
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
        // Observers of the bindable listener property are notified before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, only the listener setter and invalidateAll can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a listener set during this
            // pass raises a fresh bit and causes another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // All thirteen views receive the same listener, so that one handler gets clicks from every
        // one of them and must tell them apart by its View argument. layoutRoot and the id-only
        // views receive none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAddAttention.setOnClickListener(onClickListener);
            this.btnChatEmoji.setOnClickListener(onClickListener);
            this.btnComment.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.btnSend.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupFavorite.setOnClickListener(onClickListener);
            this.groupMessage.setOnClickListener(onClickListener);
            this.groupReply.setOnClickListener(onClickListener);
            this.groupShare.setOnClickListener(onClickListener);
            this.groupThumb.setOnClickListener(onClickListener);
            this.imgListUser.setOnClickListener(onClickListener);
            this.tvListName.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
