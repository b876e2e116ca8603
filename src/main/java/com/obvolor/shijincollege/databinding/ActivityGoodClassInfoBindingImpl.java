/*
 * Binds a class-detail screen's views to a speaker bean, a class bean and one shared click
 * listener. Each setter stores its value, raises one bit in mDirtyFlags under the object's lock
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bit is set. Bit 3, raised by invalidateAll, matches every mask, so the first pass
 * after construction writes every view. Views that carry only an id are placed in the bindings
 * array through sViewsWithIds; bound views are handed to the base class by their fixed index.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class ActivityGoodClassInfoBindingImpl extends ActivityGoodClassInfoBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 18 to 48 hold views that have an id
     * but no binding expression; slots 0 to 17 belong to bound views, which are found by their
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value must be unique and below the 49 passed to mapBindings, or a view would land
        // in the wrong slot or in none.
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.group_scroll_content, 19);
        sViewsWithIds.put(R.id.view_top, 20);
        sViewsWithIds.put(R.id.group_content, 21);
        sViewsWithIds.put(R.id.group_user2, 22);
        sViewsWithIds.put(R.id.group_tab, 23);
        sViewsWithIds.put(R.id.viewpager, 24);
        sViewsWithIds.put(R.id.group_user, 25);
        sViewsWithIds.put(R.id.group_user_info, 26);
        sViewsWithIds.put(R.id.tv_user_introduce, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.group_meeting_info, 29);
        sViewsWithIds.put(R.id.group_list_date, 30);
        sViewsWithIds.put(R.id.tv_meeting_introduce, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.group_recommend, 33);
        sViewsWithIds.put(R.id.group_class_content, 34);
        sViewsWithIds.put(R.id.titleView, 35);
        sViewsWithIds.put(R.id.img_left, 36);
        sViewsWithIds.put(R.id.btn_left, 37);
        sViewsWithIds.put(R.id.titleView2, 38);
        sViewsWithIds.put(R.id.img_left2, 39);
        sViewsWithIds.put(R.id.btn_left2, 40);
        sViewsWithIds.put(R.id.tv_title, 41);
        sViewsWithIds.put(R.id.group_bottom_btns, 42);
        sViewsWithIds.put(R.id.img_video, 43);
        sViewsWithIds.put(R.id.tv_video, 44);
        sViewsWithIds.put(R.id.group_loading, 45);
        sViewsWithIds.put(R.id.titleView3, 46);
        sViewsWithIds.put(R.id.img_left3, 47);
        sViewsWithIds.put(R.id.group_loadsir, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodClassInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the size of the bindings array: slots 0 to 48, one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects. If a layout change alters a view's
     * type or index, one of these casts fails with ClassCastException.
     */
    private ActivityGoodClassInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (com.obvolor.shijincollege.widget.ObservableScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (com.obvolor.shijincollege.widget.ExpandTextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (com.obvolor.shijincollege.widget.ExpandTextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // Clears the tags that let mapBindings find the bound views; the root gets its own tag
        // afterwards from setRootTag.
        this.btnEnterMeeting.setTag(null);
        this.btnVideo.setTag(null);
        this.groupBack.setTag(null);
        this.groupBack2.setTag(null);
        this.groupBack3.setTag(null);
        this.groupFavorite.setTag(null);
        this.groupImgUser.setTag(null);
        this.groupShare.setTag(null);
        this.imgTitle.setTag(null);
        this.imgUser.setTag(null);
        // The root sits at slot 0 and is kept only in this private field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMeetingDate1.setTag(null);
        this.tvMeetingName.setTag(null);
        this.tvTabClass.setTag(null);
        this.tvTabIntroduce.setTag(null);
        this.tvUserTitle.setTag(null);
        this.tvUserWork.setTag(null);
        this.tvUsername.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this object
        // instead of creating another.
        setRootTag(root);
        // Comes last because the rebind it schedules touches every view assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 3 alone is enough: every mask tested in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a setter during an earlier pass, means some
            // view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 10, 1 and 8 select teacherBean, classBean and onClickListener. An unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setTeacherBean((com.obvolor.shijincollege.net.bean.GoodSpeakerBean) variable);
        }
        else if (1 == variableId) {
            setClassBean((com.obvolor.shijincollege.net.bean.GoodClassBean) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherBean(@Nullable com.obvolor.shijincollege.net.bean.GoodSpeakerBean TeacherBean) {
        this.mTeacherBean = TeacherBean;
        synchronized(this) {
            // Bit 0 only, so the next pass rebinds the four speaker views and leaves the class and
            // listener views alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 10 changed; requestRebind then queues
        // the view update.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClassBean(@Nullable com.obvolor.shijincollege.net.bean.GoodClassBean ClassBean) {
        this.mClassBean = ClassBean;
        synchronized(this) {
            // Example: flags 0x2 & 0xa = 0x2, so the class views refresh, while 0x2 & 0x9 = 0
            // skips the speaker views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 2 selects only the block that sets the listener on the clickable views. A null
            // listener clears their click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits in one locked step. A setter called while views are being
            // updated therefore raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local after the lock is released, and the whole pass uses
        // these snapshots.
        com.obvolor.shijincollege.net.bean.GoodSpeakerBean teacherBean = mTeacherBean;
        com.obvolor.shijincollege.net.bean.GoodClassBean classBean = mClassBean;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // These defaults survive when a bean is null: null strings and a course time of 0 are
        // handed to the adapters as is.
        java.lang.String teacherBeanCompanySectionOffice = null;
        java.lang.String teacherBeanTruename = null;
        java.lang.String teacherBeanPosition = null;
        java.lang.String teacherBeanHeadImg = null;
        java.lang.String teacherBeanCompany = null;
        java.lang.String teacherBeanSectionOffice = null;
        long classBeanCourseTime = 0;
        java.lang.String classBeanBigImg = null;
        java.lang.String classBeanTitle = null;

        // 0x9 is teacherBean's bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // Company and section office are joined with no separator. Java writes each null
                // part as the text null, so company "A" with no office gives "Anull", and a null
                // bean gives "nullnull".
                if (teacherBean != null) {
                    // read teacherBean.truename
                    teacherBeanTruename = teacherBean.getTruename();
                    // read teacherBean.position
                    teacherBeanPosition = teacherBean.getPosition();
                    // read teacherBean.head_img
                    teacherBeanHeadImg = teacherBean.getHead_img();
                    // read teacherBean.company
                    teacherBeanCompany = teacherBean.getCompany();
                    // read teacherBean.section_office
                    teacherBeanSectionOffice = teacherBean.getSection_office();
                }


                // read (teacherBean.company) + (teacherBean.section_office)
                teacherBeanCompanySectionOffice = teacherBeanCompany + teacherBeanSectionOffice;
        }
        // 0xa is classBean's bit plus the invalidate-all bit.
        if ((dirtyFlags & 0xaL) != 0) {



                // course_time is read as a long. A null bean leaves it at 0, and leaves the image
                // and title null.
                if (classBean != null) {
                    // read classBean.course_time
                    classBeanCourseTime = classBean.getCourse_time();
                    // read classBean.big_img
                    classBeanBigImg = classBean.getBig_img();
                    // read classBean.title
                    classBeanTitle = classBean.getTitle();
                }
        }
        // 0xc is the listener bit plus the invalidate-all bit. The same listener serves all ten
        // views, so any difference in handling must come from the View passed to it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnEnterMeeting.setOnClickListener(onClickListener);
            this.btnVideo.setOnClickListener(onClickListener);
            this.groupBack.setOnClickListener(onClickListener);
            this.groupBack2.setOnClickListener(onClickListener);
            this.groupBack3.setOnClickListener(onClickListener);
            this.groupFavorite.setOnClickListener(onClickListener);
            this.groupImgUser.setOnClickListener(onClickListener);
            this.groupShare.setOnClickListener(onClickListener);
            this.tvTabClass.setOnClickListener(onClickListener);
            this.tvTabIntroduce.setOnClickListener(onClickListener);
        }
        // Same mask as the read block above, so these views are written only in passes that just
        // read the class values.
        if ((dirtyFlags & 0xaL) != 0) {

            // Image loading and date formatting go through CommonBindingAdapters; the title goes
            // through the standard TextViewBindingAdapter.setText.
            com.obvolor.shijincollege.part.CommonBindingAdapters.loadImage(this.imgTitle, classBeanBigImg);
            com.obvolor.shijincollege.part.CommonBindingAdapters.setDateTime1(this.tvMeetingDate1, classBeanCourseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingName, classBeanTitle);
        }
        // Matches the 0x9 read test, so the speaker views are written only in passes that just
        // read the bean.
        if ((dirtyFlags & 0x9L) != 0) {

            com.obvolor.shijincollege.part.CommonBindingAdapters.loadBigHeadImage(this.imgUser, teacherBeanHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTitle, teacherBeanPosition);
            // Shows the joined company and section office string built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserWork, teacherBeanCompanySectionOffice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, teacherBeanTruename);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever require a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacherBean
        flag 1 (0x2L): classBean
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
