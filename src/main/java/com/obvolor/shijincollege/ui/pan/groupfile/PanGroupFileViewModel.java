/*
 * Loads the contents of one group's cloud-drive folder and moves items to the recycle bin.
 * getIntent must run first, since it fills groupId and groupName from the extras that
 * PanGroupListActivity puts under the same keys. getServiceFiles asks the server for the listing
 * at currentServicePath, and formatData merges the reply's folders and files into one sorted list
 * published through fileLiveData. moveToGarbage works on its own: it shows a loading dialog for
 * its request and reports success to the caller's listener.
 */
package com.obvolor.shijincollege.ui.pan.groupfile;

import android.app.Activity;
import android.app.Application;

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

import org.jetbrains.annotations.NotNull;

public class PanGroupFileViewModel extends BaseViewModel<BaseAppModel> {
    public int groupId;
    public String groupName;
    /**
     * Starts at the root "/". getServiceFiles reads it when called, so setCurrentServicePath must
     * run before a different folder is requested.
     */
    public String currentServicePath = "/";

    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public PanServiceFileBean moreFile;

    public PanGroupFileViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // Falls back to 0 when the extra is absent.
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        groupName = activity.getIntent().getStringExtra("groupName");
    }

    /**
     * 获取网盘下文件
     */
    public void getServiceFiles() {
        model.apiSubscribe(ObvoLorService.getObvoLorService().groupStorageList(groupId, currentServicePath, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                // formatData treats a null data field as an empty folder.
                formatData(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 将文件夹和文件拼接在一起，方便归类
     */
    private void formatData(PanServiceBean bean) {
        if (bean == null ) {
            // A null body clears the list, so the previous folder's entries don't stay on screen.
            fileLiveData.clear();
            return;
        }
        // Built fresh on each call, so the new listing replaces the old one rather than being
        // appended to it.
        ArrayList<PanServiceFileBean> fileBeanArrayList = new ArrayList<>();
        //添加文件夹
        ArrayList<PanServiceFileBean> folders = bean.getFolders();
        //添加文件
        ArrayList<PanServiceFileBean> files = bean.getFiles();

        //将数据汇总
        fileBeanArrayList.addAll(folders);
        fileBeanArrayList.addAll(files);

        //排序
        Collections.sort(fileBeanArrayList, new ListUtil.PanServiceFileComparator());

        // Folders are added before files, but the final order is whatever PanServiceFileComparator
        // imposes in the sort.
        fileLiveData.setList(fileBeanArrayList);
    }

    public String getCurrentServicePath() {
        return currentServicePath;
    }

    public void setCurrentServicePath(String currentServicePath) {
        this.currentServicePath = currentServicePath;
    }

    /**
     * 移至回收站
     */
    public void moveToGarbage(Activity activity, String fileName, String fileType, CommonListener listener) {
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().moveToGarbage(fileName, fileType, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                // The loading dialog is dismissed on both the success and the error path. The
                // listener gets null and is called before the toast is shown.
                Loading.dismiss();

                listener.onSuccess(null);
                //弹窗提示
                ToastUtil.showToast(R.string.pan_move_garbage_success, 1, 1000);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Dismissed before the base error handling, as on the success path.
                Loading.dismiss();
                super.onError(e);
            }
        });
    }


}
