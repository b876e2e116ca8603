/*
 * Lists other users in pages from getAttentionList and lets each row follow, unfollow or open a
 * chat. The observer handles states and rolls back the page in the same way as the group picker.
 * Tapping a row opens FriendInfoActivity with the row's uid as "friendId". The row button picks an
 * action from is_attention_me and is_attention_he. Unfollowing needs two dialogs in a row. After a
 * successful follow or unfollow, the bean's flag is changed in place and
 * attentionLiveData.refresh() is called. HeAttentionAdapter derives the button's text and style
 * from those same flags.
 */
package com.obvolor.shijincollege.ui.member.heattention;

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
import com.obvolor.shijincollege.databinding.ActivityHeAttentionBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class HeAttentionActivity extends BaseAppActivity<ActivityHeAttentionBinding, HeAttentionViewModel> {
    /**
     * The adapter wraps the live data's own list, so edits made to beans in that list show after a
     * redraw.
     */
    public HeAttentionAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // The first load uses the view model's current page.
        viewModel.getAttentionList();
    }


    @Override
    public void initObserver() {
        viewModel.attentionLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                // Only states 1, 3 and 5 set the footer and the placeholders. Every state other
                // than 0 is redrawn further down.
                switch (listResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        //当返回的数据小于要求获取的数据时，表示没有更多数据
                        if (listResource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // The error view replaces the list only when it is empty. Otherwise only
                        // the footer shows the failure.
                        if (listResource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        // This undoes the increment from onLoadMore, so a retried load asks for
                        // the same page again. Page 1 is kept as the lowest page.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        // The empty view appears only when no rows exist at all.
                        if (listResource.data.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                // This runs for every nonzero state, so the swipe spinner stops after any result,
                // including states not handled in the switch.
                if (listResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // The retry reloads the current page, which any failure has already rolled back.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getAttentionList();
    }

    private void initRecyclerView() {
        adapter = new HeAttentionAdapter(viewModel.attentionLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request and is rolled back when the request fails.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(HeAttentionActivity.this, FriendInfoActivity.class);
                // Only the uid is passed, so FriendInfoActivity must find the user from that id.
                intent.putExtra("friendId", ((FriendBean) adapter.getData().get(position)).uid);
                startActivity(intent);
            }
        });

        // The child click listener below fires only for view ids registered here. The button would
        // do nothing without this line.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = ((FriendBean) adapter.getData().get(position));
                    // The mutual check must come first, because a mutual follow also has
                    // is_attention_he == 1 and would otherwise open the unfollow dialog.
                    if (friendBean.is_attention_me == 1 && friendBean.is_attention_he == 1) {
                        //跳转聊天
                        Intent intent = new Intent(HeAttentionActivity.this, SingleChatActivity.class);
                        intent.putExtra("friendBean",friendBean);
                        startActivity(intent);
                    } else if (friendBean.is_attention_he == 1) {
                        //弹窗
                        showCancelDialog(friendBean);
                    } else {
                        // This branch is reached whenever is_attention_he is not 1, whatever
                        // is_attention_me is.
                        addFriend(friendBean);
                    }
                }
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_he_attention;
    }

    private void addFriend(FriendBean friendBean) {
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object obj) {
                // The visible list holds the same bean, so setting its flag is enough to change
                // the row's state, and refresh() passes the change on to the list's observers.
                friendBean.is_attention_he = 1;
                viewModel.attentionLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object obj) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    private void removeFriend(FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object obj) {
                // Setting the flag to 0 makes the adapter show a follow button again, with text
                // that depends on is_attention_me.
                friendBean.is_attention_he = 0;
                viewModel.attentionLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object obj) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    /**
     * description: 展示取消关注弹窗
     */
    private void showCancelDialog(FriendBean friendBean) {
        // The dialog has one button, so onBtnSelect ignores position.
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention),
                R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, btnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // This first dialog removes nothing and only opens the confirmation dialog.
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    /**
     * description: 展示取消关注确认弹窗
     */
    private void showCancelCommitDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, btnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // removeFriend runs only after the confirmation button is chosen.
                removeFriend(friendBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }
}
