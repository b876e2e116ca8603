/*
 * Shows the combined search results page: a view-model LiveData delivers one SearchAllBean, and
 * the observer picks an error, empty or success state and then rebuilds each section by inflating
 * one item layout per entry into that section's container. Course, meeting and member rows are
 * built from the bean, while the article and moment sections are cleared and hidden on every
 * rebuild. A search runs from setKeyword while resumed, or from onResume when the keyword or the
 * host's bChangeAll flag has changed. Detail screens opened with request codes 2010, 2017 and 2020
 * send results to onActivityResult, which patches the cached bean in place and rebinds one row
 * found by its child index. The host is cast to MainSearchActivity throughout.
 */
package com.obvolor.shijincollege.ui.search.main.all;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAllSearchBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.SearchAllBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.common.video.MomentVideoActivity;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetingvideo.GoodMeetingVideoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.main.circle.CircleNineGridLayout;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.ExpandTextView;
import com.obvolor.shijincollege.widget.LiveIconView;
import com.obvolor.shijincollege.widget.videoplayer.MomentListVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds FragmentAllSearchBinding and AllSearchViewModel through BaseFragment, which supplies
 * dataBinding, viewModel and mLoadService to the methods below.
 */
public class AllSearchFragment extends BaseFragment<FragmentAllSearchBinding, AllSearchViewModel> {

