/*
 * Drives a one-to-one chat screen: it keeps the message list in messageLiveData, fills it from the
 * local message database and from server pages, and sends each kind of message through the same
 * sendMessageBySingle call. Sent messages, received messages and local notices go in at index 0,
 * while older pages are appended at the end, and the last element's serviceId is the cursor for
 * loading more, so the list runs from newest to oldest. Each send method adds a placeholder bean
 * before its request. On success it fills that same bean with the server chat id and sentStatus 1,
 * on failure it sets sentStatus 3, and either way it calls refresh(). Every request and query
 * reads friendBean, so it must be set first; only the receive listener checks it for null.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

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
 * The inherited model's apiSubscribe runs most requests here, while the image and audio sends
 * build their own RxJava chain because an upload has to finish before the send can start.
 */
public class SingleChatViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Page counter that stays at 1 or more: the history error path lowers it only when it is above
     * 1.
     */
    public int page = 1;
    /**
     * Page size. The first local read takes this many rows and the server request asks for this
     * many. A reply with fewer items (or, when loading more, a size that is not a multiple of it)
     * is handled as the last page. With 60, a reply of 60 items keeps paging open and a reply of
     * 45 closes it.
     */
    public int num = 60;
    /**
     * Guards getHistoryMessage against overlapping requests. It is set before the request and
     * cleared at the end of both onNext and onError, so a call made while one is in flight returns
     * without doing anything.
     */
    private boolean isLoading = false;
    /**
     * The chat partner. Its getFriendBeanId() is the target of every request, database query and
     * listener match here, and getFriendInfo replaces it with the server copy.
     */
    public FriendBean friendBean;
    /**
     * Becomes true only after getFriendInfo succeeds; nothing in this class sets it back.
     */
    public boolean isGetFriend = false;
    /**
     * Hint for the view. It is true after something is added at index 0 or after the first local
     * load, and false after an older page arrives or paging ends.
     */
    public boolean needScrollBottom;
    /**
     * Selects the local load mode. With 0, one page is read and then the server is asked for the
     * newest page. With any other value, up to 9999 local rows are read and the server is not
     * contacted.
     */
    public int historyId;

    /**
     * Backing list for the chat view, newest at index 0. The send methods keep references to beans
     * inside it and change them in place, then call refresh() so observers see the new status.
     */
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();

    public SingleChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Supplies the model whose apiSubscribe the request methods below use.
     */
    @Override
    public BaseAppModel createModel() {
        return new SingleChatModel();
    }

    //先读取本地数据库的历史消息，再用服务器数据补充更新
    public void getLocalHistoryMessage(CommonListener commonListener){
        // The database query runs on the shared fixed pool, off the caller's thread. Nothing is
        // returned; results reach the view only through messageLiveData.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Example with historyId 0 and num 60: up to 60 stored rows for this user and
                // friend are added, then getHistoryMessage(listener, false) asks the server for
                // the newest page, called from this pool thread.
                if(historyId == 0){
                    //初始化读取num条本地消息
                    List<DataBaseMessageBean> dataBaseMessageBeans =  DataBaseLogic.getInstance().getMessageDao().queryWithUserId(UserUtil
                            .getInstance().getUid(),friendBean.getFriendBeanId(),
                            1,num);
                    // Set before addList so the flag is already in place when observers react to
                    // the added rows.
                    needScrollBottom = true;
                    messageLiveData.addList(dataBaseMessageBeans);
                    //拉取最新历史消息
                    getHistoryMessage(commonListener,false);
                }else{
                    //初始化读取所有本地消息
                    List<DataBaseMessageBean> dataBaseMessageBeans =  DataBaseLogic.getInstance().getMessageDao().
                            queryWithUserId(UserUtil
                                    .getInstance().getUid(),friendBean.getFriendBeanId(),
                                    1,9999);
                    // This branch never contacts the server, so the stored rows are all the list
                    // receives from this call.
                    needScrollBottom = false;
                    messageLiveData.addList(dataBaseMessageBeans);
                }
            }
        });
    }

    /**
     * Fetches the partner's profile by id. On success the fetched bean takes over friendBean and
     * the listener gets onSuccess(null); on failure the listener gets onFail(null) after the base
     * observer's error handling.
     */
    public void getFriendInfo(CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getFriendInfoByUid(friendBean.getFriendBeanId(), 0, token),
                new BaseAppObserver<BaseBean<FriendBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<FriendBean> friendBeanBaseBean) {
                        // The reply is given the friend_id already held locally before it is saved
                        // and swapped in, so that value survives the replacement.
                        friendBeanBaseBean.getData().friend_id = friendBean.friend_id;
                        FriendUtil.updateFriend(friendBeanBaseBean.getData());

                        // Reassigned only after FriendUtil has saved the bean; from here on every
                        // request uses the fetched bean's id.
                        friendBean = friendBeanBaseBean.getData();
                        isGetFriend = true;
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        listener.onFail(null);
                    }
                });
    }

    /**
     * Loads one server page of messages. With isLoadMore false, or with an empty list, it asks for
     * the newest page using cursor 0; otherwise it asks for the page older than the last list
     * element. Both outcomes end in commonListener.onSuccess(null) and clear isLoading.
     */
    public void getHistoryMessage(CommonListener commonListener,boolean isLoadMore){
        if(isLoading){
            return;
        }
        isLoading = true;
        int toUid = friendBean.getFriendBeanId();
        String token = UserUtil.getInstance().getToken();
        int chatId = 0;
        // Cursor example: if the last element has serviceId 812, the request passes 812 as the
        // chat id. With an empty list the cursor stays 0 and the reply is handled as a first page
        // even when isLoadMore is true.
        if(isLoadMore && messageLiveData.getList().size() > 0){
            chatId = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
        }
        // Anonymous observer code can only read effectively final locals, hence this copy. onNext
        // uses it to tell a first page from a load-more page.
        int finalChatId = chatId;
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSingleMessageListById(chatId,num,toUid,token)
        , new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> arrayListBaseBean) {
                        // An empty reply skips to the else branch, which ends paging without
                        // touching the database.
                        if(arrayListBaseBean.getData().size() > 0) {
                            // The server beans are converted once, and the same messageList feeds
                            // both the list and the database writes below.
                            ArrayList<DataBaseMessageBean> messageList = MessageUtil.singleToDBMessageList(arrayListBaseBean.getData(),
                                    friendBean);
                            //从服务器拉取到的消息需要存入数据库中
                            if(finalChatId == 0){
                                //合并消息
                                //首次
                                DataBaseMessageListBean messageListBean = MessageUtil.socketSingleSendToDBListMessage(arrayListBaseBean
                                                .getData().get(0), friendBean);

                                // The conversation-list entry is built from index 0 of the reply
                                // and is written only when the helper returns a bean.
                                if(messageListBean != null){
                                    MessageUtil.updateMessageListItemDB(messageListBean);
                                    MessageUtil.updateMessageListData(messageListBean);
                                }

                                // mergeMessage receives the current list and the fetched page.
                                // Only when it returns true is the list replaced and the database
                                // rewritten; otherwise the list stays as shown.
                                if(MessageUtil.mergeMessage(messageLiveData.getList(),messageList)){
                                    // Example with num 60: a 25-item reply uses setList with the
                                    // extra argument 5, the form used for a short page, while a
                                    // 60-item reply uses plain setList.
                                    if(arrayListBaseBean.getData().size() < num){
                                        messageLiveData.setList(messageList,5);
                                    }else{
                                        messageLiveData.setList(messageList);
                                    }

                                    //更新数据库
                                    ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The delete is given this user, this friend, type 1
                                            // and the span from the last fetched item's sentTime
                                            // up to Long.MAX_VALUE. It runs before the insert on
                                            // the same worker thread, so the insert always follows
                                            // it.
                                            DataBaseLogic.getInstance().
                                                    getMessageDao().
                                                    deleteAllByChatUserId(UserUtil.
                                                                    getInstance().getUid(),
                                                            friendBean.getFriendBeanId(),
                                                            1,
                                                            messageList.get
                                                                            (messageList.size()
                                                                                    - 1).
                                                                    sentTime,
                                                            Long.MAX_VALUE);
                                            // insert takes an array, so the list is copied element
                                            // by element in the same order.
                                            DataBaseMessageBean[] dBs = new DataBaseMessageBean[messageList.size()];
                                            for(int i=0;i< messageList.size();i++){
                                                dBs[i] = messageList.get(i);
                                            }
                                            DataBaseLogic.getInstance().getMessageDao().insert(dBs);
                                        }
                                    });
                                }else{
                                    // NOTE: 不合并消息
                                    if(arrayListBaseBean.getData().size() < num){
                                        // Without a merge the list is left untouched, but a reply
                                        // shorter than num still ends paging.
                                        messageLiveData.setNoMore();
                                    }
                                }
                            }else{
                                // NOTE: 下来加载只需要将数据直接拼接上即可
                                //非首次
                                //更新数据库
                                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For an older page the span runs from the last item's
                                        // sentTime to the first item's, treating the last item as
                                        // the oldest, so only that window is passed to the delete
                                        // before the insert.
                                        DataBaseLogic.getInstance().
                                                getMessageDao().
                                                deleteAllByChatUserId(UserUtil.
                                                                getInstance().getUid(),
                                                        friendBean.getFriendBeanId(),
                                                        1,
                                                        messageList.get
                                                                        (messageList.size()
                                                                                - 1).
                                                                sentTime,
                                                        messageList.get(0).
                                                                sentTime);
                                        DataBaseMessageBean[] dBs = new DataBaseMessageBean[messageList.size()];
                                        for(int i=0;i< messageList.size();i++){
                                            dBs[i] = messageList.get(i);
                                        }
                                        DataBaseLogic.getInstance().getMessageDao().insert(dBs);
                                    }
                                });
                                // Remainder test with num 60: a 60-item reply leaves 0 and is
                                // appended plainly, so paging stays open. A 45-item reply leaves
                                // 45 and is appended with the argument 5.
                                if(arrayListBaseBean.getData().size() % num != 0){
                                    //没有更多消息
                                    messageLiveData.addList(messageList,5);
                                }else{
                                    messageLiveData.addList(messageList);
                                }
                            }

                            // Cleared whenever data arrived, because a replaced or appended page
                            // should not pull the view to the bottom.
                            needScrollBottom = false;
                        }else{
                            needScrollBottom = false;
                            // An empty reply ends paging, whether it answered a first-page request
                            // or a load-more request.
                            messageLiveData.setNoMore();
                        }
                        // Called for every reply that reaches onNext, empty or not, and before
                        // isLoading is cleared.
                        commonListener.onSuccess(null);
                        isLoading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // When nothing is shown yet, stored messages for this partner are read
                        // into the list through MessageUtil instead; otherwise paging is marked
                        // ended.
                        if(messageLiveData.getList().size() == 0){
                            //读取本地数据库的消息
                            MessageUtil.queryDataMessageDB(toUid,1,messageLiveData);
                        }else{
                            //一般只有下拉，基本不可能是顶上第一页，所以例行设置一下noMore这些标志位
                            needScrollBottom = false;
                            messageLiveData.setNoMore();
                        }

                        // Keeps page at 1 or more.
                        if(page > 1){
                            page = page - 1;
                        }

                        // The caller is told onSuccess even on failure, so it only learns that
                        // loading finished.
                        commonListener.onSuccess(null);

                        // Cleared last, so a new request can start only after this one's list
                        // updates are done.
                        isLoading = false;
                    }
                });
    }

    /**
     * Sends a text message. The raw content goes inside the JSON body, and WordFilter's output
     * travels as a separate request argument; the other send methods pass null in that position.
     */
    public void sendTextMessage(String content) {
        //发送网络请求，成功即刷新，失败置状态
        String filter2 = WordFilter.getFilter2(content);
        SendMessageBean sendMessageBean = SendMessageBean.newTextInstance(content);

        String msg = AppGsonUtil.toJsonTextMessage(sendMessageBean);

        // The conversation-list bean is built now but written only after the server accepts the
        // message.
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);

        needScrollBottom = true;
        // Optimistic insert at the top: the message appears before the request returns, and this
        // same bean is updated later.
        messageLiveData.addList(0,lastBean);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg, filter2, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        // NOTE: 消息列表会在发送成功后刷新
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        // The server chat id and status 1 are set before addDataMessageDB, so the
                        // saved bean carries both. serviceId is also what a later recall matches
                        // against.
                        lastBean.sentStatus = 1;

                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);

                        MessageUtil.addDataMessageDB(lastBean);

                        // refresh() republishes the list so the changed bean is redrawn; no item
                        // is added or removed.
                        messageLiveData.refresh();

                        // Hands the sent bean, conversation type 1 and this view model's listener
                        // to RongCloudUtil.
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On failure the bean stays in the list with status 3 and is not written
                        // to the database by this code.
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });
    }

    /**
     * Sends a picked image. A null file from the uri returns before anything is shown. Otherwise a
     * placeholder goes in at once, zipPhoto re-encodes the image on the pool, and the upload
     * result feeds the send request.
     */
    public void sendImgMessage(Activity activity,Uri uri) {
        //压缩图片
        File file = FileUtil.getFilePathByUri(activity,uri);
        if(file == null){
            return;
        }
        // The bean first holds the original file's absolute path; the remote url is added only
        // after the upload returns.
        SendMessageBean sendMessageBean = SendMessageBean.newImageInstance(file.getAbsolutePath());
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        DataBaseMessageListBean lastListBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        // The callback runs on the pool thread that did the re-encoding, so the upload chain below
        // is built and subscribed from there.
        zipPhoto(activity, uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String imgUrl) {
                // This is the re-encoded copy in the cache dir, not the originally picked file, so
                // the copy is what gets uploaded.
                File file = new File(imgUrl);
                // A missing copy is routed through onFail, so the bean is marked failed just as on
                // any other error.
                if(!file.exists()){
                    onFail(null);
                    return;
                }
                // As with audio: the picture is uploaded first, then the message carries its url.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image"), file));
                // The timeout sits before flatMap, so its 100 seconds bound the upload; the send
                // request started inside flatMap is not covered by it.
                ObvoLorService.getObvoLorService().upImg(builder.build().parts()).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()).timeout(100, TimeUnit.SECONDS).flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                            @Override
                            public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                                // flatMap runs on an io thread. It stores the returned url in both
                                // the outgoing bean and the list bean, then returns the send
                                // request, so serialization happens after the url is known.
                                sendMessageBean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                                lastBean.url = uploadBeanBaseBean.getData().getUrl();
                                return ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                                        UserUtil.getInstance().getUid(), AppGsonUtil.toJsonImageMessage(sendMessageBean),
                                        null, UserUtil.getInstance().getToken());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                            // Results are observed on the main thread, and a failure in either the
                            // upload or the send lands in the same onError.
                            @Override
                            public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                                lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                                lastBean.sentStatus = 1;
                                // Same success steps as the text path; the conversation-list bean
                                // was built before the upload began.
                                MessageUtil.updateMessageListItemDB(lastListBean);
                                MessageUtil.updateMessageListData(lastListBean);
                                MessageUtil.addDataMessageDB(lastBean);
                                messageLiveData.refresh();
                                RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                lastBean.sentStatus = 3;
                                messageLiveData.refresh();
                            }
                        });
            }

            @Override
            public void onFail(String imgUrl) {
                // Reached from zipPhoto's catch or from the missing-file check. The bean is marked
                // failed and no upload is attempted.
                lastBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });
    }

    /**
     * Overload for an image that already has a remote url: nothing is uploaded, and the url goes
     * straight into the message.
     */
    public void sendImgMessage(Activity activity,String url) {
        //发送网络请求，成功即刷新，失败置状态
        SendMessageBean sendMessageBean = SendMessageBean.newImageInstance(url);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        // Cleared so the shown bean refers only to the remote url.
        lastBean.localUrl = "";
        lastBean.url = url;
        DataBaseMessageListBean lastListBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        // Serialized before the request; the separate filter argument is null for images.
        String msg = AppGsonUtil.toJsonImageMessage(sendMessageBean);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg, null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(lastListBean);
                        MessageUtil.updateMessageListData(lastListBean);

                        MessageUtil.addDataMessageDB(lastBean);

                        messageLiveData.refresh();

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });
    }

    //零时压缩图片，返回本地file
    private void zipPhoto(final Activity activity,final Uri imgUri, final CommonListener<String> commonListener){
        // Runs on the fixed pool because Glide's submit(...).get() blocks until the bitmap is
        // ready and must not run on the main thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Loads the image within a 2000 by 2000 target, skipping the memory cache, and
                    // waits for the decoded bitmap.
                    Bitmap bitmap =  Glide.with(activity)
                            .asBitmap()
                            .skipMemoryCache(true) //设置跳过内存缓存，但不保证一定不被缓存（比如正在使用中的数据）
                            .load(imgUri).submit(2000,2000).get();
                    // The name is "temp" plus the current time in milliseconds, placed in the
                    // activity's cache dir, so calls made in different milliseconds write
                    // different files.
                    String filePath = FileUtil.savePicToSdcard(activity.getCacheDir() + "/" + "temp" + System.currentTimeMillis() + ".jpg",bitmap);
                    commonListener.onSuccess(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    commonListener.onFail(null);
                }
            }
        });
    }

    /**
     * friendBean1 is the profile being shared as a card, while the message itself still goes to
     * this chat's friendBean.
     */
    public void sendCardMessage(FriendBean friendBean1, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newCardInstance(friendBean1);
        String msg = AppGsonUtil.toJsonTextMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        // Logs the JSON body under the "http" tag before sending; each share method below does the
        // same.
        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;

                        // In the share methods the list is refreshed before addDataMessageDB,
                        // unlike the text path; the bean already holds the server id at both
                        // points.
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        // The caller's onSuccess fires only after the list and database work is
                        // done.
                        commonListener.onSuccess(null);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        // Failure also reports onSuccess(null), so the listener only signals that
                        // the attempt ended; status 3 on the bean is what marks the failure.
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a meeting in this chat, serialized with toJsonMeetingMessage. The placeholder, send,
     * status update and listener calls follow the card flow.
     */
    public void sendMeetingMessage(MeetingBean meetingBean,CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newMeetingInstance(meetingBean);
        String msg = AppGsonUtil.toJsonMeetingMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        // As in the card flow, the listener hears onSuccess on failure too.
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a trend item, serialized with toJsonMomentMessage; the rest follows the card flow.
     */
    public void sendTrendMessage(TrendsBean trendsBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newTrendInstance(trendsBean);
        String msg = AppGsonUtil.toJsonMomentMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a group; only the payload builder and the serializer differ from the card flow.
     */
    public void sendGroupMessage(GroupBean groupBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newGroupInstance(groupBean);
        String msg = AppGsonUtil.toJsonGroupMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;

                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a news item, serialized with toJsonArticleMessage; the success path refreshes, saves
     * and reports before calling RongCloudUtil.
     */
    public void sendNewsMessage(NewsBean newsBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newNewsInstance(newsBean);
        String msg = AppGsonUtil.toJsonArticleMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(lastBean);
                        commonListener.onSuccess(null);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a good class item, serialized with toJsonClassMessage.
     */
    public void sendGoodClassMessage(GoodClassBean classBean,CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newGoodClassInstance(classBean);

        String msg = AppGsonUtil.toJsonClassMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a good meeting item; it is serialized with the same toJsonClassMessage call as the
     * class share.
     */
    public void sendGoodMeetingMessage(GoodMeetingBean meetingBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newGoodMeetingInstance(meetingBean);

        String msg = AppGsonUtil.toJsonClassMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Shares a cloud file entry, serialized with toJsonCloudMessage; only the entry's data is
     * sent, and no file is uploaded here.
     */
    public void sendCloudMessage(PanServiceFileBean panServiceFileBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newCloudInstance(panServiceFileBean);
        String msg = AppGsonUtil.toJsonCloudMessage(sendMessageBean);
        DataBaseMessageListBean listBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        LogUtil.i("http",msg);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageBySingle(""+friendBean.getFriendBeanId(),
                        UserUtil.getInstance().getUid(), msg,null, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        messageLiveData.refresh();

                        MessageUtil.addDataMessageDB(lastBean);

                        commonListener.onSuccess(null);
                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                        commonListener.onSuccess(null);
                    }
                });
    }

    /**
     * Sends a voice clip. The file from the uri is uploaded first, then the url and duration go
     * out as the message. A null file returns before anything is shown.
     */
    public void sendAudioMessage(Activity activity, Uri mediaUti, int duration) {
        File file = FileUtil.getFilePathByUri(activity,mediaUti);
        if(file == null){
            return;
        }

        // duration goes into the bean unchanged and later into the JSON alongside the uploaded
        // url.
        SendMessageBean sendMessageBean = SendMessageBean.newAudioInstance(file.getAbsolutePath(),duration);
        DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean,friendBean);
        DataBaseMessageListBean lastListBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean,friendBean);
        needScrollBottom = true;
        messageLiveData.addList(0,lastBean);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike the image path, the original file is uploaded as is, with the media type string
        // "voice".
        RequestBody body = RequestBody.create(MediaType.parse("voice"), file);
        String name = "";
        try {
            // The part's file name is URL-encoded. UTF-8 is a charset every Java runtime must
            // support, so the fallback name in the catch is not expected to be reached.
            name = URLEncoder.encode(file.getName(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            name = "aaa";
        }
        builder.addFormDataPart("file",name, body);
        // Only the parts list is sent; upImg serves both image and voice uploads in this class.
        List<MultipartBody.Part> parts = builder.build().parts();

        // Mirrors the image chain: the upload has a 100-second timeout, flatMap runs the send on
        // io, and results arrive on the main thread.
        ObvoLorService.getObvoLorService().upImg(parts).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).timeout(100, TimeUnit.SECONDS).flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        //第一步将语音上传成功以后，获取到了语音的远程url，将这个url和语音时间一起发送到消息通道

                        String msg;
                        // The remote url goes into both the outgoing bean and the list bean before
                        // serializing, so the JSON and the shown bean agree.
                        sendMessageBean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                        lastBean.url = uploadBeanBaseBean.getData().getUrl();
                        msg = AppGsonUtil.toJsonAudioMessage(sendMessageBean);
                        LogUtil.i("http",msg);
                        return ObvoLorService.getObvoLorService()
                                .sendMessageBySingle(""+friendBean.getFriendBeanId(),
                                        UserUtil.getInstance().getUid(),msg,
                                        null, UserUtil.getInstance().getToken());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                        // Here the conversation-list entry is written before the bean receives its
                        // server id; nothing in between reads the id.
                        MessageUtil.updateMessageListItemDB(lastListBean);
                        MessageUtil.updateMessageListData(lastListBean);
                        lastBean.serviceId = sendMessageBeanBaseBean.getData().getChat_id();
                        lastBean.sentStatus = 1;
                        messageLiveData.refresh();
                        MessageUtil.addDataMessageDB(lastBean);

                        RongCloudUtil.getInstance().onSingleSendMessage(onReceiveMessageWrapperListener,lastBean,1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // An upload failure and a send failure both end here, leaving the
                        // placeholder with status 3.
                        lastBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });
    }

    /**
     * Asks the server whether the two users are still friends. When is_friend is 0, a local notice
     * is added at the top of the list; nothing is stored or sent.
     */
    public void checkFriend(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().checkFriend(friendBean.getFriendBeanId(),token),
                new BaseAppObserver<BaseBean<FriendBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<FriendBean> baseBean) {
                        if(baseBean.getData().getIs_friend() == 0){
                            //两人非好友
                            DataBaseMessageBean lastBean = MessageUtil.privateSendMessageToDBMessage(SendMessageBean.
                                    newSystemInstance("你和对方不是好友，不能发消息"),friendBean);
                            needScrollBottom = true;
                            messageLiveData.addList(0,lastBean);
                        }
                    }

                    // Errors are swallowed and the base observer's onError is not called, so a
                    // failed check leaves the list as it was.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Listener passed to RongCloudUtil on every send. Each callback returns true only when the
     * event belongs to this chat, meaning a non-null friendBean, a matching id and conversation
     * type 1, and returns false otherwise.
     */
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener(){
        @Override
        public boolean onReceived(DataBaseMessageBean messageBean, boolean offLine, int conversationType, String targetId) {
            if(friendBean == null){
                return false;
            }
            // A matching incoming message is inserted at index 0, and ChatUtil marks the chat read
            // in the same call.
            if(messageBean.chatUserId == friendBean.getFriendBeanId() && conversationType == 1){
                needScrollBottom = true;
                messageLiveData.addList(0, messageBean);
                ChatUtil.setSingleMessageRead(friendBean.getFriendBeanId());
                return true;
            }
            return false;
        }

        @Override
        public boolean onSend(DataBaseMessageBean messageBean, int conversationType) {
            if(friendBean == null){
                return false;
            }
            // Unlike onReceived, a matching sent message is only inserted; nothing is marked read.
            if(messageBean.chatUserId == friendBean.getFriendBeanId() && conversationType == 1){
                needScrollBottom = true;
                messageLiveData.addList(0, messageBean);
                return true;
            }
            return false;
        }

        @Override
        public boolean onReCall(int chatId, int conversationType, int conversationId) {
            if(friendBean == null){
                return false;
            }
            // Matching here uses conversationId rather than a message's chatUserId.
            if(conversationId == friendBean.getFriendBeanId() && conversationType == 1){
                ArrayList<DataBaseMessageBean> dataBaseMessageBeans = messageLiveData.getList();
                for (DataBaseMessageBean beans:
                        dataBaseMessageBeans) {
                    // Scans for the first bean whose serviceId equals the recalled chat id. That
                    // bean is removed from the list and deleted from the database by server id,
                    // and the loop stops right after.
                    if(beans.serviceId == chatId){
                        messageLiveData.removeList(beans);
                        MessageUtil.deleteMessageByServerId(1,chatId);
                        break;
                    }
                }
                // Returns true for a matching conversation even when no bean matched, so the
                // result says whose event it was, not whether anything was removed.
                return true;
            }
            return false;
        }
    };
}
