/*
 * Renders one tile of a meeting grid. A tile shows a user's camera or screen-share video, or an
 * avatar or tip text when there is no video, plus name, host, microphone, deaf and network
 * markers. It shows content only once setJsonBean has given it a slot entry; with none,
 * refreshFriend and refreshShareStream hide it but keep its space. Those two methods choose what
 * to show and pass the video to startPlayStream or startPlayShare, which reuse the single texture
 * view in group_zego when its tag already matches and otherwise replace it. refreshFriend caches
 * the friend so isSameInfo can tell whether a new friend differs in the displayed fields.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NetworkView;
import com.obvolor.shijincollege.widget.RatioRelativeLayout3;
import com.obvolor.shijincollege.widget.SoundWaveView;
import com.obvolor.shijincollege.widget.ZoomableTextureView;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoStream;

public class MeetingView extends RatioRelativeLayout3 {

    public static final int DEFAULT_LAYOUT_ID = 20;
    private String layoutTag = "";
    /**
     * Slot entry assigned from outside. Null means the tile is empty, and getUserId, refreshFriend
     * and refreshShareStream all branch on it.
     */
    private MeetingLiveLayoutJsonBean jsonBean;

    /**
     * Friend last drawn by refreshFriend, compared by isSameInfo. It is null before the first
     * draw, after a null-friend refresh and after any share refresh.
     */
    private FriendBean oldFriend;
    private ZegoStream oldShareStream;

    private NetworkView networkView;
    private ImageView img_deaf_main, img_host_main, img_user;
    private SoundWaveView img_micro_main;
    private TextView tv_username, tv_tip;
    private LinearLayout img_empty, group_zego, group_name;
    /**
     * The single video surface currently inside group_zego. It is tagged with what it shows so
     * that later refreshes can reuse it instead of building a new view.
     */
    private ZoomableTextureView textureView;

    public MeetingView(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_view, this, true);
        networkView = findViewById(R.id.networkView);
        img_deaf_main = findViewById(R.id.img_deaf_main);
        img_host_main = findViewById(R.id.img_host_main);
        img_user = findViewById(R.id.img_user);
        img_micro_main = findViewById(R.id.img_micro_main);
        tv_username = findViewById(R.id.tv_username);
        img_empty = findViewById(R.id.img_empty);
        group_zego = findViewById(R.id.group_zego);
        group_name = findViewById(R.id.group_name);
        tv_tip = findViewById(R.id.tv_tip);

        setBackgroundResource(R.color.meeting_view_bg);
        setRadio(9f / 16f);
    }

    public void setLayoutTag(String layoutTag) {
        this.layoutTag = layoutTag;
    }

    public String getLayoutTag() {
        return layoutTag;
    }

    public MeetingLiveLayoutJsonBean getJsonBean() {
        return jsonBean;
    }

    public void setJsonBean(MeetingLiveLayoutJsonBean jsonBean) {
        this.jsonBean = jsonBean;
    }

    /**
     * Returns 0 when no slot entry is set.
     */
    public int getUserId() {
        if (jsonBean != null) {
            return jsonBean.getUid();
        }
        return 0;
    }

    public void refreshShareStream(ZegoStream stream, FriendBean friend) {
        // With no slot entry the parts are hidden and the tile goes INVISIBLE. Unlike GONE, this
        // keeps its cell in the grid so neighbouring tiles do not shift.
        if (jsonBean == null) {
            img_empty.setVisibility(GONE);
            group_zego.setVisibility(GONE);
            img_micro_main.setVisibility(GONE);
            img_deaf_main.setVisibility(GONE);
            group_name.setVisibility(GONE);
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        // A null stream means the slot owner is not sharing. Only the slot's username and the
        // share-empty tip are shown.
        if (stream == null) {
            group_name.setVisibility(VISIBLE);
            tv_username.setText(jsonBean.getUsername());
            img_host_main.setVisibility(GONE);
            img_empty.setVisibility(GONE);
            group_zego.setVisibility(GONE);
            img_deaf_main.setVisibility(GONE);
            img_micro_main.setVisibility(GONE);
            tv_tip.setVisibility(VISIBLE);
            tv_tip.setText(ResUtil.getString(R.string.dialog_live_layout_share_empty));
        } else {
            tv_tip.setVisibility(GONE);
            // The stream's user name field is parsed as JSON. If parsing gives null, the slot
            // entry's username is shown instead.
            ZegoUserInfoBean userInfo = GsonUtil.fromLocalJson(stream.user.userName, ZegoUserInfoBean.class);
            group_name.setVisibility(VISIBLE);
            if (userInfo != null) {
                tv_username.setText(userInfo.getUsername());
            } else {
                tv_username.setText(jsonBean.getUsername());
            }
            // Friend details only update the host, microphone and deaf markers; the share is
            // shown and plays whether or not a friend is given.
            img_empty.setVisibility(GONE);
            group_zego.setVisibility(VISIBLE);
            if (friend != null) {
                // The host marker shows only when a meeting is loaded and the friend id equals its
                // new host member id.
                if (LiveUtil.getInstance().getMeetingBean() != null && friend.getFriendBeanId() == LiveUtil.getInstance().getMeetingBean().getNewhost_memberid()) {
                    img_host_main.setVisibility(VISIBLE);
                } else {
                    img_host_main.setVisibility(GONE);
                }

                img_micro_main.setVisibility(VISIBLE);
                if (friend.isEnableMicroPhone()) {
                    img_micro_main.openMicrophone();
                    img_micro_main.setSoundWave(friend.getSoundLevel());
                } else {
                    img_micro_main.closeMicrophone();
                }

                img_deaf_main.setVisibility(VISIBLE);
                if (friend.isEnableDeaf()) {
                    img_deaf_main.setSelected(true);
                } else {
                    img_deaf_main.setSelected(false);
                }
            }

            startPlayShare(stream);
        }
        // Clearing the cache makes the next isSameInfo call return false, so the tile's next
        // friend refresh is not reported as unchanged.
        oldFriend = null;
        oldShareStream = stream;
    }

    private void startPlayShare(ZegoStream stream) {
        // Reuses the existing texture view when its tag is "share" plus the sharer's user id, e.g.
        // "share42" for user 42. Any other tag, or no tag, replaces the view. The prefix keeps
        // share tags apart from the plain stream-id tags that startPlayStream sets.
        if (group_zego.getChildCount() > 0) {
            textureView = (ZoomableTextureView) group_zego.getChildAt(0);
            if (textureView.getTag() == null || !((String) textureView.getTag()).equals("share" + stream.user.userID)) {
                group_zego.removeAllViews();
                textureView = new ZoomableTextureView(getContext());
                group_zego.addView(textureView);
            }
        } else {
            group_zego.removeAllViews();
            textureView = new ZoomableTextureView(getContext());
            group_zego.addView(textureView);
        }
        textureView.setTag("share" + stream.user.userID);
        // 自己播放共享

        if (stream.user.userID.equals(UserUtil.getInstance().getUid() + "")) {
            // Reached when the share belongs to the local user (the uid is compared as text). The
            // view previews the auxiliary publish channel instead of playing the stream back.
            ZegoUtil.getInstance().startPreview(textureView, ZegoViewMode.ASPECT_FIT, ZegoPublishChannel.AUX);
        } else {
            // Remote shares are played by stream id into the texture view, and false is passed as
            // the video mute flag.
            ZegoUtil.getInstance().startPlayingStream(stream.streamID, textureView, ZegoViewMode.ASPECT_FIT);
            ZegoUtil.getInstance().mutePlayStreamVideo(stream.streamID, false);
        }
        // Set on every call, so a reused view also forwards clicks.
        textureView.setOnClickListener(onClickListener);
    }

    /**
     * 刷新用户信息
     *
     * @param friend
     */
    public void refreshFriend(FriendBean friend) {
        // Empty-slot handling as in refreshShareStream, except that the tip is also hidden here.
        if (jsonBean == null) {
            img_empty.setVisibility(GONE);
            group_zego.setVisibility(GONE);
            img_deaf_main.setVisibility(GONE);
            img_micro_main.setVisibility(GONE);
            group_name.setVisibility(GONE);
            tv_tip.setVisibility(GONE);
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        // No friend in the slot. The name and host check come from the slot entry itself, the
        // microphone and deaf markers are reset and hidden, and the user-empty tip replaces video.
        if (friend == null) {
            oldFriend = null;
            group_name.setVisibility(VISIBLE);
            if (LiveUtil.getInstance().getMeetingBean() != null && jsonBean.getUid() == LiveUtil.getInstance().getMeetingBean().getNewhost_memberid()) {
                img_host_main.setVisibility(VISIBLE);
            } else {
                img_host_main.setVisibility(GONE);
            }
            tv_username.setText(jsonBean.getUsername());
            img_empty.setVisibility(GONE);
            group_zego.setVisibility(GONE);
            img_micro_main.setVisibility(GONE);
            img_micro_main.closeMicrophone();
            img_deaf_main.setVisibility(GONE);
            img_deaf_main.setSelected(false);
            tv_tip.setVisibility(VISIBLE);
            tv_tip.setText(ResUtil.getString(R.string.dialog_live_layout_user_empty));
        } else {
            // Cached for isSameInfo.
            oldFriend = friend.clone();
            // Playback starts if either camera or microphone is on. For example, with the camera
            // off and the microphone on, the avatar is shown while the stream still starts into
            // the invisible video area.
            boolean startPlay = false;
            tv_tip.setVisibility(GONE);
            group_name.setVisibility(VISIBLE);
            tv_username.setText(friend.getMaybeTrueName());
            if (friend.isEnableCamera()) {
                img_empty.setVisibility(GONE);
                group_zego.setVisibility(VISIBLE);
                startPlay = true;
            } else {
                img_empty.setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the video area's space while the avatar shows.
                // The avatar is loaded from the slot entry's head image, with the default portrait
                // as placeholder and on error.
                group_zego.setVisibility(INVISIBLE);
                Glide.with(getContext()).load(jsonBean.getHead_img()).apply(GlideUtil.getInstance().getHeadCircleOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait)).into(img_user);
            }

            if (LiveUtil.getInstance().getMeetingBean() != null && friend.getFriendBeanId() == LiveUtil.getInstance().getMeetingBean().getNewhost_memberid()) {
                img_host_main.setVisibility(VISIBLE);
            } else {
                img_host_main.setVisibility(GONE);
            }

            img_micro_main.setVisibility(VISIBLE);
            if (friend.isEnableMicroPhone()) {
                img_micro_main.openMicrophone();
                img_micro_main.setSoundWave(friend.getSoundLevel());
                startPlay = true;
            } else {
                img_micro_main.closeMicrophone();
            }

            img_deaf_main.setVisibility(VISIBLE);
            if (friend.isEnableDeaf()) {
                img_deaf_main.setSelected(true);
            } else {
                img_deaf_main.setSelected(false);
            }

            if (startPlay) {
                startPlayStream(friend, friend.getStreamId());
            }
        }
    }

    private void startPlayStream(FriendBean friend, String streamId) {
        // Same reuse rule as startPlayShare, but keyed on the bare stream id. A new view gets the
        // click listener once, when it is created.
        if (group_zego.getChildCount() > 0) {
            textureView = (ZoomableTextureView) group_zego.getChildAt(0);
            if (textureView.getTag() == null || !((String) textureView.getTag()).equals(streamId)) {
                group_zego.removeAllViews();
                textureView = new ZoomableTextureView(getContext());
                textureView.setOnClickListener(onClickListener);
                group_zego.addView(textureView);
            }
        } else {
            group_zego.removeAllViews();
            textureView = new ZoomableTextureView(getContext());
            textureView.setOnClickListener(onClickListener);
            group_zego.addView(textureView);
        }
        textureView.setTag(streamId);
        // 自己播放预览
        if (friend.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            // For the local user (ids compared as ints) the view shows the local camera preview
            // instead of playing the user's own stream back.
            ZegoUtil.getInstance().startPreview(textureView);
        } else {
            // Other users' streams are played by id, and false is passed as the video mute flag.
            ZegoUtil.getInstance().startPlayingStream(streamId, textureView, ZegoViewMode.ASPECT_FIT);
            ZegoUtil.getInstance().mutePlayStreamVideo(streamId, false);
        }
    }

    /**
     * 刷新音波
     *
     * @param friend 用户信息
     */
    public void refreshSound(FriendBean friend) {
        // Keeps the cached friend's sound level current. isSameInfo ignores sound level, so a
        // change in volume alone never counts as different. The wave is set even when the
        // microphone marker is closed, and friend must be non-null.
        if (oldFriend != null) {
            oldFriend.setSoundLevel(friend.getSoundLevel());
        }
        img_micro_main.setSoundWave(friend.getSoundLevel());
    }

    /**
     * 刷新网络情况
     *
     * @param friend      用户信息
     * @param isLocalView 本地
     */
    public void refreshNet(FriendBean friend, boolean isLocalView) {
        // Delegates to the network marker, passing isLocalView through unchanged.
        networkView.setNetworkStatus(friend, isLocalView);
    }

    /**
     * 刷新主持人
     *
     * @param friend
     */
    public void refreshHost(FriendBean friend) {
        // Hidden when there is no meeting or no friend; shown only when the friend id matches the
        // meeting's new host member id.
        if (LiveUtil.getInstance().getMeetingBean() == null || friend == null) {
            img_host_main.setVisibility(GONE);
        } else if (friend.getFriendBeanId() == LiveUtil.getInstance().getMeetingBean().getNewhost_memberid()) {
            img_host_main.setVisibility(VISIBLE);
        } else {
            img_host_main.setVisibility(GONE);
        }
    }

    /**
     * 判断是否是一样的信息
     *
     * @param friend 用户信息
     * @return
     */
    public boolean isSameInfo(FriendBean friend) {
        // With nothing cached the result is false, so the friend is reported as changed.
        if (oldFriend == null) {
            return false;
        }
        // Compares id, display name, head image and the camera, microphone and deaf flags; sound
        // level is left out. friend must be non-null.
        return oldFriend.getFriendBeanId() == friend.getFriendBeanId()
                && oldFriend.getMaybeTrueName().equals(friend.getMaybeTrueName())
                && oldFriend.getHead_img().equals(friend.getHead_img())
                && oldFriend.isEnableCamera() == friend.isEnableCamera()
                && oldFriend.isEnableMicroPhone() == friend.isEnableMicroPhone()
                && oldFriend.isEnableDeaf() == friend.isEnableDeaf();
    }

    public OnMainClickListener onMainClickListener;
    /**
     * Shared by every texture view this tile creates. A click does nothing until
     * setOnMainClickListener supplies a target.
     */
    public OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onMainClickListener != null) {
                onMainClickListener.onMainClick();
            }
        }
    };

    public void setOnMainClickListener(OnMainClickListener onMainClickListener) {
        this.onMainClickListener = onMainClickListener;
    }

    /**
     * Callback run when the tile's video surface is clicked.
     */
    public interface OnMainClickListener {
        void onMainClick();
    }
}
