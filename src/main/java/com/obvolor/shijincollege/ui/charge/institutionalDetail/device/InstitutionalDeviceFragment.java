/*
 * Shows a paged, pull-to-refresh device list backed by InstitutionalDeviceViewModel. init wires
 * the adapter, attaches the load-state view and requests the current page; the observer on
 * myFriendsLiveData then picks a load-state view, settles the load-more footer and stops the
 * spinner. viewModel.page is raised before each load-more request and lowered again on the error
 * branch. Tapping a row opens an InstitutionalDeviceMeetingDialog.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail.device;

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
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentInstitutionalDeviceBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.widget.dialog.InstitutionalDeviceMeetingDialog;

import java.util.ArrayList;

/**
 * 医院详情-设备列表
 */
public class InstitutionalDeviceFragment extends BaseFragment<FragmentInstitutionalDeviceBinding, InstitutionalDeviceViewModel> {
    public InstitutionalDeviceAdapter adapter;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // Must come before the request, because the observer uses adapter, which is only assigned
        // here.
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        viewModel.getMyFriendsList();
    }

    @Override
    public void initObserver() {
        viewModel.myFriendsLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                if (listResource.state == 1) {
                    mLoadService.showSuccess();
                    // With num 10, a size of 30 leaves 0 and keeps load-more open, while 27 leaves
                    // 7 and ends it; a size of 0 also leaves 0.
                    if (listResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (listResource.state == 5) {
                    // The empty view shows only when no rows are loaded; otherwise only the footer
                    // ends.
                    if (listResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (listResource.state == 3) {
                    if (listResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Rolls back the load-more increment so a retry asks for the same page; page 1
                    // stays at 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 skips this, so the spinner keeps running until another state arrives.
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
        // Re-requests the current page, without resetting it, behind a loading view.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMyFriendsList();
    }


    private void initRecyclerView() {
        adapter = new InstitutionalDeviceAdapter(viewModel.myFriendsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; the observer's error branch lowers it again.
                viewModel.page += 1;
                viewModel.getMyFriendsList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 with the manual-refresh flag set.
                viewModel.refreshMyFriendsList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each tap builds a new list of ten new GroupBean objects and a new dialog.
                ArrayList<GroupBean> list = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    list.add(new GroupBean());
                }
                InstitutionalDeviceMeetingDialog dialog = new InstitutionalDeviceMeetingDialog(getActivity(), list);
                dialog.show();
            }
        });
    }

    // 没有子控件 或者 第一个可见项顶部与其上边距对齐
    public boolean isTop() {
        // True when the recycler has no children, or position 0 is first visible and its top
        // equals its top margin; a LayoutManager other than LinearLayoutManager gives false.
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            final View topChildView = dataBinding.recycler.getChildAt(0);
            int paddingTop = 0;
            // A null child or non-margin params throw; the catch keeps paddingTop at 0.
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

    public static InstitutionalDeviceFragment newInstance() {
        return new InstitutionalDeviceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_institutional_device;
    }
}
