/*
 * Shows the user's fans in a paged list with pull-to-refresh, load-more and a follow or unfollow
 * button on each row. init sets up the views and requests the first page. The observer on
 * myFansLiveData then drives the load-state views, the adapter's load-more footer and the page
 * counter, which the load-more listener raises before each request. Row buttons either follow at
 * once or unfollow after two dialogs. On success they flip the bean's is_attention and refresh the
 * live data so the row redraws.
 */
package com.obvolor.shijincollege.ui.member.myfans;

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
import com.obvolor.shijincollege.databinding.ActivityMyFansBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.loadmoreview.FanNumberLoadMoreView;

import java.util.ArrayList;

public class MyFansActivity extends BaseAppActivity<ActivityMyFansBinding, MyFansViewModel> {

    public MyFansAdapter adapter;
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        // The recycler is the view over which mLoadService shows the success, empty, error and
        // loading states.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();

        // The first load sends page 1 with isRefresh false, the same path that load-more uses.
        viewModel.getMyFansList();
    }

    @Override
    public void initObserver() {
        viewModel.myFansLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // A state of 1 shows the list and clears the stored new-fan count and text. If no
                // FansNumberBean is stored yet, one is created and stored first so the reset has a
                // target.
                if (resource.state == 1) {
                    mLoadService.showSuccess();
                    FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
                    if (fansNumberBean == null) {
                        fansNumberBean = new FansNumberBean();
                        UserUtil.getInstance().setFansNumberBean(fansNumberBean);
                    }
                    fansNumberBean.setNew_fans_num(0);
                    fansNumberBean.setNew_fans_content("");
                    // A size that is not a whole number of pages ends paging. With num 20, a size
                    // of 45 gives 5 and calls loadMoreEnd. A size of 40 gives 0 and calls
                    // loadMoreComplete, so the next scroll requests another page.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else if (resource.state == 5) {
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else if (resource.state == 3) {
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Load-more raised page before the request, so a failed page is undone. A
                    // failure on page 3 sets it back to 2, and the next load-more asks for 3
                    // again. Page 1 is never lowered.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Every state except 0 redraws the rows and stops the pull-to-refresh spinner;
                // state 0 changes nothing on screen.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void retry() {
        // Shows the loading view, then repeats the request for the current page value.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMyFansList();
    }

    /**
     * 更新最新的总粉丝数
     */
    private void updateCount(int allFansNum) {
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setAll_fans_num(allFansNum);
        }
    }

    private void initRecyclerView() {
        // The adapter is built on the list object held by myFansLiveData and is never handed new
        // data. The observer only calls notifyDataSetChanged, so the rows show whatever that list
        // holds.
        adapter = new MyFansAdapter(viewModel.myFansLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new FanNumberLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and the observer lowers it again if the
                // request fails.
                viewModel.page++;
                viewModel.getMyFansList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 in the view model. The spinner stops once the
                // observer receives a non-zero state.
                viewModel.refreshMyFansList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped fan's profile, passing its uid as the friendId extra.
                Intent intent = new Intent(MyFansActivity.this, FriendInfoActivity.class);
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                intent.putExtra("friendId", friendBean.uid);
                startActivity(intent);
            }
        });
        // The button must be registered as a child click view, or taps on it would not reach the
        // child click listener.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    // When is_attention is 1, the adapter shows the mutual label, and a tap leads
                    // to unfollow after two dialogs. Any other value follows at once, with no
                    // dialog.
                    if (friendBean.is_attention==1) {
                        //取消关注
                        showCancelDialog(friendBean);
                    }else {
                        //关注用户
                        addFriend(friendBean);
                    }
                }
            }
        });
    }

    /**关注好友*/
    private void addFriend(FriendBean friendBean) {
        // On success the bean is marked as followed and the live data is refreshed, so the row
        // redraws with the mutual label. On failure only a toast is shown and the row stays as it
        // was.
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                friendBean.is_attention = 1;
                viewModel.myFansLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    /**显示取消关注dialog*/
    private void showCancelDialog(FriendBean friendBean) {
        final ArrayList<DialogBottomSelectBtnBean> myBtnList = new ArrayList<>();
        // The dialog has a single entry, so any selection opens the confirmation dialog; position
        // is not checked.
        myBtnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, myBtnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    /**确认取消关注dialog*/
    private void showCancelCommitDialog(FriendBean friendBean) {
        final ArrayList<DialogBottomSelectBtnBean> myBtnList = new ArrayList<>();
        myBtnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, myBtnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // The unfollow request is sent only from this confirmation callback.
                removeFriend(friendBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    /**取消关注*/
    private void removeFriend(FriendBean friendBean) {
        // On success is_attention is cleared and the live data is refreshed, so the button returns
        // to its follow look. On failure the row is left unchanged and a toast is shown.
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                friendBean.is_attention = 0;
                viewModel.myFansLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        // Back closes the screen, and the add-friend icon opens FindFriendActivity; other ids are
        // ignored.
        if (id == R.id.group_back) {
            finish();
        }else if (id == R.id.img_add_friend) {
            //去添加好友
            Intent intent = new Intent(this, FindFriendActivity.class);
            startActivity(intent);
        }
    }
}
