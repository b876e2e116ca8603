/*
 * Keeps a LinearLayout of meeting member tiles in step with a list of FriendBean, reusing detached
 * tiles from a cache instead of always inflating new ones. Each tile stores a clone of its bean as
 * its tag and holds a TextureView at child index 0 tagged with its stream id; binding starts local
 * preview for the current user and plays remote streams through ZegoUtil for everyone else. One
 * second after each refresh, scrollMuteVideo mutes the video of tiles far outside the scroll
 * viewport and collects the visible tiles into cdnMemberBean. When the current user is the new
 * host, speakerScrollRunnable runs three seconds later, fills the big slot from GetDataListener
 * and uploads the layout as JSON. setRoot, setMeetingBean and one of setScrollViewHeight or
 * setScrollViewWidth must be called first, because later methods read root, meetingBean and the
 * axis fields without null checks.
 */
package com.obvolor.shijincollege.ui.live;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveCdnMemberBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NetworkView;
import com.obvolor.shijincollege.widget.SoundWaveView;

import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LiveMemberScrollHelper {
    private LinearLayout root;
    /**
     * Tiles detached from root wait here for reuse; notifyChildViews takes from the front, and the
     * removal loops append to the end.
     */
    private ArrayList<View> cacheChild = new ArrayList<>();
    private MeetingBean meetingBean;
    private OnItemClickListener onItemClickListener;
    public int scrollViewY;
    public int scrollViewX;
    public int scrollViewWidth;
    public int scrollViewHeight;
    /**
     * When false, bingView only stops the member's preview or playback and leaves the tile's views
     * as they were.
     */
    private boolean bNeedPublish = true;
    public boolean isV = false;
    public int itemWidth;
    public int itemHeight;
    private GetDataListener getDataListener;

    /**
     * Moves every tile of the previous root, last child first, into the cache so they can be
     * reattached under the new root.
     */
    public void setRoot(LinearLayout root) {
        if (this.root != null) {
            while (this.root.getChildCount() > 0) {
                View deleteChildView = this.root.getChildAt(this.root.getChildCount() - 1);
                this.root.removeView(deleteChildView);
                cacheChild.add(deleteChildView);
            }
        }
        this.root = root;
    }

    public void notifyChildViews(ArrayList<FriendBean> dataList) {
        if (dataList == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < dataList.size(); i++) {
            final FriendBean memberBean = dataList.get(i);
            View childView;
            // A tile already at position i is rebound only when its displayed fields changed;
            // otherwise only the sound wave and network indicator are updated, which avoids
            // restarting its stream.
            if (root.getChildCount() > i) {
                childView = root.getChildAt(i);
                if (childView == null) {
                    continue;
                }
                if (!isSameInfo(childView, memberBean)) {
                    bingView(childView, memberBean);
                } else {
                    refreshSound(childView, memberBean);
                    refreshNetworkTextView(childView, memberBean);
                }
            } else {
                // Past the end of existing tiles, a cached view is taken first and a layout is
                // inflated only when the cache is empty.
                if (cacheChild.size() > 0) {
//                    从缓存里去取view
                    childView = cacheChild.get(0);
                    cacheChild.remove(0);
                } else if (isV) {
//                    去创建view
                    childView = View.inflate(root.getContext(), R.layout.item_video_meeting_member_v, null);
                } else {
                    childView = View.inflate(root.getContext(), R.layout.item_video_meeting_member_h, null);
                }
//            绑定数据
                bingView(childView, memberBean);
                // Tile size depends on isV, with a dimen_space_2 margin on all four sides in both
                // cases.
                if (isV) {
                    layoutParams = new LinearLayout.LayoutParams(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_140),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_79));
                    layoutParams.setMargins(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2));
                    root.addView(childView, layoutParams);

                } else {
                    layoutParams = new LinearLayout.LayoutParams(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_132),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_74));
                    layoutParams.setMargins(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2),
                            ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2));
                    root.addView(childView, layoutParams);
                }
            }

        }
        // Tiles beyond the list length are detached from the end and cached, so root ends with
        // exactly dataList.size() children when no null child was skipped.
        while (root.getChildCount() > dataList.size()) {
            final View deleteChildView = root.getChildAt(root.getChildCount() - 1);
            root.removeView(deleteChildView);
            cacheChild.add(deleteChildView);
        }
        // The mute pass runs one second after every refresh; each call posts its own runnable and
        // none is cancelled here.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollMuteVideo();
            }
        }, 1000);
    }

    /**
     * Tags are cleared so that isSameInfo returns false for these views when they come back from
     * the cache, which forces a full rebind.
     */
    public void clearAll() {
        while (root.getChildCount() > 0) {
            final View deleteChildView = root.getChildAt(root.getChildCount() - 1);
            deleteChildView.setTag(null);
            root.removeView(deleteChildView);
            cacheChild.add(deleteChildView);
        }
    }

    /**
     * The tag is a clone, so isSameInfo later compares against the values shown at bind time
     * rather than against an object the caller may go on changing.
     */
    private void bingView(View childView, final FriendBean memberBean) {
        childView.setTag(memberBean.clone());
        TextView tv_name = childView.findViewById(R.id.tv_name_item);
        ImageView img_video = childView.findViewById(R.id.img_video_item);
        SoundWaveView img_voice = childView.findViewById(R.id.img_voice_item);
        TextView tv_network = childView.findViewById(R.id.tv_network);
        NetworkView networkView = childView.findViewById(R.id.networkView);
        ImageView img_deaf = childView.findViewById(R.id.img_deaf);
        if (tv_name == null || img_video == null || img_voice == null) {
            return;
        }
        // The stream id passed to stopPlayingStream is built from the meeting number followed
        // directly by the member id.
        if (bNeedPublish == false) {
            if (memberBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                ZegoUtil.getInstance().stopPreview();
            } else {
                ZegoUtil.getInstance().stopPlayingStream(meetingBean.getNumber() + memberBean.getFriendBeanId());
            }
            return;
        }
        TextureView textureView;
        // The TextureView at index 0 is kept only if its tag matches the new stream id; otherwise
        // a fresh one is inserted at index 0, the position scrollMuteVideo reads.
        if (((ViewGroup) childView).getChildAt(0) instanceof TextureView) {
            textureView = (TextureView) ((ViewGroup) childView).getChildAt(0);
            if (!((String) textureView.getTag()).equals(memberBean.getStreamId())) {
                ((ViewGroup) childView).removeView(textureView);
                textureView = new TextureView(root.getContext());
                ((ViewGroup) childView).addView(textureView, 0);
            }
        } else {
            textureView = new TextureView(root.getContext());
            ((ViewGroup) childView).addView(textureView, 0);
        }
        textureView.setTag(memberBean.getStreamId());
        // The current user's tile shows the local camera preview, and every other tile plays that
        // member's stream.
        if (memberBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            ZegoUtil.getInstance().startPreview(textureView, ZegoViewMode.ASPECT_FIT);
        } else {
//            参会人员显示视频
            ZegoUtil.getInstance().startPlayingStream(memberBean.getStreamId(), textureView, ZegoViewMode.ASPECT_FIT);
        }
//        绑定名字
        tv_name.setText(memberBean.getMaybeTrueName());
//                显示参会人员视频
        if (memberBean.isEnableCamera()) {
//            显示视频
            img_video.setVisibility(View.GONE);
            // Camera on shows the video surface and hides the avatar.
            textureView.setVisibility(View.VISIBLE);
        } else {
//            显示头像
            img_video.setVisibility(View.VISIBLE);
            // Camera off hides the surface and loads the avatar as a circle, with the default
            // portrait as placeholder and on error.
            textureView.setVisibility(View.GONE);
            Glide.with(childView.getContext())
                    .load(memberBean.head_img)
                    .apply(GlideUtil.getInstance().getHeadCircleOptions()
                            .placeholder(R.drawable.ic_default_portrait)
                            .error(R.drawable.ic_default_portrait))
                    .into(img_video);
        }
//                绑定音量播放动画
        refreshSound(childView, memberBean);

        if (memberBean.isEnableDeaf()) {
            img_deaf.setSelected(true);
        } else {
            img_deaf.setSelected(false);
        }
        // The listener receives the bean passed to this bind, not the cloned tag.
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(memberBean);
                }
            }
        });
    }

    private void refreshNetworkTextView(View childView, final FriendBean friendBean) {
        NetworkView networkView = childView.findViewById(R.id.networkView);
        if (networkView == null) {
            return;
        }
        networkView.setNetworkStatus(friendBean, false);

    }

    /**
     * Tiles are matched by the stream id stored in their tag, so every tile under root must carry
     * a FriendBean tag.
     */
    public void refreshNetworkTextView(final FriendBean friendBean) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View childView = root.getChildAt(i);
            if (childView == null) {
                continue;
            }
            FriendBean childFriendBean = (FriendBean) childView.getTag();
            if (childFriendBean.getStreamId().equals(friendBean.getStreamId())) {
                refreshNetworkTextView(childView, friendBean);
            }
        }
    }

    /**
     * With the microphone off the wave is closed and the level is not read.
     */
    private void refreshSound(View childView, FriendBean memberBean) {
        SoundWaveView img_voice = childView.findViewById(R.id.img_voice_item);
        if (img_voice == null) {
            return;
        }
        if (memberBean.isEnableMicroPhone()) {
            img_voice.openMicrophone();
            img_voice.setSoundWave(memberBean.getSoundLevel());
            memberBean.setSoundLevel(memberBean.getSoundLevel());
        } else {
            img_voice.closeMicrophone();
        }
    }

    /**
     * Updates the wave of every tile whose tagged stream id equals the given member's, leaving
     * other bound fields untouched.
     */
    public void refreshSound(FriendBean memberBean) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View childView = root.getChildAt(i);
            if (childView == null) {
                continue;
            }
            FriendBean childFriendBean = (FriendBean) childView.getTag();
            if (childFriendBean.getStreamId().equals(memberBean.getStreamId())) {
                refreshSound(childView, memberBean);
            }
        }
    }

    /**
     * Matches by the current user's uid, writes the level into the tile's tagged clone and redraws
     * that tile's wave.
     */
    public void refreshSoundWaveMe(int soundLevel) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View childView = root.getChildAt(i);
            if (childView == null) {
                continue;
            }
            FriendBean childFriendBean = (FriendBean) childView.getTag();
            if (childFriendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                childFriendBean.setSoundLevel(soundLevel);
                refreshSound(childView, childFriendBean);
            }
        }
    }

    /**
     * A null tag, as left by clearAll, counts as different. Stream id and sound level are not
     * compared, so changes only to them do not cause a rebind from notifyChildViews.
     */
    public boolean isSameInfo(View childView, FriendBean friendBean) {
        FriendBean tagFriendBean = (FriendBean) childView.getTag();
        if (tagFriendBean == null) {
            return false;
        }
        if (tagFriendBean.getFriendBeanId() == friendBean.getFriendBeanId()
                && tagFriendBean.getMaybeTrueName().equals(friendBean.getMaybeTrueName())
                && tagFriendBean.getHead_img().equals(friendBean.getHead_img())
                && tagFriendBean.isEnableCamera() == friendBean.isEnableCamera()
                && tagFriendBean.isEnableMicroPhone() == friendBean.isEnableMicroPhone()
                && tagFriendBean.isEnableDeaf() == friendBean.isEnableDeaf()) {
            return true;
        }
        return false;

    }

    public MeetingBean getMeetingBean() {
        return meetingBean;
    }

    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }

    public void setbNeedPublish(boolean bNeedPublish) {
        this.bNeedPublish = bNeedPublish;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Selects the y axis for scrollMuteVideo; itemHeight comes from dimen_space_60 rather than the
     * tile height used in notifyChildViews.
     */
    public void setScrollViewHeight(int scrollViewY, int scrollViewHeight) {
        isV = true;
        this.scrollViewY = scrollViewY;
        this.scrollViewHeight = scrollViewHeight;
        itemHeight = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_60);
    }

    /**
     * Selects the x axis for scrollMuteVideo with itemWidth from dimen_space_52.
     */
    public void setScrollViewWidth(int scrollViewX, int scrollViewWidth) {
        isV = false;
        this.scrollViewX = scrollViewX;
        this.scrollViewWidth = scrollViewWidth;
        itemWidth = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_52);
    }

    /**
     * Walks every tile once, muting or unmuting its video by window position along the selected
     * axis and listing the tiles inside a tighter window for the speaker layout upload.
     */
    public void scrollMuteVideo() {
        ArrayList<MeetingLiveCdnMemberBean.MemberBean> list = new ArrayList<>();
        // With no viewport size on the active axis nothing is muted and the list is not replaced;
        // the host still reschedules an upload of the previous cdnMemberBean.
        if ((isV && scrollViewHeight == 0) || (isV == false && scrollViewWidth == 0)) {
            GlobalUtil.getHandler().removeCallbacks(speakerScrollRunnable);
            if (meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
                GlobalUtil.getHandler().postDelayed(speakerScrollRunnable, 3000);
            }
            return;
        }
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = root.getChildAt(i);
            TextureView textureView = null;
            if (((ViewGroup) view).getChildAt(0) instanceof TextureView) {
                textureView = (TextureView) ((ViewGroup) view).getChildAt(0);

            }
            if (textureView == null) {
                continue;
            }
            // A tile whose surface has no stream id is neither muted nor listed.
            String tag = (String) textureView.getTag();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int[] coors = new int[2];
            view.getLocationInWindow(coors);
            if (isV) {
                // Example: scrollViewY 200, height 600, itemHeight 60 gives an unmuted band of y
                // between 90 and 850, so a tile at y 100 plays and one at y 880 is muted.
                if (coors[1] > scrollViewY - 50 - itemHeight &&
                        coors[1] < scrollViewY + scrollViewHeight + 50) {
                    ZegoUtil.getInstance().mutePlayStreamVideo(tag, false);
                } else {
                    ZegoUtil.getInstance().mutePlayStreamVideo(tag, true);
                }

                // This window is narrower than the mute band and measures the offset from
                // scrollViewY. Tiles outside it stay playing but are left out of the reported list.
                if (coors[1] - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2) - scrollViewY >
                        scrollViewHeight ||
                        coors[1] - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2) - scrollViewY <
                                -itemHeight + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2)) {
                    continue;
                }
                // A tile without a FriendBean tag is reported with the current user's avatar, uid
                // and name.
                FriendBean friendBean = (FriendBean) view.getTag();
                MeetingLiveCdnMemberBean.MemberBean memberBean = new MeetingLiveCdnMemberBean.MemberBean();
                memberBean.setStream_id(tag);
                if (friendBean != null) {
                    memberBean.setHead_img(friendBean.getHead_img());
                    memberBean.setUid(friendBean.getFriendBeanId());
                    memberBean.setUsername(friendBean.getMaybeTrueName());
                } else {
                    memberBean.setHead_img(UserUtil.getInstance().getHeadImg());
                    memberBean.setUid(UserUtil.getInstance().getUid());
                    memberBean.setUsername(UserUtil.getInstance().getMaybeTrueName());
                }
                list.add(memberBean);
            } else {
                // Same band on the x axis: scrollViewX 0, width 1000 and itemWidth 52 keep video
                // on for x between -102 and 1050.
                if (coors[0] > scrollViewX - 50 - itemWidth &&
                        coors[0] < scrollViewX + scrollViewWidth + 50) {
                    ZegoUtil.getInstance().mutePlayStreamVideo(tag, false);
                } else {
                    ZegoUtil.getInstance().mutePlayStreamVideo(tag, true);
                }

                // Tiles whose offset from scrollViewX falls outside the viewport width, less one
                // item, are skipped from the reported list but keep their mute state set above.
                if (coors[0] - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2) - scrollViewX >
                        scrollViewWidth ||
                        coors[0] - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2) - scrollViewX <
                                -itemWidth + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_2)) {
                    continue;
                }
                FriendBean friendBean = (FriendBean) view.getTag();
                MeetingLiveCdnMemberBean.MemberBean memberBean = new MeetingLiveCdnMemberBean.MemberBean();
                memberBean.setStream_id(tag);
                if (friendBean != null) {
                    memberBean.setHead_img(friendBean.getHead_img());
                    memberBean.setUid(friendBean.getFriendBeanId());
                    memberBean.setUsername(friendBean.getMaybeTrueName());
                } else {
                    memberBean.setHead_img(UserUtil.getInstance().getHeadImg());
                    memberBean.setUid(UserUtil.getInstance().getUid());
                    memberBean.setUsername(UserUtil.getInstance().getMaybeTrueName());
                }
                list.add(memberBean);
            }

        }
        // Removing before reposting means that only the last call within three seconds triggers an
        // upload; the collected list is stored only when the current user is the host, otherwise
        // it is dropped.
        GlobalUtil.getHandler().removeCallbacks(speakerScrollRunnable);
        if (meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            cdnMemberBean.setList(list);
            GlobalUtil.getHandler().postDelayed(speakerScrollRunnable, 3000);
        }
    }

    /**
     * Shared upload payload: scrollMuteVideo replaces its list, speakerScrollRunnable replaces its
     * big entry, and the whole object is serialised on each upload.
     */
    public MeetingLiveCdnMemberBean cdnMemberBean = new MeetingLiveCdnMemberBean();
    /**
     * Builds the big slot from the share stream if there is one, else from the big stream, then
     * sends cdnMemberBean to setSpeakerLayout. If neither exists, the big entry from an earlier
     * run is sent unchanged.
     */
    public Runnable speakerScrollRunnable = new Runnable() {

        @Override
        public void run() {
            if (getDataListener != null) {
                if (getDataListener.getShareStream() != null) {
                    MeetingLiveCdnMemberBean.MemberBean memberBean = new MeetingLiveCdnMemberBean.MemberBean();
                    // The share stream's user name is parsed as JSON into ZegoUserInfoBean; if
                    // that yields null, the big slot is left unchanged.
                    ZegoUserInfoBean zegoUserInfoBean = GsonUtil.fromLocalJson(getDataListener.getShareStream().user.userName, ZegoUserInfoBean.class);
                    if (zegoUserInfoBean != null) {
                        memberBean.setHead_img(zegoUserInfoBean.getImg());
                        memberBean.setUsername(zegoUserInfoBean.getUsername());
                        int uid = 0;
                        try {
                            // A non-numeric user id leaves uid at 0, giving stream id meeting
                            // number plus "_0".
                            uid = Integer.parseInt(getDataListener.getShareStream().user.userID);
                        } catch (Exception e) {

                        }
                        memberBean.setUid(uid);
                        // Here the stream id joins meeting number and uid with an underscore, for
                        // example number 1001 and uid 42 give "1001_42".
                        memberBean.setStream_id(meetingBean.getNumber() + "_" + uid);
                        cdnMemberBean.getBig().clear();
                        cdnMemberBean.getBig().add(memberBean);
                    }
                } else if (getDataListener.getBigStream() != null) {
                    MeetingLiveCdnMemberBean.MemberBean memberBean = new MeetingLiveCdnMemberBean.MemberBean();
                    memberBean.setHead_img(getDataListener.getBigStream().getHead_img());
                    memberBean.setUsername(getDataListener.getBigStream().getUsername());
                    memberBean.setUid(getDataListener.getBigStream().getUid());
                    memberBean.setStream_id(meetingBean.getNumber() + "_" + getDataListener.getBigStream().getUid());
                    cdnMemberBean.getBig().clear();
                    cdnMemberBean.getBig().add(memberBean);
                }
            }

            // The request runs on the io scheduler and the result is delivered on the main thread,
            // where both the response and any error are ignored.
            ObvoLorService.getObvoLorService().setSpeakerLayout(meetingBean.getId(), GsonUtil.toJson(cdnMemberBean), UserUtil.getInstance().getToken())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onNext(@NonNull BaseBean liveResponse) {

                        }
                    });
        }
    };

    public void setGetDataListener(GetDataListener getDataListener) {
        this.getDataListener = getDataListener;
    }

    /**
     * Supplies the current screen share stream and the big stream layout; speakerScrollRunnable
     * reads them on each run.
     */
    public interface GetDataListener {
        ZegoStream getShareStream();

        MeetingLiveLayoutJsonBean getBigStream();
    }

    /**
     * Receives the FriendBean of a tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(FriendBean friendBean);
    }
}
