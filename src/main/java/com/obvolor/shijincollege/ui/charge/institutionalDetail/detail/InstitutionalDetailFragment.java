/*
 * Shows a paged, pull-to-refresh list with a header view, backed by InstitutionalDetailViewModel.
 * init wires the RecyclerView and adapter, attaches the load-state view, then requests the current
 * page. The observer on myFriendsLiveData then picks a load-state view, settles the load-more
 * footer and stops the refresh spinner. Load-more raises viewModel.page before each request and
 * the error branch lowers it again, so page and the loaded rows stay in step. Tapping a row opens
 * FriendInfoActivity, and the date controls open a reusable date-time picker.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentInstitutionalDetailBinding;
import com.obvolor.shijincollege.databinding.LayoutInstitutionalDetailHeadViewBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.widget.dialog.DateTimePickDialog2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 机构详情
 */
public class InstitutionalDetailFragment extends BaseFragment<FragmentInstitutionalDetailBinding, InstitutionalDetailViewModel> {
    /**
     * Created on the first date tap in showDataTimePicker and reused after that.
     */
    private DateTimePickDialog2 dateTimePickDialog2;
    private LayoutInstitutionalDetailHeadViewBinding headViewDataBinding;
    public InstitutionalDetailAdapter adapter;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // Must run before the request below, because the observer calls adapter methods and
        // adapter is only assigned inside initRecyclerView.
        initRecyclerView();
        // Lets mLoadService swap the recycler for empty, error or loading views in the observer
        // and retry().
        setLoadSir(dataBinding.recycler);
        viewModel.getMyFriendsList();
    }

    @Override
    public void initObserver() {
        viewModel.myFriendsLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                // The remainder decides whether another page may exist: with num 10, a list of 20
                // leaves 0 and keeps load-more open, while 23 leaves 3 and ends it. An empty list
                // also leaves 0 here.
                if (listResource.state == 1) {
                    mLoadService.showSuccess();
                    if (listResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (listResource.state == 5) {
                    // The empty view replaces the list only when nothing is loaded; otherwise the
                    // rows stay and only the footer ends.
                    if (listResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (listResource.state == 3) {
                    if (listResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Undoes the increment made in onLoadMore, so the next attempt asks for the
                    // same page; page 1 is never lowered.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Every state except 0 redraws the rows and stops the pull-to-refresh spinner, so
                // with state 0 the spinner keeps running.
                if (listResource.state != 0) {
                    //下拉刷新停止
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onMyClick(int i, View v) {
        switch (i) {
            case R.id.tv_date:
            case R.id.img_date:
                showDataTimePicker();
                break;
        }
    }

    private void showDataTimePicker(){
        // Built once with the current time as its starting value; later taps reuse the same
        // instance and listener.
        if (dateTimePickDialog2 == null){
            dateTimePickDialog2 = new DateTimePickDialog2(getActivity(), System.currentTimeMillis());
            dateTimePickDialog2.setOnDateTimePickWheelListen(new DateTimePickDialog2.OnDateTimePickWheelListen() {
                @Override
                public void onOkClick(Calendar calendar) {
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    ToastUtil.showToast(year + "-" + month, 1);
                    // Hidden instead of dismissed, so the same instance can be shown again on the
                    // next tap.
                    dateTimePickDialog2.hide();
                }
            });
        }
        dateTimePickDialog2.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void retry() {
        // Shows the loading view first, then re-requests the current page without resetting it.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMyFriendsList();
    }


    private void initRecyclerView() {
        adapter = new InstitutionalDetailAdapter(viewModel.myFriendsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increment before requesting; the error branch in the observer rolls it back if
                // the request fails.
                viewModel.page += 1;
                viewModel.getMyFriendsList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the view model to page 1 and sends the manual-refresh flag as true.
                viewModel.refreshMyFriendsList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                // The tapped row's uid travels to FriendInfoActivity as the friendId extra.
                intent.putExtra("friendId", friendBean.uid);
                startActivity(intent);
            }
        });
        headViewDataBinding = LayoutInstitutionalDetailHeadViewBinding.inflate(getLayoutInflater()) ;
        // Clicks inside the header also arrive at onMyClick, next to those from the fragment's own
        // binding.
        headViewDataBinding.setOnClickListener(this);
        adapter.addHeaderView(headViewDataBinding.getRoot());
    }

    // 没有子控件 或者 第一个可见项顶部与其上边距对齐
    public boolean isTop() {
        // True when the recycler has no children, or the first visible item is position 0 and its
        // top sits exactly at its top margin: margin 8 with top 8 gives true, top -20 after
        // scrolling gives false. Any other layout manager gives false.
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            final View topChildView = dataBinding.recycler.getChildAt(0);
            int paddingTop = 0;
            // A null first child or non-margin layout params throw here; the catch leaves
            // paddingTop at 0, and the null child is handled by the return.
            try{
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topChildView.getLayoutParams();
                paddingTop = marginLayoutParams.topMargin;
            }catch (Exception e){

            }
            return topChildView == null ||
                    firstVisibleItemPosition == 0 && topChildView.getTop() == paddingTop;
        }
        return false;
    }

    public static InstitutionalDetailFragment newInstance() {
        return new InstitutionalDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_institutional_detail;
    }
}
