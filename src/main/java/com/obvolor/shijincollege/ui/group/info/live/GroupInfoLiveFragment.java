/*
 * Shows a group's classes or meetings in one RecyclerView, depending on the view model's type (0
 * means classes). Both adapters are built over the lists inside the view model's
 * ArrayListLiveData, so the observers only translate each Resource state into load-more and
 * load-service states and then refresh the adapter. Scrolling to the end increments the shared
 * page and fetches the next page. setLiveType swaps the adapter and reloads from page 1. The host
 * activity supplies the group id in init, before any request is made, and isTop reports whether
 * the list is scrolled to its top.
 */
package com.obvolor.shijincollege.ui.group.info.live;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentGroupInfoLiveBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassAdapter;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinglist.GoodMeetingAdapter;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;

import java.util.ArrayList;

public class GroupInfoLiveFragment extends BaseFragment<FragmentGroupInfoLiveBinding, GroupInfoLiveViewModel> {
    /**
     * Both adapters exist for the fragment's whole lifetime, but only the one matching
     * viewModel.type is attached to the recycler.
     */
    public GoodClassAdapter classAdapter;
    public GoodMeetingAdapter meetingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_info_live;
    }

    public static GroupInfoLiveFragment newInstance() {
        return new GroupInfoLiveFragment();
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // The host must be GroupInfoActivity; the group id has to be set here, before onResume
        // starts the first request.
        viewModel.group_id = ((GroupInfoActivity) getActivity()).getGroupId();

        initRecyclerView();
        // setLoadSir runs before any observer fires, and the observers rely on mLoadService.
        setLoadSir(dataBinding.viewLoad);
    }

    @Override
    public void initObserver() {
        viewModel.classLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> arrayListResource) {
                // A full page means more may follow: with num 20, 40 items gives remainder 0 and
                // load-more completes, while 45 items gives remainder 5 and load-more ends.
                if (arrayListResource.state == 1) {
                    int remainder = arrayListResource.data.size() % viewModel.num;
                    if (remainder != 0) {
                        classAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        classAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (arrayListResource.state == 5) {
                    classAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 3) {
                    // The load-more listener increments page before fetching, so this rolls it
                    // back and the next attempt asks for the same page again; page 1 is never
                    // decremented.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    classAdapter.getLoadMoreModule().loadMoreFail();
                }

                // Any items means success; an empty list shows the empty view unless state is 0,
                // which leaves the current view as it is.
                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (arrayListResource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                classAdapter.notifyDataSetChanged();
            }
        });

        viewModel.meetingLiveData.observe(this, new Observer<Resource<ArrayList<GoodMeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodMeetingBean>> arrayListResource) {
                // Same handling as the class observer, applied to the meeting adapter; page is
                // shared, so rollbacks here affect whichever list is loaded next.
                if (arrayListResource.state == 1) {
                    int remainder = arrayListResource.data.size() % viewModel.num;
                    if (remainder != 0) {
                        meetingAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        meetingAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (arrayListResource.state == 5) {
                    meetingAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 3) {
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    meetingAdapter.getLoadMoreModule().loadMoreFail();
                }

                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (arrayListResource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                meetingAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the class list is loaded automatically, and only while it is empty, so returning to
        // the fragment does not refetch data already shown.
        if (viewModel.type == 0 && viewModel.classLiveData.getList().size() == 0) {
            viewModel.refreshClassList();
        }
    }

    private void initRecyclerView() {
        // The adapter wraps the live data's own list, so new items appear after
        // notifyDataSetChanged without a separate copy.
        classAdapter = new GoodClassAdapter(viewModel.classLiveData.getList());
        dataBinding.recycler.setAdapter(classAdapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Opens the class detail screen, passing the tapped item's id as "classId".
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                GoodClassBean item = (GoodClassBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                intent.putExtra("classId", item.getId());
                startActivity(intent);
            }
        });
        classAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page advances first; fetching without observing appends the next page into the
                // same list.
                viewModel.page++;
                viewModel.getClassList();
            }
        });

        // The meeting adapter is not attached here; setLiveType attaches it when the type changes
        // away from 0.
        meetingAdapter = new GoodMeetingAdapter(viewModel.meetingLiveData.getList());
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        meetingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                GoodMeetingBean item = (GoodMeetingBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodMeetingInfoActivity.class);
                intent.putExtra("meetingId", item.getId());
                startActivity(intent);
            }
        });
        // Same paging as the class list, but requests meetings.
        meetingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getMeetingList();
            }
        });
        // Both adapters use the same custom load-more footer view.
        meetingAdapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());
        classAdapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());
    }

    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取可视的第一个view
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // The first attached child, which is null when the list shows nothing.
            final View topView = dataBinding.recycler.getChildAt(0);

            int topMargin = 0;
            // A null child or params that are not margin params throw; the catch leaves topMargin
            // at 0.
            try {
                topMargin = ((ViewGroup.MarginLayoutParams) topView.getLayoutParams()).topMargin;
            } catch (Exception e) {
            }
            // At the top when nothing is shown, or when item 0 is visible and its top edge sits
            // exactly at its top margin.
            return topView == null || (firstVisibleItemPosition == 0 && topView.getTop() == topMargin);
        }

        // Layouts other than LinearLayoutManager are always reported as not at the top.
        return false;
    }

    public void setLiveType(int type) {
        // Selecting the current type again does nothing, so no reload happens.
        if (viewModel.type != type) {
            viewModel.type = type;

            if (viewModel.type == 0) {
                dataBinding.recycler.setAdapter(classAdapter);
                // Each switch restarts at page 1, resetting the page number the other list was
                // using.
                viewModel.refreshClassList();
            } else {
                dataBinding.recycler.setAdapter(meetingAdapter);
                viewModel.refreshMeetingList();
            }
        }
    }
}
