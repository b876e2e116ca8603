/*
 * Provides data-binding adapters that layouts call by attribute name. They load images through
 * Glide with shared GlideUtil options, and set text, colors, backgrounds and visibility from bean
 * fields and resources. Several adapters have a fallback for empty input: clearing the image,
 * showing placeholder text or hiding the view. Others leave the view unchanged on null or empty
 * input.
 */
package com.obvolor.shijincollege.part;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

public class CommonBindingAdapters {
    /**
     * An empty URL leaves whatever image the view already shows. Only GlideUtil's round options
     * are applied, with no placeholder.
     */
    @BindingAdapter("headImageUrl")
    public static void loadHeadImage(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext()).load(url).apply(GlideUtil.getInstance().getRoundOptions()).into(iv);
        }
    }

    @BindingAdapter("bigHeadImageUrl")
    public static void loadBigHeadImage(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext()).load(url).apply(GlideUtil.getInstance().getBigRoundOptions()).into(iv);
        }
    }

    /**
     * Unlike the avatar adapters, an empty URL clears the image. A non-empty URL loads with
     * ic_place_holder shown while loading.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext()).load(url).apply(GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.ic_place_holder)).into(iv);
        } else {
            iv.setImageDrawable(null);
        }
    }

    /**
     * Overloads the same attribute for a list; data binding picks the overload by the bound
     * value's type. Only the first URL is shown. A null list, an empty list or an empty first
     * entry clears the image.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView iv, List<String> urls) {
        if (urls != null && urls.size() > 0) {
            if (!TextUtils.isEmpty(urls.get(0))) {
                Glide.with(iv.getContext()).load(urls.get(0)).apply(GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.ic_place_holder)).into(iv);
            } else {
                iv.setImageDrawable(null);
            }
        } else {
            iv.setImageDrawable(null);
        }
    }

    /**
     * Loads the image as a bitmap so its pixel size is known. The view height is then set so the
     * image fills the screen width at its own aspect ratio.
     */
    @BindingAdapter("imageUrlSize")
    public static void loadImageSize(ImageView iv, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.ic_place_holder))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            ViewGroup.LayoutParams param = iv.getLayoutParams();
                            // 按屏幕宽度等比缩放高度
                            param.height = (int) ((long) GlobalUtil.getWindowSize().x * height / width);
                            iv.setLayoutParams(param);
                            // Returning false lets Glide still put the bitmap into the ImageView
                            // after the resize.
                            return false;
                        }
                    })
                    .into(iv);
        } else {
            iv.setImageDrawable(null);
        }
    }

    @BindingAdapter("groupContent")
    public static void setGroupContentText(TextView tv, String richContent) {
        if (TextUtils.isEmpty(richContent)) {
            // An empty introduction shows the fixed text "暂无简介" instead of leaving the view blank.
            tv.setText("暂无简介");
        } else {
            tv.setText(richContent);
        }
    }

    @BindingAdapter("hostTitleText")
    public static void setMeetingHostTitleText(TextView tv, MeetingBean data) {
        if (data != null) {
            // Joins the host's name and the meeting title with "发起的". A null bean leaves the text
            // unchanged.
            tv.setText(data.getHost_truename() + "发起的" + data.getTitle());
        }
    }

    @BindingAdapter("contentText")
    public static void setMeetingContentText(TextView tv, String content) {
        if (TextUtils.isEmpty(content)) {
            // Both branches set the color so a reused view never keeps grey text for real content.
            // Empty content shows the resource text in txt_838587, and non-empty content uses
            // txt_black.
            tv.setText(ResUtil.getString(R.string.meeting_detail_content_null));
            tv.setTextColor(ResUtil.getColor(R.color.txt_838587));
        } else {
            tv.setText(content);
            tv.setTextColor(ResUtil.getColor(R.color.txt_black));
        }
    }

    @BindingAdapter("hostText")
    public static void setMeetingHostText(TextView tv, String content) {
        tv.setText(String.format(ResUtil.getString(R.string.chat_view_meeting_host), content));
    }

    @BindingAdapter("sexBackground")
    public static void setSexBackground(View view, int gender) {
        // Only gender 1 gets the male drawable; any other value, including 0, gets the female one.
        // The next three adapters use the same rule.
        view.setBackgroundResource(gender == 1 ? R.drawable.bg_main_mine_man : R.drawable.bg_main_mine_woman);
    }

    @BindingAdapter("sexImage")
    public static void setSexImage(View view, int gender) {
        // The icon is set as the view's background, not as an image source, so any View can take
        // this attribute.
        view.setBackgroundResource(gender == 1 ? R.drawable.ic_main_mine_man : R.drawable.ic_main_mine_woman);
    }

    @BindingAdapter("sexFriendImage")
    public static void setFriendSexImage(View view, int gender) {
        view.setBackgroundResource(gender == 1 ? R.drawable.ic_friend_man : R.drawable.ic_friend_woman);
    }

    @BindingAdapter("sexText")
    public static void setSexText(TextView tv, int gender) {
        tv.setText(gender == 1 ? R.string.common_man : R.string.common_woman);
        tv.setTextColor(ResUtil.getColor(gender == 1 ? R.color.main_mine_man : R.color.main_mine_woman));
    }

    @BindingAdapter("attentionText")
    public static void setAttentionText(TextView tv, int number) {
        // Html.fromHtml renders the count larger than the "关注" label. fansText below does the same
        // for "粉丝".
        tv.setText(Html.fromHtml("关注  " + "<font><big>" + number + "</big></font>"));
    }

    @BindingAdapter("fansText")
    public static void setFansText(TextView tv, int number) {
        tv.setText(Html.fromHtml("粉丝  " + "<font><big>" + number + "</big></font>"));
    }


    @BindingAdapter("noticeText")
    public static void setNoticeText(TextView tv, GroupBean.NoticeDTO noticeBean) {
        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getContent())) {
            tv.setText(noticeBean.getContent());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("introduceText")
    public static void setIntroduceText(TextView tv, String introduce) {
        if (!TextUtils.isEmpty(introduce)) {
            tv.setText(introduce);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("groupMemberCount")
    public static void setGroupMemberCont(TextView tv, GroupBean bean) {
        try {
            // If the bean or its member list is null, the exception is caught and only the label
            // is shown, without a count.
            tv.setText(ResUtil.getString(R.string.group_setting_member) + "(" + bean.getMember().size() + ")");
        } catch (Exception e) {
            tv.setText(ResUtil.getString(R.string.group_setting_member));
        }
    }

    @BindingAdapter("dateTime1")
    public static void setDateTime1(TextView tv, long dateTime) {
        // Values below 10000000000 are treated as seconds and multiplied by 1000. For example,
        // 1600000000 becomes 1600000000000 before being formatted as "yyyy-MM-dd HH:mm".
        dateTime = dateTime < 10000000000L ? dateTime * 1000 : dateTime;
        tv.setText(TimeUtil.longToString(dateTime, "yyyy-MM-dd HH:mm"));
    }

    @BindingAdapter("groupNumber")
    public static void setGroupNumber(TextView tv, String groupNumber) {
        tv.setText("ID: " + groupNumber);
    }

    @BindingAdapter("goodSpeakerWorkOffice")
    public static void setGoodSpeakerWorkOffice(TextView tv, GoodSpeakerBean goodSpeakerBean) {
        if (goodSpeakerBean != null) {
            // Joins the section office and position with a single space. A null bean leaves the
            // text unchanged.
            tv.setText(goodSpeakerBean.getSection_office() + " " + goodSpeakerBean.getPosition());
        }
    }

    @BindingAdapter("myRemark")
    public static void setMyRemarkText(TextView tv, String remark) {
        if (TextUtils.isEmpty(remark)) {
            // An empty remark falls back to the current user's name from UserUtil.
            tv.setText(UserUtil.getInstance().getUserName());
        } else {
            tv.setText(remark);
        }
    }

    @BindingAdapter("friendInfoGroupUserRemark")
    public static void setFriendInfoGroupUserRemarkText(TextView tv, String remark) {
        if (TextUtils.isEmpty(remark)) {
            // An empty remark hides the view. Otherwise the remark is formatted into the
            // group_user_friend_remark string.
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.format(ResUtil.getString(R.string.group_user_friend_remark), remark));
        }
    }
}
