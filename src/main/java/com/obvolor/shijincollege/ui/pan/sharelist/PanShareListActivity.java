/*
 * Browses a folder shared in chat one level at a time, and lets the user select entries to move,
 * save to their own drive or delete. The view model holds the navigation state: index is the
 * current depth, folderList maps each depth to its folder bean, and folderId is the folder being
 * listed. Tapping a folder pushes a level and back pops one; each change retitles the screen from
 * folderList and reloads through getServiceFiles. A long press turns on select mode, where taps
 * toggle each row's checkbox and the bottom bar acts on every selected entry. The selected ids go
 * either to the folder picker (request 3003) or to the delete dialog. A success returns to normal
 * mode and reloads.
 */
package com.obvolor.shijincollege.ui.pan.sharelist;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanShareListBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.PanFileAdapter;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import java.util.ArrayList;

/**
 * 聊天中分享的文件夹：逐级浏览，长按多选后移动、转存、删除
 */
public class PanShareListActivity extends BaseAppActivity<ActivityPanShareListBinding, PanShareListViewModel> {

    /**
     * Built once in initRecyclerView. Its select-mode flag decides how clicks, long presses and
     * back behave.
     */
    private PanFileAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_share_list;
    }

    @Override
    public void init() {
        // setLoadSir has to run before any load, because refreshList and the observer use
        // mLoadService. initTitle reads folderList at the current index, so an entry for the
        // starting index must already exist when init runs.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        showNormalMode();
        initTitle();
        viewModel.getServiceFiles(this);
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // Trace of the cases: non-empty data shows the list, whatever the state. Empty
                // data with a non-zero state shows the empty page. Empty data with state 0 leaves
                // the current callback in place. Only a non-zero state notifies the adapter and
                // stops the pull-to-refresh spinner.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        refreshList();
    }

    private void initRecyclerView() {
        // The adapter is given the list from fileLiveData.getList() at setup, and the observer
        // only calls notifyDataSetChanged on it.
        adapter = new PanFileAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Unchecking any single row sets the select-all button back to "select all", so the next
        // tap selects everything again rather than clearing it.
        adapter.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    dataBinding.btnSelectAll.setText(R.string.select_all);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean file = (PanServiceFileBean) baseAdapter.getData().get(position);
                // In select mode a tap only toggles the row's checkbox. Outside select mode, an
                // entry with an empty oss_url is treated as a folder and opened as the next level.
                // Any other entry is opened as a file.
                if (adapter.isSelectMode()) {
                    CheckBox checkBox = view.findViewById(R.id.cb_file);
                    checkBox.setChecked(!checkBox.isChecked());
                } else if (TextUtils.isEmpty(file.getOss_url())) {
                    // 进入下一级，记下这一级的文件夹以便返回
                    viewModel.index++;
                    // index is raised before the put, so the folder is stored under its own depth.
                    // For example, tapping a folder at depth 0 stores it under key 1. folderId is
                    // what the next request lists.
                    viewModel.folderList.put(viewModel.index, file);
                    viewModel.folderId = file.getId();
                    initTitle();
                    refreshList();
                } else {
                    openFile(file);
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // In normal mode the pressed entry is marked selected before select mode is shown,
                // so it appears checked at once. In select mode nothing changes. Returning true in
                // both cases consumes the press, so no click follows it.
                if (!adapter.isSelectMode()) {
                    ((PanServiceFileBean) baseAdapter.getData().get(position)).setSelect(true);
                    showSelectMode();
                }
                return true;
            }
        });
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) baseAdapter.getData().get(position);
                // Kept for onActivityResult, which sends this file into the chosen chat when
                // request 3002 returns.
                viewModel.moreFile = fileBean;
                // The first listener drops the entry from the list once the dialog reports
                // success. The second applies the returned string as the new name and refreshes
                // locally, with no reload from the server.
                PanUtil.showItemMoreDialog(PanShareListActivity.this, null, fileBean, "/", new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        viewModel.fileLiveData.removeList(fileBean);
                    }
                }, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        fileBean.setName(s);
                        viewModel.fileLiveData.refresh();
                    }
                });
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads the same folder without the loading callback. The
                // observer stops the spinner once a result with a non-zero state arrives.
                viewModel.getServiceFiles(PanShareListActivity.this);
            }
        });
    }

    private void openFile(PanServiceFileBean file) {
        // Checks run in order: previewable documents first, then pictures, then everything else.
        // Documents are opened by id, in the X5 preview when GlobalUtil.isLoadX5 is true and in
        // the PDF preview otherwise.
        if (PanUtil.isPreViewFile(file.getFilename())) {
            Intent intent = new Intent(this, GlobalUtil.isLoadX5() ? PanPreviewActivity.class : PanPreviewPdfActivity.class);
            intent.putExtra("id", file.getId());
            startActivity(intent);
        } else if (PanUtil.isPic(file.getFilename())) {
            // The gallery holds only the picture files of the current list and skips folders, so
            // position is an index into the gallery, not into the list. Example: for [folder,
            // a.jpg, doc.pdf, b.png], tapping b.png gives pics [a.jpg, b.png] and position 1.
            ArrayList<PanServiceFileBean> pics = new ArrayList<>();
            int position = 0;
            for (PanServiceFileBean f : viewModel.fileLiveData.getList()) {
                if (TextUtils.isEmpty(f.getOss_url()) || !PanUtil.isPic(f.getFilename())) continue;
                if (f.getId() == file.getId()) position = pics.size();
                pics.add(f);
            }
            Intent intent = new Intent(this, PanImagePreviewActivity.class);
            intent.putParcelableArrayListExtra("list", pics);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            // A file that is neither a preview type nor a picture opens in the video player if it
            // is a video, and in the file info screen otherwise. Both screens receive the whole
            // bean.
            Intent intent = new Intent(this, PanUtil.isVideo(file.getFilename()) ? PanVideoPreviewActivity.class : PanFileInfoActivity.class);
            intent.putExtra("file", file);
            startActivity(intent);
        }
    }

    private void initTitle() {
        // The title is the name of the folder stored for the current depth, so it follows every
        // push and pop.
        dataBinding.tvTitle.setText(viewModel.folderList.get(viewModel.index).getFolder_name());
    }

    private void refreshList() {
        // The loading callback stays up until the observer replaces it with the list or the empty
        // page.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles(this);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            back();
        } else if (id == R.id.btn_cancel) {
            showNormalMode();
        } else if (id == R.id.btn_select_all) {
            // 按钮文字记录下一次点击是全选还是取消全选
            boolean isSelect = dataBinding.btnSelectAll.getText().equals(ResUtil.getString(R.string.select_all));
            dataBinding.btnSelectAll.setText(isSelect ? R.string.un_select_all : R.string.select_all);
            for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
                bean.setSelect(isSelect);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.btn_move) {
            // The type string is passed to the picker unchanged. The move and save actions differ
            // only in this string and in the group extras below.
            goSelectFolder("MOVE_MULTIPLE");
        } else if (id == R.id.btn_save) {
            goSelectFolder("SAVE_MINE_MULTIPLE");
        } else if (id == R.id.btn_delete) {
            showDeleteDialog();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 返回上一级，在分享的文件夹本身时关闭；列表请求失败时也由 ViewModel 调用
     */
    public void back() {
        // Back is handled in a fixed order: leave select mode first, then close at depth 0, and
        // otherwise go up one level.
        if (adapter.isSelectMode()) {
            showNormalMode();
            return;
        }
        if (viewModel.index == 0) {
            finish();
            return;
        }
        // The top entry is removed before index is lowered. folderId then takes the parent's id.
        // Example: going back from depth 2 removes key 2, sets index to 1, and lists folderList's
        // entry at 1.
        viewModel.folderList.remove(viewModel.index);
        viewModel.index--;
        viewModel.folderId = viewModel.folderList.get(viewModel.index).getId();
        initTitle();
        refreshList();
    }

    private void showSelectMode() {
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
        dataBinding.btnCancel.setVisibility(View.VISIBLE);
        dataBinding.btnSelectAll.setVisibility(View.VISIBLE);
        dataBinding.groupBack.setVisibility(View.GONE);
        dataBinding.groupBottom.setVisibility(View.VISIBLE);
    }

    private void showNormalMode() {
        // Every select flag is cleared, so entries do not stay selected into the next select mode
        // or a later action.
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            bean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        dataBinding.btnCancel.setVisibility(View.GONE);
        dataBinding.btnSelectAll.setVisibility(View.GONE);
        // Resetting the text makes the next select-all tap select everything.
        dataBinding.btnSelectAll.setText(R.string.select_all);
        dataBinding.groupBack.setVisibility(View.VISIBLE);
        dataBinding.groupBottom.setVisibility(View.GONE);
    }

    /**
     * 选中项的 id，文件与文件夹分开，逗号分隔；没有时为 null
     */
    private String getSelectIds(boolean isFolder) {
        ArrayList<String> ids = new ArrayList<>();
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            // An empty oss_url marks a folder, and comparing that test with isFolder keeps only
            // one kind. Example: selected folders with ids 12 and 15 give "12,15".
            if (bean.isSelect() && TextUtils.isEmpty(bean.getOss_url()) == isFolder) {
                ids.add(bean.getId() + "");
            }
        }
        return ids.isEmpty() ? null : TextUtils.join(",", ids);
    }

    /**
     * Returns the first selected entry in list order, or null when nothing is selected.
     */
    private PanServiceFileBean getFirstSelect() {
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            if (bean.isSelect()) return bean;
        }
        return null;
    }

    private void goSelectFolder(String type) {
        String fileIds = getSelectIds(false);
        String folderIds = getSelectIds(true);
        // This guard ensures at least one entry is selected, so getFirstSelect below returns a
        // non-null bean.
        if (fileIds == null && folderIds == null) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        Intent intent = new Intent(this, PanSelectFolderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fileIds", fileIds);
        intent.putExtra("folderIds", folderIds);
        // 群组里的文件在所属群组内选择目录
        PanServiceFileBean first = getFirstSelect();
        // For a move, only the first selected entry decides the group. A non-zero group_id sends
        // its group id and name to the picker.
        if (type.equals("MOVE_MULTIPLE") && first.getGroup_id() != 0) {
            intent.putExtra("groupId", first.getGroup_id());
            intent.putExtra("groupName", first.getGroup_name());
        }
        // The picker's result comes back through onActivityResult with this same request code,
        // 3003.
        startActivityForResult(intent, 3003);
    }

    private void showDeleteDialog() {
        String fileIds = getSelectIds(false);
        String folderIds = getSelectIds(true);
        if (fileIds == null && folderIds == null) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.pan_main_delete_dialog_title);
        customDialog.setMessage(R.string.pan_main_delete_dialog_message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // fileIds and folderIds were taken when the dialog was built, so the request
                // deletes exactly what was selected at that moment.
                customDialog.dismiss();
                viewModel.moveToGarbage(PanShareListActivity.this, fileIds, folderIds, new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        showNormalMode();
                        refreshList();
                    }
                });
            }
        });
        customDialog.setConfirmText2(R.string.pan_main_delete_dialog_btn_ok, R.color.txt_fa403d);
        customDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 3003) {
            showNormalMode();
            refreshList();
        } else if (requestCode == 3002) {
            // A friend in the result wins. Only when it is missing is the group extra used.
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            Intent intent;
            if (friendBean != null) {
                intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
            }
            intent.putExtra("sendMsgType", "cloudMsg");
            intent.putExtra("msg", viewModel.moreFile);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing chat screen in the task and clears
            // the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
