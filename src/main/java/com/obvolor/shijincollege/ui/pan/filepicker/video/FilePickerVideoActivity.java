/*
 * Lists the videos the view model loads in a four-column grid grouped under full-width date
 * titles, lets the user tick videos and pick a destination folder, then queues each ticked video
 * with PanUploadUtil. init builds the adapter on viewModel.videoLiveData.getList() and then asks
 * the view model to load data, and the observer switches between the empty and success states.
 * Selection lives on each FileBean in that one list, so the adapter's checkboxes, the select-all
 * button and the upload loop all read and write the same objects. The upload path, group id, group
 * name and group-root flag live on the view model; the folder-picker result and setPathText read
 * and change them.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFilePickerVideoBinding;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageAdapter;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.widget.dialog.filepicker.FilePickerImageFolderDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * description ： 视频选择
 */
public class FilePickerVideoActivity extends BaseAppActivity<ActivityFilePickerVideoBinding, FilePickerVideoViewModel> {

    public FilePickerVideoAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_picker_video;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Wraps the grid in the load service that the observer later switches between the empty
        // and success states.
        setLoadSir(dataBinding.recyclerHistory);

        initView();
        initRecyclerView();

        // The adapter must already exist here, because the observer calls
        // adapter.notifyDataSetChanged when results arrive.
        viewModel.getImageData(this);

