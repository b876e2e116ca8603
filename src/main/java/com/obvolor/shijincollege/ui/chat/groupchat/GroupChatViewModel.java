/*
 * Runs one group chat screen. It loads the group's details, its member list and call info, pages
 * message history from the local database and the server into messageLiveData, and sends text,
 * image, audio and several kinds of shared-content messages. Each send method follows one shape,
 * apart from an early return when a picked file can't be resolved: build a SendMessageBean, derive
 * a conversation-list entry and a stored message row, put the row at the head of messageLiveData
 * as a placeholder, and call the server. On success it records the server chat id, persists the
 * row and the conversation entry, and hands the row to RongCloudUtil; on error it marks the row
 * failed. groupBean must hold a group before any loading or sending method runs, because they all
 * read its group id without a null check.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupAtBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupChatVideoInfoBean;
import com.obvolor.shijincollege.net.bean.HttpGroupMessageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.PanGroupSendBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.utils.AppGsonUtil;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

import org.jetbrains.annotations.NotNull;

/**
 * Every network call goes through model.apiSubscribe, except the image-upload, audio-upload and
 * cloud-forward chains, which subscribe themselves so they can chain the send after an io-thread
 * step with flatMap.
 */
public class GroupChatViewModel extends BaseViewModel<GroupChatModel> {

    /**
     * Only ever decremented here, in the history error path, and never below 1.
     */
    public int page = 1;

    /**
     * Page size for both the local and the server history queries. It is also the threshold for
     * deciding that the server has no more pages: a reply shorter than this counts as the last
     * page.
     */
    public int num = 60;

    /**
     * Set from the first server page only, and only when the reply carries a non-zero value. It is
     * never reset here, so an earlier value survives later first-page loads that report 0.
     */
    public int at_me_chat_id;

    /**
     * The group being shown. It must be set before any loading or sending method runs.
     * getGroupInfo replaces it with the server's fuller copy, and the receive listener ignores
     * messages while it or its member list is null.
     */
    public MutableLiveData<GroupBean> groupBean = new MutableLiveData<>();

    /**
     * Set true whenever a message is put at index 0 or the first local page is loaded, and false
     * after any history page or failure. This class only writes it, for whatever renders the list.
     */
    public boolean needScrollBottom;

    /**
     * Zero makes getLocalHistoryMessage load one page and then ask the server for the latest page.
     * Any other value loads up to 9999 stored rows and skips the server. This class only reads it.
     */
    public int historyId;

    /**
     * Index 0 holds the newest message. Sends and incoming messages are inserted there, and the
     * history cursor reads the last element as the oldest.
     */
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();

    /**
     * The current user's member type in this group, or -1 after formatIdentity finds no matching
     * member. Text, image (from a picked file), card and meeting messages copy it into their row's
     * type.
     */
    public int identity = 1;

    /**
     * Posted false only when the history request fails with an ApiException reporting that the
     * user has quit the group.
     */
    public MutableLiveData<Boolean> moreBtnShowLiveData = new MutableLiveData<>();

    /**
     * Filled from the groupMemberList reply in getGroupVoiceInfo; postValue lets the reply arrive
     * on any thread.
     */
    public MutableLiveData<GroupChatVideoInfoBean> groupChatVideoInfoBeanMutableLiveData
            = new MutableLiveData<>();

    public boolean textChangeListener = true;

    public GroupChatViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupChatModel createModel() {
        return new GroupChatModel();
    }

