/*
 * Shows the user's favorite news articles as a paged list with pull-to-refresh and load-more. The
 * adapter is built on the list held by the view model's newsLiveData, onResume asks for the first
 * page when that list is empty, and initObserver reacts to each Resource by setting the load-more
 * footer, switching between the content and empty views, and stopping the refresh spinner. The
 * page counter lives in FavoriteNewsViewModel and is changed from here: load-more raises it before
 * requesting, and a failed result lowers it again.
 */
package com.obvolor.shijincollege.ui.setting.favorite.news;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentFavoriteNewsBinding;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.ui.main.home.HomeNewsAdapter;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.widget.loadmoreview.ArticleNumberLoadMoreView;

import java.util.ArrayList;

public class FavoriteNewsFragment extends BaseFragment<FragmentFavoriteNewsBinding, FavoriteNewsViewModel> {

    public static FavoriteNewsFragment newInstance() {
        return new FavoriteNewsFragment();
    }

    private HomeNewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_news;
    }

    @Override
    public void init() {
        // Clicks from the layout are routed back to this fragment.
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // The observer uses mLoadService to switch this recycler between the list and the empty
        // view.
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.newsLiveData.observe(this, new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> resource) {
                // Only states 1, 5 and 3 change the load-more footer; any other state, including
                // 0, leaves it as it is.
                switch (resource.state) {
                    case 1:
                        // A page shorter than num means there is nothing more to fetch. With num
                        // 10, a list of 25 gives 25 % 10 = 5 and ends loading. A list of 20 gives
                        // 0 and allows another request, which may then come back empty.
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3:
                        // Undoes the increment made in onLoadMore so that a retry asks for the
                        // same page. The check keeps page from dropping below 1.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }

                // A non-empty list always shows the content. An empty list shows EmptyCallback
                // only when the state is not 0, so state 0 keeps whatever view was already
                // showing.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }

                // The list is redrawn and the spinner stopped for every state except 0.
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
        // Fetches only when nothing is loaded, so returning to this fragment keeps the pages that
        // were already fetched.
        if (viewModel.newsLiveData.getList().size() == 0) {
            viewModel.getNewsList();
        }
    }

    private void initRecyclerView() {
        // The adapter takes its list from newsLiveData. The observer never passes it new data and
        // relies on notifyDataSetChanged to show changes in that list.
        adapter = new HomeNewsAdapter(viewModel.newsLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new ArticleNumberLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The detail screen receives the article's aid under the "aid" extra.
                intent.putExtra("aid", ((NewsBean) adapter.getData().get(position)).getAid());
                startActivity(intent);
            }
        });

        adapter.addChildClickViewIds(R.id.img_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                NewsBean newsBean = (NewsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_item_share:
                        ShareUtil.showShareDialog(getActivity(), newsBean);
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        // Toggles the like locally before the server answers. With is_zan 0 and
                        // zan 5 a tap gives 1 and 6, and a second tap gives 0 and 5. The decrement
                        // is clamped, so a count of 0 stays 0.
                        if (newsBean.getIs_zan() == 0) {
                            newsBean.setIs_zan(1);
                            newsBean.setZan(newsBean.getZan() + 1);
                        } else {
                            newsBean.setIs_zan(0);
                            newsBean.setZan(Math.max(newsBean.getZan() - 1, 0));
                        }
                        adapter.notifyItemChanged(position);
                        // The server request is sent after the row has already been redrawn with
                        // the local change.
                        viewModel.clickZan(newsBean.getAid());
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page before fetching; a failed result makes the observer decrement it
                // again.
                viewModel.page++;
                viewModel.getNewsList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 and replaces the loaded pages through refreshNewsList.
                viewModel.refreshNewsList();
            }
        });
    }
}
