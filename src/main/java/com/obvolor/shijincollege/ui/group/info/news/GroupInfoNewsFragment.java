/*
 * Shows a paged list of news items in a RecyclerView backed by GroupInfoNewsViewModel's
 * listLiveData. Swipe-to-refresh calls refreshDataList, reaching the end raises viewModel.page and
 * calls getDataList, and onResume loads only while the list is empty. The observer reads each
 * Resource's state to set the load-more footer, switch mLoadService between content and
 * EmptyCallback, and stop the spinner. Tapping an item opens NewsDetailActivity for a result, and
 * an item sent back replaces the matching entry.
 */
package com.obvolor.shijincollege.ui.group.info.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentGroupInfoNewsBinding;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.ui.main.home.HomeNewsAdapter;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;

import java.util.ArrayList;

public class GroupInfoNewsFragment extends BaseFragment<FragmentGroupInfoNewsBinding,GroupInfoNewsViewModel> {
    public HomeNewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_info_news;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();

        this.setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> listResource) {
                switch (listResource.state){
                    // In state 1 the footer ends when the size is not a multiple of num, otherwise
                    // it waits for another page: with num 20, 40 items leave remainder 0 and give
                    // loadMoreComplete, while 45 leave 5 and give loadMoreEnd; an empty list also
                    // leaves remainder 0.
                    case 1:
                        if (listResource.data.size()%viewModel.num!=0)
                            adapter.getLoadMoreModule().loadMoreEnd();
                        else
                            adapter.getLoadMoreModule().loadMoreComplete();
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    // onLoadMore raises page before requesting, so stepping it back lets the next
                    // attempt ask for the same page: page 3 drops to 2 and a retry asks for 3
                    // again; this branch never takes page below 1.
                    case 3:
                        if (viewModel.page > 1)
                            viewModel.page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                // Any items show the content; an empty list shows EmptyCallback in every state
                // except 0, which leaves the load view as it is.
                if (listResource.data.size()>0)
                    mLoadService.showSuccess();
                else if (listResource.state != 0)
                    mLoadService.showCallback(EmptyCallback.class);

                // State 0 skips the redraw and leaves the refresh spinner running; every other
                // state redraws and stops it.
                if (listResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading only while empty keeps a return to this fragment from requesting again once
        // items are present.
        if (viewModel.listLiveData.getList().size()==0)
            viewModel.getDataList();
    }

    public static GroupInfoNewsFragment newInstance() {
        return new GroupInfoNewsFragment();
    }

    /**===============================================初始化ui===================================================*/
    private void initRecyclerView(){
        adapter = new HomeNewsAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The aid and position travel to the detail screen so onActivityResult can find
                // and check the same entry.
                intent.putExtra("aid",((NewsBean)(adapter.getData()).get(position)).getAid());
                intent.putExtra("position",position);
                startActivityForResult(intent,2017);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request; the state 3 branch in the observer lowers it
                // again.
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshDataList();
            }
        });

        adapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());

    }

    /**
     * True when there is no child view, or when item 0 is first visible and its top equals its top
     * margin; the catch leaves margin at 0 when the child is null or its params are not
     * MarginLayoutParams.
     */
    public boolean isTop(){
        boolean isTopNow = false;
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View itemView = dataBinding.recycler.getChildAt(0);
            int margin = 0;
            try {
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                margin = lp.topMargin;
            }catch (Exception ignored){}

            if (itemView == null||(firstVisibleItemPosition == 0 && itemView.getTop() ==margin)){
                isTopNow = true;
            }
        }
        return isTopNow;
    }

    /**
     * Repeated calls with the same type do nothing; only a change stores the type and triggers
     * refreshDataList.
     */
    public void setLiveType(int type){
        if (viewModel.type != type){
            viewModel.type = type;
            viewModel.refreshDataList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry is replaced only if position is still in range and holds the same aid, so a
        // list that changed meanwhile does not get the wrong item written over a row.
        if (resultCode == Activity.RESULT_OK && requestCode == 2017){
            NewsBean newsBean = data.getParcelableExtra("news");
            int position = data.getIntExtra("position",0);
            if (newsBean !=null &&
                    viewModel.listLiveData.getList().size()>position &&
                    viewModel.listLiveData.getList().get(position).getAid() == newsBean.getAid()){
                viewModel.listLiveData.setList(position,newsBean);
            }

        }
    }
}
