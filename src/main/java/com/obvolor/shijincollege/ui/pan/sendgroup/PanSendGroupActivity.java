/*
 * Browses a group's cloud storage and lets the user forward a file into a chat. init builds the
 * list, sets the path label and title and starts the first load, and the fileLiveData observer
 * switches the LoadSir state and refreshes the adapter. Tapping a folder moves into it, and back()
 * or the back key moves up one level until the root, where the screen closes. Tapping a file opens
 * PanSendMineDialog, and confirming it opens the group chat when groupBean is set, or else the
 * single chat with friendBean, passing the item as a "cloudMsg".
 */
package com.obvolor.shijincollege.ui.pan.sendgroup;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanSendGroupBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.widget.dialog.pan.PanSendMineDialog;

import java.util.ArrayList;

public class PanSendGroupActivity extends BaseAppActivity<ActivityPanSendGroupBinding, PanSendGroupViewModel> {
    /**
     * Built in initRecyclerView on fileLiveData.getList(). The observer never gives it a new list;
     * it only calls notifyDataSetChanged.
     */
    private PanMineAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_send_group;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        setLoadSir(dataBinding.recycler);
        initRecyclerView();

        // initPath must run after the view model has its path, so the label shows the starting
        // folder before the first reply arrives.
        initPath();
        dataBinding.tvTitle.setText(viewModel.groupName);

        // 获取数据
        viewModel.getServiceFiles();
    }

    @Override
    public void initObserver() {

        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> listResource) {
                // An empty list shows the empty view only when state is nonzero. While state is 0,
                // the current view (usually loading) stays. The adapter refresh and stopping the
                // swipe spinner also wait for a nonzero state.
                if (listResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (listResource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }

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

    }

    @Override
    public void retry() {
        // Shows the loading view first, then reloads the same path; the observer replaces it with
        // success or empty.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) {
            back();
        }
    }

    /**
     * The back key goes up one folder instead of leaving the screen, and it only finishes at the
     * root.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    private void initRecyclerView() {
        adapter = new PanMineAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // 添加点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener receives a wildcard adapter, so the item is cast. Empty oss_url
                // marks a folder, the same rule the row adapter uses.
                PanServiceFileBean item = (PanServiceFileBean) adapter.getData().get(position);
                if (item != null) {
                    if (TextUtils.isEmpty(item.getOss_url())) {
                        // 文件夹
                        viewModel.setCurrentServicePath(item.getReal_path());
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        initPath();
                        viewModel.getServiceFiles();
                    } else {
                        // 转发到聊天
                        PanSendMineDialog dialog = new PanSendMineDialog(PanSendGroupActivity.this, item);
                        dialog.setOnSendMineClick(new PanSendMineDialog.OnSendMineClick() {
                            @Override
                            public void onSendMineClick() {
                                // groupBean takes priority when both are set. If neither is set,
                                // confirming the dialog does nothing.
                                if (viewModel.groupBean != null){
                                    Intent groupIntent = new Intent(PanSendGroupActivity.this, GroupChatActivity.class);
                                    groupIntent.putExtra("groupBean", viewModel.groupBean);
                                    groupIntent.putExtra("sendMsgType", "cloudMsg");
                                    groupIntent.putExtra("msg", item);
                                    // CLEAR_TOP means that if the chat activity is already in the
                                    // task, the activities above it, including this one, are
                                    // closed rather than a second chat being stacked.
                                    groupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(groupIntent);
                                }else if (viewModel.friendBean != null){
                                    Intent friendIntent = new Intent(PanSendGroupActivity.this, SingleChatActivity.class);
                                    friendIntent.putExtra("friendBean", viewModel.friendBean);
                                    friendIntent.putExtra("sendMsgType", "cloudMsg");
                                    friendIntent.putExtra("msg", item);
                                    friendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(friendIntent);
                                }

                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // Pull-to-refresh reloads the current path without the loading view. The observer stops
        // the spinner once a nonzero state arrives.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getServiceFiles();
            }
        });
    }

    /**
     * Moves up by cutting at the last "/". Example: "/a/b" has its last slash at index 2 and
     * becomes "/a". "/a" has its last slash at index 0, which gives "" and is mapped to "/". A
     * path with no "/" finishes the screen.
     */
    public void back() {
        // 判断路线
        if (viewModel.getCurrentServicePath().equals("/")) {
            finish();
        } else {
            // 返回最后一个 / 的路线
            int last = viewModel.getCurrentServicePath().lastIndexOf("/");
            if (last == -1) {
                finish();
                return;
            }
            String currentPath = viewModel.getCurrentServicePath().substring(0, last);
            //  现在的路线
            if (TextUtils.isEmpty(currentPath)) {
                currentPath = "/";
            }
            viewModel.setCurrentServicePath(currentPath);
            mLoadService.showCallback(DefaultLoadingCallback.class);
            initPath();
            viewModel.getServiceFiles();
        }
    }

    /**
     * The label is the group title followed by the path. Everything up to and including the last
     * "/" is greyed, so only the current folder name keeps the normal color. Example: path "/a/b"
     * has last = 2 and length 4 > 3, so title length + 3 characters are greyed and "b" is not. A
     * path ending in "/" gets plain text.
     */
    private void initPath() {
        if (viewModel.getCurrentServicePath().equals("/")) {
            dataBinding.tvPath.setText(R.string.pan_group_title);
        } else {
            int last = viewModel.getCurrentServicePath().lastIndexOf("/");
            if (last > -1 && (viewModel.getCurrentServicePath()).length() > last + 1) {

                SpannableString spannableString = new SpannableString(ResUtil.getString(R.string.pan_group_title) + viewModel.getCurrentServicePath());
                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_a8a8a8)),
                        0, ResUtil.getString(R.string.pan_group_title).length() + last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                dataBinding.tvPath.setText(spannableString);
            } else {
                dataBinding.tvPath.setText(ResUtil.getString(R.string.pan_group_title) + viewModel.getCurrentServicePath());
            }
        }
    }
}
