/*
 * The app's main tabbed screen: a ViewPager with two fragment pages (discover at position 0, mine
 * at position 1), kept in step with custom tab views whose selected state and bold text follow the
 * current page. init starts SDK, socket and upload setup on a background thread. It then wires the
 * pager, registers a connectivity receiver, requests authentication status, fan and message
 * counts, and, when launched with chatCalling extras, opens the matching incoming-call screen. The
 * unread count arrives through the view model's LiveData as a tab badge, and EventBus events,
 * subscribed only between onResume and onPause, trigger refreshes. onNewIntent maps "action"
 * extras to pages, and two back presses within two seconds stop floating call services and finish.
 */
package com.obvolor.shijincollege.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityMainBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.part.broadcast.NetworkConnectChangedReceiver;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.FloatingGroupVideoService;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.service.FloatingSingleVideoService;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.circle.release.CircleReleaseActivity;
import com.obvolor.shijincollege.ui.main.discover.MainDiscoverFragment;
import com.obvolor.shijincollege.ui.main.home.HomeFragment;
import com.obvolor.shijincollege.ui.main.mine.MineFragment;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.joinnumber.MeetingJoinNumberActivity;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
import com.obvolor.shijincollege.utils.AppVersionUtil;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.ExitFailMeetingUtil;
import com.obvolor.shijincollege.utils.JPushUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.LogUploadUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.SocketUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.AuthenticationDialog;
import com.obvolor.shijincollege.widget.dialog.MainMoreDialog;
import com.xdandroid.hellodaemon.DaemonEnv;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields dataBinding, viewModel and isFirstEnter used throughout are not declared here and
 * come from BaseAppActivity, which also routes bound clicks to onMyClick.
 */
public class MainActivity extends BaseAppActivity<ActivityMainBinding, MainViewModel> {

    /**
     * These fragments are created with the activity and replaced in instantiateItem by the
     * instances the ViewPager actually shows, including restored ones, so calls such as goAttend
     * or setHelpRead reach them; homeFragment is never returned by the adapter.
     */
    public MainDiscoverFragment discoverFragment = MainDiscoverFragment.newInstance();
    public HomeFragment homeFragment = HomeFragment.newInstance();
    public MineFragment mineFragment = MineFragment.newInstance();

    // ================== tab ==================

    // tab
    public ArrayList<View> tabList = new ArrayList<>();
    /**
     * Parallel to tabList: index i in both lists is the same tab, and that index is also the pager
     * position the tab selects.
     */
    public ArrayList<TextView> tabTextViewList = new ArrayList<>();
    /**
     * Used as the loop bound in setSelectTabLayout and as the offscreen page limit, so it must not
     * exceed the number of entries added to tabList and tabTextViewList (two).
     */
    public int pageSize = 2; // 页面数

    // adapter
    public MyFragmentAdapter myFragmentAdapter; // 页面适配器

    // 网络广播
    private NetworkConnectChangedReceiver receiver; // 广播接收者

    /**
     * True only during the two seconds after a first back press; a second press in that window
     * exits.
     */
    private boolean mIsExit; // 退出

    // 通话中
    private boolean chatCalling;
    /**
     * These call fields are read from the launch intent only when chatCalling is true; otherwise
     * they keep their defaults (0 or null).
     */
    private int fromUserId;
    private String fromUserName;
    private String fromUserHead;
    private String roomId;
    private String chatCallType;
    private int groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // =================== 初始化 ===================
        new Thread(new Runnable() {
            @Override
            public void run() {
                // initApp runs on a plain background thread concurrently with the rest of init, so
                // nothing later in init can rely on the SDKs or socket set up there being ready.
                initApp();
            }
        }).start();

        // =================== 设置监听 ===================
        dataBinding.setOnClickListener(this);

        // =================== 初始化切换页面 ===================
        initTabLayout();

        // =================== 设置viewPager适配器 ===================
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches
        // RESUMED; the other stays at STARTED until it is selected.
        dataBinding.viewPager.setAdapter(myFragmentAdapter);

        // 最多缓存多少fragment
        dataBinding.viewPager.setOffscreenPageLimit(pageSize);

