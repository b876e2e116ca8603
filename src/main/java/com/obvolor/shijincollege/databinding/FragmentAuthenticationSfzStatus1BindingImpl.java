/*
 * Binds a layout rooted in a RelativeLayout to one click listener on the next button. The
 * constructor gathers the root and five views into a six-slot array, passes them to the abstract
 * binding in its parameter order, clears the button's lookup tag and marks everything dirty.
 * setOnClickListener stores the listener and raises a dirty bit. executeBindings takes and clears
 * the bits under the lock and, if any bit is set, sets the listener on the button. The name and
 * number fields and their hints are only exposed as references and get no bound values.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自FragmentAuthenticationSfzStatus1Binding
 */
public class FragmentAuthenticationSfzStatus1BindingImpl extends FragmentAuthenticationSfzStatus1Binding  {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 1 the views with expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The edit texts and hints have ids but no expressions; mapBindings puts them in slots 2
        // to 5, so the array needs 6 entries.
        sViewsWithIds.put(R.id.edt_truename, 2);
        sViewsWithIds.put(R.id.tv_hint_truename, 3);
        sViewsWithIds.put(R.id.edt_sfz_number, 4);
        sViewsWithIds.put(R.id.tv_hint_sfz_number, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    public FragmentAuthenticationSfzStatus1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 6 indexed by slot; the
        // private constructor reads it by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationSfzStatus1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[1],
            (android.widget.EditText) bindings[4],
            (android.widget.EditText) bindings[2],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[3]);
        // Only the button was found by its tag, so only its tag and the root's are cleared.
        this.btnSfzNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 (all bits set) becomes 0x2; either
                // value passes the 0x3 mask, so the first pass always applies the listener.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1; only executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only id this binding takes; any other id returns false so the caller knows it
        // was not consumed.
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
        // The field is written before the flag is raised under the lock, so a pass that later sees
        // bit 0x1 also sees the new listener.
        this.mOnClickListener = onClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Reports id 8 as changed to property observers, then asks for the rebind that pushes the
        // listener to the button.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter call during the pass raises a
            // fresh bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setOnClickListener the flags hold 0x1, and 0x1 & 0x3 = 1, so the
            // button is rebound; with flags 0 it is left alone. A null listener is passed on as it
            // is.
            this.btnSfzNext.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable fields are tracked and no
        // change ever needs handling.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
