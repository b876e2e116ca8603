/*
 * Shows the "my files" tab of the cloud drive: folder browsing by path, opening files, and
 * multi-select started by a long press. Unlike the group screen, the select-mode controls belong
 * to the host PanMainActivity. The fragment calls the host's showSelectMode, setSelectAllText and
 * showNormalMode. It exposes back, setSelectAll, setNormal, move, delete, refreshList and
 * getCurrentPath, which work on the same path and selection from outside. It listens on the
 * EventBus from init until onDestroy so finished uploads can appear in the open folder. It also
 * reloads on resume when a file has been opened since the last refresh.
 */
package com.obvolor.shijincollege.ui.pan.main.mine;

import android.app.Activity;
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
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentPanMainMineBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.pan.PanFileAdapter;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云盘“我的文件”：按目录浏览，长按进入多选后由 PanMainActivity 的底栏移动、删除
 */
public class PanMainMineFragment extends BaseFragment<FragmentPanMainMineBinding, PanMainMineViewModel> {

    /**
     * Built on viewModel.fileLiveData.getList(); selection changes go through that list and
     * notifyDataSetChanged.
     */
    private PanFileAdapter adapter;

    public static PanMainMineFragment newInstance() {
        return new PanMainMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_main_mine;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // Has to be set before the first fetch, because the observer and refreshList use
        // mLoadService.
        setLoadSir(dataBinding.recycler);
        // Paired with unregister in onDestroy. init must therefore run only once per fragment
        // instance.
        EventBus.getDefault().register(this);
        initPath();
        viewModel.getServiceFiles();
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // A non-empty list shows the content at once. An empty list shows the empty page
                // only when state is non-zero, and only then are the rows redrawn and the spinner
                // stopped.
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
    public void onResume() {
        super.onResume();
        // 打开过文件后重新获取
        if (PanUtil.lastRefreshMineTime < PanUtil.lastOpenFileTime) {
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        // Only PAN_UPLOAD_COMPLETE is handled; any other message is ignored.
        switch (messageEvent.getMessage()) {
            case PAN_UPLOAD_COMPLETE:
                PanServiceFileBean bean = (PanServiceFileBean) messageEvent.getData();
                // 只显示上传到当前目录的文件
                if (bean != null && bean.getGroup_id() == 0 && viewModel.getCurrentServicePath().equals(bean.getReal_path())) {
                    viewModel.fileLiveData.addList(0, bean);
                }
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new PanFileAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    ((PanMainActivity) getActivity()).setSelectAllText();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean file = (PanServiceFileBean) baseAdapter.getData().get(position);
                // In select mode a tap only toggles the row's checkbox.
                if (adapter.isSelectMode()) {
                    CheckBox checkBox = view.findViewById(R.id.cb_file);
                    checkBox.setChecked(!checkBox.isChecked());
                } else if (TextUtils.isEmpty(file.getOss_url())) {
                    // 进入文件夹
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
                // A long press only acts outside select mode. It pre-selects the pressed item,
                // puts the adapter into select mode and asks the host to show its select controls.
                // Returning true stops a click from following.
                if (!adapter.isSelectMode()) {
                    ((PanServiceFileBean) baseAdapter.getData().get(position)).setSelect(true);
                    adapter.setSelectMode(true);
                    adapter.notifyDataSetChanged();
                    ((PanMainActivity) getActivity()).showSelectMode();
                }
                return true;
            }
        });
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) baseAdapter.getData().get(position);
                // Kept so a 3002 result can forward this file.
                viewModel.moreFile = fileBean;
                // Passes this fragment along with the host activity. The first callback removes
                // the bean, and the second renames it and re-emits the list.
                PanUtil.showItemMoreDialog(getActivity(), PanMainMineFragment.this, fileBean, viewModel.getCurrentServicePath(), new CommonListener() {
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
                // Fetches without the loading page; the spinner shows progress.
                viewModel.getServiceFiles();
            }
        });
    }

    private void openFile(PanServiceFileBean file) {
        // Previewable documents open by id, in the X5 or PDF preview; pictures open a gallery,
        // videos the player, and anything else the info page.
        if (PanUtil.isPreViewFile(file.getFilename())) {
            Intent intent = new Intent(getActivity(), GlobalUtil.isLoadX5() ? PanPreviewActivity.class : PanPreviewPdfActivity.class);
            intent.putExtra("id", file.getId());
            startActivity(intent);
        } else if (PanUtil.isPic(file.getFilename())) {
            // 只把当前目录的图片放进相册，定位到点击的那张
            ArrayList<PanServiceFileBean> pics = new ArrayList<>();
            int position = 0;
            for (PanServiceFileBean f : viewModel.fileLiveData.getList()) {
                if (TextUtils.isEmpty(f.getOss_url()) || !PanUtil.isPic(f.getFilename())) continue;
                // For [folder, a.jpg, b.doc, c.png], tapping c.png gives pics [a.jpg, c.png] and
                // position 1.
                if (f.getId() == file.getId()) position = pics.size();
                pics.add(f);
            }
            Intent intent = new Intent(getActivity(), PanImagePreviewActivity.class);
            intent.putParcelableArrayListExtra("list", pics);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PanUtil.isVideo(file.getFilename()) ? PanVideoPreviewActivity.class : PanFileInfoActivity.class);
            intent.putExtra("file", file);
            startActivity(intent);
        }
    }

    private void initPath() {
        String path = viewModel.getCurrentServicePath();
        String mine = ResUtil.getString(R.string.pan_main_tab_mine);
        if (path.equals("/")) {
            dataBinding.tvPath.setText(mine);
            return;
        }
        // 上级路径置灰，只突出当前文件夹名
        int i = path.lastIndexOf("/");
        // For "/a/b", i is 2, so the tab name plus "/a/" is grey and only "b" keeps the normal
        // colour.
        if (i > -1 && path.length() > i + 1) {
            SpannableString ss = new SpannableString(mine + path);
            ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_a8a8a8)), 0, mine.length() + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.tvPath.setText(ss);
        } else {
            dataBinding.tvPath.setText(mine + path);
        }
    }

    public String getCurrentPath() {
        return viewModel.getCurrentServicePath();
    }

    /**
     * Shows the loading page, then fetches the current path.
     */
    public void refreshList() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles();
    }

    public void refreshList(String path) {
        // Jumps straight to the given path and updates the breadcrumb before loading.
        viewModel.setCurrentServicePath(path);
        initPath();
        refreshList();
    }

    public void back() {
        String path = viewModel.getCurrentServicePath();
        int i = path.lastIndexOf("/");
        // Unlike the group screen this does not leave select mode. At "/", or when the path has no
        // "/", it finishes the host activity.
        if (path.equals("/") || i == -1) {
            getActivity().finish();
            return;
        }
        // "/a/b" 返回到 "/a"，"/a" 返回到 "/"
        refreshList(i == 0 ? "/" : path.substring(0, i));
    }

    public void setNormal() {
        // Clears the selection and the adapter's select mode but not the host's controls. Callers
        // here pair it with the host's showNormalMode.
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            bean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    public void setSelectAll(boolean isSelect) {
        // Applies the flag to every bean in the current folder, folders included.
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            bean.setSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中项的 id，文件与文件夹分开，逗号分隔；没有时为 null
     */
    private String getSelectIds(boolean isFolder) {
        ArrayList<String> ids = new ArrayList<>();
        for (PanServiceFileBean bean : viewModel.fileLiveData.getList()) {
            // An empty oss_url marks a folder. Selected files with ids 5 and 9 give "5,9".
            if (bean.isSelect() && TextUtils.isEmpty(bean.getOss_url()) == isFolder) {
                ids.add(bean.getId() + "");
            }
        }
        return ids.isEmpty() ? null : TextUtils.join(",", ids);
    }

    public void move() {
        String fileIds = getSelectIds(false);
        String folderIds = getSelectIds(true);
        // With nothing selected only a toast is shown and no picker opens.
        if (fileIds == null && folderIds == null) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        Intent intent = new Intent(getActivity(), PanSelectFolderActivity.class);
        // No group extras are passed, unlike the group screen's move. The result returns as 3003.
        intent.putExtra("type", "MOVE_MULTIPLE");
        intent.putExtra("fileIds", fileIds);
        intent.putExtra("folderIds", folderIds);
        startActivityForResult(intent, 3003);
    }

    public void delete() {
        String fileIds = getSelectIds(false);
        String folderIds = getSelectIds(true);
        if (fileIds == null && folderIds == null) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        // Sends the selection to the bin without a confirm dialog. On success the host controls,
        // the selection and the list are all reset.
        PanUtil.moveToGarbage(getActivity(), fileIds, folderIds, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                ((PanMainActivity) getActivity()).showNormalMode();
                setNormal();
                refreshList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 3003) {
            // 移动完成
            ((PanMainActivity) getActivity()).showNormalMode();
            setNormal();
            refreshList();
        } else if (requestCode == 3002) {
            // 转发到选中的好友或群聊
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            Intent intent;
            if (friendBean != null) {
                intent = new Intent(getActivity(), SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
            }
            intent.putExtra("sendMsgType", "cloudMsg");
            // Forwards moreFile as a cloud-file message. CLEAR_TOP reuses an existing instance of
            // the chat activity that is already on the stack.
            intent.putExtra("msg", viewModel.moreFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
