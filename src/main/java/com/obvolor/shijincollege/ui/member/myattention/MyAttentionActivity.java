/*
 * Shows the user's followed accounts as a paged list with load-more, pull-to-refresh and a retry
 * view, and lets the user unfollow through a two-step dialog. The view model owns the page number
 * and the live list that the adapter also draws from. Each load-more raises the page before
 * requesting, and a failed page is stepped back so it is asked for again. Tapping a row opens the
 * friend detail screen for a result. On return, the remembered row is dropped when the returned
 * bean's is_attention_he is 0.
 */
package com.obvolor.shijincollege.ui.member.myattention;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obvolor.shijincollege.databinding.ActivityMyAttentionBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.loadmoreview.AttendNumberLoadMoreView;

import java.util.ArrayList;

public class MyAttentionActivity extends BaseAppActivity<ActivityMyAttentionBinding, MyAttentionViewModel> {

    public MyAttentionAdapter adapter;
    /**
     * Position of the last tapped row; onActivityResult checks that it still holds the same friend
     * before removing it.
     */
    public int index;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.getAttentionList();
    }

    @Override
    public void initObserver() {
        viewModel.attentionLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                if (resource.state == 1) {
                    mLoadService.showSuccess();
                    // A row count that is not a multiple of num ends load-more, while a multiple
                    // may mean more rows exist: with num 20, 40 rows keep it open and 45 end it.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // The empty view replaces the list only when no rows are held; otherwise the
                    // rows stay and load-more just ends.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // Rows already shown are kept on failure; the error view appears only when
                    // none are held.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // The failed page is undone so the next load-more asks for it again, e.g. page
                    // 3 fails, drops back to 2, and the next load-more requests 3; page 1 is never
                    // lowered.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Any state other than 0 redraws the list and stops the pull-to-refresh spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view and asks again for the current page number.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getAttentionList();
    }

    //刷新关注数
    private void updateCount(int count) {
        // Only the cached bean is changed; with no bean cached, the count is dropped.
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setMy_attention_num(count);
        }
    }

    private void initRecyclerView() {
        // The adapter is built on the list from the live data, the same list that removeList and
        // onActivityResult read and change.
        adapter = new MyAttentionAdapter(viewModel.attentionLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new AttendNumberLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and a failure lowers it again in the
                // observer.
                viewModel.page++;
                viewModel.getAttentionList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshAttentionList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Remembered so the result for request 2010 can find this row again.
                index = i;
                Intent intent = new Intent(MyAttentionActivity.this, FriendInfoActivity.class);
                FriendBean friendBean = (FriendBean) baseQuickAdapter.getData().get(i);
                intent.putExtra("friendId", friendBean.uid);
                startActivityForResult(intent, 2010);
            }
        });

        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The row button always starts the unfollow flow, whatever is_attention holds.
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean item = (FriendBean) baseQuickAdapter.getData().get(i);
                    if (item.is_attention == 1) {//cancel
                        showCancelDialog(item);
                    } else {
                        showCancelDialog(item);
                    }
                }
            }
        });
    }

    private void showCancelDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, beans);
        // The dialog has one button, so any selection goes on to the confirmation dialog.
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    private void showCancelCommitDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, beans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                // Only a confirmed choice sends the unfollow request.
                removeFriend(friendBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    private void removeFriend(FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object result) {
                // The row leaves the list only after the request succeeds; a failure only shows a
                // toast.
                viewModel.attentionLiveData.removeList(friendBean);
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object result) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.img_add_friend) {
            // Started without a request code, so no result comes back to onActivityResult.
            startActivity(new Intent(this, FindFriendActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2010) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                // The index is checked against the current size and the row's id, because the list
                // can change while the detail screen is open, e.g. through a refresh.
                if (viewModel.attentionLiveData.getList().size() > index && viewModel.attentionLiveData.getList().get(index).getFriendBeanId() == friendBean.getFriendBeanId()) {
                    // The row is dropped only when the returned bean's is_attention_he is 0;
                    // otherwise it stays as it is.
                    if (friendBean.is_attention_he == 0) {
                        viewModel.attentionLiveData.removeList(index);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }
}
