/*
 * Binds a chat cloud-file message layout: it maps the inflated views into typed fields and puts
 * one click listener on the two save buttons. setOnClickListener stores the listener and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears the bits and, if either is set, hands the stored listener to both buttons.
 * mDirtyFlags is the shared state, read and written inside synchronized(this).
 */
package com.obvolor.shijincollege.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class WidgetChatCloudViewBindingImpl extends WidgetChatCloudViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array, using slots 5 to 31; slots 0
        // to 4 are filled by views not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_in_icon, 5);
        sViewsWithIds.put(R.id.tv_in_name_status, 6);
        sViewsWithIds.put(R.id.tv_in_name, 7);
        sViewsWithIds.put(R.id.group_cloud_in, 8);
        sViewsWithIds.put(R.id.img_cloud_icon_in, 9);
        sViewsWithIds.put(R.id.group_cloud_info_in, 10);
        sViewsWithIds.put(R.id.tv_cloud_name_in, 11);
        sViewsWithIds.put(R.id.tv_cloud_size_in, 12);
        sViewsWithIds.put(R.id.tv_cloud_name2_in, 13);
        sViewsWithIds.put(R.id.group_cloud_btns_in, 14);
        sViewsWithIds.put(R.id.btn_cloud_preview_in, 15);
        sViewsWithIds.put(R.id.line_in, 16);
        sViewsWithIds.put(R.id.iv_unread, 17);
        sViewsWithIds.put(R.id.iv_out_icon, 18);
        sViewsWithIds.put(R.id.tv_out_name, 19);
        sViewsWithIds.put(R.id.tv_out_name_status, 20);
        sViewsWithIds.put(R.id.group_cloud_out, 21);
        sViewsWithIds.put(R.id.img_cloud_icon_out, 22);
        sViewsWithIds.put(R.id.group_cloud_info_out, 23);
        sViewsWithIds.put(R.id.tv_cloud_name_out, 24);
        sViewsWithIds.put(R.id.tv_cloud_size_out, 25);
        sViewsWithIds.put(R.id.tv_cloud_name2_out, 26);
        sViewsWithIds.put(R.id.group_cloud_btns_out, 27);
        sViewsWithIds.put(R.id.btn_cloud_preview_out, 28);
        sViewsWithIds.put(R.id.line_out, 29);
        sViewsWithIds.put(R.id.img_out_status, 30);
        sViewsWithIds.put(R.id.progress, 31);
    }

    public WidgetChatCloudViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] views) {
        // 32 is the bindings array size, one more than the highest slot, 31, used above.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 32, sIncludes, sViewsWithIds));
    }
    private WidgetChatCloudViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, Object[] bindings) {
        // Each cast must match the view's real type and the superclass parameter order, or
        // construction fails with a ClassCastException or fills the wrong field.
        super(bindingComponent, views[0], 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[29]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags on these five views now that they are held in fields.
        this.btnCloudSaveIn.setTag(null);
        this.btnCloudSaveOut.setTag(null);
        this.groupIn.setTag(null);
        this.groupOut.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(views);
        // Marks everything dirty so the first executeBindings applies the current listener, at
        // first null, to both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 mask in
                // executeBindings still catches 0x2, so the listener is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work; the lock keeps this read in step with
        // writers on other threads.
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
        // 8 is the binding id of the OnClickListener variable
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other variable id does not belong to this layout, so false tells the caller it
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the dirty bit is set under the lock, so executeBindings sees
        // the new listener once it sees the bit.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so bits set while the rest of this method
        // runs stay in place for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClickListener = mOnClickListener;

        // 0x3 covers the listener bit 0x1 and the invalidate bit 0x2; after setOnClickListener(l)
        // the flags are 0x1, 0x1 & 0x3 = 0x1, so both buttons get l, and a null listener is passed
        // on the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                this.btnCloudSaveIn.setOnClickListener(OnClickListener);
                this.btnCloudSaveOut.setOnClickListener(OnClickListener);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
