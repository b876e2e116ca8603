/*
 * Concrete binding for fragment_home. It maps twenty view slots, clears the layout tags on the
 * root and on four clickable groups, and routes one click listener to those four views.
 * setOnClickListener stores the listener, sets bit 0x1 under the instance lock, notifies property
 * id 8 and requests a rebind. executeBindings copies and clears the flags under the same lock,
 * then applies the listener if either the listener bit or the full-rebind bit 0x2 was set. Because
 * construction ends in invalidateAll, the first executeBindings pushes the current listener, which
 * is null if none has been set.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MySwipeRefreshLayout;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 19 are filled by id. Slots 1 to 4 are absent from this map; they are the four
        // views that later carry the listener and are found through their layout tags, while slot
        // 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_search_icon, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.group_class_content, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.dot_speaker1, 11);
        sViewsWithIds.put(R.id.dot_speaker2, 12);
        sViewsWithIds.put(R.id.dot_speaker3, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.img_arrow_meeting, 15);
        sViewsWithIds.put(R.id.group_meeting_content, 16);
        sViewsWithIds.put(R.id.tab_news_first, 17);
        sViewsWithIds.put(R.id.tab_news, 18);
        sViewsWithIds.put(R.id.recycler_news, 19);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, four tagged views and fifteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[19]
            , (HeaderScrollView) bindings[8]
            , (MySwipeRefreshLayout) bindings[7]
            , (TabLayout) bindings[18]
            , (TabLayout) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (ViewPager2) bindings[10]
            );
        // Clears the tags on the four views found by tag during mapping; by this point super has
        // already stored them in their fields.
        this.edtSimpleSearch.setTag(null);
        this.groupClassMore.setTag(null);
        this.groupMeetingMore.setTag(null);
        this.groupSpeakerMore.setTag(null);
        // Slot 0 is the root LinearLayout, kept here only so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass that applies the listener even if setOnClickListener is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer with the full-rebind bit alone.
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
        // Id 8 matches the id passed to notifyPropertyChanged in setOnClickListener.
        if (8 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR-ing keeps any pending 0x2. For example, a listener set right after construction
            // leaves 0x3 until the next rebind.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the bindable property react. The view update itself waits for
        // executeBindings on the rebind that requestRebind schedules.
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
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets a fresh bit and requestRebind schedules another pass instead of the change
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // The 0x3 mask accepts either bit. With flags 0x1, 0x2 or 0x3 all four views get the
        // current listener; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears any listener these views held before.
            this.edtSimpleSearch.setOnClickListener(onClickListener);
            this.groupClassMore.setOnClickListener(onClickListener);
            this.groupMeetingMore.setOnClickListener(onClickListener);
            this.groupSpeakerMore.setOnClickListener(onClickListener);
        }
    }
    // 0x1L: onClickListener changed, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
