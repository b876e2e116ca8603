/*
 * Loads the current user's upload records from the local database on a pool thread. Unfinished
 * records are grouped by status into three maps keyed by local path, and finished ones are
 * counted. It then publishes a sorted list that also carries two header beans, with the start
 * header holding the unfinished and running counts and the end header the finished count. The bulk
 * actions edit statuses or remove rows directly in the published list and push a refresh; the
 * three maps keep the grouping from the last load.
 */
package com.obvolor.shijincollege.ui.pan.transmission.upload;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 云盘传输列表模块上传类的数据处理
 */

public class PanTransmissionUploadViewModel extends BaseViewModel<BaseAppModel> {

    //数据
    public ArrayListLiveData<PanBean> panLiveData = new ArrayListLiveData<>();
    /**
     * Keyed by localPath, so two records with the same path keep only the later one here, while
     * both stay in the published list.
     */
    public HashMap<String, PanBean> startList = new HashMap<>();//进行单的集合
    public HashMap<String, PanBean> pauseList = new HashMap<>();//暂停单的集合
    public HashMap<String, PanBean> waitList = new HashMap<>();//等待单的集合
    /**
     * Header rows reused across every reload: id -2 and titleType 1 for the unfinished section, id
     * -3 and titleType 2 for the finished section; real records are told apart by titleType 0.
     */
    public PanBean startTitlePanBean;
    public PanBean endTitlePanBean;

    public int endNumber; //已完成的数量

    public PanTransmissionUploadViewModel(@NonNull Application application) {
        super(application);

        startTitlePanBean = new PanBean();
        startTitlePanBean.id = -2;
        startTitlePanBean.titleType = 1;

        endTitlePanBean = new PanBean();
        endTitlePanBean.id = -3;
        endTitlePanBean.titleType = 2;
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    //读取本地上传记录，按状态分组并统计数量
    public void getLocalUploadData() {
        // 在线程池中查询数据库
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes each reload rebuild the groups from scratch instead of
                // merging with the previous result.
                startList.clear();
                pauseList.clear();
                waitList.clear();
                endNumber = 0;

                List<PanBean> panList = DataBaseLogic.getInstance().getPanDao().queryUpload(UserUtil.getInstance().getUid());//找到所有数据
                //遍历，然后存放另外三个管理的集合
                for (PanBean panBean : panList) {
                    // Status 1 goes to startList, 2 to waitList, 3 to pauseList, and 4 only raises
                    // endNumber; any other value joins no group but still stays in panList.
                    switch (panBean.status) {
                        case 1:
                            startList.put(panBean.localPath, panBean);
                            break;
                        case 2:
                            waitList.put(panBean.localPath, panBean);
                            break;
                        case 3:
                            pauseList.put(panBean.localPath, panBean);
                            break;
                        case 4:
                            endNumber++;
                            break;
                    }
                }

                // Example: 2 running, 1 waiting and 3 paused give incompleteNumber 6 and
                // startNumber 2.
                startTitlePanBean.incompleteNumber = startList.size() + pauseList.size() + waitList.size();
                // Running uploads make the header offer pause-all.
                startTitlePanBean.startNumber = startList.size();
                endTitlePanBean.endNumber = endNumber;
                // The same two header instances are added to each freshly queried list, and the
                // comparator then decides where they sit among the records.
                panList.add(startTitlePanBean);
                panList.add(endTitlePanBean);

                Collections.sort(panList, new ListUtil.PanUploadComparator());
                // Called on the pool thread, so the list is handed over from there rather than
                // from the main thread.
                panLiveData.setList(panList);//放入数据至界面

            }
        });
    }

    //点击全部开始
    public void startALLTask() {
        for (PanBean panBean : panLiveData.getList()) {
            if (panBean.titleType != 0) {
                continue;
            }
            // Waiting, running and paused rows all become status 1; finished rows and header rows
            // are left as they are.
            if (panBean.status == 2 || panBean.status == 1 || panBean.status == 3) {
                panBean.status = 1;
            }
        }
        // Every unfinished row is now running, so the running count equals the unfinished count.
        startTitlePanBean.startNumber = startTitlePanBean.incompleteNumber;
        panLiveData.refresh();
    }

    //点击全部暂停
    public void pauseALLTask() {
        for (PanBean panBean : panLiveData.getList()) {
            if (panBean.titleType != 0) {
                continue;
            }
            if (panBean.status == 2 || panBean.status == 1 || panBean.status == 3) {
                panBean.status = 3;
            }
        }
        startTitlePanBean.startNumber = 0;
        panLiveData.refresh();
    }

    //点击全部取消
    public void cancelAllTask() {
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        Iterator iterator = panLiveData.getList().iterator();
        while (iterator.hasNext()) {
            PanBean panBean = (PanBean) iterator.next();
            if (panBean.titleType != 0) {
                continue;
            }
            if (panBean.status == 2 || panBean.status == 1 || panBean.status == 3) {
                iterator.remove();
            }
        }
        // Both counters drop to zero because every unfinished row was removed; the finished header
        // keeps its count.
        startTitlePanBean.startNumber = 0;
        startTitlePanBean.incompleteNumber = 0;
        panLiveData.refresh();
    }

    //清空全部
    public void clearAllTask() {
        Iterator iterator = panLiveData.getList().iterator();
        while (iterator.hasNext()) {
            PanBean panBean = (PanBean) iterator.next();
            if (panBean.titleType != 0) {
                continue;
            }
            // Only finished rows are removed; unfinished rows and both header rows stay.
            if (panBean.status == 4) {
                iterator.remove();
            }
        }
        endTitlePanBean.endNumber = 0;
        panLiveData.refresh();
    }
}
