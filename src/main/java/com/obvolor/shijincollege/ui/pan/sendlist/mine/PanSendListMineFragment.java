/*
 * Lists the folders and files in the user's own cloud storage so that one can be picked and sent
 * into a chat. The fragment keeps no path of its own. For each move it writes the current
 * directory to its view model, updates the path label with initPath, then calls getServiceFiles,
 * whose result reaches the list through the fileLiveData observer. Tapping a folder moves into it
 * and back() moves up one level, while tapping a file opens a confirm dialog that starts the host
 * PanSendListActivity's group or single chat. Uploads that finish elsewhere arrive over EventBus
 * and are inserted at the top when they belong to the shown directory.
 */
package com.obvolor.shijincollege.ui.pan.sendlist.mine;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentPanSendListMineBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.sendgroup.PanMineAdapter;
import com.obvolor.shijincollege.ui.pan.sendlist.PanSendListActivity;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.widget.dialog.pan.PanSendMineDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanSendListMineFragment extends BaseFragment<FragmentPanSendListMineBinding, PanSendListMineViewModel> {

    /**
     * Built over the list taken from fileLiveData, and the observer only calls
     * notifyDataSetChanged on it, so it depends on reading that list directly.
     */
    private PanMineAdapter adapter;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // The load service wraps the recycler and is later switched between loading, empty and
        // success states.
        setLoadSir(dataBinding.recycler);
        // Registered here and unregistered in onDestroy, so upload events reach this fragment for
        // its whole lifetime, even while it is paused.
        EventBus.getDefault().register(this);
        // The label is set before the first fetch so it already matches the path being requested.
        initPath();
        viewModel.getServiceFiles();
    }

    @Override
    public void initObserver() {
        // 获取到服务器上的文件信息
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> arrayListResource) {
                // A non-empty list always shows success, but an empty one shows the empty page
                // only when state is non-zero, so an empty state-0 update leaves the loading page
                // up.
                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (arrayListResource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // Only non-zero states redraw the list and stop the pull-to-refresh spinner.
                if (arrayListResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // 当切换到此该页面时
        if (PanUtil.lastRefreshMineTime < PanUtil.lastOpenFileTime) {
            // Reloads only if a file was opened after the last fetch; getServiceFiles stamps
            // lastRefreshMineTime, so returning again without a newer open does not fetch again.
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            // 有上传完毕的文件
            case PAN_UPLOAD_COMPLETE:
                // Only uploads outside any group (group_id 0) whose real_path equals the directory
                // on screen are shown, so an upload into another folder appears only after
                // navigating there.
                PanServiceFileBean bean = (PanServiceFileBean) messageEvent.getData();
                if (bean != null && (bean.getGroup_id() == 0) && bean.getReal_path().equals(viewModel.getCurrentServicePath())) {
                    // 展示在第一位
                    viewModel.fileLiveData.addList(0, bean);
                }
                break;
        }
    }


    private void initRecyclerView() {

        adapter = new PanMineAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Tap handling treats an item with an empty oss_url as a folder and anything else
                // as a file.
                PanServiceFileBean fileBean = (PanServiceFileBean) adapter.getData().get(position);
                if (fileBean != null) {
                    // 点击了文件夹
                    if (TextUtils.isEmpty(fileBean.getOss_url())) {
                        // Moving into a folder uses the same set-path, show-loading, relabel,
                        // fetch order as back().
                        viewModel.setCurrentServicePath(fileBean.getReal_path());
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        initPath();
                        viewModel.getServiceFiles();
                    } else {
                        // 点击了文件
                        PanSendMineDialog dialog = new PanSendMineDialog(getActivity(), fileBean);
                        // The cast assumes the host is PanSendListActivity; a different host would
                        // throw ClassCastException.
                        dialog.setOnSendMineClick(new PanSendMineDialog.OnSendMineClick() {
                            @Override
                            public void onSendMineClick() {

                                // 从群聊过来的
                                if (((PanSendListActivity) getActivity()).getGroupBean() != null) {
                                    // The group target wins when both a group and a friend are
                                    // set; if neither is set the tap does nothing.
                                    Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                                    intent.putExtra("groupBean", ((PanSendListActivity) getActivity()).getGroupBean());
                                    intent.putExtra("sendMsgType", "cloudMsg");
                                    intent.putExtra("msg", fileBean);
                                    // CLEAR_TOP returns to the existing chat screen if it is on
                                    // the stack instead of stacking a new one, closing the picker
                                    // above it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                } else if (((PanSendListActivity) getActivity()).getFriendBean() != null) {
                                    Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                                    intent.putExtra("friendBean", ((PanSendListActivity) getActivity()).getFriendBean());
                                    intent.putExtra("sendMsgType", "cloudMsg");
                                    intent.putExtra("msg", fileBean);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // 下拉刷新
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips the loading page; the spinner is stopped by the observer.
                viewModel.getServiceFiles();
            }
        });
    }

    /*
     * 点击返回按钮
     */
    public void back() {
        // 当前是在根目录下
        if (viewModel.getCurrentServicePath().equals("/")) {
            // At the root, back leaves the screen instead of navigating.
            getActivity().finish();
        } else {
            // Drops the last segment, for example "/a/b" (index 2) becomes "/a", and "/a" (index
            // 0) becomes "", which the next check turns into "/".
            int i = viewModel.getCurrentServicePath().lastIndexOf("/");
            if (i == -1) {
                // A path with no slash cannot be climbed, so the screen is closed.
                getActivity().finish();
                return;
            }
            String substring = viewModel.getCurrentServicePath().substring(0, i);
            if (TextUtils.isEmpty(substring)) {
                substring = "/";
            }
            viewModel.setCurrentServicePath(substring);
            mLoadService.showCallback(DefaultLoadingCallback.class);
            initPath();
            viewModel.getServiceFiles();
        }
    }

    /*
     * 初始化路径
     */
    private void initPath() {
        // 在根目录时只显示“我的”
        if (viewModel.getCurrentServicePath().equals("/")) {
            dataBinding.tvPath.setText(R.string.pan_main_tab_mine);
        } else {
            // 寻找最后一个 / 的位置
            int i = viewModel.getCurrentServicePath().lastIndexOf("/");
            // The span is only applied when something follows the last slash, so a path ending in
            // "/" is shown uncoloured.
            if (i > -1 && viewModel.getCurrentServicePath().length() > i + 1) {
                SpannableString ss = new SpannableString(ResUtil.getString(R.string.pan_main_tab_mine) + viewModel.getCurrentServicePath());
                // With label length L and path "/a/b", i is 2, so characters 0 to L+3 (label plus
                // "/a/") turn grey and only the last segment "b" keeps the default colour.
                ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_a8a8a8)), 0
                        , i + 1 + ResUtil.getString(R.string.pan_main_tab_mine).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dataBinding.tvPath.setText(ss);
            } else {
                dataBinding.tvPath.setText(ResUtil.getString(R.string.pan_main_tab_mine)
                        + viewModel.getCurrentServicePath());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static PanSendListMineFragment newInstance() {
        return new PanSendListMineFragment();
    }

    /**
     * Lets callers read the directory currently shown without reaching into the view model.
     */
    public String getCurrentPath() {
        return viewModel.getCurrentServicePath();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_send_list_mine;
    }

}
