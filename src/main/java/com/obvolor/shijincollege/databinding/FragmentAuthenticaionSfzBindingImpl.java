/*
 * Concrete binding for the same layout. It fills a 20-slot array, casts each slot into the
 * superclass fields and clears the tags of the root and the three views it wires.
 * setOnClickListener raises dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * zeroes the flags under the object's lock and, when either bit was set, puts the stored listener
 * on btnSfzNext, imgSfzBackPhoto and imgSfzFrontPhoto. Views in slots 4 to 19 are only mapped,
 * never bound.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自FragmentAuthenticaionSfzBinding
 */
public class FragmentAuthenticaionSfzBindingImpl extends FragmentAuthenticaionSfzBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 the views with expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 19 hold the views found by id. Each slot here must agree with its index in
        // the constructor below.
        sViewsWithIds.put(R.id.edt_truename, 4);
        sViewsWithIds.put(R.id.edt_sfz_number, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_tip_content, 7);
        sViewsWithIds.put(R.id.group_photo_front, 8);
        sViewsWithIds.put(R.id.img_sfz_front, 9);
        sViewsWithIds.put(R.id.tv_sfz_front_auditing, 10);
        sViewsWithIds.put(R.id.group_photo_back, 11);
        sViewsWithIds.put(R.id.img_sfz_back, 12);
        sViewsWithIds.put(R.id.tv_sfz_back_auditing, 13);
        sViewsWithIds.put(R.id.tv_audited_success, 14);
        sViewsWithIds.put(R.id.group_audited_front, 15);
        sViewsWithIds.put(R.id.img_audited_front, 16);
        sViewsWithIds.put(R.id.group_audited_back, 17);
        sViewsWithIds.put(R.id.img_audited_back, 18);
        sViewsWithIds.put(R.id.tv_time_tip, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    /**
     * 20 slots are needed because the highest index used is 19, plus one.
     */
    public FragmentAuthenticaionSfzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * A layout view whose type differs from its cast here throws ClassCastException during
     * construction.
     */
    private FragmentAuthenticaionSfzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[3],
            (android.widget.EditText) bindings[5],
            (android.widget.EditText) bindings[4],
            (android.widget.RelativeLayout) bindings[17],
            (android.widget.RelativeLayout) bindings[15],
            (android.widget.RelativeLayout) bindings[11],
            (android.widget.RelativeLayout) bindings[8],
            (android.widget.ImageView) bindings[18],
            (android.widget.ImageView) bindings[16],
            (android.widget.ImageView) bindings[12],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[7]);
        // mapBindings has already used these tags to place the views, so they are cleared now.
        this.btnSfzNext.setTag(null);
        this.imgSfzBackPhoto.setTag(null);
        this.imgSfzFrontPhoto.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup from the root view return this binding.
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2. executeBindings still rebinds the listener, since its
     * mask includes 0x2.
     */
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

    /**
     * Id 8 maps to the click listener. setVariable(8, l) returns true and calls
     * setOnClickListener, while any other id returns false. A value that is not a
     * View.OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and, once bound, removes the click handler from all three views.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are taken, so a listener set just before this bind
        // is the one applied.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // listener
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSfzNext.setOnClickListener(onClickListener);
            this.imgSfzBackPhoto.setOnClickListener(onClickListener);
            this.imgSfzFrontPhoto.setOnClickListener(onClickListener);
        }
    }

    /**
     * No observable fields are registered, so no field change can dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
