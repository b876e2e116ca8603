/*
 * Concrete binding for the password login layout. It locates fifteen view slots in the inflated
 * tree, hands them to FragmentLoginPassBinding, and keeps a dirty-flag word that decides when the
 * click listener is pushed to the clickable views. setOnClickListener raises bit 0 and schedules a
 * rebind, and invalidateAll sets bit 1. executeBindings takes and clears the flags under the
 * object lock and, when either bit was set, assigns the current listener to six views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentLoginPassBindingImpl extends FragmentLoginPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slots 7 to 14 are found by id,
        // while slots 0 to 6 are not listed here and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.til_phone, 8);
        sViewsWithIds.put(R.id.edt_phone, 9);
        sViewsWithIds.put(R.id.til_password, 10);
        sViewsWithIds.put(R.id.edt_pass, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.tv_agree_all, 13);
        sViewsWithIds.put(R.id.layout_noti, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order: checkbox is slot 12 but the second
        // argument, and wechatLogin is slot 6 but the last. The 0 means no observed fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 and slots 1 to 6 were located by tag, so their tags are cleared now that the
        // views are held in fields.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvServer1.setTag(null);
        this.tvServer2.setTag(null);
        this.wechatLogin.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Ends construction with only bit 1 set, so the first executeBindings pass sets the
        // listener on every clickable view, even while it is still null.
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
        // 8 is the only variable id this binding accepts, the same id that notifyPropertyChanged
        // reports. Any other id returns false so the caller knows the value was not taken, and a
        // value of the wrong type fails at the cast.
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
        // Observers of this binding hear that property 8 changed before the rebind is requested.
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and after
        // setOnClickListener they are at least 0x1; either way flags & 0x3 is nonzero, so all six
        // views get the same listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(onClickListener);
            this.tvCode.setOnClickListener(onClickListener);
            this.tvForgetPassword.setOnClickListener(onClickListener);
            this.tvServer1.setOnClickListener(onClickListener);
            this.tvServer2.setOnClickListener(onClickListener);
            this.wechatLogin.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
