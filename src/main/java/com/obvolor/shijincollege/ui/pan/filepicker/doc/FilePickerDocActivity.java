/*
 * Lists local documents from FilePickerDocViewModel and queues the checked ones for upload to a
 * cloud-drive folder. init connects the adapter to the view model's file list and selectFiles,
 * then starts the scan. The observers switch between empty and success states and keep the upload
 * button count in step. The target folder and group are picked in PanSelectFolderActivity (request
 * 3000) and shown by setPathText. Upload queues each selected file with PanUploadUtil and closes
 * the screen. onDestroy sets the FilePickerUtil cancel flag to stop the scan.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.doc;

import android.app.Activity;
import android.content.Intent;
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
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFilePickerDocBinding;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeAdapter;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.utils.FilePickerUtil;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 文档选择：列出本机的文档，选中后上传到所选的网盘目录
 */
public class FilePickerDocActivity extends BaseAppActivity<ActivityFilePickerDocBinding, FilePickerDocViewModel> {

    /**
     * Built on the list from fileLiveData.getList(). The file-list observer calls
     * notifyDataSetChanged after each change.
     */
    public FilePickerTreeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_picker_doc;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.group_root).barColor(R.color.white).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recyclerHistory);
        adapter = new FilePickerTreeAdapter(viewModel.fileLiveData.getList());
        // The adapter receives selectFiles, and changes to it drive the count observer in
        // initObserver.
        adapter.setSelectFiles(viewModel.selectFiles);
        dataBinding.recyclerHistory.setAdapter(adapter);
        dataBinding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // A tap anywhere on the row toggles that row's checkbox.
                CheckBox checkBox = view.findViewById(R.id.cb_file);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        setPathText();
        // The count starts at 0 before any file is selected.
        dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
        // The scan starts only after the adapter and the load state are attached, so the first
        // result has views to fill.
        viewModel.getDocList();
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<File>>>() {
            @Override
            public void onChanged(Resource<ArrayList<File>> resource) {
                // An empty result shows EmptyCallback; otherwise the list is shown. The adapter is
                // refreshed either way.
                if (resource.data.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showSuccess();
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.selectFiles.observe(this, new Observer<Resource<ArrayList<File>>>() {
            @Override
            public void onChanged(Resource<ArrayList<File>> resource) {
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), resource.data.size()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止还在进行的扫描
        FilePickerUtil.setCancelGetDoc(true);
    }

    // 设置底部路径文字
    private void setPathText() {
        // An empty path becomes "/" so the equals("/") checks below work.
        if (TextUtils.isEmpty(viewModel.currentUploadPath)) {
            viewModel.currentUploadPath = "/";
        }
        // There are four cases. A group root with no group chosen shows a prompt. A chosen group
        // shows the group name, plus the path when not at root: "Team" and "/docs" give
        // "Team/docs". The personal root shows the root label. Any other path shows the root label
        // followed by the path.
        if (viewModel.isGroupRoot && viewModel.groupId == 0) {
            dataBinding.tvUploadPath.setText(R.string.pan_path_select_group);
        } else if (viewModel.groupId != 0) {
            dataBinding.tvUploadPath.setText(viewModel.currentUploadPath.equals("/") ? viewModel.groupName : viewModel.groupName + viewModel.currentUploadPath);
        } else if (viewModel.currentUploadPath.equals("/")) {
            dataBinding.tvUploadPath.setText(R.string.pan_root_path);
        } else {
            dataBinding.tvUploadPath.setText(ResUtil.getString(R.string.pan_root_path) + viewModel.currentUploadPath);
        }
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_path) { // 选择上传路径
            Intent intent = new Intent(this, PanSelectFolderActivity.class);
            intent.putExtra("path", viewModel.currentUploadPath);
            intent.putExtra("groupId", viewModel.groupId);
            intent.putExtra("groupName", viewModel.groupName);
            intent.putExtra("isGroupRoot", viewModel.isGroupRoot);
            startActivityForResult(intent, 3000);
        } else if (id == R.id.btn_upload) {
            // The upload token check comes first, and nothing is queued if it fails.
            if (!QiNiuUtil.getInstance().checkQiNiuPanToken()) {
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
            // Each file is queued as its own task with the same path and group. The screen closes
            // at once while PanUploadUtil carries on with the uploads.
            for (File file : viewModel.selectFiles.getList()) {
                PanUploadUtil.getInstance().startTask(file, viewModel.currentUploadPath, viewModel.groupId, viewModel.groupName);
            }
            ToastUtil.showToast(R.string.pan_add_upload, 1);
            finish();
        }
    }

    // 路径选择返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 3000) {
            // groupId and groupName are overwritten even when the returned path is empty. The path
            // and its label change only for a non-empty path, and isGroupRoot is not updated from
            // the result.
            String path = data.getStringExtra("path");
            viewModel.groupId = data.getIntExtra("groupId", 0);
            viewModel.groupName = data.getStringExtra("groupName");
            if (!TextUtils.isEmpty(path)) {
                viewModel.currentUploadPath = path;
                setPathText();
            }
        }
    }
}
