/*
 * Concrete binding for the duration-month layout. The public constructor runs mapBindings over the
 * inflated tree, hands the found views to the base class, tags the root and requests a first
 * rebind. mDirtyFlags, always read and written under synchronized(this), records pending work.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it. No variable
 * feeds any view attribute, so a rebind only resets the flags.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class FragmentDurationMonthBindingImpl extends FragmentDurationMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the id-mapped views: tv_date 1, img_arrow 2, tv_count 3, tv_hour 4,
        // chargeSwitch 5 and chart 6. Slot 0 is kept for the root LinearLayout.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.img_arrow, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_hour, 4);
        sViewsWithIds.put(R.id.chargeSwitch, 5);
        sViewsWithIds.put(R.id.chart, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDurationMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 holds root slot 0 plus slots 1 to 6. It must stay above the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDurationMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // chargeSwitch comes from slot 5 while tvDate comes from slot 1, so any change to
        // sViewsWithIds needs these indexes updated too.
        super(bindingComponent, root, 0
            , (com.obvolor.shijincollege.widget.ChargeSwitch) bindings[5]
            , (lecho.lib.hellocharts.view.LineChartView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that let mapBindings place this view, since it is no longer needed.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so later lookups on that view return the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks the binding pending, and requestRebind schedules
                // executeBindings for later.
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
        // Id 8 is the only accepted id and is passed to setOnClickListener. A value of another
        // type throws ClassCastException, and other ids return false.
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
        // Just records the listener. No dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
