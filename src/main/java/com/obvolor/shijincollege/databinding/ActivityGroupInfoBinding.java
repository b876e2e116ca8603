/*
 * Declares the typed view holder for the group info screen layout. Each final field is one view
 * found in that layout, handed in once by the subclass constructor, and two bindable variables
 * hold the group data and one shared click listener. Callers get an instance through an inflate or
 * bind factory, then call the abstract setters; the concrete subclass implements these to record
 * the change and schedule a rebind. The getters return whatever was last stored, so they reflect a
 * setter call at once, before the views are refreshed.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.widget.NoScrollMyViewPager;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final View bgRound;
    @NonNull
    public final Button btnChange;
    @NonNull
    public final Button btnChat;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnLeft2;
    @NonNull
    public final TextView btnLeft3;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final LinearLayout groupBack2;
    @NonNull
    public final LinearLayout groupBack3;
    @NonNull
    public final RelativeLayout groupInfo;
    @NonNull
    public final RelativeLayout groupLoading;
    @NonNull
    public final LinearLayout groupLoadsir;
    @NonNull
    public final LinearLayout groupMember;
    @NonNull
    public final RelativeLayout groupMemberCount;
    @NonNull
    public final RelativeLayout groupTop;
    @NonNull
    public final RelativeLayout groupUserHead;
    @NonNull
    public final ImageView imgArrowRight;
    @NonNull
    public final ImageView imgGroup;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgLeft2;
    @NonNull
    public final ImageView imgLeft3;
    @NonNull
    public final ImageView imgMemberArrow;
    @NonNull
    public final MagicIndicator magicIndicator1;
    @NonNull
    public final HeaderinterceptScrollView scrollView;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final RelativeLayout titleView2;
    @NonNull
    public final RelativeLayout titleView3;
    @NonNull
    public final TextView tvGroupContent;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvGroupNumber;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NoScrollMyViewPager viewpager;
    /**
     * Stored by setGroupBean in the subclass. Its avatar, content, group name and number are
     * pushed to the views on the next rebind, and a null bean passes null to each of those views.
     */
    @Bindable
    public GroupBean mGroupBean;
    /**
     * One listener object is attached to every clickable view, so the handler has to tell the
     * views apart by the View argument it receives, for example by its id.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Receives every view already located in the inflated hierarchy. _localFieldCount is the
     * number of observable fields the subclass watches, and the subclass passes 0 here.
     */
    public ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgRound, Button btnChange, Button btnChat, Button btnJoin, TextView btnLeft, TextView btnLeft2, TextView btnLeft3, ImageView btnShare, LinearLayout groupBack, LinearLayout groupBack2, LinearLayout groupBack3, RelativeLayout groupInfo, RelativeLayout groupLoading, LinearLayout groupLoadsir, LinearLayout groupMember, RelativeLayout groupMemberCount, RelativeLayout groupTop, RelativeLayout groupUserHead, ImageView imgArrowRight, ImageView imgGroup, ImageView imgLeft, ImageView imgLeft2, ImageView imgLeft3, ImageView imgMemberArrow, MagicIndicator magicIndicator1, HeaderinterceptScrollView scrollView, RelativeLayout titleView, RelativeLayout titleView2, RelativeLayout titleView3, TextView tvGroupContent, TextView tvGroupName, TextView tvGroupNumber, TextView tvMemberCount, TextView tvTitle, NoScrollMyViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgRound = bgRound;
        this.btnChange = btnChange;
        this.btnChat = btnChat;
        this.btnJoin = btnJoin;
        this.btnLeft = btnLeft;
        this.btnLeft2 = btnLeft2;
        this.btnLeft3 = btnLeft3;
        this.btnShare = btnShare;
        this.groupBack = groupBack;
        this.groupBack2 = groupBack2;
        this.groupBack3 = groupBack3;
        this.groupInfo = groupInfo;
        this.groupLoading = groupLoading;
        this.groupLoadsir = groupLoadsir;
        this.groupMember = groupMember;
        this.groupMemberCount = groupMemberCount;
        this.groupTop = groupTop;
        this.groupUserHead = groupUserHead;
        this.imgArrowRight = imgArrowRight;
        this.imgGroup = imgGroup;
        this.imgLeft = imgLeft;
        this.imgLeft2 = imgLeft2;
        this.imgLeft3 = imgLeft3;
        this.imgMemberArrow = imgMemberArrow;
        this.magicIndicator1 = magicIndicator1;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.titleView2 = titleView2;
        this.titleView3 = titleView3;
        this.tvGroupContent = tvGroupContent;
        this.tvGroupName = tvGroupName;
        this.tvGroupNumber = tvGroupNumber;
        this.tvMemberCount = tvMemberCount;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    /**
     * Implemented by the subclass to store the bean, mark it dirty and request a rebind, so the
     * views change on a later pass rather than during this call.
     */
    public abstract void setGroupBean(@Nullable GroupBean groupBean);

    @Nullable
    public GroupBean getGroupBean() {
        return mGroupBean;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default binding component from DataBindingUtil. When attachToRoot is true the
     * inflated layout is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to R.layout.activity_group_info, so the returned binding always
        // matches the fields declared above.
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params until it
     * is added to a container.
     */
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
    }

    /**
     * Wraps a view that already holds the inflated activity_group_info layout, with the default
     * component.
     */
    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the layout id, and the result is cast to this type; a view from
        // another layout does not yield this binding.
        return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
    }
}
