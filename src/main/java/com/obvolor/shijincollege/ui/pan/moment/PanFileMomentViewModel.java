/*
 * Holds the paging state and the shared list for the upload-message feed, and fetches pages
 * through the model's apiSubscribe. page and num are public because the activity changes page
 * directly for load-more and rollback and reads num to detect the last page. refreshMomentList
 * resets to page 1 and replaces the list, while getMomentList requests the current page and
 * appends. Both update the unread cloud-storage count from each response.
 */
package com.obvolor.shijincollege.ui.pan.moment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanGroupMomentBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanFileMomentViewModel extends BaseViewModel<PanFileMomentModel> {
    /**
     * 1-based page index; refresh resets it to 1, and the activity never steps it below 1 on
     * failure.
     */
    public int page = 1;
    /**
     * Page size; the activity treats a list size that is not a multiple of it as the last page.
     */
    public int num = 10;

    /**
     * Its list is also handed to the adapter, so setList and addList here change what the feed
     * shows.
     */
    public ArrayListLiveData<SettingMessageBean<PanGroupMomentBean>> momentLiveData = new ArrayListLiveData<>();

    public PanFileMomentViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public PanFileMomentModel createModel() {
        return new PanFileMomentModel();
    }

    public void refreshMomentList() {
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getPanMomentMsgList(
                page, num, 4, "upload", token),
                new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<PanGroupMomentBean>>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<PanGroupMomentBean>>> baseBean) {
                        // An empty page leaves the list as it is and signals no more data instead
                        // of replacing it.
                        if (baseBean.getData().getList().size() > 0) {
                            momentLiveData.setList(baseBean.getData().getList());
                        } else {
                            momentLiveData.setNoMore();
                        }

                        // Each response also carries the unread count, which is copied into the
                        // user's read-count bean.
                        UserUtil.getInstance().getSystemMessageReadNumBean()
                                .setCloud_storage_un_read(baseBean.getData().getUn_read());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first; setFail then lets the
                        // activity roll page back and show the failure.
                        momentLiveData.setFail();
                    }
                });
    }

    public void getMomentList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getPanMomentMsgList(
                page, num, 4, "upload", token),
                new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<PanGroupMomentBean>>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<PanGroupMomentBean>>> baseBean) {
                        if (baseBean.getData().getList().size() > 0) {
                            // Appends to the current list, so page must already point at the next
                            // page, which the activity ensures by incrementing page before a
                            // load-more.
                            momentLiveData.addList(baseBean.getData().getList());
                        } else {
                            momentLiveData.setNoMore();
                        }

                        // The unread count is refreshed on every successful page, not only on
                        // refresh.
                        UserUtil.getInstance().getSystemMessageReadNumBean()
                                .setCloud_storage_un_read(baseBean.getData().getUn_read());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        momentLiveData.setFail();
                    }
                });
    }
}
