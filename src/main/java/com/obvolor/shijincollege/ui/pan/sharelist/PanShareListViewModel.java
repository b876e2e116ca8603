/*
 * Loads the contents of a shared folder and sends chosen items to the trash. The folder id and
 * name come from the launching intent. getIntent must run before getServiceFiles, because the list
 * request uses the folderId it stores. A successful response is merged into one sorted list of
 * subfolders and files and published through fileLiveData. A failed request sends the activity
 * back. moveToGarbage shows a loading dialog while its request runs and reports success to the
 * caller's listener.
 */
package com.obvolor.shijincollege.ui.pan.sharelist;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class PanShareListViewModel extends BaseViewModel<BaseAppModel> {
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public int folderId;
    public String folderName;
    public PanServiceFileBean moreFile;
    /**
     * getIntent stores the starting folder here under key 0, built from the intent's id and name.
     */
    public HashMap<Integer, PanServiceFileBean> folderList = new HashMap<>();
    public int index = 0;

    public PanShareListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // If the extras are missing, folderId falls back to 0 and folderName is null.
        folderId = activity.getIntent().getIntExtra("folderId", 0);
        folderName = activity.getIntent().getStringExtra("folderName");

        PanServiceFileBean bean = new PanServiceFileBean();
        bean.setId(folderId);
        bean.setFolder_name(folderName);
        folderList.put(0, bean);
    }

    /**
     * The request uses the current folderId and the signed-in user's token. On error, the base
     * observer handling runs first, and then the screen is closed through activity.back().
     */
    public void getServiceFiles(PanShareListActivity activity) {
        model.apiSubscribe(ObvoLorService.getObvoLorService().sharedFolderList(folderId, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<PanServiceBean>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                        formatData(bean.getData());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);

                        activity.back();
                    }
                });
    }

    /**
     * A null payload empties the list instead of leaving stale entries. Otherwise folders are
     * added before files, and the comparator then fixes the final order. setList replaces the
     * whole list rather than appending to it.
     */
    private void formatData(PanServiceBean bean) {
        if (bean == null) {
            fileLiveData.clear();
        } else {
            ArrayList<PanServiceFileBean> result = new ArrayList<>();

            ArrayList<PanServiceFileBean> folders = bean.getFolders();
            ArrayList<PanServiceFileBean> files = bean.getFiles();

            result.addAll(folders);
            result.addAll(files);

            Collections.sort(result, new ListUtil.PanServiceFileComparator());

            fileLiveData.setList(result);
        }
    }

    /**
     * folderIds and fileIds are passed to the service as already-joined strings. The dialog is
     * dismissed on both success and error, so it never stays on screen after the call ends.
     */
    public void moveToGarbage(Activity activity, String folderIds, String fileIds, CommonListener listener) {
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().moveToGarbage(folderIds, fileIds, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NotNull BaseBean bean) {
                        Loading.dismiss();
                        // The listener receives null, so callers learn only that the move
                        // succeeded, not any result data.
                        listener.onSuccess(null);
                        ToastUtil.showToast(R.string.pan_move_garbage_success, Toast.LENGTH_LONG, 1000);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Loading.dismiss();
                        super.onError(e);
                    }
                });
    }
}
