/*
 * Browses one group's cloud-drive folders and lets the user upload, create folders and, after a
 * long press, download, move, save to their own files or delete several items. The folder shown is
 * the view model's current path. Moving into or out of a folder rewrites that path, redraws the
 * breadcrumb with initPath, then fetches again with getServiceFiles. Select mode is made of two
 * parts: a flag on the adapter and a select flag on each bean in the view model's list.
 * showNormalMode clears both. Pickers and dialogs report back through onActivityResult: 3001 for a
 * new folder, 3003 for move or save, 3002 for forwarding a file to a chat.
 */
package com.obvolor.shijincollege.ui.pan.groupfile;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.databinding.ActivityPanGroupFileBinding;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.PanFileAdapter;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.doc.FilePickerDocActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.video.FilePickerVideoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.newfolder.PanNewFolderActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanMainMoreDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 群文件：浏览一个群组的网盘目录，上传、新建文件夹，长按多选后下载、移动、转存、删除
 */
public class PanGroupFileActivity extends BaseAppActivity<ActivityPanGroupFileBinding, PanGroupFileViewModel> {

    /**
     * Built on viewModel.fileLiveData.getList(). The selection loops walk that same list, then
     * call notifyDataSetChanged so the rows show the change.
     */
    private PanFileAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_group_file;
    }

    @Override
    public void init() {
        // Pushes the title view below the status bar and uses dark status-bar icons for the light
        // title area.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        dataBinding.tvTitle.setText(viewModel.groupName);
        // Must run before the first fetch and before any refreshList, because the observer and
        // refreshList both use mLoadService.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // Starts with the select-mode buttons and the bottom bar hidden, and the back and add
        // groups shown.
        showNormalMode();
        initPath();
        viewModel.getServiceFiles();
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // A non-empty list shows the content at once, even while state is still 0. An
                // empty list switches to the empty page only once state is non-zero, so state 0
                // leaves the current loading page in place.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                // Redrawing the rows and stopping the pull-to-refresh spinner wait for a non-zero
                // state.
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
        adapter = new PanFileAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking any row means the list is no longer all selected, so the button goes
                // back to "select all". Checking a row never flips it the other way.
                if (!isChecked) {
                    dataBinding.btnSelectAll.setText(R.string.select_all);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean file = (PanServiceFileBean) baseAdapter.getData().get(position);
                // In select mode a tap only toggles that row's checkbox. Nothing is opened.
                if (adapter.isSelectMode()) {
                    CheckBox checkBox = view.findViewById(R.id.cb_file);
                    checkBox.setChecked(!checkBox.isChecked());
                } else if (TextUtils.isEmpty(file.getOss_url())) {
                    viewModel.setCurrentServicePath(file.getReal_path());
                    initPath();
                    refreshList();
                } else {
                    openFile(file);
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // A long press only has an effect outside select mode. It pre-selects the pressed
                // item, then switches the screen over. Returning true consumes the press, so no
                // click follows it.
                if (!adapter.isSelectMode()) {
                    ((PanServiceFileBean) baseAdapter.getData().get(position)).setSelect(true);
                    showSelectMode();
                }
                return true;
            }
        });
        // Both the more button and its surrounding group open the same item menu.
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) baseAdapter.getData().get(position);
                // Kept so a 3002 result can forward this file to the chosen chat.
                viewModel.moreFile = fileBean;
                // No fragment is passed here. The first callback drops the bean from the list. The
                // second writes the new name into the bean and calls refresh() so observers see
                // it.
                PanUtil.showItemMoreDialog(PanGroupFileActivity.this, null, fileBean, viewModel.getCurrentServicePath(), new CommonListener() {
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
                // Pull-to-refresh fetches without switching to the loading page; the spinner is
                // the only progress shown.
                viewModel.getServiceFiles();
            }
        });
    }

    private void openFile(PanServiceFileBean file) {
        // Documents that can be previewed open by id, in PanPreviewActivity when
        // GlobalUtil.isLoadX5() is true and in PanPreviewPdfActivity otherwise. Pictures open a
        // gallery. Videos open the video player. Anything else opens the file info page.
        if (PanUtil.isPreViewFile(file.getFilename())) {
            Intent intent = new Intent(this, GlobalUtil.isLoadX5() ? PanPreviewActivity.class : PanPreviewPdfActivity.class);
            intent.putExtra("id", file.getId());
            startActivity(intent);
        } else if (PanUtil.isPic(file.getFilename())) {
            ArrayList<PanServiceFileBean> pics = new ArrayList<>();
            int position = 0;
            for (PanServiceFileBean f : viewModel.fileLiveData.getList()) {
                // The gallery holds only files with an oss_url whose names are pictures. For a
                // list [folder, a.jpg, b.doc, c.png], tapping c.png gives pics [a.jpg, c.png] and
                // position 1.
                if (TextUtils.isEmpty(f.getOss_url()) || !PanUtil.isPic(f.getFilename())) continue;
                if (f.getId() == file.getId()) position = pics.size();
                pics.add(f);
            }
            Intent intent = new Intent(this, PanImagePreviewActivity.class);
            intent.putParcelableArrayListExtra("list", pics);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PanUtil.isVideo(file.getFilename()) ? PanVideoPreviewActivity.class : PanFileInfoActivity.class);
            intent.putExtra("file", file);
            startActivity(intent);
        }
    }

    /**
     * Builds the breadcrumb as the group title followed by the current path. At the root "/" it
     * shows the title alone.
     */
    private void initPath() {
        String path = viewModel.getCurrentServicePath();
        String title = ResUtil.getString(R.string.pan_group_title);
        if (path.equals("/")) {
            dataBinding.tvPath.setText(title);
            return;
        }
        int i = path.lastIndexOf("/");
        // For "/a/b", i is 2, so the grey span covers the title plus "/a/" and only "b" keeps the
        // normal colour. A path ending in "/", or one with no "/", is shown in a single colour.
        if (i > -1 && path.length() > i + 1) {
            SpannableString ss = new SpannableString(title + path);
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_a8a8a8)), 0, title.length() + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.tvPath.setText(ss);
        } else {
            dataBinding.tvPath.setText(title + path);
        }
    }

    private void refreshList() {
        // Switches to the loading page before fetching, so the old folder's rows are hidden while
        // the new path loads.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles();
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
            // Applies to every bean in the current folder, folders included, then redraws all
            // rows.
            for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
                bean.setSelect(isSelect);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.btn_add) {
            showMoreDialog();
        } else if (id == R.id.btn_download) {
            download();
        } else if (id == R.id.btn_move) {
            // MOVE_MULTIPLE and SAVE_MINE_MULTIPLE are the type strings handed to the folder
            // picker; both results come back as 3003.
            goSelectFolder("MOVE_MULTIPLE");
        } else if (id == R.id.btn_save) {
            goSelectFolder("SAVE_MINE_MULTIPLE");
        } else if (id == R.id.btn_delete) {
            showDeleteDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the on-screen back button.
        back();
    }

    /**
     * Leaves select mode first, without navigating. At "/", or when the path has no "/", the
     * activity finishes. Otherwise it goes up one level: "/a/b" becomes "/a", and "/a" (i is 0)
     * becomes "/".
     */
    private void back() {
        if (adapter.isSelectMode()) {
            showNormalMode();
            return;
        }
        String path = viewModel.getCurrentServicePath();
        int i = path.lastIndexOf("/");
        if (path.equals("/") || i == -1) {
            finish();
            return;
        }
        viewModel.setCurrentServicePath(i == 0 ? "/" : path.substring(0, i));
        initPath();
        refreshList();
    }

    private void showSelectMode() {
        // Hides back and add, and shows cancel, select-all and the bottom action bar.
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
        dataBinding.btnCancel.setVisibility(View.VISIBLE);
        dataBinding.btnSelectAll.setVisibility(View.VISIBLE);
        dataBinding.groupBack.setVisibility(View.GONE);
        dataBinding.groupBottom.setVisibility(View.VISIBLE);
        dataBinding.groupAdd.setVisibility(View.GONE);
    }

    private void showNormalMode() {
        // Clears every select flag so an old selection never carries into the next select mode. It
        // also resets the select-all text.
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            bean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        dataBinding.btnCancel.setVisibility(View.GONE);
        dataBinding.btnSelectAll.setVisibility(View.GONE);
        dataBinding.btnSelectAll.setText(R.string.select_all);
        dataBinding.groupBack.setVisibility(View.VISIBLE);
        dataBinding.groupBottom.setVisibility(View.GONE);
        dataBinding.groupAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 选中项的 id，文件与文件夹分开，逗号分隔；没有时为 null
     */
    private String getSelectIds(boolean isFolder) {
        ArrayList<String> ids = new ArrayList<>();
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            // Whether an item is a folder is decided by an empty oss_url. Selected files with ids
            // 5 and 9 give "5,9".
            if (bean.isSelect() && TextUtils.isEmpty(bean.getOss_url()) == isFolder) {
                ids.add(bean.getId() + "");
            }
        }
        return ids.isEmpty() ? null : TextUtils.join(",", ids);
    }

    private void goSelectFolder(String type) {
        String fileIds = getSelectIds(false);
        String folderIds = getSelectIds(true);
        // With nothing selected only a toast is shown. Otherwise either id string may be null in
        // the extras.
        if (fileIds == null && folderIds == null) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        Intent intent = new Intent(this, PanSelectFolderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fileIds", fileIds);
        intent.putExtra("folderIds", folderIds);
        // 移动在本群内选择目录，转存到我的文件
        if (type.equals("MOVE_MULTIPLE")) {
            intent.putExtra("groupId", viewModel.groupId);
            intent.putExtra("groupName", viewModel.groupName);
        }
        // The result is handled as 3003 in onActivityResult.
        startActivityForResult(intent, 3003);
    }

    private void download() {
        // num counts selected items of both kinds, so the empty toast appears only when nothing at
        // all is selected.
        int num = 0;
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            if (!bean.isSelect()) continue;
            num++;
            if (TextUtils.isEmpty(bean.getOss_url())) {
                // 文件夹按服务器返回的目录结构逐个下载
                viewModel.model.apiSubscribe(ObvoLorService.getObvoLorService().folderDownload(bean.getId(), UserUtil.getInstance().getToken()),
                        new BaseAppObserver<BaseBean<ArrayList<PanServiceFileBean>>>() {
                            @Override
                            public void onNext(@NotNull BaseBean<ArrayList<PanServiceFileBean>> listBean) {
                                // A response with no data queues nothing.
                                if (listBean.getData() == null) return;
                                for (PanServiceFileBean file : listBean.getData()) {
                                    PanDownloadUtil.getInstance().startTask(file, TextUtils.isEmpty(file.getReal_path()) ? "" : file.getReal_path());
                                }
                            }
                        });
            } else {
                // A single file is queued with an empty sub-path.
                PanDownloadUtil.getInstance().startTask(bean, "");
            }
        }
        if (num == 0) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
        } else {
            // Select mode ends as soon as the tasks and requests are started, not when the
            // downloads finish.
            showNormalMode();
        }
    }

    private void showDeleteDialog() {
        // The id strings are read before the dialog opens, so the confirm callback deletes exactly
        // this selection.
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
                customDialog.dismiss();
                viewModel.moveToGarbage(PanGroupFileActivity.this, fileIds, folderIds, new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // After the items go to the bin, the screen leaves select mode and reloads
                        // the current folder.
                        showNormalMode();
                        refreshList();
                    }
                });
            }
        });
        customDialog.setConfirmText2(R.string.pan_main_delete_dialog_btn_ok, R.color.txt_fa403d);
        customDialog.show();
    }

    /**
     * 上传到当前群组目录，或在其中新建文件夹
     */
    private void showMoreDialog() {
        PanMainMoreDialog moreDialog = new PanMainMoreDialog(this);
        // The send-to-mine entry is hidden, which is why onSendMine does nothing here.
        moreDialog.showSendMine(false);
        moreDialog.setOnPanMainMoreClick(new PanMainMoreDialog.OnPanMainMoreClick() {
            @Override
            public void onUploadPhoto() {
                goUpload(FilePickerImageActivity.class);
            }

            @Override
            public void onUploadVideo() {
                goUpload(FilePickerVideoActivity.class);
            }

            @Override
            public void onUploadDoc() {
                goUpload(FilePickerDocActivity.class);
            }

            @Override
            public void onUploadFile() {
                goUpload(FilePickerTreeActivity.class);
            }

            @Override
            public void onNewFolder() {
                Intent intent = new Intent(PanGroupFileActivity.this, PanNewFolderActivity.class);
                intent.putExtra("path", viewModel.getCurrentServicePath());
                intent.putExtra("groupId", viewModel.groupId);
                // The new folder is created under the current path of this group; the result comes
                // back as 3001.
                startActivityForResult(intent, 3001);
            }

            @Override
            public void onSendMine() {
            }
        });
        moreDialog.show();
    }

    private void goUpload(Class<?> cls) {
        // The picker gets the group and the current path as the upload target. It is started
        // without a result code.
        Intent intent = new Intent(this, cls);
        intent.putExtra("groupId", viewModel.groupId);
        intent.putExtra("groupName", viewModel.groupName);
        intent.putExtra("path", viewModel.getCurrentServicePath());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 3001) {
            // 新建后进入新文件夹
            String path = data.getStringExtra("path");
            // When no path comes back, the view stays in the current folder but still reloads.
            if (!TextUtils.isEmpty(path)) {
                viewModel.setCurrentServicePath(path);
                initPath();
            }
            refreshList();
        } else if (requestCode == 3003) {
            // A finished move or save leaves select mode and reloads the folder.
            showNormalMode();
            refreshList();
        } else if (requestCode == 3002) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            Intent intent;
            // Without a friendBean the result is treated as a group chat.
            if (friendBean != null) {
                intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
            }
            // Opens that chat with moreFile as a cloud-file message. CLEAR_TOP reuses an existing
            // instance of the chat activity that is already on the stack.
            intent.putExtra("sendMsgType", "cloudMsg");
            intent.putExtra("msg", viewModel.moreFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
