package com.obvolor.shijincollege.ui.live;

import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoOrientation;

/**
 * Live meeting screen. Covers screen orientation logging, sensor-driven app orientation for the
 * Zego engine, sound and network status refresh for live members, and publish configuration
 * chosen from the current layout.
 */
public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    /**
     * 布局管理
     */
    public LiveMemberScrollHelper liveMemberScrollHelper;
    public LiveBaseFragment mFragment;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The branches below only log; this override does not change the layout or the engine
        // orientation.
        LogUtil.d("onConfigurationChanged", newConfig.toString());
        //判断是横屏还是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("onConfigurationChanged", "屏幕设置为：横屏");
        } else {
            LogUtil.d("onConfigurationChanged", "屏幕设置为：竖屏");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * This runs on every sensor event and pushes the app orientation to the engine each time; it
     * reads the display rotation, not the event values.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // getRotation() returns a Surface constant, and 1 is ROTATION_90; every other rotation,
        // including 0, 180 and 270, falls to the 270 branch, so only this one rotation maps to
        // ORIENTATION_90.
        if (getWindowManager().getDefaultDisplay().getRotation() == 1) {
            //设置横屏
            if (ZegoExpressEngine.getEngine() != null) {
                ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
            }
        } else {
            if (ZegoExpressEngine.getEngine() != null) {
                ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_270);
            }
        }
    }

    /**
     * Both arguments are ignored; any change refreshes the whole filtered member list.
     */
    private void refreshNetworkStatus(FriendBean friend, boolean isSmallStream) {
        ((LiveViewModel) viewModel).memberFilterLiveData.refresh();
    }

    private void refreshSound(FriendBean friend) {
        if (viewModel.isLayoutSpeaker()) {
            // userID is a string while the friend id is numeric, so the id is concatenated with an
            // empty string before equals; a null share user or userID here would throw.
            if (((LiveViewModel) viewModel).getShareStream().getValue() != null && ((LiveViewModel) viewModel).getShareStream().getValue().user.userID.equals("" + friend.getFriendBeanId())) {
                mFragment.refreshSound(friend);
            } else if (((LiveViewModel) viewModel).layoutLiveData.getValue() != null && ((LiveViewModel) viewModel).layoutLiveData.getValue().getScene_layout() != null && ((LiveViewModel) viewModel).layoutLiveData.getValue().getScene_layout().size() > 0 && ((LiveViewModel) viewModel).layoutLiveData.getValue().getScene_layout().get(0) != null && ((LiveViewModel) viewModel).layoutLiveData.getValue().getScene_layout().get(0).getUid() == friend.getFriendBeanId() && ((LiveViewModel) viewModel).getShareStream().getValue() == null) {
                mFragment.refreshSound(friend);
            } else {
                // In speaker layout, anyone who is neither the sharer nor the slot-0 speaker is
                // shown in the scrolling member list, so the helper updates that person.
                liveMemberScrollHelper.refreshSound(friend);
            }
        } else {
            // Outside speaker layout, every member's sound is routed to the fragment.
            mFragment.refreshSound(friend);
        }

    }

    private void initAllDeafButton(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Picks one of three publish configs (540, 360, 180) from where the current user sits in
     * scene_layout. A null slot never matches, and a layout_id outside 1 to 20 sets nothing at
     * all.
     */
    private void setPublishConfig() {
        MeetingLiveNetBean liveNetBean = viewModel.layoutLiveData.getValue();
        // A null bean, a null scene list or an empty one leaves the current publish config
        // unchanged. Past this guard, get(0) is always in range, which is why slot 0 is checked
        // without a size test.
        if (liveNetBean == null || liveNetBean.getScene_layout() == null || liveNetBean.getScene_layout().size() == 0) {
            return;
        }
        /**
         * 说话人布局，自己是说话人且无人共享时为高分
         */
        if (liveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER) {
            // A speaker-layout publisher gets the 540 config only when it holds slot 0 and nobody
            // is sharing; an empty share user id counts as no share, so a share by anyone drops it
            // to 180.
            if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() && TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId())) {
                ZegoUtil.getInstance().setConfigs540();
            } else {
                ZegoUtil.getInstance().setConfigs180();
            }
            // The speaker layout returns here, so its layout_id is never consulted; the switch
            // below applies only to other layout types.
            return;
        }
        // Each case checks only the first N slots, and higher slots fall to 180. For example, with
        // layout 16 and the user in slot 3 of five, the config is 360; in slot 5 it is 180.
        switch (liveNetBean.getLayout_id()) {
            case 1:
            case 20:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 2:
                /**
                 * 自己在前两屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 11:
            case 12:
            case 13:
                /**
                 * 自己在前三屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 14:
            case 15:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 16:
                /**
                 * 自己在前两屏上为高分，在第三至第五屏上为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else if (liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 17:
                /**
                 * 自己在前四屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 18:
                /**
                 * 自己在前六屏上设置为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 5 && liveNetBean.getScene_layout().get(5) != null && liveNetBean.getScene_layout().get(5).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 19:
                /**
                 * 自己在前九屏上设置为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 5 && liveNetBean.getScene_layout().get(5) != null && liveNetBean.getScene_layout().get(5).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 6 && liveNetBean.getScene_layout().get(6) != null && liveNetBean.getScene_layout().get(6).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 7 && liveNetBean.getScene_layout().get(7) != null && liveNetBean.getScene_layout().get(7).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 8 && liveNetBean.getScene_layout().get(8) != null && liveNetBean.getScene_layout().get(8).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
        }

    }
}
