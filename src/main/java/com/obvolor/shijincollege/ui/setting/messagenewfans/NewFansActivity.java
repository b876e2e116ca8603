/*
 * Shows a paged list of new-follower messages and lets the user follow back or unfollow each
 * sender. init builds the adapter and its listeners, then asks NewFansViewModel for the current
 * page. One observer on fansLiveData switches the load-more footer, the LoadSir empty and error
 * views and the swipe spinner. Follow and unfollow go through the view model, which edits the row
 * bean in place; fansLiveData.refresh() then makes the observer redraw. A row tap opens
 * FriendInfoActivity, and its result, matched by request code 2010, copies updated follow flags
 * back into the list.
 */
package com.obvolor.shijincollege.ui.setting.messagenewfans;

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
import com.obvolor.shijincollege.databinding.ActivityNewFansBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FansMessageBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的粉丝
 */
public class NewFansActivity extends BaseAppActivity<ActivityNewFansBinding, NewFansViewModel>{
    /**
     * Created in initRecyclerView. The observer, the row listeners and the load-more footer all
     * work through this instance.
     */
    public NewFansAdapter adapter;
    /**
     * Position of the row last tapped, written by the item click listener.
     */
    public int index;

    @Override
    public void init(){
        // Offsets titleView below the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Wraps the RecyclerView so mLoadService can swap it for the loading, empty or error views
        // used by the observer and by retry.
        setLoadSir(((ActivityNewFansBinding) dataBinding).recycler);
        // The adapter must exist before the first page is requested, since the observer writes to
        // its load-more module.
        initRecyclerView();
        viewModel.getNewFansList();
        // Marks the "focus" message group as read on entry. onStop repeats this, so messages that
        // arrive while the screen is open are cleared too.
        SettingMessageUtil.setMsgAllReaded("focus");
    }

