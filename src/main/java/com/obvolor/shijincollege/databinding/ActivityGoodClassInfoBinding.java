/*
 * Declares the view references and three bindable variables for the class-detail layout: a class
 * bean, a teacher bean and a click listener. It also provides static factories that inflate or
 * bind the layout. The constructor copies each resolved view into a final field, in parameter
 * order. Each variable has an abstract setter that an implementing subclass provides to store the
 * value and schedule a rebind, plus a getter that returns the stored field. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one.
 */
package com.obvolor.shijincollege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.ExpandTextView;
import com.obvolor.shijincollege.widget.ObservableScrollView;

public abstract class ActivityGoodClassInfoBinding extends ViewDataBinding {
    /**
     * Every view field is final and annotated non-null. The constructor assigns it once, so
     * callers can read it directly after binding.
     */
    @NonNull
    public final android.widget.Button btnEnterMeeting;
    /**
     * btnLeft, btnLeft2 and imgLeft through imgLeft3 line up with three title rows (titleView to
     * titleView3) and three back groups. Each is a separate view, and code that changes one row
     * does not affect the others.
     */
    @NonNull
    public final android.widget.TextView btnLeft;
    @NonNull
    public final android.widget.TextView btnLeft2;
    @NonNull
    public final android.widget.RelativeLayout btnVideo;
    @NonNull
    public final android.widget.LinearLayout groupBack;
    @NonNull
    public final android.widget.LinearLayout groupBack2;
    @NonNull
    public final android.widget.LinearLayout groupBack3;
    @NonNull
    public final android.widget.RelativeLayout groupBottomBtns;
    @NonNull
    public final android.widget.LinearLayout groupClassContent;
    /**
     * groupContent is the only FrameLayout field in this type.
     */
    @NonNull
    public final android.widget.FrameLayout groupContent;
    @NonNull
    public final android.widget.LinearLayout groupFavorite;
    @NonNull
    public final android.widget.RelativeLayout groupImgUser;
    @NonNull
    public final android.widget.LinearLayout groupListDate;
    @NonNull
    public final android.widget.RelativeLayout groupLoading;
    @NonNull
    public final android.widget.LinearLayout groupLoadsir;
    @NonNull
    public final android.widget.LinearLayout groupMeetingInfo;
    @NonNull
    public final android.widget.LinearLayout groupRecommend;
    @NonNull
    public final android.widget.RelativeLayout groupScrollContent;
    @NonNull
    public final android.widget.LinearLayout groupShare;
    @NonNull
    public final android.widget.LinearLayout groupTab;
    @NonNull
    public final android.widget.RelativeLayout groupUser;
    @NonNull
    public final android.widget.LinearLayout groupUser2;
    @NonNull
    public final android.widget.LinearLayout groupUserInfo;
    @NonNull
    public final android.widget.ImageView imgLeft;
    @NonNull
    public final android.widget.ImageView imgLeft2;
    @NonNull
    public final android.widget.ImageView imgLeft3;
    @NonNull
    public final android.widget.ImageView imgTitle;
    @NonNull
    public final android.widget.ImageView imgUser;
    @NonNull
    public final android.widget.ImageView imgVideo;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line2;
    /**
     * The scroll container has the custom ObservableScrollView type, so callers can use that
     * type's API without a cast.
     */
    @NonNull
    public final com.obvolor.shijincollege.widget.ObservableScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout titleView;
    @NonNull
    public final android.widget.RelativeLayout titleView2;
    @NonNull
    public final android.widget.RelativeLayout titleView3;
    @NonNull
    public final android.widget.TextView tvMeetingDate1;
    /**
     * Both introduction fields are ExpandTextView rather than plain TextView. Callers rely on that
     * type when using them.
     */
    @NonNull
    public final com.obvolor.shijincollege.widget.ExpandTextView tvMeetingIntroduce;
    @NonNull
    public final android.widget.TextView tvMeetingName;
    @NonNull
    public final android.widget.TextView tvTabClass;
    @NonNull
    public final android.widget.TextView tvTabIntroduce;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.obvolor.shijincollege.widget.ExpandTextView tvUserIntroduce;
    @NonNull
    public final android.widget.TextView tvUserTitle;
    @NonNull
    public final android.widget.TextView tvUserWork;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.TextView tvVideo;
    @NonNull
    public final android.widget.RelativeLayout viewTop;
    /**
     * viewpager is the last view parameter. The constructor's order ends here, and it must match
     * the argument order the subclass passes.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Holds the class bean set through setClassBean. It is null until set, and getClassBean
     * returns it as is.
     */
    @Bindable
    public com.obvolor.shijincollege.net.bean.GoodClassBean mClassBean;
    /**
     * Holds the teacher bean set through setTeacherBean. It is null until set.
     */
    @Bindable
    public com.obvolor.shijincollege.net.bean.GoodSpeakerBean mTeacherBean;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;

