/*
 * Concrete binding for the join-apply screen. It finds the views once. In executeBindings it
 * copies the notification's title, content and avatar into the name text, the content text and the
 * avatar image, and attaches one click listener to the agree, refuse, back and user-row views.
 * Setters record changes as bits in mDirtyFlags (0x1 bean, 0x2 listener, 0x4 full invalidation)
 * under the object's lock and call requestRebind, so updates are batched into a later pass. Each
 * half of executeBindings checks its own mask, so changing one variable skips the other variable's
 * view updates.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityGroupJoinApplyBindingImpl extends ActivityGroupJoinApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 hold views found by id; slots 0 to 7 hold tagged views, the ones whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.img_left, 9);
        sViewsWithIds.put(R.id.btn_left, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.img_arrow, 12);
        sViewsWithIds.put(R.id.tv_date, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupJoinApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: eight tagged (0 to 7) plus six id-mapped (8 to 13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGroupJoinApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in its slot; for example, slot 7 is the agree button and
        // slot 6 the refuse button, passed in the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.btnAgree.setTag(null);
        this.btnRefuse.setTag(null);
        this.groupBack.setTag(null);
        this.groupUser.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies both the bean and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 6 and 8 are the generated ids of the notificationBean and onClickListener variables
        if (6 == variableId) {
            // An argument of the wrong non-null type throws ClassCastException here.
            setNotificationBean((com.obvolor.shijincollege.net.bean.GroupNotificationBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationBean(@Nullable com.obvolor.shijincollege.net.bean.GroupNotificationBean NotificationBean) {
        this.mNotificationBean = NotificationBean;
        synchronized(this) {
            // Only 0x1 is set, so the next pass reloads the text and the avatar but leaves the
            // listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Snapshot and clear under the lock; a setter that runs during this pass sets its bit
            // again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvolor.shijincollege.net.bean.GroupNotificationBean notificationBean = mNotificationBean;
        java.lang.String notificationBeanTitle = null;
        java.lang.String notificationBeanContent = null;
        java.lang.String notificationBeanAvatar = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x5 matches a bean change (0x1) or a full invalidation (0x4); with a null bean the three
        // strings stay null and are still passed to the views below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (notificationBean != null) {
                    // read notificationBean.title
                    notificationBeanTitle = notificationBean.getTitle();
                    // read notificationBean.content
                    notificationBeanContent = notificationBean.getContent();
                    // read notificationBean.avatar
                    notificationBeanAvatar = notificationBean.getAvatar();
                }
        }
        // 0x6 matches a listener change (0x2) or a full invalidation (0x4); for example, flags of
        // 0x1 from setNotificationBean alone give 0x1 & 0x6 = 0, so the listeners are not reset.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAgree.setOnClickListener(onClickListener);
            this.btnRefuse.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupUser.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 test as the read above, so the strings read there are the ones
            // applied; the name view shows the bean's title.
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgUser, notificationBeanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, notificationBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, notificationBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
