/*
 * Shows a group's profile page: the view model loads a GroupBean into its LiveData, and the
 * observer in initObserver fills the header, the join and chat buttons and a six-slot member
 * strip. Below the header, a MagicIndicator tab bar drives a ViewPager of two fragments, trends
 * and meetings. Both sit inside a header scroll view that fades in a second title bar as the page
 * scrolls. Clicks open sharing, the member list, join, group chat, settings or the avatar viewer.
 * Results from settings (2009) feed a new GroupBean back into the same LiveData, and EventBus
 * events are received only between onStart and onStop.
 */
package com.obvolor.shijincollege.ui.group.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupInfoBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.GlideCircleBorderTransform;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.image.ImageActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.group.info.live.GroupInfoLiveFragment;
import com.obvolor.shijincollege.ui.group.info.news.GroupInfoNewsFragment;
import com.obvolor.shijincollege.ui.group.info.trends.GroupInfoTrendsFragment;
import com.obvolor.shijincollege.ui.group.member.GroupMemberActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.widget.CommonPopView;
import com.obvolor.shijincollege.widget.MyViewPager;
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
 * 类描述：学校信息
 */
public class GroupInfoActivity extends BaseAppFragmentActivity<ActivityGroupInfoBinding, GroupInfoViewModel>
		implements HeaderScrollHelper.ScrollableContainer {

	/**
	 * Baseline offset that the scroll listener compares scroll positions against; the shown code
	 * never reassigns it, so fading is measured from the very top.
	 */
	private int scrollY = 0;
	/**
	 * True while the second title bar is hidden, so the status-bar font and the titleView2
	 * visibility are switched once per crossing rather than on every scroll event.
	 */
	private boolean bShowTitle1 = true;

	/**
	 * Tab titles resolved when the activity is constructed; the length (two) sets the adapter
	 * count and the offscreen limit, and the order must match getItem: 0 is trends, 1 is the
	 * meeting/live page.
	 */
	private String[] tabTitle = {ResUtil.getString(R.string.group_info_trends),ResUtil.getString(R.string.group_info_meeting)
	};
	/**
	 * Copy of the titles that the navigator adapter reads for its count and labels.
	 */
	private List<String> mDataList = new ArrayList<String>(Arrays.asList(tabTitle));
	public MyFragmentAdapter myFragmentAdapter;
	/**
	 * Created eagerly; trendsFragment and liveFragment may be swapped in instantiateItem for
	 * instances the FragmentManager already holds, while newsFragment is not placed in the pager.
	 */
	public GroupInfoTrendsFragment trendsFragment = GroupInfoTrendsFragment.newInstance();
	public GroupInfoNewsFragment newsFragment = GroupInfoNewsFragment.newInstance();
	public GroupInfoLiveFragment liveFragment = GroupInfoLiveFragment.newInstance();
	private RequestOptions options;
	private CommonNavigator mCommonNavigator;

	@Override
	public int getLayoutId() {
		return R.layout.activity_group_info;
	}

	@Override
	public void init() {
		// Dark status-bar font while nothing is loaded; onChanged switches to light font once the
		// group header is drawn, and the margin keeps titleView3 below the status bar.
		ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.titleView3).init();
		// The load service must be attached before data arrives, because onChanged and retry call
		// mLoadService.
		setLoadSir(dataBinding.groupLoadsir);
		dataBinding.setOnClickListener(this);
		initOption();
		initScrollView();
		initTabLayout();
		initViewPager();
	}

	@Override
	public void initObserver() {
		// A null GroupBean is the view model's signal for a failed load, so the error page
		// replaces the content instead of drawing anything.
		viewModel.mutableLiveData.observe(this, new Observer<GroupBean>() {
			@Override
			public void onChanged(GroupBean groupBean) {
				if (groupBean == null) {
					//数据加载失败
					mLoadService.showCallback(ErrorCallback.class);
					return;
				}
				ImmersionBar.with(GroupInfoActivity.this).statusBarDarkFont(false).titleBarMarginTop(R.id.titleView3).init();
				//设置学校信息
				dataBinding.groupLoading.setVisibility(View.GONE);
				mLoadService.showSuccess();
				dataBinding.setGroupBean(groupBean);
				// in_group decides the buttons: 0 and 3 show an enabled join button, 1 (member)
				// shows chat, 2 shows a disabled "joining" label; any other value leaves both
				// buttons as they were.
				switch (viewModel.mutableLiveData.getValue().getIn_group()) {
					case 0:
					case 3:
						dataBinding.btnJoin.setVisibility(View.VISIBLE);
						dataBinding.btnJoin.setText(R.string.group_info_join);
						dataBinding.btnJoin.setEnabled(true);
						dataBinding.btnChat.setVisibility(View.INVISIBLE);
						break;
					case 1:
						dataBinding.btnJoin.setVisibility(View.INVISIBLE);
						dataBinding.btnChat.setVisibility(View.VISIBLE);
						break;
					case 2:
						dataBinding.btnJoin.setVisibility(View.VISIBLE);
						dataBinding.btnJoin.setText(R.string.group_info_joining);
						dataBinding.btnJoin.setEnabled(false);
						dataBinding.btnChat.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
				}
				// The member list is used without a null check, so a loaded GroupBean must carry a
				// member list, possibly empty.
				int memberCount = groupBean.getMember().size();
				dataBinding.tvMemberCount.setText(String.format(ResUtil.getString(R.string.group_info_join_member), memberCount));
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Cleared first so that a GroupBean delivered again, for example after the
				// settings result, replaces the strip instead of appending to it.
				dataBinding.groupMember.removeAllViews();
				// 最多显示6个成员
				for (int i = 0; i < memberCount && dataBinding.groupMember.getChildCount() < 6; i++) {
					final GroupBean.MemberDTO memberDTO = groupBean.getMember().get(i);
					// Inflated with no parent, so the LayoutParams come from addView; that is why
					// the params are read and cast only after the view is added.
					LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_group_info_member, null);
					ImageView imgHead = linearLayout.findViewById(R.id.img_list_user);
					TextView tvName = linearLayout.findViewById(R.id.tv_list_name);
					Glide.with(GroupInfoActivity.this).load(memberDTO.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions().placeholder(R.drawable.ic_default_portrait).error(R.drawable.ic_default_portrait)).into(imgHead);
					tvName.setText(memberDTO.getUsername());
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(GroupInfoActivity.this, FriendInfoActivity.class);
							intent.putExtra("friendId", memberDTO.getUid());
							GroupInfoActivity.this.startActivity(intent);
						}
					});
					dataBinding.groupMember.addView(linearLayout);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
					// Weight 1 with zero width gives each of the six slots an equal share of the
					// row.
					layoutParams.weight = 1.0f;
					layoutParams.width = 0;
					linearLayout.setLayoutParams(layoutParams);


				}
				// 不足6个时用不可见的占位项补齐
				for (int i = dataBinding.groupMember.getChildCount(); i < 6; i++) {
					LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_group_info_member, null);
					dataBinding.groupMember.addView(linearLayout);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
					layoutParams.weight = 1.0f;
					layoutParams.width = 0;
					linearLayout.setLayoutParams(layoutParams);
					linearLayout.setVisibility(View.INVISIBLE);
				}

			}
		});
	}

	/**
	 * 数据加载失败重试事件
	 */
	@Override
	public void retry() {
		// Shows the loading page first, then asks the view model to fetch again; the result comes
		// back through the observer.
		mLoadService.showCallback(DefaultLoadingCallback.class);
		viewModel.getGroupInfo(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with onStop, so events reach this screen only while it is
		// visible.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(MessageEvent event) {
		switch (event.getMessage()) {
			case RECALL_MESSAGE_DIALOG:
				// The event data is cast to int and compared with the view model's chatId, so the
				// recall dialog appears only for this group's chat.
				if ((int) event.getData() == viewModel.chatId) {
					ChatUtil.showRecallMessageDialog(this);
				}
				break;
			default:
				break;
		}
	}

	private void initOption() {
		options = new RequestOptions()
				.placeholder(R.drawable.ic_default_portrait)
				.centerCrop();
		// This second assignment replaces the placeholder/centerCrop options with a 3-pixel white
		// circular border and DATA disk caching.
		options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(3, ResUtil.getColor(R.color.white)))
				.diskCacheStrategy(DiskCacheStrategy.DATA);
	}

	@Override
	public void onMyClick(int id, View v) {
		switch (id) {
			// All three title bars have their own back button, and each goes through back() so a
			// result is set.
			case R.id.group_back:
			case R.id.group_back2:
			case R.id.group_back3:
				back();
				break;
			case R.id.btn_share:
				// Sharing, the member list, chat and settings are ignored until the group has
				// loaded.
				if (viewModel.mutableLiveData.getValue() != null){
					ShareUtil.showShareDialog(this, viewModel.mutableLiveData.getValue(), true, false, new CommonListener());
				}
				break;
			case R.id.group_member:
			case R.id.img_member_arrow:
				if (viewModel.mutableLiveData.getValue() != null) {
					Intent intent = new Intent(this, GroupMemberActivity.class);
					intent.putExtra("identity", viewModel.identity);
					startActivity(intent);
				}
				break;
			case R.id.btn_join://申请加群
				// On success the button is disabled to block a repeated application; its text and
				// visibility are left as they are.
				viewModel.applyGroup(this, new CommonListener() {
					@Override
					public void onSuccess(Object o) {
						//防止重复请求
						dataBinding.btnJoin.setEnabled(false);
					}
				});
				break;
			case R.id.btn_chat: // 群聊
				if (viewModel.mutableLiveData.getValue() != null){
					Intent intent = new Intent(this, GroupChatActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("groupBean", viewModel.mutableLiveData.getValue());
					startActivity(intent);
				}
				break;
			case R.id.group_info: //群设置
				if (viewModel.mutableLiveData.getValue() != null) {
					Intent intent = new Intent(this, GroupSettingActivity.class);
					intent.putExtra("groupId", viewModel.mutableLiveData.getValue().getGroup_id());
					intent.putExtra("bGroupInfo", true);
					// Request code 2009 is matched in onActivityResult to pick up the edited
					// GroupBean.
					startActivityForResult(intent, 2009);
				}
				break;
			case R.id.btn_change:
				// Only the meeting page (index 1) has a type filter; onPageSelected hides the
				// button on other pages.
				switch (dataBinding.viewpager.getCurrentItem()) {
					case 1:
						showMeetingPopView();
						break;
				}
				break;
			case R.id.group_user_head:
				// Opens the group avatar URL in the full-screen image viewer.
				Intent intent = new Intent(this, ImageActivity.class);
				intent.putExtra("url", viewModel.mutableLiveData.getValue().getAvatar());
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * When data is loaded, returns RESULT_OK with the current in_group value as "inGroup" so the
	 * caller can update membership state; otherwise finishes without setting a result.
	 */
	private void back(){
		if (viewModel.mutableLiveData.getValue() != null){
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			intent.putExtra("inGroup", viewModel.mutableLiveData.getValue().getIn_group());
		}
		finish();
	}

	/**
	 * Offers the two news types with viewModel.newsType preselected; a choice is stored on the
	 * view model and passed to newsFragment, and the popup opens just under btnChange using its
	 * screen position.
	 */
	private void showNewsPopView() {
		ArrayList<String> dataList = new ArrayList<>();
		dataList.add(ResUtil.getString(R.string.group_info_news_type1));
		dataList.add(ResUtil.getString(R.string.group_info_news_type2));
		CommonPopView commonPopView = new CommonPopView(this, dataList, viewModel.newsType);
		commonPopView.setOnClickListener(new CommonPopView.onClickListener() {
			@Override
			public void onClickListener(int position) {
				viewModel.newsType = position;
				newsFragment.setLiveType(position);

			}
		});
		int[] location = new int[2];
		dataBinding.btnChange.getLocationOnScreen(location);
		commonPopView.show(location[0], location[1] + dataBinding.btnChange.getHeight());
	}

	/**
	 * Same pattern for meetings, using liveType and liveFragment, with the popup raised 30 pixels
	 * from the bottom edge of btnChange.
	 */
	private void showMeetingPopView() {
		ArrayList<String> dataList = new ArrayList<>();
		dataList.add(ResUtil.getString(R.string.group_info_meeting_type1));
		dataList.add(ResUtil.getString(R.string.group_info_meeting_type2));
		CommonPopView commonPopView = new CommonPopView(this, dataList, viewModel.liveType);
		commonPopView.setOnClickListener(new CommonPopView.onClickListener() {
			@Override
			public void onClickListener(int position) {
				viewModel.liveType = position;
				liveFragment.setLiveType(position);

			}
		});
		int[] location = new int[2];
		dataBinding.btnChange.getLocationOnScreen(location);
		commonPopView.show(location[0], location[1] + dataBinding.btnChange.getHeight() - 30);
	}

	private void initScrollView() {
		// The scroll view asks this activity for its inner scrollable view, which
		// getScrollableView supplies as the ViewPager.
		dataBinding.scrollView.setCurrentScrollableContainer(this);
		dataBinding.scrollView.setOnScrollListener(new HeaderinterceptScrollView.OnScrollListener() {
			@Override
			public void onScroll(int scrollY, int oldScrollY) {
				// Any position past the baseline shows titleView2 and switches to dark status-bar
				// text; returning to the baseline reverses both.
				if (scrollY > GroupInfoActivity.this.scrollY) {
					if (bShowTitle1){
						bShowTitle1 = false;
						ImmersionBar.with(GroupInfoActivity.this).statusBarDarkFont(true).init();
						dataBinding.titleView2.setVisibility(View.VISIBLE);
					}

					// The distance is clamped to 255 and scaled to 0..1, and the back button and
					// title fade in only over the last 30 percent; at 204 px, max is 0.8, their
					// alpha is (0.8-0.7)/0.3 ≈ 0.33, and the background alpha is 204.
					float max = (float) Math.min((scrollY - GroupInfoActivity.this.scrollY), 255) / 255;
					dataBinding.groupBack2.setAlpha((max-0.7f)/0.3f);
					dataBinding.tvTitle.setAlpha((max-0.7f)/0.3f);
					dataBinding.titleView2.getBackground().setAlpha((int)Math.min((scrollY - GroupInfoActivity.this.scrollY), 255));
				} else {
					if (!bShowTitle1){
						bShowTitle1 = true;
						ImmersionBar.with(GroupInfoActivity.this).statusBarDarkFont(false).init();
						dataBinding.titleView2.setVisibility(View.GONE);
					}

				}
			}

		});
		// While the user drags vertically, pager swiping is turned off so the same gesture cannot
		// also change pages; a horizontal drag or lifting the finger turns it back on.
		dataBinding.scrollView.setOnInterceptListener(new HeaderinterceptScrollView.onInterceptListener() {
			@Override
			public void onVerticalScroll() {
				dataBinding.viewpager.setEnableScroll(false);
			}

			@Override
			public void onHorizontalScroll() {
				dataBinding.viewpager.setEnableScroll(true);
			}

			@Override
			public void onUp() {
				dataBinding.viewpager.setEnableScroll(true);
			}
		});

	}

	private void initTabLayout() {
		// Posted so that the heights are measured after layout; the sticky offset is the indicator
		// height plus title_view_2_height minus titleView3's height, e.g. 120 + 150 - 100 = 170
		// px.
		dataBinding.magicIndicator1.post(new Runnable() {
			@Override
			public void run() {
				int topOffset = dataBinding.magicIndicator1.getHeight();
				int titleHeight = dataBinding.titleView3.getBottom()-dataBinding.titleView3.getTop();
				dataBinding.scrollView.setTopOffset(topOffset+ResUtil.getDimensionPixelSize(R.dimen.title_view_2_height)-titleHeight);
			}
		});
		dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
		mCommonNavigator = new CommonNavigator(this);
		mCommonNavigator.setSkimOver(true);
		mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// Guards against a null list, though the field is initialised at construction.
				return mDataList == null ? 0 : mDataList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setText(mDataList.get(index));
				colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
				colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
				colorTransitionPagerTitleView.setPadding(50, 0, 50, 0);
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a title jumps the pager to that index, which is captured as a
						// final value for each title.
						dataBinding.viewpager.setCurrentItem(index);
					}
				});
				colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
					@Override
					public void onSelected() {
						// The selected tab gets the larger bold text size, and deselection
						// restores the smaller normal size, so only one title looks active.
						colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
						colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
					}

					@Override
					public void onUneSelected() {
						colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
						colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setRoundRadius(5);
				indicator.setYOffset(10);
				indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
				return indicator;
			}
		});
		dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
		LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
		// Draws the splitter drawable between titles only, inset 15 dp at top and bottom.
		titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
		titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
		// Keeps the indicator line and title colours in step with the pager's scrolling and page
		// selection.
		ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
	}

	/**
	 * Builds a standalone tab label; i must be 0 or 1 or the tabTitle lookup throws.
	 */
	public View getTabView(final int i) {
		View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
		TextView tv = view.findViewById(R.id.tv_tab_name);
		if (tv != null) {
			tv.setText(tabTitle[i]);
		}
		return view;
	}

	@Override
	public View getScrollableView() {
		return dataBinding.viewpager;
	}

	private void initViewPager() {
		// Only the visible fragment is resumed, while the offscreen limit of two keeps both pages
		// alive so their state survives tab switches.
		myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		dataBinding.viewpager.setAdapter(myFragmentAdapter);
		dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
		dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				switch (position) {
					case 1:
						dataBinding.btnChange.setVisibility(View.VISIBLE);
						break;
					default:
						dataBinding.btnChange.setVisibility(View.GONE);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Reports whether the current page's list is scrolled to its top, delegating to
		// trendsFragment for page 0 and liveFragment for page 1; any other page reports false.
		dataBinding.viewpager.setTopListener(new MyViewPager.TopListener() { // 上滑到最顶端的监听
			@Override
			public boolean isTop() {
				int currentItem = dataBinding.viewpager.getCurrentItem();
				if (currentItem == 0) {
					return trendsFragment.isTop();
				} else if (currentItem == 1) {
					return liveFragment.isTop();
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Maps pager positions to the activity's fragment fields, so getItem, isTop and the popups all
	 * address the same instances.
	 */
	public class MyFragmentAdapter extends FragmentPagerAdapter {

		public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
			super(fm, behavior);
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return trendsFragment;
				case 1:
					return liveFragment;
			}
			return new Fragment();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// After recreation, the FragmentManager returns fragments it already holds instead of
			// calling getItem, so the fields are repointed at those instances; otherwise isTop and
			// setLiveType would act on detached fragments.
			Object item = super.instantiateItem(container, position);
			if (item instanceof GroupInfoTrendsFragment) {
				trendsFragment = (GroupInfoTrendsFragment) item;
			} else if (item instanceof GroupInfoLiveFragment) {
				liveFragment = (GroupInfoLiveFragment) item;
			}
			return item;
		}

		@Override
		public int getCount() {
			return tabTitle.length;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The settings screen returns an edited GroupBean, which is posted to the LiveData so the
		// observer redraws the whole page.
		if (resultCode == RESULT_OK && requestCode == 2009) {
			GroupBean bean = data.getParcelableExtra("groupBean");
			if (bean != null) {
				viewModel.mutableLiveData.postValue(bean);
			}
		}
		else if (resultCode == RESULT_OK && requestCode == 2014) {
			FriendBean friendBean = data.getParcelableExtra("friendBean");
			if (friendBean != null) {
				Intent intent = new Intent(this, SingleChatActivity.class);
				intent.putExtra("friendBean", friendBean);
				intent.putExtra("sendMsgType", "GroupMsg");
				intent.putExtra("msg", viewModel.mutableLiveData.getValue());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			else {
				GroupBean groupBean = data.getParcelableExtra("groupBean");
				Intent intent = new Intent(this, GroupChatActivity.class);
				intent.putExtra("groupBean", groupBean);
				intent.putExtra("sendMsgType", "GroupMsg");
				intent.putExtra("msg", viewModel.mutableLiveData.getValue());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	public int getGroupId() {
		return viewModel.groupId;
	}
}
