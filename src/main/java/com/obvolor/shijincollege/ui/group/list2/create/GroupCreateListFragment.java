/*
 * Shows a paged, pull-to-refresh list of the groups the user created, driven by
 * GroupCreateListViewModel, whose page counter and LiveData list the fragment reads and changes
 * directly. Reaching the end of the list raises the page and asks the view model for more, and a
 * swipe starts again from page one through refreshGroupList. Every result arrives through the one
 * observer set up in initObserver. That observer sets the adapter's load-more state, switches
 * between the list and the empty view, and redraws the rows.
 */
package com.obvolor.shijincollege.ui.group.list2.create;

import android.content.Intent;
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
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentGroupCreateListBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.group.list.GroupAdapter;

import java.util.ArrayList;

public class GroupCreateListFragment extends BaseFragment<FragmentGroupCreateListBinding, GroupCreateListViewModel> {
    
    private GroupAdapter adapter;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_create_list;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
    }


    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> arrayListResource) {
                // state 0 is loading, 1 success, 3 failure, 5 no more data
                switch (arrayListResource.state){
                    case 1:
                        // A short page ends paging. With num 20, a list of 45 gives 45 % 20 = 5,
                        // so loading stops. A list of 40 gives 0, so load-more stays enabled and
                        // the next request decides.
                        if(arrayListResource.data.size() % viewModel.num !=0){
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // onLoadMore raised page before it made the request, so a failure lowers
                        // it again. Page 1 is never lowered, because it was never advanced.
                        if(viewModel.page > 1){
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                // Any items shown take priority over the empty view. The empty view appears only
                // after a request has finished with nothing, and never while the first load is
                // still running (state 0).
                if(arrayListResource.data.size()>0){
                    mLoadService.showSuccess();
                }else if(arrayListResource.state != 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // Redraw and stop the swipe spinner only when a request has finished, so a loading
                // update leaves both as they are.
                if(arrayListResource.state != 0){
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetch only when the list is empty, so coming back to the fragment keeps the pages
        // already loaded. The fetch uses the current page, which stays 1 until load-more raises
        // it.
        if(viewModel.groupLiveData.getList().size() ==0){
            viewModel.getGroupList();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView(){
        // The adapter is given the LiveData's list, and the observer afterwards only calls
        // notifyDataSetChanged, so the rows follow that list.
        adapter = new GroupAdapter(viewModel.groupLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast matches the GroupBean list the adapter was built with. Only the group's
                // id is passed on to the details screen.
                GroupBean bean = (GroupBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
                intent.putExtra("groupId",bean.getGroup_id());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and the observer's failure case lowers it
                // again.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing goes back to page one. The spinner is turned off by the observer once
                // the result arrives.
                viewModel.refreshGroupList();
            }
        });
    }



    /**
     * Needs no arguments, because the fragment fetches its own data in onResume.
     */
    public static GroupCreateListFragment newInstance() {
        return new GroupCreateListFragment();
    }
}
