/*
 * Concrete binding for the teacher layout: it locates every view once through mapBindings, hands
 * them to the parent constructor, and keeps one click listener wired to the four buttons. State
 * lives in mDirtyFlags, guarded by synchronized(this): setOnClickListener and invalidateAll raise
 * bits and request a rebind, and executeBindings takes and clears the bits, then pushes the
 * listener onto the buttons when either bit is set. No observable fields are tracked, so
 * onFieldChange never reports a change.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentOnlineTeacherBindingImpl extends FragmentOnlineTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives binding-array slots for views found by id; slots 0 to 4, not listed here, are the
        // root and the four buttons, which mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.docsView, 5);
        sViewsWithIds.put(R.id.group_whiteboard, 6);
        sViewsWithIds.put(R.id.view_tools, 7);
        sViewsWithIds.put(R.id.view_paint, 8);
        sViewsWithIds.put(R.id.view_shape, 9);
        sViewsWithIds.put(R.id.view_text, 10);
        sViewsWithIds.put(R.id.paint_circle_view, 11);
        sViewsWithIds.put(R.id.paint_text_view, 12);
        sViewsWithIds.put(R.id.video_player, 13);
    }

    public FragmentOnlineTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one slot for each index 0 through 13 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable is watched; slot 0 is the root view, so
        // rlWhiteboard is the layout root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (im.zego.zegodocs.ZegoDocsView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.obvolor.shijincollege.widget.PaintCircleView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obvolor.shijincollege.widget.LiveHostGSYVideoPlayer) bindings[13]
            , (com.obvolor.shijincollege.widget.OnlineTeachPaintView) bindings[8]
            , (com.obvolor.shijincollege.widget.OnlineTeachShapeView) bindings[9]
            , (com.obvolor.shijincollege.widget.OnlineTeachTextView) bindings[10]
            , (com.obvolor.shijincollege.widget.OnlineTeachToolsView) bindings[7]
            );
        // Clears the tags that marked these views for mapBindings, leaving the tag free for other
        // use.
        this.btnCurrent.setTag(null);
        this.btnInputText.setTag(null);
        this.btnPaint.setTag(null);
        this.btnRevoke.setTag(null);
        this.rlWhiteboard.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the listener, even while still null, is applied to
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing; 0x2 alone is enough because executeBindings reacts
                // to either bit.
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
        // Only the id that setOnClickListener also passes to notifyPropertyChanged is accepted;
        // any other id returns false and leaves the binding unchanged.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified and a rebind requested on every call, even when the same listener
        // object is set again.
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
            // Taking and zeroing the flags under the lock means a change made while the views are
            // being updated sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so all four buttons
        // get the listener; a null listener removes their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCurrent.setOnClickListener(onClickListener);
            this.btnInputText.setOnClickListener(onClickListener);
            this.btnPaint.setOnClickListener(onClickListener);
            this.btnRevoke.setOnClickListener(onClickListener);
        }
    }
    // bit 0x1: click listener changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
