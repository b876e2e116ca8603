/*
 * Holds the liked-content message list and the paging state shared with the fragment, and requests
 * pages from the service with type "zan". refreshCommentMessageList resets page to 1 and replaces
 * the list, while getCommentMessageList requests the current page and appends. After each
 * response, both clear the unread count on the host activity and in the stored read-number bean.
 * On errors, both mark the live data failed.
 */
package com.obvolor.shijincollege.ui.setting.messageinteraction.thumb;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.net.bean.ThumbMessageBean;
import com.obvolor.shijincollege.ui.setting.messageinteraction.SettingMessageInteractionActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

/**
* <p>
* 点赞消息列表 ViewModel
* </p>
*/
public class InteractionThumbViewModel extends BaseViewModel<InteractionThumbModel> {
    /**
     * The adapter displays this list. The setList, addList, setFail and setNoMore calls below
     * produce the Resource states the fragment observes.
     */
    public ArrayListLiveData<SettingMessageBean<ThumbMessageBean>> thumbMessageLiveData = new ArrayListLiveData<>();
    /**
     * One-based page number. The fragment increments it before load-more and decrements it on
     * failure, but never below 1.
     */
    public int page = 1;
    /**
     * Page size, sent with each request and used by the fragment to detect a short last page.
     */
    public int num = 10;

    public InteractionThumbViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public InteractionThumbModel createModel() {
        return new InteractionThumbModel();
    }

    /*********************************** System Thumb ****************************************/

    public void refreshCommentMessageList(Fragment fragment) {
        // Reset before building the request so the call asks for the first page with the same num
        // and type as paging.
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getThumbMsgList(page, num, 1,"zan", token),
                new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<ThumbMessageBean>>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<ThumbMessageBean>>> bean) {
                        // A non-empty first page replaces the list. An empty one is reported with
                        // setFail, the same call used for network errors.
                        if (bean.getData().getList().size() > 0) {
                            thumbMessageLiveData.setList(bean.getData().getList());
                        } else {
                            thumbMessageLiveData.setFail();
                        }
                        // 设置未读消息
                        if (fragment.getActivity() != null) {
                            ((SettingMessageInteractionActivity) fragment.getActivity()).setUnReadNum(1, 0);
                        }
                        // Runs even when the page was empty, so the stored unread count is zero
                        // after any successful response.
                        UserUtil.getInstance().getSystemMessageReadNumBean().setHudong_zan_un_read(0);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        super.onError(throwable);
                        thumbMessageLiveData.setFail();
                    }
                });
    }

    public void getCommentMessageList(Fragment fragment) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getThumbMsgList(page, num, 1,"zan", token),
                new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<ThumbMessageBean>>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<ThumbMessageBean>>> bean) {
                        // A non-empty page is appended to the existing rows. An empty page calls
                        // setNoMore, which the fragment turns into loadMoreEnd.
                        if (bean.getData().getList().size() > 0) {
                            thumbMessageLiveData.addList(bean.getData().getList());
                        } else {
                            thumbMessageLiveData.setNoMore();
                        }
                        // 设置未读消息
                        if (fragment.getActivity() != null) {
                            ((SettingMessageInteractionActivity) fragment.getActivity()).setUnReadNum(1, 0);
                        }
                        UserUtil.getInstance().getSystemMessageReadNumBean().setHudong_zan_un_read(0);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        // The base observer handles the error first. setFail then lets the
                        // fragment roll back page so a retry requests the same page.
                        super.onError(throwable);
                        thumbMessageLiveData.setFail();
                    }
                });
    }

}
