/*
 * Connects the video call screen's eight clickable views to one shared listener. The constructor
 * resolves thirty-one views into one array and passes them to the superclass in its field order.
 * It then clears the tags on the eight clickable views and the root, stores this binding on the
 * root and forces a first pass. setOnClickListener and invalidateAll only mark dirty bits and
 * request a rebind. executeBindings later copies and clears the bits under the lock, and sets the
 * listener on all eight views if either bit was set.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivitySingleSendVideoBindingImpl extends ActivitySingleSendVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 30 hold views reached by id alone. Slots 0 to 8 are the root and the eight
        // views that get the listener; those are found through their tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_blur, 9);
        sViewsWithIds.put(R.id.texture_view, 10);
        sViewsWithIds.put(R.id.view_shadow_top, 11);
        sViewsWithIds.put(R.id.view_shadow_bottom, 12);
        sViewsWithIds.put(R.id.img_camera_head, 13);
        sViewsWithIds.put(R.id.tv_camera_close, 14);
        sViewsWithIds.put(R.id.texture_view2, 15);
        sViewsWithIds.put(R.id.img_camera_head2, 16);
        sViewsWithIds.put(R.id.tv_camera_close2, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_talk_time, 19);
        sViewsWithIds.put(R.id.img_call_head, 20);
        sViewsWithIds.put(R.id.voiceSingleCallView, 21);
        sViewsWithIds.put(R.id.tv_username_name, 22);
        sViewsWithIds.put(R.id.tv_username_calling, 23);
        sViewsWithIds.put(R.id.img_mute, 24);
        sViewsWithIds.put(R.id.tv_video_mute, 25);
        sViewsWithIds.put(R.id.img_hand_free, 26);
        sViewsWithIds.put(R.id.tv_video_hand_free, 27);
        sViewsWithIds.put(R.id.img_camera, 28);
        sViewsWithIds.put(R.id.tv_video_camera, 29);
        sViewsWithIds.put(R.id.view_click, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySingleSendVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array: slot 0 for the root plus slots 1 to 30 for the
        // other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySingleSendVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with both sViewsWithIds and the superclass parameter order.
        // For example, slot 8 is btnCamera, the first view parameter, and slot 1 is groupSec.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.view.TextureView) bindings[10]
            , (android.view.TextureView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (com.obvolor.shijincollege.widget.VoiceSingleCallView) bindings[21]
            );
        this.btnCamera.setTag(null);
        this.btnCameraChange.setTag(null);
        this.btnCancel.setTag(null);
        this.btnEnd.setTag(null);
        this.btnFloat.setTag(null);
        this.btnHandFree.setTag(null);
        this.btnMute.setTag(null);
        this.groupSec.setTag(null);
        // The root RelativeLayout has no public field. Here it is used just to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets a later bind call on the same view return this
        // instance.
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings applies mOnClickListener, which is null
        // until a caller sets one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. executeBindings tests both bits as one mask, so
                // the listener is still applied.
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
        // Id 8 matches the id setOnClickListener passes to notifyPropertyChanged. A non-listener
        // value for it throws ClassCastException. Every other id returns false and changes
        // nothing.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setOnClickListener call that lands after
            // this point sets 0x1 again and leads to another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so all eight
        // views get the listener. A null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCamera.setOnClickListener(onClickListener);
            this.btnCameraChange.setOnClickListener(onClickListener);
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnEnd.setOnClickListener(onClickListener);
            this.btnFloat.setOnClickListener(onClickListener);
            this.btnHandFree.setOnClickListener(onClickListener);
            this.btnMute.setOnClickListener(onClickListener);
            this.groupSec.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
