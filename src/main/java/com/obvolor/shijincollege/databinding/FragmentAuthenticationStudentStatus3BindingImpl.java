/*
 * Connects the student-status layout to one click listener. The constructor pulls thirteen views
 * out of the layout, passes them to the superclass as typed fields and schedules a first binding.
 * A listener comes in through setOnClickListener or through setVariable with id 8. It is stored in
 * the inherited field and sets dirty bit 0x1, while invalidateAll replaces the flags with 0x2.
 * executeBindings then takes and clears the flags and, if either bit is set, installs that
 * listener on the next and update buttons. Every method that reads or writes the flags does so
 * inside synchronized(this).
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自FragmentAuthenticationStudentStatus3Binding
 */
public class FragmentAuthenticationStudentStatus3BindingImpl extends FragmentAuthenticationStudentStatus3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 2 the views with expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor casts from in the bindings array. Slots 3 to 12
        // hold views found only by id, so changing a number here means changing the matching cast
        // below.
        sViewsWithIds.put(R.id.group_apply, 3);
        sViewsWithIds.put(R.id.group_complete, 4);
        sViewsWithIds.put(R.id.img_photo, 5);
        sViewsWithIds.put(R.id.edt_truename, 6);
        sViewsWithIds.put(R.id.edt_school, 7);
        sViewsWithIds.put(R.id.edt_major, 8);
        sViewsWithIds.put(R.id.edt_education, 9);
        sViewsWithIds.put(R.id.edt_date, 10);
        sViewsWithIds.put(R.id.group_error, 11);
        sViewsWithIds.put(R.id.tv_refuse, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    public FragmentAuthenticationStudentStatus3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationStudentStatus3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[2],
            (android.widget.Button) bindings[1],
            (android.widget.EditText) bindings[10],
            (android.widget.EditText) bindings[9],
            (android.widget.EditText) bindings[8],
            (android.widget.EditText) bindings[7],
            (android.widget.EditText) bindings[6],
            (android.widget.LinearLayout) bindings[3],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.LinearLayout) bindings[11],
            (android.widget.ImageView) bindings[5],
            (android.widget.TextView) bindings[12]);
        this.btnNext.setTag(null);
        this.btnUpdate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced. That is harmless
                // because executeBindings treats either bit as a reason to reapply the listener.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout. A non-null object that is not a listener fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs after this
            // point sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(onClickListener);
            this.btnUpdate.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
