/*
 * Shows news search results in a paged list and keeps them in step with the keyword and with edits
 * made on the detail screen. The view model fills listLiveData and the adapter renders that list.
 * The observer registered in initObserver turns each Resource state into load-more, empty-view and
 * refresh-indicator updates. Keywords given to setKeyword load at once while resumed, and
 * otherwise on the next onResume. Likes are toggled on the row first and then sent through the
 * view model, and an article returned from NewsDetailActivity replaces its matching row.
 */
package com.obvolor.shijincollege.ui.search.main.news;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentNewsSearchBinding;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.ui.main.home.HomeNewsAdapter;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

/**
 * 新闻查找
 */
public class NewsSearchFragment extends BaseFragment<FragmentNewsSearchBinding, NewsSearchViewModel> {

    /**
     * Never null, since setKeyword maps null to an empty string; onResume depends on this when it
     * calls keyword.equals.
     */
    private String keyword = "";

    public HomeNewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_search;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);

        initRecyclerView();
    }

    /**
     * Keyword of the last refresh; it starts null, so the first onResume always sees a difference
     * and loads.
     */
    private String lastKeyword;

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> resource) {

                // A page shorter than num ends paging. With num 10, a list of 23 gives 23 % 10 = 3
                // and calls loadMoreEnd, while 20 gives 0 and leaves load-more open for another
                // page.
                if (resource.state == 1) {
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // Step back so a retry asks for the page that failed.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // An empty list shows the empty view except in state 0, which also skips the
                // redraw and refresh reset below.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }

                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view and fetches with the current page value.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getList(keyword);
    }

    private void initRecyclerView() {
        // The adapter is built on the list that listLiveData.getList() returns, which is the same
        // getter onActivityResult uses to replace entries before notifying the adapter.
        adapter = new HomeNewsAdapter(viewModel.listLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("aid", ((NewsBean) adapter.getData().get(position)).getAid());
                intent.putExtra("position", position);
                // onActivityResult matches request code 2017 to take back the updated article.
                startActivityForResult(intent, 2017);
            }
        });

        adapter.addChildClickViewIds(R.id.img_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                NewsBean bean = (NewsBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.img_item_share) {
                    ShareUtil.showShareDialog(getActivity(), bean);
                } else if (id == R.id.img_item_thumbs || id == R.id.tv_item_thumbs) {
                    // Toggles the like on the row and redraws it before the request is sent.
                    // Math.max keeps the count from going negative, so a zan of 0 with is_zan 1
                    // drops to 0, not -1.
                    if (bean.getIs_zan() == 0) {
                        bean.setIs_zan(1);
                        bean.setZan(bean.getZan() + 1);
                    } else {
                        bean.setIs_zan(0);
                        bean.setZan(Math.max(bean.getZan() - 1, 0));
                    }
                    adapter.notifyItemChanged(position);
                    viewModel.clickZan(bean.getAid());
                }
            }
        });


        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before fetching; the observer steps it back if the request
                // fails.
                viewModel.page++;
                viewModel.getList(keyword);
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The view model resets paging to page 1 on refresh.
                viewModel.refreshList(keyword);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("fragment", "meeting onresume");
        // Reloads only when the keyword changed since the last refresh or the host set
        // bChangeNews. Clearing that flag means it causes a single reload. The cast requires the
        // fragment to be hosted by MainSearchActivity.
        if (!keyword.equals(lastKeyword) || ((MainSearchActivity) getActivity()).bChangeNews) {
            ((MainSearchActivity) getActivity()).bChangeNews = false;
            lastKeyword = keyword;
            viewModel.refreshList(keyword);
        }
    }

    public void setKeyword(String keyword) {
        if (keyword == null) {
            keyword = "";
        }
        this.keyword = keyword;

        // When resumed, loads now and records lastKeyword so the next onResume does not repeat the
        // request. Otherwise onResume finds lastKeyword differs and loads then.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            lastKeyword = keyword;
            viewModel.refreshList(keyword);
        }
    }

    public static NewsSearchFragment newInstance() {
        return new NewsSearchFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) reply to the detail screen opened with code 2017 is handled. Any
        // exception in the block, such as one from a null result Intent, is caught and ignored.
        if (resultCode == -1) {
            if (requestCode == 2017) {
                try {
                    ((MainSearchActivity) getActivity()).bChangeAll = true;
                    NewsBean tmp = data.getParcelableExtra("news");
                    if (tmp != null) {
                        // Finds the row whose aid matches the returned article, replaces it in the
                        // live data list and redraws that position.
                        int i = 0;
                        for (NewsBean news :
                                viewModel.listLiveData.getList()) {
                            if (tmp.getAid() == news.getAid()) {
                                viewModel.listLiveData.getList().set(i, tmp);
                                break;
                            }
                            i++;
                        }
                        adapter.notifyItemChanged(i);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

}
