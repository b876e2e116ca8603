/*
 * Connects the group notice detail screen's layout to a GroupNoticeBean and one shared click
 * listener. Construction collects 16 views from the root into an array, hands the typed ones to
 * the superclass and schedules a first full bind. Setting either variable records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The bean supplies the image list,
 * avatar, content, date and name, and the listener goes to four clickable views.
 */
package com.obvolor.shijincollege.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public class ActivityGroupNoticeInfoBindingImpl extends ActivityGroupNoticeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array and fills slots 9 to 15. Slots 0 to 8
        // are not listed here; they hold the root and the eight views that receive bound values or
        // the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.img_left, 10);
        sViewsWithIds.put(R.id.btn_left, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.group_content, 13);
        sViewsWithIds.put(R.id.group_user, 14);
        sViewsWithIds.put(R.id.line, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGroupNoticeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size and must exceed the highest slot used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGroupNoticeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot holding a view of that type, and the argument order must
        // follow the superclass constructor. The 0 is the count of observable local fields, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[15]
            , (RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // The bound views' tags are cleared once the views have been looked up.
        this.btnCommit.setTag(null);
        this.btnEdit.setTag(null);
        this.groupBack.setTag(null);
        this.imgContent.setTag(null);
        this.imgUserHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with only the full-refresh bit, so the first
        // executeBindings updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested in executeBindings, so it forces the bean
                // views and the listeners to refresh together.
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

    /**
     * Id 5 goes to the notice bean and id 8 to the click listener. Any other id returns false and
     * changes nothing, and an object of the wrong type for a known id fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setNoticeBean((com.obvolor.shijincollege.net.bean.GroupNoticeBean) variable);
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
    public void setNoticeBean(@Nullable com.obvolor.shijincollege.net.bean.GroupNoticeBean NoticeBean) {
        this.mNoticeBean = NoticeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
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
        // Snapshot and reset happen in one locked step, so a setter that runs during binding sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvolor.shijincollege.net.bean.GroupNoticeBean noticeBean = mNoticeBean;
        java.lang.String noticeBeanContent = null;
        java.util.List<java.lang.String> noticeBeanImgs = null;
        java.lang.String noticeBeanHeadImg = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String noticeBeanUsername = null;
        long noticeBeanUpdateTime = 0;

        // 0x5 is the bean bit plus the full-refresh bit. Example: after only setOnClickListener
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the getters are not called and the bean views
        // are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the locals keep their defaults, so the adapters below receive
                // nulls and 0.
                if (noticeBean != null) {
                    // read noticeBean.content
                    noticeBeanContent = noticeBean.getContent();
                    // read noticeBean.head_img
                    noticeBeanHeadImg = noticeBean.getHead_img();
                    // read noticeBean.imgs
                    noticeBeanImgs = noticeBean.getImgs();
                    // read noticeBean.update_time
                    noticeBeanUpdateTime = noticeBean.getUpdate_time();
                    // read noticeBean.username
                    noticeBeanUsername = noticeBean.getUsername();
                }
        }
        // 0x6 covers listener changes and the full refresh. One listener serves all four views, so
        // it must tell them apart itself.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCommit.setOnClickListener(onClickListener);
            this.btnEdit.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.imgContent.setOnClickListener(onClickListener);
        }
        // Same mask as the read block above, so these adapters run only when the values were
        // actually read.
        if ((dirtyFlags & 0x5L) != 0) {

            com.obvolor.shijincollege.part.CommonBindingAdapters.loadImage(this.imgContent, noticeBeanImgs);
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadHeadImage(this.imgUserHead, noticeBeanHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, noticeBeanContent);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setDateTime1(this.tvDate, noticeBeanUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, noticeBeanUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeBean
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
