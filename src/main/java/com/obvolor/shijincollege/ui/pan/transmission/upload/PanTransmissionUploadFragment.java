/*
 * Shows the upload transmission list and sends header button actions to both the view model and
 * PanUploadUtil. init builds the adapter and the load-state view, then asks the view model for the
 * local data. Each emission of panLiveData is copied, with zero-count headers dropped and each
 * bean cloned, then sorted and given to the adapter. Pause and start change the view model's list
 * and the running tasks. Clear also deletes from the database on the thread pool, and cancel asks
 * for confirmation first. Swipe-to-refresh loads the data again.
 */
package com.obvolor.shijincollege.ui.pan.transmission.upload;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.databinding.FragmentPanTransmissionUploadBinding;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanUploadUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;

public class PanTransmissionUploadFragment extends BaseFragment<FragmentPanTransmissionUploadBinding,
        PanTransmissionUploadViewModel> {
    private PanTransmissionUploadAdapter adapter;

    public static PanTransmissionUploadFragment newInstance() {
        return new PanTransmissionUploadFragment();
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // The adapter is created here, and the observer's onChanged relies on it.
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
        viewModel.getLocalUploadData();
    }

    @Override
    public void initObserver() {
        viewModel.panLiveData.observe(this, new Observer<Resource<ArrayList<PanBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanBean>> listResource) {
                ArrayList<PanBean> list = new ArrayList<>();

                for (PanBean panBean : listResource.data) {
                    // A type 1 header with incompleteNumber 0 and a type 2 header with endNumber 0
                    // are left out, and all other beans are kept.
                    if (!(panBean.titleType == 1 && panBean.incompleteNumber == 0) &&
                            !(panBean.titleType == 2 && panBean.endNumber == 0)) {
                        //这是为了让对象不一样，防止修改一份影响其他
                        list.add(panBean.clone());
                    }
                }
                // The copied list is sorted with the same comparator the download view model uses
                // before it is shown.
                Collections.sort(list, new ListUtil.PanUploadComparator());
                adapter.setNewInstance(list);
                // Only a state other than 0 settles the page: it shows either the list or the
                // empty view, and stops the refresh spinner.
                if (listResource.state != 0) {
                    if (list.size() > 0) {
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
    }

    private void initRecyclerView() {
        adapter = new PanTransmissionUploadAdapter(new ArrayList<>());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only these header views are passed to onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_list_cancel, R.id.tv_list_pause, R.id.tv_list_clear);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_list_cancel) {
                    showCancelAllTaskDialog();
                } else if (view.getId() == R.id.tv_list_pause) {
                    // The branch depends on the button text matching the pause-all string that
                    // convert writes, so the two must stay in step.
                    if (((TextView) view).getText().equals(ResUtil.getString(R.string.pan_transmission_upload_pause_all))) {
                        viewModel.pauseALLTask();
                        PanUploadUtil.getInstance().pauseAllTask();
                    } else {
                        viewModel.startALLTask();
                        // The view model's live list is passed after its statuses have been set to
                        // 1.
                        PanUploadUtil.getInstance().continueAllTask(viewModel.panLiveData.getList());
                    }
                } else if (view.getId() == R.id.tv_list_clear) {
                    // The list in memory is cleared at once, and the database delete runs
                    // afterwards on a pool thread for the current uid.
                    viewModel.clearAllTask();
                    ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            DataBaseLogic.getInstance().getPanDao().clearAllTask(UserUtil.getInstance().getUid(), 1);
                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getLocalUploadData();
            }
        });
        // Headers compare equal when their counters match. Task rows compare equal when their
        // name, completeDate, completeSize and status match, and any other field is ignored.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<PanBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PanBean oldItem, @NonNull PanBean newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PanBean oldItem, @NonNull PanBean newItem) {
                if (oldItem.getItemType() == 2) {
                    return oldItem.endNumber == newItem.endNumber;
                } else if (oldItem.getItemType() == 1) {
                    return oldItem.startNumber == newItem.startNumber &&
                            oldItem.incompleteNumber == newItem.incompleteNumber;
                } else {
                    // fileName is called on the old item, so a task row needs a non-null fileName
                    // here.
                    return oldItem.fileName.equals(newItem.fileName) &&
                            oldItem.completeDate == newItem.completeDate &&
                            oldItem.completeSize == newItem.completeSize &&
                            oldItem.status == newItem.status;
                }
            }
        });
    }

    /**
     * Nothing is cancelled until the user presses the confirm button.
     */
    private void showCancelAllTaskDialog() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setTitle(R.string.pan_transmission_upload_cancel_all);
        customDialog.setMessage(R.string.pan_transmission_upload_cancel_all_message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The rows leave the view model's list first, then PanUploadUtil cancels the
                // running tasks, and finally the dialog closes.
                viewModel.cancelAllTask();
                PanUploadUtil.getInstance().cancelAllTask();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pan_transmission_upload;
    }
}
