/*
 * Shows the device's photos in a 4-column grid with full-width date headers, lets the user tick
 * images, narrow the grid to one photo folder and pick a cloud destination, then starts one upload
 * task per ticked image. Loading starts in init through viewModel.getImageData; when imageLiveData
 * changes, the observer hides the loading state and notifies the adapter, which was built on
 * imageLiveData's list. Selection lives in each FileBean's selected flag, which the adapter, the
 * select-all button and the upload button all read and write. The upload path and group fields sit
 * on the view model and are changed by the folder-chooser result.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.image;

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
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFilePickerImageBinding;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.widget.dialog.filepicker.FilePickerImageFolderDialog;

import java.io.File;
import java.util.ArrayList;

public class FilePickerImageActivity extends BaseAppActivity<ActivityFilePickerImageBinding, FilePickerImageViewModel>{

    /**
     * Built in initRecyclerView; its refresh callback is the one place that recounts selections
     * after a tap inside the grid.
     */
    public FilePickerImageAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_picker_image;
    }

    @Override
    public void init() {

        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recyclerHistory);
        initView();
        initRecyclerView();
        viewModel.getImageData(this);
        setPathText();
    }

    @Override
    public void initObserver() {
        // The Resource payload is not read. The observer only ends the loading state and redraws
        // from the list the adapter already holds.
        viewModel.imageLiveData.observe(this, new Observer<Resource<ArrayList<FileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FileBean>> arrayListResource) {
                mLoadService.showSuccess();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView(){
        adapter = new FilePickerImageAdapter(viewModel.imageLiveData.getList());
        adapter.setOnRefreshListener(new FilePickerImageAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The callback can fire from a checkbox listener while RecyclerView is laying out
                // or binding. RecyclerView throws if notified at that moment, so the redraw is
                // posted to run after the layout pass.
                if(dataBinding.recyclerHistory.isComputingLayout()){
                    dataBinding.recyclerHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Counts only image items (type 2), so date headers never affect the totals. For
                // example, five images with two ticked give selected 2 and unselected 3.
                int selected_number = 0;
                int un_selected_number = 0;
                for(FileBean file:viewModel.imageLiveData.getList()){
                    if(file.getItemType() == 2){
                        if(file.isSelected()){
                            selected_number++;
                        }else{
                            un_selected_number++;
                        }
                    }
                }
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), selected_number));

                // The button's label doubles as its state: onMyClick compares this text with
                // select_all to decide which way to toggle. So the label must switch to
                // un_select_all as soon as nothing is left unticked.
                if(un_selected_number == 0){
                    dataBinding.btnSelectAll.setText(R.string.un_select_all);
                } else {
                    dataBinding.btnSelectAll.setText(R.string.select_all);
                }

            }
        });
        dataBinding.recyclerHistory.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recyclerHistory.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

    }

    /**
     * Date headers (type 999) span all 4 columns, so each one starts its own row. Every image
     * takes one cell.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Positions past the end of the list get one span instead of throwing, for rows the
            // adapter shows beyond the data list.
            if(viewModel.imageLiveData.getList().size() <= position){
                return 1;
            } else if(viewModel.imageLiveData.getList().get(position).getItemType() == 999){
                return 4;
            } else {
                return 1;
            }

        }
    };

    private void initView(){
        setPathText();

        dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
    }

    private void setPathText(){
        // An empty path is treated as the root "/" before any comparison below.
        if(TextUtils.isEmpty(viewModel.currentUploadPath)){
            viewModel.currentUploadPath = "/";
        }
        // Three cases: group root with no group chosen shows a prompt to pick a group; a chosen
        // group shows the group name plus the sub-path; otherwise the personal root label is shown
        // plus the sub-path.
        if(viewModel.isGroupRoot && viewModel.groupId == 0){
            dataBinding.tvUploadPath.setText(R.string.pan_path_select_group);
        } else if(viewModel.groupId != 0) {
            if(viewModel.currentUploadPath.equals("/")){
                dataBinding.tvUploadPath.setText(viewModel.groupName);
            } else {
                // For example, group "Team" with path "/docs" shows "Team/docs", and path "/"
                // shows just "Team".
                dataBinding.tvUploadPath.setText(viewModel.groupName  + viewModel.currentUploadPath);
            }
        } else {
            if(viewModel.currentUploadPath.equals("/")){
                dataBinding.tvUploadPath.setText(R.string.pan_root_path);
            } else {
                dataBinding.tvUploadPath.setText(ResUtil.getString(R.string.pan_root_path) + viewModel.currentUploadPath);
            }
        }

    }

    @Override
    public void onMyClick(int id, View view) {
        if(id == R.id.group_back){
            back();
        } else if(id == R.id.group_photo_folder){
            // Opening the dialog or toggling selection does nothing while the grid has no items.
            if(viewModel.imageLiveData.getList() == null || viewModel.imageLiveData.getList().size() == 0){
                return;
            }
            FilePickerImageFolderDialog dialog = new FilePickerImageFolderDialog(this, viewModel.getImageFolderList(), viewModel.selectPath);
            dialog.setOnLocationClickListener(new CommonListener<FileFolderBean>() {
                @Override
                public void onSuccess(FileFolderBean folderBean) {
                    dataBinding.tvTitle.setText(folderBean.getName());
                    // Stored so the next dialog opens with this folder passed in, and filter
                    // rebuilds the grid from that folder's images.
                    viewModel.selectPath = folderBean.getPath();
                    viewModel.filter(folderBean.getPath());

                }
            });
            dialog.show();
        } else if(id == R.id.btn_select_all){
            if(viewModel.imageLiveData.getList() == null || viewModel.imageLiveData.getList().size() == 0){
                return;
            }
            // Chooses the direction from the button's current text, then ticks or unticks every
            // image item. The upload count is set directly here because this path does not go
            // through the adapter's refresh callback.
            if(dataBinding.btnSelectAll.getText().equals(ResUtil.getString(R.string.select_all))){
                int number = 0;
                for(FileBean fileBean:viewModel.imageLiveData.getList()){
                    if(fileBean.getItemType() == 2){
                        fileBean.setSelected(true);
                        number++;
                    }
                }
                adapter.notifyDataSetChanged();
                dataBinding.btnSelectAll.setText(R.string.un_select_all);
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), number));
            } else {
                for(FileBean fileBean:viewModel.imageLiveData.getList()){
                    if(fileBean.getItemType() == 2){
                        fileBean.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dataBinding.btnSelectAll.setText(R.string.select_all);
                dataBinding.btnUpload.setText(String.format(ResUtil.getString(R.string.file_picker_upload_number), 0));
            }
        } else if(id == R.id.group_path){
            Intent intent = new Intent(this, PanSelectFolderActivity.class);
            intent.putExtra("path", viewModel.currentUploadPath);
            intent.putExtra("groupId", viewModel.groupId);
            intent.putExtra("groupName", viewModel.groupName);
            intent.putExtra("isGroupRoot",  viewModel.isGroupRoot);
            // Request code 3000 is the one onActivityResult checks for the chosen path and group.
            startActivityForResult(intent, 3000);
        } else if(id == R.id.btn_upload){

            // Nothing is queued unless the upload token check passes.
            if(!QiNiuUtil.getInstance().checkQiNiuPanToken()){
                return;
            }
            // At group root with no group chosen there is no destination, so the user is asked to
            // pick a group.
            if(viewModel.isGroupRoot && viewModel.groupId == 0){
                ToastUtil.showToast(R.string.pan_group_select_group, 3);
                return;
            }
            int number = 0;
            for(FileBean file:viewModel.imageLiveData.getList()){
                if(file.getItemType() == 2 && file.isSelected()){
                    number++;
                    // Each ticked image becomes its own task, sent to the current path and group.
                    PanUploadUtil.getInstance().startTask(new File(file.getFilePath()), viewModel.currentUploadPath, viewModel.groupId, viewModel.groupName);
                }
            }
            // The screen closes only if at least one task started. With nothing ticked, the user
            // gets a toast and stays here.
            if(number > 0){
                finish();
            } else {
                ToastUtil.showToast(R.string.pan_upload_empty, 3);
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back(){
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 3000){
                String path = data.getStringExtra("path");
                // The group id and name are applied even when no path comes back. Only the path
                // text waits for a non-empty path.
                viewModel.groupId = data.getIntExtra("groupId", 0);
                viewModel.groupName = data.getStringExtra("groupName");
                if(!TextUtils.isEmpty(path)){
                    viewModel.currentUploadPath = path;
                    setPathText();
                }
            }
        }

    }
}
