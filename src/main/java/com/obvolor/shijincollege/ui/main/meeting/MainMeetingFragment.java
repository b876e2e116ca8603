/*
 * Shows the signed-in user's meetings as a paged list, with pull-to-refresh, load-more paging, a
 * swipe delete button on each row and shortcut buttons for booking, creating and joining meetings.
 * init builds the RecyclerView around the list held by the view model and asks for the current
 * page. The observer then reads each Resource posted to meetingsLiveData and uses it to drive the
 * load-more footer, the empty or success layout and the preference cache. The view model's page
 * counter is shared state: it goes up on load-more, back down on a failed page and back to 1 on
 * refresh. Sticky EventBus refresh requests are only received between onResume and onPause, and
 * results from the appointment and detail screens update the list in place.
 */
package com.obvolor.shijincollege.ui.main.meeting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyMeetingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentMainMeetingBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.joinnumber.MeetingJoinNumberActivity;
import com.obvolor.shijincollege.ui.meeting.main.MeetingMainAdapter;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMeetingFragment extends BaseFragment<FragmentMainMeetingBinding, MainMeetingViewModel> {
    /**
     * Created in initRecyclerView; the observer later calls its load-more module to end, complete
     * or fail paging.
     */
    private MeetingMainAdapter adapter;

    /**
     * 左右滑菜单
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // The width comes from a dimension resource in pixels, and the MATCH_PARENT height
            // makes the delete button as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.widget_swipe_recycler_btn_width);
            // 右边菜单
            SwipeMenuItem rightItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.common_swipe_recycler_btn_delete_bg)
                    .setTextColor(ResUtil.getColor(R.color.common_swipe_recycler_btn_delete_txt))
                    .setText(R.string.common_swipe_recycler_btn_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right-side menu gets an item; the left menu is left empty.
            swipeRightMenu.addMenuItem(rightItem);
        }
    };

    /**
     * 左右滑菜单的点击事件
     */
    public SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            //关闭菜单
            menuBridge.closeMenu();
            int d = menuBridge.getDirection();//菜单方向
            int a = menuBridge.getAdapterPosition();// RecyclerView的Item的position
            int p = menuBridge.getPosition();//菜单中按钮的position
        }
    };

    @Override
    public void init() {
        LogUtil.i("zttFragemnt", "meeting init");
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        // The first request uses the view model's current page, which is 1 on a fresh view model,
        // and an empty keyword.
        viewModel.getMeetingList("");
    }

    /**
     * liveData监听
     */
    @Override
    public void initObserver() {
        //会议列表监听
        viewModel.meetingsLiveData.observe(this, new Observer<Resource<ArrayList<MeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<MeetingBean>> resource) {
                // States handled: 1 is a loaded page, 5 is no more data and 3 is an error. Any
                // other state only goes through the layout handling below.
                if (resource.state == 1) {
                    //加载完成
                    //缓存数据
                    viewModel.savePreferenceData();
                    // A short last page ends paging. With num 10, 25 items gives 25 % 10 = 5, so
                    // paging ends. 30 items gives 0, so the footer may ask for page 4, and a later
                    // state 5 ends paging if nothing more comes back.
                    if (resource.data.size() % viewModel.num != 0) {
                        //此时加载完成
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //继续自动加载
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    //没有更多信息
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    //出现错误
                    if (resource.data.size() > 0) {//已经加载到信息
                        // Items already shown are kept, and the footer offers a retry; the page
                        // counter is rolled back so the retry asks for the same page.
                        if (viewModel.page > 1) {
                            // For example, a failed page 3 sets the counter back to 2. A retry
                            // then runs onLoadMore, which raises it to 3 again. The guard keeps
                            // the counter from dropping below 1.
                            viewModel.page--;
                        }
                        // Shows the footer's retry state; the shown items stay on screen. When no
                        // items were loaded yet, the branch below falls back to the list cached
                        // for this user.
                        adapter.getLoadMoreModule().loadMoreFail();
                    } else {
                        //此时需要读取缓存中数据
                        viewModel.readPreferenceData();
                    }
                }
                //布局状态处理
                if (resource.data.size() > 0) {
                    // The layout choice depends only on list size, so an error after some items
                    // were loaded still shows the list.
                    mLoadService.showSuccess();
                } else {
                    // An empty list swaps the recycler for the empty-meeting page.
                    mLoadService.showCallback(EmptyMeetingCallback.class);
                }
                // In state 0 the adapter is not notified and the refresh spinner keeps going.
                // Every other state redraws the list and stops the spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.i("zttFragemnt", "meeting onResume");
        super.onResume();
        //更改状态栏颜色
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tv_title)
                .statusBarDarkFont(true)
                .init();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        LogUtil.i("zttFragemnt", "meeting onPause");
        super.onPause();
        // Balances the register in onResume so the fragment is registered at most once. EventBus
        // throws if the same subscriber registers twice. Because the subscriber is sticky,
        // registering delivers the latest sticky event at once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理粘性事件
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        switch (event.getMessage()) {
            case GET_MEETING_LIST:
                // 刷新后移除粘性事件
                viewModel.refreshMeetingList("");
                // Without removal, the same sticky event would be delivered again on every later
                // onResume and refresh the list each time.
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter is built on the list that meetingsLiveData.getList() returns, and the
        // observer redraws it with notifyDataSetChanged rather than passing it new data.
        adapter = new MeetingMainAdapter(viewModel.meetingsLiveData.getList());
        //左右滑菜单
        dataBinding.recycler.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen is opened with request code 2002, so onActivityResult can
                // replace the edited meeting in the list.
                viewModel.goMeetingDetail(getActivity(), MainMeetingFragment.this,
                        (MeetingBean)adapter.getData().get(position));
            }
        });
        //分页加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; a state-3 result rolls it back, so the
                // counter always names the last requested page.
                viewModel.page++;
                viewModel.getMeetingList("");
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page to 1 and asks for a full refresh, so paging starts over from the
                // first page.
                viewModel.refreshMeetingList("");
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        // Booking, video meeting and online teaching all require passing the work authentication
        // check; joining by number does not.
        if (id == R.id.btn_appointment) {
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                // Booking goes through the view model with request code 2001, so the booked
                // meeting comes back to this fragment's onActivityResult.
                viewModel.goMeetingAppointment(getActivity(), this);//会议预约
            }
        } else if (id == R.id.btn_video_meeting) {
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                //会议创建
                startActivity(new Intent(getActivity(), AddMeetingActivity.class));
            }
        } else if (id == R.id.btn_online_teach) {
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                // Online teaching opens the same create screen as video meeting, with no request
                // code, so nothing is returned to this list.
                startActivity(new Intent(getActivity(), AddMeetingActivity.class));
            }
        } else if (id == R.id.btn_join_meeting) {
            startActivity(new Intent(getActivity(), MeetingJoinNumberActivity.class));
        }
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A meeting booked under 2001 is inserted at index 0 so it shows first.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            //添加了新的meeting数据
            MeetingBean addMeeting = data.getParcelableExtra("meetingBean");
            viewModel.meetingsLiveData.addList(0, addMeeting);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2002) {
            //返回状态为OK且请求码为2002，即会议详情返回
            MeetingBean newMeeting = data.getParcelableExtra("meetingBean");
            if (newMeeting == null) {
                // A detail result that has no meeting leaves the list unchanged.
                return;
            }
            // Linear search by id that replaces only the first match; if no row matches, the list
            // is left unchanged.
            for (int i = 0; i < viewModel.meetingsLiveData.getList().size(); i++) {
                if (viewModel.meetingsLiveData.getList().get(i).getId() == newMeeting.getId()) {
                    viewModel.meetingsLiveData.setList(i, newMeeting);
                    break;
                }
            }
        }
    }

    /**
     * Factory method with no arguments, so nothing needs to be restored from a Bundle.
     */
    public static MainMeetingFragment newInstance() {
        return new MainMeetingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_meeting;
    }
}
