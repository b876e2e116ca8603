/*
 * Binds the circle-release layout's views and gives one click listener to its eight clickable
 * views. The public constructor maps the inflated tree into a 21-slot array, and the private one
 * casts those slots into the base class fields and then calls invalidateAll to schedule the first
 * pass. setOnClickListener and invalidateAll each set a bit in mDirtyFlags under the instance
 * lock. executeBindings consumes those bits to reattach the listener. There are no observable
 * fields, so binding work starts only from those two calls.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityCircleReleaseBindingImpl extends ActivityCircleReleaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Listed ids take slots 9 to 20 of the bindings array. Slots 1 to 8 hold the eight
        // clickable views, which are not listed here, and slot 0 holds the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.img_left, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.edt_content, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.group_tag, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.btn_add_group, 16);
        sViewsWithIds.put(R.id.tv_group, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.group_btns, 19);
        sViewsWithIds.put(R.id.emoji_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCircleReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 plus the highest index used below, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCircleReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A local field
        // count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (com.obvolor.shijincollege.widget.EmojiLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // The tags of the mapped clickable views and of the root are reset to null once the
        // bindings array is built.
        this.btnChatEmoji.setTag(null);
        this.btnCloseGroup.setTag(null);
        this.btnComplete.setTag(null);
        this.btnGroup.setTag(null);
        this.btnLocation.setTag(null);
        this.btnPic.setTag(null);
        this.btnVideo.setTag(null);
        this.groupBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first executeBindings still passes
        // the 0x3 mask and attaches the current listener, even a null one.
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
        // Variable id 8 is the click listener. Any other id returns false, so the caller knows the
        // value was not taken. A value of the wrong type throws ClassCastException from the cast.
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
            // Bit 0x1 marks the listener dirty, and the OR keeps a pending 0x2 from invalidateAll.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The 0x3 mask covers both bits. Example: after only setOnClickListener, dirty is 0x1 and
        // 0x1 & 0x3 = 1, so all eight views receive the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnChatEmoji.setOnClickListener(onClickListener);
            this.btnCloseGroup.setOnClickListener(onClickListener);
            this.btnComplete.setOnClickListener(onClickListener);
            this.btnGroup.setOnClickListener(onClickListener);
            this.btnLocation.setOnClickListener(onClickListener);
            this.btnPic.setOnClickListener(onClickListener);
            this.btnVideo.setOnClickListener(onClickListener);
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
