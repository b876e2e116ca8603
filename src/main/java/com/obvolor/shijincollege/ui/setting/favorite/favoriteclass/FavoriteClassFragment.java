/*
 * Shows the user's favorite courses as a paged list with pull-to-refresh and load-more, and opens
 * a course's detail screen on tap. The fragment owns the adapter, and FavoriteClassViewModel holds
 * the list, the page number and the page size. The adapter is built on the view model's list, so
 * the observer only has to call notifyDataSetChanged. Load-more raises the page and requests it,
 * and refresh goes back to page 1. Each result arrives through classLiveData, and its state picks
 * the load-more footer and the choice between the empty view and the content.
 */
package com.obvolor.shijincollege.ui.setting.favorite.favoriteclass;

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
import com.obvolor.shijincollege.databinding.FragmentFavoriteClassBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassAdapter;
import com.obvolor.shijincollege.widget.loadmoreview.GoodClassNumberLoadMoreView;

import java.util.ArrayList;

public class FavoriteClassFragment extends BaseFragment<FragmentFavoriteClassBinding, FavoriteClassViewModel> {

    /**
     * Created in initRecyclerView; the observer and the load-more listener both work through it.
     */
    private GoodClassAdapter adapter;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // Wraps the list in the load-state view that the observer later switches, through
        // mLoadService, between the content and the empty view.
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.classLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> resource) {
                switch (resource.state) {
                    case 1:
                        // A remainder against the page size means a short page. With num 10, a
                        // size of 25 leaves 5 and ends load-more, while 20 leaves 0 and keeps
                        // load-more open, so an exact multiple allows one more request.
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    // State 5 closes load-more with no further pages offered, just as a short page
                    // does.
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3:
                        // A failed load-more goes back to the page it came from, so the retry
                        // asks for the same page again.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                // Any non-empty data shows the list; empty data shows the empty view, except in
                // state 0, which leaves the load-state view as it is.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // In every state but 0 the list is redrawn and the pull-to-refresh spinner is
                // stopped, so a failed refresh stops spinning too.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning to this screen keeps the pages already
        // loaded instead of starting over.
        if (viewModel.classLiveData.getList().size() == 0) {
            viewModel.getClassList();
        }
    }

    private void initRecyclerView() {
        // The adapter shares the view model's list, which is why the observer only notifies it
        // rather than handing it new data.
        adapter = new GoodClassAdapter(viewModel.classLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new GoodClassNumberLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                // The tapped item's id goes to the detail screen under the key classId.
                intent.putExtra("classId", ((GoodClassBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request and is rolled back when the request
                // fails, so the next load-more asks for the same page again.
                viewModel.page++;
                viewModel.getClassList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The view model resets to page 1 and asks for it with the refresh flag set.
                viewModel.refreshClassList();
            }
        });
    }

    public static FavoriteClassFragment newInstance() {
        return new FavoriteClassFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_class;
    }
}
