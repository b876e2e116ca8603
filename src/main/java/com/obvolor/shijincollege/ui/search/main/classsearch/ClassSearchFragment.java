/*
 * Shows a paged, pull-to-refresh list of classes matching a keyword, and a row tap opens
 * GoodClassInfoActivity. The keyword arrives through setKeyword. The list refreshes at once if the
 * fragment is resumed, otherwise on the next onResume if the keyword changed. Reaching the list
 * end raises viewModel.page and fetches the next page. A single LiveData observer turns each
 * Resource into load-more state, the empty or success view, and the swipe spinner.
 */
package com.obvolor.shijincollege.ui.search.main.classsearch;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentClassSearchBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassAdapter;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class ClassSearchFragment extends BaseFragment<FragmentClassSearchBinding, ClassSearchViewModel> {

    public GoodClassAdapter adapter;
    private String keyword = "";
    /**
     * Keyword of the last refresh issued. It starts null, so the first onResume always differs
     * from keyword (initially "") and triggers a load.
     */
    private String lastKeyword;

    public static ClassSearchFragment newInstance() {
        return new ClassSearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_search;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
    }

    @Override
    public void initObserver() {
        viewModel.goodClassLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> resource) {
                if(resource.state == 1){
                    // Full-page test on the list size, with num 10: 20 items gives 20 % 10 = 0 and
                    // keeps load-more open, while 23 gives 3 and ends it. An exact multiple always
                    // allows one more request. An empty list (0 % 10 = 0) also takes the complete
                    // branch.
                    if(resource.data.size() % viewModel.num != 0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else if(resource.state == 5){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else if(resource.state == 3){
                    // Undo the increment made in onLoadMore so the next attempt asks for the same
                    // page again. The page is never lowered below 1.
                    if(viewModel.page > 1){
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // The empty view is shown only for a non-zero state. With state 0 and no data, the
                // current load-sir view is left unchanged.
                if(resource.data.size() > 0){
                    mLoadService.showSuccess();
                }else if(resource.state != 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // State 0 skips the adapter update and leaves the swipe spinner running.
                if(resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        // Retry uses the current page rather than resetting it, so the page that failed is
        // requested again.
        viewModel.getClassList(keyword);
    }

    private void initRecyclerView() {
        // The adapter is built on goodClassLiveData's list and is never given a new list. The
        // observer therefore only calls notifyDataSetChanged.
        adapter = new GoodClassAdapter(viewModel.goodClassLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                // The id is read from the clicked adapter's own data at that position, so it
                // matches the row shown.
                intent.putExtra("classId", ((GoodClassBean)adapter.getData().get(position)).getId());
                startActivity(intent);

            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back on failure, so a
                // retry reloads that same page.
                viewModel.page++;
                viewModel.getClassList(keyword);
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshClassList resets page to 1 before requesting.
                viewModel.refreshClassList(keyword);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("fragment", "class onresume");
        // Reload only if the keyword changed since the last refresh, so resuming with the same
        // keyword does not fetch the results again.
        if(!keyword.equals(lastKeyword)){
            lastKeyword = keyword;
            viewModel.refreshClassList(lastKeyword);
        }
    }

    public void setKeyword(String keyword){
        // A null keyword is stored as "", so keyword.equals in onResume never runs on null.
        if(keyword == null){
            keyword = "";
        }
        this.keyword = keyword;
        // Only a resumed fragment loads at once. Otherwise lastKeyword keeps its old value, and
        // onResume performs the load later.
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            lastKeyword = keyword;
            viewModel.refreshClassList(keyword);
        }
    }
}
