/*
 * Shows a paged, pull-to-refresh list of meetings held in the attend view model and keeps it in
 * step with the meeting detail screen. Loads start from onResume when the list is empty, from the
 * load-more footer, from a swipe, or from a GET_MEETING_LIST bus event, and each goes through the
 * view model. Every result comes back through one LiveData observer, which sets the footer, the
 * empty view and the refresh spinner. The view model's page counter is shared: the footer raises
 * it, a failed load lowers it, and a refresh sets it back to 1. Tapping a row records its position
 * and opens the detail screen, whose result removes or replaces that row.
 */
package com.obvolor.shijincollege.ui.meeting.mine.attend;

import android.app.Activity;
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
import com.obvolor.shijincollege.databinding.FragmentMineMeetingAttendBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.main.MeetingMainAdapter;
import com.obvolor.shijincollege.utils.NotificationUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMeetingAttendFragment extends BaseFragment<FragmentMineMeetingAttendBinding, MineMeetingAttendViewModel> {
    /**
     * Created in initRecyclerView; the observer, the tap handler and the footer callback all use
     * it.
     */
    private MeetingMainAdapter adapter;


    /**
     * Registers with the bus here and unregisters in onDestroyView; EventBus throws when the same
     * subscriber registers twice, so the two calls must stay paired.
     */
    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObserver() {
        viewModel.meetingsLiveData.observe(this, new Observer<Resource<ArrayList<MeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<MeetingBean>> bean) {
                // state 0 is still loading; 1, 3 and 5 drive the load-more footer
                switch (bean.state) {
                    case 1:
                        // A short page ends the list: with num 20, 45 items give 45 % 20 = 5, so
                        // the footer shows the end; 40 items give 0, so it stays ready and the
                        // next scroll asks for the following page.
                        if (bean.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // Step back so a retry asks for the page that failed.
                        if (viewModel.page > 1) {
                            // Example: a failed page 3 puts page back to 2, and the next load-more
                            // raises it to 3 again; page 1 is never lowered.
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        // Ends the footer whatever the list size.
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                // Any rows at all show the list, even when the footer has just ended or failed.
                if (bean.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    // The empty view waits until a result is in, so an empty list while loading
                    // keeps the current view.
                    if (bean.state != 0) {
                        mLoadService.showCallback(EmptyMeetingCallback.class);
                    }

                }
                // The redraw and the spinner stop happen only for finished states, so a
                // pull-to-refresh keeps spinning until its result arrives.
                if (bean.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when no rows are held, so coming back from the detail screen keeps the rows
        // and the current page instead of reloading.
        if (viewModel.meetingsLiveData.getList().size() == 0) {
            viewModel.getMeetingList();
        }
        // Called on every resume, whether or not a load started.
        NotificationUtil.getInstance().clearNotificationByOther(6);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any message other than GET_MEETING_LIST is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case GET_MEETING_LIST:
                viewModel.refreshMeetingList();
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new MeetingMainAdapter(viewModel.meetingsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Saved so onActivityResult knows which row the detail screen acted on.
                viewModel.position = position;
                MeetingBean meetingBean = (MeetingBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MeetingDetailActivity.class);
                intent.putExtra("id", meetingBean.getId());
                intent.putExtra("type", meetingBean.getType());
                intent.putExtra("showDelete", true);
                // onActivityResult matches this request code, 2002.
                startActivityForResult(intent, 2002);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the call because getMeetingList asks for the current page; the
                // observer lowers it again if that load fails.
                viewModel.page++;
                viewModel.getMeetingList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets page back to 1 and passes the refresh flag to the model.
                viewModel.refreshMeetingList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("MeetingDetailActivity111", "onActivityResult");
        // Only an OK result for request 2002 changes the list; anything else, such as a cancelled
        // detail screen, leaves it alone.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2002:
                        // A delete wins over an edit when both extras are set.
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            // The size check skips a stale position, e.g. position 25 after a
                            // refresh cut the list to 20 rows.
                            if (viewModel.meetingsLiveData.getList().size() > viewModel.position) {
                                viewModel.meetingsLiveData.removeList(viewModel.position);
                            }
                        } else if (data.getBooleanExtra("isEditData", false)) {
                            MeetingBean meetingBean = data.getParcelableExtra("meetingBean");
                            if (viewModel.meetingsLiveData.getList().size() > viewModel.position) {
                                viewModel.meetingsLiveData.setList(viewModel.position, meetingBean);
                            }
                        }
                        break;
                }
                break;
            default:
        }
    }

    public static MineMeetingAttendFragment newInstance() {
        return new MineMeetingAttendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_meeting_attend;
    }

}
