/*
 * Lets the user choose several device images and returns them to the calling screen. init styles
 * the status bar, builds the four-column grid and sets the initial button label, then requests
 * storage permission with code 5. Image loading starts only when onMyPermissionsResult sees that
 * code. The adapter shares the list from viewModel.imageLiveData.getList(), and selection flags
 * live on the FileBean items themselves, so counting and collecting selections means walking that
 * list. Choosing a folder in the dialog reloads the list through viewModel.filter. The upload
 * button returns the selected items as the "fileBeans" extra with RESULT_OK.
 */
package com.obvolor.shijincollege.ui.system.photomultiple;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPhotoMultipleBinding;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.dialog.filepicker.FilePickerImageFolderDialog;

import java.util.ArrayList;

/**
 * 图片多选器
 */
public class PhotoMultipleActivity extends BaseAppActivity<ActivityPhotoMultipleBinding, PhotoMultipleViewModel> {

    private GridLayoutManager gridLayoutManager;
    public PhotoMultipleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_multiple;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.group_root).barColor(R.color.white).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // The LoadSir state is attached to the grid; the observer's showSuccess replaces it once
        // data arrives.
        setLoadSir(dataBinding.recyclerHistory);
        initView();
        initRecyclerView();
        // 权限申请
        PermissionUtil.checkPermission(this, 5, mPermissionGrant, ResUtil.getString(R.string.permission_msg_file_storage));
    }

    @Override
    public void initObserver() {
        // Ignores the emitted value and only redraws, relying on the adapter holding the list
        // reference it received in initRecyclerView.
        viewModel.imageLiveData.observe(this, new Observer<Resource<ArrayList<FileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FileBean>> arrayListResource) {
                mLoadService.showSuccess();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter and onRefresh below read the same list object that imageLiveData.getList()
        // returns.
        adapter = new PhotoMultipleAdapter(viewModel.imageLiveData.getList());
        adapter.setOnRefreshListener(new PhotoMultipleAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // RecyclerView throws IllegalStateException if notified while it computes a
                // layout, so in that case the refresh is posted to run afterwards.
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
                // Counts only type 2 items (images); type 999 date headers are skipped.
                int itemSelectNum = 0;
                for (FileBean fileBean : viewModel.imageLiveData.getList()) {
                    if (fileBean.getItemType() == 2) {
                        if (fileBean.isSelected()) {
                            itemSelectNum++;
                        }
                    }
                }
                // The label is the resource string formatted with the count, followed by maxNum
                // and ")", so 3 selected with maxNum 9 ends in "9)".
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_ok_number), itemSelectNum) + viewModel.maxNum + ")");
            }
        });
        dataBinding.recyclerHistory.setAdapter(adapter);
        // Four columns; spanSizeLookup lets date headers take the full row.
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recyclerHistory.setLayoutManager(gridLayoutManager);
    }

    private void initView() {
        // Same label format as onRefresh, with a count of 0.
        dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_ok_number), 0) + viewModel.maxNum + ")");
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            back();
        } else if (id == R.id.group_photo_folder) {
            // The folder dialog opens only when the displayed list is non-null and non-empty.
            if (viewModel.imageLiveData.getList() == null || viewModel.imageLiveData.getList().size() == 0) {
                return;
            }
            // The dialog receives the folder entries built from the view model's map, together
            // with the path currently shown.
            FilePickerImageFolderDialog imageFolderDialog = new FilePickerImageFolderDialog(PhotoMultipleActivity.this, viewModel.getImageFolderList(), viewModel.selectPath);
            imageFolderDialog.setOnLocationClickListener(new CommonListener<FileFolderBean>() {
                @Override
                public void onSuccess(FileFolderBean result) {
                    dataBinding.tvTitle.setText(result.getName());
                    // selectPath is updated before filtering, so the next opening of the dialog
                    // receives the new folder.
                    viewModel.selectPath = result.getPath();
                    viewModel.filter(result.getPath());
                }
            });
            imageFolderDialog.show();
        } else if (id == R.id.btn_upload) {
            // Only items in the currently displayed list are scanned.
            ArrayList<FileBean> selectList = new ArrayList<>();
            for (FileBean fileBean : viewModel.imageLiveData.getList()) {
                if (fileBean.getItemType() == 2) {
                    if (fileBean.isSelected()) {
                        selectList.add(fileBean);
                    }
                }
            }
            // The adapter puts no limit on how many items can be selected, so maxNum is enforced
            // only here, at upload time.
            if (selectList.size() > viewModel.maxNum) {
                ToastUtil.showToast(String.format(ResUtil.getString(R.string.pan_upload_max), viewModel.maxNum), 3);
            } else if (selectList.size() == 0) {
                ToastUtil.showToast(R.string.pan_upload_empty, 3);
            } else {
                Intent intent = new Intent();
                // The caller reads the chosen items from the "fileBeans" extra.
                intent.putExtra("fileBeans", selectList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Matches the request code 5 passed to PermissionUtil.checkPermission in init.
        if (requestCode == 5) {
            viewModel.getImageData(PhotoMultipleActivity.this);
        }
    }

    /**
     * Type 999 headers span all 4 columns and everything else takes 1. The size check gives 1 to
     * any position at or beyond the list's end.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            //每个item占据的列数
            if (viewModel.imageLiveData.getList().size() > position && viewModel.imageLiveData.getList().get(position).getItemType() == 999) {
                return 4;
            }
            return 1;
        }
    };
}
