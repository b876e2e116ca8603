/*
 * Implements the edit-password binding by mapping the inflated tree into 37 slots and giving one
 * click listener to six views. The constructor casts the slots into the base fields, clears tags,
 * sets the root tag and calls invalidateAll, which schedules the first pass. Setter calls and
 * invalidateAll set bits in mDirtyFlags under the instance lock. executeBindings takes and clears
 * those bits, then reattaches the click listener when bit 0x2 or 0x4 is set. The check-change
 * listener is stored but sets no bit.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Listed ids take slots 7 to 36. Slots 1 to 6 are the six clickable views and slot 0 is
        // the root; none of these appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.img_left, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.group_step_phone, 11);
        sViewsWithIds.put(R.id.group_phone, 12);
        sViewsWithIds.put(R.id.til_phone, 13);
        sViewsWithIds.put(R.id.edt_phone, 14);
        sViewsWithIds.put(R.id.line_phone, 15);
        sViewsWithIds.put(R.id.rel_captcha, 16);
        sViewsWithIds.put(R.id.til_captcha, 17);
        sViewsWithIds.put(R.id.edt_captcha, 18);
        sViewsWithIds.put(R.id.lin_captcha_img, 19);
        sViewsWithIds.put(R.id.lin_refresh, 20);
        sViewsWithIds.put(R.id.group_step_code, 21);
        sViewsWithIds.put(R.id.tv_phone_tip, 22);
        sViewsWithIds.put(R.id.phone_code, 23);
        sViewsWithIds.put(R.id.group_time, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_time_tip, 26);
        sViewsWithIds.put(R.id.group_step_password, 27);
        sViewsWithIds.put(R.id.group_old_password, 28);
        sViewsWithIds.put(R.id.til_old_password, 29);
        sViewsWithIds.put(R.id.edt_old_password, 30);
        sViewsWithIds.put(R.id.group_password, 31);
        sViewsWithIds.put(R.id.til_password, 32);
        sViewsWithIds.put(R.id.edt_password, 33);
        sViewsWithIds.put(R.id.group_repeat_password, 34);
        sViewsWithIds.put(R.id.til_repeat_password, 35);
        sViewsWithIds.put(R.id.edt_repeat_password, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one past the highest slot used, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base constructor parameter order. For example, slot 5 becomes
        // btnCodeNext and slot 9 becomes btnLeft. Swapping two slots of the same type would wire
        // the wrong view without any error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[15]
            , (com.obvolor.shijincollege.widget.PhoneCodeView) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            );
        // The tags of the six clickable views and of the root are reset to null after mapping.
        this.btnCodeNext.setTag(null);
        this.btnPasswordComplete.setTag(null);
        this.btnPhoneNext.setTag(null);
        this.groupBack.setTag(null);
        this.imgCaptcha.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // The base fields and root tag must already be set here, because invalidateAll schedules a
        // pass that reads the view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and replaces the all-ones start value. Because 0x4 &
                // 0x6 is nonzero, the first executeBindings attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 7 goes to the check listener and id 8 to the click listener. Other ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setOnCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckChangeListener) {
        // Only stores the field for getOnCheckChangeListener. Unlike setOnClickListener, it sets
        // no dirty bit and requests no rebind.
        this.mOnCheckChangeListener = OnCheckChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 marks the click listener, and the OR keeps any pending 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under id 8, the same id that setVariable uses for this listener.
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
        // Takes a snapshot and resets under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x6 covers the click bit and the full-rebind bit, not 0x1. For example, dirty 0x1
        // gives 0x1 & 0x6 = 0 and no view changes, while dirty 0x2 gives 0x2 and all six views
        // receive the current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCodeNext.setOnClickListener(onClickListener);
            this.btnPasswordComplete.setOnClickListener(onClickListener);
            this.btnPhoneNext.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.imgCaptcha.setOnClickListener(onClickListener);
            this.tvResend.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckChangeListener
        flag 1 (0x2L): onClickListener
    flag mapping end*/
}
