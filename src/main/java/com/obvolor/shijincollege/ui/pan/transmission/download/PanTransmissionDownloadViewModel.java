/*
 * Loads the current user's downloads from the database into one live list and applies bulk actions
 * to it. getLocalUploadData sorts the rows by status into three maps and a finished count. It
 * appends two header beans that carry those counts, then sorts and publishes the result.
 * startALLTask, pauseALLTask, cancelAllTask and clearAllTask change that published list in place
 * and call refresh, so a list must have been published before any of them runs. deleteEnd removes
 * one finished row from both the database and the list on a pool thread.
 */
package com.obvolor.shijincollege.ui.pan.transmission.download;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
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

public class PanTransmissionDownloadViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * The one list that observers read; it holds the data rows and both header beans.
     */
    public ArrayListLiveData<PanBean> panLiveData = new ArrayListLiveData<>();

    /**
     * The three maps are keyed by bean id and rebuilt on each load; a repeated id keeps the last
     * bean read.
     */
    public HashMap<Integer, PanBean> startList = new HashMap<>();
    public HashMap<Integer, PanBean> waitList = new HashMap<>();
    public HashMap<Integer, PanBean> pauseList = new HashMap<>();
    /**
     * These header objects are reused across loads, and the methods below change their counters in
     * place.
     */
    public PanBean startTitlePanBean;
    public PanBean endTitlePanBean;

    public int endNumber;

    public PanTransmissionDownloadViewModel(@NonNull Application application) {
        super(application);
        // Header rows have titleType 1 or 2, while the bulk actions treat only titleType 0 as data
        // rows.
        startTitlePanBean = new PanBean();
        startTitlePanBean.id = -2;
        startTitlePanBean.titleType = 1;
        endTitlePanBean = new PanBean();
        endTitlePanBean.id = -3;
        endTitlePanBean.titleType = 2;
    }


    public void getLocalUploadData() {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Clearing before the query stops a reload from adding to the counts of the
                // previous load.
                startList.clear();
                pauseList.clear();
                waitList.clear();
                endNumber = 0;
                List<PanBean> localData = DataBaseLogic.getInstance().getPanDao()
                        .queryDownload(UserUtil.getInstance().getUid());
                for (PanBean panBean : localData) {
                    // A status outside 1 to 4 goes into no map and no count, but the row stays in
                    // the list.
                    switch (panBean.status) {
                        case 1:
                            startList.put(panBean.id, panBean);
                            break;
                        case 2:
                            waitList.put(panBean.id, panBean);
                            break;
                        case 3:
                            pauseList.put(panBean.id, panBean);
                            break;
                        case 4:
                            endNumber++;
                            break;
                    }
                }
                // For example, 2 rows with status 1, 1 with status 3 and none with status 2 give
                // incompleteNumber 3.
                startTitlePanBean.incompleteNumber = startList.size() + pauseList.size() + waitList.size();
                endTitlePanBean.endNumber = endNumber;
                // The headers are put into the query result itself, so the comparator places them
                // among the data rows.
                localData.add(startTitlePanBean);
                localData.add(endTitlePanBean);
                Collections.sort(localData, new ListUtil.PanUploadComparator());

                panLiveData.setList(localData);
            }
        });
    }

    public void startALLTask() {
        List<PanBean> list = panLiveData.getList();
        for (PanBean panBean : list) {
            // Header rows and status 4 rows are left alone; every row with status 1, 2 or 3
            // becomes status 1.
            if (panBean.titleType == 0 &&
                    (panBean.status == 3 || panBean.status == 1 || panBean.status == 2)) {
                panBean.status = 1;
            }
        }
        // refresh is needed because the beans were changed in place and the list reference did not
        // change.
        panLiveData.refresh();
    }

    public void pauseALLTask() {
        List<PanBean> list = panLiveData.getList();
        for (PanBean panBean : list) {
            // This has the same filter as startALLTask, but it sets status 3 instead.
            if (panBean.titleType == 0 &&
                    (panBean.status == 3 || panBean.status == 1 || panBean.status == 2)) {
                panBean.status = 3;
            }
        }
        panLiveData.refresh();
    }

    public void cancelAllTask() {
        List<PanBean> list = panLiveData.getList();
        Iterator<PanBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            PanBean panBean = iterator.next();
            if (panBean.titleType == 0 &&
                    (panBean.status == 3 || panBean.status == 1 || panBean.status == 2)) {
                // The iterator's remove is used so the list can shrink while it is being walked.
                iterator.remove();
            }
        }
        // Both counters are zeroed because every incomplete row is now gone; the finished header
        // keeps its count.
        startTitlePanBean.startNumber = 0;
        startTitlePanBean.incompleteNumber = 0;
        panLiveData.refresh();
    }

    public void clearAllTask() {
        List<PanBean> list = panLiveData.getList();
        Iterator<PanBean> iterator = list.iterator();

        while (iterator.hasNext()) {
            PanBean panBean = iterator.next();
            // Only finished data rows are removed, so the incomplete rows and both headers stay.
            if (panBean.titleType == 0 && panBean.status == 4) {
                iterator.remove();
            }
        }

        endTitlePanBean.endNumber = 0;
        panLiveData.refresh();
    }

    /**
     * 从数据库和列表中删除一个已完成的任务
     */
    public void deleteEnd(Activity context, PanBean panBean) {
        // The loading dialog opens on the calling thread, before the database work is queued.
        Loading.show(context, R.string.loading_delete);
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getPanDao().delete(panBean);
                List<PanBean> list = panLiveData.getList();
                Iterator<PanBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    PanBean next = iterator.next();
                    // The match is by id, so a different object with the same id is also removed;
                    // only the first match goes.
                    if (next.id == panBean.id) {
                        iterator.remove();
                        break;
                    }
                }

                // The finished count drops by one each time, for example from 3 to 2.
                endTitlePanBean.endNumber--;
                panLiveData.refresh();
                Loading.dismiss();
            }
        });
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
