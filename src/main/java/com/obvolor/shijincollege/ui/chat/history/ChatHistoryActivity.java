/*
 * Searches the chat history of one conversation. The view model holds either friendBean for a
 * single chat or groupBean for a group. An empty search box shows the shortcut group for images,
 * links and group files. Typing text shows the result list instead, sets the adapter's highlight
 * key and reloads through refreshHistoryList. Results arrive through historyLiveData, whose
 * observer sets the empty state, the load-more state and the refresh spinner. Reaching the list
 * end increments page and calls getHistoryList. On start, checkHistoryCount may offer a sync, and
 * that sync reruns the current search.
 */
package com.obvolor.shijincollege.ui.chat.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityChatHistoryBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.historyImageList.ChatHistoryImageActivity;
import com.obvolor.shijincollege.ui.chat.historyLink.ChatHistoryLinkActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.groupfile.PanGroupFileActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import java.util.ArrayList;

public class ChatHistoryActivity extends BaseAppActivity<ActivityChatHistoryBinding, ChatHistoryViewModel> {

    public ChatHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_history;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.title_view).init();
        dataBinding.setOnClickListener(this);
        // LoadSir wraps the recycler view so mLoadService can show the empty callback chosen by
        // the observer.
        super.setLoadSir(dataBinding.recyclerHistory);
        setTextWatchListener();
        this.initRecyclerView();
        checkHistoryCount();
        // Group files exist only for groups, so the shortcut is hidden without a groupBean; the
        // pan branch of onMyClick reads groupBean directly.
        if (viewModel.groupBean == null) {
            dataBinding.groupTypePan.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserver() {
        viewModel.historyLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> arrayListResource) {
                // An empty result shows the empty callback; any other result shows the list.
                if (arrayListResource.data.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showSuccess();
                }
                // With state 1, paging stays open while the total size is a multiple of num; with
                // num 20, 40 items keep it open and 45 end it. Zero items also count as a multiple
                // and keep it open. Any other state ends paging.
                if (arrayListResource.state == 1) {
                    if (arrayListResource.data.size() % viewModel.num == 0) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                // The spinner is cleared and the whole list redrawn on each emission; the adapter
                // was built on historyLiveData.getList() and is told of changes only here.
                dataBinding.swipeRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 检查聊天记录数量，需要时提示同步
     */
    private void checkHistoryCount() {
        // The dialog is built only when the listener reports true; confirming it starts syncData.
        viewModel.checkHistoryCount(new CommonListener<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                if (object) {
                    GlobalUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            CustomDialog dialog = new CustomDialog(ChatHistoryActivity.this);
                            dialog.setTitle(R.string.chat_single_history_different);
                            dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
                            dialog.setConfirmClick(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    syncData();
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 同步数据
     */
    private void syncData() {
        // The loading overlay is dismissed only inside the posted success runnable below.
        Loading.show(this);
        viewModel.loadServiceData(new CommonListener() {
            @Override
            public void onSuccess(Object object) {
                GlobalUtil.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(R.string.chat_single_history_sync_success, 2);
                        // After syncing, the screen is redrawn from the current search text, the
                        // same way afterTextChanged does.
                        String edtString = dataBinding.edtSimpleSearch.getText();
                        if (!TextUtils.isEmpty(edtString)) {
                            adapter.setKey(edtString);
                            viewModel.refreshHistoryList(edtString);
                            dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                            dataBinding.groupContent.setVisibility(View.GONE);
                        } else {
                            dataBinding.swipeRefresh.setVisibility(View.GONE);
                            dataBinding.groupContent.setVisibility(View.VISIBLE);
                        }
                        Loading.dismiss();
                    }
                });
            }
        });

    }

    /**
     * 搜索
     */
    private void setTextWatchListener() {
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 输入框内容被修改后的回调
             *
             * @param editable 编辑框
             */
            @Override
            public void afterTextChanged(Editable editable) {
                // Text is read through the search widget rather than the Editable; every change
                // reloads, so each keystroke calls refreshHistoryList.
                String edtString = dataBinding.edtSimpleSearch.getText();
                if (!TextUtils.isEmpty(edtString)) {
                    //搜索内容
                    adapter.setKey(edtString);
                    viewModel.refreshHistoryList(edtString);
                    dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                    dataBinding.groupContent.setVisibility(View.GONE);
                } else {
                    // Clearing the text brings back the shortcut group; earlier results stay in
                    // the adapter but are hidden.
                    dataBinding.swipeRefresh.setVisibility(View.GONE);
                    dataBinding.groupContent.setVisibility(View.VISIBLE);
                }
            }
        });
        // The keyboard action reruns the search without changing visibility; an empty box shows a
        // toast instead, and returning true consumes the action.
        dataBinding.edtSimpleSearch.getEdt_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String edtString = dataBinding.edtSimpleSearch.getText();
                if (!TextUtils.isEmpty(edtString)) {
                    //搜索内容
                    adapter.setKey(edtString);
                    viewModel.refreshHistoryList(edtString);
                } else {
                    ToastUtil.showToast(R.string.check_empty_search_str, 3);
                }
                return true;
            }
        });
    }

    private void initRecyclerView() {
        //初始化adapter
        adapter = new ChatHistoryAdapter(viewModel.historyLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recyclerHistory.setAdapter(adapter);
        dataBinding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                //单聊
                if (viewModel.friendBean != null) {
                    // friendBean is checked first, so a view model holding both beans opens single
                    // chat; historyId carries the tapped message's id.
                    Intent intent = new Intent(ChatHistoryActivity.this, SingleChatActivity.class);
                    intent.putExtra("friendBean", viewModel.friendBean);
                    intent.putExtra("historyId", ((DataBaseMessageBean) adapter.getData().get(i)).id);
                    startActivity(intent);
                } else if (viewModel.groupBean != null) {
                    //群聊
                    Intent intent = new Intent(ChatHistoryActivity.this, GroupChatActivity.class);
                    intent.putExtra("groupBean", viewModel.groupBean);
                    intent.putExtra("historyId", ((DataBaseMessageBean) adapter.getData().get(i)).id);
                    startActivity(intent);
                }
            }
        });
        //上拉加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before getHistoryList is called.
                viewModel.page++;
                viewModel.getHistoryList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the search with viewModel.key rather than reading the box
                // text.
                viewModel.refreshHistoryList(viewModel.key);
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.btn_cancel) {
            finish();
        }
        //跳转  图片、链接、文件
        else if (viewId == R.id.group_type_pic) {
            Intent intent1 = new Intent(this, ChatHistoryImageActivity.class);
            // The images and links pages receive whichever of friendBean or groupBean is set,
            // checked in that order.
            if (viewModel.friendBean != null) {
                intent1.putExtra("friendBean", viewModel.friendBean);
            } else if (viewModel.groupBean != null) {
                intent1.putExtra("groupBean", viewModel.groupBean);
            }
            //跳转
            startActivity(intent1);
        } else if (viewId == R.id.group_type_url) {
            Intent intent2 = new Intent(this, ChatHistoryLinkActivity.class);
            if (viewModel.friendBean != null) {
                intent2.putExtra("friendBean", viewModel.friendBean);
            } else if (viewModel.groupBean != null) {
                intent2.putExtra("groupBean", viewModel.groupBean);
            }
            //跳转
            startActivity(intent2);
        } else if (viewId == R.id.group_type_pan) {
            //拿取 群聊信息
            Intent intentPan = new Intent(this, PanGroupFileActivity.class);
            // groupBean is read without a null check; init hides this shortcut when it is null.
            intentPan.putExtra("groupId", viewModel.groupBean.getGroup_id());
            // The group's remark name is used when non-empty; otherwise the group name is passed.
            intentPan.putExtra("groupName", TextUtils.isEmpty(viewModel.groupBean.getGroup_name_remark()) ?
                    viewModel.groupBean.getGroup_name() :
                    viewModel.groupBean.getGroup_name_remark());
            startActivity(intentPan);
        }
    }
}
