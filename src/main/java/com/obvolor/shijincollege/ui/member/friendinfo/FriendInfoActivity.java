/*
 * Shows another user's profile: a header bound from the view model's friendBean, follow and
 * unfollow buttons, and a two-page pager of that user's follows and fans under a tab strip. init
 * wires the status bar, load states, clicks, header scroll view, tabs and pager, and initObserver
 * then renders each friendBean the view model posts, or an error state when it is null. The custom
 * scroll view fades in a second title bar as the header scrolls, and asks getScrollableView and
 * the pager's TopListener for the inner scrolling view and whether its current page is at the top.
 * Follow changes go through the view model and re-render the buttons, and leaving the screen hands
 * the current friendBean back to the caller as the result.
 */
package com.obvolor.shijincollege.ui.member.friendinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityFriendInfoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.image.ImageActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.attend.FriendInfoAttendFragment;
import com.obvolor.shijincollege.ui.member.friendinfo.fans.FriendInfoFansFragment;
import com.obvolor.shijincollege.ui.member.friendinfo.trends.FriendInfoTrendsFragment;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;
import com.obvolor.shijincollege.ui.member.heattention.HeAttentionActivity;
import com.obvolor.shijincollege.ui.member.hefans.HeFansActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.MyViewPager;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollHelper;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  好友信息页
 */
