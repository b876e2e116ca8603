/*
 * Runs a one-to-one chat screen with the conversation partner held in friendBean, keeping the
 * visible messages in messageLiveData with each new message inserted at index 0 and older pages
 * appended at the end. Opening the screen reads stored rows on a pool thread and then pages
 * history from the server, using the last loaded message's serviceId as the cursor. Every send
 * method adds a local bubble first, then calls the server: success sets serviceId and sentStatus 1
 * and stores the row, and failure sets sentStatus 3. onReceiveMessageWrapperListener takes pushed
 * sends, receipts and recalls for this partner into the same list, and friendBean must be set
 * before any method other than that listener runs.
 */
package com.obvolor.shijincollege.ui.chat.serverchat;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatModel;
import com.obvolor.shijincollege.utils.AppGsonUtil;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Requests go through model.apiSubscribe on the SingleChatModel from createModel, except the audio
 * send, which subscribes its own chain. Callbacks from pool threads and from network observers all
 * change the same fields, including needScrollBottom, isLoading and the list.
 */
public class ServerChatViewModel extends BaseViewModel<BaseAppModel> {


    /**
     * The chat partner, read for its id by nearly every method. getFriendInfo replaces it with
     * fresh server data, and a null value makes every listener callback return false.
     */
    public FriendBean friendBean;
    /**
     * Only ever decremented here, and only while above 1, when a history request fails.
     */
    public int page = 1;
    /**
     * Page size for both the local query and the server history request. A returned page shorter
     * than this is treated as the end of history.
     */
    public int num = 60;
    /**
     * Ordered with new messages at index 0, so the last element is the oldest loaded message and
     * its serviceId serves as the paging cursor.
     */
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();
    /**
     * Set to true when a message is added at the top or the first local page loads, and to false
     * after any history page or history failure.
     */
    public boolean needScrollBottom;
    /**
     * Zero means a normal open. Any other value loads up to 9999 stored rows and skips the server
     * fetch entirely.
     */
    public int historyId;

