/*
 * Launch screen that decides where the app goes next. Unless the "serverDialog" preference is
 * false, it opens `LoginActivity` straight away. Otherwise it starts online config, user info,
 * messages, groups, friends, app config, emoji and meeting setup. It then either forwards
 * incoming-call extras through `goActivityCalling` right away, or waits one second and calls
 * `goActivity`. A `PRODUCT_VERSION_UPDATE` event arriving between `onResume` and `onPause` sets
 * `noProductVersion`, which stops the automatic jumps and leaves navigation to the update dialog's
 * button. The advert countdown (`showAdvert`, `runnable`, skip button) shares the `second`
 * counter.
 */
package com.obvolor.shijincollege.ui.setting.splash;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySplashBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.AdvertBean;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.ExitFailMeetingUtil;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.ServerTextDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseAppActivity<ActivitySplashBinding, SplashViewModel> {

    private boolean bOneSecond = false;
    private boolean bShowAd = false;
    /**
     * Countdown state for `runnable`: 1 means the next tick navigates, higher values count down
     * once per second, and below 1 (0 after navigating, -1 after skip) every tick does nothing.
     */
    private int second = 0;
    /**
     * Set by the version-update event; it suppresses the delayed jump and the countdown jump so
     * only the dialog button navigates.
     */
    private boolean noProductVersion = false;

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        dataBinding.setOnClickListener(this);

        // When the launch merely brought an existing task forward, this extra splash instance
        // closes at once and skips all setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The preference defaults to true, so when it has never been written the user goes
        // straight to `LoginActivity` and none of the online setup runs.
        boolean serverDialog = AppPreferences.getInstance().getBoolean("serverDialog", true);
        if (!serverDialog) {
            // Call extras are copied into fields only when "chatCalling" is true;
            // `initOnlineConfigData` later passes them on unchanged.
            chatCalling = getIntent().getBooleanExtra("chatCalling", false);
            if (chatCalling) {
                chatCallType = getIntent().getStringExtra("chatCallType");
                fromUserId = getIntent().getIntExtra("fromUserId", 0);
                fromUserName = getIntent().getStringExtra("fromUserName");
                fromUserHead = getIntent().getStringExtra("fromUserHead");
                roomId = getIntent().getStringExtra("roomId");
                groupId = getIntent().getIntExtra("groupId", 0);
                initOnlineConfigData();
            } else initOnlineConfigData();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        // This call comes after the branches, so it also runs on the login path after `finish()`,
        // but not after the early return above.
        super.setEnableSocket(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share data carried by a new intent is handed to `ShareUtil`, because this launch does
        // not rerun `init`.
        ShareUtil.getShareData(intent);
    }

    /*********************************** 在线配置 ***********************************/

    private boolean chatCalling;
    private String chatCallType;
    private int fromUserId;
    private String fromUserName;
    private String fromUserHead;
    private String roomId;
    private int groupId;

    /**
     * 读取最后一次在线配置中的广告数据
     */
    private void readLastAdvert() {
        // The TypeToken keeps the generic element type so Gson builds `AdvertBean` items from the
        // cached "advert" JSON. The list is then handed to `OnlineConfigUtil`, where `showAdvert`
        // reads it.
        ArrayList<AdvertBean> lastAdvertBeans = (ArrayList<AdvertBean>) GsonUtil.fromLocalJson(AppPreferences.getInstance().getString("advert"), new TypeToken<ArrayList<AdvertBean>>() {}.getType());
        OnlineConfigUtil.getInstance().setAdvertBeans(lastAdvertBeans);
    }

    /**
     * 初始化在线配置和用户数据，然后跳转到下一个页面
     */
    private void initOnlineConfigData() {

        // Both branches run the same setup calls; only the next step differs. A call navigates at
        // once with its extras, while a normal launch waits one second.
        if (chatCalling) {
            OnlineConfigUtil.getInstance().initData(false);
            UserUtil.getInstance().initUserInfo();
            MessageUtil.formatMessageList();
            GroupUtil.getGroupNotificationNoRead();
            FriendUtil.updateFriendList();
            UserUtil.getInstance().getAppConfig();
            CommentEmojiUtil.updateAppEmoji();
            ExitFailMeetingUtil.getInstance().initExitFailMeeting();
            viewModel.goActivityCalling(this, chatCallType, fromUserId, fromUserName, fromUserHead, roomId, groupId);
        } else {
            OnlineConfigUtil.getInstance().initData(false);
            UserUtil.getInstance().initUserInfo();
            MessageUtil.formatMessageList();
            GroupUtil.getGroupNotificationNoRead();
            FriendUtil.updateFriendList();
            UserUtil.getInstance().getAppConfig();
            CommentEmojiUtil.updateAppEmoji();
            ExitFailMeetingUtil.getInstance().initExitFailMeeting();
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // `noProductVersion` is checked when the post runs, so an update event
                    // arriving within that second cancels this jump.
                    if (!noProductVersion) viewModel.goActivity(SplashActivity.this);
                }
            }, 1000);
        }
    }

    /**
     * 检查广告
     */
    public void checkAdvert() {
        // The advert is shown only while `bOneSecond` is false.
        if (!bOneSecond) {
            showAdvert();
        }
    }

    /**
     * 显示在线配置中的广告
     */
    private void showAdvert() {

        bShowAd = true;

        ArrayList<AdvertBean> advertBeans = OnlineConfigUtil.getInstance().getAdvertBeans();
        // Only the first advert is used; a null or empty list, or a null first entry, falls
        // through to immediate navigation below.
        if (advertBeans != null && advertBeans.size() > 0) {
            AdvertBean advertBean = advertBeans.get(0);
            if (advertBean != null) {
                dataBinding.imgAdvert.setVisibility(View.VISIBLE);
                dataBinding.btnSkip.setVisibility(View.VISIBLE);
                getWindow().setBackgroundDrawable(null);

                Point point = GlobalUtil.getRealWindowSize();
                // The height-to-width ratio picks the image. For example, 2400x1080 gives about
                // 2.22, which is above 1.95, so `getImage` is used; 1920x1080 gives about 1.78, so
                // `getImage2` is used.
                float screenRatio = point.y / (float) point.x;
                String imageUrl = screenRatio > 1.95 ? advertBean.getImage() : advertBean.getImage2();
                RequestOptions options = GlideUtil.getInstance().getNormalOptions()
                        .placeholder(R.drawable.bg_splash2);
                Glide.with(this)
                        .load(imageUrl)
                        .apply(options)
                        .into(dataBinding.imgAdvert);

                // Starting at 1 means the button reads "skip  1" and the first tick, one second
                // later, takes the `second == 1` branch and navigates.
                second = 1;
                dataBinding.btnSkip.setText(ResUtil.getString(R.string.splash_skip) + "  " + second);
                GlobalUtil.getHandler().postDelayed(runnable, 1000);// 开启线程倒计时
                return;
            }
        }

        second = 1;
        // With `second` at 1 and no delay, `runnable` navigates on the handler's next turn instead
        // of showing a countdown.
        GlobalUtil.getHandler().postDelayed(runnable, 0);// 立刻跳转
    }

    /************************************** 计时 **************************************/

    /**
     * 计时器，开始跳过
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A value below 1 means navigation already happened or skip was pressed, so a tick
            // still queued on the handler does nothing and cannot navigate twice.
            if (second < 1) {
                return;
            } else if (second == 1) {// 当广告倒数结束进入页面
                // Decrementing before navigating turns any later tick into a no-op.
                second--;
                if (!noProductVersion) viewModel.goActivity(SplashActivity.this);
            } else {
                second--;
                dataBinding.btnSkip.setText(ResUtil.getString(R.string.splash_skip) + "  " + second);
                // The runnable reposts itself each second while `second` is above 1, updating the
                // number on the button.
                GlobalUtil.getHandler().postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.btn_skip) {
            // Setting -1 disables any pending tick; the skip button navigates without checking
            // `noProductVersion`.
            second = -1;
            viewModel.goActivity(SplashActivity.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in `onResume` and unregistering in `onPause` keeps the subscriber registered
        // at most once, and only while the screen is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case PRODUCT_VERSION_UPDATE:
                // The event data is cast to int, so this event must carry an Integer.
                final int productVersion = (int) messageEvent.getData();
                // The flag is set before the dialog shows, so the pending automatic jump is
                // skipped. The dialog button then stores the new "productVersion" and navigates.
                noProductVersion = true;

                final ServerTextDialog dialog = new ServerTextDialog(this);
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AppPreferences.getInstance().setInt("productVersion", productVersion);
                        viewModel.goActivity(SplashActivity.this);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
