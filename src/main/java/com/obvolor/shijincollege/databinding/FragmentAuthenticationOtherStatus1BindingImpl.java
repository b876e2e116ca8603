/*
 * Implements the other-status-1 binding. A static id table assigns eighteen named views to slots 2
 * to 19 of a 20-entry array, the constructor casts each slot into the parent's fields, and a
 * dirty-flag word tracks whether the click listener must be reapplied. setOnClickListener and
 * invalidateAll set bits and request a rebind. executeBindings takes the bits out under the lock
 * and gives the listener to btnNext alone. Nothing observable is bound, so updates come only
 * through those two entry points.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自FragmentAuthenticationOtherStatus1Binding
 */
public class FragmentAuthenticationOtherStatus1BindingImpl extends FragmentAuthenticationOtherStatus1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root RelativeLayout) and slot 1 (btnNext) are not in this table; they are
        // found through the binding tags the layout gives views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // 布局中带id的控件及其在绑定数组中的下标
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.group_truename, 4);
        sViewsWithIds.put(R.id.tv_truename, 5);
        sViewsWithIds.put(R.id.edt_truename, 6);
        sViewsWithIds.put(R.id.tv_hint_truename, 7);
        sViewsWithIds.put(R.id.group_company, 8);
        sViewsWithIds.put(R.id.tv_company, 9);
        sViewsWithIds.put(R.id.edt_company, 10);
        sViewsWithIds.put(R.id.tv_hint_company, 11);
        sViewsWithIds.put(R.id.group_department, 12);
        sViewsWithIds.put(R.id.tv_department, 13);
        sViewsWithIds.put(R.id.edt_department, 14);
        sViewsWithIds.put(R.id.tv_hint_department, 15);
        sViewsWithIds.put(R.id.group_post, 16);
        sViewsWithIds.put(R.id.tv_post, 17);
        sViewsWithIds.put(R.id.edt_post, 18);
        sViewsWithIds.put(R.id.tv_hint_post, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    public FragmentAuthenticationOtherStatus1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, the highest being tv_hint_post.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationOtherStatus1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the parent's parameter list: slot 10 is edtCompany,
        // slot 6 is edtTruename and slot 2 is tvTitle. A wrong widget type at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[1],
            (android.widget.EditText) bindings[10],
            (android.widget.EditText) bindings[14],
            (android.widget.EditText) bindings[18],
            (android.widget.EditText) bindings[6],
            (android.widget.RelativeLayout) bindings[8],
            (android.widget.RelativeLayout) bindings[12],
            (android.widget.RelativeLayout) bindings[16],
            (android.widget.RelativeLayout) bindings[4],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[5]);
        // Once the views are mapped, their binding tags are no longer needed, so the tags on
        // btnNext and the root are cleared.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 使其重绘以刷新UI
        synchronized(this) {
                // Example: after construction the flags go from -1L to 0x2, and the first
                // executeBindings sees 0x2 & 0x3 = 0x2, so btnNext gets the current listener even
                // if it is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A listener that has been set but not yet applied leaves bit 0x1 set, so this reports
            // true until executeBindings clears it.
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
            // Ids other than 8 are rejected without touching any state.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
                // OR-ing keeps a pending full refresh. Because the listener is stored before the
                // bit is set, several calls before one rebind apply only the last listener.
                mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks for this variable before the views are refreshed.
        notifyPropertyChanged(8);
        // 在处理完状态变化后，刷新重绘页面
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock, so a setter racing with this method leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears any handler set earlier on the button.
            this.btnNext.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

}