    @Override
    public void initObserver() {
        // The branches for states 1, 5 and 3 each set the footer differently. Any other nonzero
        // state only redraws the list and stops the spinner.
        viewModel.fansLiveData.observe(this,
                new Observer<Resource<ArrayList<SettingMessageBean<FansMessageBean>>>>() {
                    @Override
                    public void onChanged(Resource<ArrayList<SettingMessageBean<FansMessageBean>>> resource) {
                        if (resource.state == 1) {
                            mLoadService.showSuccess();
                            // This checks the total number of loaded rows, not the last page. With
                            // num 10, 20 rows gives 20 % 10 = 0 and keeps load-more open. 15 rows
                            // gives 5 and ends it.
                            if (resource.data.size() % viewModel.num != 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (resource.state == 5){//没有更多
                            // Only an empty list switches to the empty view. If rows are already
                            // loaded they stay, and the footer just reports that nothing more is
                            // left.
                            if (resource.data.size() == 0) {
                                mLoadService.showCallback(EmptyCallback.class);
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else if (resource.state == 3) {//请求接口失败
                            // The error view replaces the list only when nothing has been loaded.
                            // Otherwise the failure shows in the footer alone.
                            if (resource.data.size() == 0) {
                                mLoadService.showCallback(ErrorCallback.class);
                            }
                            // Undoes the increment made by onLoadMore, so the next load-more asks
                            // for the same page again. Page 1 is never moved below 1.
                            if (viewModel.page > 1) {
                                viewModel.page--;
                            }
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                        //状态不为 0 时刷新列表并停止刷新
                        if (resource.state != 0) {
                            // Runs for every state except 0, so success, no-more and failure all
                            // redraw the list and end the pull-to-refresh animation.
                            adapter.notifyDataSetChanged();
                            ((ActivityNewFansBinding) dataBinding).swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    public void retry() {
        // Shows the loading view, then requests the page currently set. It does not reset page.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getNewFansList();
    }

    @Override
    public void onStop() {
        super.onStop();
        SettingMessageUtil.setMsgAllReaded("focus");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows the foreground: onPause unregisters, so events posted while the
        // screen is hidden are not received. The pair must stay balanced, because EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // Clears the matching notifications each time the screen becomes visible.
        NotificationUtil.getInstance().clearNotificationByOther(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_fans;
    }

    /**
     * Delivered on the main thread. Only REFRESH_SYSTEM_MESSAGE reloads from page 1; other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event){
        switch (event.getMessage()){
            case REFRESH_SYSTEM_MESSAGE:
                viewModel.refreshFansList();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter is built over the list returned by fansLiveData.getList(). The observer
        // calls notifyDataSetChanged when that LiveData changes.
        adapter = new NewFansAdapter(viewModel.fansLiveData.getList());
        ((ActivityNewFansBinding) dataBinding).recycler.setAdapter(adapter);
        ((ActivityNewFansBinding) dataBinding).recycler.setLayoutManager(new LinearLayoutManager(this));
        // Advances the page before requesting it. If the request fails, the observer moves the
        // page back.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getNewFansList();
            }
        });
        ((ActivityNewFansBinding) dataBinding).swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and replaces the rows instead of appending.
                viewModel.refreshFansList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                index = position;
                // Reads the tapped row from the adapter's data and opens the sender's profile by
                // member id. Request code 2010 must match the check in onActivityResult.
                SettingMessageBean bean = (SettingMessageBean) adapter.getData().get(position);
                Intent intent = new Intent(NewFansActivity.this,FriendInfoActivity.class);
                intent.putExtra("friendId",((FansMessageBean)bean.getParams()).getMember_info().getId());
                startActivityForResult(intent, 2010);
            }
        });

        // Registers the action button so taps on it reach the child listener rather than the row
        // click.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    SettingMessageBean<FansMessageBean> messageBean = (SettingMessageBean<FansMessageBean>)adapter.getData().get(position);
                    // An is_attention_he of 1 opens the unfollow dialog, whatever is_attention_me
                    // holds, so the first two branches act the same. A value of 0 follows. Any
                    // other value does nothing.
                    if (messageBean.getParams().getRelationship().getIs_attention_he() == 1 &&
                            messageBean.getParams().getRelationship().getIs_attention_me() == 1) {
                        //这个时候需要弹出框来做取消操作
                        showCancelDialog(messageBean.getParams());
                    } else if (messageBean.getParams().getRelationship().getIs_attention_he() == 1) {
                        showCancelDialog(messageBean.getParams());
                    } else if (messageBean.getParams().getRelationship().getIs_attention_he() == 0) {
                        addFriend(messageBean.getParams());
                    }
                }
            }
        });
    }
    /**
     * Opens the one-to-one chat, passing the FriendBean under the "friendBean" extra.
     */
    private void goChat(FriendBean friendBean){
        Intent intent = new Intent(this, SingleChatActivity.class);
        intent.putExtra("friendBean", friendBean);
        startActivity(intent);
    }

    /**
     * First step of a two-step unfollow. It shows a single red cancel-follow option, and choosing
     * it opens the confirmation dialog rather than unfollowing directly.
     */
    private void showCancelDialog(final FansMessageBean fansMessageBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0,
                ResUtil.getString(R.string.dialog_bottom_cancel_attention),
                R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this,
                list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                showCancelCommitDialog(fansMessageBean);
            }
        });
        dialog.show();
    }

    /**
     * Confirmation step for unfollowing. The unfollow request is sent only from this dialog's
     * button.
     */
    private void showCancelCommitDialog(final FansMessageBean fansMessageBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0,
                ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this,
                list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                removeFriend(fansMessageBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }
    /**
     * By the time onSuccess runs, the view model has already set the row's flag to followed.
     * refresh() re-emits the list so the button redraws.
     */
    private void addFriend(FansMessageBean fansMessageBean) {
        viewModel.addFriend(fansMessageBean, new CommonListener() {
            @Override
            public void onSuccess(Object object) {
                viewModel.fansLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object object) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    /**
     * On success the view model has already cleared the row's follow flag and removed the member
     * from the friend cache, so only a redraw and a toast remain.
     */
    private void removeFriend(FansMessageBean fansMessageBean) {
        viewModel.removeFriend(fansMessageBean, new CommonListener() {
            @Override
            public void onSuccess(Object object) {
                viewModel.fansLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success,
                        2);
            }

            @Override
            public void onFail(Object object) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        // Only the back button is handled here; other ids are ignored.
        if (id == R.id.group_back) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen opened with request code 2010 is
        // applied.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2010) {
                try {
                    // A null data Intent, or any other exception here, falls into the empty catch
                    // and leaves the list as it was.
                    FriendBean resultBean = data.getParcelableExtra("friendBean");
                    if (resultBean != null) {
                        // Every row whose member id matches is updated, not just the tapped row.
                        for (SettingMessageBean<FansMessageBean> bean :
                                viewModel.fansLiveData.getList()) {
                            if (bean.getParams().getMember_info().getFriendBeanId() == resultBean.getFriendBeanId()) {
                                bean.getParams().getRelationship().setIs_attention_he(resultBean.is_attention_he);
                                bean.getParams().getRelationship().setIs_attention_me(resultBean.is_attention_me);
                            }
                        }
                        // Re-emits the list so the observer redraws the changed buttons.
                        viewModel.fansLiveData.refresh();
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
