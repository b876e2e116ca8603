/*
 * Concrete binding for fragment_mine. It collects thirty view slots from the inflated tree, passes
 * twenty-nine of them to FragmentMineBinding, and keeps slot 0, the root LinearLayout, for itself.
 * Slots 1 to 20 are the clickable views and slots 21 to 29 are found by id. A dirty-flag word
 * decides when one shared click listener is copied to the twenty clickable views:
 * setOnClickListener raises bit 0, invalidateAll sets bit 1, and executeBindings takes and clears
 * the word under the lock before applying the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 21 to 29 are reached by view id; slots 0 to 20 are absent from this map and
        // are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user, 21);
        sViewsWithIds.put(R.id.tv_username, 22);
        sViewsWithIds.put(R.id.img_sex, 23);
        sViewsWithIds.put(R.id.tv_phone, 24);
        sViewsWithIds.put(R.id.tv_follow, 25);
        sViewsWithIds.put(R.id.tv_fans, 26);
        sViewsWithIds.put(R.id.tv_friends, 27);
        sViewsWithIds.put(R.id.tv_favorite, 28);
        sViewsWithIds.put(R.id.dot_help, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, matching slot indexes 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: groupUser is slot 1 yet the
        // 21st argument, and dotHelp, slot 29, is second. Keep each cast and index paired with its
        // parameter whenever the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            );
        // Every view located by tag, slots 0 to 20, has its tag cleared once it is held; the views
        // mapped by id are not touched.
        this.btnSignIn.setTag(null);
        this.groupAuthenticationTip.setTag(null);
        this.groupFans.setTag(null);
        this.groupFavorite.setTag(null);
        this.groupFollow.setTag(null);
        this.groupFriends.setTag(null);
        this.groupMeetingAppointment.setTag(null);
        this.groupMeetingClass.setTag(null);
        this.groupMeetingCreate.setTag(null);
        this.groupMeetingJoin.setTag(null);
        this.groupMeetingMine.setTag(null);
        this.groupMoreAuthentication.setTag(null);
        this.groupMoreHelp.setTag(null);
        this.groupMoreInstitutional.setTag(null);
        this.groupMoreMessage.setTag(null);
        this.groupMorePan.setTag(null);
        this.groupMoreSafe.setTag(null);
        this.groupMoreServer.setTag(null);
        this.groupMoreSetting.setTag(null);
        this.groupUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass assigns the listener, still null, to all
        // twenty views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so a pending bit 0 is dropped; bit 1
                // alone already makes executeBindings apply the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is due; the flags are read under the same lock that
        // executeBindings uses to clear them.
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
        // Id 8 matches the id sent to notifyPropertyChanged in setOnClickListener; a value that is
        // not a listener fails at the cast.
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
        // The field is written before the flag is raised under the lock, so a pass that later
        // takes the lock and sees bit 0 reads the new listener.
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
        // Copying and zeroing the flags in one locked step means a flag raised afterwards stays
        // set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Flags of 0x1, 0x2 or 0x3 each give a nonzero result against 0x3, so all twenty views get
        // the listener; flags of 0 leave the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSignIn.setOnClickListener(onClickListener);
            this.groupAuthenticationTip.setOnClickListener(onClickListener);
            this.groupFans.setOnClickListener(onClickListener);
            this.groupFavorite.setOnClickListener(onClickListener);
            this.groupFollow.setOnClickListener(onClickListener);
            this.groupFriends.setOnClickListener(onClickListener);
            this.groupMeetingAppointment.setOnClickListener(onClickListener);
            this.groupMeetingClass.setOnClickListener(onClickListener);
            this.groupMeetingCreate.setOnClickListener(onClickListener);
            this.groupMeetingJoin.setOnClickListener(onClickListener);
            this.groupMeetingMine.setOnClickListener(onClickListener);
            this.groupMoreAuthentication.setOnClickListener(onClickListener);
            this.groupMoreHelp.setOnClickListener(onClickListener);
            this.groupMoreInstitutional.setOnClickListener(onClickListener);
            this.groupMoreMessage.setOnClickListener(onClickListener);
            this.groupMorePan.setOnClickListener(onClickListener);
            this.groupMoreSafe.setOnClickListener(onClickListener);
            this.groupMoreServer.setOnClickListener(onClickListener);
            this.groupMoreSetting.setOnClickListener(onClickListener);
            this.groupUser.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