    /**
     * Built in initOption during init, so it must not be read before init runs; options rounds
     * only the corners chosen by the flags (true, false, true, false) and is used for course
     * images, while options2 rounds all four and is used for meeting images.
     */
    private RequestOptions options;
    private RequestOptions options2;
    /**
     * Starts as "" so keyword.equals(lastKeyword) in onResume never dereferences null; lastKeyword
     * starts null, so the first onResume always searches because "".equals(null) is false.
     */
    private String keyword = "";
    private String lastKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_search;
    }

    @Override
    public void init() {
        // Attaches the load-state wrapper to viewLoad; the observer later switches it between the
        // error, empty and success states through mLoadService.
        setLoadSir(dataBinding.viewLoad);
        //绑定点击事件
        dataBinding.setOnClickListener(this);

        //初始化Glide选项
        initOption();
    }

    @Override
    public void initObserver() {

        // Observes with this fragment as lifecycle owner, so updates only arrive while it is
        // active; every posted value, including a re-post of the same bean after a follow change,
        // rebuilds all sections from scratch.
        viewModel.searchAllBeanMutableLiveData.observe(this, new Observer<SearchAllBean>() {
            @Override
            public void onChanged(SearchAllBean bean) {

                // A null bean is treated as a failed request: the results are hidden and the error
                // page is shown instead.
                if (bean == null) {
                    dataBinding.scrollView.setVisibility(View.GONE);
                    mLoadService.showCallback(ErrorCallback.class);
                    return;
                }

                // The empty page is chosen only when all five lists are null or size 0; one
                // non-empty list among them, for example a single member, is enough to fall
                // through to the success path.
                if ((bean.getArticle_list() == null || bean.getArticle_list().size() == 0)
                        && (bean.getCourse_list() == null || bean.getCourse_list().size() == 0)
                        && (bean.getMeeting_list() == null || bean.getMeeting_list().size() == 0)
                        && (bean.getMember_list() == null || bean.getMember_list().size() == 0)
                        && (bean.getMoment_list() == null || bean.getMoment_list().size() == 0)) {
                    dataBinding.scrollView.setVisibility(View.GONE);
                    mLoadService.showCallback(EmptyCallback.class);
                    return;
                }

                // The scroll view is made visible and the success state shown before the sections
                // are filled, so each section method only has to toggle its own header, divider
                // and container.
                dataBinding.scrollView.setVisibility(View.VISIBLE);
                mLoadService.showSuccess();

                //显示精品课堂
                setAllGoodClassView(bean);

                //显示精品会议
                setAllGoodMeetingView(bean);

                //最新文章
                setAllNewsView(bean);

                //显示人脉
                setAllMemberView(bean);

                //朋友圈
                setAllMomentView(bean);
            }
        });
    }

    /**
     * 显示精品课堂
     *
     * @param bean
     */
    private void setAllGoodClassView(SearchAllBean bean) {

        // Clearing first matters because the same bean can be posted again; without it every
        // re-post would append a second copy of each course row.
        dataBinding.groupClassContent.removeAllViews();
        // getActivity() is used to reach the inflater, so this needs the fragment to be attached,
        // which holds while the observer is active.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null or empty course list hides the "more" header, the container and both dividers,
        // then returns before any row is inflated.
        if (bean.getCourse_list() == null || bean.getCourse_list().size() <= 0) {

            dataBinding.groupClassMore.setVisibility(View.GONE);
            dataBinding.groupClassContent.setVisibility(View.GONE);
            dataBinding.lineClass.setVisibility(View.GONE);
            dataBinding.lineClassBig.setVisibility(View.GONE);
            return;
        }

        dataBinding.groupClassMore.setVisibility(View.VISIBLE);
        dataBinding.groupClassContent.setVisibility(View.VISIBLE);
        dataBinding.lineClass.setVisibility(View.VISIBLE);
        dataBinding.lineClassBig.setVisibility(View.VISIBLE);

        // Rows are added at index i, so the container's child order matches the list order one to
        // one.
        for (int i = 0; i < bean.getCourse_list().size(); i++) {
            //获取单个精品课堂数据
            final GoodClassBean goodClassBean = bean.getCourse_list().get(i);

            // Inflating with a null parent means the root's XML layout params are not applied; the
            // container gives the row default params when it is added.
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_class, null);
            setGoodClassLayoutData(layout, goodClassBean);
            dataBinding.groupClassContent.addView(layout, i);
        }

    }

    /**
     * 显示精品课堂数据
     *
     * @param layout
     * @param goodClassBean
     */
    private void setGoodClassLayoutData(RelativeLayout layout, final GoodClassBean goodClassBean) {

        // A null row or bean leaves the row unbound, with no click handler and no data.
        if (null == layout || null == goodClassBean)
            return;

        //点击跳转
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click opens the course detail screen with the course id under the extra
                // "classId".
                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                intent.putExtra("classId", goodClassBean.getId());
                startActivity(intent);
            }
        });

        // Each lookup expects the item_good_class ids to exist; the course time below is a seconds
        // value multiplied by 1000L into milliseconds before formatting as yyyy-MM-dd HH:mm.
        ImageView img = layout.findViewById(R.id.img_list);//课程图片
        LinearLayout typeGroup = layout.findViewById(R.id.group_good_class_type);//放置课程类型的布局
        LiveIconView liveIconView = layout.findViewById(R.id.img_good_class_type);//直播状态
        TextView typeText = layout.findViewById(R.id.tv_good_class_type);//课程_状态
        TextView titleText = layout.findViewById(R.id.tv_good_class_title1);//课程_标题
        TextView teacherText = layout.findViewById(R.id.tv_good_class_user1);//课程_老师
        TextView dateText = layout.findViewById(R.id.tv_good_class_date1);//课程_时间
        LinearLayout videoTimeGroup = layout.findViewById(R.id.group_video_time);//视频播放时长布局
        // The play-duration strip in the shared item layout is not used here, so it is hidden for
        // every course row.
        videoTimeGroup.setVisibility(View.GONE);

        //课程图像
        Glide.with(getContext())
                .load(goodClassBean.getImg())
                .apply(options)
                .into(img);

        //课程状态
        if (goodClassBean.getStatus() == 1) {

            //正在直播
            typeGroup.setVisibility(View.VISIBLE);
            // Status 1 shows the live badge on the blue background with the live icon animation
            // set through setLive.
            typeGroup.setBackgroundResource(R.drawable.bg_good_meeting_blue);
            liveIconView.setLive();
            typeText.setText(R.string.home_live);
        } else if (goodClassBean.getStatus() == 2 && goodClassBean.getIs_record() == 1) {

            //正在回放
            typeGroup.setVisibility(View.VISIBLE);
            // Status 2 shows the replay badge only when is_record is 1; status 2 with is_record 0,
            // or any other status, falls to the else branch and hides the badge.
            typeGroup.setBackgroundResource(R.drawable.bg_good_meeting_grey);
            liveIconView.setBackLook();
            typeText.setText(R.string.home_back_look);
        } else {

            //未直播，未回放
            typeGroup.setVisibility(View.GONE);
        }

        //课程标题
        titleText.setText(goodClassBean.getTitle());

        //课程老师
        teacherText.setText(goodClassBean.getTeacher_info());

        //课程时间
        dateText.setText(TimeUtil.longToString(goodClassBean.getCourse_time() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    /**
     * 显示精品会议
     */
    private void setAllGoodMeetingView(SearchAllBean bean) {

        // Same pattern as the course section: inflater from the attached activity, then the
        // container is cleared so a re-post does not duplicate rows.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dataBinding.groupMeetingContent.removeAllViews();

        // A null or empty meeting list hides the header, container and both dividers and stops
        // before inflating anything.
        if (bean.getMeeting_list() == null || bean.getMeeting_list().size() <= 0) {

            dataBinding.groupMeetingMore.setVisibility(View.GONE);
            dataBinding.groupMeetingContent.setVisibility(View.GONE);
            dataBinding.lineMeeting.setVisibility(View.GONE);
            dataBinding.lineMeetingBig.setVisibility(View.GONE);
            return;
        }

        dataBinding.groupMeetingMore.setVisibility(View.VISIBLE);
        dataBinding.groupMeetingContent.setVisibility(View.VISIBLE);
        dataBinding.lineMeeting.setVisibility(View.VISIBLE);
        dataBinding.lineMeetingBig.setVisibility(View.VISIBLE);

        // Meeting rows are inserted at index i, keeping the container's child order equal to the
        // list order.
        for (int i = 0; i < bean.getMeeting_list().size(); i++) {
            //单个精品会议
            final GoodMeetingBean goodMeetingBean = bean.getMeeting_list().get(i);

            //精品会议显示里面的样式
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_meeting, null);
            // Binding happens before addView, so the image size set on the row's layout params is
            // in place for the first layout pass.
            setGoodMeetingLayoutData(layout, goodMeetingBean);
            dataBinding.groupMeetingContent.addView(layout, i);
        }
    }

    /**
     * 显示精品会议数据
     *
     * @param layout
     * @param goodMeetingBean
     */
    private void setGoodMeetingLayoutData(RelativeLayout layout, final GoodMeetingBean goodMeetingBean) {

        // A null row or bean leaves the inflated row unbound.
        if (null == layout || null == goodMeetingBean)
            return;

        //点击跳转
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row body opens the meeting detail screen with the row's id under
                // "meetingId"; the join button below uses getMeeting_id instead.
                Intent intent = new Intent(getActivity(), GoodMeetingInfoActivity.class);
                intent.putExtra("meetingId", goodMeetingBean.getId());
                startActivity(intent);
            }
        });

        // The badge views reuse the course ids (group_good_class_type and the like), so
        // item_good_meeting must declare them with those same ids.
        ImageView img = layout.findViewById(R.id.img_list);//会议图片
        LinearLayout typeGroup = layout.findViewById(R.id.group_good_class_type);//放置会议类型的布局
        LiveIconView liveIconView = layout.findViewById(R.id.img_good_class_type);//直播状态
        TextView typeText = layout.findViewById(R.id.tv_good_class_type);//会议_状态

        TextView titleText = layout.findViewById(R.id.tv_list_meeting_name);//会议_标题
        TextView sponsorText = layout.findViewById(R.id.tv_list_meeting_content);//会议_主办方
        TextView dateText = layout.findViewById(R.id.tv_meeting_date1);//会议_时间
        Button btn = layout.findViewById(R.id.btn_list_ok);
        LinearLayout videoTimeGroup = layout.findViewById(R.id.group_video_time);//视频播放时长布局
        // As with courses, the duration strip is unused for meetings and is hidden.
        videoTimeGroup.setVisibility(View.GONE);

        //会议图像
        Glide.with(getContext())
                .load(goodMeetingBean.getImg())
                .apply(options2)
                .into(img);

        //按1380:576的比例设置图片宽高
        int width = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) * 2;
        // Height follows the 1380:576 ratio with multiplication before integer division; for
        // example a 1080 px wide window with a 45 px margin gives width 990 and height 990 * 576 /
        // 1380 = 413.
        int height = width * 576 / 1380;
        // The params object is changed in place rather than replaced; the row is not attached yet,
        // so the new size takes effect when it is laid out after addView.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params.width = width;
        params.height = height;

        //会议状态
        if (goodMeetingBean.getStatus() == 1) {
            //正在直播
            typeGroup.setVisibility(View.VISIBLE);
            typeGroup.setBackgroundResource(R.drawable.bg_good_meeting_blue);
            liveIconView.setLive();
            typeText.setText(R.string.home_live);

            // Live meetings get a visible button with the live-meeting label, white text and the
            // blue background.
            btn.setVisibility(View.VISIBLE);
            btn.setText(R.string.home_live_meeting);
            btn.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
            btn.setBackgroundResource(R.drawable.btn_pic_common_blue);
        } else if (goodMeetingBean.getStatus() == 2 && goodMeetingBean.getIs_record() == 1) {
            //正在回播
            typeGroup.setVisibility(View.VISIBLE);
            typeGroup.setBackgroundResource(R.drawable.bg_good_meeting_grey);
            liveIconView.setBackLook();
            typeText.setText(R.string.home_back_look);

            // Replay styling uses a colour state list for the text; if the resource lookup returns
            // null the button keeps its current text colour.
            btn.setText(R.string.home_back_look);
            // getColorStateList can return null here, which is why the next line checks it before
            // applying.
            ColorStateList textColor = ResUtil.getColorStateList(R.color.btn_text_color);
            if (textColor != null)
                btn.setTextColor(textColor);
            btn.setBackgroundResource(R.drawable.btn_hollow_grey_pic);
        } else {
            //未直播，未回放
            typeGroup.setVisibility(View.GONE);

            // Meetings that are neither live nor recorded hide both the badge and the button.
            btn.setVisibility(View.GONE);
        }

        //会议加入(1、直播中加入、2、回放加入
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch is chosen from the bean's status at click time, mirroring the status
                // checks used for styling above.
                if (goodMeetingBean.getStatus() == 1) {//正在直播

                    // If the online configuration check fails, the tap does nothing further.
                    if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                        return;
                    }

                    //语音聊天的时候点击加入会议提示语
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        // A running voice or video chat blocks joining and shows a long toast
                        // instead.
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                        return;
                    }

                    // If a floating meeting is already running, checkFloatMeeting returns true and
                    // the join stops here.
                    if (LiveUtil.getInstance().checkFloatMeeting()) {//正在直播会议，显示提示语
                        return;
                    }

                    //加入会议
                    int meetingId = goodMeetingBean.getMeeting_id();
                    // Joining needs the meeting id and whether it has a password;
                    // MeetingUtil.homeJoinMeeting receives both with a false flag.
                    int hasPassword = goodMeetingBean.getHas_password();
                    // Hands control to MeetingUtil, which drives the rest of the join from the
                    // host activity.
                    MeetingUtil.homeJoinMeeting(getActivity(), meetingId, hasPassword, false);

                } else if (goodMeetingBean.getStatus() == 2 && goodMeetingBean.getIs_record() == 1) {//回播

                    //语音聊天的时候点击加入会议提示语
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        // The replay path applies the same chat block as the live path but skips
                        // the online configuration check.
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                        return;
                    }

                    // An active floating meeting also blocks opening a replay.
                    if (LiveUtil.getInstance().checkFloatMeeting()) {//正在直播会议，显示提示语
                        return;
                    }
                    //直接进入回放界面
                    Intent intent = new Intent(getActivity(), GoodMeetingVideoActivity.class);
                    // The whole bean is passed as well as its id, title, record url, large image
                    // and other_record as separate extras for the replay screen.
                    intent.putExtra("goodMeetingBean", goodMeetingBean);
                    intent.putExtra("meetingId", goodMeetingBean.getMeeting_id());
                    intent.putExtra("title", goodMeetingBean.getTitle());
                    intent.putExtra("recordUrl", goodMeetingBean.getRecord_url());
                    intent.putExtra("img", goodMeetingBean.getBig_img());
                    intent.putExtra("other_record", goodMeetingBean.getOther_record());
                    startActivity(intent);
                }
            }
        });
        //隐藏会议加入按钮
        btn.setVisibility(View.GONE);

        //会议标题
        titleText.setText(goodMeetingBean.getTitle());

        //主办方
        sponsorText.setText(String.format(ResUtil.getString(R.string.home_sponsor), goodMeetingBean.getSponsor()));

        //会议时间
        dateText.setText(TimeUtil.longToString(goodMeetingBean.getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    /**
     * 隐藏最新文章区域
     *
     * @param bean
     */
    private void setAllNewsView(SearchAllBean bean) {

        // The inflater is fetched but no article rows are built here.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing before hiding ensures rows bound by setNewsLayoutData from a previous result do
        // not remain in the container.
        dataBinding.groupNewsContent.removeAllViews();

        // The article header, container and both dividers are hidden on every call, whatever the
        // article list holds.
        dataBinding.groupNewsMore.setVisibility(View.GONE);
        dataBinding.groupNewsContent.setVisibility(View.GONE);
        dataBinding.lineNews.setVisibility(View.GONE);
        dataBinding.lineNewsBig.setVisibility(View.GONE);
    }

    /**
     * 显示最新文章数据
     *
     * @param layout
     * @param newsBean
     */
    private void setNewsLayoutData(LinearLayout layout, final NewsBean newsBean, final int position) {

        // Called only from onActivityResult to rebind an existing child row; a null row, such as
        // getChildAt returning null for an index past the last child, is ignored here.
        if (null == layout || null == newsBean)
            return;

        //进入文章详情界面
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("aid", newsBean.getAid());
                intent.putExtra("position", position);
                // Request code 2017 routes the detail screen's result to the article branch of
                // onActivityResult, which uses the returned position to find this row again.
                startActivityForResult(intent, 2017);
            }
        });

        TextView titleText = layout.findViewById(R.id.tv_item_title);
        TextView readText = layout.findViewById(R.id.tv_read);
        ImageView picImage = layout.findViewById(R.id.img_item_pic);
        TextView tv_item_thumbs = layout.findViewById(R.id.tv_item_thumbs);
        TextView commentText = layout.findViewById(R.id.tv_item_comment);
        ImageView img_item_thumbs = layout.findViewById(R.id.img_item_thumbs);
        ImageView shareIcon = layout.findViewById(R.id.img_item_share);
        TextView dataText = layout.findViewById(R.id.tv_item_data);

        //文章分享
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.showShareDialog(getActivity(), newsBean);
            }
        });

        //标题最多显示18个字
        String title = newsBean.getTitle();
        // Titles longer than 18 characters are cut with "..." appended; a 25-character title
        // becomes its first 18 characters plus "...", while one of exactly 18 is shown unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 18)
            titleText.setText(title.substring(0, 18) + "...");
        else
            titleText.setText(title);

        //阅读量
        readText.setText(String.format(ResUtil.getString(R.string.main_home_news_read_num), newsBean.getHits()));

        //点赞数、评论数
        String good = newsBean.getZan() > 99 ? "99+" : "" + newsBean.getZan();
        // Counts above 99 are capped for display: 100 shows "99+", 99 shows "99"; both values fill
        // the main_home_news_data format string.
        String comment = newsBean.getComment() > 99 ? "99+" : "" + newsBean.getComment();
        dataText.setText(String.format(ResUtil.getString(R.string.main_home_news_data), good, comment));

        //设置图片
        Glide.with(getContext())
                .load(newsBean.getThumb())
                .apply(GlideUtil.getInstance().getBigRoundOptions().placeholder(R.drawable.ic_place_holder))
                .into(picImage);

        //是否已经点赞
        img_item_thumbs.setSelected(newsBean.getIs_zan() == 1);
        // The like toggle updates the bean and the views first, then sends the request, so the
        // screen changes without waiting for the server.
        img_item_thumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An is_zan of 0 means not liked, so the tap likes; any other value unlikes, and
                // the count is clamped at 0 so it cannot go negative.
                if (newsBean.getIs_zan() == 0) {
                    newsBean.setIs_zan(1);
                    newsBean.setZan(newsBean.getZan() + 1);
                } else {
                    newsBean.setIs_zan(0);
                    newsBean.setZan(Math.max(newsBean.getZan() - 1, 0));
                }

                img_item_thumbs.setSelected(newsBean.getIs_zan() == 1);
                // After a tap, tv_item_thumbs shows the raw count with no 99+ cap, unlike the
                // combined text set above.
                tv_item_thumbs.setText("" + newsBean.getZan());

                //网络请求点赞、取消点赞
                viewModel.clickNewsZan(newsBean.getAid());
            }
        });
    }

    /**
     * 显示人脉
     *
     * @param bean
     */
    private void setAllMemberView(SearchAllBean bean) {

        // The member section follows the same build pattern; the container is cleared first so
        // re-posts from follow changes replace rows rather than add to them.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dataBinding.groupSpeakerContent.removeAllViews();
        //刷新人脉
        if (bean.getMember_list() == null || bean.getMember_list().size() <= 0) {
            // A null or empty member list hides the header, container and both dividers.
            dataBinding.groupSpeakerMore.setVisibility(View.GONE);
            dataBinding.groupSpeakerContent.setVisibility(View.GONE);
            dataBinding.lineSpeaker.setVisibility(View.GONE);
            dataBinding.lineSpeakerBig.setVisibility(View.GONE);
            return;
        }

        // The member header and dividers are shown only once at least one member is present.
        dataBinding.groupSpeakerMore.setVisibility(View.VISIBLE);
        dataBinding.groupSpeakerContent.setVisibility(View.VISIBLE);
        dataBinding.lineSpeaker.setVisibility(View.VISIBLE);
        dataBinding.lineSpeakerBig.setVisibility(View.VISIBLE);

        // Rows are added at index i, and onActivityResult's 2010 branch relies on this to find a
        // member's row with getChildAt(i).
        for (int i = 0; i < bean.getMember_list().size(); i++) {
            //单个人脉
            final FriendBean friendBean = bean.getMember_list().get(i);

            //人脉显示的样式
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_find_friend, null);
            // The row is bound before it is attached, the same as in the other sections.
            setMemberLayoutData(layout, friendBean);
            dataBinding.groupSpeakerContent.addView(layout, i);
        }
    }

    /**
     * 显示人脉数据
     *
     * @param layout
     * @param friendBean
     */
    private void setMemberLayoutData(RelativeLayout layout, FriendBean friendBean) {

        // A null row or bean leaves the row unbound.
        if (null == layout || null == friendBean)
            return;

        ImageView avatar = layout.findViewById(R.id.img_list_user);
        TextView nameText = layout.findViewById(R.id.tv_list_name);
        // btn_list_ok serves as the chat, unfollow or follow button depending on the relationship
        // checks below.
        Button button = layout.findViewById(R.id.btn_list_ok);

        //点击跳转
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: the current user's own id goes to their home page
                // first, then a non-zero teacher_id opens the speaker page, and everyone else
                // opens the friend info page; all three use request code 2010.
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {//自己的信息界面

                    Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                    startActivityForResult(intent, 2010);

                } else if (friendBean.getTeacher_id() != 0) {//老师界面

                    Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                    intent.putExtra("speakerId", friendBean.getTeacher_id());
                    startActivityForResult(intent, 2010);

                } else {//好友的用户信息界面

                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    intent.putExtra("friendId", friendBean.getFriendBeanId());
                    startActivityForResult(intent, 2010);
                }
            }
        });

        //按钮事件：聊一聊、取消关注、关注
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //聊一聊：互相关注
                if (friendBean.getRelationship().is_attention_he == 1 && friendBean.getRelationship().is_attention_me == 1) {

                    // Mutual follow (both flags 1) opens a one-to-one chat with the whole
                    // FriendBean.
                    Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                    intent.putExtra("friendBean", friendBean);
                    startActivity(intent);
                }
                //取消关注：我已关注
                else if (friendBean.getRelationship().is_attention_he == 1) {
                    ((MainSearchActivity) getActivity()).showCancelDialog(friendBean, new CommonListener<FriendBean>() {
                        @Override
                        public void onSuccess(FriendBean friendBean1) {
                            // Re-posting the current value makes the observer rebuild every
                            // section from the same bean object, so changes the host made to that
                            // bean show up.
                            viewModel.searchAllBeanMutableLiveData.postValue(viewModel.searchAllBeanMutableLiveData.getValue());
                        }
                    });
                    //关注：关注TA
                } else {
                    ((MainSearchActivity) getActivity()).addFriend(friendBean, new CommonListener<FriendBean>() {
                        @Override
                        public void onSuccess(FriendBean friendBean1) {
                            // The follow path refreshes the same way as the unfollow path once the
                            // host reports success.
                            viewModel.searchAllBeanMutableLiveData.postValue(viewModel.searchAllBeanMutableLiveData.getValue());
                        }
                    });
                }
            }
        });

        //关注文字、颜色
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            // Own entries get no button; otherwise both flags set shows the grey chat style,
            // is_attention_he alone shows the grey unfollow style, and is_attention_me alone shows
            // the blue follow-back label.
            button.setVisibility(View.GONE);
        } else if (friendBean.getRelationship().is_attention_he == 1 && friendBean.getRelationship().is_attention_me == 1) {//聊一聊
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.my_attention_message);
            button.setBackgroundResource(R.drawable.btn_hollow_grey);
            button.setTextColor(ResUtil.getColor(R.color.txt_black));
        } else if (friendBean.getRelationship().is_attention_he == 1) {//取消关注：我已关注
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.my_attention_once);
            button.setBackgroundResource(R.drawable.btn_hollow_grey);
            button.setTextColor(ResUtil.getColor(R.color.txt_black));
        } else if (friendBean.getRelationship().is_attention_me == 1) {//关注他：互相关注
            // Only the label differs from the last case; a tap here still goes to the addFriend
            // branch, like the no-relation case.
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.friend_info_add_attention_too);
            button.setBackgroundResource(R.drawable.btn_common_blue);
            button.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
        } else {//关注：关注TA
            // Neither flag set shows the blue plain follow label.
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.friend_info_add_attention);
            button.setBackgroundResource(R.drawable.btn_common_blue);
            button.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
        }

        // The avatar below loads the public head_img field directly, with the default portrait
        // shown both while loading and on error.
        nameText.setText(friendBean.getTruename());

        //Glide显示Avatar圆形头像
        Glide
                .with(getContext())
                .load(friendBean.head_img)
                .apply(
                        GlideUtil.getInstance().getRoundOptions()
                                .placeholder(R.drawable.ic_default_portrait)
                                .error(R.drawable.ic_default_portrait)
                )
                .into(avatar);
    }

    /**
     * 隐藏朋友圈区域
     */
    private void setAllMomentView(SearchAllBean bean) {

        // The inflater is fetched but no moment rows are built here.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Clearing before hiding removes any rows left behind, and the header, container and both
        // dividers are then hidden on every call.
        dataBinding.groupMomentContent.removeAllViews();
        dataBinding.groupMomentMore.setVisibility(View.GONE);
        dataBinding.groupMomentContent.setVisibility(View.GONE);
        dataBinding.lineMoment.setVisibility(View.GONE);
        dataBinding.lineMomentBig.setVisibility(View.GONE);
    }

    /**
     * 显示朋友圈数据
     *
     * @param layout
     * @param trendsBean
     */
    private void setMomentLayoutData(LinearLayout layout, final TrendsBean trendsBean, final int position) {

        // Called only from onActivityResult to rebind a moment row; a null row or bean leaves it
        // untouched.
        if (null == layout || null == trendsBean)
            return;

        TextView nameText = layout.findViewById(R.id.tv_list_name);//朋友姓名
        TextView companyText = layout.findViewById(R.id.tv_list_company);//朋友公司
        TextView tv_item_thumbs = layout.findViewById(R.id.tv_item_thumbs);//点赞数
        TextView commentText = layout.findViewById(R.id.tv_item_comment);//评论数
        ImageView img_item_thumbs = layout.findViewById(R.id.img_item_thumbs);//是否点赞
        ImageView shareIcon = layout.findViewById(R.id.img_item_share);//分享
        TextView shareText = layout.findViewById(R.id.tv_item_share);//分享
        LinearLayout tagGroup = layout.findViewById(R.id.group_tag);//位置、群组标签布局
        Button btn_list_attend = layout.findViewById(R.id.btn_list_attend);//关注
        LinearLayout group_list_attend = layout.findViewById(R.id.group_list_attend);
        TextView locationText = layout.findViewById(R.id.tv_location);//位置
        LinearLayout locationGroup = layout.findViewById(R.id.btn_location);//位置的父控件
        TextView groupText = layout.findViewById(R.id.tv_group);//分组信息
        LinearLayout groupGroup = layout.findViewById(R.id.btn_group);//分组信息
        ImageView avatar = layout.findViewById(R.id.img_list_user);

        //点击进入朋友圈详情
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新选择更改的朋友圈数据
                viewModel.momentPosition = position;

                // momentPosition is stored on the view model before launch so a "delete" result in
                // onActivityResult knows which entry to remove; request code 2020 routes the
                // result there.
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2020);
            }
        });

        //分享
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared post is kept on the view model so the 2014 share result in
                // onActivityResult can attach it to the chat message.
                viewModel.shareTrend = trendsBean;
                // The dialog is opened with the fragment itself, so a result from it comes back
                // through this fragment's onActivityResult.
                ShareUtil.showShareDialog(AllSearchFragment.this, viewModel.shareTrend, true, new CommonListener() {

                });
            }
        };
        // The icon and its label share one listener, so tapping either one opens the same share
        // dialog.
        shareIcon.setOnClickListener(listener);
        shareText.setOnClickListener(listener);

        //点赞、取消点赞
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更改点赞
                if (trendsBean.getIs_zan() == 0) {
                    // An is_zan of 0 becomes a like with the count raised by one; otherwise the
                    // like is removed and the count is clamped at 0.
                    trendsBean.setIs_zan(1);
                    trendsBean.setZan(trendsBean.getZan() + 1);
                } else {
                    trendsBean.setIs_zan(0);
                    trendsBean.setZan(Math.max(trendsBean.getZan() - 1, 0));
                }

                //立即更新界面
                if (img_item_thumbs != null)
                    img_item_thumbs.setSelected(trendsBean.getIs_zan() == 1);
                // The null checks let the handler still update the bean and send the request if a
                // view id is missing.
                if (tv_item_thumbs != null)
                    tv_item_thumbs.setText("" + trendsBean.getZan());

                //网络请求点赞
                viewModel.clickMomentZan(trendsBean.getId());
            }
        };
        // The icon and the count text share the like handler, so tapping either toggles the like.
        img_item_thumbs.setOnClickListener(onClickListener);
        tv_item_thumbs.setOnClickListener(onClickListener);

        nameText.setText(trendsBean.getUsername());

        //工作信息
        String duty = TextUtils.isEmpty(trendsBean.getWorktype_duty()) ? "" : trendsBean.getWorktype_duty();
        // Missing duty or company becomes "", and the separator appears only when both are
        // present; duty "A" with company "B" gives "A | B", and duty "A" alone gives "A".
        String company = TextUtils.isEmpty(trendsBean.getWorktype_company()) ? "" : trendsBean.getWorktype_company();
        // The " | " separator is used only when both parts are non-empty.
        String split = !TextUtils.isEmpty(duty) && !TextUtils.isEmpty(company) ? " | " : "";
        companyText.setText(duty + split + company);

        tv_item_thumbs.setText("" + trendsBean.getZan());//点赞数
        commentText.setText("" + trendsBean.getComment());//评论数
        img_item_thumbs.setSelected(trendsBean.getIs_zan() == 1);//是否点赞

        // The tag row starts hidden and is shown again only if the location or group check below
        // finds text.
        tagGroup.setVisibility(View.GONE);

        //关注
        if (trendsBean.getIs_attention_he() == 0 && trendsBean.getUid() != UserUtil.getInstance().getUid()) {

            // is_attention_me 0 shows the plain follow label; otherwise the follow-back label is
            // used.
            if (trendsBean.getIs_attention_me() == 0) {
                btn_list_attend.setText(ResUtil.getString(R.string.friend_info_add_attention));
            } else {
                btn_list_attend.setText(ResUtil.getString(R.string.friend_info_add_attention_too));
            }

            // The follow button and the followed-state group are mutually exclusive; only the
            // button shows until a follow succeeds.
            btn_list_attend.setVisibility(View.VISIBLE);
            group_list_attend.setVisibility(View.GONE);

            btn_list_attend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //请求关注该用户
                    FriendUtil.attendFriend(trendsBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // On success the views are swapped in place with no list refresh, so
                            // the bean's attention flags stay as they were.
                            btn_list_attend.setVisibility(View.GONE);
                            group_list_attend.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(Object error) {

                            // A failure that is a Throwable whose message equals the exact string
                            // shown is handled like success and swaps to the followed state.
                            if (error != null && error instanceof Throwable) {
                                if (((Throwable) error).getMessage().equals("请勿重复关注")) {
                                    btn_list_attend.setVisibility(View.GONE);
                                    group_list_attend.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            });
        }
        //已关注、自己
        else {
            // If is_attention_he is non-zero, or the post is the user's own, both the button and
            // the followed-state group are hidden.
            btn_list_attend.setVisibility(View.GONE);
            group_list_attend.setVisibility(View.GONE);
        }

        //位置
        if (!TextUtils.isEmpty(trendsBean.getAddress())) {
            // A non-empty address shows the tag row and the location chip.
            tagGroup.setVisibility(View.VISIBLE);
            locationText.setText(trendsBean.getAddress());
            locationGroup.setVisibility(View.VISIBLE);
        } else {
            locationGroup.setVisibility(View.GONE);
        }

        //群组
        if (!TextUtils.isEmpty(trendsBean.getGroup_name())) {
            // A non-empty group name shows the tag row and the chip with a "#" prefix; the tag row
            // becomes visible if either chip has content.
            tagGroup.setVisibility(View.VISIBLE);
            groupText.setText("#" + trendsBean.getGroup_name());
            groupGroup.setVisibility(View.VISIBLE);
        } else {
            groupGroup.setVisibility(View.GONE);
        }

        //Glide显示Avatar圆形头像
        Glide
                .with(getContext())
                .load(trendsBean.getHead_img())
                .apply(
                        GlideUtil.getInstance().getRoundOptions()
                                .placeholder(R.drawable.ic_default_portrait)
                                .error(R.drawable.ic_default_portrait)
                )
                .into(avatar);

        //动态内容、大图、视频
        final ExpandTextView expandTextView = layout.findViewById(R.id.tv_list_content);
        // The expand state is reset before new text is set so that a rebound row does not keep the
        // previous post's state.
        expandTextView.resetExpand();
        expandTextView.setRealText(trendsBean.getContent());
        expandTextView.setExpandListener(new ExpandTextView.ExpandListener() {
            @Override
            public void onCollapse() {
                // onCollapse records true on the bean, and the check below skips expandText on
                // later binds when it is true.
                trendsBean.setExpand(true);
            }

            @Override
            public void onExpand() {

            }
        });

        //因为刷新较快，layout可能为空，加此代码避免直接崩溃
        if (!trendsBean.isExpand()) {
            // getLayout() is null until the view has been measured; the posted Runnable retries
            // once after the next layout pass and does nothing if the layout is still null.
            if (expandTextView.getLayout() != null) {
                expandTextView.expandText();
            } else {
                expandTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (expandTextView.getLayout() != null)
                            expandTextView.expandText();
                    }
                });
            }
        }

        // All three media views are hidden first, so only the branch matching the media type makes
        // one visible.
        CircleNineGridLayout gridLayout = layout.findViewById(R.id.nineGridLayout);
        MomentListVideoPlayer player = layout.findViewById(R.id.video_item_player);
        RelativeLayout playerGroup = layout.findViewById(R.id.group_player);
        View playButton = layout.findViewById(R.id.btn_video);
        gridLayout.setVisibility(View.GONE);
        player.setVisibility(View.GONE);
        playerGroup.setVisibility(View.GONE);

        // Media types 0 and 1 show an image grid; type 2 shows a video, and any other value leaves
        // all media hidden.
        if (trendsBean.getMedia_type() == 0 || trendsBean.getMedia_type() == 1) {

            gridLayout.removeAllViews();
            gridLayout.setSpacing(15);

            if (TextUtils.isEmpty(trendsBean.getImgs())) {
                gridLayout.setVisibility(View.GONE);
            } else {
                List<String> list = new ArrayList<>();
                // getImgs holds comma-separated urls; "a,b,c" gives three grid entries, and a
                // trailing comma adds no empty entry because split drops trailing empty strings.
                String[] urls = trendsBean.getImgs().split(",");
                for (int i = 0; i < urls.length; i++) {
                    list.add(urls[i]);
                }
                gridLayout.setUrlList(list);
                gridLayout.setVisibility(View.VISIBLE);
            }

        } else if (trendsBean.getMedia_type() == 2) {

            // For video posts getImgs holds the single video url; an empty value leaves the player
            // hidden.
            if (TextUtils.isEmpty(trendsBean.getImgs())) {
                player.setVisibility(View.GONE);
                playerGroup.setVisibility(View.GONE);
            } else {

                player.setVisibility(View.VISIBLE);
                playerGroup.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full-screen video screen is started from AppUtil's current activity
                        // rather than this fragment, receiving the same url.
                        Intent intent = new Intent(AppUtil.getCurrentActivity(), MomentVideoActivity.class);
                        intent.putExtra("url", trendsBean.getImgs());
                        AppUtil.getCurrentActivity().startActivity(intent);
                    }
                });

                int width = trendsBean.getDpi_width();
                int height = trendsBean.getDpi_height();
                //视频宽度超出可用宽度时按比例缩小
                int screenWidth = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.moment_margin) * 2;
                // Only oversized videos are scaled, keeping the aspect ratio; 1920x1080 into 1000
                // px gives a ratio of about 0.5208, height (int) 562.5 = 562 and width 1000, while
                // narrower videos keep their own size.
                if (width > screenWidth) {
                    float changeWidth = screenWidth / (float) width;
                    height = (int) (changeWidth * height);
                    width = screenWidth;
                }

                ViewGroup.LayoutParams lps = playerGroup.getLayoutParams();
                lps.width = width;
                lps.height = height;
                // The new size is applied to the container through setLayoutParams before the
                // player is configured.
                playerGroup.setLayoutParams(lps);
                // The list position is passed through as the player's play position.
                bindVideoPlayer(position, player, trendsBean);
            }
        }
    }

    /**
     * Configures one list player: a cover image from the video url, then GSY options with looping
     * and cache-while-playing, plus a callback that mutes the video unless it is full screen.
     */
    public void bindVideoPlayer(final int position, final MomentListVideoPlayer momentListVideoPlayer, final TrendsBean bean) {

        String imageUrl = bean.getImgs();

        // An empty url returns before any cover or player setup.
        if (TextUtils.isEmpty(imageUrl))
            return;

        //取视频第一帧作为封面
        ImageView imageView = new ImageView(getContext());
        // CENTER_CROP fills the cover area without distortion and crops the overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(getContext())
                .load(imageUrl + "?vframe/jpg/offset/0")
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(imageView);

        //配置视频播放器
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are off, rotation and landscape lock are on, and playback loops; build
        // applies all of these to the given player view.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(imageUrl)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // The super call keeps the sample callback's default handling before the
                        // mute rule is applied.
                        super.onPrepared(url, objects);
                        //非全屏时静音播放
                        if (!momentListVideoPlayer.isIfCurrentIsFullscreen()) {
                            // Sound is muted at preparation only when the player is not full
                            // screen; full-screen sound is restored in onEnterFullscreen.
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving full screen mutes the shared GSYVideoManager again, since a list
                        // item plays silently.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Entering full screen unmutes, then the title comes from the first
                        // callback argument cast to String.
                        GSYVideoManager.instance().setNeedMute(false);
                        momentListVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]); //标题
                    }
                }).build(momentListVideoPlayer);
    }

    //初始化一些选项
    private void initOption() {

        // Both transforms use an 11 dp radius; they differ only in the corner flags passed to
        // setNeedCorner.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11));
        transform.setNeedCorner(true, false, true, false);
        //初始化Glide选项
        options = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(transform);
        // RequestOptions here are not locked, so this later placeholder call replaces the drawable
        // set above, and the bg_holder colour shows while loading.
        options.placeholder(R.color.bg_holder);

        RoundedCornersTransform transform1 = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11));
        transform1.setNeedCorner(true, true, true, true);
        //初始化Glide选项
        options2 = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(transform1);
        // The same replacement applies to options2, so meeting images also load over the bg_holder
        // colour.
        options2.placeholder(R.color.bg_holder);
    }

    @Override
    public void onMyClick(int id, View v) {

        // Each section's "more" text and arrow switch the host to a tab: courses 1, meetings 2,
        // articles 3, members 4, moments 5.
        if (id == R.id.tv_class_more || id == R.id.img_class_arrow) {
            ((MainSearchActivity) getActivity()).goTab(1);
        } else if (id == R.id.tv_meeting_more || id == R.id.img_meeting_arrow) {
            ((MainSearchActivity) getActivity()).goTab(2);
        } else if (id == R.id.tv_news_more || id == R.id.img_news_arrow) {
            ((MainSearchActivity) getActivity()).goTab(3);
        } else if (id == R.id.tv_speaker_more || id == R.id.img_speaker_arrow) {
            ((MainSearchActivity) getActivity()).goTab(4);
        } else if (id == R.id.tv_moment_more || id == R.id.img_moment_arrow) {
            ((MainSearchActivity) getActivity()).goTab(5);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.i("fragment", "all onresume");

        // A search is skipped when the keyword is unchanged and the host has not set bChangeAll;
        // otherwise the flag is cleared and the search runs.
        if (keyword.equals(lastKeyword) && !((MainSearchActivity) getActivity()).bChangeAll) {
            return;
        }
        ((MainSearchActivity) getActivity()).bChangeAll = false;
        // lastKeyword is updated before searching so the next resume with the same keyword does
        // not search again.
        lastKeyword = keyword;
        viewModel.searchKey(keyword);
    }

    public void setKeyword(String keyword) {
        // A null keyword is stored as "" so onResume's equals check cannot fail on null.
        if (null == keyword)
            keyword = "";
        this.keyword = keyword;

        //仅在当前页面可见时立即搜索，否则在onResume中搜索
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // lastKeyword is updated here too, so the onResume that follows does not repeat the
            // search just started.
            lastKeyword = keyword;
            viewModel.searchKey(keyword);
        }
    }

    public static AllSearchFragment newInstance() {

        // No arguments are set; the keyword arrives later through setKeyword.
        return new AllSearchFragment();
    }

    //处理分享、朋友圈详情、文章详情、用户信息界面的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2014 is the share target picker; data is read without a null check, so this branch
        // expects a result intent when RESULT_OK is returned.
        if (resultCode == Activity.RESULT_OK && requestCode == 2014) {//分享

            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // A returned friendBean means a one-to-one target; otherwise groupBean is read for a
            // group chat.
            if (null != friendBean) {//好友

                Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                // FLAG_ACTIVITY_CLEAR_TOP lets an existing chat screen for the target be reused
                // instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {//群组

                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {

            // Any exception in the 2020, 2017 and 2010 branches is caught and ignored, for example
            // when data or the LiveData value is null.
            try {
                if (resultCode == Activity.RESULT_OK && requestCode == 2020) {//朋友圈详情界面

                    ((MainSearchActivity) getActivity()).bChangeMoment = true;
                    // The detail screen reports "delete" or "normal" in the type extra; any other
                    // value only sets the host's bChangeMoment flag.
                    String type = data.getStringExtra("type");

                    //朋友圈删除
                    if (type != null && type.equals("delete")) {
                        // Removal happens only when momentPosition was set and is still inside the
                        // list; it is then reset to -1 so a later result cannot remove a second
                        // entry.
                        if (viewModel.momentPosition != -1 && viewModel.searchAllBeanMutableLiveData.getValue().getMoment_list().size() > viewModel.momentPosition) {
                            viewModel.searchAllBeanMutableLiveData.getValue().getMoment_list().remove(viewModel.momentPosition);
                            viewModel.momentPosition = -1;

                            //更新界面
                            setAllMomentView(viewModel.searchAllBeanMutableLiveData.getValue());
                        }
                    }
                    //朋友圈不同的数据，直接刷新一个条目即可
                    else if (type != null && type.equals("normal")) {
                        TrendsBean trendsBean = data.getParcelableExtra("moment");
                        // A missing position defaults to 0, and the bounds check on the next line
                        // keeps it inside the list.
                        int position = data.getIntExtra("position", 0);

                        // The entry is replaced only when TrendsBean.isNeedRefresh reports a
                        // difference between the cached and returned post.
                        if (trendsBean != null && viewModel.searchAllBeanMutableLiveData.getValue().getMoment_list().size() > position && TrendsBean.isNeedRefresh(viewModel.searchAllBeanMutableLiveData.getValue().getMoment_list().get(position), trendsBean)) {
                            viewModel.searchAllBeanMutableLiveData.getValue().getMoment_list().set(position, trendsBean);

                            //更新界面
                            LinearLayout layout = (LinearLayout) dataBinding.groupMomentContent.getChildAt(position);
                            // The row is found by child index, which matches the list position
                            // only if rows were added in list order.
                            setMomentLayoutData(layout, trendsBean, position);
                        }

                    }
                } else if (resultCode == Activity.RESULT_OK && requestCode == 2017) {
                    //更新文章

                    ((MainSearchActivity) getActivity()).bChangeNews = true;
                    NewsBean newsBean = data.getParcelableExtra("news");
                    // A missing position defaults to 0.
                    int position = data.getIntExtra("position", 0);

                    // The article is replaced only when the entry at that position still has the
                    // same aid, so a shifted list does not get the wrong row overwritten.
                    if (newsBean != null && viewModel.searchAllBeanMutableLiveData.getValue().getArticle_list().size() > position && viewModel.searchAllBeanMutableLiveData.getValue().getArticle_list().get(position).getAid() == newsBean.getAid()) {
                        viewModel.searchAllBeanMutableLiveData.getValue().getArticle_list().set(position, newsBean);

                        //更新界面
                        LinearLayout layout = (LinearLayout) dataBinding.groupNewsContent.getChildAt(position);
                        // The rebind goes through getChildAt(position), so it depends on rows
                        // having been added in list order.
                        setNewsLayoutData(layout, newsBean, position);
                    }
                } else if (resultCode == Activity.RESULT_OK && requestCode == 2010) {

                    ((MainSearchActivity) getActivity()).bChangeMember = true;
                    // The host's bChangeMember flag is set before the member list is patched.
                    FriendBean friendBean = data.getParcelableExtra("friendBean");

                    //重置数据
                    if (friendBean != null) {
                        // The relationship object is rebuilt from the top-level attention fields
                        // because the button logic reads only getRelationship().
                        friendBean.setRelationship(new FriendBean.RelationShip(friendBean.is_attention_me, friendBean.is_attention_he));

                        // Every member with a matching id is replaced and its row rebound at the
                        // same index i, relying on rows being added in list order.
                        for (int i = 0; i < viewModel.searchAllBeanMutableLiveData.getValue().getMember_list().size(); i++) {
                            if (viewModel.searchAllBeanMutableLiveData.getValue().getMember_list().get(i).getFriendBeanId() == friendBean.getFriendBeanId()) {

                                viewModel.searchAllBeanMutableLiveData.getValue().getMember_list().set(i, friendBean);
                                //更新界面
                                RelativeLayout layout = (RelativeLayout) dataBinding.groupSpeakerContent.getChildAt(i);
                                // Rebinding reruns setMemberLayoutData, which replaces the row's
                                // click handlers and restyles its button for the new relationship.
                                setMemberLayoutData(layout, friendBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