        setPathText();
    }

    @Override
    public void initObserver() {
        viewModel.videoLiveData.observe(this, new Observer<Resource<ArrayList<FileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FileBean>> arrayListResource) {
                // Date-title rows count as content too, so the empty state shows only for a list
                // with no rows at all.
                if (arrayListResource.data.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showSuccess();
                }

                // The adapter was built on viewModel.videoLiveData.getList(), so it is only told
                // to redraw.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {

        adapter = new FilePickerVideoAdapter(viewModel.videoLiveData.getList());
        // The adapter calls this after every tick change; it redraws the grid and recounts the
        // selection from the FileBeans themselves.
        adapter.setOnRefreshListener(new FilePickerImageAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // RecyclerView rejects notifyDataSetChanged while it is computing layout, so in
                // that case the redraw is posted to run after the current pass.
                if (dataBinding.recyclerHistory.isComputingLayout()) {
                    dataBinding.recyclerHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Only rows of item type 2 are counted; titles are skipped. For example, with
                // three videos and two ticked, the upload button shows 2 and the other button
                // stays on select-all, because one video is unticked.
                int selectNumber = 0;
                int notSelectNumber = 0;
                for (FileBean image : viewModel.videoLiveData.getList()) {
                    if (image.getItemType() == 2) {
                        if (image.isSelected()) {
                            selectNumber++;
                        } else {
                            notSelectNumber++;
                        }
                    }
                }
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), selectNumber));

                // With no video rows at all, notSelectNumber is also 0, so the label becomes
                // un-select-all.
                if (notSelectNumber == 0) {
                    dataBinding.btnSelectAll.setText(R.string.un_select_all);
                } else {
                    dataBinding.btnSelectAll.setText(R.string.select_all);
                }
            }
        });
        dataBinding.recyclerHistory.setAdapter(adapter);

        // Four columns; spanSizeLookup lets title rows span all four.
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recyclerHistory.setLayoutManager(gridLayoutManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    private void initView() {
        setPathText();
        // Shows a count of 0 before any data or ticks exist.
        dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
    }


    /**
     * Picks one of three labels. With group root and no group chosen, it asks the user to pick a
     * group. With a group id set, it shows the group name plus the path, for example "A" plus
     * "/docs" gives "A/docs", or just "A" at "/". Otherwise it shows the personal root text plus
     * the path. An empty path is first stored back as "/".
     */
    private void setPathText() {
        // 设置上传路径
        if (TextUtils.isEmpty(viewModel.currentUploadPath)) {
            viewModel.currentUploadPath = "/";
        }
        if (viewModel.isGroupRoot && viewModel.groupId == 0) {
            // 显示“选择团体网盘”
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

    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // 日期标题占满一整行
            if (viewModel.videoLiveData.getList().size() > position &&
                    viewModel.videoLiveData.getList().get(position).getItemType() == 999) {
                return 4;
            }
            return 1;
        }
    };

    /**
     * Dispatches by the id of the clicked view.
     */
    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            back();
        } else if (id == R.id.group_photo_folder) {
            // The folder dialog is not opened until there are rows to filter.
            if (viewModel.videoLiveData.getList() == null || viewModel.videoLiveData.getList().size() == 0) {
                return;
            }
            // The current selectPath is passed in so the dialog knows which folder is active now.
            FilePickerImageFolderDialog dialog = new FilePickerImageFolderDialog(this, viewModel.getImageFolderList(), viewModel.selectPath);
            dialog.setOnLocationClickListener(new CommonListener<FileFolderBean>() {
                @Override
                public void onSuccess(FileFolderBean data) {
                    dataBinding.tvTitle.setText(data.getName());
                    // selectPath is kept so the next dialog opens with this folder current; filter
                    // is then asked to narrow the list to it.
                    viewModel.selectPath = data.getPath();
                    viewModel.filter(data.getPath());
                }
            });
            dialog.show();
        } else if (id == R.id.btn_select_all) {
            if (viewModel.videoLiveData.getList() == null || viewModel.videoLiveData.getList().size() == 0) {
                return;
            }

            // The button's label is the mode: if it reads select-all, every video row is ticked
            // and counted; otherwise every video row is unticked and the count is reset to 0.
            if (dataBinding.btnSelectAll.getText().equals(ResUtil.getString(R.string.select_all))) {
                int selectNumber = 0;
                for (FileBean image : viewModel.videoLiveData.getList()) {
                    if (image.getItemType() == 2) {
                        image.setSelected(true);
                        selectNumber++;
                    }
                }
                adapter.notifyDataSetChanged();
                dataBinding.btnSelectAll.setText(R.string.un_select_all);
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), selectNumber));
            } else {
                for (FileBean image : viewModel.videoLiveData.getList()) {
                    if (image.getItemType() == 2) {
                        image.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dataBinding.btnSelectAll.setText(R.string.select_all);
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
            }
        } else if (id == R.id.group_path) {
            // Hands the current destination to the folder picker; its reply comes back in
            // onActivityResult under request code 3000.
            Intent intent = new Intent(FilePickerVideoActivity.this, PanSelectFolderActivity.class);
            intent.putExtra("path", viewModel.currentUploadPath);
            intent.putExtra("groupId", viewModel.groupId);
            intent.putExtra("groupName", viewModel.groupName);
            intent.putExtra("isGroupRoot", viewModel.isGroupRoot);
            startActivityForResult(intent, 3000);
        } else if (id == R.id.btn_upload) {
            // Stops without queuing anything when the token check returns false.
            if (!QiNiuUtil.getInstance().checkQiNiuPanToken()) {
                return;
            }

            // At the group root, a specific group must be chosen first; only a toast is shown.
            if (viewModel.isGroupRoot && viewModel.groupId == 0) {
                ToastUtil.showToast(R.string.pan_group_select_group, 3);
                return;
            }

            int uploadNumber = 0;
            // Each ticked video row is queued with the current path, group id and group name; the
            // count then decides between the success toast with finish and the nothing-selected
            // toast.
            for (FileBean image : viewModel.videoLiveData.getList()) {
                if (image.getItemType() == 2) {
                    if (image.isSelected()) {
                        uploadNumber++;
                        PanUploadUtil.getInstance().startTask(new File(image.getFilePath()), viewModel.currentUploadPath, viewModel.groupId, viewModel.groupName);
                    }
                }
            }

            if (uploadNumber > 0) {
                ToastUtil.showToast(R.string.pan_add_upload, 1);
                finish();
            } else {
                ToastUtil.showToast(R.string.pan_upload_empty, 3);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back and the back button share one exit path.
        back();
    }

    private void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request 3000 is applied. The group id and name are always
        // overwritten, the id defaulting to 0, while the path and the label change only when a
        // non-empty path comes back. isGroupRoot is not read from the reply.
        if (resultCode == RESULT_OK && requestCode == 3000) {
            // 设置上传路径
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
