/*
 * Binds feed posts to a single row layout showing author details, like and comment counts, a
 * follow button, location and group tags, expandable text, and either an image grid or an inline
 * looping video. Rows are reused, so each bind hides the optional views and shows them again only
 * as the post's fields require. The follow button goes through FriendUtil, and the group and video
 * buttons open GroupInfoActivity and MomentVideoActivity. bindVideoPlayer sets up the inline
 * player and toggles the shared GSYVideoManager mute as it enters or leaves fullscreen.
 */
package com.obvolor.shijincollege.ui.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.common.video.MomentVideoActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.main.circle.CircleNineGridLayout;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.ExpandTextView;
import com.obvolor.shijincollege.widget.videoplayer.MomentListVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrendsAdapter extends BaseQuickAdapter<TrendsBean, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Public and also settable through setbShowAttend; when false, no row shows the follow button.
     */
    public boolean bShowAttend = true;
    public TrendsAdapter(@Nullable List<TrendsBean> data) {
        super(R.layout.item_list_trends, data);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder baseViewHolder, final TrendsBean trendsBean) {
        baseViewHolder.setText(R.id.tv_list_name, trendsBean.getUsername());

        String duty = TextUtils.isEmpty(trendsBean.getWorktype_duty()) ? "" : trendsBean.getWorktype_duty();
        String company = TextUtils.isEmpty(trendsBean.getWorktype_company()) ? "" : trendsBean.getWorktype_company();
        // The separator appears only when both parts are present. Duty "Editor" with company
        // "Acme" gives "Editor | Acme"; duty "Editor" alone gives "Editor".
        String center = (TextUtils.isEmpty(duty) || TextUtils.isEmpty(company)) ? "" : " | ";
        baseViewHolder.setText(R.id.tv_list_company, duty + center + company);

        baseViewHolder.setText(R.id.tv_item_thumbs, "" + trendsBean.getZan());
        baseViewHolder.setText(R.id.tv_item_comment, "" + trendsBean.getComment());
        baseViewHolder.<ImageView>getView(R.id.img_item_thumbs).setSelected(trendsBean.getIs_zan() == 1);

        // Hidden first; the address and group branches below each re-show it when they have
        // content, so it stays hidden only when both are empty.
        baseViewHolder.setGone(R.id.group_tag, true);

        // The follow button shows only for a post the viewer doesn't follow yet, written by
        // someone else, and only while bShowAttend is true.
        if (trendsBean.getIs_attention_he() == 0 && trendsBean.getUid() != UserUtil.getInstance().getUid() && bShowAttend) {
            // If the author already follows the viewer, the label switches to the follow-back
            // text.
            if (trendsBean.getIs_attention_me() == 0) {
                baseViewHolder.setText(R.id.btn_list_attend, ResUtil.getString(R.string.friend_info_add_attention));
            } else {
                baseViewHolder.setText(R.id.btn_list_attend, ResUtil.getString(R.string.friend_info_add_attention_too));
            }

            baseViewHolder.setGone(R.id.btn_list_attend, false);
            baseViewHolder.setGone(R.id.group_list_attend, true);
            Button btn = (Button) baseViewHolder.findView(R.id.btn_list_attend);
            // A new listener is attached on every bind, replacing the one from the row's previous
            // post.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendUtil.attendFriend(trendsBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object bean) {
                            // After a successful follow, the button is swapped for the
                            // group_list_attend view.
                            baseViewHolder.setGone(R.id.btn_list_attend, true);
                            baseViewHolder.setGone(R.id.group_list_attend, false);
                        }

                        @Override
                        public void onFail(Object message) {
                            // Only a Throwable whose message is exactly this text is treated as
                            // already followed, giving the same swap as success. Any other failure
                            // leaves the button in place.
                            if (message != null && message instanceof Throwable) {
                                if ("请勿重复关注".equals(((Throwable) message).getMessage())) {
                                    baseViewHolder.setGone(R.id.btn_list_attend, true);
                                    baseViewHolder.setGone(R.id.group_list_attend, false);
                                }
                            }
                        }
                    });

                }
            });


        } else{
            // Own posts, followed authors and a false bShowAttend hide both the button and the
            // followed view.
            baseViewHolder.setGone(R.id.btn_list_attend, true);
            baseViewHolder.setGone(R.id.group_list_attend, true);
        }

        if (!TextUtils.isEmpty(trendsBean.getAddress())) {
            baseViewHolder.setGone(R.id.group_tag, false);
            baseViewHolder.setText(R.id.tv_location, trendsBean.getAddress());
            baseViewHolder.setGone(R.id.btn_location, false);
        } else {
            baseViewHolder.setGone(R.id.btn_location, true);
        }

        // The group label is the name prefixed with "#", so group "Design" shows "#Design".
        if (!TextUtils.isEmpty(trendsBean.getGroup_name())) {
            baseViewHolder.setGone(R.id.group_tag, false);
            baseViewHolder.setText(R.id.tv_group, "#" + trendsBean.getGroup_name());
            baseViewHolder.setGone(R.id.btn_group, false);
            LinearLayout btn = (LinearLayout) baseViewHolder.findView(R.id.btn_group);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A post with group id 0 shows the tag but tapping it does nothing.
                    if (trendsBean.getGroup_id() == 0) {
                        return;
                    }
                    // The intent is built from, and started on, whatever activity AppUtil reports
                    // as current.
                    Intent i = new Intent(AppUtil.getCurrentActivity(), GroupInfoActivity.class);
                    i.putExtra("groupId", trendsBean.getGroup_id());
                    AppUtil.getCurrentActivity().startActivity(i);
                }
            });
        } else {
            baseViewHolder.setGone(R.id.btn_group, true);
        }

        // The default portrait serves both as the placeholder and as the image shown when loading
        // fails.
        Glide.with(getContext())
                .load(trendsBean.getHead_img())
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait)).error(R.drawable.ic_default_portrait))
                .into((ImageView) baseViewHolder.getView(R.id.img_list_user));
        final ExpandTextView expandTextView = baseViewHolder.getView(R.id.tv_list_content);

        // Empty content hides the view, but the text is still reset and set below.
        if(TextUtils.isEmpty(trendsBean.getContent())) {
            expandTextView.setVisibility(View.GONE);
        } else {
            expandTextView.setVisibility(View.VISIBLE);
        }

        // Reset runs before the new text is set because this view may still hold state from the
        // post previously bound to the row.
        expandTextView.resetExpand();
        expandTextView.setRealText(CommentEmojiUtil.formatEmojiString(trendsBean.getContent()));

        // onCollapse stores true in the post's expand flag. Later binds of that post then skip the
        // expandText call below.
        expandTextView.setExpandListener(new ExpandTextView.ExpandListener() {
            @Override
            public void onExpand() {

            }

            @Override
            public void onCollapse() {
                trendsBean.setExpand(true);
            }
        });

        // expandText needs a computed text layout. If there is none yet, the call is posted to run
        // after the view's next pass and skipped if the layout is still missing then.
        if (!trendsBean.isExpand()) {
            if (expandTextView.getLayout() == null){
                expandTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (expandTextView.getLayout() != null){
                            expandTextView.expandText();
                        }
                    }
                });
            } else {
                expandTextView.expandText();
            }
        }


        // All three media containers are hidden first so a reused row never shows the previous
        // post's media.
        baseViewHolder.setGone(R.id.nineGridLayout, true);
        baseViewHolder.setGone(R.id.video_item_player, true);
        baseViewHolder.setGone(R.id.group_player, true);
        // Types 0 and 1 read imgs as a comma-separated URL list, so "a.jpg,b.jpg" gives two grid
        // cells. An empty imgs hides the grid, and types other than 0, 1 and 2 show no media.
        if (trendsBean.getMedia_type() == 0 || trendsBean.getMedia_type() == 1) {
            CircleNineGridLayout layout = baseViewHolder.getView(R.id.nineGridLayout);
            layout.removeAllViews();
            layout.setSpacing(15);
            if (TextUtils.isEmpty(trendsBean.getImgs())) {
                layout.setVisibility(View.GONE);
            } else {
                List<String> urls = new ArrayList<>();
                String[] imgs = trendsBean.getImgs().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    urls.add(imgs[i]);
                }
                layout.setUrlList(urls);
                layout.setVisibility(View.VISIBLE);
            }
        } else if (trendsBean.getMedia_type() == 2) {
            if (TextUtils.isEmpty(trendsBean.getImgs())) {
                baseViewHolder.setGone(R.id.video_item_player, true);
                baseViewHolder.setGone(R.id.group_player, true);
            } else {
                baseViewHolder.setGone(R.id.video_item_player, false);
                baseViewHolder.setGone(R.id.group_player, false);

                final MomentListVideoPlayer momentListVideoPlayer = (MomentListVideoPlayer) baseViewHolder.getView(R.id.video_item_player);
                final View button = baseViewHolder.getView(R.id.btn_video);
                final RelativeLayout groupPlayer = baseViewHolder.getView(R.id.group_player);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inline player is paused before the full-screen activity opens with
                        // the same URL.
                        momentListVideoPlayer.onVideoPause();
                        Intent i = new Intent(AppUtil.getCurrentActivity(), MomentVideoActivity.class);
                        i.putExtra("url", trendsBean.getImgs());
                        AppUtil.getCurrentActivity().startActivity(i);
                    }
                });

                int w = trendsBean.getDpi_width();
                int h = trendsBean.getDpi_height();

                // Available width is the real window width minus the moment margin on both sides.
                int screenWidth = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.moment_margin) * 2;
                int viewWidth, viewHeight;
                // Wider-than-tall video gets 3/4 of the width at a 4:3 ratio; square or taller
                // video gets half the width at a 3:4 ratio. With a 1080 window and a margin of 30,
                // screenWidth is 1020. Landscape then gives 765 by 573, and portrait gives 510 and
                // 510 / 3 * 4 = 680.
                if (w > h) {
                    viewWidth = screenWidth * 3 / 4;
                    viewHeight = viewWidth * 3 / 4;
                } else {
                    viewWidth = screenWidth / 2;
                    viewHeight = viewWidth / 3 * 4;
                }

                // The existing params object is edited in place and then set back so the new size
                // is applied.
                ViewGroup.LayoutParams params = groupPlayer.getLayoutParams();
                params.width = viewWidth;
                params.height = viewHeight;
                groupPlayer.setLayoutParams(params);

                // The row's layout position becomes the player's play position.
                bindVideoPlayer(baseViewHolder.getLayoutPosition(), momentListVideoPlayer, trendsBean);
            }
        }
    }

    public void setbShowAttend(boolean bShowAttend) {
        this.bShowAttend = bShowAttend;
    }

    /**
     * Returns without building a player when the post has no URL.
     */
    public void bindVideoPlayer(int positon, final MomentListVideoPlayer momentListVideoPlayer, final TrendsBean trendsBean) {
        final String url = trendsBean.getImgs();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //增加封面
        ImageView coverImageView = new ImageView(getContext());
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded from the video URL with a fixed query suffix appended, and it is
        // shown until playback starts.
        Glide.with(getContext())
                .load(url + "?vframe/jpg/offset/0")
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(coverImageView);

        //外部辅助的旋转，帮助全屏
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The player loops, caches while playing, ignores touch gestures and rotates automatically
        // into locked landscape fullscreen. The callbacks below drive the mute setting.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(coverImageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(positon)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The mute flag belongs to the shared GSYVideoManager, so inline playback
                        // mutes the manager as a whole, not just this row.
                        if (!momentListVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen mutes again so the row goes back to playing silently.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // This assumes the first extra passed with the callback is a String, and
                        // shows it as the fullscreen title.
                        momentListVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                    }
                })
                .build(momentListVideoPlayer);
    }
}
