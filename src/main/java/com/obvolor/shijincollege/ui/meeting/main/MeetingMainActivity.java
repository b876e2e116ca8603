/*
 * Lists the user's meetings in a paged, pull-to-refresh, searchable list and routes clicks to the
 * view model's navigation methods. init wires the list, search box and refresh, then loads the
 * first page. initObserver sets the load-more state from each Resource state. The adapter is built
 * on the view model's list, so the display follows changes made through meetingsLiveData once
 * notifyDataSetChanged runs. onActivityResult merges meetings returned from the appointment screen
 * (2001) and the detail screen (2002) into that list.
 */
package com.obvolor.shijincollege.ui.meeting.main;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMeetingMainBinding;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;

/**
 *会议主界面（主碰头）
 */
public class MeetingMainActivity extends BaseAppActivity<ActivityMeetingMainBinding, MeetingMainViewModel> implements View.OnClickListener {

    private MeetingMainAdapter adapter;

    /**
     * Holds the last submitted search text; load-more and pull-to-refresh reuse it, so later pages
     * stay within the same search. It starts empty, so the first load is unfiltered.
     */
    private String searchKey = "";

    @Override
    public void init() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.titleView)
            .statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        initRecyclerView();

        initSearchView();

        // Requests the current page, which is 1 in a fresh view model.
        viewModel.getMeetingList(searchKey);
    }

    @Override
    public void initObserver() {
        viewModel.meetingsLiveData.observe(this, new Observer<Resource<ArrayList<MeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<MeetingBean>> arrayListResource) {
                // For state 1, a list size that is not a multiple of the page size means the last
                // page was short. With num 10, 23 rows gives 3 and ends load-more; 20 rows gives 0
                // and allows another page.
                if (arrayListResource.state == 1) {
                    int rows = arrayListResource.data.size();
                    int num = viewModel.num;
                    if (rows % num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (arrayListResource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 3) {
                    // State 3 undoes the page++ done in onLoadMore, so the next attempt asks for
                    // the same page; page 1 is never lowered.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 leaves the list and the refresh spinner as they are; every other state
                // redraws and stops the spinner.
                if (arrayListResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is given the view model's list, not a copy, so inserts and replacements in
        // meetingsLiveData are shown after notifyDataSetChanged.
        adapter = new MeetingMainAdapter(viewModel.meetingsLiveData.getList());
        dataBinding.recycler.setSwipeMenuCreator(swipeMenuCreator);
        dataBinding.recycler.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is cast to MeetingBean, which holds because this adapter only
                // holds MeetingBean items.
                viewModel.goMeetingDetail(MeetingMainActivity.this, (MeetingBean) adapter.getData().get(position));
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request and is rolled back when the
                // request fails.
                viewModel.page++;
                viewModel.getMeetingList(searchKey);
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1 inside refreshMeetingList and keeps the current
                // search text.
                viewModel.refreshMeetingList(searchKey);
            }
        });
    }

    private void initSearchView() {
        dataBinding.edtSimpleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Shows the spinner at once, since the observer only clears it when a non-zero
                // state arrives.
                dataBinding.swipeRefresh.setRefreshing(true);
                searchKey = v.getText().toString();
                // Clears the old results before the page-1 request, so results from an earlier
                // search are not mixed with the new ones.
                viewModel.meetingsLiveData.clear();
                viewModel.refreshMeetingList(searchKey);
                // Returning true consumes the editor action for every action id, not only search.
                return true;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_main;
    }


    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            viewModel.back(this);
        } else if (id == R.id.btn_appointment) {
            viewModel.goMeetingAppointment(this);
        } else if (id == R.id.btn_video_meeting) {
            viewModel.goVideoMeeting(this);
        } else if (id == R.id.btn_online_teach) {
            viewModel.goOnlineTeach(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2001 matches goMeetingAppointment; the new meeting is inserted at the top
        // of the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            MeetingBean meetingBean = data.getParcelableExtra("meetingBean");
            viewModel.meetingsLiveData.addList(0, meetingBean);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2002){
            MeetingBean meetingBean = data.getParcelableExtra("meetingBean");
            if (meetingBean == null)
                    return;
            for (int i = 0; i < viewModel.meetingsLiveData.getList().size(); i++) {
                if (viewModel.meetingsLiveData.getList().get(i).getId() == meetingBean.getId()) {
                    viewModel.meetingsLiveData.setList(i, meetingBean);
                    return;
                }
            }

        }
    }


    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets a single full-height delete button on its right side, sized from a
            // dimension resource.
            int width = getResources().getDimensionPixelSize(R.dimen.widget_swipe_recycler_btn_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MeetingMainActivity.this)
                    .setBackground(R.color.common_swipe_recycler_btn_delete_bg)
                    .setTextColor(ResUtil.getColor(R.color.common_swipe_recycler_btn_delete_txt))
                    .setText(R.string.common_swipe_recycler_btn_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    public SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped menu before reading which button and row were tapped.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int id = menuBridge.getPosition();
        }
    };

}
