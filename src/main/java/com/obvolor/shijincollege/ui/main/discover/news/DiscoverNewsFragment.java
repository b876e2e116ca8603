/*
 * Shows a two-row tabbed news list. A first-level tab hands its child categories to the
 * second-level list, and the lower tab row is rebuilt from that list. Selecting a second-level tab
 * asks the view model to load that category into the shared list that backs the adapter. Observers
 * on the view model's live data rebuild the tab rows and turn load states into load-more,
 * placeholder and refresh-spinner changes. Each second-level category's scroll position is saved
 * and restored by cid, and swipe-to-refresh is enabled only while the content is scrolled to the
 * top.
 */
package com.obvolor.shijincollege.ui.main.discover.news;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.kingja.loadsir.callback.SuccessCallback;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDiscoverNewsBinding;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryFirstBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.ui.main.home.HomeNewsAdapter;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollHelper;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;

import java.util.ArrayList;

public class DiscoverNewsFragment extends BaseFragment<FragmentDiscoverNewsBinding, DiscoverNewsViewModel> implements HeaderScrollHelper.ScrollableContainer {

    /**
     * Measured heights of the two tab rows, filled in by posted runnables; the scroll view's top
     * offset is set only once both are nonzero.
     */
    public int tabNewsHeight = 0;
    public int tabNewsFirstHeight = 0;

    public HomeNewsAdapter homeNewsAdapter;
    /**
     * Last result of isTop() or isTop2(), read by setRefreshEnable to block refresh when the list
     * is not at its top.
     */
    public boolean isTop = true;

    public static DiscoverNewsFragment newInstance() {
        DiscoverNewsFragment fragment = new DiscoverNewsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_news;
    }

    @Override
    public void init() {
        // Listeners are added before any tabs exist. TabLayout selects the first tab added to an
        // empty row, so the selection fired while the observers rebuild the rows reaches these
        // listeners.
        initTabListener();
        initNewsRecyclerView();
        viewModel.readLastData();
        viewModel.getNewsCategory();
    }

