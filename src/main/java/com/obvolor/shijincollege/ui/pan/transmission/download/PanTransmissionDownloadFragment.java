/*
 * Shows the user's cloud-drive download transfers as a list of header rows and file rows, built
 * from the view model's live data and kept current by callbacks from the PanDownloadUtil
 * singleton. init sets up the recycler and its handlers, asks the view model to load records, then
 * registers onPanListener; onDestroyView unregisters it. Each callback changes items in the view
 * model's list and its start, wait and pause maps, recomputes the header counters, then calls
 * refresh. The observer then rebuilds a filtered, sorted copy and diffs it into the adapter.
 * Button handlers call both the view model and PanDownloadUtil, so the list state and the running
 * tasks change together.
 */
package com.obvolor.shijincollege.ui.pan.transmission.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.databinding.FragmentPanTransmissionDownloadBinding;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PictureStringListActivity;
import com.obvolor.shijincollege.utils.DownloadUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanDownloadItemDetailDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanDownloadItemMoreDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PanTransmissionDownloadFragment extends BaseFragment<FragmentPanTransmissionDownloadBinding, PanTransmissionDownloadViewModel> {
    /**
     * Created in initRecyclerView. Its data is the observer's filtered and cloned copy, not the
     * view model's own list, so positions given to click handlers index that copy.
     */
    private PanTransmissionDownloadAdapter adapter;

    public static PanTransmissionDownloadFragment newInstance() {
        return new PanTransmissionDownloadFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_transmission_download;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);

        // Starts the load; the rows appear when panLiveData emits to the observer registered in
        // initObserver.
        viewModel.getLocalUploadData();

        // Paired with the null set in onDestroyView, so the utility stops holding this fragment's
        // listener once the view is gone.
        PanDownloadUtil.getInstance().setChildPanListener(onPanListener);

    }

    @Override
    public void initObserver() {
        viewModel.panLiveData.observe(this, new Observer<Resource<ArrayList<PanBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanBean>> arrayListResource) {
                // Header rows are dropped when their count is zero. A titleType 1 row goes when
                // incompleteNumber is 0, and a titleType 2 row goes when endNumber is 0. For
                // example, after every download finishes only the completed header and its files
                // stay.
                ArrayList<PanBean> panBeans = new ArrayList<>();
                for (PanBean item : arrayListResource.data) {
                    if (item.titleType == 1 && item.incompleteNumber == 0) {
                        continue;
                    } else if (item.titleType == 2 && item.endNumber == 0) {
                        continue;
                    }
                    // Clones are handed over because the listener changes the view model's items
                    // in place. If the adapter held those same objects, the old and new items in
                    // the diff would always match and no row would rebind.
                    panBeans.add(item.clone());
                }
                // Only the copies are sorted, so getList() keeps its own order for the picture
                // lookup in the item click handler.
                Collections.sort(panBeans, new ListUtil.PanUploadComparator());
                adapter.setDiffNewData(panBeans);

                //加载视图状态
                if (arrayListResource.state != 0) {
                    // Reached only when state is non-zero. A zero state updates rows but leaves
                    // the load view and the refresh spinner as they are.
                    if (panBeans.size() > 0) {
                        mLoadService.showSuccess();
                    } else {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PanDownloadUtil.getInstance().setChildPanListener(null);
    }

    private void initRecyclerView() {
        adapter = new PanTransmissionDownloadAdapter(new ArrayList<PanBean>());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator itemAnimator = dataBinding.recycler.getItemAnimator();
        // Change animations are turned off because progress callbacks cause frequent rebinds, and
        // a cross-fade on each one would make rows flicker.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        itemAnimator.setChangeDuration(0);

        // Only these view ids reach the child click listener below; taps elsewhere go to the item
        // click listener.
        adapter.addChildClickViewIds(R.id.tv_list_cancel, R.id.tv_list_pause, R.id.tv_list_clear, R.id.btn_more, R.id.group_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int viewId = view.getId();
                if (viewId == R.id.tv_list_cancel) {
                    showCancelAllTaskDialog();
                } else if (viewId == R.id.tv_list_pause) {
                    TextView tv = (TextView) view;
                    // The button's own label holds the toggle state. If it reads "pause all",
                    // tasks are paused and the label flips to "start all", and the reverse happens
                    // on the next tap.
                    if (tv.getText().equals(ResUtil.getString(R.string.pan_transmission_upload_pause_all))) {
                        viewModel.pauseALLTask();
                        PanDownloadUtil.getInstance().pauseAllTask();
                        tv.setText(ResUtil.getString(R.string.pan_transmission_upload_start_all));
                    } else {
                        viewModel.startALLTask();
                        PanDownloadUtil.getInstance().continueAllTask();
                        tv.setText(ResUtil.getString(R.string.pan_transmission_upload_pause_all));
                    }
                } else if (viewId == R.id.tv_list_clear) {
                    // The view model is cleared first, so the list empties at once; the database
                    // delete then runs on a pool thread, off the main thread.
                    viewModel.clearAllTask();
                    ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            DataBaseLogic.getInstance().getPanDao().clearAllTask(UserUtil.getInstance().getUid(), 2);
                        }
                    });
                } else if (viewId == R.id.group_more || viewId == R.id.btn_more) {
                    // The item is the adapter's clone, so the delete and detail dialogs receive
                    // that copy rather than the view model's object.
                    PanBean fileBean = (PanBean) baseQuickAdapter.getData().get(i);
                    PanDownloadItemMoreDialog dialog = new PanDownloadItemMoreDialog(getActivity(), fileBean);
                    dialog.setOnPanFileItemMoreClick(new PanDownloadItemMoreDialog.OnPanDownloadItemMoreClick() {
                        @Override
                        public void onDelete() {
                            viewModel.deleteEnd(getActivity(), fileBean);
                        }

                        @Override
                        public void onDetail() {
                            PanDownloadItemDetailDialog dialog = new PanDownloadItemDetailDialog(getActivity(), fileBean);
                            dialog.show();
                        }
                    });
                    dialog.show();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                PanBean bean = (PanBean) baseQuickAdapter.getData().get(i);
                // Status 4 is the value onComplete sets, so only finished downloads open. Taps on
                // other rows do nothing.
                if (bean != null && bean.status == 4) {
                    File file = new File(bean.localPath);
                    if (!file.exists()) {
                        ToastUtil.showToast("文件不存在", 3);
                        return;
                    }
                    if (PanUtil.isPic(bean.fileName)) {
                        Intent intent = new Intent(getActivity(), PictureStringListActivity.class);
                        ArrayList<String> filePaths = new ArrayList<>();
                        int p = 0;
                        // collect all completed picture downloads, remembering the clicked one's position
                        for (int index = viewModel.panLiveData.getList().size() - 1; index >= 0; index--) {
                            PanBean item = viewModel.panLiveData.getList().get(index);
                            if (item.status == 4 && PanUtil.isPic(item.fileName)) {
                                filePaths.add(item.localPath);
                                if (item.id == bean.id) {
                                    p = filePaths.size() - 1;
                                }
                            }
                        }
                        intent.putStringArrayListExtra("list", filePaths);
                        intent.putExtra("position", p);
                        startActivity(intent);
                    } else {
                        // Files that are not pictures are handed to PanUtil.openFile once their
                        // path has been confirmed to exist.
                        PanUtil.openFile(getActivity(), file);
                    }
                }
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads through the view model; the spinner stops only when the observer
                // receives a non-zero state.
                viewModel.getLocalUploadData();
            }
        });

        adapter.setDiffCallback(new DiffUtil.ItemCallback<PanBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PanBean oldItem, @NonNull PanBean newItem) {
                // Rows keep their identity by id, so a progress update on the same download is
                // treated as a change, not a remove and insert.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PanBean oldItem, @NonNull PanBean newItem) {
                // Only the fields shown by each row type are compared. A type 2 header compares
                // endNumber, a type 1 header compares startNumber and incompleteNumber, and file
                // rows compare name, completion date, completeSize and status. For example,
                // progress moving from 10 to 20 changes completeSize and rebinds that row, while a
                // change to size alone does not.
                boolean flag = false;
                if (oldItem.getItemType() == 2) {
                    flag = oldItem.endNumber == newItem.endNumber;
                } else if (oldItem.getItemType() == 1) {
                    flag = oldItem.startNumber == newItem.startNumber && oldItem.incompleteNumber == newItem.incompleteNumber;
                } else {
                    flag = oldItem.fileName.equals(newItem.fileName) && oldItem.completeDate == newItem.completeDate &&
                            oldItem.completeSize == newItem.completeSize && oldItem.status == newItem.status;
                }
                return flag;
            }
        });

    }


    private void showCancelAllTaskDialog() {
        CustomDialog customDialog =
                new CustomDialog(getActivity());
        customDialog.setTitle(R.string.pan_transmission_download_cancel_all);
        customDialog.setMessage(R.string.pan_transmission_download_cancel_all_message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The view model and the download utility are both told, so the list and the
                // running tasks stop together.
                viewModel.cancelAllTask();
                PanDownloadUtil.getInstance().cancelAllTask();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Every callback that changes state ends the same way. incompleteNumber is set to the sizes of
     * startList, waitList and pauseList added together, and startNumber to the size of startList.
     * For example, 2 running, 1 waiting and 0 paused give 3 and 2. refresh then re-emits the list
     * to the observer.
     */
    public DownloadUtil.onPanListener onPanListener = new DownloadUtil.onPanListener() {
        @Override
        public void onWait(int id, PanBean bean) {
            // The id moves into waitList from startList or pauseList. The bean stored is the one
            // passed in, and no item's status is changed here.
            if (viewModel.startList.containsKey(id)) {
                viewModel.startList.remove(id);
            }

            if (!viewModel.waitList.containsKey(id)) {
                viewModel.waitList.put(id, bean);
            }

            if (viewModel.pauseList.containsKey(id)) {
                viewModel.pauseList.remove(id);
            }
            viewModel.startTitlePanBean.incompleteNumber = viewModel.startList.size() + viewModel.waitList.size() + viewModel.pauseList.size();
            viewModel.startTitlePanBean.startNumber = viewModel.startList.size();
            viewModel.panLiveData.refresh();
        }

        // Nothing happens on start; a download enters startList on its first onProgress call
        // instead.
        @Override
        public void onStart(int id, long size) {

        }

        @Override
        public void onPause(int id) {
            // The item is found by id with a linear scan and marked status 3. If no item has that
            // id, the maps stay as they are, but the counters are still recomputed and refresh
            // still fires.
            for (PanBean item : viewModel.panLiveData.getList()) {
                if (item.id == id) {
                    item.status = 3;
                    if (viewModel.startList.containsKey(id)) {
                        viewModel.startList.remove(id);
                    }

                    if (viewModel.waitList.containsKey(id)) {
                        viewModel.waitList.remove(id);
                    }

                    if (!viewModel.pauseList.containsKey(id)) {
                        viewModel.pauseList.put(id, item);
                    }
                    break;
                }
            }
            viewModel.startTitlePanBean.incompleteNumber = viewModel.startList.size() + viewModel.waitList.size() + viewModel.pauseList.size();
            viewModel.startTitlePanBean.startNumber = viewModel.startList.size();
            viewModel.panLiveData.refresh();
        }

        @Override
        public void onProgress(int id, long progress, long size) {
            // completeSize and size are updated on every call. The move to status 1 and into
            // startList happens only on the first call for that item, so later calls change only
            // the numbers.
            for (PanBean item : viewModel.panLiveData.getList()) {
                if (item.id == id) {
                    item.completeSize = progress;
                    item.size = size;
                    if (item.status != 1) {
                        item.status = 1;
                        if (!viewModel.startList.containsKey(id)) {
                            viewModel.startList.put(id, item);
                        }
                        if (viewModel.waitList.containsKey(id)) {
                            viewModel.waitList.remove(id);
                        }
                        if (viewModel.pauseList.containsKey(id)) {
                            viewModel.pauseList.remove(id);
                        }
                    }
                    break;
                }
            }
            viewModel.startTitlePanBean.incompleteNumber = viewModel.startList.size() + viewModel.waitList.size() + viewModel.pauseList.size();
            viewModel.startTitlePanBean.startNumber = viewModel.startList.size();
            // refresh runs on every progress tick. Each tick rebuilds the filtered copy, and the
            // diff callback limits rebinding to rows whose compared fields changed.
            viewModel.panLiveData.refresh();
        }

        @Override
        public void onComplete(int id) {
            for (PanBean item : viewModel.panLiveData.getList()) {
                if (item.id == id) {
                    item.status = 4;
                    // completeSize is set equal to size, so the finished row shows its full size
                    // whatever the last progress value was.
                    item.completeSize = item.size;
                    if (viewModel.startList.containsKey(id)) {
                        viewModel.startList.remove(id);
                    }
                    if (viewModel.waitList.containsKey(id)) {
                        viewModel.waitList.remove(id);
                    }
                    if (viewModel.pauseList.containsKey(id)) {
                        viewModel.pauseList.remove(id);
                    }
                    break;
                }
            }
            // endNumber rises by one for each call. Once it passes zero, the titleType 2 header is
            // no longer filtered out by the observer.
            viewModel.endTitlePanBean.endNumber++;
            viewModel.startTitlePanBean.incompleteNumber = viewModel.startList.size() + viewModel.waitList.size() + viewModel.pauseList.size();
            viewModel.startTitlePanBean.startNumber = viewModel.startList.size();
            viewModel.panLiveData.refresh();

        }
    };

}
