/*
 * Shows the fans of one user, pages through them and lets the viewer follow, unfollow or chat with
 * each one. init wires the RecyclerView and then asks the view model for the current page. The
 * observer turns each Resource state into a load-sir view and a load-more status, and on each
 * state but 0 it redraws the list and stops the refresh spinner. The row button picks one of three
 * actions from the two attention flags, and follow changes go through the view model before the
 * row is refreshed. Unfollowing takes two dialog taps, a choice dialog and then a confirm dialog.
 */
package com.obvolor.shijincollege.ui.member.hefans;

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
import com.obvolor.shijincollege.databinding.ActivityHeFansBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class HeFansActivity extends BaseAppActivity<ActivityHeFansBinding, HeFansViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_he_fans;
    }

    public HeFansAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();

        dataBinding.setOnClickListener(this);
        // Load-sir wraps the RecyclerView, so the empty, error and loading callbacks below replace
        // the list area and not the title bar.
        setLoadSir(dataBinding.recycler);

        // The adapter must exist before the first request, because the observer calls its
        // load-more module on every reply.
        initRecyclerView();
        viewModel.getFansList();
    }

    @Override
    public void initObserver() {
        viewModel.friendLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> data) {
                if (data.state == 1) {
                    mLoadService.showSuccess();
                    // Paging stops when the list size is not a whole multiple of the page size.
                    // With num 20, 45 items leave a remainder of 5 and end paging, while 40 items
                    // leave 0 and keep load-more on, so one more page may still be asked for.
                    if (data.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (data.state == 5) {
                    // With no rows at all, the empty view replaces the list; when rows are already
                    // shown they stay visible and only paging ends.
                    if (data.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (data.state == 3) {
                    if (data.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Page 1 is never stepped below 1; a failure on page 3 sets the page back to
                    // 2.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 skips the redraw and leaves the refresh spinner running.
                if (data.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view and requests the current page again, which after a failed page is
        // the page that failed.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getFansList();
    }

    private void initRecyclerView() {
        // The adapter is given the list held by the live data, so the view model's paging fills it
        // and notifyDataSetChanged in the observer redraws it.
        adapter = new HeFansAdapter(viewModel.friendLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request; a failed request steps it back, so
                // retry asks for that same page again.
                viewModel.page++;
                viewModel.getFansList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page to 1 in the view model; the spinner is cleared by the
                // observer once a reply with a non-zero state arrives.
                viewModel.refreshFansList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                Intent intent = new Intent(HeFansActivity.this, FriendInfoActivity.class);
                // The profile screen gets only the user's uid, under the key friendId.
                intent.putExtra("friendId", ((FriendBean) adapter.getData().get(position)).uid);
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull final BaseQuickAdapter baseQuickAdapter, @NonNull View view, final int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) baseQuickAdapter.getData().get(position);
//                    互相关注
                    if (friendBean.is_attention_me == 1 && friendBean.is_attention_he == 1) {
                        // When both flags are 1, the button opens a one-to-one chat and passes the
                        // whole bean as its extra.
                        Intent intent = new Intent(HeFansActivity.this, SingleChatActivity.class);
                        intent.putExtra("friendBean", friendBean);
                        startActivity(intent);
                    } else if (friendBean.is_attention_he == 1) {
                        // The viewer already follows this fan but is not followed back, so
                        // unfollowing is offered through the dialogs rather than done directly.
                        showCancelDialog(friendBean);
                    } else {
                        // Neither flag is set, or only the fan follows the viewer, so the tap
                        // follows at once.
                        addFriend(friendBean);
                    }
                }
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        // Only the back button is handled; other ids fall through with no action.
        if (id == R.id.group_back) {
            finish();
        }
    }

    /**
     * Follows the user through the view model and, on success, updates the row. The toast's second
     * argument differs between the success and failure cases.
     */
    private void addFriend(final FriendBean friendBean) {
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object data) {
                // The flag is set here before refresh so that the redraw shows the followed state
                // on the button.
                friendBean.is_attention_he = 1;
                viewModel.friendLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object data) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    private void removeFriend(final FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object data) {
                // Clearing the flag turns the row button back into a follow button on the next
                // bind.
                friendBean.is_attention_he = 0;
                viewModel.friendLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object data) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    private void showCancelDialog(final FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> btnBeans = new ArrayList<>();
        // Single-button choice dialog whose listener ignores btnNumber, so any selection moves on
        // to the confirm step.
        btnBeans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog customBottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, btnBeans);
        customBottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int btnNumber) {
                showCancelCommitDialog(friendBean);
            }
        });
        customBottomSelectCenterDialog.show();
    }

    private void showCancelCommitDialog(final FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> btnBeans = new ArrayList<>();
        btnBeans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        // Confirm dialog with a title tip; picking its button is what finally sends the unfollow
        // request.
        CustomBottomSelectCenterDialog customBottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, btnBeans);
        customBottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int btnNumber) {
                removeFriend(friendBean);
            }
        });
        customBottomSelectCenterDialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        customBottomSelectCenterDialog.show();
    }
}
