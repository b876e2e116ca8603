/*
 * Lists the user's appointment meetings with pull-to-refresh and paged load-more, and opens a
 * detail screen when an item is tapped. The view model holds the page counter, the page size, the
 * tapped position and the list live data; this fragment moves the page counter and reacts to each
 * result by updating the load-more footer, the empty view and the list. A GET_MEETING_LIST event
 * on the bus, a swipe, or resuming with an empty list each reload from page 1. A result from the
 * detail screen removes or replaces the tapped row in place without a reload.
 */
package com.obvolor.shijincollege.ui.meeting.mine.appointment;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyMeetingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentMineMeetingAppointmentBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.main.MeetingMainAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约会议的fragment
 */
public class MineMeetingAppointmentFragment extends BaseFragment<FragmentMineMeetingAppointmentBinding, MineMeetingAppointmentViewModel> {
    //=======================================通用数据===============================================
    private MeetingMainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_meeting_appointment;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();

        // Wraps the recycler so the success and empty-meeting views can be swapped in from the
        // observer.
        setLoadSir(dataBinding.recycler);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);//订阅
    }

    //==========================================数据监听==========================================================================
    @Override
    public void initObserver() {
        viewModel.meetingsLiveData.observe(this, new Observer<Resource<ArrayList<MeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<MeetingBean>> resource) {
                if (resource.state == 1) {
                    // With a page size of 20, a list of 40 marks load-more complete so another
                    // page may follow, while a list of 45 ends paging. A total that is an exact
                    // multiple of the page size, such as 40, still lets one more request run, and
                    // that request may return nothing.
                    if (resource.data.size() % viewModel.num == 0) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                } else if (resource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();

                } else if (resource.state == 3) {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again. Page 1 is never lowered below 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    // With an empty list, state 0 shows neither the empty view nor a list refresh;
                    // every other state shows the empty-meeting view.
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyMeetingCallback.class);
                    }
                }

                // For every state except 0, the list is redrawn and the pull-to-refresh spinner is
                // stopped.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    //==========================================监听回调方法==========================================================================
    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the list is empty, so returning to this tab keeps the data already
        // shown. Under the pager's resume-only-current behaviour, this first runs when the tab is
        // selected.
        if (viewModel.meetingsLiveData.getList().size() == 0) {
            viewModel.refreshMeetingList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in init; otherwise the bus would keep delivering events to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);//注销
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        // GET_MEETING_LIST throws away paging and reloads from page 1. Other messages are ignored.
        switch (event.getMessage()) {
            case GET_MEETING_LIST:
                viewModel.refreshMeetingList();
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter is built from the view model's list, which the observer redraws with
        // notifyDataSetChanged and which onActivityResult edits by position.
        adapter = new MeetingMainAdapter(viewModel.meetingsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Saved so onActivityResult knows which row the detail screen's result applies to.
                viewModel.position = position;
                MeetingBean meeting = (MeetingBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MeetingDetailActivity.class);
                intent.putExtra("id", meeting.getId());
                intent.putExtra("type", meeting.getType());
                intent.putExtra("showDelete", true);
                // Request code 2002 is the one onActivityResult checks for. showDelete is set to
                // true for this list.
                startActivityForResult(intent, 2002);

            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before requesting. The observer lowers it again if the
                // request fails.
                viewModel.page++;
                viewModel.getMeetingList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshMeetingList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //-1：对应回调的 resultCode - 1，代表成功
        LogUtil.i("MeetingDetailActivity111", "onActivityResult");
        // -1 is Activity.RESULT_OK, and 2002 matches the request made on item click.
        if (resultCode == -1 && requestCode == 2002) {
            if (data.getBooleanExtra("isDelete", false)) {
                // Bounds check: the row is removed only if the saved position is still inside the
                // list.
                if (viewModel.meetingsLiveData.getList().size() > viewModel.position) {
                    viewModel.meetingsLiveData.removeList(viewModel.position);
                }
            } else if (data.getBooleanExtra("isEditData", false)) {
                MeetingBean meetingBean = data.getParcelableExtra("meetingBean");
                if (viewModel.meetingsLiveData.getList().size() > viewModel.position) {
                    // Replaces the tapped row with the edited meeting returned by the detail
                    // screen, again only when the position is still in range.
                    viewModel.meetingsLiveData.setList(viewModel.position, meetingBean);
                }
            }
        }
    }

    //==============================================业务方法===============================================================================

    public static MineMeetingAppointmentFragment newInstance() {
        return new MineMeetingAppointmentFragment();
    }

}
