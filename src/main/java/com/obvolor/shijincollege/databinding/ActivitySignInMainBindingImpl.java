/*
 * Wires one click listener to the sign-in screen's buttons and back areas through Android data
 * binding. The public constructor has mapBindings walk the inflated layout into a 73-slot array,
 * using the static id table for untagged views, and the private constructor hands those slots to
 * the superclass fields. Setting the listener, either directly or through setVariable, marks a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits and
 * pushes the current listener onto every clickable view. The methods touch the dirty-bit word only
 * inside synchronized(this), so setters and the rebind pass agree on its value.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivitySignInMainBindingImpl extends ActivitySignInMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings for this screen.
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slots 16 through 72 hold
        // views found only by id. Slots 0 through 15 are taken by views tagged in the layout,
        // which the constructor untags below: the root at slot 0 and the clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.view_top, 17);
        sViewsWithIds.put(R.id.tv_user_point, 18);
        sViewsWithIds.put(R.id.tv_sign_in_day1, 19);
        sViewsWithIds.put(R.id.tv_sign_in_day2, 20);
        sViewsWithIds.put(R.id.tv_sign_in_day3, 21);
        sViewsWithIds.put(R.id.group_medal, 22);
        sViewsWithIds.put(R.id.group_day1, 23);
        sViewsWithIds.put(R.id.tv_day1, 24);
        sViewsWithIds.put(R.id.img_day1, 25);
        sViewsWithIds.put(R.id.group_day2, 26);
        sViewsWithIds.put(R.id.tv_day2, 27);
        sViewsWithIds.put(R.id.img_day2, 28);
        sViewsWithIds.put(R.id.group_day3, 29);
        sViewsWithIds.put(R.id.tv_day3, 30);
        sViewsWithIds.put(R.id.img_day3, 31);
        sViewsWithIds.put(R.id.group_day4, 32);
        sViewsWithIds.put(R.id.tv_day4, 33);
        sViewsWithIds.put(R.id.img_day4, 34);
        sViewsWithIds.put(R.id.group_day5, 35);
        sViewsWithIds.put(R.id.tv_day5, 36);
        sViewsWithIds.put(R.id.img_day5, 37);
        sViewsWithIds.put(R.id.group_day6, 38);
        sViewsWithIds.put(R.id.tv_day6, 39);
        sViewsWithIds.put(R.id.img_day6, 40);
        sViewsWithIds.put(R.id.group_day7, 41);
        sViewsWithIds.put(R.id.tv_day7, 42);
        sViewsWithIds.put(R.id.img_day7, 43);
        sViewsWithIds.put(R.id.group_date, 44);
        sViewsWithIds.put(R.id.tv_date1, 45);
        sViewsWithIds.put(R.id.tv_date2, 46);
        sViewsWithIds.put(R.id.tv_date3, 47);
        sViewsWithIds.put(R.id.tv_date4, 48);
        sViewsWithIds.put(R.id.tv_date5, 49);
        sViewsWithIds.put(R.id.tv_date6, 50);
        sViewsWithIds.put(R.id.tv_date7, 51);
        sViewsWithIds.put(R.id.tv_new_progress, 52);
        sViewsWithIds.put(R.id.group_task_sfz_title, 53);
        sViewsWithIds.put(R.id.group_task_work_title, 54);
        sViewsWithIds.put(R.id.group_task_attend_title, 55);
        sViewsWithIds.put(R.id.tv_attend, 56);
        sViewsWithIds.put(R.id.group_task_favorite_title, 57);
        sViewsWithIds.put(R.id.group_task_group_title, 58);
        sViewsWithIds.put(R.id.tv_group, 59);
        sViewsWithIds.put(R.id.tv_daily_progress, 60);
        sViewsWithIds.put(R.id.group_task_watch_title, 61);
        sViewsWithIds.put(R.id.group_task_moment_title, 62);
        sViewsWithIds.put(R.id.group_task_live_title, 63);
        sViewsWithIds.put(R.id.group_task_interaction_title, 64);
        sViewsWithIds.put(R.id.group_task_share_title, 65);
        sViewsWithIds.put(R.id.tv_fraction_share, 66);
        sViewsWithIds.put(R.id.titleView, 67);
        sViewsWithIds.put(R.id.img_left, 68);
        sViewsWithIds.put(R.id.titleView2, 69);
        sViewsWithIds.put(R.id.img_left2, 70);
        sViewsWithIds.put(R.id.btn_left2, 71);
        sViewsWithIds.put(R.id.tv_title, 72);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySignInMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 is the size of the bindings array, one slot for each index from 0 to 72, and 72 is
        // the highest id-table entry, for tv_title. A view added to the table with a higher slot
        // needs this count raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private ActivitySignInMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no observable fields.
        // Each array slot is then cast to the view type of the matching superclass parameter, so a
        // slot holding a different view type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[71]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[70]
            , (com.obvolor.shijincollege.widget.ObservableScrollView) bindings[16]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate these fifteen views, leaving
        // each view's tag null once mapping is done.
        this.btnDetail.setTag(null);
        this.btnSignIn.setTag(null);
        this.btnSignInAttend.setTag(null);
        this.btnSignInFavorite.setTag(null);
        this.btnSignInGroup.setTag(null);
        this.btnSignInInteraction.setTag(null);
        this.btnSignInLive.setTag(null);
        this.btnSignInMoment.setTag(null);
        this.btnSignInSfz.setTag(null);
        this.btnSignInShare.setTag(null);
        this.btnSignInWatch.setTag(null);
        this.btnSignInWork.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.imgHelp.setTag(null);
        // The root RelativeLayout sits at slot 0 and is kept in a private field because no
        // superclass constructor argument receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after field initialization, so it overwrites the all-ones starting value of
        // mDirtyFlags with just 0x2 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 1 (0x2) rather than OR-ing it in. The 0x3 mask in
     * executeBindings still matches that bit, so the next pass reapplies the listener even if it
     * never changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no child bindings to consult.
     */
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
     * Accepts only variable id 8 and routes it to setOnClickListener. Any other id returns false,
     * so the caller knows the variable is not part of this layout. A value for id 8 that is not a
     * View.OnClickListener fails the cast with ClassCastException.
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
     * Writes the field before marking bit 0, so executeBindings, which reads the field only after
     * taking the flags under the same lock, picks up this value. notifyPropertyChanged(8) informs
     * property observers, and requestRebind schedules executeBindings. A null listener is accepted
     * and pushed to the views like any other.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty flags inside the lock. A setter that runs during the pass
     * therefore sets a fresh bit and gets another pass rather than being lost. Example: if
     * setOnClickListener runs before the first pass, the flags are 0x2 | 0x1 = 0x3 and the
     * listener is applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The 0x3 mask covers bit 0 (listener changed) and bit 1 (invalidate all). When neither
        // bit is set, that is when the flags are 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance handles all fifteen views, so it has to tell them apart
            // by the clicked view, for example by its id. A null listener detaches click handling
            // from all of them at once.
            this.btnDetail.setOnClickListener(onClickListener);
            this.btnSignIn.setOnClickListener(onClickListener);
            this.btnSignInAttend.setOnClickListener(onClickListener);
            this.btnSignInFavorite.setOnClickListener(onClickListener);
            this.btnSignInGroup.setOnClickListener(onClickListener);
            this.btnSignInInteraction.setOnClickListener(onClickListener);
            this.btnSignInLive.setOnClickListener(onClickListener);
            this.btnSignInMoment.setOnClickListener(onClickListener);
            this.btnSignInSfz.setOnClickListener(onClickListener);
            this.btnSignInShare.setOnClickListener(onClickListener);
            this.btnSignInWatch.setOnClickListener(onClickListener);
            this.btnSignInWork.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.imgHelp.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
