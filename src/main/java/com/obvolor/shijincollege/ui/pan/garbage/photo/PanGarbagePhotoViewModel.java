/*
 * Loads the recycle-bin "media" list from the server and runs the delete and restore requests for
 * it, keeping fileLiveData in step with the results. getServiceFiles fetches the list and
 * formatData merges and sorts it into fileLiveData. The single-item calls send one id, and on
 * success removeList drops that id from the list. The batch calls send two comma-joined id lists
 * and, on success, remove every bean whose select flag is set, then return the host
 * PanGarbageActivity to normal mode. Each write request shows a Loading dialog and dismisses it on
 * both success and error. Successful restores also stamp PanUtil.lastOpenFileTime with the server
 * time.
 */
package com.obvolor.shijincollege.ui.pan.garbage.photo;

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
import com.obvolor.shijincollege.ui.pan.garbage.PanGarbageActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class PanGarbagePhotoViewModel extends BaseViewModel<BaseAppModel> {

    // 数据
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public PanGarbagePhotoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * 获取数据
     */
    public void getServiceFiles(){
        // 刷新图片列表
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageList("media", UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                // Only success reaches formatData. On error only the base observer runs, so
                // fileLiveData is unchanged and posts no update.
                formatData(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 解析数据
     */
    private void formatData(PanServiceBean bean){
        // A null payload empties the list, so the screen falls back to its empty state.
        if (bean == null){
            fileLiveData.clear();
        }else {
            ArrayList<PanServiceFileBean> fileBeans = new ArrayList<>();
            ArrayList<PanServiceFileBean> folders = bean.getFolders();
            ArrayList<PanServiceFileBean> files = bean.getFiles();
            // Folders are added before files and then sorted. Collections.sort is stable, so this
            // merge order only decides the order of items the comparator treats as equal.
            fileBeans.addAll(folders);
            fileBeans.addAll(files);
            // 排序
            Collections.sort(fileBeans, new ListUtil.PanServiceFileComparator());
            fileLiveData.setList(fileBeans);
        }
    }

    /**
     * 删除一个
     */
    public void deleteOne(Activity activity, String fileIds){
        // One id is sent as the first id argument and the second is left as "", whatever the
        // item's oss_url.
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(fileIds, "", UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                // Only the one deleted id is removed locally; the list is not fetched again.
                Loading.dismiss();
                // 移除列表中的数据
                removeList(fileIds);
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
     * 删除云盘文件
     */
    public void delete(Activity activity, String oss_url_id, String not_oss_url_id){
        Loading.show(activity, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(oss_url_id, not_oss_url_id, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                Loading.dismiss();
                // 移除列表中的数据
                Iterator<PanServiceFileBean> iterator = fileLiveData.getList().iterator();
                // Every selected bean is removed, whichever of the two id lists it was sent in.
                // This relies on the flags being unchanged between the request and its reply.
                while (iterator.hasNext()){
                    PanServiceFileBean fileBean = iterator.next();
                    if (fileBean.isSelect()){
                        iterator.remove();
                    }
                }
                // refresh posts the edited list so the fragment's observer redraws it. The
                // activity argument must be a PanGarbageActivity for the cast that follows.
                fileLiveData.refresh();
                // 清除选中状态
                ((PanGarbageActivity)activity).showNormalMode();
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
     * 还原一个
     */
    public void reductionOne(Activity activity, String fileIds){
        Loading.show(activity, R.string.pan_loading_restore);
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(fileIds, "", UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                // On success the item leaves the bin list, and the server time is recorded in
                // PanUtil.lastOpenFileTime.
                Loading.dismiss();
                // 移除列表中的数据
                removeList(fileIds);
                // 记录时间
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
     * Compares the id string with each bean's id as a string and removes only the first match.
     * refresh runs even when nothing matched, so observers are still notified.
     */
    public void removeList(String fileId){
        Iterator<PanServiceFileBean> iterator;// 移除列表中的数据
        iterator = fileLiveData.getList().iterator();
        while (iterator.hasNext()){
            PanServiceFileBean moveFileBean = iterator.next();
            if (fileId.equals("" + moveFileBean.getId())){
                iterator.remove();
                break;
            }
        }
        fileLiveData.refresh();
    }

    /**
     * 还原云盘文件
     */
    public void reduction(Activity activity, String oss_url_id, String not_oss_url_id){
        Loading.show(activity, R.string.pan_loading_restore);
        // Sends both id lists to the restore request. On success it removes the selected beans
        // locally, returns the activity to normal mode and records the server time.
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(oss_url_id, not_oss_url_id, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                Loading.dismiss();
                // 移除列表中的数据
                Iterator<PanServiceFileBean> iterator = fileLiveData.getList().iterator();
                while (iterator.hasNext()){
                    PanServiceFileBean fileBean = iterator.next();
                    if (fileBean.isSelect()){
                        iterator.remove();
                    }
                }
                fileLiveData.refresh();
                // 清除选中状态
                ((PanGarbageActivity)activity).showNormalMode();
                // 记录时间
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
}
