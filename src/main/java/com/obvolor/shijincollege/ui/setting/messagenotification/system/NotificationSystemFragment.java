/*
 * Shows the system notification list and keeps paging, the empty state and unread counts in step
 * with NotificationSystemViewModel. The adapter is built over the view model's live data list. The
 * observer reacts only to the resource state: it ends, completes or fails load-more, switches
 * between content and the empty view, and redraws. Data is fetched on resume when the list is
 * empty, on swipe, on load-more, and on a REFRESH_SYSTEM_MESSAGE event while resumed. Tapping a
 * row marks it read and opens the screen for its type.
 */
package com.obvolor.shijincollege.ui.setting.messagenotification.system;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentNotificationSystemBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SystemMessageBean;
import com.obvolor.shijincollege.ui.setting.helpmessage.HelpMessageActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.ui.user.authentication2.all.AuthenticationAllActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationSystemFragment extends BaseFragment<FragmentNotificationSystemBinding, NotificationSystemViewModel> {

    private NotificationSystemAdapter adapter;

    public static NotificationSystemFragment newInstance() {
        return new NotificationSystemFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_system;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // Wraps the recycler in the load-state service whose mLoadService the observer uses to
        // switch between the content and the empty view.
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.systemMessageLiveData.observe(this, new Observer<Resource<ArrayList<SettingMessageBean<SystemMessageBean>>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SettingMessageBean<SystemMessageBean>>> listResource) {
                // state: 0 normal, 1 success, 3 fail, 5 no more
                switch (listResource.state) {
                    case 1:
                        // A total that is not a multiple of num means the last page came back
                        // short, so paging ends. With num 10, 23 rows gives 3 and paging ends,
                        // while 20 rows gives 0 and lets the next scroll ask for page 3.
                        if (listResource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // onLoadMore raises page before requesting, so a failed load rolls it back
                        // and the retry asks for the same page. Page 1 is never lowered.
                        if (viewModel.page > 1) {
                            viewModel.page -= 1;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                    default:
                        break;
                }

                if (listResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    // State 0 with no rows leaves the current view, so the empty screen appears
                    // only after a load has reported back.
                    if (listResource.state != 0)
                        mLoadService.showCallback(EmptyCallback.class);
                }

                // The adapter is never handed a fresh list, so notifyDataSetChanged is how new
                // rows reach the screen. Stopping the spinner here covers both swipe and load-more
                // results.
                if (listResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching only when the list is empty keeps the rows and the page when the user returns
        // from the screens opened on a tap.
        if (viewModel.systemMessageLiveData.getList().size() == 0) {
            viewModel.getCommentMessageList(this);
        }
        // 注册eventBus
        EventBus.getDefault().register(this);

        // 清除通知栏消息
        NotificationUtil.getInstance().clearNotificationByOther(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so events arrive only while the fragment is
        // resumed. EventBus never sees the same subscriber registered twice.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {

            case REFRESH_SYSTEM_MESSAGE:
                viewModel.refreshCommentMessageList(this);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new NotificationSystemAdapter(viewModel.systemMessageLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SettingMessageBean<SystemMessageBean> bean = (SettingMessageBean<SystemMessageBean>) adapter.getData().get(position);
                if (bean == null || bean.getParams() == null) return;

                // Only an unread row lowers the cached system unread count, floored at 0 by
                // Math.max, and is reported to the server as read. Repeated taps therefore do not
                // count twice.
                if (bean.getRead() == 0) {
                    UserUtil.getInstance().getSystemMessageReadNumBean().setSys_sys_un_read(Math.max(0, UserUtil.getInstance().getSystemMessageReadNumBean().getSys_sys_un_read() - 1));
                    SettingMessageUtil.setMsgReaded(bean.getSys_message_id());
                    bean.setRead(1);
                }
                // This redraws the row's dot. setUnReadNum is then called with first argument 0,
                // as the view model uses for system messages, and the cached count. The cast
                // requires the host to be SettingMessageNotificationActivity.
                viewModel.systemMessageLiveData.refresh();
                ((SettingMessageNotificationActivity) getActivity()).setUnReadNum(0, UserUtil.getInstance().getSystemMessageReadNumBean().getSys_sys_un_read());
                // Type 1 opens the help message screen and types 2 and 3 open the authentication
                // screen. Any other type is only marked read.
                switch (bean.getParams().getContent_type()) {
                    case 1:
                        Intent intentHelpMessage = new Intent(getActivity(), HelpMessageActivity.class);
                        startActivity(intentHelpMessage);
                        break;
                    case 2:
                    case 3:
                        Intent intentAuthentication = new Intent(getActivity(), AuthenticationAllActivity.class);
                        startActivity(intentAuthentication);
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page += 1;
                viewModel.getCommentMessageList(NotificationSystemFragment.this);
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshCommentMessageList(NotificationSystemFragment.this);
            }
        });
    }
}
