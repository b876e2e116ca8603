/*
 * Debug screen that lists local log files, shows the log upload status and can start an upload.
 * init builds the recycler around the view model's list and then refreshes it; each fileLiveData
 * emission redraws the list, stops the refresh spinner and re-reads the upload state. Starting an
 * upload is blocked unless Wi-Fi is on, no meeting is active and no upload is already running.
 */
package com.obvolor.shijincollege.ui.debug.logList;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityLogListBinding;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.LogUploadUtil;

public class LogListActivity extends BaseAppActivity<ActivityLogListBinding, LogListViewModel> {

    private LogAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_list;
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, fileResource -> {
            // The adapter was built on fileLiveData.getList(), so only a full redraw is done here.
            adapter.notifyDataSetChanged();
            dataBinding.swipeRefresh.setRefreshing(false);
            // Upload status is read only when the list refreshes, so it stays stale until the next
            // refresh.
            dataBinding.tvStatus.setText(LogUploadUtil.getInstance().isStop() ? "已停止" : "运行中");
            if (LogUploadUtil.getInstance().getCurrentFile() != null) {
                dataBinding.tvCurrent.setText("当前上传：" + LogUploadUtil.getInstance().getCurrentFile().getName());
            } else {
                dataBinding.tvCurrent.setText("当前上传：");
            }
        });
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // The adapter must exist before the first refresh, because the observer calls it on each
        // emission.
        initRecyclerView();
        viewModel.refreshLogList();
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_start) {
            if (!CommonUtil.isWifiConnected(GlobalUtil.getApplication())) {
                ToastUtil.showToast("当前不是wifi环境", 1);
                return;
            }
            // A meeting counts as active if LiveUtil holds a meeting bean or the current activity
            // is a LiveActivity.
            if (LiveUtil.getInstance().getMeetingBean() != null || AppUtil.getCurrentActivity() instanceof LiveActivity) {
                ToastUtil.showToast("当前正在会议中", 1);
                return;
            }
            if (!LogUploadUtil.getInstance().isStop()) {
                ToastUtil.showToast("上传线程已开启", 1);
                return;
            }
            ToastUtil.showToast("开始上传", 1);
            // The status text is not updated here; it changes on the next pull-to-refresh.
            LogUploadUtil.getInstance().startUpload();
        }
    }

    private void initRecyclerView() {
        adapter = new LogAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(() -> viewModel.refreshLogList());
    }
}