        // 页面改变监听
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setSelectTabLayout calls setCurrentItem with the page that is already current,
                // which ViewPager treats as a no-op, so this does not loop back into
                // onPageSelected.
                setSelectTabLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // =================== 网络广播 ===================
        // 注册广播
        registerNetReceiver();

        // =================== 查询个人是否认证 ===================
        initAuthentication();

        // 获取关注，粉丝数
        initFansNumber();

        // 获取系统消息数
        initSystemMessageNumber();

        // 获取新消息
        viewModel.getNewMessageCount();

        // The static flag makes the update check run once per process, even if MainActivity is
        // created again later.
        if (!AppVersionUtil.bUpdate) {
            AppVersionUtil.getInstance().checkAppUpdate(null, null);
            AppVersionUtil.bUpdate = true;
        }

        // An incoming call can start this activity with chatCalling set; the call screen is then
        // opened on top of the main screen.
        chatCalling = getIntent().getBooleanExtra("chatCalling", false);
        if (chatCalling) {
            fromUserId = getIntent().getIntExtra("fromUserId", 0);
            fromUserName = getIntent().getStringExtra("fromUserName");
            fromUserHead = getIntent().getStringExtra("fromUserHead");
            roomId = getIntent().getStringExtra("roomId");
            chatCallType = getIntent().getStringExtra("chatCallType");
            // groupId is only used by the GroupVoice branch below.
            groupId = getIntent().getIntExtra("groupId", 0);

            // 接听来电
            switch (chatCallType) {
                // SingleVoice and SingleVideo pass the caller's id, name, head and roomId as
                // intent extras; GroupVoice stores them in the ChatGroupVoiceUtil singleton
                // instead. A type matching no case starts nothing.
                case "SingleVoice":
                    // 单独接听对话
                    Intent singleVoiceIntent = new Intent(this, SingleReceiveVoiceActivity.class);
                    singleVoiceIntent.putExtra("fromUserId", fromUserId);
                    singleVoiceIntent.putExtra("fromUserName", fromUserName);
                    singleVoiceIntent.putExtra("fromUserHead", fromUserHead);
                    singleVoiceIntent.putExtra("roomId", roomId);
                    startActivity(singleVoiceIntent);
                    break;
                case "SingleVideo":
                    // 单独接听视频
                    Intent singleVideoIntentCancel = new Intent(this, SingleReceiveVideoActivity.class);
                    singleVideoIntentCancel.putExtra("fromUserId", fromUserId);
                    singleVideoIntentCancel.putExtra("fromUserName", fromUserName);
                    singleVideoIntentCancel.putExtra("fromUserHead", fromUserHead);
                    singleVideoIntentCancel.putExtra("roomId", roomId);
                    startActivity(singleVideoIntentCancel);
                    break;
                case "GroupVoice":
                    // 群组语音接听
                    Intent groupVoiceCancelIntent = new Intent(this, GroupReceiveVoiceActivity.class);
                    // The group intent carries no extras, so the call details reach that screen
                    // only through this singleton state, which therefore has to be filled before
                    // startActivity.
                    ChatGroupVoiceUtil.getInstance().setbVideo(false);
                    ChatGroupVoiceUtil.getInstance().setGroupId(groupId);
                    ChatGroupVoiceUtil.getInstance().setCreateUserId(fromUserId);
                    ChatGroupVoiceUtil.getInstance().setCreateUserName(fromUserName);
                    ChatGroupVoiceUtil.getInstance().setCreateUserHead(fromUserHead);
                    ChatGroupVoiceUtil.getInstance().setRoomId(roomId);
                    startActivity(groupVoiceCancelIntent);
                    break;
            }
        } else {
            // 检查是否有通话中
            ChatSingleVoiceUtil.getInstance().callingInfo();
        }

        // 开启日志权限
        LogUtil.setPermissionEnable(true);

        // Creates a cache subfolder if absent; the boolean result of mkdirs is ignored, so a
        // failed creation goes unnoticed here.
        File videoFiles = new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege");
        if (!videoFiles.exists()) {
            videoFiles.mkdirs();
        }

