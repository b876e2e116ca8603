/*
 * Lets the user browse cloud-drive folders, optionally starting from a list of groups, and pick a
 * destination folder. The view model holds the navigation state: the current path, the chosen
 * group id and name, the isGroupRoot flag and an operation type. Folder taps and the back action
 * change the path, show a loading view, reload the files and retitle the screen. Two LiveData
 * observers then switch between the file list and the group list. On confirm, the chosen location
 * is either returned to the caller or handed to a view model move or save operation, depending on
 * type.
 */
package com.obvolor.shijincollege.ui.pan.selectfolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanSelectFolderBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.ui.pan.grouplist.PanGroupAdapter;
import com.obvolor.shijincollege.ui.pan.newfolder.PanNewFolderActivity;

import java.util.ArrayList;

public class PanSelectFolderActivity extends BaseAppActivity<ActivityPanSelectFolderBinding, PanSelectFolderViewModel> {
    /**
     * File list adapter; only folder rows react to taps.
     */
    public PanSelectFolderAdapter adapter;
    public PanGroupAdapter groupAdapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)   //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        initGroupRecyclerView();
        // The load-state view wraps groupRecycler, and both observers switch it between success
        // and empty.
        setLoadSir(dataBinding.groupRecycler);
        setViewStatus();
        // With isGroupRoot set and no group chosen yet (groupId 0), the screen starts on the group
        // list; otherwise it lists the files of the current path.
        if (viewModel.isGroupRoot && viewModel.groupId == 0) {
            viewModel.getGroupList();
        } else {
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void initObserver() {
        // 监听获取网盘文件
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // A non-empty list always shows the success view, while an empty list shows the
                // empty view only when state is not 0. The file list is made visible and refreshed
                // only for a nonzero state, so with state 0 the only possible effect is the
                // success view for a non-empty list.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }

                if (resource.state != 0) {
                    dataBinding.recycler.setVisibility(View.VISIBLE);
                    dataBinding.recyclerGroup.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // 监听获取网盘群组列表
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> resource) {
                // Mirrors the file observer but shows the group list and hides the file list.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                if (resource.state != 0) {
                    dataBinding.recycler.setVisibility(View.GONE);
                    dataBinding.recyclerGroup.setVisibility(View.VISIBLE);
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        // The adapter is built on the list returned by fileLiveData.getList() and is never handed
        // another one, so later refreshes show whatever that list holds.
        adapter = new PanSelectFolderAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PanServiceFileBean serviceFileBean = (PanServiceFileBean) adapter.getData().get(position);
                if (serviceFileBean != null) {
                    // Rows with an empty oss_url are folders; taps on files do nothing.
                    if (TextUtils.isEmpty(serviceFileBean.getOss_url())) {
                        // 文件夹
                        viewModel.setCurrentServicePath(serviceFileBean.getReal_path());
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        viewModel.getServiceFiles();
                        setViewStatus();
                    }
                }
            }
        });
    }

    private void initGroupRecyclerView() {
        groupAdapter = new PanGroupAdapter(viewModel.groupLiveData.getList());
        dataBinding.recyclerGroup.setAdapter(groupAdapter);
        dataBinding.recyclerGroup.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                if (groupBean != null) {
                    // Choosing a group ends the group-root state because groupId is no longer 0,
                    // and the group's name becomes the title whenever the path is "/".
                    viewModel.groupId = groupBean.getGroup_id();
                    viewModel.groupName = groupBean.getGroup_name_remark();
                    mLoadService.showCallback(DefaultLoadingCallback.class);
                    viewModel.getServiceFiles();
                    setViewStatus();
                }
            }
        });
    }

    /**
     * At path "/" the back arrow is hidden and the title is the group name, or the root string
     * when no group name is set. Deeper paths show the back arrow and the path's last name as
     * FileUtil.getFileNameByString derives it.
     */
    private void setViewStatus() {
        // 设置标题
        if (viewModel.getCurrentServicePath().equals("/")) {
            // 隐藏返回
            dataBinding.groupBack.setVisibility(View.GONE);
            String groupName = viewModel.groupName;
            if (TextUtils.isEmpty(groupName)) {
                dataBinding.tvTitle.setText(R.string.pan_root_path);
            } else {
                dataBinding.tvTitle.setText(viewModel.groupName);
            }
        } else {
            // 显示返回
            dataBinding.groupBack.setVisibility(View.VISIBLE);
            String fileName = FileUtil.getFileNameByString(viewModel.getCurrentServicePath());
            dataBinding.tvTitle.setText(fileName);
        }
    }

    @Override
    public void onMyClick(int res, View view) {
        if (res == R.id.group_back) { // 返回点击
            back();
        } else if (res == R.id.btn_cancel) {
            finish();
        } else if (res == R.id.tv_new_folder) {
            // Creating a folder is refused while the screen is still at the group list with no
            // group chosen (groupId 0).
            if (viewModel.isGroupRoot && viewModel.groupId == 0) {
                ToastUtil.showToast(R.string.pan_path_select_group, 3);
                return;
            }
            Intent intent = new Intent(this, PanNewFolderActivity.class);
            intent.putExtra("path", viewModel.getCurrentServicePath());
            intent.putExtra("groupId", viewModel.groupId);
            // Request code 3001 is matched in onActivityResult, which moves to the new folder's
            // location and reloads.
            startActivityForResult(intent, 3001);
        } else if (res == R.id.btn_ok) {
            // An empty type means the screen is only a picker, so the path, group id and group
            // name go back to the caller in the result.
            if (TextUtils.isEmpty(viewModel.type)) {
                Intent intent = new Intent();
                intent.putExtra("path", viewModel.getCurrentServicePath());
                intent.putExtra("groupId", viewModel.groupId);
                intent.putExtra("groupName", viewModel.groupName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Otherwise the type string selects the view model operation that acts on the
                // chosen folder; values that match no branch do nothing.
                if (viewModel.type.equals("MOVE")) {
                    viewModel.moveTo(this);
                } else if (viewModel.type.equals("MOVE_MULTIPLE")) {
                    viewModel.moveMultipleTo(this);
                } else if (viewModel.type.equals("COPY")) {
                    // copying is not handled here
                } else if (viewModel.type.equals("SAVE_MINE")) {
                    viewModel.saveMine(this);
                } else if (viewModel.type.equals("SAVE_MINE_MULTIPLE")) {
                    viewModel.saveMineMultiple(this);
                }
            }
        }
    }

    /**
     * The system back key walks up one folder like the on-screen back button instead of closing
     * the screen at once.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Steps up one level by cutting the path at its last slash. For "/a/b" the index is 2, which
     * gives "/a"; for "/a" the index is 0, which gives an empty string that is replaced by "/". At
     * "/", or for a path with no slash, the screen closes instead.
     */
    public void back() {
        if (viewModel.getCurrentServicePath().equals("/")) {
            finish();
        } else {
            int index = viewModel.getCurrentServicePath().lastIndexOf("/");
            if (index == -1) {
                finish();
                return;
            }
            String beforePath = viewModel.getCurrentServicePath().substring(0, index);
            if (beforePath.isEmpty()) {
                beforePath = "/";
            }
            viewModel.setCurrentServicePath(beforePath);
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
            setViewStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                // A non-empty returned path moves the view there before reloading; without one,
                // the current folder is simply reloaded.
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    viewModel.setCurrentServicePath(path);
                    setViewStatus();
                }
                viewModel.getServiceFiles();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_select_folder;
    }
}
