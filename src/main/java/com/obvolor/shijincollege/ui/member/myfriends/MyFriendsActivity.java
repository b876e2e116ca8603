/*
 * Shows the user's friends in a paged, pull-to-refresh list and lets the user open a friend's
 * profile or unfollow a friend after two confirmations. init sets up the status bar, click
 * handling, the LoadSir wrapper and the list, then asks the view model for the first page. Results
 * come back through myFriendsLiveData, whose observer switches the screen between content, empty
 * and error views and drives the adapter's load-more state. Paging is shared state: the load-more
 * listener raises viewModel.page, a failed load lowers it again and a refresh resets it to 1.
 */
package com.obvolor.shijincollege.ui.member.myfriends;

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
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMyFriendsBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.loadmoreview.FriendNumberLoadMoreView;

import java.util.ArrayList;

/**
 * 我的好友
 */
public class MyFriendsActivity extends BaseAppActivity<ActivityMyFriendsBinding, MyFriendsViewModel> {

    /**
     * Built in initRecyclerView. It must exist before any result reaches the observer, which uses
     * it without a null check.
     */
    public MyFriendsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    public void init() {

        // Pushes the view with id titleView below the status bar and switches the status-bar text
        // and icons to dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);

        // Wraps the recycler so mLoadService can swap it for loading, empty or error views. The
        // observer and retry both depend on mLoadService being set here.
        setLoadSir(dataBinding.recycler);

        initRecyclerView();

        // 请求数据
        viewModel.getMyFriendsList();
    }

    @Override
    public void initObserver() {
        // 监听我的好友
        viewModel.myFriendsLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                if (friendBeanResource.state == 1) {
                    mLoadService.showSuccess();

                    // A size that is not a multiple of num is treated as the last page. With num
                    // 10000, 37 friends give 37 % 10000 = 37 and load-more ends, while exactly
                    // 10000 give 0 and load-more stays open for page 2.
                    if (friendBeanResource.data.size() % viewModel.num != 0) {
                        // 小于要求数量
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (friendBeanResource.state == 5) {
                    // State 5 always ends load-more, and shows the empty view only when no rows
                    // are held.
                    if (friendBeanResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }

                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (friendBeanResource.state == 3) {
                    // State 3 shows the error page only when nothing is loaded, steps a load-more
                    // page back and marks load-more failed, so a retry is available.
                    if (friendBeanResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // The guard keeps page from going below 1, so a failure on the first page
                    // leaves it at 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Any state but 0 redraws the list and stops the pull-to-refresh spinner,
                // including states that none of the branches above handle. State 0 leaves both as
                // they are.
                if (friendBeanResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view first, then re-requests with the current page number.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMyFriendsList();
    }

    private void updateCount(int count) {
        // Writes the count into the FansNumberBean cached by UserUtil. If none is cached, the
        // count is dropped.
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setFriend_num(count);
        }
    }

    private void initRecyclerView() {
        // The adapter is given the list from myFriendsLiveData.getList() once. The observer never
        // passes it new data and only calls notifyDataSetChanged.
        adapter = new MyFriendsAdapter(viewModel.myFriendsLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new FriendNumberLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // The page is advanced before the request, and a failed load moves the page number back.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getMyFriendsList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The view model resets page to 1 for a refresh. The observer stops the spinner
                // once a non-zero state arrives.
                viewModel.refreshMyFriendsList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position
            ) {
                Intent intent = new Intent(MyFriendsActivity.this, FriendInfoActivity.class);
                // Passes the tapped friend's uid under the key friendId. The FriendBean is cast
                // from the adapter's own data, so position must index that list.
                intent.putExtra("friendId", ((FriendBean) adapter.getData().get(position)).uid);
                startActivity(intent);
            }
        });

        // 点击取关
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    showCancelDialog(friendBean);
                }
            }
        });
    }

    /**
     * First step of unfollowing: a one-button sheet in red text. Choosing it, whatever which is,
     * opens the confirmation dialog instead of acting directly.
     */
    private void showCancelDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(MyFriendsActivity.this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int which) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    /**
     * Second step: a titled confirm dialog. Only its button calls removeFriend.
     */
    private void showCancelCommitDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> list2 = new ArrayList<>();
        list2.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));

        CustomBottomSelectCenterDialog dialog2 = new CustomBottomSelectCenterDialog(this, list2);
        dialog2.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int which) {
                removeFriend(friendBean);
            }
        });

        dialog2.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog2.show();
    }

    /**
     * Local state changes only after the server call succeeds: the friend leaves
     * myFriendsLiveData, FriendUtil drops it, and a toast confirms. On failure, only an error
     * toast shows.
     */
    private void removeFriend(FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                viewModel.myFriendsLiveData.removeList(friendBean);
                FriendUtil.deleteFriend(friendBean);
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Back closes the screen, the add-friend icon opens FindFriendActivity, and other ids are
        // ignored.
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.img_add_friend) {
            startActivity(new Intent(this, FindFriendActivity.class));
        }
    }
}
