/*
 * Gives each meeting fragment empty hooks that LiveActivity calls; a subclass overrides only those
 * its layout uses, and a hook it leaves alone does nothing. Subclasses must return their video
 * player from getPlayer.
 */
package com.obvolor.shijincollege.base;

import androidx.databinding.ViewDataBinding;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import im.zego.zegoexpress.entity.ZegoStream;

/**
 * Content fragment of LiveActivity, one per meeting kind. The activity forwards its controls and
 * refreshes through the methods below; a fragment overrides those it shows.
 */
public abstract class LiveBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public abstract StandardGSYVideoPlayer getPlayer();

    public LiveActivity getLiveActivity() {
        // The cast assumes the fragment sits in LiveActivity; any other host throws
        // ClassCastException, and once the fragment is detached getActivity returns null.
        return (LiveActivity) getActivity();
    }

    /**
     * Takes the meeting data, the current members and the stream of a shared screen together, so
     * one call carries everything needed to rebuild the layout.
     */
    public void refreshLayout(MeetingLiveNetBean meetingLiveNetBean, ArrayList<FriendBean> users, ZegoStream streamInfoShare) {

    }

    public void refreshSound(FriendBean friendBean) {

    }

    public void refreshNetworkTextView(FriendBean friendBean, boolean isSharer) {

    }

    public void saveMatrix() {

    }

    public void refreshMatrix() {

    }

    public void initAdmin() {

    }

    public void onSetMemberBanListener(FriendBean friendBean) {

    }

    public void clickCamera(boolean enable) {

    }

    public void clickCameraOri(boolean isFront) {

    }

    public void clickMicroPhone(boolean enable) {

    }

    public void clickVoice(boolean enable) {

    }

    public void clickDeaf(boolean enable) {

    }

    public void clickExit() {

    }
}
