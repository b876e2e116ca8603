/*
 * Binds the user home page layout to two variables, a click listener and a UserInfoBean, and
 * copies their values into the views. The constructor maps the inflated tree into a 38-slot array,
 * passes the views to the superclass, clears their tags and marks everything dirty. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Every read and write of
 * mDirtyFlags happens under the instance lock, so a setter on another thread cannot lose a bit.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * 声明public类，继承自ActivityUserHomePageBinding
 */
public class ActivityUserHomePageBindingImpl extends ActivityUserHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 13 the views with expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get slots 14 to 37, which is why mapBindings is
        // asked for 38 slots.
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.view_top, 16);
        sViewsWithIds.put(R.id.group_user, 17);
        sViewsWithIds.put(R.id.group_user_head, 18);
        sViewsWithIds.put(R.id.group_user_info, 19);
        sViewsWithIds.put(R.id.group_number, 20);
        sViewsWithIds.put(R.id.tv_follow, 21);
        sViewsWithIds.put(R.id.tv_follow_title, 22);
        sViewsWithIds.put(R.id.tv_fans, 23);
        sViewsWithIds.put(R.id.tv_fans_title, 24);
        sViewsWithIds.put(R.id.tv_friends, 25);
        sViewsWithIds.put(R.id.tv_friends_title, 26);
        sViewsWithIds.put(R.id.tv_favorite, 27);
        sViewsWithIds.put(R.id.tv_favorite_title, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.recycler, 30);
        sViewsWithIds.put(R.id.titleView, 31);
        sViewsWithIds.put(R.id.img_left, 32);
        sViewsWithIds.put(R.id.btn_left, 33);
        sViewsWithIds.put(R.id.titleView2, 34);
        sViewsWithIds.put(R.id.img_left2, 35);
        sViewsWithIds.put(R.id.btn_left2, 36);
        sViewsWithIds.put(R.id.view_load, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 总状态
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills the array: the root goes in slot 0, tagged views go by
     * their tags and id-only views go by sViewsWithIds. The array then feeds the private
     * constructor.
     */
    public ActivityUserHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[5],
            (android.widget.TextView) bindings[33],
            (android.widget.TextView) bindings[36],
            (android.widget.Button) bindings[10],
            (android.widget.LinearLayout) bindings[11],
            (android.widget.LinearLayout) bindings[12],
            (android.widget.LinearLayout) bindings[7],
            (android.widget.LinearLayout) bindings[9],
            (android.widget.LinearLayout) bindings[6],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.LinearLayout) bindings[20],
            (android.widget.RelativeLayout) bindings[17],
            (android.widget.RelativeLayout) bindings[18],
            (android.widget.LinearLayout) bindings[19],
            (android.widget.ImageView) bindings[32],
            (android.widget.ImageView) bindings[35],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[1],
            (android.view.View) bindings[29],
            (androidx.recyclerview.widget.RecyclerView) bindings[30],
            (com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView) bindings[15],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14],
            (android.widget.RelativeLayout) bindings[31],
            (android.widget.RelativeLayout) bindings[34],
            (android.widget.TextView) bindings[23],
            (android.widget.TextView) bindings[24],
            (android.widget.TextView) bindings[27],
            (android.widget.TextView) bindings[28],
            (android.widget.TextView) bindings[21],
            (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[25],
            (android.widget.TextView) bindings[26],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[2],
            (android.view.View) bindings[37],
            (android.widget.RelativeLayout) bindings[16]);
        // Clearing the tags removes the binding markers that the layout put on the expression
        // views, so those tags are free for other use afterwards.
        this.btnEdit.setTag(null);
        this.btnRelease.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupFans.setTag(null);
        this.groupFavorite.setTag(null);
        this.groupFollow.setTag(null);
        this.groupFriends.setTag(null);
        this.imgSex.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root, so the root view can be mapped back to it later.
        setRootTag(root);
        // 使其重绘以刷新UI
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. Both masks in executeBindings (0x5 and 0x6) include that bit, so a full
     * rebind reapplies the listener and every user field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to take it.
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
     * Routes id 8 to setOnClickListener and id 11 to setUserInfo. Any other id returns false and
     * changes nothing. A value of the wrong type for a known id throws ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setUserInfo((com.obvolor.shijincollege.net.bean.UserInfoBean) variable);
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

    /**
     * Same steps as setOnClickListener, but with bit 0x2 and id 11. Null is accepted: on the next
     * rebind the user texts are cleared, because the locals keep their defaults.
     */
    @Override
    public void setUserInfo(@Nullable com.obvolor.shijincollege.net.bean.UserInfoBean userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // 根据变化的数据真正刷新UI
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step matters. A setter that runs during the
        // rest of this method sets a fresh bit and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUsername = null;
        int userInfoSex = 0;
        java.lang.String userInfoEncryptionPhone = null;
        java.lang.String userInfoHeadImg = null;
        // Both fields are read once into locals, so the whole pass uses one consistent pair.
        com.obvolor.shijincollege.net.bean.UserInfoBean userInfo = mUserInfo;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x6 means userInfo (0x2) or invalidate-all (0x4). For example, after only
        // setOnClickListener the flags are 0x1, 0x1 & 0x6 is 0, and the bean is not read at all.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean leaves the defaults: null strings and sex 0.
                if (userInfo != null) {
                    // read userInfo.username
                    userInfoUsername = userInfo.getUsername();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                    // read userInfo.encryptionPhone
                    userInfoEncryptionPhone = userInfo.getEncryptionPhone();
                    // read userInfo.head_img
                    userInfoHeadImg = userInfo.getHead_img();
                }
        }
        // listener
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers the listener bit and invalidate-all. The same listener goes to all
            // nine clickable views, so a handler tells them apart by the View it receives.
            this.btnEdit.setOnClickListener(onClickListener);
            this.btnRelease.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupFans.setOnClickListener(onClickListener);
            this.groupFavorite.setOnClickListener(onClickListener);
            this.groupFollow.setOnClickListener(onClickListener);
            this.groupFriends.setOnClickListener(onClickListener);
            this.imgUser.setOnClickListener(onClickListener);
        }
        // Same test as the read block above, so the locals are always filled when they are used
        // here. Both tvTitle and tvUsername show the username.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obvolor.shijincollege.part.CommonBindingAdapters.setSexImage(this.imgSex, userInfoSex);
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgUser, userInfoHeadImg);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so a
            // repeated rebind does not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, userInfoEncryptionPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, userInfoUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userInfoUsername);
        }
    }

    /**
     * No observable fields are registered (the superclass got a local field count of 0), so there
     * is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
