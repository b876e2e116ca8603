/*
 * Locates nineteen views of activity_login_user_info in one pass and attaches one click listener
 * to six of them. A 64-bit dirty mask is shared by setOnClickListener, invalidateAll and
 * executeBindings. Setters raise a bit and ask for a rebind, and executeBindings takes and clears
 * the mask under the same lock before updating the six views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityLoginUserInfoBindingImpl extends ActivityLoginUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7–18 are found by id. Slots 1–6 and the root in slot 0 are not listed and are
        // found by tag.
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.til_username, 8);
        sViewsWithIds.put(R.id.edt_username, 9);
        sViewsWithIds.put(R.id.radio_man, 10);
        sViewsWithIds.put(R.id.group_password, 11);
        sViewsWithIds.put(R.id.til_password, 12);
        sViewsWithIds.put(R.id.edt_password, 13);
        sViewsWithIds.put(R.id.group_repeat_password, 14);
        sViewsWithIds.put(R.id.til_repeat_password, 15);
        sViewsWithIds.put(R.id.edt_repeat_password, 16);
        sViewsWithIds.put(R.id.layout_noti, 17);
        sViewsWithIds.put(R.id.noti_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, numbered 0 to 18, which must agree with the table above and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnComplete
        // is bindings[4], edtPassword is bindings[13], and groupBack is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the views found by tag, once the fields hold them.
        this.btnComplete.setTag(null);
        this.groupBack.setTag(null);
        this.imgUserHead.setTag(null);
        this.imgUserHeadCamera.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvServer1.setTag(null);
        this.tvServer2.setTag(null);
        // Stores this binding on root, so bind(root) later returns this instance.
        setRootTag(root);
        // Sets the mask to 0x2 so the first pass applies the listener, which is null until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. This is enough because executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the constructor's 0x2, means the views still await
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id also passed to notifyPropertyChanged for the listener. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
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
            // Example: an idle mask of 0 becomes 0x1, which the 0x3 test in executeBindings picks
            // up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Schedules the pass rather than running it, so repeated setters share one update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter running mid-pass sets a new bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit triggers the same six calls. A null listener clears the handler on all six
        // views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnComplete.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.imgUserHead.setOnClickListener(onClickListener);
            this.imgUserHeadCamera.setOnClickListener(onClickListener);
            this.tvServer1.setOnClickListener(onClickListener);
            this.tvServer2.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