        // Same pattern for a log folder, placed under the app's files directory rather than the
        // cache, so the system does not clear it as cache.
        File file = new File(GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog");
        if (!file.exists()) {
            file.mkdirs();
        }

        // 更新表情
        CommentEmojiUtil.updateAppEmoji();

        // 检查不规范的会议
        MeetingUtil.getInstance().checkUnusualMeeting();

        // Runs after the log folder above has been created.
        LogUploadUtil.getInstance().startUpload();
    }

    @Override
    public void initObserver() {
        // 监听消息数变化
        viewModel.newMessageCountLiveDate.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Exceptions from the badge update are swallowed so the observer never crashes the
                // screen.
                try {
                    if (num > 0) {
                        dataBinding.tvTabMessageNum.setVisibility(View.VISIBLE);

                        // Counts 1 to 99 are shown as the number at the larger text size; for
                        // example 100 shows the chat_max_number string at the smaller size. A
                        // count of 0 or less hides the badge with INVISIBLE, which keeps its
                        // layout space.
                        if (num <= 99) {
                            dataBinding.tvTabMessageNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_big));
                            dataBinding.tvTabMessageNum.setText(num + "");
                        } else {
                            dataBinding.tvTabMessageNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_small));
                            dataBinding.tvTabMessageNum.setText(R.string.chat_max_number);
                        }

                    } else {
                        dataBinding.tvTabMessageNum.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null or empty action does nothing; each recognised action selects an outer page, and
        // three of them also switch the discover fragment's inner tab.
        String action = intent.getStringExtra("action");
        if (TextUtils.isEmpty(action)) {

        } else if (action.equals("addMoment")) {
            // 添加moment
            dataBinding.viewPager.setCurrentItem(0);

            // discoverFragment holds the instance captured in instantiateItem, so this call
            // reaches the fragment actually shown, including after a restore.
            discoverFragment.goAttend();
        } else if (action.equals("signInFavorite")) {
            // 签到喜欢
            dataBinding.viewPager.setCurrentItem(0);

            discoverFragment.goRecommend();
        } else if (action.equals("signInGroup")) {
            // 签到团队
            dataBinding.viewPager.setCurrentItem(1);
        } else if (action.equals("signInWatch")) {
            // 签到关注动态
            dataBinding.viewPager.setCurrentItem(0);
        } else if (action.equals("signInLive")) {
            // 签到直播
            dataBinding.viewPager.setCurrentItem(3);
        } else if (action.equals("signInInteraction")) {
            // 签到互动
            dataBinding.viewPager.setCurrentItem(0);
        } else if (action.equals("signInShare")) {
            // 签到分享
            dataBinding.viewPager.setCurrentItem(0);
        } else if (action.equals("signInNews")) {
            // 签到新闻
            dataBinding.viewPager.setCurrentItem(0);

            discoverFragment.goNews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shown on every resume while the debug server flag is on.
        if (AppConfigs.getNetIpDebug()) {
            ToastUtil.showToast("当前为测试服务器", Toast.LENGTH_LONG);
        }

        // Registered in onResume and unregistered in onPause, so events reach this activity only
        // while it is in the foreground. Sticky events posted while it was paused are delivered on
        // the next register.
        EventBus.getDefault().register(this);

        // On the first resume init has just requested the count, so the request and the
        // failed-meeting exit run only on later resumes.
        if (!isFirstEnter) {
            // 获取新消息
            viewModel.getNewMessageCount();
            ExitFailMeetingUtil.getInstance().exitMeeting();
        }

        // The notification layout is hidden on every resume if it was left visible.
        if (dataBinding.layoutNoti.getVisibility() == View.VISIBLE) {
            dataBinding.layoutNoti.setVisibility(View.GONE);
        }

        // Paired with stopTimer in onPause so the view model's timer runs only while the screen is
        // resumed.
        viewModel.startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);

        viewModel.stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the single registerNetReceiver call made in init.
        unregisterNetReceiver();
    }

    /**
     * 初始化app
     */
    private void initApp() {
        // The daemon for SocketService is set up only when GlobalUtil.isbFront() is true at the
        // moment this worker thread runs.
        if (GlobalUtil.isbFront()) {
            DaemonEnv.initialize(this, SocketService.class, 60 * 1000);
        }

        // 初始化过滤词
        WordFilter.init();

        // Everything in initApp runs on the worker thread started in init, not on the main thread.
        SignInUtil.initSignIn();

        // 初始化分享平台
        ShareUtil.init();

        // 初始化极光推送
        JPushUtil.init(this);

        // 用户绑定设备
        JPushUtil.bind(this);

        // 友盟埋点
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "UEMNG_DEFULT", UMConfigure.DEVICE_TYPE_PHONE, "");

        // 初始化bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        // 初始化socket
        SocketUtil.getInstance().reConnect();

        // 初始化云服务
        PanUploadUtil.getInstance().initUpload();
    }

    /**
     * EventBus onEventBusSticky方法
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusSticky(MessageEvent msg) {
        // Each handled sticky event is removed after handling; otherwise it would be delivered
        // again on every onResume register. Other messages are left in place.
        switch (msg.getMessage()) {
            case UPDATE_MAIN_NEW_MESSAGE:
                // 获取新消息
                viewModel.getNewMessageCount();
                // mineFragment is the adapter-captured instance, so help-read state updates the
                // page on screen.
                if (this.mineFragment != null) {
                    this.mineFragment.setHelpRead();
                }
                EventBus.getDefault().removeStickyEvent(msg);
                break;
            case GET_FANS:
                // 重新获取粉丝
                initFansNumber();
                EventBus.getDefault().removeStickyEvent(msg);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus 方法
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBus(MessageEvent msg) {
        // Non-sticky: a REFRESH_SYSTEM_MESSAGE posted while the activity is paused is not
        // delivered.
        switch (msg.getMessage()) {
            case REFRESH_SYSTEM_MESSAGE:
                // 重新获取系统消息
                viewModel.getNewMessageCount();
                break;
            default:
                break;
        }
    }

    /**
     * 去哪一页
     *
     * @param page
     */
    public void goPage(int page) {
        // Returns without effect if the binding or pager is not available yet.
        if (dataBinding == null || dataBinding.viewPager == null) {
            return;
        }
        dataBinding.viewPager.setCurrentItem(page);
    }

    /**
     * 去哪一页
     *
     * @param discoverPage
     */
    public void goDiscoverPage(int discoverPage) {
        // Changes only the discover fragment's inner page; the outer pager position is left as it
        // is, so callers pair this with goPage when needed.
        if (this.discoverFragment != null) {
            this.discoverFragment.goPage(discoverPage);
        }
    }

    /**
     * 注册网络接收者
     */
    private void registerNetReceiver() {
        // A new receiver is created on each call; init calls this once, and unregisterNetReceiver
        // releases it.
        receiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(receiver, filter);
    }

    /**
     * 卸载网络接收者
     */
    private void unregisterNetReceiver() {
        // Clearing the field makes a second call a no-op instead of unregistering twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 更新个人资料/认证信息
     */
    private void initAuthentication() {
        // On success the fresh status is stored and UPDATE_AUTHENTICATION is posted. On failure,
        // and only if no status is in memory yet, the JSON cached in DataPreferences is used; for
        // uid 42 the key read is "authenticationData42".
        viewModel.getSmAndWorkStatus(new CommonListener<AuthenticationStatusBean>() {
            @Override
            public void onSuccess(AuthenticationStatusBean statusBean) {
                UserUtil.getInstance().setAuthenticationStatusBean(statusBean);
                // 发送更新用户
                EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_AUTHENTICATION));
            }

            @Override
            public void onFail(AuthenticationStatusBean statusBean) {
                if (UserUtil.getInstance().getAuthenticationStatusBean() == null) {
                    try {
                        // If the cached value is missing or does not parse, the exception is
                        // swallowed and no update event is posted.
                        AuthenticationStatusBean statusBean2 = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("authenticationData" + UserUtil.getInstance().getUid()), AuthenticationStatusBean.class);
                        UserUtil.getInstance().setAuthenticationStatusBean(statusBean2);
                        // 发送更新用户
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_AUTHENTICATION));
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * 获取关注，粉丝数
     */
    private void initFansNumber() {
        UserUtil.getInstance().getFansNumber();
    }

    /**
     * 获取系统消息数
     */
    private void initSystemMessageNumber() {
        UserUtil.getInstance().getSystemMessageNumber();
    }

    /**
     * 显示未认证对话框
     */
    private void showAuthentication() {
        // The dialog's click routes by the stored status: is_realname equal to 1 opens the ID card
        // screen, any other value opens real-name selection.
        AuthenticationDialog authenticationDialog = new AuthenticationDialog(this);
        authenticationDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes an authentication status bean has already been stored in UserUtil by the
                // time the dialog is clicked.
                if (UserUtil.getInstance().getAuthenticationStatusBean().getIs_realname() == 1) {
                    // 身份证认证
                    Intent intent2 = new Intent(MainActivity.this, AuthenticationSFZActivity.class);
                    startActivity(intent2);
                } else {
                    // 实名选择
                    Intent intent1 = new Intent(MainActivity.this, RealNameSelectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        authenticationDialog.show();
    }

    // ===================== tab =====================

    /**
     * 设置选中tab
     *
     * @param index
     */
    private void setSelectTabLayout(int index) {
        // For index 1: tab 0 is deselected and unbolded, and tab 1 is selected and bolded. The
        // pager is then moved to that index, which makes tab clicks and swipes share one path.
        for (int i = 0; i < pageSize; i++) {
            if (i == index) {
                tabList.get(i).setSelected(true);
                tabTextViewList.get(i).getPaint().setFakeBoldText(true);
            } else {
                tabList.get(i).setSelected(false);
                tabTextViewList.get(i).getPaint().setFakeBoldText(false);
            }
        }

        dataBinding.viewPager.setCurrentItem(index);
    }

    /**
     * 初始化tab样式为选择第一个
     */
    private void initTabLayout() {
        // The add order defines each tab's index: home is 0 (the discover page) and mine is 1,
        // matching the adapter's positions.
        tabList.add(dataBinding.groupTabHome);
        tabList.add(dataBinding.groupTabMine);

        tabTextViewList.add(dataBinding.tvTabHomeName);
        tabTextViewList.add(dataBinding.tvTabMineName);

        // Styling for page 0 is applied directly, so the tabs match the pager's starting page
        // before any page change is reported.
        dataBinding.groupTabHome.setSelected(true);
        dataBinding.tvTabHomeName.getPaint().setFakeBoldText(true);
    }

    /**
     * 自定义pagerAdapter
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The behavior flag is passed through from init and controls which fragments get resumed.
         */
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * 获取条目
         *
         * @param position
         * @return
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that position yet. The blank Fragment default is reached only for positions beyond
            // getCount.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = discoverFragment;
                    break;
                case 1:
                    fragment = mineFragment;
                    break;
                default:
                    fragment = new Fragment();
                    break;
            }

            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either a fragment the FragmentManager already holds (for example after
            // activity recreation) or the one from getItem. The casts rely on position 0 always
            // being the discover fragment and 1 the mine fragment.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                discoverFragment = (MainDiscoverFragment) item;
            } else if (position == 1) {
                mineFragment = (MineFragment) item;
            }
            return item;
        }

        /**
         * 获取数量
         *
         * @return
         */
        @Override
        public int getCount() {
            // Fixed at two pages, matching pageSize and the two tabs registered in initTabLayout.
            return 2;
        }

    }

    /**
     * 系统监听返回
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a tip and sets mIsExit, and a runnable posted on the global
        // handler clears it after 2000 ms. A second press inside that window calls exit. Returning
        // true consumes the key, so the default back handling never finishes the activity here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                exit();
            } else {
                ToastUtil.showToast(R.string.main_exit_tip, Toast.LENGTH_LONG);
                mIsExit = true;
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000L);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出
     */
    private void exit() {
        // Each floating call service is checked on its own. Both group services end the call state
        // through ChatGroupVoiceUtil, and both single services through ChatSingleVoiceUtil.
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVoiceService.class.getName())) {
            stopService(new Intent(this, FloatingGroupVoiceService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }

        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVideoService.class.getName())) {
            stopService(new Intent(this, FloatingGroupVideoService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }

        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVideoService.class.getName())) {
            stopService(new Intent(this, FloatingSingleVideoService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }

        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVoiceService.class.getName())) {
            stopService(new Intent(this, FloatingSingleVoiceService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }

        // A meeting running in floating mode is left before the screen closes.
        if (LiveUtil.getInstance().isFloatMeeting()) {
            LiveUtil.getInstance().exitMeeting();
        }

        // Only this activity is finished; no other shutdown is done here.
        finish();
    }

    /**
     * 点击事件
     *
     * @param id
     * @param view
     */
    @Override
    public void onMyClick(int id, View view) {
        // Tab ids are mapped to indexes for setSelectTabLayout, which also moves the pager.
        if (id == R.id.btn_release) {
            // 跳转至发布圈子
            Intent intent = new Intent(this, CircleReleaseActivity.class);
            startActivity(intent);
        } else if (id == R.id.group_tab_home) {
            setSelectTabLayout(0);
        } else if (id == R.id.group_tab_circle) {
            setSelectTabLayout(1);
        } else if (id == R.id.group_tab_message) {
            setSelectTabLayout(2);
        } else if (id == R.id.group_tab_mine) {
            setSelectTabLayout(3);
        } else if (id == R.id.group_tab_more) {
            // 快捷更多
            showMoreDialog();
        }
    }

    /**
     * +显示主页快捷更多
     */
    private void showMoreDialog() {
        // 图标旋转动画
        final Animation animation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Rotates the icon from 0 to 45 degrees about its centre in 200 ms. A repeat count of 1
        // plays it twice, and fillAfter false returns the icon to its original angle afterwards.
        animation.setDuration(200);
        animation.setRepeatCount(1);
        animation.setFillAfter(false);
        dataBinding.imgTabMore.startAnimation(animation);

        MainMoreDialog mainMoreDialog = new MainMoreDialog(this);
        mainMoreDialog.setOnMainMoreClick(new MainMoreDialog.OnMainMoreClick() {
            @Override
            public void onCircleClick() {
                // 跳转至发布圈子
                Intent intent = new Intent(MainActivity.this, CircleReleaseActivity.class);
                startActivity(intent);
            }

            @Override
            public void onVideoClick() {
                // Video and class meetings require both ID card and work authentication, while
                // joining and appointments need only work authentication. Every branch refuses
                // with a toast while a chat video is active, and returns if checkFloatMeeting
                // reports a floating meeting.
                if (AuthenticationUtil.checkSFZAuthentication2(MainActivity.this) && AuthenticationUtil.checkWorkAuthentication(MainActivity.this)) {
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    } else {
                        if (LiveUtil.getInstance().checkFloatMeeting()) {
                            return;
                        }

                        Intent intent = new Intent(MainActivity.this, AddMeetingActivity.class);
                        // meetingType 1 is passed for the video option and 2 for the class option
                        // to the same AddMeetingActivity.
                        intent.putExtra("meetingType", 1);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onClassClick() {
                if (AuthenticationUtil.checkSFZAuthentication2(MainActivity.this) && AuthenticationUtil.checkWorkAuthentication(MainActivity.this)) {
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    } else {
                        if (LiveUtil.getInstance().checkFloatMeeting()) {
                            return;
                        }

                        Intent intent = new Intent(MainActivity.this, AddMeetingActivity.class);
                        intent.putExtra("meetingType", 2);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onJoinClick() {
                // Only work authentication is checked before the number-entry join screen.
                if (AuthenticationUtil.checkWorkAuthentication(MainActivity.this)) {
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    } else {
                        if (LiveUtil.getInstance().checkFloatMeeting()) {
                            return;
                        }

                        Intent intent = new Intent(MainActivity.this, MeetingJoinNumberActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onAppointmentClick() {
                // Same guards as joining, then the appointment screen.
                if (AuthenticationUtil.checkWorkAuthentication(MainActivity.this)) {
                    if (ZegoUtil.getInstance().isChatVideo()) {
                        ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    } else {
                        if (LiveUtil.getInstance().checkFloatMeeting()) {
                            return;
                        }

                        Intent intent = new Intent(MainActivity.this, MeetingAppointmentActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        mainMoreDialog.show();
    }

    /**
     * 显示取消操作会议
     */
    private void showRemoveMeetingDialog() {
        // The confirm button does nothing beyond dismissing the dialog.
        CustomDialog customDialog = new CustomDialog(MainActivity.this);
        customDialog.setTitle(R.string.video_meeting_remove_member);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
    // =================================================

    public MainViewModel getViewModel() {
        // Public accessor for the view model held by the base class.
        return viewModel;
    }

}
