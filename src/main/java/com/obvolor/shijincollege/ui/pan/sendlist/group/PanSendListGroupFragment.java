/*
 * Shows the user's groups as a paged list with swipe to refresh and load more, and opens the group
 * send screen when a row is tapped. The flow starts in init: it builds the adapter over the live
 * data's own list, wraps the list in a load service and requests page 1. Each result then arrives
 * in the observer, which sets the load more state, the empty or error page and the refresh
 * spinner. The page counter lives in the view model: onLoadMore raises it before a request, a
 * failure lowers it again and a refresh resets it to 1.
 */
package com.obvolor.shijincollege.ui.pan.sendlist.group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentPanSendListGroupBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.pan.grouplist.PanGroupAdapter;
import com.obvolor.shijincollege.ui.pan.sendgroup.PanSendGroupActivity;
import com.obvolor.shijincollege.ui.pan.sendlist.PanSendListActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class PanSendListGroupFragment extends BaseFragment<FragmentPanSendListGroupBinding, PanSendListGroupViewModel> {

    private PanGroupAdapter adapter;

    public static PanSendListGroupFragment newInstance() {
        return new PanSendListGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_send_list_group;
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> arrayListResource) {
                int state = arrayListResource.state;
                // 1: success, 5: no more data, 3: failed, 0: loading
                if (state == 1) {
                    mLoadService.showSuccess();
                    // A count that is not a multiple of num means the last page came back short.
                    // With num 10, a count of 23 ends load more, while 20 keeps it open for
                    // another page.
                    if (arrayListResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (state == 5) {
                    // The empty page appears only when nothing has been loaded at all; a later
                    // empty page just ends load more.
                    if (arrayListResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (state == 3) {
                    if (arrayListResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Undoes the increment made in onLoadMore so that a retry asks for the same
                    // page; page 1 is never lowered.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Every finished state, success or not, redraws the list and stops the refresh
                // spinner, while a loading state changes nothing.
                if (arrayListResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // The load service has to exist before the request below, because the observer calls
        // mLoadService when the result arrives.
        setLoadSir(dataBinding.recycler);
        viewModel.getGroupList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView() {
        // The adapter shares the live data's list, so notifyDataSetChanged in the observer is
        // enough to show new rows.
        adapter = new PanGroupAdapter(viewModel.groupLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), PanSendGroupActivity.class);
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                intent.putExtra("groupId", groupBean.getGroup_id());
                // The user's remark for the group is used as its title when it is non-empty, and
                // otherwise the group's own name is used.
                intent.putExtra("groupName", TextUtils.isEmpty(groupBean.getGroup_name_remark()) ? groupBean.getGroup_name() : groupBean.getGroup_name_remark());
                // The cast requires this fragment to be hosted by PanSendListActivity; the beans
                // it received are passed on unchanged.
                intent.putExtra("groupBean", ((PanSendListActivity) getActivity()).getGroupBean());
                intent.putExtra("friendBean", ((PanSendListActivity) getActivity()).getFriendBean());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; it is rolled back when loading
                // fails.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and passes is_refresh as true to the model.
                viewModel.refreshGroupList();
            }
        });
    }
}
