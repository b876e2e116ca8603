/*
 * Holds the recycle-bin document list and runs its server calls. getServiceFiles loads the "file"
 * garbage list, and formatData merges its folders and files into one sorted list published through
 * fileLiveData, which PanGarbageDocFragment's adapter and observer read. The single and batch
 * delete and restore calls each show a loading dialog. On success they remove the affected items
 * from that list in place and call refresh. The batch calls also return the activity to normal
 * mode, and both restore calls store the server time in PanUtil.lastOpenFileTime.
 */
package com.obvolor.shijincollege.ui.pan.garbage.doc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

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
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class PanGarbageDocViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Public so the fragment can read and change the same list and its beans' select flags.
     */
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public PanGarbageDocViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getServiceFiles() {
        // On error only the base observer's handling runs, so the list keeps its previous
        // contents.
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageList("file",  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                //格式化数据，添加到收藏馆列表中
                formatData(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    private void formatData(PanServiceBean bean) {
        // A missing payload clears the list rather than keeping the previous items.
        if (bean == null) {
            fileLiveData.clear();
        }
        else {
            ArrayList<PanServiceFileBean> temp = new ArrayList<>();
            ArrayList<PanServiceFileBean> dirList = bean.getFolders();
            ArrayList<PanServiceFileBean> fileList = bean.getFiles();
            // Folders are added before files, but the comparator in the sort below decides the
            // final order.
            temp.addAll(dirList);
            temp.addAll(fileList);
            Collections.sort(temp, new ListUtil.PanServiceFileComparator());
            //  list -> liveData
            fileLiveData.setList(temp);
        }
    }

    /*
    删除方法：
    fileIds：文件id
    folderId：文件夹id
     */
    public void deleteOne(Activity activity, String fileIds, String folderId) {
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(fileIds, folderId, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                Loading.dismiss();
                // Only the one matching item is removed, found by id and by whether it is a file
                // or a folder.
                removeList(fileIds, folderId);
                ToastUtil.showToast(R.string.pan_move_garbage_success, 1, 1000);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    public void delete(Activity activity, String fileIds, String folderIds) {
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(fileIds, folderIds, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                Loading.dismiss();
                // A batch success removes every item whose select flag is still set. The
                // iterator's remove is used so the list can be edited while it is being walked.
                Iterator<PanServiceFileBean> iterator = fileLiveData.getList().iterator();
                while (iterator.hasNext()) {
                    PanServiceFileBean next = iterator.next();
                    if (next.isSelect()) {
                        iterator.remove();
                    }
                }
                // Called after the in-place removal so observers of fileLiveData see the change.
                fileLiveData.refresh();
                // The activity must be a PanGarbageActivity; returning to normal mode also takes
                // the fragment out of select mode.
                PanGarbageActivity panServiceActivity = (PanGarbageActivity) activity;
                panServiceActivity.showNormalMode();
                ToastUtil.showToast(R.string.pan_move_garbage_success, 1, 1000);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * fileId carries a file id and sourceFileId a folder id; the fragment fills one of them and
     * passes an empty string for the other.
     */
    public void reductionOne(Activity activity, String fileId, String sourceFileId) {
        Loading.show(activity, R.string.pan_loading_restore);
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(fileId, sourceFileId, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {

                Loading.dismiss();
                removeList(fileId, sourceFileId);
                // After a restore, the server time is stored in PanUtil.lastOpenFileTime.
                PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
                ToastUtil.showToast(R.string.pan_restore_success, 1);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);

                Loading.dismiss();
            }
        });
    }

    /**
     * Removes the first bean that is either a folder (empty oss_url) whose id string equals
     * sourceFileId or a file whose id string equals fileId, then stops. Example: removeList("",
     * "5") removes only the folder with id 5. Because ids are compared as whole strings, a
     * comma-joined string such as "3,7" matches no bean.
     */
    public void removeList(String fileId, String sourceFileId) {
        Iterator<PanServiceFileBean> iterator = fileLiveData.getList().iterator();
        while (iterator.hasNext()) {
            PanServiceFileBean bean = iterator.next();
            if (TextUtils.isEmpty(bean.getOss_url()) && ("" + bean.getId()).equals(sourceFileId)) {
                iterator.remove();
                break;
            }
            else if (!TextUtils.isEmpty(bean.getOss_url()) && ("" + bean.getId()).equals(fileId)) {
                iterator.remove();
                break;
            }
        }
        fileLiveData.refresh();
    }

    /**
     * Batch form of reductionOne: fileIds and sourceFileId are the comma-joined file and folder id
     * strings built by the fragment's reduction.
     */
    public void reduction(Activity activity, String fileIds, String sourceFileId) {
        Loading.show(activity, R.string.pan_loading_restore);
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(fileIds, sourceFileId, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                Loading.dismiss();
                Iterator<PanServiceFileBean> iterator = fileLiveData.getList().iterator();
                while (iterator.hasNext()) {
                    PanServiceFileBean next = iterator.next();
                    if (next.isSelect()) {
                        iterator.remove();
                    }
                }
                fileLiveData.refresh();
                PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
                PanGarbageActivity panServiceActivity = (PanGarbageActivity) activity;
                panServiceActivity.showNormalMode();
                ToastUtil.showToast(R.string.pan_restore_success, 1);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