    public ServerChatViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        // Supplies the model whose apiSubscribe runs the requests in this class.
        return new SingleChatModel();
    }

    /**
     * Runs on the fixed thread pool, so the database query stays off the main thread. In the
     * normal case the server fetch starts from that same pool thread once the local rows have been
     * added.
     */
    public void getLocalHistoryMessage(CommonListener commonListener) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                // 没有点开历史消息
                if (historyId == 0) {
                    // The 1 is the chat type also used for single chat in the listener checks, and
                    // num caps the first local page at 60 rows.
                    List<DataBaseMessageBean> dataBaseMessageBeanList = DataBaseLogic.getInstance().getMessageDao().queryWithUserId
                            (UserUtil.getInstance().getUid(), friendBean.getFriendBeanId(), 1, num);
                    // The first screen of messages should open at the newest message.
                    needScrollBottom = true;
                    messageLiveData.addList(dataBaseMessageBeanList);
                    //云端消息
                    getHistoryMessage(commonListener, false);
                } else {
                    //处理消息
                    List<DataBaseMessageBean> dataBaseMessageBeanList = DataBaseLogic.getInstance().getMessageDao().queryWithUserId
                            (UserUtil.getInstance().getUid(), friendBean.getFriendBeanId(), 1, 9999);
                    // Loading the whole stored conversation for a history view must not jump to
                    // the bottom.
                    needScrollBottom = false;
                    messageLiveData.addList(dataBaseMessageBeanList);
                }
            }
        });
    }

    /**
     * Refreshes the partner's profile from the server, saves it through FriendUtil, and swaps it
     * into friendBean, then notifies the caller with null.
     */
    public void getFriendInfo(CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getFriendInfoByUid(friendBean.getFriendBeanId(), 0, token),
                new BaseAppObserver<BaseBean<FriendBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<FriendBean> friendBeanBaseBean) {
                        // The fetched bean's friend_id is overwritten with the current one before
                        // saving, so the stored friend keeps the existing value.
                        friendBeanBaseBean.getData().friend_id = friendBean.friend_id;
                        FriendUtil.updateFriend(friendBeanBaseBean.getData());
                        friendBean = friendBeanBaseBean.getData();
                        // Runs only after friendBean has been replaced, so the caller sees the new
                        // data when this fires.
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the listener is never called and friendBean is left
                        // unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * Blocks overlapping history requests. It is cleared only at the end of onNext or onError, so
     * a request that never completes blocks every later call.
     */
    private boolean isLoading;

    /**
     * With isRefresh false, or with an empty list, this asks for the newest page (chatId 0).
     * Otherwise it asks for the page older than the last loaded message. The caller's listener
     * always gets onSuccess(null), on success and on error alike.
     */
    public void getHistoryMessage(CommonListener commonListener, boolean isRefresh) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        int toUid = friendBean.getFriendBeanId();
        String token = UserUtil.getInstance().getToken();
        int chatId = 0;
        // For example, with 60 messages loaded and the last one's serviceId at 1200, a refresh
        // requests chatId 1200 with num 60.
        if (isRefresh && (messageLiveData.getList().size() > 0)) {
            chatId = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
        }
        // Copied into an effectively final local so the anonymous observer can tell a first page
        // (0) from a later one.
        final int finalChatId = chatId;
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSingleMessageListById(chatId, num, toUid, token),
                new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> baseBean) {

                        // An empty page means no more history, handled in the else branch below.
                        if (baseBean.getData().size() > 0) {
                            // Converts the server beans into database beans tied to this partner;
                            // the same list is shown and also written to the database.
                            ArrayList<DataBaseMessageBean> messageList = MessageUtil.singleToDBMessageList(baseBean.getData(), friendBean);
                            // 第一次
                            if (finalChatId == 0) {
                                // On a first page, element 0 of the response is used to rebuild
                                // this partner's row in the conversation list, both in the
                                // database and in memory.
                                DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(baseBean.getData().get(0), friendBean);
                                if (dataBaseMessageListBean != null) {
                                    MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                                    MessageUtil.updateMessageListData(dataBaseMessageListBean);
                                }
                                // 判断这些消息是否能和当前连续
                                boolean isAdd = MessageUtil.mergeMessage(messageLiveData.getList(), messageList);
                                // mergeMessage decides whether the fetched page replaces the list.
                                // When it returns false the shown list is left as it is.
                                if (isAdd) {
                                    //部分最新消息的条数少于num
                                    if (baseBean.getData().size() < num) {
                                        // A short page, for example 42 of 60, uses the
                                        // two-argument form with 5; a full page of 60 uses the
                                        // plain setList.
                                        messageLiveData.setList(messageList, 5);
                                    } else {
                                        messageLiveData.setList(messageList);
                                    }
                                    // 本地数据刷新
                                    ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Deletes stored rows for this partner and chat type
                                            // 1, passing the last fetched message's sentTime and
                                            // Long.MAX_VALUE as the time bounds, then inserts the
                                            // fresh page. Deleting first keeps the fetched rows
                                            // from being stored twice.
                                            DataBaseLogic.getInstance().getMessageDao().deleteAllByChatUserId(UserUtil.getInstance().getUid()
                                                    , friendBean.getFriendBeanId(), 1,
                                                    messageList.get(messageList.size() - 1).sentTime, Long.MAX_VALUE);
                                            // Copies the list into an array for the DAO's insert
                                            // call.
                                            DataBaseMessageBean[] array1 = new DataBaseMessageBean[messageList.size()];
                                            for (int i = 0; i < messageList.size(); i++) {
                                                array1[i] = messageList.get(i);
                                            }
                                            DataBaseLogic.getInstance().getMessageDao().insert(array1);
                                        }
                                    });
                                } else {
                                    // A rejected first page that is also short means the server
                                    // has nothing more to give.
                                    if (baseBean.getData().size() < num) {
                                        messageLiveData.setNoMore();
                                    }
                                }
                            } else {
                                // 本地数据刷新
                                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For a later page, the delete is bounded by the sentTime
                                        // of the page's last and first elements, so only the span
                                        // this page covers is rewritten.
                                        DataBaseLogic.getInstance().getMessageDao().deleteAllByChatUserId(UserUtil.getInstance().getUid()
                                                , friendBean.getFriendBeanId(), 1,
                                                messageList.get(messageList.size() - 1).sentTime, messageList.get(0).sentTime);
                                        DataBaseMessageBean[] array1 = new DataBaseMessageBean[messageList.size()];
                                        for (int i = 0; i < messageList.size(); i++) {
                                            array1[i] = messageList.get(i);
                                        }
                                        DataBaseLogic.getInstance().getMessageDao().insert(array1);
                                    }
                                });
                                // Given 60 rows, 60 % 60 is 0 and the plain addList is used; given
                                // 37 rows, the remainder is 37 and the form with 5 is used.
                                if (baseBean.getData().size() % num != 0) {
                                    messageLiveData.addList(messageList, 5);
                                } else {
                                    messageLiveData.addList(messageList);
                                }
                            }
                            // Appending older history must not move the view to the bottom.
                            needScrollBottom = false;
                        } else {
                            needScrollBottom = false;
                            // An empty page ends paging for this conversation.
                            messageLiveData.setNoMore();
                        }
                        // Called before isLoading is cleared, so a new request started from inside
                        // this callback returns at once.
                        commonListener.onSuccess(null);
                        isLoading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // If nothing is loaded at all, a failed request falls back to the stored
                        // rows for this partner and chat type 1. Otherwise paging is simply
                        // stopped.
                        if (messageLiveData.getList().size() == 0) {
                            MessageUtil.queryDataMessageDB(toUid, 1, messageLiveData);
                        } else {
                            needScrollBottom = false;
                            messageLiveData.setNoMore();
                        }
                        // Rolls page back by one but never below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // The caller is told onSuccess even on failure, so a refresh indicator can
                        // stop either way.
                        commonListener.onSuccess(null);
                        isLoading = false;
                    }
                });
    }

    //region 发送消息

    //文字消息
    public void sendTextMessage(String msg) {
        // 屏蔽词过滤
        String filterStr = WordFilter.getFilter2(msg);
        // The JSON payload carries the original text, and the output of the word filter travels to
        // the server as a separate argument.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newTextInstance(msg);
        String jsonStr = AppGsonUtil.toJsonTextMessage(sendSingleMessageBean);
        // Both beans are built before the request so the success handler can update the
        // conversation list row and the stored message.
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, friendBean);
        needScrollBottom = true;
        // Shows the bubble right away at the top, before the server has answered.
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        // Sends the serialized message to the partner's id as a string, along with the sender's
        // uid and token.
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, filterStr, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        // The server's chat_id becomes the serviceId, which recall matching and
                        // history paging both rely on.
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        // The message is written to the database only after success, so a failed
                        // send stays in memory only.
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        messageLiveData.refresh();
                        // After the local updates, the saved message is handed to RongCloudUtil
                        // with this class's listener and chat type 1.
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Marks the bubble as failed; the conversation list row and the database
                        // are left untouched.
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });
    }

    //图片消息
    public void sendImgMessage(Activity activity, Uri uri) {
        // If the Uri cannot be resolved to a file, nothing is shown and nothing is sent.
        File file = FileUtil.getFilePathByUri(activity, uri);
        if (file == null) {
            return;
        }
        // The bubble points at the local file path.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newImageInstance(file.getAbsolutePath());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, friendBean);
        MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        // Compression runs on a pool thread, and both callbacks below run on that pool thread, not
        // on the main thread.
        zipPhoto(activity, uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String path) {
                // A path that does not exist on disk is handled as a failure through onFail.
                File file = new File(path);
                if (!file.exists()) {
                    onFail(null);
                    return;
                }

            }

            @Override
            public void onFail(String path) {
                // Any compression failure or missing output file marks the bubble as failed.
                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });
    }

    //图片消息
    public void sendImgMessage(Activity activity, String url) {
        // Sends an image that already has a URL, so no upload or compression step is involved.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newImageInstance(url);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, friendBean);
        // Clearing localUrl and setting url makes the stored message refer only to the remote
        // image.
        dataBaseMessageBean.localUrl = "";
        dataBaseMessageBean.url = url;
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String jsonStr = AppGsonUtil.toJsonImageMessage(sendSingleMessageBean);
        String toUid = "" + friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        // No filtered text is sent for non-text messages; null takes its place.
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        messageLiveData.refresh();
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });
    }

    // 压缩图片
    private void zipPhoto(Activity activity, Uri imageUri, CommonListener<String> commonListener) {

        // Glide's blocking get() must not run on the main thread, so this runs on the pool.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;
                    // Loads the image as a Bitmap with a 2000 by 2000 target size, blocking until
                    // it is ready.
                    bitmap = Glide.with(activity).
                            asBitmap()
                            .load(imageUri)
                            .submit(2000, 2000).get();
                    // Writes a JPEG into the app cache directory, named from the current time in
                    // milliseconds so that repeated sends get distinct files.
                    String path = FileUtil.savePicToSdcard(activity.getCacheDir() + "/temp" + System.currentTimeMillis() + ".jpg",
                            bitmap);
                    commonListener.onSuccess(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any load or save exception reaches the caller as onFail(null).
                    commonListener.onFail(null);
                }
            }
        });
    }


    //名片消息
    public void sendCardMessage(FriendBean friendBean, CommonListener listener) {
        // The parameter friendBean shadows the field. The card content comes from the parameter,
        // and this.friendBean remains the recipient everywhere below.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newCardInstance(friendBean);
        // Card messages are serialized with the same helper as text messages.
        String jsonStr = AppGsonUtil.toJsonTextMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        // The caller's listener gets onSuccess on success and also on failure, so
                        // it only signals that the send has finished.
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    //会议消息
    public void sendMeetingMessage(MeetingBean meetingBean, CommonListener listener) {
        // Same optimistic flow as the card send, with the meeting serialized by its own JSON
        // helper.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newMeetingInstance(meetingBean);
        String jsonStr = AppGsonUtil.toJsonMeetingMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    //动态消息
    public void sendTrendMessage(TrendsBean trendBean, CommonListener listener) {
        // Same flow as the card send, for a trend, using the moment JSON helper.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newTrendInstance(trendBean);
        String jsonStr = AppGsonUtil.toJsonMomentMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    //群组消息
    public void sendGroupMessage(GroupBean groupBean, CommonListener listener) {
        // Same flow as the card send, for a group, using the group JSON helper.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newGroupInstance(groupBean);
        String jsonStr = AppGsonUtil.toJsonGroupMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    //文章消息
    public void sendNewsMessage(NewsBean newsBean, CommonListener listener) {
        // Same flow as the card send, for a news item, using the article JSON helper.
        SendMessageBean sendSingleMessageBean = SendMessageBean.newNewsInstance(newsBean);
        String jsonStr = AppGsonUtil.toJsonArticleMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    /**
     * Same flow as the card send, for a class item, using the class JSON helper.
     */
    public void sendGoodClassMessage(GoodClassBean goodClassBean, CommonListener listener) {
        SendMessageBean sendSingleMessageBean = SendMessageBean.newGoodClassInstance(goodClassBean);
        String jsonStr = AppGsonUtil.toJsonClassMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }

    /**
     * Same flow as the card send. The payload is built with toJsonClassMessage, the same helper
     * the class send uses.
     */
    public void sendGoodMeetingMessage(GoodMeetingBean goodMeetingBean, CommonListener listener) {
        SendMessageBean sendSingleMessageBean = SendMessageBean.newGoodMeetingInstance(goodMeetingBean);
        String jsonStr = AppGsonUtil.toJsonClassMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }


    /**
     * Same flow as the card send, for a cloud file, using the cloud JSON helper.
     */
    public void sendCloudMessage(PanServiceFileBean fileBean, CommonListener listener) {
        SendMessageBean sendSingleMessageBean = SendMessageBean.newCloudInstance(fileBean);
        String jsonStr = AppGsonUtil.toJsonCloudMessage(sendSingleMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendSingleMessageBean, this.friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendSingleMessageBean, this.friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        String toUid = "" + this.friendBean.getFriendBeanId();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonStr);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        listener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                        listener.onSuccess(null);
                    }
                });
    }



    //音频消息
    public void sendAudioMessage(Activity activity, Uri uri, int length) {
        // Uploads a recorded audio file first, then sends a message holding the returned URL;
        // length is passed into the message as given.
        File file = FileUtil.getFilePathByUri(activity, uri);
        if (file == null) {
            return;
        }
        SendMessageBean sendMessageBean = SendMessageBean.newAudioInstance(file.getAbsolutePath(), length);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean, friendBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean, friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        // Builds a multipart form holding one part named "file".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent with the media type string "voice".
        RequestBody body = RequestBody.create(MediaType.parse("voice"), file);
        String encode;
        try {
            // The file name is URL-encoded as UTF-8 before it is used as the form file name.
            encode = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Fallback file name, used if the UTF-8 encoding call throws.
            encode = "aaa";
        }
        builder.addFormDataPart("file", encode, body);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Both the upload and the follow-up send run on the io scheduler, with the result moved to
        // the main thread before the observer sees it. The chain is subscribed directly, not
        // through model.apiSubscribe.
        ObvoLorService.getObvoLorService().upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .timeout(100, TimeUnit.SECONDS)
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        String toUid = "" + friendBean.getFriendBeanId();
                        int uid = UserUtil.getInstance().getUid();
                        String token = UserUtil.getInstance().getToken();
                        // The URL has to be set before serialization so that the JSON carries the
                        // remote address.
                        sendMessageBean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                        dataBaseMessageBean.url = uploadBeanBaseBean.getData().getUrl();
                        String jsonStr = AppGsonUtil.toJsonAudioMessage(sendMessageBean);
                        LogUtil.i("http", jsonStr);
                        return ObvoLorService.getObvoLorService().sendMessageBySingle(toUid, uid, jsonStr, null, token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        // Here the conversation list row is updated before serviceId and the sent
                        // status are set on the message.
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        dataBaseMessageBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Covers upload failure, send failure and the 100 second timeout alike.
                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });


    }

    //消息接收监听
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        // Accepts a sent message only when its chatUserId matches this partner and chatType is 1.
        // The return value reports whether this screen took it.
        @Override
        public boolean onSend(DataBaseMessageBean dataBaseMessageBean, int chatType) {
            // Until friendBean is set, every event is reported as not handled.
            if (friendBean == null) {
                return false;
            }
            //单聊判断
            if (dataBaseMessageBean.chatUserId == friendBean.getFriendBeanId() && chatType == 1) {
                // A message for this conversation goes at the top, and the view scrolls to it.
                needScrollBottom = true;
                messageLiveData.addList(0, dataBaseMessageBean);
                return true;
            }
            return false;
        }

        // Handles incoming messages the same way as onSend, and also marks the conversation as
        // read while it is open. isAppend and extra are not read here.
        @Override
        public boolean onReceived(DataBaseMessageBean dataBaseMessageBean, boolean isAppend,
                                  int chatType, String extra) {

            if (friendBean == null) {
                return false;
            }
            //单聊判断
            if (dataBaseMessageBean.chatUserId == friendBean.getFriendBeanId() && chatType == 1) {

                needScrollBottom = true;

                messageLiveData.addList(0, dataBaseMessageBean);
                // Marks the partner's single-chat messages read right away, because the user is
                // looking at them.
                ChatUtil.setSingleMessageRead(friendBean.getFriendBeanId());
                return true;
            }
            return false;
        }

        // Removes a recalled message by its serviceId when the recall targets this partner in a
        // single chat.
        @Override
        public boolean onReCall(int serviceId, int chatType, int targetId) {

            if (friendBean == null) {
                return false;
            }
            //单聊判断
            if (targetId == friendBean.getFriendBeanId() && chatType == 1) {
                // Only loaded messages are searched, so a recall for a message that is not in the
                // list deletes nothing from the database.
                for (DataBaseMessageBean mes : messageLiveData.getList()) {
                    if (mes.serviceId == serviceId) {
                        // The message is removed from the list first and then deleted from storage
                        // by its server id, with chat type 1.
                        messageLiveData.removeList(mes);
                        MessageUtil.deleteMessageByServerId(1, serviceId);
                        // Exits right after the removal, so iteration does not go on over the list
                        // that was just changed.
                        break;
                    }
                }
                // Returns true for any recall aimed at this partner, whether or not a match was
                // found.
                return true;
            }
            return false;
        }
    };

    // 检测好友状态
    public void checkFriend() {
        // Asks the server whether the partner is still a friend. A request error is ignored
        // completely, including the base error handling.
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().checkFriend(friendBean.getFriendBeanId(),
                token), new BaseAppObserver<BaseBean<FriendBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<FriendBean> friendBeanBaseBean) {
                // When is_friend is 0, a local system notice saying the two are not friends is
                // added at the top. It is neither sent to the server nor stored.
                if (friendBeanBaseBean.getData().getIs_friend() == 0) {
                    // 加入提示
                    DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(SendMessageBean.newSystemInstance("你和对方不是好友，不能发消息"), friendBean);
                    needScrollBottom = true;
                    messageLiveData.addList(0, dataBaseMessageBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }
    //endregion

}