    /**
     * Parameters are positional and the types are checked only at compile time. A subclass must
     * pass views in exactly this order, or fields of the same type, such as the several TextView
     * or LinearLayout ones, get silently swapped.
     */
    public ActivityGoodClassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnEnterMeeting
        , TextView btnLeft
        , TextView btnLeft2
        , RelativeLayout btnVideo
        , LinearLayout groupBack
        , LinearLayout groupBack2
        , LinearLayout groupBack3
        , RelativeLayout groupBottomBtns
        , LinearLayout groupClassContent
        , FrameLayout groupContent
        , LinearLayout groupFavorite
        , RelativeLayout groupImgUser
        , LinearLayout groupListDate
        , RelativeLayout groupLoading
        , LinearLayout groupLoadsir
        , LinearLayout groupMeetingInfo
        , LinearLayout groupRecommend
        , RelativeLayout groupScrollContent
        , LinearLayout groupShare
        , LinearLayout groupTab
        , RelativeLayout groupUser
        , LinearLayout groupUser2
        , LinearLayout groupUserInfo
        , ImageView imgLeft
        , ImageView imgLeft2
        , ImageView imgLeft3
        , ImageView imgTitle
        , ImageView imgUser
        , ImageView imgVideo
        , View line
        , View line2
        , ObservableScrollView scrollView
        , RelativeLayout titleView
        , RelativeLayout titleView2
        , RelativeLayout titleView3
        , TextView tvMeetingDate1
        , ExpandTextView tvMeetingIntroduce
        , TextView tvMeetingName
        , TextView tvTabClass
        , TextView tvTabIntroduce
        , TextView tvTitle
        , ExpandTextView tvUserIntroduce
        , TextView tvUserTitle
        , TextView tvUserWork
        , TextView tvUsername
        , TextView tvVideo
        , RelativeLayout viewTop
        , ViewPager viewpager
    ) {
        // The superclass gets the binding component, the root and the observed-field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments copy references only. No view is changed here, and listeners or bean
        // data are applied later by the subclass's rebinding.
        this.btnEnterMeeting = btnEnterMeeting;
        this.btnLeft = btnLeft;
        this.btnLeft2 = btnLeft2;
        this.btnVideo = btnVideo;
        this.groupBack = groupBack;
        this.groupBack2 = groupBack2;
        this.groupBack3 = groupBack3;
        this.groupBottomBtns = groupBottomBtns;
        this.groupClassContent = groupClassContent;
        this.groupContent = groupContent;
        this.groupFavorite = groupFavorite;
        this.groupImgUser = groupImgUser;
        this.groupListDate = groupListDate;
        this.groupLoading = groupLoading;
        this.groupLoadsir = groupLoadsir;
        this.groupMeetingInfo = groupMeetingInfo;
        this.groupRecommend = groupRecommend;
        this.groupScrollContent = groupScrollContent;
        this.groupShare = groupShare;
        this.groupTab = groupTab;
        this.groupUser = groupUser;
        this.groupUser2 = groupUser2;
        this.groupUserInfo = groupUserInfo;
        this.imgLeft = imgLeft;
        this.imgLeft2 = imgLeft2;
        this.imgLeft3 = imgLeft3;
        this.imgTitle = imgTitle;
        this.imgUser = imgUser;
        this.imgVideo = imgVideo;
        this.line = line;
        this.line2 = line2;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.titleView2 = titleView2;
        this.titleView3 = titleView3;
        this.tvMeetingDate1 = tvMeetingDate1;
        this.tvMeetingIntroduce = tvMeetingIntroduce;
        this.tvMeetingName = tvMeetingName;
        this.tvTabClass = tvTabClass;
        this.tvTabIntroduce = tvTabIntroduce;
        this.tvTitle = tvTitle;
        this.tvUserIntroduce = tvUserIntroduce;
        this.tvUserTitle = tvUserTitle;
        this.tvUserWork = tvUserWork;
        this.tvUsername = tvUsername;
        this.tvVideo = tvVideo;
        this.viewTop = viewTop;
        this.viewpager = viewpager;
    }
    /**
     * Abstract: the subclass decides how storing the class bean marks the views for rebinding.
     */
    public abstract void setClassBean(@Nullable com.obvolor.shijincollege.net.bean.GoodClassBean classBean);
    @Nullable
    public com.obvolor.shijincollege.net.bean.GoodClassBean getClassBean() {
        // Returns the last class bean stored, or null if none was set.
        return mClassBean;
    }
    /**
     * Abstract setter for the teacher bean, implemented by the subclass in the same way as the
     * class bean setter.
     */
    public abstract void setTeacherBean(@Nullable com.obvolor.shijincollege.net.bean.GoodSpeakerBean teacherBean);
    @Nullable
    public com.obvolor.shijincollege.net.bean.GoodSpeakerBean getTeacherBean() {
        // Returns the last teacher bean stored, or null.
        return mTeacherBean;
    }
    /**
     * Abstract listener setter. The subclass decides which views receive the listener.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Returns the stored listener, or null before one is set.
        return mOnClickListener;
    }
    @NonNull
    public static ActivityGoodClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGoodClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_good_class_info under root, attaching it only if attachToRoot
        // is true. The cast relies on that layout producing this binding type.
        return (ActivityGoodClassInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_good_class_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Has no parent and delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGoodClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the view unattached, so the caller must add it to a
        // hierarchy.
        return (ActivityGoodClassInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_good_class_info, null, false, component);
    }
    public static ActivityGoodClassInfoBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodClassInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_good_class_info, or the lookup by
        // layout id cannot produce this binding type.
        return (ActivityGoodClassInfoBinding)bind(component, view, R.layout.activity_good_class_info);
    }
}
