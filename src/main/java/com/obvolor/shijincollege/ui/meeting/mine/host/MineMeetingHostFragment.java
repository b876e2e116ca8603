/*
 * Shows a paged, pull-to-refresh list of hosted meetings from the host view model and keeps it in
 * step with the meeting detail screen. onResume, the load-more footer, a swipe and a
 * GET_MEETING_LIST bus event all start loads through the view model. The single LiveData observer
 * turns each result into footer, empty-view and spinner changes. The page counter lives in the
 * view model and is raised by the footer, lowered by a failed load and reset by a refresh. A
 * tapped row's position is kept so the detail screen's result can remove or replace that row.
 */
package com.obvolor.shijincollege.ui.meeting.mine.host;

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
import com.obvolor.shijincollege.databinding.FragmentMineMeetingHostBinding;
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

public class MineMeetingHostFragment extends BaseFragment<FragmentMineMeetingHostBinding, MineMeetingHostViewModel> {

    /**
     * Created in initRecyclerView; the observer and all the list callbacks use it.
     */
    private MeetingMainAdapter adapter;

    public static MineMeetingHostFragment newInstance() {
        return new MineMeetingHostFragment();
    }


    /**
     * Bus registration here is paired with the unregister in onDestroyView, since EventBus throws
     * on a second registration of the same subscriber.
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
                        // A remainder means a short, last page: with num 20, 33 items give 13 and
                        // end the footer; 60 items give 0 and leave it ready for another page.
                        if (bean.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // Step back so a retry asks for the page that failed.
                        if (viewModel.page > 1) {
                            // Example: a failed page 2 sets page back to 1, so the next load-more
                            // asks for page 2 again; page 1 itself is never lowered.
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        // Ends the footer whatever the list size.
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }

                // Any rows show the list, even when the footer has just ended or failed.
                if (bean.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    // The empty view waits for a finished state, so an empty list while loading
                    // keeps the current view.
                    if (bean.state != 0) {
                        mLoadService.showCallback(EmptyMeetingCallback.class);
                    }

                }
                // Redraws and stops the spinner only for finished states, so a refresh spins until
                // its result arrives.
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
        // Loads only when no rows are held, so returning from the detail screen keeps the rows and
        // the current page.
        if (viewModel.meetingsLiveData.getList().size() == 0) {
            viewModel.getMeetingList();
        }
    }


    /**
     * Runs on the main thread; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case GET_MEETING_LIST:
                viewModel.refreshMeetingList();
                break;
        }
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

    private void initRecyclerView() {
        adapter = new MeetingMainAdapter(viewModel.meetingsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept for onActivityResult, which edits the row at this position.
                viewModel.position = position;
                MeetingBean meetingBean = (MeetingBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MeetingDetailActivity.class);
                intent.putExtra("id", meetingBean.getId());
                intent.putExtra("type", meetingBean.getType());
                intent.putExtra("showDelete", true);
                // Request code 2002 is what onActivityResult checks for.
                startActivityForResult(intent, 2002);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised first because getMeetingList fetches the current page; the observer steps
                // it back if the load fails.
                viewModel.page++;
                viewModel.getMeetingList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 1 and passes the refresh flag to the model.
                viewModel.refreshMeetingList();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("MeetingDetailActivity111", "onActivityResult");
        // Only an OK result for request 2002 changes the list; a cancelled or other result leaves
        // it alone.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2002:
                        // A delete is handled before, and instead of, an edit.
                        boolean isDelete = data.getBooleanExtra("isDelete", false);
                        if (isDelete) {
                            // The size check skips a position that no longer exists, e.g. 30 after
                            // a refresh left 20 rows.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_meeting_host;
    }

}
