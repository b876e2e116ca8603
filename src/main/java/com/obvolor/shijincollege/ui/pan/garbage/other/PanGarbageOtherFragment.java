/*
 * Shows the recycle-bin entries held by PanGarbageOtherViewModel.fileLiveData as a list and lets
 * the user restore or permanently delete them, one at a time or in a batch. The adapter is built
 * in init from that list. The observer switches the load state and redraws the list whenever the
 * view model publishes. A long press, or setSelect from the hosting PanGarbageActivity, turns on
 * select mode, where taps toggle check boxes instead of opening a dialog. Batch delete and restore
 * read each bean's select flag, split the chosen ids by whether oss_url is empty, and pass both id
 * strings to the view model.
 */
package com.obvolor.shijincollege.ui.pan.garbage.other;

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
import com.obvolor.shijincollege.databinding.FragmentPanGarbageOtherBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageAdapter;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PanGarbageOtherFragment extends BaseFragment<FragmentPanGarbageOtherBinding, PanGarbageOtherViewModel> {

    /**
     * Created in initRecyclerView; onResume and the public methods read it, so they need init to
     * have run first.
     */
    private PanGarbageAdapter adapter;

    public static PanGarbageOtherFragment newInstance(){
        return new PanGarbageOtherFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_garbage_other;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> arrayListResource) {
                // A non-empty list always shows the content. An empty list shows the empty view
                // only when state is non-zero, so an empty result with state 0 leaves whatever
                // callback was already shown, such as the loading one from onResume.
                if (arrayListResource.data.size() > 0){
                    mLoadService.showSuccess();
                }else {
                    if (arrayListResource.state != 0){
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }
                // The list is redrawn and the pull-to-refresh spinner stopped only for a non-zero
                // state; with state 0 neither happens.
                if (arrayListResource.state != 0){
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //处于选择状态时不刷新
        if (!adapter.isSelectMode()){
            // The loading callback stays until the observer replaces it when the request publishes
            // its result.
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView(){
        // The adapter is built from the list held by fileLiveData, which the view model refills
        // and trims.
        adapter = new PanGarbageAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The bean is read by position from the adapter's data; a null entry makes the tap
                // do nothing.
                PanServiceFileBean fileBean = (PanServiceFileBean) baseQuickAdapter.getData().get(i);
                if (fileBean == null){
                    return;
                }
                if (adapter.isSelectMode()){
                    // In select mode the tap only flips the row's check box to the opposite of the
                    // bean's current flag; this handler does not set the flag itself.
                    CheckBox checkBox = view.findViewById(R.id.cb_file);
                    //改变选择的视图
                    checkBox.setChecked(!fileBean.isSelect());
                }else {
                    //点击item显示不能打开消息框
                    ((PanGarbageActivity)getActivity()).showDontOpenDialog(fileBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object o) {
                            //将fileBean恢复
                            viewModel.reductionOne(getActivity(), fileBean.getId() + "");
                        }
                    });
                }
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                //长按变成选择模式
                if (!adapter.isSelectMode()){
                    //进入选择模式，设置布局与item选中状态即可
                    ((PanGarbageActivity)getActivity()).showSelectMode();
                    // The pressed row becomes the first selected bean, then the whole list is
                    // redrawn in select mode. Returning true marks the long press as handled, even
                    // when select mode was already on.
                    PanServiceFileBean fileBean = (PanServiceFileBean) baseQuickAdapter.getData().get(i);
                    fileBean.setSelect(true);
                    adapter.setSelectMode(true);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getServiceFiles();
            }
        });

        // The more button and its group are both registered and both open the same dialog below.
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                PanServiceFileBean fileBean = (PanServiceFileBean) baseQuickAdapter.getData().get(i);
                int id = view.getId();
                switch (id){
                    case R.id.btn_more:
                    case R.id.group_more:
                        // The first listener permanently deletes this one bean; the second
                        // restores it.
                        PanUtil.showGarbageItemMoreDialog(getActivity(), fileBean, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                viewModel.deleteOne(getActivity(), fileBean.getId() + "");
                            }
                        }, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                viewModel.reductionOne(getActivity(), fileBean.getId() + "");
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * 设置当前页正常模式
     */
    public void setNormal(){
        // Clearing every flag before leaving select mode keeps old selections out of a later batch
        // delete or restore.
        for (PanServiceFileBean fileBean : viewModel.fileLiveData.getList()){
            //关闭选择模式
            fileBean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击编辑，进入选择模式
     */
    public void setSelect(){
        // Only the mode changes and no bean is marked, so a batch action right after this finds
        // nothing selected.
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void setSelectAll(boolean select){
        // Sets every bean to the given flag, so false works as select-none; select mode itself is
        // not changed.
        for (PanServiceFileBean fileBean : viewModel.fileLiveData.getList()){
            fileBean.setSelect(select);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 清理数据
     */
    public void clearData(){
        viewModel.fileLiveData.clear();
    }

    public void refreshData(){
        // Shows the loading view before requesting, as onResume does, but without the select-mode
        // check.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getServiceFiles();
    }

    public ArrayList<PanServiceFileBean> getData(){
        return viewModel.fileLiveData.getList();
    }

    /**
     * 回收站删除
     */
    public void delete(){
        // Selected beans with an empty oss_url go to noOssFiles and all others to ossFiles, as
        // comma-separated ids. A comma is added only when the string already holds an id, so there
        // is no leading comma. For example, selected ids 5 with oss_url set, 7 without it and 9
        // with it give ossFiles "5,9" and noOssFiles "7".
        String ossFiles = "";
        String noOssFiles = "";
        for (PanServiceFileBean fileBean : viewModel.fileLiveData.getList()){
            if (fileBean.isSelect()){
                if (TextUtils.isEmpty(fileBean.getOss_url())){
                    if (!TextUtils.isEmpty(noOssFiles)){
                        noOssFiles += ",";
                    }
                    noOssFiles += fileBean.getId();
                    continue;
                }
                if (!TextUtils.isEmpty(ossFiles)){
                    ossFiles += ",";
                }
                ossFiles += fileBean.getId();
            }
        }
        // With nothing selected a toast is shown and no request is sent.
        if (ossFiles.equals("") && noOssFiles.equals("")){
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        viewModel.delete(getActivity(), ossFiles, noOssFiles);
    }

    /**
     * 恢复文件
     */
    public void reduction(){
        // Builds the two id strings the same way as delete and sends them as a restore request;
        // with nothing selected only the toast appears.
        String ossFiles = "";
        String noOssFiles = "";
        for (PanServiceFileBean fileBean : viewModel.fileLiveData.getList()){
            if (fileBean.isSelect()){
                if (TextUtils.isEmpty(fileBean.getOss_url())){
                    if (!TextUtils.isEmpty(noOssFiles)){
                        noOssFiles += ",";
                    }
                    noOssFiles += fileBean.getId();
                    continue;
                }
                if (!TextUtils.isEmpty(ossFiles)){
                    ossFiles += ",";
                }
                ossFiles += fileBean.getId();
            }
        }
        if (ossFiles.equals("") && noOssFiles.equals("")){
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
            return;
        }
        viewModel.reduction(getActivity(), ossFiles, noOssFiles);
    }

}
