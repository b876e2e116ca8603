/*
 * Binds each call participant into the item_group_video layout. For the local user it shows the
 * live camera preview or an audio tile, depending on isEnableCamera. In the video case it also
 * offers a button that flips the camera through ChatGroupVoiceUtil. For other members it shows a
 * waiting animation until a stream id exists. After that it plays that stream into the item's
 * TextureView through ZegoUtil. Speaking rings and mute icons follow isEnableMicroPhone and
 * isbSpeak. Holders are reused, so the branches set views both visible and gone and start or stop
 * the animated views. onViewRecycled stops all three animations.
 */
package com.obvolor.shijincollege.ui.chat.groupsendvideo;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.VideoCallView;
import com.obvolor.shijincollege.widget.VideoSoundView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupVideoAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    public GroupVideoAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_group_video, data);
    }

    @Override
    public void convert(final @NotNull BaseViewHolder helper, final FriendBean item) {

        helper.setText(R.id.tv_list_name, item.getUsername());
        helper.setText(R.id.tv_list_name2, item.getUsername());
        // The avatar is reloaded on every bind, so a reused holder doesn't keep an earlier
        // member's picture.
        Glide.with(getContext())
                .load(item.head_img)
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) helper.getView(R.id.img_list_head));
        //视频的容器
        RelativeLayout relativeLayoutVideo = helper.getView(R.id.group_video);
        RelativeLayout relativeLayoutCalling = helper.getView(R.id.group_calling);
        //初始化视频
        TextureView textureView = helper.getView(R.id.texture_view_lis);
        //等待接听的人
        VideoCallView videoCallView = helper.getView(R.id.videoCallView);
        //正在语音的人
        VideoSoundView videoSoundView = helper.getView(R.id.videoSoundView);//语音
        //视频中正在语音的人
        VideoSoundView videoSoundView2 = helper.getView(R.id.videoSoundView2);//视频时的语音
        //麦克风静音
        ImageView imageViewMute = helper.getView(R.id.img_list_mute);
        ImageView imageViewMute2 = helper.getView(R.id.img_list_mute2);
        //用于切换前后摄像头
        ImageView ivBeauty = helper.getView(R.id.img_camera_ori);
        //自己
        if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            videoCallView.setVisibility(View.GONE);
            videoCallView.stop();
            // Camera on: the video container shows a live local preview, and the audio-only ring
            // is hidden and stopped.
            if (item.isEnableCamera()) {
                    ////  视频通话
                    relativeLayoutVideo.setVisibility(View.VISIBLE);
                    relativeLayoutCalling.setVisibility(View.GONE);
                    videoSoundView.setVisibility(View.GONE);
                    videoSoundView.stop();
                    //刷新摄像头画面
                    ZegoUtil.getInstance().startPreview(textureView);
                    //**************视频的说话 虚拟圈
                    if (item.isEnableMicroPhone()) {
                        // Inside the video container, mic on hides the mute icon and lets isbSpeak
                        // drive the ring; mic off shows the mute icon and stops the ring.
                        imageViewMute2.setVisibility(View.GONE);
                        if (item.isbSpeak()) {
                            videoSoundView2.setVisibility(View.VISIBLE);
                            videoSoundView2.start();
                        } else {
                            videoSoundView2.setVisibility(View.GONE);
                            videoSoundView2.stop();
                        }
                    } else {
                        imageViewMute2.setVisibility(View.VISIBLE);
                        videoSoundView2.setVisibility(View.GONE);
                        videoSoundView2.stop();
                    }
                // The camera switch is shown only here, for the local user with the camera on; the
                // camera-off branch and every remote member hide it.
                ivBeauty.setVisibility(View.VISIBLE);
                // The icon mirrors the current facing: the front drawable when isbFront is true,
                // the back drawable otherwise.
                if (ChatGroupVoiceUtil.getInstance().isbFront()) {
                    ivBeauty.setImageResource(R.drawable.ic_group_video_list_camera_front);
                } else {
                    ivBeauty.setImageResource(R.drawable.ic_group_video_list_camera_back);
                }

                // A fresh listener is set on each bind; a click flips the camera first and then
                // rereads isbFront, so the icon shows the state after the switch.
                ivBeauty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatGroupVoiceUtil.getInstance().cameraChange();
                        if (ChatGroupVoiceUtil.getInstance().isbFront()) {
                            ivBeauty.setImageResource(R.drawable.ic_group_video_list_camera_front);
                        } else {
                            ivBeauty.setImageResource(R.drawable.ic_group_video_list_camera_back);
                        }

                    }
                });

            } else {
                //  语音通话
                relativeLayoutVideo.setVisibility(View.GONE);
                // Camera off: the calling container replaces the video, and the video ring and
                // camera switch are hidden.
                relativeLayoutCalling.setVisibility(View.VISIBLE);
                videoSoundView2.setVisibility(View.GONE);
                videoSoundView2.stop();
                ivBeauty.setVisibility(View.GONE);
                // Mic on hides the mute icon and runs videoSoundView only while isbSpeak is true;
                // mic off shows the mute icon and stops the ring.
                if (item.isEnableMicroPhone()) {
                        /*
                空闲中
                正在喊话
                 */
                    imageViewMute.setVisibility(View.GONE);
                    if (item.isbSpeak()) {
                        videoSoundView.setVisibility(View.VISIBLE);
                        //开始屏幕内容
                        videoSoundView.start();
                    } else {
                        videoSoundView.setVisibility(View.GONE);
                        videoSoundView.stop();
                    }
                } else {
                        /*
                禁麦
                 */
                    imageViewMute.setVisibility(View.VISIBLE);
                    videoSoundView.setVisibility(View.GONE);
                    videoSoundView.stop();
                }
            }
        } else {
            //其他人
            ivBeauty.setVisibility(View.GONE);
            // An empty or null stream id means there is nothing to play yet, so the tile shows the
            // calling container with the waiting animation and no mute icon.
            if (TextUtils.isEmpty(item.getStreamId())) {
                //未生成streamid
                relativeLayoutVideo.setVisibility(View.GONE);
                relativeLayoutCalling.setVisibility(View.VISIBLE);

                //接听页面
                videoCallView.setVisibility(View.VISIBLE);
                videoCallView.start();

                imageViewMute.setVisibility(View.GONE);
            } else {
                //拉流播放最新的画面
                ZegoUtil.getInstance().startPlayingStream(item.getStreamId(), textureView);
                // Once a stream id exists the waiting animation is hidden and stopped.
                videoCallView.setVisibility(View.GONE);
                videoCallView.stop();
                //有上麦画面
                if (item.isEnableCamera()) {
                    //  视频通话
                    relativeLayoutVideo.setVisibility(View.VISIBLE);
                    // Camera on for a remote member mirrors the local video branch:
                    // videoSoundView2 and imageViewMute2 follow the mic and speaking flags.
                    relativeLayoutCalling.setVisibility(View.GONE);
                    videoSoundView.setVisibility(View.GONE);
                    videoSoundView.stop();
                        //**************视频的说话 虚拟圈
                        if (item.isEnableMicroPhone()) {
                            imageViewMute2.setVisibility(View.GONE);
                            if (item.isbSpeak()) {
                                videoSoundView2.setVisibility(View.VISIBLE);
                                videoSoundView2.start();
                            } else {
                                videoSoundView2.setVisibility(View.GONE);
                                videoSoundView2.stop();
                            }
                        } else {
                            imageViewMute2.setVisibility(View.VISIBLE);
                            videoSoundView2.setVisibility(View.GONE);
                            videoSoundView2.stop();
                        }
                } else {
                    //  语音通话
                    relativeLayoutVideo.setVisibility(View.GONE);
                    // Camera off mirrors the local audio branch, using videoSoundView and
                    // imageViewMute instead of the in-video pair.
                    relativeLayoutCalling.setVisibility(View.VISIBLE);
                    videoSoundView2.setVisibility(View.GONE);
                    videoSoundView2.stop();
                        /*
                空闲中
                正在喊话
                 */
                        if (item.isEnableMicroPhone()) {
                            imageViewMute.setVisibility(View.GONE);
                            if (item.isbSpeak()) {
                                videoSoundView.setVisibility(View.VISIBLE);
                                //开始屏幕内容
                                videoSoundView.start();
                            } else {
                                videoSoundView.setVisibility(View.GONE);
                                videoSoundView.stop();
                            }
                        } else {
                        /*
                禁麦
                 */
                            imageViewMute.setVisibility(View.VISIBLE);
                            videoSoundView.setVisibility(View.GONE);
                            videoSoundView.stop();
                        }
                }
            }
        }
    }

    /**
     * 当以前发出的视图被这个适配器重新用来显示新的项目时调用。它提供了一个机会来取消在视图随附时开始的任何长时间运行的任务。
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // After the base call, all three animated views are stopped, whatever state the last bind
        // left them in.
        super.onViewRecycled(holder);
        VideoCallView videoCallView = holder.getView(R.id.videoCallView);
        VideoSoundView videoSoundView = holder.getView(R.id.videoSoundView);
        VideoSoundView videoSoundView2 = holder.getView(R.id.videoSoundView2);
        videoCallView.stop();
        videoSoundView.stop();
        videoSoundView2.stop();
    }

}
