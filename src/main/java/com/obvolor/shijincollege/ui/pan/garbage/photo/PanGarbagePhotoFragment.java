/*
 * Shows the photo and media items in the cloud drive's recycle bin and lets the user restore or
 * delete them. The item list lives in PanGarbagePhotoViewModel.fileLiveData, and this fragment
 * redraws its adapter whenever that data posts a change. Items can be handled one at a time,
 * through a tap or the "more" dialog, or several at once in select mode. In select mode the
 * hosting PanGarbageActivity drives the public helpers under the activity-support divider:
 * setSelect, setNormal, setSelectAll, delete and reduction. Every cast of getActivity() assumes
 * the fragment sits inside PanGarbageActivity.
 */
package com.obvolor.shijincollege.ui.pan.garbage.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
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
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentPanGarbagePhotoBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageAdapter;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 描述: 云盘回收站图片
 */
public class PanGarbagePhotoFragment extends BaseFragment<FragmentPanGarbagePhotoBinding, PanGarbagePhotoViewModel> {

    // 适配器
    private PanGarbageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_garbage_photo;
    }

    @Override
    public void init() {
        // init builds the adapter and then wraps the recycler in load-state views, and onResume
        // uses both adapter and mLoadService, so init must run before them.
        dataBinding.setOnClickListener(this);
        // 适配器
        initRecyclerView();
        // 多状态视图
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        // 网络数据
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            // A non-empty list switches to the content view. An empty list shows the empty view
            // only when state is non-zero; with state 0 the current view, such as the loading
            // overlay, stays on screen.
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // 成功
                if (resource.data.size() > 0){
                    mLoadService.showSuccess();
                // 空数据
                } else if (resource.state != 0){
                    mLoadService.showCallback(EmptyCallback.class);
                }

                // 刷新
                if (resource.state != 0){
                    // Redrawing the list and stopping the pull-to-refresh spinner happen only for
                    // a non-zero state, so an update with state 0 leaves both untouched.
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In select mode the reload is skipped: it would rebuild the list from the server and
        // could lose the items the user has checked before leaving the screen.
        if (!adapter.isSelectMode()) {
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        // 适配器
        adapter = new PanGarbageAdapter(viewModel.fileLiveData.getList());
        // The adapter is built on the list held by fileLiveData, so the view model's changes
        // appear after notifyDataSetChanged.
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) adapter.getData().get(position);
                if (fileBean != null){
                    // In select mode a tap sets the row's checkbox to the opposite of the bean's
                    // current select flag. Otherwise the file cannot be opened here, so a dialog
                    // from the activity is shown instead.
                    if (PanGarbagePhotoFragment.this.adapter.isSelectMode()) {
                        CheckBox checkBox = view.findViewById(R.id.cb_file);
                        checkBox.setChecked(!fileBean.isSelect());
                    }else{
                        // 该文件禁止打开
                        ((PanGarbageActivity)getActivity()).showDontOpenDialog(fileBean, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // If the dialog confirms, the single item is restored, with its
                                // numeric id turned into a string.
                                viewModel.reductionOne(getActivity(), "" + fileBean.getId());
                            }
                        });
                    }
                }
            }
        });
        // 长按事件
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            // A long press only does something in normal mode: the activity shows its select-mode
            // UI, the pressed item is marked, and the adapter switches mode and redraws. Returning
            // true consumes the press, so no ordinary click follows it.
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // 切换到多选
                if (!PanGarbagePhotoFragment.this.adapter.isSelectMode()) {
                    // 显示多选界面
                    ((PanGarbageActivity) getActivity()).showSelectMode();
                    // 选中长按项
                    ((PanServiceFileBean)adapter.getData().get(position)).setSelect(true);
                    // 刷新
                    PanGarbagePhotoFragment.this.adapter.setSelectMode(true);
                    PanGarbagePhotoFragment.this.adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        // 下拉刷新
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without the loading overlay, and the observer stops the
                // spinner once a result with a non-zero state arrives.
                viewModel.getServiceFiles();
            }
        });
        // 点击更多
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_more:
                    case R.id.group_more:
                        // 更多对话框
                        PanUtil.showGarbageItemMoreDialog(getActivity(), fileBean, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // The dialog's first callback runs deleteOne and its second runs
                                // reductionOne, both for the item's id.
                                viewModel.deleteOne(getActivity(), "" + fileBean.getId());
                            }
                        }, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                viewModel.reductionOne(getActivity(), "" + fileBean.getId());
                            }
                        });
                        break;
                }
            }
        });
    }

    // ---------------------- 协助activity管理 ----------------------

    /**
     * 设置为普通
     */
    public void setNormal (){
        // 不可多选
        ArrayList<PanServiceFileBean> fileBeans = viewModel.fileLiveData.getList();
        // Every flag is cleared before select mode ends, so a later setSelect starts with nothing
        // checked.
        for (PanServiceFileBean fileBean :
                fileBeans) {
            fileBean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置为多选模式
     */
    public void setSelect (){
        // 可多选
        adapter.setSelectMode(true);
        // Only the mode changes here; any existing select flags are kept.
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选或全不选
     */
    public void setSelectAll(boolean isCheckAll){
        // 选择
        ArrayList<PanServiceFileBean> fileBeans = viewModel.fileLiveData.getList();
        for (PanServiceFileBean fileBean :
                fileBeans) {
            // Every bean gets the same flag. The adapter's select mode is not changed, so the
            // caller must already be in select mode for the checkboxes to show.
            fileBean.setSelect(isCheckAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData(){
        // Only the live data is cleared; the adapter is not told here.
        viewModel.fileLiveData.clear();
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        // Unlike pull-to-refresh, this shows the loading overlay until the observer gets a result.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles();
    }

    /**
     * 获取数据
     */
    public ArrayList<PanServiceFileBean> getData(){
        return viewModel.fileLiveData.getList();
    }

    /**
     * 删除
     */
    public void delete(){
        // 被删除的对象
        ArrayList<PanServiceFileBean> fileBeans = viewModel.fileLiveData.getList();
        // Selected ids are split by whether the item has an oss_url. For example, selected ids 3
        // (no url), 5 and 8 (both with urls) give oss_url_id "5,8" and not_oss_url_id "3". Commas
        // are added only between ids, never at the start.
        String oss_url_id = "";
        String not_oss_url_id = "";
        for (PanServiceFileBean fileBean :
                fileBeans) {
            if (fileBean.isSelect()){
                if (TextUtils.isEmpty(fileBean.getOss_url())){
                    if (!TextUtils.isEmpty(not_oss_url_id)){
                        not_oss_url_id += ",";
                    }
                    not_oss_url_id += fileBean.getId();
                }else {
                    if (!TextUtils.isEmpty(oss_url_id)){
                        oss_url_id += ",";
                    }
                    oss_url_id += fileBean.getId();
                }
            }
        }
        // With nothing selected a toast is shown and no request is sent.
        if (oss_url_id.equals("") && not_oss_url_id.equals("")){
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
        }else {
            viewModel.delete(getActivity(), oss_url_id, not_oss_url_id);
        }
    }

    /**
     * 还原
     */
    public void reduction(){
        // 被还原的对象
        ArrayList<PanServiceFileBean> fileBeans = viewModel.fileLiveData.getList();
        // The selected ids are split the same way as in delete, for example "5,8" with urls and
        // "3" without, before the restore request.
        String oss_url_id = "";
        String not_oss_url_id = "";
        for (PanServiceFileBean fileBean :
                fileBeans) {
            if (fileBean.isSelect()){
                if (TextUtils.isEmpty(fileBean.getOss_url())){
                    if (!TextUtils.isEmpty(not_oss_url_id)){
                        not_oss_url_id += ",";
                    }
                    not_oss_url_id += fileBean.getId();
                }else {
                    if (!TextUtils.isEmpty(oss_url_id)){
                        oss_url_id += ",";
                    }
                    oss_url_id += fileBean.getId();
                }
            }
        }
        if (oss_url_id.equals("") && not_oss_url_id.equals("")){
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
        }else {
            viewModel.reduction(getActivity(), oss_url_id, not_oss_url_id);
        }
    }

    // ---------------------- 其它 ----------------------

    /**
     * fragment
     */
    public static PanGarbagePhotoFragment newInstance() {
        return new PanGarbagePhotoFragment();
    }
}
