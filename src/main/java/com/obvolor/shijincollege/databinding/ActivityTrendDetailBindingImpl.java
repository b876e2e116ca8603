/*
 * Connects the trend-detail screen's views to one shared click listener. The constructor has
 * mapBindings fill a 31-slot array from the inflated tree, passes the slots to the parent
 * constructor and schedules a first bind. Slot 0 is the root, slots 14 to 30 come from the id
 * table below, and slots 1 to 13 are found by binding tags. setOnClickListener and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and pushes the current listener onto the 13 clickable views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityTrendDetailBindingImpl extends ActivityTrendDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views that need a field but have no binding expression.
        // Each slot must be below the array size of 31 passed at construction, and must match the
        // cast at that position in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 14);
        sViewsWithIds.put(R.id.img_left, 15);
        sViewsWithIds.put(R.id.img_add, 16);
        sViewsWithIds.put(R.id.tv_attention, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.recyclerview, 19);
        sViewsWithIds.put(R.id.group_bottom, 20);
        sViewsWithIds.put(R.id.img_comment, 21);
        sViewsWithIds.put(R.id.btn_message, 22);
        sViewsWithIds.put(R.id.tv_message, 23);
        sViewsWithIds.put(R.id.btn_thumb, 24);
        sViewsWithIds.put(R.id.btn_share, 25);
        sViewsWithIds.put(R.id.tv_share, 26);
        sViewsWithIds.put(R.id.group_edit, 27);
        sViewsWithIds.put(R.id.group_edt_comment, 28);
        sViewsWithIds.put(R.id.et_comment, 29);
        sViewsWithIds.put(R.id.emoji_layout, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 31 entries indexed by slot number.
        // sIncludes is null, so no included bound layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityTrendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order. The 0 is the count
        // of watched observable objects, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (com.obvolor.shijincollege.widget.MoreActionView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (com.obvolor.shijincollege.widget.EmojiLayout) bindings[30]
            , (com.obvolor.shijincollege.widget.EmojiEditText) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tag on each view located by tag, so each view's tag is left for app
        // code.
        this.btnAddAttention.setTag(null);
        this.btnChatEmoji.setTag(null);
        this.btnComment.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.groupBack.setTag(null);
        this.groupMessage.setTag(null);
        this.groupReply.setTag(null);
        this.groupShare.setTag(null);
        this.groupThumb.setTag(null);
        this.imgListUser.setTag(null);
        // Slot 0 is the layout's root RelativeLayout, held in this class's own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvListName.setTag(null);
        this.tvThumb.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings assigns the listener even if
        // setOnClickListener is never called; in that case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone already forces every binding to
                // run, so any pending 0x1 is not needed.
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
        // Only variable id 8 is accepted. Any other id leaves state unchanged and returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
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
            // Bit 0x1 marks the listener stale. notifyPropertyChanged(8) informs observers, and
            // requestRebind schedules executeBindings rather than running it here.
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
        // Flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the listener is applied; after setOnClickListener the flags are 0x1 and it is applied
        // too. Once the flags are cleared, all 13 calls are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same listener, so the listener has to tell clicks apart by the
            // View it receives.
            this.btnAddAttention.setOnClickListener(onClickListener);
            this.btnChatEmoji.setOnClickListener(onClickListener);
            this.btnComment.setOnClickListener(onClickListener);
            this.btnMore.setOnClickListener(onClickListener);
            this.btnSend.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupMessage.setOnClickListener(onClickListener);
            this.groupReply.setOnClickListener(onClickListener);
            this.groupShare.setOnClickListener(onClickListener);
            this.groupThumb.setOnClickListener(onClickListener);
            this.imgListUser.setOnClickListener(onClickListener);
            this.tvListName.setOnClickListener(onClickListener);
            this.tvThumb.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
