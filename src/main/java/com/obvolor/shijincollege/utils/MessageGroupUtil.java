/*
 * Keeps the group chat list in step between the server, a local database table and the shared
 * in-memory list, and turns server group messages into database beans. formatMessageList fetches
 * the list: on success it replaces both the stored rows (current user, chatType 2) and the shared
 * list, and on failure it reloads the shared list from the database. Both paths post sticky
 * events. updateMessageListData, updateGroupInfo and updateMessageListCount change the shared list
 * under its lock, while updateMessageListItemDB and part of updateMessageListCount change the
 * database on pool threads. sendMeetingMessage sends a meeting notice and, only on success, runs
 * both list updates, stores the message and tells the listener.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HttpGroupMessageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.part.listener.CommonListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageGroupUtil {

    /**
     * Shared list. formatMessageList rewrites it on pool and io threads while the update methods
     * read and change it from the caller's thread, so each locks on the list.
     */
    public static LinkedList<DataBaseMessageListBean> dataBaseMessageListBeans = new LinkedList<>();

    /**
     * Set to true when the list was rebuilt from the server response, and to false when the server
     * call failed and the list was reloaded from the database.
     */
    public static boolean isServiceData = false; //是否是服务器数据

    /**
     * 格式化聊天列表
     */
    public static void formatMessageList() {
        // The request is made only when a user is signed in, meaning a positive uid and a
        // non-empty token. Otherwise the method does nothing: no events are posted and the shared
        // list stays as it was.
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        if (uid > 0 && !TextUtils.isEmpty(token)) {
            // Subscribing and observing both use io threads, so onNext and onError never run on
            // the main thread. The uid and token read above are captured by the callbacks.
            ObvoLorService.getObvoLorService().getChatList(1, 1000, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<ArrayList<HttpGroupMessageBean>>>() {
                        @Override
                        public void onNext(@NonNull final BaseBean<ArrayList<HttpGroupMessageBean>> arrayListBaseBean) {
                            // onNext hands its work to the fixed pool, so the io thread returns at
                            // once. The database delete and insert and both event posts then run
                            // on a pool thread.
                            ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.i("ztt", "获取在线群组聊天列表成功");
                                    isServiceData = true;
                                    //删除以前数据
                                    DataBaseLogic.getInstance().getMessageListDao().deleteAllWitLocalUserId(uid, 2);
                                    //格式化消息列表
                                    DataBaseMessageListBean[] beans;
                                    // The shared list is refilled and copied to an array while
                                    // locked, so the database insert below works on a snapshot and
                                    // does not hold the lock. For example, 3 groups from the
                                    // server mean the list is cleared, 3 sorted beans are added
                                    // and a 3-element array is built.
                                    synchronized (dataBaseMessageListBeans) {
                                        dataBaseMessageListBeans.clear();
                                        // toDataBaseMessageListArray drops entries whose
                                        // conversion threw and orders the rest newest first, so
                                        // the shared list starts in display order.
                                        dataBaseMessageListBeans.addAll(toDataBaseMessageListArray(arrayListBaseBean.getData()));
                                        beans = new DataBaseMessageListBean[dataBaseMessageListBeans.size()];
                                        for (int i = 0; i < dataBaseMessageListBeans.size(); i++) {
                                            beans[i] = dataBaseMessageListBeans.get(i);
                                        }
                                    }
                                    // Runs after the delete of all rows for this user with
                                    // chatType 2, so the table ends up holding the server's rows
                                    // in place of the old ones.
                                    DataBaseLogic.getInstance().getMessageListDao().insert(beans);
                                    //同步聊天列表
                                    EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                                    //更新Main页面消息
                                    EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

                                }
                            });
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Unlike onNext, this runs directly on the io thread. The database
                            // read happens inside the lock, so other list updates wait until the
                            // stored rows are loaded.
                            LogUtil.i("ztt", "获取本地群组聊天列表成功");
                            isServiceData = false;
                            synchronized (dataBaseMessageListBeans) {
                                dataBaseMessageListBeans.clear();
                                dataBaseMessageListBeans.addAll(DataBaseLogic.getInstance().getMessageListDao().queryWithLocalUserId(uid, 2));
                            }
                            //同步聊天列表
                            EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                            //更新Main页面消息
                            EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                        }


                    });

        }

    }

    /**
     * 更新消息列表
     *
     * @param dataBaseMessageListBean
     */
    public static void updateMessageListItemDB(final DataBaseMessageListBean dataBaseMessageListBean) {
        // The whole update runs on a pool thread, so the database may not reflect it yet when the
        // call returns. The update merges duplicate rows for the same chatUserId, localUserId and
        // chatType into one. If none exists, it inserts the bean.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final int chatUserId = dataBaseMessageListBean.chatUserId;
                final int localUserId = dataBaseMessageListBean.localUserId;
                final List<DataBaseMessageListBean> dbItems = DataBaseLogic.getInstance().getMessageListDao().queryWithUserId(chatUserId, localUserId, dataBaseMessageListBean.chatType);
                // Keeps the first stored row and deletes every other one in its own pool task. For
                // example, with rows A, B and C returned, B and C are deleted, and A is updated
                // with its count going from 4 to 5.
                if (dbItems.size() > 0) {
                    for (int i = 1; i < dbItems.size(); i++) {
                        final int index = i;
                        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                DataBaseLogic.getInstance().getMessageListDao().delete(dbItems.get(index));
                            }
                        });
                    }
                    DataBaseMessageListBean dataBaseMessageListItemDB1 = dbItems.get(0);
                    // The unread count comes from the stored row plus one, not from the incoming
                    // bean. Fields that are not copied below, such as groupMemberCount, keep their
                    // stored values.
                    dataBaseMessageListItemDB1.newMessageCount = dataBaseMessageListItemDB1.newMessageCount + 1;
                    dataBaseMessageListItemDB1.chatUserHeadImg = dataBaseMessageListBean.chatUserHeadImg;
                    dataBaseMessageListItemDB1.chatUserId = dataBaseMessageListBean.chatUserId;
                    dataBaseMessageListItemDB1.chatUserName = dataBaseMessageListBean.chatUserName;
                    dataBaseMessageListItemDB1.chatGroupUserName = dataBaseMessageListBean.chatGroupUserName;
                    dataBaseMessageListItemDB1.chatGroupUserId = dataBaseMessageListBean.chatGroupUserId;
                    dataBaseMessageListItemDB1.chatGroupUserHead = dataBaseMessageListBean.chatGroupUserHead;
                    dataBaseMessageListItemDB1.isReceiver = dataBaseMessageListBean.isReceiver;
                    dataBaseMessageListItemDB1.messageContent = dataBaseMessageListBean.messageContent;
                    dataBaseMessageListItemDB1.messageType = dataBaseMessageListBean.messageType;
                    dataBaseMessageListItemDB1.sentStatus = dataBaseMessageListBean.sentStatus;
                    dataBaseMessageListItemDB1.sentTime = dataBaseMessageListBean.sentTime;
                    DataBaseLogic.getInstance().getMessageListDao().update(dataBaseMessageListItemDB1);
                } else {
                    // With no stored row, the incoming bean is inserted as it is, including
                    // whatever newMessageCount it already holds.
                    DataBaseLogic.getInstance().getMessageListDao().insert(dataBaseMessageListBean);
                }
            }
        });


    }

    /**
     * 插入消息更新消息列表
     *
     * @param dataBaseMessageListBean
     */
    public static void updateMessageListData(DataBaseMessageListBean dataBaseMessageListBean) {
        // Changes only the in-memory list. A matching entry (same localUserId, chatUserId and
        // chatType) is replaced by the new bean, which inherits the old count plus one and moves
        // to the front. Otherwise the new bean is added at the front with a count of 1. For
        // example, a match at index 3 with count 2 becomes the new bean at index 0 with count 3,
        // and the list size stays the same.
        synchronized (dataBaseMessageListBeans) {
            boolean ishave = false;
            for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
                if (messageListBean.localUserId == dataBaseMessageListBean.localUserId &&
                        messageListBean.chatUserId == dataBaseMessageListBean.chatUserId && messageListBean.chatType == dataBaseMessageListBean.chatType) {
                    dataBaseMessageListBean.newMessageCount = messageListBean.newMessageCount + 1;
                    // Removing inside the for-each is allowed only because the break below follows
                    // at once and the iterator is never advanced again. Without the break, the
                    // next step would throw ConcurrentModificationException.
                    dataBaseMessageListBeans.remove(messageListBean);
                    dataBaseMessageListBeans.add(0, dataBaseMessageListBean);
                    ishave = true;
                    break;
                }

            }
            if (!ishave) {
                dataBaseMessageListBean.newMessageCount = 1;
                dataBaseMessageListBeans.add(0, dataBaseMessageListBean);
            }
        }
    }

    /**
     * 更新群组信息
     *
     * @param groupChatUserId
     * @param groupName
     * @param groupHead
     */
    public static void updateGroupInfo(int groupChatUserId, String groupName, String groupHead, int groupMemberCount) {
        // Matches by chatUserId alone, ignoring chatType and localUserId, and changes only the
        // first match in memory. An empty name or head, or a count of -1, leaves that field
        // unchanged.
        synchronized (dataBaseMessageListBeans) {
            for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
                if (messageListBean.chatUserId == groupChatUserId) {
                    if (!TextUtils.isEmpty(groupName)) {
                        messageListBean.chatUserName = groupName;
                    }
                    if (!TextUtils.isEmpty(groupHead)) {
                        messageListBean.chatUserHeadImg = groupHead;
                    }
                    if (groupMemberCount != -1) {
                        messageListBean.groupMemberCount = groupMemberCount;
                    }
                    break;
                }
            }
        }
    }

    /**
     * 更新消息列表消息数量
     *
     * @param chatUserId
     * @param count
     * @param chatType
     */
    public static void updateMessageListCount(final int chatUserId, final int count, final int chatType) {
        // Sets the unread count to an absolute value, for example 0 after reading, rather than
        // adding to it. The database part runs on a pool thread and merges duplicate rows the same
        // way updateMessageListItemDB does. If no row is stored, nothing is inserted.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The uid is read when the pool task runs, which may be after the in-memory update
                // below has already finished.
                final int uid = UserUtil.getInstance().getUid();
                final List<DataBaseMessageListBean> dbItems = DataBaseLogic.getInstance().getMessageListDao().queryWithUserId(chatUserId, uid, chatType);
                if (dbItems.size() > 0) {
                    for (int i = 1; i < dbItems.size(); i++) {
                        final int index = i;
                        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                DataBaseLogic.getInstance().getMessageListDao().delete(dbItems.get(index));
                            }
                        });
                    }
                    DataBaseMessageListBean dataBaseMessageListBean = dbItems.get(0);
                    dataBaseMessageListBean.newMessageCount = count;
                    DataBaseLogic.getInstance().getMessageListDao().update(dataBaseMessageListBean);
                }

            }
        });
        // The in-memory update runs on the caller's thread right away, so the shared list can
        // change before the database does.
        synchronized (dataBaseMessageListBeans) {
            for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
                // The current uid is read again for each entry examined, so only entries owned by
                // the signed-in user can match.
                if (messageListBean.localUserId == UserUtil.getInstance().getUid() &&
                        messageListBean.chatUserId == chatUserId && messageListBean.chatType == chatType) {
                    messageListBean.newMessageCount = count;
                    break;
                }

            }
        }
    }

    /**
     * 格式化消息列表Array
     *
     * @param list
     * @return
     */
    public static LinkedList<DataBaseMessageListBean> toDataBaseMessageListArray(ArrayList<HttpGroupMessageBean> list) {
        // Skips entries whose conversion returned null, so the result can be shorter than the
        // input.
        LinkedList<DataBaseMessageListBean> list1 = new LinkedList<>();
        for (HttpGroupMessageBean messageBean : list) {
            DataBaseMessageListBean dataBaseMessageListBean = toDataBaseListMessage(messageBean);
            if (dataBaseMessageListBean != null) {
                list1.add(dataBaseMessageListBean);
            }
        }
        // Collections.sort is stable, so entries with equal sentTime keep the server's order. For
        // example, times 5, 9 and 7 come out as 9, 7 and 5.
        Collections.sort(list1, new Comparator<DataBaseMessageListBean>() {
            @Override
            public int compare(DataBaseMessageListBean o1, DataBaseMessageListBean o2) {
                // Sorts newest first.
                return Long.compare(o2.sentTime, o1.sentTime);
            }
        });
        return list1;
    }

    /**
     * 格式化消息列表
     *
     * @param dataBaseMessageListBean
     */
    public static DataBaseMessageListBean toDataBaseListMessage(HttpGroupMessageBean dataBaseMessageListBean) {
        // Any exception makes this return null, and the caller then skips the entry.
        try {
            // The group's id, avatar and name become the chat partner fields. The chat list row is
            // always marked chatType 2 and owned by the current uid. The unread count and member
            // count come straight from the server entry.
            DataBaseMessageListBean dataBaseBean = new DataBaseMessageListBean();
            dataBaseBean.chatUserId = dataBaseMessageListBean.getGroup_id();
            dataBaseBean.chatUserHeadImg = dataBaseMessageListBean.getAvatar();
            dataBaseBean.chatUserName = dataBaseMessageListBean.getGroup_name();
            // The send-message bean is read only after formatSendMessage has run on the same
            // entry. Missing extra or user parts leave the matching fields unset instead of
            // failing.
            dataBaseMessageListBean.formatSendMessage();
            // A group without a parsed last message keeps the default message fields.
            if (dataBaseMessageListBean.getSendMessageBean() != null) {
                dataBaseBean.messageContent = dataBaseMessageListBean.getSendMessageBean().getContent();
                if (dataBaseMessageListBean.getSendMessageBean().getExtra() != null) {
                    dataBaseBean.sentTime = dataBaseMessageListBean.getSendMessageBean().getExtra().getSentTime();
                    dataBaseBean.messageType = dataBaseMessageListBean.getSendMessageBean().getExtra().getMessageType();
                }
                if (dataBaseMessageListBean.getSendMessageBean().getUser() != null) {
                    dataBaseBean.chatGroupUserName = dataBaseMessageListBean.getSendMessageBean().getUser().getName();
                    dataBaseBean.chatGroupUserId = dataBaseMessageListBean.getSendMessageBean().getUser().getId();
                    dataBaseBean.chatGroupUserHead = dataBaseMessageListBean.getSendMessageBean().getUser().getPortrait();
                }

            }
            dataBaseBean.newMessageCount = dataBaseMessageListBean.getNum();
            dataBaseBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseBean.chatType = 2;
            dataBaseBean.groupMemberCount = dataBaseMessageListBean.getMember_count();
            return dataBaseBean;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 格式化聊天消息Array
     *
     * @param list
     * @return
     */
    public static ArrayList<DataBaseMessageBean> toDataBaseMessageArray(ArrayList<HttpGroupMessageBean> list, GroupBean groupBean) {
        // Keeps the server's order without sorting. The same groupBean supplies the chat partner
        // fields for every message, and messages that fail conversion are left out.
        ArrayList<DataBaseMessageBean> list1 = new ArrayList<>();
        for (HttpGroupMessageBean messageBean : list) {
            DataBaseMessageBean dataBaseMessageListBean = toDataBaseMessage(messageBean, groupBean);
            if (dataBaseMessageListBean != null) {
                list1.add(dataBaseMessageListBean);
            }
        }
        return list1;
    }

    /**
     * 格式化聊天消息
     *
     * @param httpGroupMessageBean
     * @return
     */
    public static DataBaseMessageBean toDataBaseMessage(HttpGroupMessageBean httpGroupMessageBean, GroupBean groupBean) {
        // Sender fields come from the message, and the chat partner fields come from groupBean. A
        // message counts as received unless its uid equals the current uid.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.serviceId = httpGroupMessageBean.getChat_id();
            dataBaseMessageBean.chatUserId = groupBean.getGroup_id();
            dataBaseMessageBean.chatUserHeadImg = groupBean.getAvatar();
            dataBaseMessageBean.chatUserName = groupBean.getGroup_name();
            dataBaseMessageBean.sendUserId = httpGroupMessageBean.getUid();
            dataBaseMessageBean.sendUserName = httpGroupMessageBean.getUsername();
            dataBaseMessageBean.sendUserHeadImg = httpGroupMessageBean.getHead_img();
            dataBaseMessageBean.remarkName = httpGroupMessageBean.getRemark_name();
            // Any value other than 1 is stored as 0. For example, 2 or -1 both become 0.
            if (httpGroupMessageBean.getIs_at_me() == 1) {
                dataBaseMessageBean.is_at_me = 1;
            } else {
                dataBaseMessageBean.is_at_me = 0;
            }

            if (httpGroupMessageBean.getUid() == UserUtil.getInstance().getUid()) {
                dataBaseMessageBean.isReceiver = false;
            } else {
                dataBaseMessageBean.isReceiver = true;
            }
            httpGroupMessageBean.formatSendMessage();
            // This check covers only content and sentTime. The lines after it use the send-message
            // bean and its extra without checks, so if either is null they throw, the catch logs
            // the chat id and returns null, and the message is dropped.
            if (httpGroupMessageBean.getSendMessageBean() != null) {
                dataBaseMessageBean.messageContent = httpGroupMessageBean.getSendMessageBean().getContent();
                dataBaseMessageBean.sentTime = httpGroupMessageBean.getSendMessageBean().getExtra().getSentTime();
            }
            dataBaseMessageBean.messageType = httpGroupMessageBean.getSendMessageBean().getExtra().getMessageType();
            dataBaseMessageBean.url = httpGroupMessageBean.getSendMessageBean().getExtra().getUrl();
            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();

            dataBaseMessageBean.meetingId = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingHostUserName();

            dataBaseMessageBean.meetingCode = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingCode();

            dataBaseMessageBean.meetingType = httpGroupMessageBean.getSendMessageBean().getExtra().getMeetingType();
            dataBaseMessageBean.audioDuration = httpGroupMessageBean.getSendMessageBean().getExtra().getAudioDuration();

            dataBaseMessageBean.momentId = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentId();
            dataBaseMessageBean.momentUserName = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentUserName();
            dataBaseMessageBean.momentHeadImg = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentImgs = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentImgs();
            dataBaseMessageBean.momentContent = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentContent();
            dataBaseMessageBean.momentVideoWidth = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = httpGroupMessageBean.getSendMessageBean().getExtra().getMomentVideoHeight();

            dataBaseMessageBean.groupId = httpGroupMessageBean.getSendMessageBean().getExtra().getGroupId();
            dataBaseMessageBean.groupName = httpGroupMessageBean.getSendMessageBean().getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = httpGroupMessageBean.getSendMessageBean().getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = httpGroupMessageBean.getSendMessageBean().getExtra().getGroupContent();

            dataBaseMessageBean.articleId = httpGroupMessageBean.getSendMessageBean().getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = httpGroupMessageBean.getSendMessageBean().getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = httpGroupMessageBean.getSendMessageBean().getExtra().getArticleImg();

            dataBaseMessageBean.classId = httpGroupMessageBean.getSendMessageBean().getExtra().getClassId();
            dataBaseMessageBean.classTitle = httpGroupMessageBean.getSendMessageBean().getExtra().getClassTitle();
            dataBaseMessageBean.classImg = httpGroupMessageBean.getSendMessageBean().getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = httpGroupMessageBean.getSendMessageBean().getExtra().getClassTeacher();

            dataBaseMessageBean.cloudId = httpGroupMessageBean.getSendMessageBean().getExtra().getCloudId();
            dataBaseMessageBean.cloudName = httpGroupMessageBean.getSendMessageBean().getExtra().getCloudName();
            dataBaseMessageBean.cloudUrl = httpGroupMessageBean.getSendMessageBean().getExtra().getCloudUrl();
            dataBaseMessageBean.cloudSize = httpGroupMessageBean.getSendMessageBean().getExtra().getCloudSize();
            dataBaseMessageBean.cloudCopy = httpGroupMessageBean.getSendMessageBean().getExtra().getCloudCopy();
            dataBaseMessageBean.chatType = 2;

            dataBaseMessageBean.img = httpGroupMessageBean.getSendMessageBean().getExtra().getImg();
            dataBaseMessageBean.noticeId = httpGroupMessageBean.getSendMessageBean().getExtra().getNoticeId();
            dataBaseMessageBean.type = httpGroupMessageBean.getType();
            // The card fields are filled only when the extra carries user info, so other messages
            // leave them at their defaults.
            if (httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = httpGroupMessageBean.getSendMessageBean().getExtra().getUserInfo().getUsername();

            }
            return dataBaseMessageBean;
        } catch (Exception e) {
            LogUtil.d("message", "转换错误id: " + httpGroupMessageBean.getChat_id());
            return null;
        }
    }

    /**
     * 发送会议通知
     *
     * @param model
     * @param meetingBean
     * @param groupBean
     * @param listener
     */
    public static void sendMeetingMessage(final BaseAppModel model, final MeetingBean meetingBean, final GroupBean groupBean, final CommonListener listener) {
        // A single SendMessageBean feeds the JSON body, the chat list row and the message row, so
        // all three describe the same message. Nothing is stored locally before the server call.
        SendMessageBean sendMessageBean = SendMessageBean.newMeetingInstance(meetingBean);
        final String json = AppGsonUtil.toJsonMeetingMessage(sendMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.groupSendToDBListMessage(sendMessageBean, groupBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(sendMessageBean, groupBean);
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", json);

        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .sendMessageByGroup(json, groupBean.getGroup_id(), null, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // sentStatus is set before the message is stored, so the saved record is marked as
                // sent. The steps run in order: list row in the database (asynchronous), in-memory
                // list, message record, RongCloud notice with chatType 2, and finally the
                // listener.
                dataBaseMessageBean.sentStatus = 1;
                updateMessageListItemDB(dataBaseMessageListBean);//更新消息列表Db

                updateMessageListData(dataBaseMessageListBean); // 更新内存中消息列表集合数据

                MessageUtil.addDataMessageDB(dataBaseMessageBean);//添加聊天记录到database

                RongCloudUtil.getInstance().onGroupSendMessage(null, dataBaseMessageBean, 2);
               listener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer handles the error first. On failure nothing is stored, and the
                // listener, which must not be null, gets onFail(null).
                super.onError(e);
                listener.onFail(null);
            }
        });
    }


}
