/*
 * Hosts a set of MeetingView tiles for one live meeting scene and keeps them in step with server
 * data. A subclass inflates its own tile layout and then calls initComplete, which has it tag each
 * tile and add it to meetingViews through initLiveViews, and routes every tile's main click to one
 * layout-level listener. refresh then gives each tile its scene slot by tag, places the
 * shared-screen stream, matches participants to tiles by user id, and outside speaker mode plays
 * participants without a tile as audio only. newMeetingLayout picks the concrete subclass from a
 * layout type and an index.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

public abstract class BaseMeetingLayout extends LinearLayout {

    /**
     * Tiles in the order subclasses add them; refresh depends on this order, because in speaker
     * mode the shared stream goes to entry 0.
     */
    public ArrayList<MeetingView> meetingViews = new ArrayList<>();
    private MeetingLiveNetBean meetingLiveNetBean;

    public BaseMeetingLayout(Context context) {
        super(context);
    }

    public BaseMeetingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMeetingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseMeetingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run after the subclass has assigned its tile fields, since initLiveViews calls methods
     * on them; the black backdrop is set first so the layout has a background before any scene
     * image arrives.
     */
    public void initComplete() {
        setBackgroundResource(R.drawable.bg_meeting_black);
        initLiveViews();
        for (MeetingView meetingView : meetingViews) {
            // The listener field is read at click time, so setOnMainClickListener may be called
            // after initComplete, and a null listener simply drops the click.
            meetingView.setOnMainClickListener(new MeetingView.OnMainClickListener() {
                @Override
                public void onMainClick() {
                    if (onMainClickListener != null) {
                        onMainClickListener.onMainClick();
                    }
                }
            });
        }
    }

    /**
     * Implementations tag each tile with its layout child id and append it to meetingViews; called
     * from initComplete.
     */
    public abstract void initLiveViews();

    /**
     * Overloads View.setBackground with an image URL: Glide decodes a bitmap sized to the layout's
     * current width and height, showing the black backdrop while loading and on error.
     */
    public void setBackground(String url) {
        Glide.with(getContext()).asBitmap().load(url).override(getWidth(), getHeight()).apply(
                GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.bg_meeting_black).error(R.drawable.bg_meeting_black)
        )
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Wrapping the bitmap in a BitmapDrawable makes this call resolve to the
                        // View overload taking a Drawable instead of re-entering the URL version.
                        BaseMeetingLayout.this.setBackground(new BitmapDrawable(BaseMeetingLayout.this.getResources(), resource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        BaseMeetingLayout.this.setBackgroundResource(R.drawable.bg_meeting_black);
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Updates tiles in place for a new scene, the current participant list, and the shared-screen
     * stream, which is null when nothing is shared.
     */
    public void refresh(MeetingLiveNetBean meetingLiveNetBean, ArrayList<FriendBean> friendBeans, ZegoStream shareZegoStream) {
        this.meetingLiveNetBean = meetingLiveNetBean;
        //设置背景
        setBackground(meetingLiveNetBean.getScene_bg());
        // ArrayList.clone gives a shallow copy, so removing matched slots leaves the bean's own
        // list intact while stopping one slot from going to two tiles; for example, tiles 10_1 and
        // 10_2 against a scene that lists only 10_2 leave 10_1 with a null slot.
        ArrayList<MeetingLiveLayoutJsonBean> meetingLiveLayoutJsonBeans = (ArrayList<MeetingLiveLayoutJsonBean>) meetingLiveNetBean.getScene_layout().clone();
        for (MeetingView meetingView : meetingViews) {
            boolean find = false;
            for (MeetingLiveLayoutJsonBean meetingLiveLayoutJsonBean : meetingLiveLayoutJsonBeans) {
                // Tags are compared with equals, so every tile needs its tag from initLiveViews
                // before refresh runs.
                if (meetingView.getLayoutTag().equals(meetingLiveLayoutJsonBean.getLayout_child_id())) {
                    meetingView.setJsonBean(meetingLiveLayoutJsonBean);
                    meetingLiveLayoutJsonBeans.remove(meetingLiveLayoutJsonBean);
                    find = true;
                    break;
                }
            }
            if (!find) {
                meetingView.setJsonBean(null);
            }
        }

        // Speaker mode does not look at slot uids when placing the share.
        if (meetingLiveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER) {
            // While a share is active only the first tile changes; the other tiles keep what they
            // last showed.
            if (shareZegoStream != null) {
                ArrayList<FriendBean> clone = (ArrayList<FriendBean>) friendBeans.clone();
                FriendBean shareFriend = null;
                //分享虚拟摄像头
                for (FriendBean friendBean : clone) {
                    // The Zego user id is a string, so the numeric participant id is turned into
                    // text for the comparison; if nobody matches, shareFriend stays null and the
                    // tile receives the stream alone.
                    if (shareZegoStream.user.userID.equals(friendBean.getFriendBeanId() + "")) {
                        shareFriend = friendBean;
                        break;
                    }
                }
                // Requires at least one tile in meetingViews.
                MeetingView meetingView = meetingViews.get(0);
                meetingView.refreshShareStream(shareZegoStream, shareFriend);
            } else {
                // Matched participants are removed from this copy, so each participant fills at
                // most one tile.
                ArrayList<FriendBean> clone = (ArrayList<FriendBean>) friendBeans.clone();
                for (MeetingView meetingView : meetingViews) {
                    boolean notFind = true;
                    for (FriendBean friendBean : clone) {
                        // A tile already showing this participant with unchanged info only gets
                        // its sound, network and host indicators refreshed; otherwise
                        // refreshFriend rebinds the whole tile.
                        if (meetingView.getUserId() == friendBean.getFriendBeanId()) {
                            // 找到了对应学生
                            if (meetingView.isSameInfo(friendBean)) {
                                // 相同的信息只刷新音量、网络和主持人状态
                                meetingView.refreshSound(friendBean);
                                meetingView.refreshNet(friendBean, false);
                                meetingView.refreshHost(friendBean);
                            } else {
                                meetingView.refreshFriend(friendBean);
                            }
                            clone.remove(friendBean);
                            notFind = false;
                            break;
                        }
                    }
                    if (notFind) {
                        // 让渲染上面的人没有内容
                        meetingView.refreshFriend(null);
                    }
                }
            }
        } else {
            // 先找到虚拟摄像头的流进行更新
            ArrayList<FriendBean> clone = (ArrayList<FriendBean>) friendBeans.clone();
            // A tile whose slot uid equals AppConfigs.SHARE_UID is reserved for the share: it
            // receives the stream even when shareZegoStream is null, with a null friend in that
            // case, and skips participant matching.
            for (MeetingView meetingView : meetingViews) {
                // 虚拟stream
                if (meetingView.getJsonBean() != null && meetingView.getJsonBean().getUid() == AppConfigs.SHARE_UID) {
                    FriendBean shareFriend = null;
                    if (shareZegoStream != null) {
                        //分享虚拟摄像头
                        for (FriendBean friendBean : friendBeans) {
                            if (shareZegoStream.user.userID.equals(friendBean.getFriendBeanId() + "")) {
                                shareFriend = friendBean;
                                break;
                            }
                        }
                    }

                    meetingView.refreshShareStream(shareZegoStream, shareFriend);
                    continue;
                }
                // 小窗口
                boolean notFind = true;
                // Same matching as in speaker mode; once this loop ends, clone holds only
                // participants without a tile.
                for (FriendBean friendBean : clone) {
                    if (meetingView.getUserId() == friendBean.getFriendBeanId()) {
                        // 找到了对应学生
                        if (meetingView.isSameInfo(friendBean)) {
                            // 相同的信息只刷新音量、网络和主持人状态
                            meetingView.refreshSound(friendBean);
                            meetingView.refreshNet(friendBean, false);
                            meetingView.refreshHost(friendBean);
                        } else {
                            meetingView.refreshFriend(friendBean);
                        }
                        clone.remove(friendBean);
                        notFind = false;
                        break;
                    }
                }
                if (notFind) {
                    // 让渲染上面的人没有内容
                    meetingView.refreshFriend(null);
                }
            }
            // 未显示的成员只拉音频流，视频静音
            for (FriendBean friendBean : clone) {
                // Skips the share pseudo-user, the local user and anyone with both microphone and
                // camera off; for example, a participant with only the microphone on and no tile
                // has its stream started and its video muted, so only audio is received.
                if (friendBean.getFriendBeanId() != AppConfigs.SHARE_UID
                        && friendBean.getFriendBeanId() != UserUtil.getInstance().getUid()
                        && (friendBean.isEnableMicroPhone() || friendBean.isEnableCamera())
                ) {
                    ZegoUtil.getInstance().startPlayingStream(friendBean.getStreamId(), null);
                    ZegoUtil.getInstance().mutePlayStreamVideo(friendBean.getStreamId(), true);
                }
            }
        }
    }

    public OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange();
    }

    /**
     * Receives main clicks forwarded from any tile; may stay null.
     */
    public OnMainClickListener onMainClickListener;

    public void setOnMainClickListener(OnMainClickListener onMainClickListener) {
        this.onMainClickListener = onMainClickListener;
    }

    public interface OnMainClickListener {
        void onMainClick();
    }

    /**
     * For CLASSICS, indexes 1 to 16 give MeetingLayout1 to MeetingLayout16, 17 to 19 give
     * MeetingLayoutC1 to C3, and 20 or any other value gives MeetingLayout20; for any other key, 2
     * gives MeetingLayoutA2 and every other index MeetingLayoutA1. Example: CLASSICS with index 0
     * yields MeetingLayout20, and another key with index 5 yields MeetingLayoutA1.
     */
    public static BaseMeetingLayout newMeetingLayout(int key, int index, Context context) {
        BaseMeetingLayout baseMeetingLayout;
        if (key == MeetingLiveLayoutTypeEnum.CLASSICS) {
            switch (index) {
                case 1:
                    baseMeetingLayout = new MeetingLayout1(context);
                    break;
                case 2:
                    baseMeetingLayout = new MeetingLayout2(context);
                    break;
                case 3:
                    baseMeetingLayout = new MeetingLayout3(context);
                    break;
                case 4:
                    baseMeetingLayout = new MeetingLayout4(context);
                    break;
                case 5:
                    baseMeetingLayout = new MeetingLayout5(context);
                    break;
                case 6:
                    baseMeetingLayout = new MeetingLayout6(context);
                    break;
                case 7:
                    baseMeetingLayout = new MeetingLayout7(context);
                    break;
                case 8:
                    baseMeetingLayout = new MeetingLayout8(context);
                    break;
                case 9:
                    baseMeetingLayout = new MeetingLayout9(context);
                    break;
                case 10:
                    baseMeetingLayout = new MeetingLayout10(context);
                    break;
                case 11:
                    baseMeetingLayout = new MeetingLayout11(context);
                    break;
                case 12:
                    baseMeetingLayout = new MeetingLayout12(context);
                    break;
                case 13:
                    baseMeetingLayout = new MeetingLayout13(context);
                    break;
                case 14:
                    baseMeetingLayout = new MeetingLayout14(context);
                    break;
                case 15:
                    baseMeetingLayout = new MeetingLayout15(context);
                    break;
                case 16:
                    baseMeetingLayout = new MeetingLayout16(context);
                    break;
                case 17:
                    baseMeetingLayout = new MeetingLayoutC1(context);
                    break;
                case 18:
                    baseMeetingLayout = new MeetingLayoutC2(context);
                    break;
                case 19:
                    baseMeetingLayout = new MeetingLayoutC3(context);
                    break;
                case 20:
                    baseMeetingLayout = new MeetingLayout20(context);
                    break;
                default:
                    baseMeetingLayout = new MeetingLayout20(context);
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    baseMeetingLayout = new MeetingLayoutA1(context);
                    break;
                case 2:
                    baseMeetingLayout = new MeetingLayoutA2(context);
                    break;
                default:
                    baseMeetingLayout = new MeetingLayoutA1(context);
                    break;
            }
        }
        return baseMeetingLayout;
    }
}