public class FriendInfoActivity extends BaseAppFragmentActivity<ActivityFriendInfoBinding, FriendInfoViewModel>
        implements HeaderScrollHelper.ScrollableContainer{

    private CommonNavigator mCommonNavigator;

    /**
     * Baseline for the header fade. onScroll measures offsets from it, and nothing here changes it
     * from 0, so the offset is simply the scroll view's own scrollY.
     */
    private int scrollY = 0;
    /**
     * True while the transparent header mode is shown (titleView2 hidden, light status bar text);
     * onScroll flips it so the status bar and titleView2 change only on a transition, not on every
     * scroll event.
     */
    private boolean bShowTitle1 = true;

    public MyFragmentAdapter myFragmentAdapter;
    public FriendInfoTrendsFragment trendsFragment = FriendInfoTrendsFragment.newInstance();
    /**
     * Read by the pager's TopListener; instantiateItem replaces this and the follows field with
     * the instances the FragmentManager actually attaches.
     */
    public FriendInfoFansFragment fansFragment = FriendInfoFansFragment.newInstance();
    public FriendInfoAttendFragment attendFragment = FriendInfoAttendFragment.newInstance();
    /**
     * Follows label then fans label; this order fixes page indexes 0 and 1 in the adapter, the
     * TopListener and setTabText, and the length sets the page count and offscreen limit.
     */
    private String[] tabTitle = {ResUtil.getString(R.string.friend_info_attention),
            ResUtil.getString(R.string.friend_info_fans)};
    /**
     * Mutable copy that feeds the navigator adapter its tab count and initial title texts.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_info;
    }

    /**
     * Status bar starts with dark text; initObserver switches it to light once a profile arrives.
     */
    @Override
    public void init() {
        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.titleView3)
                .init();
        setLoadSir(dataBinding.groupLoadsir);
        // Routes the layout's bound clicks to this activity; onMyClick dispatches them by view id.
        dataBinding.setOnClickListener(this);
        // onMyClick opens his follows and fans from these two, which the binding does not bind
        findViewById(R.id.tv_attention).setOnClickListener(this);
        findViewById(R.id.tv_fans).setOnClickListener(this);
        // initTabLayout binds the indicator to the pager before initViewPager gives the pager its
        // adapter.
        initScrollView();
        initTabLayout();
        initViewPager();
    }

    @Override
    public void initObserver() {
        // A null value is treated as a failed load and shows the error state instead of the
        // content.
        viewModel.friendBean.observe(this, new Observer<FriendBean>() {
            @Override
            public void onChanged(FriendBean friendBean) {
                // Light status bar text is used while the header is at its top; onScroll swaps to
                // dark text when titleView2 appears.
                if(friendBean != null) {
                    // 重新设置沉浸式状态栏
                    ImmersionBar.with(FriendInfoActivity.this)
                            .statusBarDarkFont(false)
                            .titleBarMarginTop(R.id.titleView3)
                            .init();
                    // Both the groupLoading overlay and the load-state wrapper are cleared so the
                    // bound content shows.
                    dataBinding.groupLoading.setVisibility(View.GONE);
                    mLoadService.showSuccess();
                    dataBinding.setFriendBean(friendBean);
                    // Buttons and tab counts are refreshed on every emission, so a later post of
                    // the bean also updates follow state and counts.
                    setBtnStatus(friendBean);
                    setTabText();
                    // 该用户既是名师信息
                    if(friendBean.getTeacher_id() == 0) {
                        // A teacher_id of 0 hides the lecturer entry; any other value shows it
                        // with the avatar, name and company plus section_office joined with no
                        // separator, so "A" and "B" read "AB".
                        dataBinding.groupSpeakerHome.setVisibility(View.GONE);
                    } else {
                        dataBinding.groupSpeakerHome.setVisibility(View.VISIBLE);
                        // 加载头像
                        Glide.with(FriendInfoActivity.this).
                                load(friendBean.getHead_img())
                                .apply(GlideUtil.getInstance().getHeadCircleOptions())
                                .into(dataBinding.imgHomeSpeaker);
                        // 设置名字
                        dataBinding.tvHomeSpeaker.setText(friendBean.getUsername());
                        // 设置公司和职位
                        dataBinding.tvHomeCompany.setText(friendBean.getCompany() + friendBean.getSection_office());
                    }
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Returns the wrapper to its loading state before refetching; the result comes back
        // through the friendBean observer.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getFriendInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so recall events reach this screen only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            // 接收到消息撤回的信息
            case RECALL_MESSAGE_DIALOG:
                // The event data is unboxed as an Integer; the recall dialog shows only when it
                // equals this screen's viewModel.chatId, so recalls for other chats are ignored
                // here.
                if((Integer) messageEvent.getData() == viewModel.chatId) {
                    ChatUtil.showRecallMessageDialog(this);
                }
                break;
        }
    }

    /**
     * 初始化自定义slide笔记（扩展ScrollView）
     */
    private void initScrollView() {
        // Registers this activity as the ScrollableContainer, so getScrollableView supplies the
        // pager as the inner scrolling view.
        dataBinding.scrollView.setCurrentScrollableContainer(this);
        dataBinding.scrollView.setOnScrollListener(new HeaderinterceptScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                // Any offset above the baseline fades in titleView2; at or above the baseline the
                // transparent header returns.
                if(scrollY > FriendInfoActivity.this.scrollY) {
                    // Status bar and titleView2 visibility change only on the first event after
                    // leaving the top.
                    if(bShowTitle1) {
                        bShowTitle1 = false;
                        // 重新设置沉浸式状态栏
                        ImmersionBar.with(FriendInfoActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    // Offset is capped at 255 and scaled to 0..1; the title controls use (value -
                    // 0.7) / 0.3, which is 0 at about 179 px and 1 at 255 px. For example 204 px
                    // gives value 0.8 and alpha about 0.33.
                    float value = Math.min(scrollY-FriendInfoActivity.this.scrollY, 255) / 255f;
                    dataBinding.groupBack2.setAlpha((value - 0.7f) / 0.3f);
                    dataBinding.tvTitle.setAlpha((value - 0.7f) / 0.3f);
                    dataBinding.btnMore2.setAlpha((value - 0.7f) / 0.3f);
                    // Background alpha takes the capped offset directly on the drawable's 0-255
                    // scale, so the bar background is fully opaque from 255 px on.
                    dataBinding.titleView2.getBackground().setAlpha(
                            Math.min(scrollY-FriendInfoActivity.this.scrollY, 255)
                    );
                } else if(!bShowTitle1) {
                    // Restores light status bar text and hides titleView2; the alphas are left as
                    // set and recomputed on the next downward scroll.
                    bShowTitle1 = true;
                    // 重新设置沉浸式状态栏
                    ImmersionBar.with(FriendInfoActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                    dataBinding.titleView2.setVisibility(View.GONE);
                }
            }
        });
        // 监听是否是slide滑动还是viewpager滑动
        dataBinding.scrollView.setOnInterceptListener(new HeaderinterceptScrollView.onInterceptListener() {
            // Vertical drags lock paging so a slightly diagonal drag does not swipe tabs;
            // horizontal drags and finger lift unlock it again.
            @Override
            public void onVerticalScroll() {
                // 禁止viewpager滑动
                dataBinding.viewpager.setEnableScroll(false);
            }

            @Override
            public void onHorizontalScroll() {
                // 开启viewpager滑动
                dataBinding.viewpager.setEnableScroll(true);
            }

            @Override
            public void onUp() {
                // 开启viewpager滑动
                dataBinding.viewpager.setEnableScroll(true);
            }
        });
    }

    /**
     * 初始化tabLayout
     */
    private void initTabLayout() {
        // 设置碰撞上边界
        dataBinding.magicIndicator1.post(new Runnable() {
            // Posted so it runs after layout, when the indicator and titleView3 have measured
            // heights; read during init they would still be 0.
            @Override
            public void run() {
                int indicatorHeight = dataBinding.magicIndicator1.getHeight();
                // Offset is indicator height + title_view_2_height - titleView3 height, e.g. a 40
                // px indicator, 50 px dimension and 50 px titleView3 give 40.
                int titleView3Height = dataBinding.titleView3.getBottom() - dataBinding.titleView3.getTop();
                // 给ScrollView设置上边界的偏移量
                dataBinding.scrollView.setTopOffset(indicatorHeight + ResUtil.getDimensionPixelSize(R.dimen.title_view_2_height) - titleView3Height);
            }
        });

        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Bare label at first; setTabText later appends the counts once the bean loads.
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager; ViewPagerHelper.bind below feeds page
                        // scroll back to the indicator.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });

                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size from
                        // getDimensionPixelSize; selected titles get the larger size and bold,
                        // unselected the smaller size and normal weight.
                        colorTransitionPagerTitleView.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
                        // 字体加粗
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        colorTransitionPagerTitleView.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
                        // 字体取消加粗
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5f);
                indicator.setYOffset(10f);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers sit only between titles, inset 15 dp at top and bottom by the divider padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    /**
     * Builds a standalone tab view from tab_home_news labelled tabTitle[i]; i must be 0 or 1 or
     * the array access throws. Inflated with a null parent, so the root's layout params are not
     * applied.
     */
    public View getTabView(int i) {
        View tabItem = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView textView = tabItem.findViewById(R.id.tv_tab_name);
        if (textView != null) {
            textView.setText(tabTitle[i]);
        }
        return tabItem;
    }

    /**
     * 设置按钮监听
     * @param id
     */
    @Override
    public void onMyClick(int id, View v) {
        // Every branch that passes friendBean sends the current LiveData value, null until the
        // first load succeeds; the speaker-home and avatar branches dereference it, so they rely
        // on the profile having loaded.
        if(id == R.id.group_back ||
                id == R.id.group_back2 ||
                id == R.id.group_back3) {
            // 返回
            back();
        } else if(id == R.id.btn_more ||
                id == R.id.btn_more2) {
            // 更多
            Intent intent = new Intent(this, FriendInfoMoreActivity.class);
            intent.putExtra("friendBean", viewModel.friendBean.getValue());
            startActivity(intent);
        } else if(id == R.id.tv_attention) {
            // 他关注的人
            Intent intent = new Intent(this, HeAttentionActivity.class);
            intent.putExtra("friendBean", viewModel.friendBean.getValue());
            startActivity(intent);
        } else if(id == R.id.tv_fans) {
            // 他的粉丝
            Intent intent = new Intent(this, HeFansActivity.class);
            intent.putExtra("friendBean", viewModel.friendBean.getValue());
            startActivity(intent);
        } else if(id == R.id.btn_chat) {
            // 聊天
            Intent intent = new Intent(this, SingleChatActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a SingleChatActivity is already in this task, the
            // activities above it are cleared rather than stacking another chat on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("friendBean", viewModel.friendBean.getValue());
            startActivity(intent);
        } else if(id == R.id.btn_add_attention ||
                id == R.id.btn_add_attention_too) {
            // 加关注
            viewModel.addFriend(viewModel.friendBean.getValue(), new CommonListener() {
                @Override
                public void onSuccess(Object msg) {
                    // Re-renders from the view model's current bean rather than msg, so the
                    // buttons change only if the view model updated that bean's attention flags.
                    setBtnStatus(viewModel.friendBean.getValue());
                    ToastUtil.showToast(R.string.friend_info_attention_success, 2);
                }

                @Override
                public void onFail(Object msg) {
                    ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
                }
            });
        } else if(id == R.id.btn_both ||
                id == R.id.btn_attention) {
            // 显示取消关注的对话框
            showCancelDialog();
        } else if(id == R.id.group_speaker_home) {
            // 跳转名师说首页
            Intent intent = new Intent(this, GoodSpeakerInfoActivity.class);
            // Reachable only while groupSpeakerHome is visible, which initObserver allows only for
            // a nonzero teacher_id.
            intent.putExtra("speakerId", viewModel.friendBean.getValue().getTeacher_id());
            startActivity(intent);
        } else if(id == R.id.img_user) {
            // 查看头像大图
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("url", viewModel.friendBean.getValue().getHead_img());
            startActivity(intent);
        }
    }

    /**
     * 返回键返回
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 返回
     */
    private void back() {
        // Used by the system back key and all three back buttons; the caller gets the latest bean
        // with RESULT_OK, or a null extra if the profile never loaded.
        Intent intent = new Intent();
        intent.putExtra("friendBean", viewModel.friendBean.getValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 刷新界面
     */
    private void setBtnStatus(FriendBean friendBean) {
        // All four states are hidden first (INVISIBLE keeps their layout space), so at most one is
        // visible after the checks below.
        dataBinding.groupBoth.setVisibility(View.INVISIBLE);
        dataBinding.btnAddAttentionToo.setVisibility(View.INVISIBLE);
        dataBinding.btnAttention.setVisibility(View.INVISIBLE);
        dataBinding.btnAddAttention.setVisibility(View.INVISIBLE);
        // 不是自己
        if(friendBean.getFriendBeanId() != UserUtil.getInstance().getUid()) {
            // For another user exactly one shows: both flags 1 gives groupBoth, only
            // is_attention_me gives btnAddAttentionToo, only is_attention_he gives btnAttention,
            // neither gives btnAddAttention. Flags other than 1 count as unset; on one's own
            // profile none show.
            if (friendBean.is_attention_me == 1 && friendBean.is_attention_he == 1) {            // 两者都关注
                dataBinding.groupBoth.setVisibility(View.VISIBLE);
            } else if (friendBean.is_attention_me == 1) {                                              // 他们关注我
                dataBinding.btnAddAttentionToo.setVisibility(View.VISIBLE);
            } else if (friendBean.is_attention_he == 1) {                                              // 我关注他们
                dataBinding.btnAttention.setVisibility(View.VISIBLE);
            } else{                                                                             // 我们都没关注
                dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新tabLayout标题
     */
    private void setTabText() {
        try{
            // Reads the title views back from the indicator's navigator and appends the counts,
            // e.g. the fans label followed directly by 12. Any exception, such as a failed cast or
            // a missing title view, is swallowed and the labels keep their current text.
            CommonNavigator commonNavigator = (CommonNavigator)dataBinding.magicIndicator1.getNavigator();
            ColorTransitionPagerTitleView colorTransitionPagerTitleView1 =
                    (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
            colorTransitionPagerTitleView1.setText(ResUtil.getString(R.string.friend_info_attention) +
                    viewModel.friendBean.getValue().getFocus_num());
            ColorTransitionPagerTitleView colorTransitionPagerTitleView2 =
                    (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
            colorTransitionPagerTitleView2.setText(ResUtil.getString(R.string.friend_info_fans) +
                    viewModel.friendBean.getValue().getFans_num());
        } catch (Exception e) {
        }
    }

    /**
     * 取消关注
     */
    private void removeFriend() {
        // Same pattern as following: success re-renders from the view model's current bean,
        // failure only shows a toast.
        viewModel.removeFriend(viewModel.friendBean.getValue(), new CommonListener() {
            @Override
            public void onSuccess(Object msg) {
                setBtnStatus(viewModel.friendBean.getValue());
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object msg) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    /**
     * 显示取消关注的对话框
     */
    private void showCancelDialog() {
        // First step: a sheet with one red unfollow button; any selection, whatever position is
        // reported, opens the confirmation dialog.
        ArrayList<DialogBottomSelectBtnBean> dialogBottomSelectBtnBeans = new ArrayList<>();
        dialogBottomSelectBtnBeans.add(new DialogBottomSelectBtnBean(
                0,
                ResUtil.getString(R.string.dialog_bottom_cancel_attention),
                R.color.txt_fa403d
        ));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(FriendInfoActivity.this,
                dialogBottomSelectBtnBeans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                showCancelCommitDialog();
            }
        });
        dialog.show();
    }

    /**
     * 显示确认取消关注的对话框
     */
    private void showCancelCommitDialog() {
        // Second step: a titled confirmation with one commit button. Only this dialog calls
        // removeFriend, so unfollowing takes two selections.
        ArrayList<DialogBottomSelectBtnBean> dialogBottomSelectBtnBeans = new ArrayList<>();
        dialogBottomSelectBtnBeans.add(new DialogBottomSelectBtnBean(
                0,
                ResUtil.getString(R.string.custom_dialog_btn_commit)
        ));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(FriendInfoActivity.this,
                dialogBottomSelectBtnBeans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                removeFriend();
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {
        // Only the selected page is resumed; the other stays started. An offscreen limit of
        // tabTitle.length (2) keeps both pages alive, so switching tabs does not recreate them.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        dataBinding.viewpager.setTopListener(new MyViewPager.TopListener() {
            @Override
            public boolean isTop() {
                // Page 0 asks the follows fragment, page 1 the fans fragment, and any other index
                // answers false.
                int currentItem = dataBinding.viewpager.getCurrentItem();
                if(currentItem == 0) {
                    return attendFragment.isTop();
                } else if(currentItem == 1) {
                    return fansFragment.isTop();
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Handed to the scroll view through setCurrentScrollableContainer in initScrollView.
        return dataBinding.viewpager;
    }

    /**
     * 初始化ViewPager的适配器
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Indexes beyond 1 get an empty Fragment, though getCount limits the pager to two
            // pages.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = attendFragment;
                    break;
                case 1:
                    fragment = fansFragment;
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
            // After recreation the FragmentManager can return restored fragments without calling
            // getItem, so the activity's fields are repointed at the attached instances; otherwise
            // isTop would query fragments not on screen.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FriendInfoAttendFragment) {
                attendFragment = (FriendInfoAttendFragment) item;
            } else if (item instanceof FriendInfoFansFragment) {
                fansFragment = (FriendInfoFansFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }

    /**
     * 获取朋友id
     */
    public int getFriendId()
    {
        // Exposes the view model's friendId to code holding a reference to this activity.
        return viewModel.friendId;
    }
}
