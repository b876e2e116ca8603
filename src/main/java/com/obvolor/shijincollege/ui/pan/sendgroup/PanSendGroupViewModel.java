/*
 * Supplies the group-storage listing for PanSendGroupActivity. getIntent reads groupId and
 * groupName, plus groupBean or friendBean to say which chat a forwarded file goes to.
 * getServiceFiles always queries groupStorageList for groupId at currentServicePath, and
 * formatData merges folders and files, sorted with PanServiceFileComparator, into fileLiveData.
 * The activity moves between folders with setCurrentServicePath before each reload.
 */
package com.obvolor.shijincollege.ui.pan.sendgroup;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class PanSendGroupViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Always starts at the root "/", because getIntent reads no path extra; only the activity
     * changes it.
     */
    private String currentServicePath = "/";

    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public int groupId;
    public String groupName;
    public GroupBean groupBean;
    public FriendBean friendBean;
    public PanServiceFileBean moreFile;

    public PanSendGroupViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    @Override
    public void getIntent(Activity activity) {

        // A missing "groupId" extra gives 0, which is passed to groupStorageList unchanged.
        groupId = activity.getIntent().getIntExtra("groupId",0);
        groupName = activity.getIntent().getStringExtra("groupName");
        groupBean = activity.getIntent().getParcelableExtra("groupBean");
        friendBean = activity.getIntent().getParcelableExtra("friendBean");
    }

    public void getServiceFiles() {
        // The path is read when the request is built. Replies are not matched against later path
        // changes, and errors go only to BaseAppObserver's default handling.
        model.apiSubscribe(ObvoLorService.getObvoLorService().groupStorageList(groupId,currentServicePath,  UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                formatData(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * When data is null the list is cleared, and the activity shows that as empty. Otherwise
     * folders go in before files, and the stable sort keeps that order for items the comparator
     * treats as equal. Both lists must be non-null, because addAll throws on null.
     */
    private void formatData(PanServiceBean bean) {
        if (bean == null) {
            fileLiveData.clear();
        } else {
            ArrayList<PanServiceFileBean> fileList = new ArrayList<>();
            ArrayList<PanServiceFileBean> folders = bean.getFolders();
            ArrayList<PanServiceFileBean> files = bean.getFiles();
            fileList.addAll(folders);
            fileList.addAll(files);

            Collections.sort(fileList, new ListUtil.PanServiceFileComparator());
            fileLiveData.setList(fileList);
        }
    }


    public String getCurrentServicePath() {
        return currentServicePath;
    }

    public void setCurrentServicePath(String currentServicePath) {
        this.currentServicePath = currentServicePath;
    }

}
