/*
 * Shows the recycle-bin document list inside PanGarbageActivity and turns user actions into
 * PanGarbageDocViewModel requests. The adapter is built over the list from the view model's
 * fileLiveData, which the view model edits after each request; the observer here only switches
 * between the list and empty views, redraws and stops the swipe spinner. Selection lives on each
 * PanServiceFileBean's select flag: a long press or setSelect enters select mode, and delete or
 * reduction gather the flagged items into comma-joined id strings. Items with an empty oss_url are
 * treated as folders and all others as files. The activity drives select mode, select-all, batch
 * actions and reset through the public methods.
 */
package com.obvolor.shijincollege.ui.pan.garbage.doc;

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
import com.obvolor.shijincollege.databinding.FragmentPanGarbageDocBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageAdapter;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PanGarbageDocFragment extends BaseFragment<FragmentPanGarbageDocBinding, PanGarbageDocViewModel> {

    /**
     * Set in initRecyclerView; onResume, the observer and the public methods all dereference it,
     * so it must be built before they run.
     */
    private PanGarbageAdapter adapter;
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
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                // Any non-empty list shows the list view. An empty list shows the empty view only
                // when state is non-zero; with state 0 the current view, such as the loading view
                // set in onResume, stays up.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }
                // The redraw and the end of the swipe spinner also happen only for a non-zero
                // state.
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
        // In select mode the reload is skipped, so returning to the fragment keeps the list and
        // its ticked items instead of replacing them with fresh server data.
        if (!adapter.isSelectMode()) {
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_garbage_doc;
    }

    private void initRecyclerView() {
        // The adapter is given the list returned by fileLiveData.getList(); the select, delete and
        // restore methods below read and edit beans through the same getter.
        adapter = new PanGarbageAdapter(viewModel.fileLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) adapter.getData().get(position);
                if (fileBean != null) {
                    // The parameter named adapter hides the field, so the field is reached as
                    // PanGarbageDocFragment.this.adapter to read select mode.
                    if (PanGarbageDocFragment.this.adapter.isSelectMode()) {
                        CheckBox cbFile = view.findViewById(R.id.cb_file);
                        // In select mode a tap only sets the row's checkbox to the opposite of the
                        // bean's current select flag.
                        cbFile.setChecked(!fileBean.isSelect());
                    }
                    else {
                        // Outside select mode the activity shows a dialog saying the item can't be
                        // opened. If it confirms, the item is restored: a folder (empty oss_url)
                        // sends its id as the second argument and a file sends its id as the
                        // first.
                        PanGarbageActivity activity = (PanGarbageActivity) getActivity();
                        //弹出不能打开说明
                        activity.showDontOpenDialog(fileBean, new CommonListener() {
                            @Override
                            public void onSuccess(Object o) {
                                if (TextUtils.isEmpty(fileBean.getOss_url())) {
                                    viewModel.reductionOne(getActivity(), "", "" + fileBean.getId());
                                }
                                else {
                                    viewModel.reductionOne(getActivity(), "" + fileBean.getId(), "");
                                }
                            }
                        });
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only a long press outside select mode acts: it switches the activity's bars,
                // ticks the pressed item and redraws. Returning true marks the press as handled in
                // either case.
                if (!PanGarbageDocFragment.this.adapter.isSelectMode()) {
                    PanGarbageActivity panServiceActivity = (PanGarbageActivity) getActivity();
                    panServiceActivity.showSelectMode();
                    PanServiceFileBean fileBean = (PanServiceFileBean) adapter.getData().get(position);
                    fileBean.setSelect(true);
                    PanGarbageDocFragment.this.adapter.setSelectMode(true);
                    PanGarbageDocFragment.this.adapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        // A pull-to-refresh reloads without showing the loading view; the observer stops the
        // spinner once a non-zero state arrives.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getServiceFiles();
            }
        });

        // Both the more button and its surrounding group open the same sheet, so either id is
        // accepted below.
        adapter.addChildClickViewIds(R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                PanServiceFileBean fileBean = (PanServiceFileBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.btn_more || id == R.id.group_more) {
                    //扬起删除栏
                    PanUtil.showGarbageItemMoreDialog(getActivity(), fileBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object o) {
                            //删除事件
                            //判断是文件夹还是文件
                            if (TextUtils.isEmpty(fileBean.getOss_url())) {
                                viewModel.deleteOne(getActivity(), "", "" + fileBean.getId());
                            } else {
                                viewModel.deleteOne(getActivity(), "" + fileBean.getId(), "");
                            }
                        }
                    }, new CommonListener() {
                        @Override
                        public void onSuccess(Object o) {
                            //移入储藏馆
                            if (TextUtils.isEmpty(fileBean.getOss_url())) {
                                viewModel.reductionOne(getActivity(), "", "" + fileBean.getId());
                            } else {
                                viewModel.reductionOne(getActivity(), "" + fileBean.getId(), "");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Leaves select mode. Every bean's flag is cleared first, so entering select mode again starts
     * with nothing ticked.
     */
    public void setNormal() {
        ArrayList<PanServiceFileBean> list = viewModel.fileLiveData.getList();
        for (PanServiceFileBean bean : list) {
            bean.setSelect(false);
        }
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Enters select mode without ticking anything, unlike the long press, which ticks the pressed
     * item.
     */
    public void setSelect() {
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();

    }

    /**
     * Ticks or unticks every item in the list, depending on isSelectAll, then redraws once.
     */
    public void setSelectAll(boolean isSelectAll) {
        ArrayList<PanServiceFileBean> list = viewModel.fileLiveData.getList();
        for (PanServiceFileBean bean : list) {
            bean.setSelect(isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the list held by fileLiveData; nothing is sent to the server.
     */
    public void clearData() {
        viewModel.fileLiveData.clear();
    }

    /**
     * Unlike onResume, this reloads and shows the loading view even in select mode.
     */
    public void refreshData() {
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getServiceFiles();
    }

    /**
     * Splits the selected items into two comma-joined id strings, one for folders (empty oss_url)
     * and one for files. Example: ticking file 3, folder 5 and file 7 gives fileIds "3,7" and
     * folderIds "5". If nothing is ticked, both strings stay empty, a toast is shown and no
     * request is sent.
     */
    public void delete() {
        ArrayList<PanServiceFileBean> list = viewModel.fileLiveData.getList();
        String fileIds = "", folderIds = "";
        for (PanServiceFileBean bean : list) {
            if (bean.isSelect()) {
                //不为空，就在后面加逗号
                if (TextUtils.isEmpty(bean.getOss_url())) {
                    // A comma is added before every id except the first in each string.
                    if (!TextUtils.isEmpty(folderIds)) {
                        folderIds += ",";
                    }
                    folderIds += bean.getId();
                } else {
                    if (!TextUtils.isEmpty(fileIds)) {
                        fileIds += ",";
                    }
                    fileIds += bean.getId();
                }
            }
        }
        if (fileIds.equals("") && folderIds.equals("")) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
        }
        else {
            viewModel.delete(getActivity(), fileIds, folderIds);
        }
    }


    /**
     * Uses the same grouping and empty-selection check as delete, but restores the items; folder
     * ids go in the second argument of reduction.
     */
    public void reduction() {
        ArrayList<PanServiceFileBean> list = viewModel.fileLiveData.getList();
        String fileIds = "", folderIds = "";
        for (PanServiceFileBean bean : list) {
            if (bean.isSelect()) {
                //不为空，就在后面加逗号
                if (TextUtils.isEmpty(bean.getOss_url())) {
                    if (!TextUtils.isEmpty(folderIds)) {
                        folderIds += ",";
                    }
                    folderIds += bean.getId();
                } else {
                    if (!TextUtils.isEmpty(fileIds)) {
                        fileIds += ",";
                    }
                    fileIds += bean.getId();
                }
            }
        }
        if (fileIds.equals("") && folderIds.equals("")) {
            ToastUtil.showToast(R.string.pan_upload_empty, 3);
        }
        else {
            viewModel.reduction(getActivity(), fileIds, folderIds);
        }
    }

    /**
     * Returns the same list the adapter shows, so callers see the current select flags.
     */
    public ArrayList<PanServiceFileBean> getData() {
        return viewModel.fileLiveData.getList();
    }

    public static PanGarbageDocFragment newInstance() {
        return new PanGarbageDocFragment();
    }
}
