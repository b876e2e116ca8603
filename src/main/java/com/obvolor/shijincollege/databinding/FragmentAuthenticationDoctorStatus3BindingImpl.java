/*
 * Implements the doctor status-3 binding. A static table maps view ids to slots of a 23-entry
 * array, and the constructor takes each view from its slot and passes it to the abstract parent.
 * mDirtyFlags records what must be pushed to the views: setOnClickListener and invalidateAll set
 * bits and ask for a rebind. executeBindings later takes and clears the bits under the object lock
 * and, when either bit is set, hands the listener to btnNext and btnUpdate. No observable fields
 * are watched, so changes come only through those setters.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自FragmentAuthenticationDoctorStatus3Binding
 */
public class FragmentAuthenticationDoctorStatus3BindingImpl extends FragmentAuthenticationDoctorStatus3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root (slot 0) and the two buttons (slots 1 and 2) are absent from this table. They
        // are located through the binding tags the layout gives views that carry expressions,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // 布局中带id的控件及其在绑定数组中的下标
        sViewsWithIds.put(R.id.group_apply, 3);
        sViewsWithIds.put(R.id.group_complete, 4);
        sViewsWithIds.put(R.id.group_department, 12);
        sViewsWithIds.put(R.id.group_error, 21);
        sViewsWithIds.put(R.id.group_hospital, 9);
        sViewsWithIds.put(R.id.group_post, 18);
        sViewsWithIds.put(R.id.group_professional, 15);
        sViewsWithIds.put(R.id.group_truename, 6);
        sViewsWithIds.put(R.id.img_doctor, 5);
        sViewsWithIds.put(R.id.tv_department, 13);
        sViewsWithIds.put(R.id.tv_hospital, 10);
        sViewsWithIds.put(R.id.tv_post, 19);
        sViewsWithIds.put(R.id.tv_professional, 16);
        sViewsWithIds.put(R.id.tv_refuse, 22);
        sViewsWithIds.put(R.id.tv_truename, 7);
        sViewsWithIds.put(R.id.edt_department, 14);
        sViewsWithIds.put(R.id.edt_hospital, 11);
        sViewsWithIds.put(R.id.edt_post, 20);
        sViewsWithIds.put(R.id.edt_professional, 17);
        sViewsWithIds.put(R.id.edt_truename, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    public FragmentAuthenticationDoctorStatus3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one more than the highest slot in the table, 22 for tv_refuse.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationDoctorStatus3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast trusts the layout to hold that widget type at that slot; a type change in the
        // layout raises ClassCastException here. Slot 2 feeds btnNext and slot 1 feeds btnUpdate,
        // matching the parent's parameter order.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[2],
            (android.widget.Button) bindings[1],
            (android.widget.EditText) bindings[14],
            (android.widget.EditText) bindings[11],
            (android.widget.EditText) bindings[20],
            (android.widget.EditText) bindings[17],
            (android.widget.EditText) bindings[8],
            (android.widget.LinearLayout) bindings[3],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.RelativeLayout) bindings[12],
            (android.widget.LinearLayout) bindings[21],
            (android.widget.RelativeLayout) bindings[9],
            (android.widget.RelativeLayout) bindings[18],
            (android.widget.RelativeLayout) bindings[15],
            (android.widget.RelativeLayout) bindings[6],
            (android.widget.ImageView) bindings[5],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[7]);
        this.btnNext.setTag(null);
        this.btnUpdate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 使其重绘以刷新UI
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and replaces any pending bits. executeBindings
                // tests both bits with one mask, so either bit leads to the listener being
                // applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L that stands until the
            // constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 为 onClickListener 变量的 id
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id, and the
            // value is ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
                // OR-ing keeps any full-refresh bit already set. Example: right after construction
                // the flags are 0x2, so this leaves 0x3, and executeBindings still sees (0x3 &
                // 0x3) != 0.
                mDirtyFlags |= 0x1L;
        }
        // Fires the property-change callbacks registered for id 8 before the views are updated.
        notifyPropertyChanged(8);
        // 在处理完状态变化后，刷新重绘页面
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so it may already hold a listener newer
        // than the bits just taken. A null listener removes any handler set earlier.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(onClickListener);
            this.btnUpdate.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to report.
        return false;
    }

}
