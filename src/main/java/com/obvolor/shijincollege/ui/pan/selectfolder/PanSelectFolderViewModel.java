/*
 * Backs a cloud-drive folder picker that moves or saves files into the chosen folder. getIntent
 * reads the starting path, the item or id lists to act on and the target group from the launching
 * Intent. getServiceFiles lists currentServicePath from personal storage when groupId is 0, or
 * from that group's storage otherwise, and formatData puts the sorted result into fileLiveData.
 * The screen changes folders through setCurrentServicePath and then calls getServiceFiles again.
 * The move and save methods send the chosen items to currentServicePath, and on success they show
 * a toast, return RESULT_OK and finish the activity.
 */
package com.obvolor.shijincollege.ui.pan.selectfolder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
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
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class PanSelectFolderViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Both the folder being listed and the destination for every move or save. It starts at the
     * root "/" and getIntent replaces it only when the "path" extra is non-empty.
     */
    private String currentServicePath = "/";

    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public String type = "";
    public PanServiceFileBean serviceFileBean;
    /**
     * 0, which is also the getIntExtra default when the extra is absent, selects personal storage
     * in getServiceFiles and skips the timestamp update after a move. Any other value targets that
     * group's storage.
     */
    public int groupId;
    public String groupName;
    public boolean isGroupRoot;
    /**
     * fileIds and folderIds are passed unchanged to the API by moveMultipleTo and
     * saveMineMultiple, in whatever format the launching screen put in the Intent.
     */
    public String fileIds;
    public String folderIds;

    public PanSelectFolderViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    @Override
    public void getIntent(Activity activity) {
        // An empty or missing "path" keeps the default root, so the picker opens at "/".
        String path = activity.getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            currentServicePath = path;
        }

        type = activity.getIntent().getStringExtra("type");
        // The single item for moveTo and saveMine. When it is null, both methods return without
        // sending a request.
        serviceFileBean = activity.getIntent().getParcelableExtra("serviceFileBean");
        groupId = activity.getIntent().getIntExtra("groupId",0);
        groupName = activity.getIntent().getStringExtra("groupName");
        isGroupRoot = activity.getIntent().getBooleanExtra("isGroupRoot",false);
        fileIds = activity.getIntent().getStringExtra("fileIds");
        folderIds = activity.getIntent().getStringExtra("folderIds");
    }

    public void getGroupList() {
        // The response replaces groupLiveData's list. Errors go only to BaseAppObserver's default
        // handling, so the list keeps its previous contents.
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupList(1, 100, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<ArrayList<GroupBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<GroupBean>> bean) {
                groupLiveData.setList(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getServiceFiles() {
        // This local copy records the path the request was made for. Each onNext compares it with
        // the field, so a reply for a folder the user has already left is dropped. Example:
        // request "/a", the user opens "/a/b" before the reply, then "/a" does not equal "/a/b"
        // and the old listing is not shown.
        String currentServicePath = this.currentServicePath;
        if (groupId == 0){
            model.apiSubscribe(ObvoLorService.getObvoLorService().myStorageList(this.currentServicePath,  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
                @Override
                public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                    if (currentServicePath.equals(PanSelectFolderViewModel.this.currentServicePath)) {
                        formatData(bean.getData());
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                }
            });
        }else {
            model.apiSubscribe(ObvoLorService.getObvoLorService().groupStorageList(groupId,this.currentServicePath,  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
                @Override
                public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                    if (currentServicePath.equals(PanSelectFolderViewModel.this.currentServicePath)) {
                        formatData(bean.getData());
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                }
            });
        }

    }

    /**
     * When data is null the list is cleared, and the screen shows it as empty. Otherwise folders
     * are added before files and the list is sorted with PanSelectFolderComparator.
     * Collections.sort is stable, so items the comparator treats as equal keep that folders-first
     * order.
     */
    private void formatData(PanServiceBean bean) {
        if (bean == null) {
            fileLiveData.clear();
        } else {
            ArrayList<PanServiceFileBean> fileList = new ArrayList<>();
            ArrayList<PanServiceFileBean> folders = bean.getFolders();
            ArrayList<PanServiceFileBean> files = bean.getFiles();
            // Both getFolders and getFiles must return non-null lists here, because addAll throws
            // on null.
            fileList.addAll(folders);
            fileList.addAll(files);

            Collections.sort(fileList, new ListUtil.PanSelectFolderComparator());
            fileLiveData.setList(fileList);
        }
    }

    public String getCurrentServicePath() {
        return currentServicePath;
    }

    public void setCurrentServicePath(String currentServicePath) {
        this.currentServicePath = currentServicePath;
    }

    /**
     * An item with an empty oss_url is treated as a folder, so its id goes into folder_id and
     * file_id stays null; any other item does the reverse. Example: a folder with id 42 sends
     * file_id null and folder_id "42". The destination is groupId plus currentServicePath.
     */
    public void moveTo(Activity activity){

        if (serviceFileBean != null) {
            // The loading dialog is dismissed in both onNext and onError, so a failed request does
            // not leave it on screen.
            Loading.show(activity, R.string.pan_loading_move);
            String file_id = null;
            String folder_id = null;
            if (TextUtils.isEmpty(serviceFileBean.getOss_url())) {
                folder_id = "" + serviceFileBean.getId();
            } else {
                file_id = "" + serviceFileBean.getId();
            }
            model.apiSubscribe(ObvoLorService.getObvoLorService().moveTo(file_id,folder_id,groupId,currentServicePath, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NotNull BaseBean bean) {
                    Loading.dismiss();
                    // 群组文件夾，不更新【我的文件】时间戳
                    if (groupId == 0){
                        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
                    }

                    ToastUtil.showToast(R.string.pan_move_success, Toast.LENGTH_LONG);
                    Intent intent = new Intent();
                    // The empty result Intent only signals success to the caller, and finish then
                    // closes the picker.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        }
    }

    /**
     * There is no null check, unlike moveTo; the id strings from the Intent go to the API as they
     * are, even if absent.
     */
    public void moveMultipleTo(Activity activity){
        Loading.show(activity, R.string.pan_loading_move);
        model.apiSubscribe(ObvoLorService.getObvoLorService().moveTo(fileIds,folderIds,groupId,currentServicePath, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                Loading.dismiss();
                if (groupId == 0){
                    PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
                }

                ToastUtil.showToast(R.string.pan_move_success, Toast.LENGTH_LONG);
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Uses the same file-or-folder split as moveTo but calls saveToMyStorage without groupId, and
     * it updates lastOpenFileTime whatever groupId is.
     */
    public void saveMine(Activity activity){
        if (serviceFileBean != null) {
            Loading.show(activity, R.string.pan_loading_save);
            String file_id = null;
            String folder_id = null;
            if (TextUtils.isEmpty(serviceFileBean.getOss_url())) {
                folder_id = "" + serviceFileBean.getId();
            } else {
                file_id = "" + serviceFileBean.getId();
            }
            model.apiSubscribe(ObvoLorService.getObvoLorService().saveToMyStorage(file_id,folder_id,currentServicePath,  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
                @Override
                public void onNext(@NotNull BaseBean bean) {
                    Loading.dismiss();
                    PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();

                    ToastUtil.showToast(R.string.pan_save_success, Toast.LENGTH_LONG);
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    Loading.dismiss();
                }
            });
        }
    }

    /**
     * The batch form of saveMine, using the fileIds and folderIds strings from the Intent and no
     * null check.
     */
    public void saveMineMultiple(Activity activity){
        Loading.show(activity, R.string.pan_loading_save);
        model.apiSubscribe(ObvoLorService.getObvoLorService().saveToMyStorage(fileIds,folderIds,currentServicePath,  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                Loading.dismiss();
                PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();

                ToastUtil.showToast(R.string.pan_save_success, Toast.LENGTH_LONG);
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

}
