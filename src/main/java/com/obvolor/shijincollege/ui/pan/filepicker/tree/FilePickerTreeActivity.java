/*
 * Lets the user browse the device's external storage as a folder tree, tick files, choose a
 * cloud-drive destination folder, and queue the ticked files for upload. The current local folder
 * is kept only as the text of tvPath. Each navigation writes that text and asks the view model to
 * re-list that folder, and the listing's observer then redraws the adapter. The adapter and view
 * model share one selection list, so ticks made in any folder survive navigation and drive the
 * upload button's count. The destination (path, group id and name, group-root flag) lives in the
 * view model and is replaced by the folder picker's result.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.tree;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFilePickerTreeBinding;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;

public class FilePickerTreeActivity extends BaseAppActivity<ActivityFilePickerTreeBinding, FilePickerTreeViewModel> {

    public FilePickerTreeAdapter adapter;

    /**
     * Storage root, set in init; back() compares tvPath against it to decide between closing the
     * screen and moving up one folder.
     */
    public String rootPath;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.group_root).barColor(R.color.white).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        dataBinding.tvPath.setText(rootPath);
        // The listing is read synchronously on the calling thread before initView sets the labels.
        viewModel.getFileList(rootPath);
        initView();
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<File>>>() {
            @Override
            public void onChanged(Resource<ArrayList<File>> arrayListResource) {
                // The payload is ignored: the adapter was built on fileLiveData.getList(), so this
                // only redraws it.
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.selectFiles.observe(this, new Observer<Resource<ArrayList<File>>>() {
            @Override
            public void onChanged(Resource<ArrayList<File>> arrayListResource) {
                // The label is the selection size formatted into the string resource, e.g. three
                // ticked files formats it with 3.
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), arrayListResource.data.size()));
            }
        });
    }

    private void initRecyclerView() {
        adapter = new FilePickerTreeAdapter(viewModel.fileLiveData.getList());
        // Swaps the adapter's own default list for the view model's, so ticks land where the
        // upload button and the observer below read them.
        adapter.setSelectFiles(viewModel.selectFiles);
        dataBinding.recyclerHistory.setAdapter(adapter);
        dataBinding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                File item = (File) adapter.getData().get(position);
                // Tapping a folder opens it; tapping a file row toggles its checkbox rather than
                // editing the selection directly.
                if (item.isDirectory()) {
                    String path = item.getAbsolutePath();
                    dataBinding.tvPath.setText(path);
                    viewModel.getFileList(path);
                } else {
                    CheckBox checkBox = view.findViewById(R.id.cb_file);
                    // Changing the checkbox fires the listener set in the adapter's convert, which
                    // adds or removes the file from the selection.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });
    }

    private void initView() {
        setPathText();
        dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
    }

    // 设置底部路径文字
    private void setPathText() {
        // Falls back to "/" so the equals checks below always have a value to compare.
        if (TextUtils.isEmpty(viewModel.currentUploadPath)) {
            viewModel.currentUploadPath = "/";
        }
        // Three cases: group-root mode with no group chosen prompts for a group; a chosen group
        // shows its name plus the path (group "Team" and path "/docs" give "Team/docs"); otherwise
        // the personal root label is shown, with the path appended unless it is "/".
        if (viewModel.isGroupRoot && viewModel.groupId == 0) {
            dataBinding.tvUploadPath.setText(R.string.pan_path_select_group);
        } else if (viewModel.groupId != 0) {
            if (viewModel.currentUploadPath.equals("/")) {
                dataBinding.tvUploadPath.setText(viewModel.groupName);
            } else {
                dataBinding.tvUploadPath.setText(viewModel.groupName + viewModel.currentUploadPath);
            }
        } else {
            if (viewModel.currentUploadPath.equals("/")) {
                dataBinding.tvUploadPath.setText(R.string.pan_root_path);
            } else {
                dataBinding.tvUploadPath.setText(ResUtil.getString(R.string.pan_root_path) + viewModel.currentUploadPath);
            }
        }
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) { // 返回
            back();
        } else if (viewId == R.id.btn_cancel) { // 取消
            finish();
        } else if (viewId == R.id.group_path) { // 选择上传路径
            Intent intent = new Intent(this, PanSelectFolderActivity.class);
            intent.putExtra("path", viewModel.currentUploadPath);
            intent.putExtra("groupId", viewModel.groupId);
            intent.putExtra("groupName", viewModel.groupName);
            intent.putExtra("isGroupRoot", viewModel.isGroupRoot);
            // Request code 3000 is the one onActivityResult checks for.
            startActivityForResult(intent, 3000);
        } else if (viewId == R.id.btn_upload) { // 上传
            QiNiuUtil qiNiuUtil = QiNiuUtil.getInstance();
            // If the token check fails, the upload stops here without a toast from this method.
            boolean isOk = qiNiuUtil.checkQiNiuPanToken();
            if (!isOk) {
                return;
            }
            if (viewModel.isGroupRoot && viewModel.groupId == 0) { // 未选择分组
                ToastUtil.showToast(R.string.pan_group_select_group, 3);
                return;
            }
            if (viewModel.selectFiles.getList().size() == 0) {
                ToastUtil.showToast(R.string.pan_upload_empty, 3);
                return;
            }
            // Every selected file is queued with the same destination path and group.
            for (File file : viewModel.selectFiles.getList()) {
                PanUploadUtil.getInstance().startTask(new File(file.getAbsolutePath()),
                        viewModel.currentUploadPath, viewModel.groupId, viewModel.groupName);
            }
            ToastUtil.showToast(R.string.pan_add_upload, 1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // At the storage root, back closes the screen; elsewhere it moves to the parent, e.g.
        // rootPath + "/Download" goes back to rootPath.
        if (dataBinding.tvPath.getText().equals(rootPath)) {
            finish();
        } else {
            File file = new File(dataBinding.tvPath.getText().toString());
            String parent = file.getParentFile().getAbsolutePath();
            dataBinding.tvPath.setText(parent);
            viewModel.getFileList(parent);
        }
    }

    // 路径选择返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 3000) {
            String path = data.getStringExtra("path");
            // Group id and name are taken from the result even when path is empty, but the label
            // is refreshed only when a path came back.
            viewModel.groupId = data.getIntExtra("groupId", 0);
            viewModel.groupName = data.getStringExtra("groupName");
            if (!TextUtils.isEmpty(path)) {
                viewModel.currentUploadPath = path;
                setPathText();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_picker_tree;
    }
}