    /**
     * Refreshes groupBean from the server and then recomputes identity from the new member list,
     * so identity always matches the latest group copy. The Activity parameter is not used.
     */
    public void getGroupInfo(Activity context) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupInfo(groupBean.getValue().getGroup_id(), token), new BaseAppObserver<BaseBean<GroupBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupBean> bean) {
                // setValue replaces the whole GroupBean, so observers see the server copy rather
                // than the one passed in when the screen opened.
                groupBean.setValue(bean.getData());
                formatIdentity(bean.getData());
            }
        });
    }

    /**
     * Fetches the group's call info. On failure, clears the online flag on this group's entry in
     * the shared in-memory conversation list.
     */
    public void getGroupVoiceInfo(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().groupMemberList(groupBean.getValue().getGroup_id(), token), new BaseAppObserver<BaseBean<GroupChatVideoInfoBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupChatVideoInfoBean> bean) {
                groupChatVideoInfoBeanMutableLiveData.postValue(bean.getData());
            }

            // Only the first entry matching this group id with chat type 2 is changed. The
            // database copy of the conversation list is not written here.
            @Override
            public void onError(@NotNull Throwable e) {
                for (DataBaseMessageListBean dataBaseMessageListBean1 : MessageUtil.dataBaseMessageListBeans) {
                    if (dataBaseMessageListBean1.chatUserId == groupBean.getValue().getGroup_id()&& dataBaseMessageListBean1.chatType == 2) {
                        dataBaseMessageListBean1.group_on_line = 0;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Scans the members for the logged-in uid. identity is reset to -1 first, so a user missing
     * from the list ends at -1 rather than keeping the previous value.
     */
    public void formatIdentity(GroupBean bean) {
        identity = -1;
        for (GroupBean.MemberDTO memberDTO : bean.getMember()) {
            if (memberDTO.getUid() == UserUtil.getInstance().getUid()) {
                identity = memberDTO.getType();
                break;
            }
        }
    }

    /**
     * Guards getHistoryMessage against overlapping requests. It is set before the request and
     * cleared at the end of both onNext and onError.
     */
    private boolean isLoading = false;

    /**
     * Runs on the shared fixed thread pool because the DAO query blocks. commonListener is only
     * called through getHistoryMessage, so on the branch where historyId is non-zero it is never
     * called.
     */
    public void getLocalHistoryMessage(CommonListener commonListener) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                // First open: show up to num stored rows at once, then fetch the latest server
                // page with isHistory false so it can be merged over them.
                if (historyId == 0) {
                    List<DataBaseMessageBean> dataBaseMessageBeans = DataBaseLogic.getInstance().getMessageDao()
                            .queryWithUserId(UserUtil.getInstance().getUid(), groupBean.getValue().getGroup_id(), 2, num);

                    needScrollBottom = true;
                    messageLiveData.addList(dataBaseMessageBeans);

                    // Called from the pool thread, so isLoading and the request start on that
                    // thread rather than the caller's.
                    getHistoryMessage(commonListener,false);
                } else {
                    // Opening on a specific history point loads up to 9999 stored rows for this
                    // user and group and does not contact the server, so the list stays exactly
                    // what the database holds.
                    List<DataBaseMessageBean> dataBaseMessageBeans = DataBaseLogic.getInstance().getMessageDao()
                            .queryWithUserId(UserUtil.getInstance().getUid(), groupBean.getValue().getGroup_id(), 2,  9999);

                    needScrollBottom = false;
                    messageLiveData.addList(dataBaseMessageBeans);
                }
            }
        });

    }

    /**
     * Loads one server page of num messages. With isHistory false it asks for the latest page
     * (cursor 0); with true it asks for messages older than the oldest loaded one. Fetched pages
     * are written back to the local database, and commonListener.onSuccess(null) is called whether
     * the request succeeds or fails.
     */
    public void getHistoryMessage(CommonListener commonListener,boolean isHistory) {
        // A call made while a request is in flight returns at once, and its listener is never
        // called.
        if (isLoading) return;
        isLoading = true;
        int groupId = groupBean.getValue().getGroup_id();
        String token = UserUtil.getInstance().getToken();

        int chat_id = 0;

        // The cursor is the serviceId of the last, oldest, element. With an empty list it stays 0,
        // so a history request then behaves like a latest-page request.
        if (isHistory) {
            if (messageLiveData.getList() != null && messageLiveData.getList().size() != 0) {
                chat_id = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
            }
        }

        // A copy of chat_id for the anonymous observer; it also decides later which branch handles
        // the reply.
        int finalChatId = chat_id;
        model.apiSubscribe(ObvoLorService.getObvoLorService().getChatMessageListById(chat_id, num, groupId, token), new BaseAppObserver<BaseBean<ArrayList<HttpGroupMessageBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<HttpGroupMessageBean>> bean) {
                if (bean.getData().size() > 0) {

                    // Converted rows keep the server's order, and the delete ranges below rely on
                    // that. Index 0 is treated as the newest and the last index as the oldest.
                    ArrayList<DataBaseMessageBean> messageList = MessageGroupUtil.toDataBaseMessageArray(bean.getData(), groupBean.getValue());

                    // Cursor 0 means this is the latest page, which may overlap the rows already
                    // shown from the database. Any other cursor means an older page to append.
                    if (finalChatId == 0) {
                        if (bean.getPage() != null && bean.getPage().getAt_me_chat_id()!= 0) {
                            at_me_chat_id = bean.getPage().getAt_me_chat_id();
                        }
                        // The conversation-list entry is rebuilt from the newest fetched message.
                        // group_on_line is copied from the matching in-memory entry, so this
                        // refresh does not reset the online flag that getGroupVoiceInfo maintains.
                        DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.groupSendToDBListMessage(bean.getData().get(0).getSendMessageBean(), groupBean.getValue());
                        if(dataBaseMessageListBean!=null){
                            for (DataBaseMessageListBean dataBaseMessageListBean1 : MessageUtil.dataBaseMessageListBeans) {
                                if(dataBaseMessageListBean1.chatUserId==dataBaseMessageListBean.chatUserId&&dataBaseMessageListBean1.chatType==dataBaseMessageListBean.chatType){
                                    dataBaseMessageListBean.group_on_line = dataBaseMessageListBean1.group_on_line;
                                    break;
                                }
                            }
                            // The remark name comes from the newest server message, since the
                            // rebuilt entry is made from its SendMessageBean.
                            dataBaseMessageListBean.remarkName = bean.getData().get(0).getRemark_name();
                            // The database row is written first and the shared in-memory list
                            // second, so both hold the same entry.
                            MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                            MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        }


                        // The list is replaced and the database rewritten only when mergeMessage
                        // returns true. Otherwise the displayed rows and stored rows are left as
                        // they are.
                        if (MessageUtil.mergeMessage(messageLiveData.getList(), messageList)) {

                            // Example with num 60: a reply of 45 rows is shorter than a page, so
                            // setList gets the extra argument 5. A full 60-row reply uses plain
                            // setList.
                            if (bean.getData().size() < num) {
                                messageLiveData.setList(messageList, 5);
                            } else {
                                messageLiveData.setList(messageList);
                            }

                            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {

                                    // Deletes every stored row of this group from the oldest
                                    // fetched sentTime up to Long.MAX_VALUE, then inserts the
                                    // fetched rows. Stored rows newer than the oldest fetched one
                                    // are all replaced by the server's copy.
                                    DataBaseLogic.getInstance().getMessageDao().deleteAllByChatUserId(UserUtil.getInstance().getUid(), groupId, 2, messageList.get(messageList.size() - 1).sentTime, Long.MAX_VALUE);

                                    DataBaseMessageBean[] dataBaseMessageBeans = new DataBaseMessageBean[messageList.size()];

                                    for (int i = 0; i < messageList.size(); i++) {
                                        dataBaseMessageBeans[i] = messageList.get(i);
                                    }

                                    DataBaseLogic.getInstance().getMessageDao().insert(dataBaseMessageBeans);
                                }
                            });
                            

                        } else {
                            // Nothing merged and a short page: there is nothing older to load.
                            // With a full page the list is refreshed only when an @-me id was
                            // recorded.
                            if (bean.getData().size() < num) {
                                messageLiveData.setNoMore();
                            } else {
                                if(at_me_chat_id!= 0){
                                    messageLiveData.refresh();
                                }
                            }
                        }

                    } else {

                        // Older page: the stored rows between its oldest and newest sentTime are
                        // removed and replaced by the fetched copies. Rows outside that window
                        // stay untouched.
                        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {

                                DataBaseLogic.getInstance().getMessageDao().deleteAllByChatUserId(UserUtil.getInstance().getUid(), groupId, 2, messageList.get(messageList.size() - 1).sentTime, messageList.get(0).sentTime);

                                DataBaseMessageBean[] dataBaseMessageBeans = new DataBaseMessageBean[messageList.size()];

                                for (int i = 0; i < messageList.size(); i++) {
                                    dataBaseMessageBeans[i] = messageList.get(i);
                                }

                                DataBaseLogic.getInstance().getMessageDao().insert(dataBaseMessageBeans);

                            }
                        });

                        // Example with num 60: 60 rows give 60 % 60 == 0 and a plain append, while
                        // 37 rows give 37 and append with the extra argument 5. An empty reply
                        // never reaches here; it goes to setNoMore below.
                        if (bean.getData().size() % num != 0) {
                            messageLiveData.addList(messageList, 5);
                        } else {
                            messageLiveData.addList(messageList);
                        }

                    }
                    // After any history page the view should keep its position rather than jump to
                    // the newest message.
                    needScrollBottom = false;


                } else {
                    needScrollBottom = false;

                    messageLiveData.setNoMore();
                }
                // The listener is called on every reply path with null, so callers can end their
                // loading indicators but get no data from it.
                commonListener.onSuccess(null);
                isLoading = false;
            }

            // super.onError runs first, then this method adds its own handling.
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // A reply saying the user has left the group hides the more button through
                // moreBtnShowLiveData.
                if(t instanceof ApiException && ((ApiException) t).isQuitGroup()){
                    moreBtnShowLiveData.postValue(false);
                }

                // With nothing shown yet, the list falls back to stored rows for chat type 2.
                // Otherwise the list is kept as it is and marked as having no more pages.
                if (messageLiveData.getList().size() == 0) {
                    MessageUtil.queryDataMessageDB(groupId, 2, messageLiveData);
                } else {
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                if (page > 1) {
                    page--;
                }
                // isLoading is cleared last, so a failed request still lets the next call through.
                commonListener.onSuccess(null);
                isLoading = false;
            }
        });

    }

    /**
     * Mention targets for the next text message. This class only reads it in sendTextMessage and
     * clears it there before the request starts, so each set of mentions is sent at most once.
     */
    public ArrayList<GroupAtBean> groupAtBeans = new ArrayList<>();

    /**
     * Sends a text message with optional @-mentions. The raw content goes into the JSON body, and
     * the output of WordFilter.getFilter2 is sent as a separate parameter.
     */
    public void sendTextMessage(String content) {
        String filterContent = WordFilter.getFilter2(content);
        SendMessageBean bean = SendMessageBean.newTextInstance(content);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());

        String jsonContent = AppGsonUtil.toJsonTextMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        // Marks the sender's member type on the placeholder row before it is shown.
        dataBaseMessageBean.type = identity;

        needScrollBottom = true;
        // The placeholder is shown at once. The same object is changed by the callbacks below and
        // redrawn through refresh(), so no second row is added on success.
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        String atType = null;
        String uids = "";
        // Builds the uid list. For example, mentions of uids 12 and 34 give atType "at" and
        // "12,34". Mentions of 12 then -1 give "12," for a moment and then "all", and the loop
        // stops. With no mentions, atType stays null and uids stays empty.
        if (groupAtBeans.size() > 0) {
            atType = "at";
            for (GroupAtBean groupAtBean : groupAtBeans) {
                if(!TextUtils.isEmpty(uids)){
                    uids += ",";
                }

                // uid -1 stands for mentioning everyone
                if(groupAtBean.getMemberDTO().getUid() == -1){
                    uids = "all";
                    break;
                }else{
                    uids += groupAtBean.getMemberDTO().getUid();
                }

            }
        }

        // Cleared before the request, so a failed send does not resend the mentions with the next
        // message.
        groupAtBeans.clear();

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendTextMessageByGroup(jsonContent,
                groupBean.getValue().getGroup_id(),
                atType,
                uids,
                filterContent,
                token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                // chat_id from the server becomes serviceId. onReCall and the history cursor both
                // look rows up by it, so a row without it can't be recalled or paged from.
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);

                // Only a successful send stores the row and updates the conversation list. The
                // persist, refresh and RongCloudUtil calls below repeat in every send method's
                // success path.
                messageLiveData.refresh();

                // Passes this view model's listener, so RongCloudUtil can call onSend, onReceived
                // or onReCall back for this group.
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                // A failed row only changes its in-memory status to 3 for redrawing. It is never
                // written to the message table.
                dataBaseMessageBean.sentStatus = 3;

                messageLiveData.refresh();
            }
        });


    }

    /**
     * Sends a picked picture. The placeholder uses the original file path, then a compressed copy
     * is uploaded and the resulting url is sent in the message. If the Uri can't be turned into a
     * file, it returns before anything is shown.
     */
    public void sendImgMessage(Activity activity, Uri uri) {
        File file = FileUtil.getFilePathByUri(activity, uri);

        if(file == null){
            return;
        }
        SendMessageBean bean = SendMessageBean.newImageInstance(file.getAbsolutePath());
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        dataBaseMessageBean.type = identity;

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        // Compression runs on the pool, so the callbacks below are called from that pool thread,
        // not the caller's.
        zipPhoto(activity, uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The path comes from FileUtil.savePicToSdcard. A missing file is handled as a
                // failure through onFail, which marks the placeholder as failed.
                File file = new File(s);
                if (!file.exists()) {
                    LogUtil.d("sendImg", "file == null || !file.exists()");
                    onFail(null);
                    return;
                }
                // As with audio: the picture is uploaded first, then the message carries its url.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image"), file));
                // The upload and the flatMap run on io threads and only the final result is
                // observed on the main thread. The 100-second timeout sits before flatMap, so it
                // limits only the upload, not the send that follows.
                ObvoLorService.getObvoLorService()
                        .upImg(builder.build().parts())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .timeout(100, TimeUnit.SECONDS)
                        .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                            @Override
                            public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                                // The uploaded url is written into both the outgoing bean, before
                                // it is serialised, and the displayed row, so the sent JSON and
                                // the later stored row carry the same url.
                                bean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                                dataBaseMessageBean.url = uploadBeanBaseBean.getData().getUrl();
                                String jsonContent = AppGsonUtil.toJsonImageMessage(bean);
                                return ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, UserUtil.getInstance().getToken());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                            @Override
                            public void onNext(@NonNull BaseBean<SendMessageBean> sent) {
                                dataBaseMessageBean.serviceId = sent.getData().getChat_id();
                                dataBaseMessageBean.sentStatus = 1;
                                MessageUtil.updateMessageListItemDB(listBean);
                                MessageUtil.updateMessageListData(listBean);
                                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                                messageLiveData.refresh();
                                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                dataBaseMessageBean.sentStatus = 3;
                                messageLiveData.refresh();
                            }
                        });
            }

            // A compression failure marks the placeholder as failed without any network call.
            @Override
            public void onFail(String s) {
                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });
    }

    /**
     * Sends an image that already has a url, so nothing is uploaded. The row's localUrl is cleared
     * and url is set to the given address. The Activity parameter is not used.
     */
    public void sendImgMessage(Activity context, String url) {
        SendMessageBean bean = SendMessageBean.newImageInstance(url);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());
        dataBaseMessageBean.localUrl = "";
        dataBaseMessageBean.url = url;

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        String jsonContent = AppGsonUtil.toJsonImageMessage(bean);

        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", jsonContent);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);

                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Decodes the picture at a 2000 by 2000 target size, skipping Glide's memory cache, and saves
     * it as a JPEG named temp plus the current millis in the app cache directory. The path is
     * passed to onSuccess, and any exception in decoding or saving goes to onFail(null).
     */
    private void zipPhoto(Activity context, Uri uri, CommonListener<String> commonListener) {
        LogUtil.d("sendImg", "zipPhoto start");

        // Glide's submit().get() blocks until decoding finishes, so this work runs on the pool
        // rather than the caller's thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                try {
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .skipMemoryCache(true)
                            .load(uri)
                            .submit(2000, 2000)
                            .get();

                    String fileName = FileUtil.savePicToSdcard(
                            context.getCacheDir() + "/temp" + System.currentTimeMillis() + ".jpg",
                            bitmap
                    );
                    commonListener.onSuccess(fileName);
                } catch (Exception e) {
                    LogUtil.d("sendImg", "Exception: " + e.toString());
                    e.printStackTrace();
                    commonListener.onFail(null);
                }
            }
        });

    }

    /**
     * Sends a contact card built from friendBean. Its JSON is made with toJsonTextMessage, and it
     * goes through sendMessageByGroup without mention parameters.
     */
    public void sendCardMessage(FriendBean friendBean) {
        SendMessageBean bean = SendMessageBean.newCardInstance(friendBean);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonTextMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        dataBaseMessageBean.type = identity;

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                messageLiveData.refresh();

                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Sends a meeting card serialised with toJsonMeetingMessage. Like the text send, it stamps
     * identity on the row before showing it.
     */
    public void sendMeetingMessage(MeetingBean meetingBean) {
        SendMessageBean bean = SendMessageBean.newMeetingInstance(meetingBean);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonMeetingMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        dataBaseMessageBean.type = identity;

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);

                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Sends a shared moment built from trendsBean and serialised with toJsonMomentMessage. The
     * row's type is left as built.
     */
    public void sendTrendMessage(TrendsBean trendsBean) {
        SendMessageBean bean = SendMessageBean.newTrendInstance(trendsBean);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonMomentMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Shares another group as a card in this chat. The group parameter is the content, while
     * groupBean still picks the receiving group and the remark name.
     */
    public void sendGroupMessage(GroupBean group) {
        SendMessageBean bean = SendMessageBean.newGroupInstance(group);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonGroupMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);

                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Sends a shared article from news, serialised with toJsonArticleMessage. The steps match the
     * other shared-content sends.
     */
    public void sendNewsMessage(NewsBean news) {
        SendMessageBean bean = SendMessageBean.newNewsInstance(news);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonArticleMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Sends a course card serialised with toJsonClassMessage.
     */
    public void sendGoodClassMessage(GoodClassBean content) {
        SendMessageBean bean = SendMessageBean.newGoodClassInstance(content);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonClassMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Sends a card for GoodMeetingBean content, also serialised with toJsonClassMessage.
     */
    public void sendGoodMeetingMessage(GoodMeetingBean content) {
        SendMessageBean bean = SendMessageBean.newGoodMeetingInstance(content);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        String jsonContent = AppGsonUtil.toJsonClassMessage(bean);

        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        LogUtil.i("http", jsonContent);

        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                dataBaseMessageBean.sentStatus = 1;

                MessageUtil.updateMessageListItemDB(listBean);
                MessageUtil.updateMessageListData(listBean);
                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                messageLiveData.refresh();
                RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);

                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });

    }

    /**
     * Shares a cloud file or folder. If it already belongs to this group it is sent as is;
     * otherwise it is first forwarded so the message points at the group's own copy.
     */
    public void sendCloudMessage(PanServiceFileBean bean) {
        SendMessageBean sendMessageBean = SendMessageBean.newCloudInstance(bean);
        sendMessageBean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(sendMessageBean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(sendMessageBean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);

        /**发布消息*/
        String token = UserUtil.getInstance().getToken();

        String ossId = null, fileId = null;

        // The item's id goes into exactly one of two parameters: fileId when it has no oss url,
        // ossId when it has one. The other stays null, and they are only used by the forward
        // branch.
        if (TextUtils.isEmpty(bean.getOss_url())) {
            fileId = "" + bean.getId();
        } else {
            ossId = "" + bean.getId();
        }

        // Same group: no copy is needed, so the message is sent straight away with the bean's own
        // cloud fields.
        if(bean.getGroup_id() == groupBean.getValue().getGroup_id()){
            String jsonContent = AppGsonUtil.toJsonCloudMessage(sendMessageBean);
            model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
                @Override
                public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                    dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                    dataBaseMessageBean.sentStatus = 1;

                    MessageUtil.updateMessageListItemDB(listBean);
                    MessageUtil.updateMessageListData(listBean);
                    MessageUtil.addDataMessageDB(dataBaseMessageBean);
                    messageLiveData.refresh();
                    RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                    dataBaseMessageBean.sentStatus = 3;
                    messageLiveData.refresh();
                }
            });
        }else{


            // file from another group: copy it into this group first, then send
            ObvoLorService.getObvoLorService()
                    .forwardToGroup(groupBean.getValue().getGroup_id(),
                            ossId,
                            fileId,
                            token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseBean<PanGroupSendBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                        @Override
                        public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<PanGroupSendBean> bean) throws Exception {

                            // A non-zero new file id means the forward produced a file, and any
                            // other reply is read as a folder. In both cases the new id and name
                            // replace the old ones on the row and the outgoing bean before
                            // serialising, and the conversation preview gets a matching bracketed
                            // label.
                            if (bean.getData().getNew_file_id() != 0) {
                                dataBaseMessageBean.cloudId = bean.getData().getNew_file_id();
                                dataBaseMessageBean.cloudName = bean.getData().getNew_file_name();
                                sendMessageBean.getExtra().setCloudId(bean.getData().getNew_file_id());
                                sendMessageBean.getExtra().setCloudName(bean.getData().getNew_file_name());
                                listBean.messageContent = "【文件】" + bean.getData().getNew_file_name();
                            } else {
                                dataBaseMessageBean.cloudId = bean.getData().getNew_folder_id();
                                dataBaseMessageBean.cloudName = bean.getData().getNew_folder_name();
                                sendMessageBean.getExtra().setCloudId(bean.getData().getNew_folder_id());
                                sendMessageBean.getExtra().setCloudName(bean.getData().getNew_folder_name());
                                listBean.messageContent = "【文件夹】" + bean.getData().getNew_folder_name();

                            }

                            // Flags the row as pointing at a copy made by the forward call. The
                            // JSON is built only after the new ids are set, so the sent message
                            // refers to the copy.
                            dataBaseMessageBean.cloudCopy = 1;
                            String jsonContent = AppGsonUtil.toJsonCloudMessage(sendMessageBean);

                            // The send runs on the io thread inside flatMap, so a failed forward
                            // or a failed send reaches the same onError.
                            return ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                            dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                            dataBaseMessageBean.sentStatus = 1;

                            MessageUtil.updateMessageListItemDB(listBean);
                            MessageUtil.updateMessageListData(listBean);
                            MessageUtil.addDataMessageDB(dataBaseMessageBean);

                            messageLiveData.refresh();
                            RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            super.onError(t);

                            dataBaseMessageBean.sentStatus = 3;

                            messageLiveData.refresh();
                        }
                    });

        }

    }

    /**
     * Sends a recorded voice clip lasting time units. The file is uploaded with media type voice,
     * and its url is then sent in the message. If the Uri can't be turned into a file, it returns
     * before anything is shown.
     */
    public void sendAudioMessage(Activity activity, Uri uri, int time) {
        File file = FileUtil.getFilePathByUri(activity, uri);

        if(file == null){
            return;
        }
        SendMessageBean bean = SendMessageBean.newAudioInstance(file.getAbsolutePath(), time);
        bean.getUser().setRemarkName(groupBean.getValue().getMy_remark_name());
        DataBaseMessageListBean listBean = MessageUtil.groupSendToDBListMessage(bean, groupBean.getValue());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(bean, groupBean.getValue());

        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("voice"), file);

        // The multipart file name is URL-encoded as UTF-8, a charset every Java platform must
        // support, so the fixed fallback name is only reached if encoding throws.
        String fileName = "";
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = "aaa";
        }
        builder.addFormDataPart("file", fileName, body);
        List<MultipartBody.Part> parts = builder.build().parts();


        // Same chain as the image upload: io threads for the upload and the send, a 100-second
        // timeout on the upload only, and the result on the main thread.
        ObvoLorService.getObvoLorService()
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .timeout(100, TimeUnit.SECONDS)
                .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean<SendMessageBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<SendMessageBean>> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                        /**发布消息*/
                        String token = UserUtil.getInstance().getToken();
                        // The token is read here, when the upload finishes, rather than when the
                        // send started.
                        bean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                        dataBaseMessageBean.url = uploadBeanBaseBean.getData().getUrl();
                        String jsonContent = AppGsonUtil.toJsonAudioMessage(bean);

                        LogUtil.i("message", "content: " + jsonContent);
                        return ObvoLorService.getObvoLorService().sendMessageByGroup(jsonContent, groupBean.getValue().getGroup_id(), null, token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> bean) {
                        dataBaseMessageBean.serviceId = bean.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;

                        MessageUtil.updateMessageListItemDB(listBean);
                        MessageUtil.updateMessageListData(listBean);
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        messageLiveData.refresh();
                        RongCloudUtil.getInstance().onGroupSendMessage(onReceiveMessageWrapperListener, dataBaseMessageBean, 2);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        dataBaseMessageBean.sentStatus = 3;
                        messageLiveData.refresh();
                    }
                });

    }



    /**
     * One listener is shared by every send in this class and given to RongCloudUtil. Each method
     * returns true only when the event belongs to this group, with chat type 2, and groupBean and
     * its member list are loaded.
     */
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        @Override
        public boolean onReceived(DataBaseMessageBean bean, boolean isEditing, int chatType, String toUrl) {
            if (groupBean.getValue() != null && groupBean.getValue().getMember() != null) {
                if (bean.chatUserId == groupBean.getValue().getGroup_id() && chatType == 2) {
                    // The loop does not break, so if a uid appears more than once, the last
                    // matching member's type is used. A sender missing from the list leaves
                    // bean.type as it arrived.
                    for (GroupBean.MemberDTO memberDTO : groupBean.getValue().getMember()) {
                        if (memberDTO.getUid() == bean.sendUserId) {
                            bean.type = memberDTO.getType();
                        }
                    }
                    // Incoming messages go to index 0 as the newest and ask for a scroll to the
                    // bottom, like local sends.
                    needScrollBottom = true;
                    messageLiveData.addList(0, bean);
                    return true;
                }
            }
            // false tells the caller this view model did not take the message, for example when it
            // is for another chat or the group hasn't loaded yet.
            return false;

        }

        // Removes a recalled message, found by server chat id, from the shown list and the
        // database. It returns true only when a loaded row matched.
        @Override
        public boolean onReCall(int chatId, int chatType, int chatUserId) {
            if (groupBean.getValue() != null && groupBean.getValue().getMember() != null) {
                if (chatUserId == groupBean.getValue().getGroup_id()  && chatType == 2) {

                    // The first row whose serviceId equals chatId is removed. Rows still waiting
                    // for a server reply are skipped unless their serviceId happens to match.
                    for (DataBaseMessageBean bean : messageLiveData.getList()) {

                        if (bean.serviceId == chatId) {
                            messageLiveData.removeList(bean);
                            MessageUtil.deleteMessageByServerId(2, chatId);
                            // Returning straight after the removal means the loop never goes on
                            // over the list it was iterating.
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        // Handles a send event for this group in the same way as onReceived: it sets the sender's
        // member type and puts the row at index 0.
        @Override
        public boolean onSend(DataBaseMessageBean bean, int chatType) {
            if (groupBean.getValue() != null && groupBean.getValue().getMember() != null) {
                if(bean.chatUserId == groupBean.getValue().getGroup_id() && chatType == 2){
                    for (GroupBean.MemberDTO memberDTO : groupBean.getValue().getMember()) {
                        if(memberDTO.getUid() == bean.sendUserId){
                            bean.type = memberDTO.getType();
                        }
                    }

                    needScrollBottom = true;
                    messageLiveData.addList(0, bean);
                    return true;
                }
            }


            // Events for other chats, or arriving before the group and members are loaded, are
            // left to other listeners.
            return false;
        }
    };
}
