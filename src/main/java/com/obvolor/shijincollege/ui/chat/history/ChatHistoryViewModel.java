/*
 * Drives the chat history screen for a friend or a group, both read from the launching intent.
 * checkHistoryCount asks the server for the conversation's message count, compares it with the
 * local database count and tells the caller when they differ. loadServiceData then fetches that
 * many messages, deletes the local copy and stores the server list. Searching and paging read from
 * the local database through ChatHistoryModel: refreshHistoryList starts over at page 1, and
 * getHistoryList loads with the current page and key.
 */
package com.obvolor.shijincollege.ui.chat.history;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CommonBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HttpGroupMessageBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ChatHistoryViewModel extends BaseViewModel<ChatHistoryModel> {

    /**
     * Page number passed to the model, starting at 1. refreshHistoryList sets it back to 1, and
     * getHistoryList sends it as it is.
     */
    public int page = 1;
    /**
     * Page size: the number of rows requested per local query.
     */
    public int num = 30;
    public ArrayListLiveData<DataBaseMessageBean> historyLiveData = new ArrayListLiveData<>();
    public FriendBean friendBean;
    public GroupBean groupBean;

    /**
     * Server-side count from the last successful checkHistoryCount. loadServiceData uses it as the
     * number of messages to request, and it stays 0 until a count has arrived.
     */
    public int messageCount;
    /**
     * Search key for the current query. It must be non-null before getHistoryList, because the
     * model calls equals on it.
     */
    public String key;

    public ChatHistoryViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ChatHistoryModel createModel() {
        return new ChatHistoryModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);

        // When both extras are present, every method below takes the friend branch, because it is
        // checked first.
        friendBean = activity.getIntent().getParcelableExtra("friendBean");
        groupBean = activity.getIntent().getParcelableExtra("groupBean");
    }

    /**
     * Calls loadListener with true only when the server count and the local count differ. Matching
     * counts and failed requests produce no callback. The request and the callback both run on io
     * threads, so the listener is not called on the main thread.
     */
    public void checkHistoryCount(CommonListener<Boolean> loadListener) {

        if (friendBean != null) {
            int userId = friendBean.getFriendBeanId();
            String token = UserUtil.getInstance().getToken();

            ObvoLorService.getObvoLorService().getSingleMsgCount(userId, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<CommonBean>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<CommonBean> commonBeanBaseBean) {
                            messageCount = commonBeanBaseBean.getData().getCount();
                            //如果数据库的条数与服务器不一致，则加载
                            int dbCount = DataBaseLogic.getInstance().getMessageDao()
                                    .getCount(UserUtil.getInstance().getUid(), friendBean.getFriendBeanId(), 1);
                            if (dbCount != messageCount) {
                                loadListener.onSuccess(true);
                            }
                        }

                        // A failed count request keeps the previous messageCount.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });

        } else if (groupBean != null) {
            String token = UserUtil.getInstance().getToken();

            ObvoLorService.getObvoLorService().getGroupMsgCount(token, groupBean.getGroup_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<CommonBean>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<CommonBean> commonBeanBaseBean) {
                            messageCount = commonBeanBaseBean.getData().getCount();
                            //如果数据库的条数与服务器不一致，则加载
                            int dbCount = DataBaseLogic.getInstance().getMessageDao()
                                    .getCount(UserUtil.getInstance().getUid(), groupBean.getGroup_id(), 2);
                            if (dbCount != messageCount) {
                                loadListener.onSuccess(true);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });

        }

    }

    /**
     * Depends on messageCount from checkHistoryCount, which it passes with 0 as the first two
     * request arguments. Calling it before a count has arrived therefore sends a count of 0.
     */
    public void loadServiceData(CommonListener commonListener) {
        if (friendBean != null) {
            String token = UserUtil.getInstance().getToken();
            ObvoLorService.getObvoLorService().getSingleMessageListById(
                    0, messageCount, friendBean.getFriendBeanId(), token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> chatResultBeanBaseBean) {

                            if (chatResultBeanBaseBean.getData().size() > 0) {

                                ArrayList<DataBaseMessageBean> dataBaseBeans = MessageUtil.singleToDBMessageList(chatResultBeanBaseBean.getData(), friendBean);
                                // Old local rows for this conversation are deleted before the
                                // insert, so the stored rows come from the server list instead of
                                // being mixed with the old ones.
                                DataBaseLogic.getInstance().getMessageDao()
                                        .deleteAllByChatUserId(UserUtil.getInstance().getUid(),
                                                friendBean.getFriendBeanId(), 1);

                                // The DAO insert takes an array, so the list is copied element by
                                // element.
                                DataBaseMessageBean[] dataBaseMessageBeans = new DataBaseMessageBean[dataBaseBeans.size()];
                                for (int i = 0; i < dataBaseBeans.size(); i++) {
                                    dataBaseMessageBeans[i] = dataBaseBeans.get(i);
                                }
                                DataBaseLogic.getInstance().getMessageDao().insert(dataBaseMessageBeans);

                                // The listener fires only after a non-empty list has been stored.
                                // An empty response leaves the local rows untouched and calls
                                // nothing.
                                commonListener.onSuccess(null);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });
        } else if (groupBean != null) {
            String token = UserUtil.getInstance().getToken();
            ObvoLorService.getObvoLorService().getChatMessageListById(
                    0, messageCount, groupBean.getGroup_id(), token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<ArrayList<HttpGroupMessageBean>>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<ArrayList<HttpGroupMessageBean>> messagesBeanBaseBean) {

                            if (messagesBeanBaseBean.getData().size() > 0) {
                                ArrayList<DataBaseMessageBean> dataBaseBeans = MessageGroupUtil.toDataBaseMessageArray(messagesBeanBaseBean.getData(), groupBean);

                                // Same replace step as in the friend branch, using chat type 2 and
                                // the group id as the conversation id.
                                DataBaseLogic.getInstance().getMessageDao()
                                        .deleteAllByChatUserId(UserUtil.getInstance().getUid(),
                                                groupBean.getGroup_id(), 2);

                                DataBaseMessageBean[] dataBaseMessageBeans = new DataBaseMessageBean[dataBaseBeans.size()];

                                for (int i = 0; i < dataBaseBeans.size(); i++) {
                                    dataBaseMessageBeans[i] = dataBaseBeans.get(i);
                                }
                                DataBaseLogic.getInstance().getMessageDao().insert(dataBaseMessageBeans);

                                commonListener.onSuccess(null);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });

        }
    }

    public void refreshHistoryList(String key) {
        // Clears the live list's backing list before the new query. With refresh set to true, the
        // model then replaces the list with the first page.
        historyLiveData.getList().clear();
        page = 1;
        this.key = key;
        // The defaults 0 and 1 are sent when neither a friend nor a group is set.
        int chatTypeId = 0;
        int chatType = 1;

        if (friendBean != null) {
            chatTypeId = friendBean.getFriendBeanId();
            chatType = 1;
        } else if (groupBean != null) {
            chatTypeId = groupBean.getGroup_id();
            chatType = 2;
        }

        model.getHistory(chatTypeId, page, num, historyLiveData, key, chatType, true);
    }

    public void getHistoryList() {
        int chatTypeId = 0;
        int chatType = 1;

        if (friendBean != null) {
            chatTypeId = friendBean.getFriendBeanId();
            chatType = 1;
        } else if (groupBean != null) {
            chatTypeId = groupBean.getGroup_id();
            chatType = 2;
        }

        // Uses the stored key and page, so refreshHistoryList must run first to set a key. refresh
        // is false, so the results are appended.
        model.getHistory(chatTypeId, page, num, historyLiveData, key, chatType, false);
    }
}
