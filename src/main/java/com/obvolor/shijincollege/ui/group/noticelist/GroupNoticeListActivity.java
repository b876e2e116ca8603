/*
 * Shows one group's notices in a paged list with swipe-to-refresh, load-more, and a create button
 * for identities 2 and 3. The activity copies groupId and identity from its intent into the view
 * model, then asks for page 1. The model fills groupLiveData, and the observer turns each change
 * into load-more state, LoadSir callbacks, and a choice between the list and the empty-group view.
 * The page counter lives in the view model and is moved by refresh, load-more and failure
 * handling. A RESULT_OK from the edit or detail screen reloads from page 1.
 */
package com.obvolor.shijincollege.ui.group.noticelist;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupNoticeListBinding;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.ui.group.noticeedit.GroupNoticeEditActivity;
import com.obvolor.shijincollege.ui.group.noticeinfo.GroupNoticeInfoActivity;

import java.util.ArrayList;

public class GroupNoticeListActivity extends BaseAppActivity<ActivityGroupNoticeListBinding, GroupNoticeListViewModel> {
    public GroupNoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();

        // If the extras are missing, groupId falls back to 0 and identity to 1. Identity 1 hides
        // the create button, while 2 and 3 show it.
        viewModel.groupId = getIntent().getIntExtra("groupId",0);
        viewModel.identity = getIntent().getIntExtra("identity",1);
        if (viewModel.identity==3||viewModel.identity==2){
            dataBinding.btnCommit.setVisibility(View.VISIBLE);
        }else {
            dataBinding.btnCommit.setVisibility(View.GONE);
        }

        // This first load runs as a refresh and must come after groupId is set, since the request
        // reads it.
        viewModel.refreshGroupNoticeList();
    }

    @Override
    public void initObserver() {
        // Every emission ends with notifyDataSetChanged, so the adapter, built on groupLiveData's
        // list, is redrawn whatever the state.
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupNoticeBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupNoticeBean>> groupBeanResource) {
                // state：1成功 3失败 5刷新成功
                switch (groupBeanResource.state) {
                    case 1:
                        // A count that is not a multiple of the page size means the last page came
                        // back short. With num 10, 23 items gives 3 and ends loading, while 20
                        // gives 0 and allows another page request.
                        if (groupBeanResource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (groupBeanResource.data.size()>0){
                            mLoadService.showSuccess();
                        }else {
                            mLoadService.showCallback(EmptyCallback.class);
                        }
                        // Success also puts the list back in place of the empty-group view, which
                        // an earlier empty refresh may have shown.
                        dataBinding.swipeRefresh.setRefreshing(false);
                        dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                        dataBinding.groupEmpty.setVisibility(View.GONE);
                        break;
                    case 5:
                        // After a refresh, load-more is ended no matter how many items arrived.
                        adapter.getLoadMoreModule().loadMoreEnd();
                        if (groupBeanResource.data.size()==0){
                            // With nothing to show, identity 1 gets the plain empty callback. Any
                            // other identity gets the empty-group view, which holds
                            // btn_empty_create, in place of the list.
                            if (viewModel.identity==1){
                                mLoadService.showCallback(EmptyCallback.class);
                                dataBinding.swipeRefresh.setRefreshing(false);
                                dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                                dataBinding.groupEmpty.setVisibility(View.GONE);
                            }else {
                                mLoadService.showSuccess();
                                dataBinding.swipeRefresh.setVisibility(View.GONE);
                                dataBinding.groupEmpty.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mLoadService.showSuccess();
                            dataBinding.swipeRefresh.setRefreshing(false);
                            dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                            dataBinding.groupEmpty.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        // The error callback is shown only when no notice is loaded; the refresh
                        // spinner is not stopped here.
                        if (viewModel.page > 1) {
                            // Undoing the failed load-more's increment, but never below page 1,
                            // makes the next attempt ask for the same page again.
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        if (groupBeanResource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void retry() {
        // Retry shows the loading callback and re-requests the current page without resetting it
        // to 1.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupNoticeList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMyClick(int id,View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_commit) {
            // Both create buttons open the editor for this group with request code 2012, which
            // onActivityResult answers with a refresh.
            Intent intent = new Intent(this, GroupNoticeEditActivity.class);
            intent.putExtra("groupId", viewModel.groupId);
            startActivityForResult(intent, 2012);
        }else if (id==R.id.btn_empty_create){
            Intent intent = new Intent(this, GroupNoticeEditActivity.class);
            intent.putExtra("groupId", viewModel.groupId);
            startActivityForResult(intent, 2012);
        }
    }

    private void initRecyclerView() {
        adapter = new GroupNoticeAdapter(viewModel.groupLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GroupNoticeListActivity.this, GroupNoticeInfoActivity.class);
                // The clicked notice's id and the viewer's identity go to the detail screen under
                // request code 2013.
                intent.putExtra("noticeId", ((GroupNoticeBean) adapter.getData().get(position)).getId());
                intent.putExtra("identity", viewModel.identity);
                startActivityForResult(intent, 2013);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request and stepped back if that request fails.
                viewModel.page++;
                viewModel.getGroupNoticeList();
            }
        });

        // Pull-to-refresh resets page to 1 through the view model. The observer stops the spinner
        // on states 1 and 5.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshGroupNoticeList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either screen returning RESULT_OK reloads from page 1, while cancelled results and other
        // request codes change nothing.
        if (resultCode==RESULT_OK&&requestCode==2012){
            viewModel.refreshGroupNoticeList();
        }else if (resultCode==RESULT_OK&&requestCode==2013){
                viewModel.refreshGroupNoticeList();
        }
    }
}
