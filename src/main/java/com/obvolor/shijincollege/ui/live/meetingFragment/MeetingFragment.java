/*
 * Shows the meeting's video layout and, in speaker mode, a panel for the user sharing a stream.
 * refreshLayout puts a BaseMeetingLayout chosen from the layout type and id at child 0 of the
 * root, then passes it the users and the share stream. refreshNetworkTextView and refreshSound
 * send per-user network and volume updates either to tiles in that layout or to the share panel.
 * Both of them read child 0 of dataBinding.root, so they find no layout until refreshLayout has
 * added one. The Zego handler given to the activity in init only logs room user updates and
 * otherwise defers to the default callbacks.
 */
package com.obvolor.shijincollege.ui.live.meetingFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.FragmentMeetingBinding;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.ui.live.meetingLayout.BaseMeetingLayout;
import com.obvolor.shijincollege.ui.live.meetingLayout.MeetingView;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MeetingFragment extends LiveBaseFragment<FragmentMeetingBinding, MeetingViewModel> {

    public static MeetingFragment newInstance() {
        return new MeetingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        // This fragment has no GSY player, so callers get null.
        return null;
    }

    @Override
    public void init() {
        // Clicks land in onMyClick, which is empty, so no bound view reacts here.
        dataBinding.setOnClickListener(this);

        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
    }

    /**
     * refreshLayout attaches this listener to each layout it shows, so a tap on the main area goes
     * to the activity's clickTexture.
     */
    public BaseMeetingLayout.OnMainClickListener onMainClickListener = new BaseMeetingLayout.OnMainClickListener() {
        @Override
        public void onMainClick() {
            getLiveActivity().clickTexture();
        }
    };


    @Override
    public void onMyClick(int viewId, View view) {

    }


    /**
     * 刷新布局
     */
    @Override
    public void refreshLayout(MeetingLiveNetBean meetingLiveNetBean, ArrayList<FriendBean> users, ZegoStream streamInfoShare) {
        // With a null bean the current layout and share panel stay as they are.
        if (meetingLiveNetBean == null) {
            return;
        }
        // A new candidate layout is built on every call. It replaces the old one only when its
        // class differs, so a change of layout id that keeps the same class reuses the existing
        // view and its state.
        if (dataBinding.root.getChildCount() > 0) {
            BaseMeetingLayout lastLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
            BaseMeetingLayout valuesLayout = BaseMeetingLayout.newMeetingLayout(meetingLiveNetBean.getType(), meetingLiveNetBean.getLayout_id(), getActivity());
            if (!lastLayout.getClass().getName().equals(valuesLayout.getClass().getName())) {
                // The old layout is removed before the new one is inserted at index 0, so child 0
                // is always the current layout that later lookups read.
                dataBinding.root.removeViewAt(0);
                dataBinding.root.addView(valuesLayout, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            BaseMeetingLayout valuesLayout = BaseMeetingLayout.newMeetingLayout(meetingLiveNetBean.getType(), meetingLiveNetBean.getLayout_id(), getActivity());
            dataBinding.root.addView(valuesLayout, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // Read again from child 0 because it may be the kept layout or the one just added.
        BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
        // The listener is set on every refresh so that a freshly created layout also gets it.
        baseMeetingLayout.setOnMainClickListener(onMainClickListener);
        baseMeetingLayout.refresh(meetingLiveNetBean, users, streamInfoShare);

        // The share panel appears only in SPEAKER type with a share stream. In every other case it
        // is hidden below.
        if (meetingLiveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER && streamInfoShare != null) {
            FriendBean friendBeanTemp = null;
            // Matches the stream's userID string against each friend id turned into a string, e.g.
            // userID "42" matches friend id 42. users must not be null when this branch runs.
            for (FriendBean f : users) {
                if (streamInfoShare.user.userID.equals("" + f.getFriendBeanId())) {
                    friendBeanTemp = f;
                    break;
                }
            }
            if (friendBeanTemp == null) {
                friendBeanTemp = new FriendBean();
                friendBeanTemp.setEnableMicroPhone(false);
                friendBeanTemp.setEnableCamera(false);
                // A failure is swallowed and the bean keeps what was set so far. For example,
                // userID "abc" fails parseInt, so the bean has no id, name or image, yet the panel
                // is still shown.
                try {
                    friendBeanTemp.setFriend_id(Integer.parseInt(streamInfoShare.user.userID));
                    //获取其他参数
                    ZegoUserInfoBean zegoUserInfoBean = GsonUtil.fromLocalJson(streamInfoShare.user.userName, ZegoUserInfoBean.class);
                    if (zegoUserInfoBean != null) {
                        friendBeanTemp.setTruename(zegoUserInfoBean.getUsername());
                        friendBeanTemp.setHead_img(zegoUserInfoBean.getImg());
                    }
                } catch (Exception e) {

                }
            }

            final FriendBean friendBean = friendBeanTemp;

            refreshDragView(friendBean);

            dataBinding.groupShareUser.setVisibility(View.VISIBLE);

        } else {

            dataBinding.groupShareUser.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新共享流界面
     */
    private void refreshDragView(FriendBean friendSelf) {

        // With the camera on, the stream renders into the share texture in ASPECT_FIT. With it
        // off, the texture is hidden and the avatar shown instead.
        if (friendSelf.isEnableCamera()) {
            dataBinding.textureViewShareUser.setVisibility(View.VISIBLE);
            dataBinding.imgEmptyShareUser.setVisibility(View.GONE);
            ZegoUtil.getInstance().startPlayingStream(friendSelf.getStreamId(), dataBinding.textureViewShareUser,
                    ZegoViewMode.ASPECT_FIT);
        } else {
            dataBinding.textureViewShareUser.setVisibility(View.GONE);
            dataBinding.imgEmptyShareUser.setVisibility(View.VISIBLE);
            if (friendSelf.isEnableMicroPhone()) {
                // The stream is started with no view, so only audio plays when the microphone is
                // on but the camera is off.
                ZegoUtil.getInstance().startPlayingStream(friendSelf.getStreamId(), null);
            }
            // The avatar loads with circular head options, and the default portrait is used both
            // while loading and on error.
            Glide.with(getContext()).load(friendSelf.getHead_img())
                    .apply(GlideUtil.getInstance().getHeadCircleOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait))
                    .into(dataBinding.imgEmptyShareUser);
        }
        // An open microphone shows the user's current sound level. refreshSound updates this same
        // icon later in speaker mode.
        if (friendSelf.isEnableMicroPhone()) {
            dataBinding.imgMicroMain.openMicrophone();
            dataBinding.imgMicroMain.setSoundWave(friendSelf.getSoundLevel());
        } else {
            dataBinding.imgMicroMain.closeMicrophone();

        }
        // The deaf icon's selected state follows isEnableDeaf.
        if (friendSelf.isEnableDeaf()) {
            dataBinding.imgDeafMain.setSelected(true);
        } else {
            dataBinding.imgDeafMain.setSelected(false);

        }
        dataBinding.tvNameShare.setText(friendSelf.getMaybeTrueName());
    }

    /********* zego回调 ********/
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        // No callback in this handler changes the UI: this one only logs the room id, and the rest
        // are empty or call the default implementation.
        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room", roomID);
        }

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {

        }

        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            super.onRoomStreamExtraInfoUpdate(roomID, streamList);

        }

        @Override
        public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            super.onPlayerQualityUpdate(streamID, quality);
        }

        @Override
        public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
            super.onRemoteSoundLevelInfoUpdate(soundLevelInfos);

        }

    };

    /**
     * 刷新网络
     */
    @Override
    public void refreshNetworkTextView(FriendBean friendBean, boolean isSharer) {
        // Speaker mode applies only when the activity, its view model and isLayoutSpeaker are all
        // true. A missing activity or view model falls through to the standard-mode branch.
        if (getLiveActivity() != null && getLiveActivity().getViewModel() != null && getLiveActivity().getViewModel().isLayoutSpeaker()) {
            //演讲者模式
            if (getLiveActivity().getViewModel().getShareStream().getValue() != null) {
                //分享者是自己

                if (isSharer) {
                    //如果是分享者
                    final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
                    // The sharer's own update goes to the first tile, index 0. An empty tile list
                    // is skipped.
                    if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null && baseMeetingLayout.meetingViews.size() > 0) {
                        baseMeetingLayout.meetingViews.get(0).refreshNet(friendBean, isSharer);
                    }
                } else {

                    // In this branch any update that is not the sharer's goes to the share panel's
                    // network view, not to a tile.
                    dataBinding.networkview.setNetworkStatus(friendBean, isSharer);

                }

            } else {
                //分享者是别人
                final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
                // When someone else shares, the first tile gets every update, whether or not
                // isSharer is set.
                if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null && baseMeetingLayout.meetingViews.size() > 0) {
                    baseMeetingLayout.meetingViews.get(0).refreshNet(friendBean, isSharer);
                }
            }
        } else {
            //标准模式
            final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
            // Walks the tiles in order and stops at the first match. A SHARE_UID tile matches only
            // when isSharer is true, and a user's own tile gets the update with isSharer false.
            // Example: with tiles [SHARE_UID, 42], friend 42 and isSharer true, only the share
            // tile updates. With isSharer false, the share tile is skipped and tile 42 updates.
            // With tiles [42, SHARE_UID] and isSharer true, tile 42 gets it as non-sharer and the
            // loop ends.
            if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null) {
                for (final MeetingView meetingView : baseMeetingLayout.meetingViews) {
                    if (meetingView.getUserId() == AppConfigs.SHARE_UID && isSharer) {
                        //分享者
                        meetingView.refreshNet(friendBean, isSharer);
                        break;
                    }
                    if (meetingView.getUserId() == friendBean.getFriendBeanId()) {
                        meetingView.refreshNet(friendBean, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 刷新音量
     */
    @Override
    public void refreshSound(FriendBean friendBean) {

        if (getLiveActivity() != null && getLiveActivity().getViewModel() != null && getLiveActivity().getViewModel().isLayoutSpeaker()) {
            //演讲者模式
            if (getLiveActivity().getViewModel().getShareStream().getValue() != null) {
                //分享者是自己


                final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
                // In speaker mode the first tile always gets the sound level, whoever is sharing.
                if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null && baseMeetingLayout.meetingViews.size() > 0) {
                    baseMeetingLayout.meetingViews.get(0).refreshSound(friendBean);
                }

                // When this branch's share stream is set, the share panel's microphone wave also
                // follows the level.
                dataBinding.imgMicroMain.setSoundWave(friendBean.getSoundLevel());

            } else {
                //分享者是别人
                final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
                if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null && baseMeetingLayout.meetingViews.size() > 0) {
                    baseMeetingLayout.meetingViews.get(0).refreshSound(friendBean);
                }
            }
        } else {
            //标准模式
            final BaseMeetingLayout baseMeetingLayout = (BaseMeetingLayout) dataBinding.root.getChildAt(0);
            if (baseMeetingLayout != null && baseMeetingLayout.meetingViews != null) {
                boolean isShare = false;
                // The user counts as the sharer when LiveUtil's share user id is not empty and
                // equals the friend id as a string. An empty id means no one is treated as sharer.
                if (!TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId()) && LiveUtil.getInstance().getShareUserId().equals("" + friendBean.getFriendBeanId())) {
                    isShare = true;
                }

                // A non-sharer's level stops at the first tile with their id. A sharer's level
                // keeps the loop going, so both their own tile and the SHARE_UID tile update.
                // Example: with share id "42", friend 42 and tiles [42, SHARE_UID], both tiles
                // update. With friend 7, only tile 7 updates.
                for (MeetingView meetingView : baseMeetingLayout.meetingViews) {
                    if (meetingView.getUserId() == friendBean.getFriendBeanId()) {
                        meetingView.refreshSound(friendBean);
                        if(!isShare){
                            break;
                        }
                    }else if(meetingView.getUserId()==  AppConfigs.SHARE_UID && isShare) {
                        meetingView.refreshSound(friendBean);
                    }
                }
            }
        }
    }
}
