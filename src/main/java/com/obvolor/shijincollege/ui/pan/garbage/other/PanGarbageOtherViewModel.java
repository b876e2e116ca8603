/*
 * Loads the recycle-bin entries of the "other" category, merges folders and files, sorts them and
 * publishes the result into fileLiveData, which the fragment observes and lists. Delete and
 * restore calls, for one id or for batches of ids, show a loading dialog and send the request with
 * the user's token. On success they remove the matching beans from the local list and refresh it
 * instead of reloading from the server. The batch calls remove every bean whose select flag is set
 * and cast the Activity they receive to PanGarbageActivity to leave select mode. Restores also
 * record the service time in PanUtil.lastOpenFileTime.
 */
package com.obvolor.shijincollege.ui.pan.garbage.other;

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

public class PanGarbageOtherViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * The single list of beans the fragment shows; a load replaces it, and deletes and restores
     * remove entries from it in place.
     */
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public PanGarbageOtherViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * 获取回收站中"other"类的文件
     */
    public void getServiceFiles(){
        // On error only the base handling runs and formatData is not called, so the list keeps its
        // previous contents.
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageList("other", UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<PanServiceBean>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<PanServiceBean> panServiceBeanBaseBean) {
                        PanServiceBean panServiceBean = panServiceBeanBaseBean.getData();
                        formatData(panServiceBean);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void formatData(PanServiceBean panServiceBean){
        // A null payload empties the list rather than leaving the old entries in place.
        if (panServiceBean == null){
            //出错或者没有文件
            fileLiveData.clear();
        }else {
            ArrayList<PanServiceFileBean> total = new ArrayList<>();
            ArrayList<PanServiceFileBean> folders = panServiceBean.getFolders();
            ArrayList<PanServiceFileBean> files = panServiceBean.getFiles();
            // Folders are added before files, but the sort decides the final order, so that order
            // comes only from PanServiceFileComparator.
            total.addAll(folders);
            total.addAll(files);
            Collections.sort(total, new ListUtil.PanServiceFileComparator());
            fileLiveData.setList(total);
        }

    }

    /**
     * 删除一个fileBean
     * @param act
     */
    public void deleteOne(Activity act, String fileId){
        // The single id goes in the first id argument, and the second is left empty.
        Loading.show(act, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(
                fileId, "", UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                Loading.dismiss();
                // The bean is removed locally only after the server reports success.
                removeList(fileId);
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
     * 删除选中的文件
     * @param act
     */
    public void delete(Activity act, String ossFileIds, String noOssFileIds){
        Loading.show(act, R.string.pan_move_garbage);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearGarbage(
                ossFileIds, noOssFileIds, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                Loading.dismiss();
                //手动移除选中的
                Iterator<PanServiceFileBean> it = fileLiveData.getList().iterator();
                while (it.hasNext()){
                    PanServiceFileBean fileBean = it.next();
                    if (fileBean.isSelect()){
                        //移除
                        it.remove();
                    }
                }
                // Beans were removed directly from the list, so refresh is needed for observers to
                // see the change.
                fileLiveData.refresh();
                ((PanGarbageActivity)act).showNormalMode();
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
     * 复原一个文件
     * @param act
     * @param fileId
     */
    public void reductionOne(Activity act, String fileId){
        Loading.show(act, R.string.pan_loading_restore);
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(fileId, "", UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        Loading.dismiss();
                        removeList(fileId);
                        // A successful restore records the current service time in
                        // PanUtil.lastOpenFileTime, as the batch restore does.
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
     * 从列表中移除对应id的文件
     * @param fileId
     */
    public void removeList(String fileId){
        // Ids are compared as strings, so fileId "12" matches a bean whose numeric id is 12. Only
        // the first match is removed, and refresh runs even when nothing matched.
        Iterator<PanServiceFileBean> it = fileLiveData.getList().iterator();
        while (it.hasNext()){
            PanServiceFileBean fileBean = it.next();
            if (fileId.equals(fileBean.getId() + "")){
                //移除
                it.remove();
                break;
            }
        }
        fileLiveData.refresh();
    }

    /**
     * 复原选中的文件
     * @param act
     */
    public void reduction(Activity act, String ossFileIds, String noOssFileIds){
        Loading.show(act, R.string.pan_loading_restore);
        // Sends the same split id strings as delete, but to the restore endpoint; on success the
        // selected beans are dropped the same way.
        model.apiSubscribe(ObvoLorService.getObvoLorService().garbageRestore(ossFileIds, noOssFileIds, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        Loading.dismiss();
                        //手动移除选中的
                        Iterator<PanServiceFileBean> it = fileLiveData.getList().iterator();
                        while (it.hasNext()){
                            PanServiceFileBean fileBean = it.next();
                            if (fileBean.isSelect()){
                                //移除
                                it.remove();
                            }
                        }
                        fileLiveData.refresh();
                        ((PanGarbageActivity)act).showNormalMode();
                        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
                        ToastUtil.showToast(R.string.pan_restore_success, 1);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // After the base handling, an error only closes the dialog; the list and
                        // the select flags stay as they were.
                        Loading.dismiss();
                    }
                });
    }
}
