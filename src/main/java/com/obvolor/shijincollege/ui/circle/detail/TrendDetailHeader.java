/*
 * Builds and fills the header row of the trend detail list. getView must run first: it inflates
 * the root, which every other method reads, and binds the child views. setData then shows the
 * text, the location and group tags, either the image grid or the video player, and the time, read
 * and comment counts. setComment updates only the comment count later, and getVideoPlayer exposes
 * the player so its owner can control playback.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.widget.videoplayer.MomentDetailVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class TrendDetailHeader {


    private TextView tv_detail_time;
    private TextView tv_detail_read;
    private TextView tv_detail_comment;
    private TextView tv_list_content;
    private CircleDetailNineGridLayout nineGridLayout;
    private View mRootView;
    private LinearLayout btn_location;
    private LinearLayout btn_group;
    private TextView tv_location;
    private TextView tv_group;
    private MomentDetailVideoPlayer videoPlayer;
    private LinearLayout group_tag;


    public View getView(RecyclerView parent) {
        // Inflates against the RecyclerView's parent, which must be a ViewGroup, so layout params
        // come from that container. Because attachToRoot is false, the caller has to add the
        // returned view itself.
        mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_content, (ViewGroup) parent.getParent(), false);
        // Has to come after inflation, since initView looks up children on mRootView.
        initView();

        return mRootView;
    }

    /**
     * Calling this before getView fails, because mRootView is still null.
     */
    public void initView() {
        tv_list_content = mRootView.findViewById(R.id.tv_list_content);
        tv_location = mRootView.findViewById(R.id.tv_location);
        tv_group = mRootView.findViewById(R.id.tv_group);
        nineGridLayout = mRootView.findViewById(R.id.nineGridLayout);
        btn_location = mRootView.findViewById(R.id.btn_location);
        btn_group = mRootView.findViewById(R.id.btn_group);
        tv_detail_time = mRootView.findViewById(R.id.tv_detail_time);
        tv_detail_read = mRootView.findViewById(R.id.tv_detail_read);
        tv_detail_comment = mRootView.findViewById(R.id.tv_detail_comment);
        group_tag = mRootView.findViewById(R.id.group_tag);
        videoPlayer = mRootView.findViewById(R.id.video_player);

    }


    public void setData(TrendsBean trendsBean) {

        // Null or empty content hides the text view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(trendsBean.getContent())) {
            tv_list_content.setVisibility(View.GONE);
        } else {
            tv_list_content.setText(CommentEmojiUtil.formatEmojiString(trendsBean.getContent()));
            tv_list_content.setVisibility(View.VISIBLE);
        }

        tv_location.setText(trendsBean.getAddress());
        tv_group.setText(trendsBean.getGroup_name());

        // The tag row starts hidden and is shown if either the address or the group name is
        // non-empty. When both are empty, the whole row stays gone.
        group_tag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(trendsBean.getAddress())) {
            group_tag.setVisibility(View.VISIBLE);
            tv_location.setText(trendsBean.getAddress());
            btn_location.setVisibility(View.VISIBLE);
        } else {
            btn_location.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(trendsBean.getGroup_name())) {
            group_tag.setVisibility(View.VISIBLE);
            tv_group.setText(trendsBean.getGroup_name());
            btn_group.setVisibility(View.VISIBLE);
            btn_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group id of 0 makes the tap do nothing, even though the group button is
                    // visible.
                    if (trendsBean.getGroup_id() != 0) {
                        Intent intent = new Intent(AppUtil.getCurrentActivity(),
                                GroupInfoActivity.class);
                        intent.putExtra("groupId", trendsBean.getGroup_id());
                        AppUtil.getCurrentActivity().startActivity(intent);
                    }

                }
            });
        } else {
            btn_group.setVisibility(View.GONE);
        }

        // Both media views are hidden first, so rebinding a bean of another media type leaves only
        // the matching one visible.
        nineGridLayout.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        // Media types 0 and 1 are treated as images. Any other value is treated as video, where
        // getImgs holds the video url instead of image urls.
        if (trendsBean.getMedia_type() == 0 || trendsBean.getMedia_type() == 1) {
            // 图文模式
            nineGridLayout.setSpacing(15);
            if (TextUtils.isEmpty(trendsBean.getImgs())) {
                nineGridLayout.setVisibility(View.GONE);
            } else {
                List<String> urlList = new ArrayList<>();
                // Splits on commas: "a.jpg,b.jpg" gives two urls. String.split drops trailing
                // empty pieces, so "a.jpg," gives one url, while ",a.jpg" keeps an empty first
                // entry.
                String[] list = trendsBean.getImgs().split(",");
                for (int i = 0; i < list.length; i++) {
                    urlList.add(list[i]);
                }
                nineGridLayout.setUrlList(urlList);
                nineGridLayout.setVisibility(View.VISIBLE);

            }
        } else {
            // 视频模式
            bindVideoPlayer(videoPlayer, trendsBean);
        }

        tv_detail_time.setText(TimeUtil.getChatTime(trendsBean.getCreate_time()));
        tv_detail_read.setText(String.format(ResUtil.getString(R.string.news_read_num), trendsBean.getHits()));
        int comment = trendsBean.getComment();
        // Zero or negative counts show blank text instead of "0". setComment follows the same
        // rule.
        if (comment > 0) {
            tv_detail_comment.setText(comment + "");
        } else {
            tv_detail_comment.setText("");
        }

    }

    /**
     * Uses getImgs both as the video url and as the thumbnail source. An empty value returns early
     * and leaves the player hidden, as setData already set it.
     */
    public void bindVideoPlayer(MomentDetailVideoPlayer videoPlayer, TrendsBean trendsBean) {
        String url = trendsBean.getImgs();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int videoWidth = trendsBean.getDpi_width();
        int videoHeight = trendsBean.getDpi_height();

        // The box is the real screen width minus moment_margin on each side, and the real screen
        // height minus dimen_space_200.
        int maxWidth = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.moment_margin) * 2;
        int maxHeight = GlobalUtil.getRealWindowSize().y - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_200);

        int width;
        int height;

        // Both branches compute the same thing: the smaller of the two ratios. So the video always
        // fits the box with its aspect kept, and small videos are scaled up. With a 1000x1600 box,
        // a 500x500 video gets min(2, 3.2) = 2 and becomes 1000x1000, while a 2000x1000 video gets
        // min(0.5, 1.6) = 0.5 and becomes 1000x500.
        if (videoWidth > maxWidth || videoHeight > maxHeight) {
            float scaleRate = Math.min(maxWidth / (float)videoWidth, maxHeight / (float)videoHeight);
            width = (int)(videoWidth * scaleRate);
            height = (int)(videoHeight * scaleRate);

        } else {
            float scaleRate = Math.min(maxWidth / (float)videoWidth, maxHeight / (float)videoHeight);
            width = (int)(videoWidth * scaleRate);
            height = (int)(videoHeight * scaleRate);
        }

        // Reuses the params the player received from inflation, then reassigns them so the new
        // size takes effect.
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        videoPlayer.setLayoutParams(layoutParams);


        videoPlayer.setVisibility(View.VISIBLE);

        // A fresh ImageView is created on each bind as the player's cover, filled by Glide from
        // the same url with center-crop.
        ImageView imageView = new ImageView(mRootView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mRootView.getContext()).load(url).apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Configures looping, cache-while-playing playback with automatic fullscreen rotation and
        // landscape lock. The callback shows the player's back button only while in fullscreen.
        gsyVideoOption.setThumbImageView(imageView)
                .setUrl(url)
                .setAutoFullWithSize(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true) //限制横屏处理逻辑
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        videoPlayer.getBackButton().setVisibility(View.GONE);
                    }
                })
                .build(videoPlayer);
        // Hidden after build so the back button starts gone in the inline view. From then on only
        // the fullscreen callbacks toggle it.
        videoPlayer.getBackButton().setVisibility(View.GONE);


        // Orientation tracking is disabled, so rotation changes only when the fullscreen button
        // calls resolveByClick before entering window fullscreen.
        OrientationUtils orientationUtils = new OrientationUtils(AppUtil.getCurrentActivity(), videoPlayer);
        orientationUtils.setEnable(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(videoPlayer.getContext(), false, true);
            }
        });
        // Playback starts as soon as the header is bound, with no tap needed.
        videoPlayer.startPlayLogic();
    }

    public MomentDetailVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setComment(int comment) {
        if (comment > 0) {
            tv_detail_comment.setText(comment + "");
        } else {
            tv_detail_comment.setText("");
        }
    }
}