    @Override
    public void initObserver() {
        viewModel.newsCategoryArrayListLiveData.observe(this, new Observer<Resource<ArrayList<NewsCategoryFirstBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsCategoryFirstBean>> arrayListResource) {
                // The upper row is rebuilt on every emission, whatever the resource state.
                initFirstTabLayout();
            }
        });
        viewModel.newsCategorySecondLiveData.observe(this, new Observer<Resource<ArrayList<NewsCategoryBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsCategoryBean>> arrayListResource) {
                // Rebuilding the lower row selects its first tab, which runs tabSelect and loads
                // that category.
                initTabLayout();
            }
        });
        viewModel.newsLiveData.observe(this, new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> arrayListResource) {
                // State codes as labelled: 0 idle, 1 success, 5 no more data, 3 error; any other
                // state changes nothing here except the repaint at the end.
                switch (arrayListResource.state) {
                    case 0://待机
                        break;
                    case 1://请求成功
                        //刷新是否需要下一页 已经显示了
                        if (arrayListResource.data.size() % viewModel.num != 0) {//没有加载到全部（不是每页条数的倍数就是没有下一页了）
                            // With num 10, a list of 25 leaves remainder 5, so paging ends; a list
                            // of 30 leaves remainder 0, so one more page is requested. An empty
                            // list also leaves remainder 0 and then falls through to the empty
                            // placeholder below.
                            homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {//还有， 可以继续加载
                            homeNewsAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        //分情况 如果设置默认显示一页
                        if (arrayListResource.data.size() > 0) {
                            mLoadService.showSuccess();//展示空布局或错误布局或成功布局
                            //列表展示成功 保存一页数据
                            if(dataBinding.tabNewsFirst.getSelectedTabPosition()==0||dataBinding.tabNews.getSelectedTabPosition()==0){
                                DataPreferences.getInstance().setString("newsData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(arrayListResource.data));
                            }
                        } else {
                            if (arrayListResource.state != 0) {
                                mLoadService.showCallback(EmptyCallback.class);
                            }
                        }
                        break;
                    case 5://无数据
                        //显示没有数据了
                        homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3://数据加载有错误
                        //加载出错，提示重新加载
                        homeNewsAdapter.getLoadMoreModule().loadMoreFail();
                        // On an error the rows already loaded stay visible; the error placeholder
                        // appears only when there is nothing to show, and tapping it reaches
                        // retry().
                        if (arrayListResource.data.size() > 0) {
                            mLoadService.showSuccess();//展示空布局或错误布局或成功布局
                        } else {
                            if (arrayListResource.state != 0) {
                                mLoadService.showCallback(ErrorCallback.class);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Every state except idle repaints the list and stops the pull-to-refresh spinner,
                // including states the switch ignores.
                if (arrayListResource.state != 0) {
                    homeNewsAdapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
        //监听滚动位置
        dataBinding.scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int lastScrollY) {
                // Pull-to-refresh works only while the header scroll view sits at scrollY 0, so
                // pulling never fights the header scroll.
                if(scrollY==0){
                    dataBinding.swipeRefresh.setEnabled(true);
                }else{
                    dataBinding.swipeRefresh.setEnabled(false);
                }
            }
        });
        // Posted so the heights are read after layout. For example, 1600 - 120 - 100 gives the
        // list 1380 px, which fills the viewport once both tab rows are pinned.
        dataBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollViewHeight = dataBinding.scrollView.getHeight();
                int tabNewsHeight = dataBinding.tabNews.getHeight();
                int tabNewsFirstHeight = dataBinding.tabNewsFirst.getHeight();
                int recyclerNewsHHeight = scrollViewHeight - tabNewsHeight - tabNewsFirstHeight;
                dataBinding.recyclerNews.getLayoutParams().height = recyclerNewsHHeight;
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading placeholder, then reloads the current category; the result comes back
        // through the newsLiveData observer.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getNewsData(this);
    }

    private void initFirstTabLayout() {
        dataBinding.tabNewsFirst.removeAllTabs();
        for (int i = 0; i < viewModel.newsCategoryArrayListLiveData.getList().size(); i++) {
            dataBinding.tabNewsFirst.addTab(dataBinding.tabNewsFirst.newTab().setCustomView(getFirstTabView(i)));
        }
        // Whichever of this runnable and the one in initTabLayout runs second sees both heights
        // nonzero and sets the pinned offset to their sum.
        dataBinding.tabNews.post(new Runnable() {
            @Override
            public void run() {
                tabNewsHeight = dataBinding.tabNews.getHeight();
                if (tabNewsFirstHeight != 0) {
                    dataBinding.scrollView.setTopOffset(tabNewsHeight + tabNewsFirstHeight);
                }
            }
        });
    }

    public View getFirstTabView(int position) {
        // Inflated without a parent, so the layout params of the root view in the XML are not
        // applied; TabLayout supplies its own.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_news2, null);
        TextView tabNameTextView = v.findViewById(R.id.tv_tab_name);
        // A tab layout without tv_tab_name still yields a tab, just unlabelled.
        if (tabNameTextView != null) {
            tabNameTextView.setText(viewModel.newsCategoryArrayListLiveData.getList().get(position).getCname());
        }
        return v;
    }

    private void initTabLayout() {
        dataBinding.tabNews.removeAllTabs();
        for (int i = 0; i < viewModel.newsCategorySecondLiveData.getList().size(); i++) {
            dataBinding.tabNews.addTab(dataBinding.tabNews.newTab().setCustomView(getTabView(i)));
        }
        dataBinding.tabNews.post(new Runnable() {
            @Override
            public void run() {
                // Mirror of initFirstTabLayout: stores the other row's height and sets the offset
                // only if the first row has already been measured.
                tabNewsFirstHeight = dataBinding.tabNewsFirst.getHeight();
                if (tabNewsHeight != 0) {
                    dataBinding.scrollView.setTopOffset(tabNewsHeight + tabNewsFirstHeight);
                }
            }
        });
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_second_home_news, null);
        TextView tabNameTextView = (TextView) v.findViewById(R.id.tv_tab_name);
        if (tabNameTextView != null) {
            tabNameTextView.setText(viewModel.newsCategorySecondLiveData.getList().get(position).getCname());
        }
        return v;
    }

    /**
     * 页面标签切换恢复
     */
    private void tabSelect(int position) {
        // Asks the view model to switch the shared list to this category before the saved scroll
        // position is applied.
        NewsCategoryBean newsCategoryBean = viewModel.newsCategorySecondLiveData.getList().get(position);
        viewModel.changeData(this, newsCategoryBean.getCid());
        //移动到指定位置
        int cid = viewModel.newsCategorySecondLiveData.getList().get(position).getCid();
        // Categories never visited have no entry and start at item 0 with offset 0. A tab left at
        // item 12 with its top at -40 px is restored with scrollToPositionWithOffset(12, -40).
        int lastScrollPosition = viewModel.newsScrollPositionList.get(cid) == null ? 0 : viewModel.newsScrollPositionList.get(cid);
        int lastScrollOffset = viewModel.newsScrollOffsetList.get(cid) == null ? 0 : viewModel.newsScrollOffsetList.get(cid);
        LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.recyclerNews.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(lastScrollPosition, lastScrollOffset);
        }
        LogUtil.i("ztt", "onTabSelected: " + position);
    }

    private void initTabListener() {
        dataBinding.tabNewsFirst.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is not null-checked, which relies on every tab being created with
                // a custom view as getFirstTabView and getTabView do.
                TextView tabNameTextView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tabNameTextView != null) {
                    tabNameTextView.getPaint().setFakeBoldText(true);
                }
                int position = tab.getPosition();
                NewsCategoryFirstBean newsCategoryBean = viewModel.newsCategoryArrayListLiveData.getList().get(position);
                // Hands this category's children to the second-level list, whose observer rebuilds
                // the lower tab row.
                viewModel.newsCategorySecondLiveData.setList(newsCategoryBean.getChild());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabNameTextView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tabNameTextView != null) {
                    tabNameTextView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        dataBinding.tabNews.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bold text marks the selected tab; onTabUnselected clears it.
                TextView tabNameTextView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tabNameTextView != null) {
                    tabNameTextView.getPaint().setFakeBoldText(true);
                }
                int position = tab.getPosition();
                tabSelect(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabNameTextView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tabNameTextView != null) {
                    tabNameTextView.getPaint().setFakeBoldText(false);
                }
                //记录位置
                int lastScrollPosition = 0;
                int lastScrollOffset = 0;
                int position = tab.getPosition();
                LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.recyclerNews.getLayoutManager();
                View topView = layoutManager.getChildAt(0);//获取可视的第一个view
                if (topView != null) {
                    lastScrollOffset = topView.getTop();//获取与该view的顶部的偏移量
                    lastScrollPosition = layoutManager.getPosition(topView);//得到该View的数组位置
                }
                // Saved under cid rather than tab index, so a position survives the lower row
                // being rebuilt in a different order.
                int cid = viewModel.newsCategorySecondLiveData.getList().get(position).getCid();
                viewModel.newsScrollPositionList.put(cid, lastScrollPosition);
                viewModel.newsScrollOffsetList.put(cid, lastScrollOffset);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initNewsRecyclerView() {
        setLoadSir(dataBinding.recyclerNews);//可以添加布局占位 被替换的view是原来的那个view
        // The header scroll view asks this fragment for its inner scrollable view through
        // getScrollableView().
        dataBinding.scrollView.setCurrentScrollableContainer(this);
        // The adapter shares the view model's list, so loads that fill that list appear after the
        // observer calls notifyDataSetChanged.
        homeNewsAdapter = new HomeNewsAdapter(viewModel.newsLiveData.getList());
        dataBinding.recyclerNews.setAdapter(homeNewsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.recyclerNews.setLayoutManager(linearLayoutManager);
        homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The position goes along with aid, and request code 2017 is matched in
                // onActivityResult to patch this same row.
                intent.putExtra("aid", ((NewsBean) (adapter.getData()).get(position)).getAid());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2017);
            }
        });
        // Each load-more request comes back through the newsLiveData observer, which calls
        // loadMoreEnd, loadMoreComplete or loadMoreFail.
        homeNewsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载数据
                viewModel.loadMoreNewsData(DiscoverNewsFragment.this);
            }
        });
        //点赞、分享
        homeNewsAdapter.addChildClickViewIds(R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.img_item_share);
        homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                NewsBean newsBean = (NewsBean) (adapter.getData()).get(position);
                if (id == R.id.img_item_thumbs || id == R.id.tv_item_thumbs) {//点赞
                    // The like is toggled locally before the request is sent. Unliking is clamped
                    // at zero, so a count of 0 stays 0, and the request's outcome is not applied
                    // back to the row here.
                    if (newsBean.getIs_zan() == 0) {
                        newsBean.setIs_zan(1);
                        newsBean.setZan(newsBean.getZan() + 1);
                    } else {
                        newsBean.setIs_zan(0);
                        newsBean.setZan(Math.max(newsBean.getZan() - 1, 0));
                    }
                    adapter.notifyItemChanged(position);
                    //网络请求
                    viewModel.clickZan(newsBean.getAid());
                } else if (id == R.id.img_item_share) {//分享
                    ShareUtil.showShareDialog(getActivity(), newsBean);
                }
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current category; the spinner is stopped in the newsLiveData
                // observer.
                viewModel.getNewsData(DiscoverNewsFragment.this);
            }
        });
    }

    @Override
    public View getScrollableView() {
        // The recycler is the inner scrollable view handed to HeaderScrollHelper.
        return dataBinding.recyclerNews;
    }

    /**
     * At the top means no visible child, or item 0 whose top equals its top margin; for example,
     * margin 8 and top 8 count as the top. A null child makes the cast in the try block throw, so
     * margin stays 0 and the null test returns true. Layout params without margins also leave
     * margin at 0, and any other layout manager reports false. The result is also stored in the
     * isTop field.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recyclerNews.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            //判断是否滚动到顶部
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View firstVisibleItemView = dataBinding.recyclerNews.getChildAt(0);

            //计算偏移量
            int margin = 0;
            try {
                margin = ((ViewGroup.MarginLayoutParams) firstVisibleItemView.getLayoutParams()).topMargin;
            } catch (Exception ignored) {
            }

            if (firstVisibleItemView == null || (firstVisibleItemPosition == 0 && firstVisibleItemView.getTop() == margin)) {
                isTop = true;
                return true;
            }
        }
        isTop = false;
        return false;
    }

    /**
     * The same test as isTop(), with the field set the same way but the return value inverted:
     * true means the list is scrolled away from the top.
     */
    public boolean isTop2() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recyclerNews.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            //判断是否滚动到顶部
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View firstVisibleItemView = dataBinding.recyclerNews.getChildAt(0);

            //计算偏移量
            int margin = 0;
            try {
                margin = ((ViewGroup.MarginLayoutParams) firstVisibleItemView.getLayoutParams()).topMargin;
            } catch (Exception ignored) {
            }

            if (firstVisibleItemView == null || (firstVisibleItemPosition == 0 && firstVisibleItemView.getTop() == margin)) {
                isTop = true;
                return false;
            }
        }
        isTop = false;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码，是则进行别的操作
        if (resultCode == Activity.RESULT_OK && requestCode == 2017) {
            //解析获取返回的结果
            NewsBean newsBean = data.getParcelableExtra("news");
            int position = data.getIntExtra("position", 0);
            // The row is replaced only if the position is still in range and still holds the same
            // aid, so a result that arrives after the list was reloaded or switched is dropped.
            if (newsBean != null
                    && viewModel.newsLiveData.getList().size() > position
                    && viewModel.newsLiveData.getList().get(position).getAid() == newsBean.getAid()) {
                viewModel.newsLiveData.setList(position, newsBean);
            }
        }
    }

    /**
     * Refresh stays off while a loading, empty or error placeholder is shown, or while the list
     * was last seen away from its top. Turning it off also stops any running spinner.
     */
    public void setRefreshEnable(boolean enable) {
        if (dataBinding == null || dataBinding.swipeRefresh == null) {
            return;
        }
        if (mLoadService != null && mLoadService.getCurrentCallback() != null
                && !(mLoadService.getCurrentCallback() == SuccessCallback.class)) {//页面有占位 禁止下拉刷新
            enable = false;
        }
        if (!isTop) {
            enable = false;
        }
        LogUtil.i("setRefreshEnable", enable + "");
        dataBinding.swipeRefresh.setEnabled(enable);
        if (!enable) {//不可刷新 关闭刷新视图
            dataBinding.swipeRefresh.setRefreshing(false);
        }
    }
}
