/*
 * Maintains the current user's conversation list in two places, the static in-memory LinkedList
 * and the message-list database table, and converts between server records, socket payloads
 * (SendMessageBean) and the two database bean types. formatMessageList fills the list first from
 * the database and then from the server, keeping local showTime values, sorting by latest
 * activity, rewriting the table and posting sticky EventBus events after each phase. Send, receive
 * and recall paths build a history bean and a list-item bean with the converters, then store them
 * through addDataMessageDB, updateMessageListItemDB for the table and updateMessageListData for
 * memory. Most database work is handed to the shared fixed thread pool, so those calls return
 * before the write finishes, and the synchronized methods and blocks here guard the static list
 * with the MessageUtil class monitor.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.model.eventbus.GetMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HttpMessageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static; the three static fields hold state shared by every thread that calls in,
 * while the conversion methods build new beans without touching that state.
 */
public class MessageUtil {
    // 内存缓存的会话列表
    public static LinkedList<DataBaseMessageListBean> dataBaseMessageListBeans = new LinkedList<>();

    // 当前会话列表是否来自服务器
    public static boolean isServiceData = false;

    // 是否正在加载会话列表
    public static boolean isLoadMessageList = false;

    /**
     * Two-phase load and the only place the whole in-memory list is cleared and replaced. It
     * returns at once when no user is logged in or a load is already running; otherwise it marks
     * the load as running and queues phase one on the pool, so the method returns before any data
     * arrives. Being synchronized makes the check and set of isLoadMessageList atomic between
     * concurrent callers of this method; the flag is cleared later from other threads, on server
     * success or on request error.
     */
    public static synchronized void formatMessageList() {
        LogUtil.i("ztt", "formatMessageList");
        final int uid = UserUtil.getInstance().getUid();
        final String token = UserUtil.getInstance().getToken();
        // A uid of 0 or below or an empty token means there is no session to query with, so
        // neither the local cache nor the server is read and the loading flag stays untouched.
        if (uid <= 0 || TextUtils.isEmpty(token)) return;
        // Overlapping calls are dropped rather than queued: while a load is in flight a second
        // call does nothing, so a caller that needs fresh data after a change has to call again
        // once the running load has cleared the flag.
        if (isLoadMessageList) {
            return;
        }
        // Set before the task is queued, so a call arriving while the task still waits in the pool
        // queue is also rejected.
        isLoadMessageList = true;

        // 本地缓存
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            // Phase one runs on a pool thread: it reads the cached rows for this uid, publishes
            // them, then starts the server request from the same thread. The uid and token used
            // throughout are the values captured when formatMessageList was called, not re-read
            // here.
            @Override
            public void run() {
                LogUtil.i("ztt", "获取本地单人聊天列表成功");

                // 从本地数据库拿到缓存列表
                isServiceData = false;
                // The clear and addAll happen under the class monitor, so synchronized methods
                // such as updateMessageListData never see the list empty between the two steps.
                // isServiceData is set to false just before, marking that the list now mirrors the
                // local table.
                synchronized (MessageUtil.class) {
                    dataBaseMessageListBeans.clear();
                    dataBaseMessageListBeans.addAll(DataBaseLogic.getInstance().getMessageListDao().queryWithLocalUserId(uid));
                }
                // Sticky posts keep the latest event inside EventBus, so a screen that registers
                // after this point still receives it. The same two events are posted again at the
                // end of phase two, so subscribers get two refreshes per successful load.
                EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
                EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

                // 访问服务器单人聊天数据
                ObvoLorService.getObvoLorService()
                        .getGroupAndSingleMsgList(1, 1000, uid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new BaseAppObserver<BaseBean<ArrayList<HttpMessageBean>>>() {
                            // The request is subscribed and observed on RxJava io threads; onNext
                            // does not process the response itself but hands it to the pool as a
                            // new task.
                            @Override
                            public void onNext(@NonNull BaseBean<ArrayList<HttpMessageBean>> response) {
                                // 后台读取服务器列表
                                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Phase two merges the server list with local display
                                        // times, rewrites the table rows for this uid and replaces
                                        // the in-memory list with the sorted server result.
                                        LogUtil.i("ztt", "获取在线单人聊天列表成功");
                                        // 拿到缓存时间，将服务器的时间进行替换
                                        isServiceData = true;
                                        // Local showTime values survive the rewrite only through
                                        // this step, because toDataBaseListMessage copies
                                        // getShowTime from the server record. Each server record
                                        // whose type and option_id equal a local entry's chatType
                                        // and chatUserId takes that entry's showTime. Example: a
                                        // local entry with chatType 1, chatUserId 7 and showTime
                                        // 1500 sets showTime 1500 on the server record with type 1
                                        // and option_id 7. A server record with no local match
                                        // keeps the showTime it arrived with. The list is read
                                        // under the lock so concurrent synchronized updates cannot
                                        // change it mid-loop.
                                        synchronized (MessageUtil.class) {
                                            for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
                                                for (HttpMessageBean messageBean : response.getData()) {
                                                    if (messageListBean.chatType == messageBean.getType() &&
                                                            messageListBean.chatUserId == messageBean.getOption_id()) {
                                                        // 拿到类型和id都同一条，进行showTime的更新
                                                        messageBean.setShowTime(messageListBean.showTime);
                                                    }
                                                }
                                            }
                                        }

                                        // 替换成功后，将本地原来的会话进行删除
                                        DataBaseLogic.getInstance().getMessageListDao().deleteAllWitLocalUserId(uid);

                                        // 拿到转换结果
                                        LinkedList<DataBaseMessageListBean> result = toDataBaseMessageListArray(response.getData());
                                        // 按最近时间倒序排序
                                        Collections.sort(result, new Comparator<DataBaseMessageListBean>() {
                                            // Sorts newest first by the later of sentTime and
                                            // showTime, so a conversation whose showTime was
                                            // stamped by a local send or receive can rank above
                                            // one with a newer sentTime. Example: A with sentTime
                                            // 100 and showTime 300 has key 300, B with sentTime
                                            // 200 and showTime 0 has key 200; comparing arg1's key
                                            // to arg0's puts A before B. Equal keys give 0 and
                                            // Collections.sort is stable, so ties keep the server
                                            // order.
                                            public int compare(DataBaseMessageListBean arg0, DataBaseMessageListBean arg1) {
                                                // Long.compare is used on the two keys rather than
                                                // subtraction, so large millisecond values cannot
                                                // overflow an int result.
                                                return Long.compare(Math.max(arg1.sentTime, arg1.showTime), Math.max(arg0.sentTime, arg0.showTime));
                                            }
                                        });
                                        // The array is filled from the list while the lock is
                                        // held, and the database insert runs after the lock is
                                        // released, so other synchronized methods are not blocked
                                        // by the disk write.
                                        DataBaseMessageListBean[] array;
                                        synchronized (MessageUtil.class) {
                                            dataBaseMessageListBeans.clear();
                                            dataBaseMessageListBeans.addAll(result);
                                            // 插入到本地数据库
                                            array = new DataBaseMessageListBean[dataBaseMessageListBeans.size()];
                                            for (int i = 0; i < dataBaseMessageListBeans.size(); i++) {
                                                array[i] = dataBaseMessageListBeans.get(i);
                                            }
                                        }
                                        // The rows for this uid were deleted before conversion, so
                                        // after this insert the table holds exactly the converted
                                        // server result for this user.
                                        DataBaseLogic.getInstance().getMessageListDao().insert(array);
                                        // The second pair of sticky events goes out with
                                        // isServiceData now true, so subscribers can tell the list
                                        // reflects the server.
                                        EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
                                        EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                                        // Cleared only after both the table and memory are
                                        // written, so a new formatMessageList call cannot start a
                                        // second rewrite while this one is still inserting.
                                        isLoadMessageList = false;
                                    }
                                });
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A failed request clears the flag so a later call can retry; the
                                // in-memory list keeps the local rows from phase one and
                                // isServiceData stays false.
                                isLoadMessageList = false;
                            }
                        });
            }
        });
    }

    // 客户端发送一个消息时，将会话列表的数据更新到数据库
    public static void updateMessageListItemDB(DataBaseMessageListBean dataBaseMessageListBean) {
        // Outgoing variant: when the row exists, its stored unread count is kept as it is.
        updateMessageListItemDB(dataBaseMessageListBean, false);
    }

    // 接收消息时进行消息数量++
    public static void updateMessageListItemDBReceive(DataBaseMessageListBean dataBaseMessageListBean) {
        // Incoming variant: when the row exists, its stored unread count goes up by one.
        updateMessageListItemDB(dataBaseMessageListBean, true);
    }

    /**
     * Upserts one conversation row on a pool thread and returns at once. Rows are matched on
     * chatUserId, localUserId and chatType; when several match, the first is kept and updated and
     * the rest are deleted, so the table converges to one row per conversation. The passed bean is
     * read when the task runs, so changes the caller makes to it afterwards may or may not be
     * stored. The in-memory list is not touched; callers pair this with updateMessageListData.
     */
    public static void updateMessageListItemDB(DataBaseMessageListBean dataBaseMessageListBean, boolean isReceive) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int chatUserId = dataBaseMessageListBean.chatUserId;
                int localUserId = dataBaseMessageListBean.localUserId;
                List<DataBaseMessageListBean> dbDataBaseMessageListBeans = DataBaseLogic.getInstance().getMessageListDao()
                        .queryWithUserId(chatUserId, localUserId, dataBaseMessageListBean.chatType);
                // Duplicate cleanup example: with three matching rows, indexes 1 and 2 are deleted
                // and index 0 becomes the row that receives the new values.
                if (dbDataBaseMessageListBeans.size() > 0) {
                    for (int i = 1; i < dbDataBaseMessageListBeans.size(); i++) {
                        DataBaseLogic.getInstance().getMessageListDao().delete(dbDataBaseMessageListBeans.get(i));
                    }
                    DataBaseMessageListBean dataBaseMessageListBean1 = dbDataBaseMessageListBeans.get(0);
                    // The increment starts from the stored row's count, not the incoming bean's: a
                    // stored count of 4 becomes 5. Without isReceive the stored count is kept
                    // unchanged.
                    if (isReceive) {
                        // 接收消息增加消息数量
                        dataBaseMessageListBean1.newMessageCount = dataBaseMessageListBean1.newMessageCount + 1;
                    }
                    // The following fields are copied from the incoming bean; the stored row keeps
                    // its own id and unread count, and localUserId and chatType need no copy
                    // because the query already matched them.
                    dataBaseMessageListBean1.chatUserHeadImg = dataBaseMessageListBean.chatUserHeadImg;
                    dataBaseMessageListBean1.chatUserId = dataBaseMessageListBean.chatUserId;
                    dataBaseMessageListBean1.chatUserName = dataBaseMessageListBean.chatUserName;
                    dataBaseMessageListBean1.chatGroupUserName = dataBaseMessageListBean.chatGroupUserName;
                    dataBaseMessageListBean1.chatGroupUserId = dataBaseMessageListBean.chatGroupUserId;
                    dataBaseMessageListBean1.chatGroupUserHead = dataBaseMessageListBean.chatGroupUserHead;
                    dataBaseMessageListBean1.isReceiver = dataBaseMessageListBean.isReceiver;
                    dataBaseMessageListBean1.messageContent = dataBaseMessageListBean.messageContent;
                    dataBaseMessageListBean1.messageType = dataBaseMessageListBean.messageType;
                    dataBaseMessageListBean1.sentStatus = dataBaseMessageListBean.sentStatus;
                    dataBaseMessageListBean1.sentTime = dataBaseMessageListBean.sentTime;
                    dataBaseMessageListBean1.status = dataBaseMessageListBean.status;
                    dataBaseMessageListBean1.duration = dataBaseMessageListBean.duration;
                    dataBaseMessageListBean1.caller = dataBaseMessageListBean.caller;
                    dataBaseMessageListBean1.group_on_line = dataBaseMessageListBean.group_on_line;
                    // showTime is stamped with CommonUtils.getServiceTime() instead of copied,
                    // which gives the row a fresh sort key for the max(sentTime, showTime)
                    // ordering in formatMessageList.
                    dataBaseMessageListBean1.showTime = CommonUtils.getServiceTime();
                    dataBaseMessageListBean1.groupMemberCount = dataBaseMessageListBean.groupMemberCount;
                    dataBaseMessageListBean1.at_me_chat_id = dataBaseMessageListBean.at_me_chat_id;
                    dataBaseMessageListBean1.remarkName = dataBaseMessageListBean.remarkName;
                    DataBaseLogic.getInstance().getMessageListDao().update(dataBaseMessageListBean1);
                } else {
                    // With no row yet the bean is inserted as given, so its newMessageCount and
                    // showTime are whatever the caller set; the isReceive increment is not applied
                    // on this path.
                    DataBaseLogic.getInstance().getMessageListDao().insert(dataBaseMessageListBean);
                }
            }
        });
    }

    // 消息列表本地缓存
    public static void updateMessageListData(DataBaseMessageListBean dataBaseMessageListBean) {
        // Outgoing variant of the in-memory update; the unread count stays whatever the incoming
        // bean carries.
        updateMessageListData(dataBaseMessageListBean, false);
    }

    // 接收消息时进行消息数量++
    public static void updateMessageListDataReceive(DataBaseMessageListBean dataBaseMessageListBean) {
        // Incoming variant: the unread count becomes the previous entry's count plus one, or 1 for
        // a conversation not yet in memory.
        updateMessageListData(dataBaseMessageListBean, true);
    }

    /**
     * Updates the in-memory list only and posts no event; callers such as addRecallMessage post
     * GetMessageListMessageEvent themselves. The incoming bean replaces the matching entry rather
     * than being merged into it, so every field comes from the new bean except the count and
     * showTime set here. Matching uses localUserId, chatUserId and chatType, and at most one entry
     * is replaced because the loop stops at the first match.
     */
    public static synchronized void updateMessageListData(DataBaseMessageListBean dataBaseMessageListBean, boolean isReceive) {
        boolean isExsit = false;
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.localUserId == dataBaseMessageListBean.localUserId
                    && messageListBean.chatUserId == dataBaseMessageListBean.chatUserId
                    && messageListBean.chatType == dataBaseMessageListBean.chatType) {
                // 满足几个条件证明是在相同的一组消息列表中，将其作为优先级进行更新
                if (isReceive) {
                    // 接收消息增加消息数量
                    dataBaseMessageListBean.newMessageCount = messageListBean.newMessageCount + 1;
                }
                // The fresh showTime is set only when an existing entry is found; a conversation
                // new to memory keeps the showTime its bean arrived with.
                dataBaseMessageListBean.showTime = CommonUtils.getServiceTime();
                isExsit = true;
                // Removing and re-adding inside the for-each works here only because the loop
                // breaks right after; continuing to iterate would throw
                // ConcurrentModificationException. Example: [A, B, C] with a match on C becomes
                // [C', A, B].
                dataBaseMessageListBeans.remove(messageListBean);
                dataBaseMessageListBeans.add(0, dataBaseMessageListBean);
                break;
            }
        }
        // A conversation not yet in memory is prepended so it shows first; on receive its unread
        // count starts at 1 whatever the bean carried.
        if (!isExsit) {
            // 内存中没有则插入到列表头部
            if (isReceive) {
                // 接收消息增加消息数量
                dataBaseMessageListBean.newMessageCount = 1;
            }
            dataBaseMessageListBeans.add(0, dataBaseMessageListBean);
        }
    }

    // 群信息修改，刷新内存中群数据的群信息
    public static synchronized void updateGroupInfo(int chatUserId, String name, String head, int count) {
        // Changes group entries in memory only; neither the table nor EventBus is touched. An
        // empty name or head and a count of -1 mean the current value is kept, and the loop stops
        // at the first entry with chatType 2 and that chatUserId. Example: updateGroupInfo(9, "",
        // "x.png", -1) changes only the head image of group 9.
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.chatUserId == chatUserId && messageListBean.chatType == 2) {
                // 群聊时更新群名
                if (!TextUtils.isEmpty(name)) {
                    messageListBean.chatUserName = name;
                }
                // 群聊时更新群头像
                if (!TextUtils.isEmpty(head)) {
                    messageListBean.chatUserHeadImg = head;
                }
                // 群聊时更新群人数
                if (count != -1) {
                    messageListBean.groupMemberCount = count;
                }
                break;
            }
        }
    }

    // 更新新消息数
    public static void updateMessageListCount(int uid, int count, int chatType) {
        // Sets the unread count of one conversation and clears at_me_chat_id, in both the table
        // and memory. The database part is queued to the pool while the in-memory loop below runs
        // on the caller's thread straight away, so memory changes before the table does. The count
        // is stored exactly as passed.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The current uid is read here when the task runs, whereas the memory loop below
                // reads it at call time.
                final int localUid = UserUtil.getInstance().getUid();
                final List<DataBaseMessageListBean> dbDataBaseMessageListBeans = DataBaseLogic.getInstance().getMessageListDao()
                        .queryWithUserId(uid, localUid, chatType);
                if (dbDataBaseMessageListBeans.size() > 0) {
                    // Each duplicate row after the first gets its own pool task, so these deletes
                    // may run before or after the update of row 0; every task reads from the same
                    // query result held in the final local list.
                    for (int i = 1; i < dbDataBaseMessageListBeans.size(); i++) {
                        final int index = i;
                        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                DataBaseLogic.getInstance().getMessageListDao().
                                        delete(dbDataBaseMessageListBeans.get(index));
                            }
                        });
                    }
                    // Row 0 keeps the conversation; only the count and at_me_chat_id change, all
                    // other stored fields stay as they were.
                    DataBaseMessageListBean dataBaseMessageListBean = dbDataBaseMessageListBeans.get(0);
                    dataBaseMessageListBean.newMessageCount = count;
                    dataBaseMessageListBean.at_me_chat_id = 0;
                    DataBaseLogic.getInstance().getMessageListDao().update(dataBaseMessageListBean);
                }
            }
        });
        // Memory part: only the first entry matching the current uid, chatUserId and chatType is
        // changed, and no event is posted, so the list screen shows the new count once something
        // else posts one.
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.localUserId == UserUtil.getInstance().getUid()
                    && messageListBean.chatUserId == uid
                    && messageListBean.chatType == chatType) {
                // 判断聊天对象而不是本人，即处理群聊和单人聊天的情况
                messageListBean.newMessageCount = count;
                messageListBean.at_me_chat_id = 0;
                break;
            }
        }
    }

    // 修改语音对讲状态
    public static synchronized void setMessageListGroupVoiceStatus(int groupId, int status) {
        // Unlike updateGroupInfo this loop has no break, so every group entry with that id gets
        // the status, duplicates included. Only memory is changed.
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.chatType == 2) {
                if (messageListBean.chatUserId == groupId) {
                    messageListBean.group_on_line = status;
                }
            }
        }
        // Posted even when no entry matched, so subscribers re-read the list either way.
        EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
    }

    // 添加撤回
    public static void addRecallMessage(DataBaseMessageBean dataBaseMessageBean) {
        // Recall flow: the RongCloudUtil recall callback for the original serviceId runs first,
        // then a placeholder message with the recall text is built through the outgoing
        // converters, stored in history, written to the conversation row and the in-memory list,
        // and finally announced through the receive callback. chatType 1 takes the single-chat
        // path and any other value takes the group path, both here and below.
        if (dataBaseMessageBean.chatType == 1) {
            RongCloudUtil.getInstance().onSingleRecallMessage(dataBaseMessageBean.serviceId, dataBaseMessageBean.chatType, dataBaseMessageBean.chatUserId);
        } else {
            RongCloudUtil.getInstance().onGroupRecallMessage(dataBaseMessageBean.serviceId, dataBaseMessageBean.chatType, dataBaseMessageBean.chatUserId);
        }
        // The placeholder text comes from string resources, so it follows the app language;
        // SendMessageBean.newRecallInstance wraps it as the payload.
        SendMessageBean sendMessageBean = SendMessageBean.newRecallInstance(ResUtil.getString(R.string.chat_group_recall_self));
        DataBaseMessageListBean dataBaseMessageListBean;
        DataBaseMessageBean dataBaseMessageBean1;
        if (dataBaseMessageBean.chatType == 1) {
            // A FriendBean is rebuilt from the original message's chat fields so the send-side
            // converters can be reused; the resulting beans describe an outgoing message from the
            // current user.
            FriendBean friendBean = new FriendBean();
            friendBean.setFriend_id(dataBaseMessageBean.chatUserId);
            friendBean.setUsername(dataBaseMessageBean.chatUserName);
            friendBean.setHead_img(dataBaseMessageBean.chatUserHeadImg);
            dataBaseMessageListBean = socketSingleSendToDBListMessage(sendMessageBean, friendBean);
            dataBaseMessageBean1 = privateSendMessageToDBMessage(sendMessageBean, friendBean);
        } else {
            // Same for groups: only id, name and avatar are filled, so member count and
            // my_remark_name carry whatever a new GroupBean holds.
            GroupBean groupBean = new GroupBean();
            groupBean.setGroup_id(dataBaseMessageBean.chatUserId);
            groupBean.setGroup_name(dataBaseMessageBean.chatUserName);
            groupBean.setAvatar(dataBaseMessageBean.chatUserHeadImg);
            dataBaseMessageListBean = groupSendToDBListMessage(sendMessageBean, groupBean);
            dataBaseMessageBean1 = socketGroupSendMessageToDBMessage(sendMessageBean, groupBean);
        }
        // A null bean from a failed conversion is ignored by addDataMessageDB; the row id from the
        // insert is written back later on the pool thread.
        MessageUtil.addDataMessageDB(dataBaseMessageBean1);
        // 更新到缓存内
        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
        MessageUtil.updateMessageListData(dataBaseMessageListBean);
        EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));

        // The placeholder is reported through the single or group receive callback, with false and
        // an empty string as the last two arguments.
        if (dataBaseMessageBean.chatType == 1) {
            RongCloudUtil.getInstance().onSingleReceiveMessage(dataBaseMessageBean1, false, dataBaseMessageBean1.chatType, "");
        } else {
            RongCloudUtil.getInstance().onGroupReceiveMessage(dataBaseMessageBean1, false, dataBaseMessageBean1.chatType, "");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 实体转换start
    ///////////////////////////////////////////////////////////////////////////

    // 单聊
    public static DataBaseMessageBean privateSendMessageToDBMessage(SendMessageBean sendMessageBean, FriendBean friendBean) {
        // Builds the history bean for a single-chat message the current user is sending: outgoing,
        // sentStatus 2, chatType 1, sender fields from UserUtil and chat fields from the friend.
        // serviceId is left unset because no server id exists yet. Any exception, for example from
        // a null extra or friendBean, makes the method return null instead of throwing.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.isReceiver = false;
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            // For a message being sent, extra's URL is stored as localUrl and url is left empty;
            // the receive converters put that URL into url instead.
            dataBaseMessageBean.url = "";
            dataBaseMessageBean.localUrl = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.meetingType = sendMessageBean.getExtra().getMeetingType();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();
            dataBaseMessageBean.articleId = sendMessageBean.getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = sendMessageBean.getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = sendMessageBean.getExtra().getArticleImg();
            dataBaseMessageBean.classId = sendMessageBean.getExtra().getClassId();
            dataBaseMessageBean.classTitle = sendMessageBean.getExtra().getClassTitle();
            dataBaseMessageBean.classImg = sendMessageBean.getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = sendMessageBean.getExtra().getClassTeacher();
            dataBaseMessageBean.cloudId = sendMessageBean.getExtra().getCloudId();
            dataBaseMessageBean.cloudName = sendMessageBean.getExtra().getCloudName();
            dataBaseMessageBean.cloudSize = sendMessageBean.getExtra().getCloudSize();
            dataBaseMessageBean.cloudUrl = sendMessageBean.getExtra().getCloudUrl();

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.chatUserHeadImg = friendBean.head_img;
            dataBaseMessageBean.chatUserName = friendBean.username;
            dataBaseMessageBean.chatUserId = friendBean.getFriendBeanId();
            // 2 is the status before the server confirms; sendMeetingMessage and
            // sendGroupPanMessage switch the history bean to 1 in onNext.
            dataBaseMessageBean.sentStatus = 2;
            dataBaseMessageBean.chatType = 1;
            dataBaseMessageBean.sendUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.sendUserName = UserUtil.getInstance().getUserName();
            dataBaseMessageBean.sendUserHeadImg = UserUtil.getInstance().getHeadImg();

            // Card fields are filled only when extra carries a user card; otherwise they keep the
            // new bean's defaults.
            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }
            return dataBaseMessageBean;
        } catch (Exception e) {
            // Catching Exception turns any failure in the copy, including a NullPointerException
            // from a missing extra, into a null result, so callers have to handle null.
            return null;
        }
    }

    // 群聊
    public static DataBaseMessageBean socketGroupSendMessageToDBMessage(SendMessageBean sendMessageBean, GroupBean groupBean) {
        // Group counterpart of privateSendMessageToDBMessage: chat fields come from the GroupBean,
        // and the history row also records my_remark_name and starts with cloudCopy 0 and
        // sentStatus 2.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.isReceiver = false;
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = "";
            dataBaseMessageBean.localUrl = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.meetingType = sendMessageBean.getExtra().getMeetingType();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();
            dataBaseMessageBean.articleId = sendMessageBean.getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = sendMessageBean.getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = sendMessageBean.getExtra().getArticleImg();
            dataBaseMessageBean.classId = sendMessageBean.getExtra().getClassId();
            dataBaseMessageBean.classTitle = sendMessageBean.getExtra().getClassTitle();
            dataBaseMessageBean.classImg = sendMessageBean.getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = sendMessageBean.getExtra().getClassTeacher();
            dataBaseMessageBean.cloudId = sendMessageBean.getExtra().getCloudId();
            dataBaseMessageBean.cloudUrl = sendMessageBean.getExtra().getCloudUrl();
            dataBaseMessageBean.cloudSize = sendMessageBean.getExtra().getCloudSize();
            dataBaseMessageBean.cloudName = sendMessageBean.getExtra().getCloudName();
            // cloudCopy starts at 0; sendGroupPanMessage sets it to 1 once the server accepts the
            // file message.
            dataBaseMessageBean.cloudCopy = 0;

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid(); // 标识本地使用者
            dataBaseMessageBean.chatUserHeadImg = groupBean.getAvatar();
            dataBaseMessageBean.chatUserName = groupBean.getGroup_name();
            dataBaseMessageBean.chatUserId = groupBean.getGroup_id(); // 聊天对象为群id
            dataBaseMessageBean.remarkName = groupBean.getMy_remark_name();
            dataBaseMessageBean.sentStatus = 2;
            dataBaseMessageBean.chatType = 2;
            dataBaseMessageBean.sendUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.sendUserName = UserUtil.getInstance().getUserName();
            dataBaseMessageBean.sendUserHeadImg = UserUtil.getInstance().getHeadImg();

            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }

            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 接收的群消息转实体
    public static DataBaseMessageBean socketGroupSendMessageToDBMessage(SendMessageBean sendMessageBean, int groupId, String groupName, String groupHead) {
        // Builds the history bean for a group message received from the socket: incoming,
        // sentStatus 1, serviceId from chat_id, sender from the payload's user. The group's id,
        // name and head come from the parameters rather than the payload, and both url and
        // localUrl take extra's URL. noticeId is copied here, which the send-side converters do
        // not do.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.isReceiver = true;
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.localUrl = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.meetingType = sendMessageBean.getExtra().getMeetingType();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.noticeId = sendMessageBean.getExtra().getNoticeId();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();
            dataBaseMessageBean.articleId = sendMessageBean.getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = sendMessageBean.getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = sendMessageBean.getExtra().getArticleImg();
            dataBaseMessageBean.classId = sendMessageBean.getExtra().getClassId();
            dataBaseMessageBean.classTitle = sendMessageBean.getExtra().getClassTitle();
            dataBaseMessageBean.classImg = sendMessageBean.getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = sendMessageBean.getExtra().getClassTeacher();
            dataBaseMessageBean.cloudId = sendMessageBean.getExtra().getCloudId();
            dataBaseMessageBean.cloudName = sendMessageBean.getExtra().getCloudName();
            dataBaseMessageBean.cloudSize = sendMessageBean.getExtra().getCloudSize();
            dataBaseMessageBean.cloudUrl = sendMessageBean.getExtra().getCloudUrl();

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid(); // 标识本地使用者
            dataBaseMessageBean.chatUserHeadImg = groupHead;
            dataBaseMessageBean.chatUserName = groupName;
            dataBaseMessageBean.chatUserId = groupId; // 聊天对象为群id
            dataBaseMessageBean.sentStatus = 1;
            dataBaseMessageBean.chatType = 2;
            dataBaseMessageBean.serviceId = sendMessageBean.getChat_id();
            // Without a user in the payload the sender fields and remarkName stay empty, and the
            // message still converts.
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageBean.sendUserId = sendMessageBean.getUser().getId();
                dataBaseMessageBean.sendUserName = sendMessageBean.getUser().getName();
                dataBaseMessageBean.sendUserHeadImg = sendMessageBean.getUser().getPortrait();
                dataBaseMessageBean.remarkName = sendMessageBean.getUser().getRemarkName();
            }

            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }

            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 网络聊天室消息转实体
    public static DataBaseMessageBean chatRoomSendToDBMessage(SendMessageBean sendMessageBean) {
        // Chat fields come from the payload's user and sender fields from the current user.
        // getUser() is read without a null check, so a payload without a user converts to null.
        // chatType, sentStatus and serviceId are not set and keep the new bean's defaults.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.isReceiver = false;
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid(); // 标识本地使用者
            dataBaseMessageBean.chatUserHeadImg = sendMessageBean.getUser().getPortrait();
            dataBaseMessageBean.chatUserName = sendMessageBean.getUser().getName();
            dataBaseMessageBean.chatUserId = sendMessageBean.getUser().getId();
            dataBaseMessageBean.sendUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.sendUserName = UserUtil.getInstance().getUserName();
            dataBaseMessageBean.sendUserHeadImg = UserUtil.getInstance().getHeadImg();
            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 消息转用户
    public static FriendBean getMessageUser(DataBaseMessageBean dataBaseMessageBean) {
        // Turns a history bean's chat side into a FriendBean; a null argument fails on the first
        // field read and the method returns null.
        FriendBean friendBean = new FriendBean();
        try {
            friendBean.setUsername(dataBaseMessageBean.chatUserName);
            friendBean.setFriend_id(dataBaseMessageBean.chatUserId);
            friendBean.setHead_img(dataBaseMessageBean.chatUserHeadImg);
        } catch (Exception e) {
            return null;
        }
        return friendBean;
    }

    // 消息转群
    public static GroupBean getMessageGroup(DataBaseMessageBean dataBaseMessageBean, int groupMemberCount) {
        // Group counterpart of getMessageUser; the member count is taken from the parameter, and a
        // null bean returns null the same way.
        GroupBean groupBean = new GroupBean();
        try {
            groupBean.setGroup_name(dataBaseMessageBean.chatUserName);
            groupBean.setGroup_id(dataBaseMessageBean.chatUserId);
            groupBean.setAvatar(dataBaseMessageBean.chatUserHeadImg);
            groupBean.setMember_count(groupMemberCount);
        } catch (Exception e) {
            return null;
        }
        return groupBean;

    }

    // 发送数据list
    public static ArrayList<DataBaseMessageBean> singleToDBMessageList(ArrayList<SendMessageBean> sendMessageBeans, FriendBean friendBean) {
        // Failed conversions are dropped, not kept as null, so the result can be shorter than the
        // input while keeping its order: for 5 payloads where the third throws, 4 beans come back.
        ArrayList<DataBaseMessageBean> dataBaseMessageBeans = new ArrayList<>();
        for (SendMessageBean sendMessageBean : sendMessageBeans) {
            DataBaseMessageBean dataBaseMessageBean = socketSingleToDBMessage(sendMessageBean, friendBean);
            if (dataBaseMessageBean != null) {
                dataBaseMessageBeans.add(dataBaseMessageBean);
            }
        }
        return dataBaseMessageBeans;
    }

    /**
     * Converts a single-chat payload into a history bean with the friend as chat side. Direction
     * is worked out per message: isReceiver is true when the payload's user is not the current
     * uid. serviceId comes from chat_id, sentStatus is 1, voice status and duration are copied,
     * and localUrl is not set.
     */
    public static DataBaseMessageBean socketSingleToDBMessage(SendMessageBean sendMessageBean, FriendBean friendBean) {
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            if (sendMessageBean.getUser() != null) {
                // Example: with uid 42, a payload user id of 42 gives isReceiver false and 57
                // gives true. Without a user the flag keeps its default and the sender fields stay
                // empty.
                dataBaseMessageBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
                dataBaseMessageBean.sendUserId = sendMessageBean.getUser().getId();
                dataBaseMessageBean.sendUserName = sendMessageBean.getUser().getName();
                dataBaseMessageBean.sendUserHeadImg = sendMessageBean.getUser().getPortrait();
            }
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.meetingType = sendMessageBean.getExtra().getMeetingType();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();

            dataBaseMessageBean.articleId = sendMessageBean.getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = sendMessageBean.getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = sendMessageBean.getExtra().getArticleImg();

            dataBaseMessageBean.classId = sendMessageBean.getExtra().getClassId();
            dataBaseMessageBean.classTitle = sendMessageBean.getExtra().getClassTitle();
            dataBaseMessageBean.classImg = sendMessageBean.getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = sendMessageBean.getExtra().getClassTeacher();

            dataBaseMessageBean.cloudId = sendMessageBean.getExtra().getCloudId();
            dataBaseMessageBean.cloudUrl = sendMessageBean.getExtra().getCloudUrl();
            dataBaseMessageBean.cloudSize = sendMessageBean.getExtra().getCloudSize();
            dataBaseMessageBean.cloudName = sendMessageBean.getExtra().getCloudName();

            dataBaseMessageBean.status = sendMessageBean.getExtra().getStatus(); // 语音状态
            dataBaseMessageBean.duration = sendMessageBean.getExtra().getDuration(); // 语音长度

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.chatUserHeadImg = friendBean.head_img;
            dataBaseMessageBean.chatUserName = friendBean.username;
            dataBaseMessageBean.chatUserId = friendBean.getFriendBeanId();
            dataBaseMessageBean.sentStatus = 1;
            dataBaseMessageBean.chatType = 1;
            dataBaseMessageBean.serviceId = sendMessageBean.getChat_id();

            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }

            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 单聊消息转实体，聊天对象取自发送者
    public static DataBaseMessageBean socketSingleToDBMessage(SendMessageBean sendMessageBean) {
        // Variant without a FriendBean: the chat side is the payload's sender, so chatUserId
        // equals sendUserId.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
                dataBaseMessageBean.sendUserId = sendMessageBean.getUser().getId();
                dataBaseMessageBean.sendUserName = sendMessageBean.getUser().getName();
                dataBaseMessageBean.sendUserHeadImg = sendMessageBean.getUser().getPortrait();

                dataBaseMessageBean.chatUserHeadImg = sendMessageBean.getUser().getPortrait();
                dataBaseMessageBean.chatUserName = sendMessageBean.getUser().getName();
                dataBaseMessageBean.chatUserId = sendMessageBean.getUser().getId();

            }

            // A non-zero caller in extra overrides the direction set above: the message counts as
            // incoming unless the current user is the caller. Example: uid 42, sender 57, caller
            // 42 gives isReceiver false. If extra is null this step is skipped, but the copies
            // below then throw and the method returns null.
            if (sendMessageBean.getExtra() != null && sendMessageBean.getExtra().getCaller() != 0) {
                // 根据voip的发起者进行设置
                dataBaseMessageBean.isReceiver = sendMessageBean.getExtra().getCaller() != UserUtil.getInstance().getUid();
            }

            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.meetingType = sendMessageBean.getExtra().getMeetingType();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();

            dataBaseMessageBean.articleId = sendMessageBean.getExtra().getArticleId();
            dataBaseMessageBean.articleTitle = sendMessageBean.getExtra().getArticleTitle();
            dataBaseMessageBean.articleImg = sendMessageBean.getExtra().getArticleImg();

            dataBaseMessageBean.classId = sendMessageBean.getExtra().getClassId();
            dataBaseMessageBean.classTitle = sendMessageBean.getExtra().getClassTitle();
            dataBaseMessageBean.classImg = sendMessageBean.getExtra().getClassImg();
            dataBaseMessageBean.classTeacher = sendMessageBean.getExtra().getClassTeacher();

            dataBaseMessageBean.cloudId = sendMessageBean.getExtra().getCloudId();
            dataBaseMessageBean.cloudName = sendMessageBean.getExtra().getCloudName();
            dataBaseMessageBean.cloudSize = sendMessageBean.getExtra().getCloudSize();
            dataBaseMessageBean.cloudUrl = sendMessageBean.getExtra().getCloudUrl();

            dataBaseMessageBean.status = sendMessageBean.getExtra().getStatus(); // 语音状态
            dataBaseMessageBean.duration = sendMessageBean.getExtra().getDuration(); // 语音长度

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.sentStatus = 1;
            dataBaseMessageBean.chatType = 1;
            dataBaseMessageBean.serviceId = sendMessageBean.getChat_id();

            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }

            return dataBaseMessageBean;
        } catch (Exception e) {
            // Failures are logged with the payload's chat_id before returning null, so a dropped
            // message can be matched to its server record.
            LogUtil.d("message", "转换错误id: " + sendMessageBean.getChat_id());
            return null;
        }
    }

    // 网络聊天室消息转实体,list
    public static ArrayList<DataBaseMessageBean> roomToDBMessageList(ArrayList<SendMessageBean> sendMessageBeans) {
        // Same drop-on-failure rule as singleToDBMessageList: failed payloads are left out and
        // order is kept.
        ArrayList<DataBaseMessageBean> dataBaseMessageBeans = new ArrayList<>();
        for (SendMessageBean sendMessageBean : sendMessageBeans) {
            DataBaseMessageBean dataBaseMessageBean = roomToDBMessage(sendMessageBean);
            if (dataBaseMessageBean != null) {
                dataBaseMessageBeans.add(dataBaseMessageBean);
            }
        }
        return dataBaseMessageBeans;
    }

    // 网络聊天室消息转实体
    public static DataBaseMessageBean roomToDBMessage(SendMessageBean sendMessageBean) {
        // Converts a chat-room payload: chat fields are blank and chatUserId is 0, with chatType 1
        // and sentStatus 1. Fewer extra fields are copied than in the single-chat converters:
        // meetingType, article, class, cloud and voice fields are left out.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            if(sendMessageBean.getUser() != null){
                dataBaseMessageBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
                dataBaseMessageBean.sendUserId = sendMessageBean.getUser().getId();
                dataBaseMessageBean.sendUserName = sendMessageBean.getUser().getName();
                dataBaseMessageBean.sendUserHeadImg = sendMessageBean.getUser().getPortrait();
            }
            dataBaseMessageBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageBean.url = sendMessageBean.getExtra().getUrl();
            dataBaseMessageBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageBean.meetingId = sendMessageBean.getExtra().getMeetingId();
            dataBaseMessageBean.meetingTitle = sendMessageBean.getExtra().getMeetingTitle();
            dataBaseMessageBean.meetingStartTime = sendMessageBean.getExtra().getMeetingStartTime();
            dataBaseMessageBean.meetingEndTime = sendMessageBean.getExtra().getMeetingEndTime();
            dataBaseMessageBean.meetingHostUserName = sendMessageBean.getExtra().getMeetingHostUserName();
            dataBaseMessageBean.meetingCode = sendMessageBean.getExtra().getMeetingCode();
            dataBaseMessageBean.audioDuration = sendMessageBean.getExtra().getAudioDuration();
            dataBaseMessageBean.momentId = sendMessageBean.getExtra().getMomentId();
            dataBaseMessageBean.momentUserName = sendMessageBean.getExtra().getMomentUserName();
            dataBaseMessageBean.momentHeadImg = sendMessageBean.getExtra().getMomentHeadImg();
            dataBaseMessageBean.momentImgs = sendMessageBean.getExtra().getMomentImgs();
            dataBaseMessageBean.momentContent = sendMessageBean.getExtra().getMomentContent();
            dataBaseMessageBean.momentVideoWidth = sendMessageBean.getExtra().getMomentVideoWidth();
            dataBaseMessageBean.momentVideoHeight = sendMessageBean.getExtra().getMomentVideoHeight();
            dataBaseMessageBean.groupId = sendMessageBean.getExtra().getGroupId();
            dataBaseMessageBean.groupName = sendMessageBean.getExtra().getGroupName();
            dataBaseMessageBean.groupHeadImg = sendMessageBean.getExtra().getGroupHeadImg();
            dataBaseMessageBean.groupContent = sendMessageBean.getExtra().getGroupContent();
            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.chatUserHeadImg = "";
            dataBaseMessageBean.chatUserName = "";
            dataBaseMessageBean.chatUserId = 0;
            dataBaseMessageBean.sentStatus = 1;
            dataBaseMessageBean.chatType = 1;
            dataBaseMessageBean.serviceId = sendMessageBean.getChat_id();

            if (sendMessageBean.getExtra().getUserInfo() != null) {
                dataBaseMessageBean.cardFriendId = sendMessageBean.getExtra().getUserInfo().getFriend_id();
                dataBaseMessageBean.cardHeadImg = sendMessageBean.getExtra().getUserInfo().getHead_img();
                dataBaseMessageBean.cardPhone = sendMessageBean.getExtra().getUserInfo().getPhone();
                dataBaseMessageBean.cardSex = sendMessageBean.getExtra().getUserInfo().getSex();
                dataBaseMessageBean.cardTrueName = sendMessageBean.getExtra().getUserInfo().getTruename();
                dataBaseMessageBean.cardUsername = sendMessageBean.getExtra().getUserInfo().getUsername();
            }
            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 会话转换start
    ///////////////////////////////////////////////////////////////////////////

    // 网络消息转换消息列表
    public static LinkedList<DataBaseMessageListBean> toDataBaseMessageListArray(ArrayList<HttpMessageBean> httpMessageBeans) {
        // Keeps server order and drops records whose conversion failed; formatMessageList sorts
        // the result afterwards.
        LinkedList<DataBaseMessageListBean> dataBaseMessageListBeans = new LinkedList<>();
        for (HttpMessageBean httpMessageBean : httpMessageBeans) {
            DataBaseMessageListBean dataBaseMessageListBean = toDataBaseListMessage(httpMessageBean);
            if (dataBaseMessageListBean != null) {
                dataBaseMessageListBeans.add(dataBaseMessageListBean);
            }
        }
        return dataBaseMessageListBeans;
    }

    // 网络消息转消息列表实体
    public static DataBaseMessageListBean toDataBaseListMessage(HttpMessageBean httpMessageBean) {
        // Converts one server conversation record into a list item. Type 1 takes peer fields and
        // the raw content; any other type is treated as a group, whose content is itself a JSON
        // SendMessageBean supplying the text, last sender and message type. Voice extra, unread
        // count, time and direction are then applied to both kinds. Any exception returns null,
        // which toDataBaseMessageListArray drops.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            // Default message type, replaced below by the group payload's type or by the voice
            // extra's type when those are present.
            dataBaseMessageListBean.messageType = "TxtMsg";
            dataBaseMessageListBean.at_me_chat_id = httpMessageBean.getAt_me_chat_id();
            if (httpMessageBean.getType() == 1) {
                dataBaseMessageListBean.chatUserId = httpMessageBean.getOption_id();
                dataBaseMessageListBean.chatUserHeadImg = httpMessageBean.getHead_img();
                dataBaseMessageListBean.chatUserName = httpMessageBean.getUsername();
                dataBaseMessageListBean.messageContent = httpMessageBean.getContent();
            } else {
                dataBaseMessageListBean.chatUserId = httpMessageBean.getGroup_id();
                dataBaseMessageListBean.chatUserHeadImg = httpMessageBean.getAvatar();
                dataBaseMessageListBean.chatUserName = httpMessageBean.getGroup_name();

                // 将group的content转成sendBean进行解析
                SendMessageBean sendMessageBean = GsonUtil.fromLocalJson(httpMessageBean.getContent(), SendMessageBean.class);
                // When fromLocalJson returns null, messageContent stays unset and messageType
                // stays "TxtMsg"; the member count is still copied.
                if (sendMessageBean != null) {
                    dataBaseMessageListBean.messageContent = sendMessageBean.getContent();

                    if (sendMessageBean.getUser() != null) {
                        dataBaseMessageListBean.chatGroupUserName = sendMessageBean.getUser().getName();
                        dataBaseMessageListBean.chatGroupUserId = sendMessageBean.getUser().getId();
                        dataBaseMessageListBean.chatGroupUserHead = sendMessageBean.getUser().getPortrait();
                    }

                    if (sendMessageBean.getExtra() != null) {
                        dataBaseMessageListBean.messageType = sendMessageBean.getExtra().getMessageType();
                    }
                }
                dataBaseMessageListBean.groupMemberCount = httpMessageBean.getMember_count();
            }

            // 补充语音状态
            if (httpMessageBean.getVoice_extra() != null) {
                // Status, duration and caller are copied whenever the voice extra exists, but its
                // message type replaces the one set above only when it is non-empty.
                dataBaseMessageListBean.status = httpMessageBean.getVoice_extra().getStatus();
                dataBaseMessageListBean.duration = httpMessageBean.getVoice_extra().getDuration();
                dataBaseMessageListBean.caller = httpMessageBean.getVoice_extra().getCaller();
                if (!TextUtils.isEmpty(httpMessageBean.getVoice_extra().getMessageType())) {
                    dataBaseMessageListBean.messageType = httpMessageBean.getVoice_extra().getMessageType();
                }
            }

            // The server's num becomes the unread count, replacing any local count once
            // formatMessageList rewrites the table.
            dataBaseMessageListBean.newMessageCount = httpMessageBean.getNum();
            // The server time is multiplied into milliseconds; 1000L makes the multiplication
            // long, so 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
            dataBaseMessageListBean.sentTime = httpMessageBean.getUpdate_time() * 1000L;
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.chatType = httpMessageBean.getType();
            dataBaseMessageListBean.group_on_line = httpMessageBean.getGroup_on_line();
            // formatMessageList has already copied local showTime values onto matching records, so
            // this carries them into the new rows.
            dataBaseMessageListBean.showTime = httpMessageBean.getShowTime();
            // Direction of the last message: true unless send_uid is the current user.
            dataBaseMessageListBean.isReceiver = httpMessageBean.getSend_uid() != UserUtil.getInstance().getUid();
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }


    // 发送的消息单聊转本地缓存实体
    public static DataBaseMessageListBean socketSingleSendToDBListMessage(SendMessageBean sendMessageBean, FriendBean friendBean) {
        // List-item counterpart of privateSendMessageToDBMessage for a message the current user
        // sends: chat side from the friend, sentStatus 2, chatType 1, voice status and duration
        // from extra. isReceiver is set only when the payload has a user.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageListBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
            }
            dataBaseMessageListBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageListBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageListBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.chatUserHeadImg = friendBean.head_img;
            dataBaseMessageListBean.chatUserName = friendBean.username;
            dataBaseMessageListBean.chatUserId = friendBean.getFriendBeanId();
            dataBaseMessageListBean.sentStatus = 2;
            dataBaseMessageListBean.chatType = 1;
            dataBaseMessageListBean.status = sendMessageBean.getExtra().getStatus(); // 语音状态
            dataBaseMessageListBean.duration = sendMessageBean.getExtra().getDuration(); // 语音长度
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 发送的消息单聊转本地缓存实体
    public static DataBaseMessageListBean socketSingleSendToDBListMessage(SendMessageBean sendMessageBean) {
        // Same as the overload above, but the chat side is taken from the payload's user; without
        // a user the chat fields stay empty.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageListBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
                dataBaseMessageListBean.chatUserHeadImg = sendMessageBean.getUser().getPortrait();
                dataBaseMessageListBean.chatUserName = sendMessageBean.getUser().getName();
                dataBaseMessageListBean.chatUserId = sendMessageBean.getUser().getId();
            }
            dataBaseMessageListBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageListBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageListBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.sentStatus = 2;
            dataBaseMessageListBean.chatType = 1;
            dataBaseMessageListBean.status = sendMessageBean.getExtra().getStatus(); // 语音状态
            dataBaseMessageListBean.duration = sendMessageBean.getExtra().getDuration(); // 语音长度
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 发送的消息群聊转本地缓存实体
    public static DataBaseMessageListBean groupSendToDBListMessage(SendMessageBean sendMessageBean, GroupBean groupBean) {
        // List item for an outgoing group message; the payload's user, when present, becomes the
        // shown last sender and decides isReceiver, otherwise isReceiver stays false.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            dataBaseMessageListBean.isReceiver = false;
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageListBean.isReceiver = sendMessageBean.getUser().getId() != UserUtil.getInstance().getUid();
            }
            dataBaseMessageListBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageListBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageListBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.chatUserHeadImg = groupBean.getAvatar();
            // Prefers the group remark over the group name when one is set. Example: name "Class
            // A" with remark "My class" shows "My class"; an empty or null remark shows "Class A".
            dataBaseMessageListBean.chatUserName = TextUtils.isEmpty(groupBean.getGroup_name_remark()) ? groupBean.getGroup_name() : groupBean.getGroup_name_remark(); // groupBean可能带着group_name_remark过来;
            dataBaseMessageListBean.chatUserId = groupBean.getGroup_id(); // 聊天对象为群id
            dataBaseMessageListBean.sentStatus = 2;
            dataBaseMessageListBean.chatType = 2;
            dataBaseMessageListBean.groupMemberCount = groupBean.getMember_count(); // 人数
            dataBaseMessageListBean.remarkName = groupBean.getMy_remark_name(); // 备注
            if (sendMessageBean.getUser() != null) {
                dataBaseMessageListBean.chatGroupUserName = sendMessageBean.getUser().getName();
                dataBaseMessageListBean.chatGroupUserId = sendMessageBean.getUser().getId();
                dataBaseMessageListBean.chatGroupUserHead = sendMessageBean.getUser().getPortrait();
            }
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 接收回调消息群聊转本地缓存实体
    public static DataBaseMessageListBean socketGroupSendToDBListMessage(SendMessageBean sendMessageBean, int groupId, String groupName, String groupHead, int groupMemberCount) {
        // List item for a received group message: isReceiver is fixed to true, group identity and
        // member count come from the parameters, and the sender's name, head, id and remarkName
        // come from the payload user when present. sentStatus is 2, the same value the send-side
        // list converters use.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            dataBaseMessageListBean.isReceiver = true;
            dataBaseMessageListBean.sentTime = sendMessageBean.getExtra().getSentTime();
            dataBaseMessageListBean.messageType = sendMessageBean.getExtra().getMessageType();
            dataBaseMessageListBean.messageContent = sendMessageBean.getContent();
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.chatUserHeadImg = groupHead;
            dataBaseMessageListBean.chatUserName = groupName;
            dataBaseMessageListBean.chatUserId = groupId;
            dataBaseMessageListBean.sentStatus = 2;
            dataBaseMessageListBean.chatType = 2;
            dataBaseMessageListBean.groupMemberCount = groupMemberCount;

            if (sendMessageBean.getUser() != null) {
                dataBaseMessageListBean.chatGroupUserName = sendMessageBean.getUser().getName();
                dataBaseMessageListBean.chatGroupUserHead = sendMessageBean.getUser().getPortrait();
                dataBaseMessageListBean.chatGroupUserId = sendMessageBean.getUser().getId();
                dataBaseMessageListBean.remarkName = sendMessageBean.getUser().getRemarkName();
            }
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 数据库操作
    ///////////////////////////////////////////////////////////////////////////

    // 全量更新历史记录
    public static void setDataMessagesDB(List<DataBaseMessageBean> dataMessages, int userId, int chatType) {
        // Replaces one conversation's history: null or empty input returns at once, so an empty
        // list never wipes stored history. Otherwise a pool task deletes all rows for the current
        // user, userId and chatType, then inserts the given beans. The list is read when the task
        // runs, so it must not be changed by the caller afterwards.
        if (dataMessages == null || dataMessages.size() == 0) {
            return;
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The uid is read inside the task, at run time rather than at call time.
                int localUserId = UserUtil.getInstance().getUid();
                DataBaseLogic.getInstance().getMessageDao()
                        .deleteAllByChatUserId(localUserId, userId, chatType);
                // The list is copied into an array because the DAO insert is called with the beans
                // as an array.
                DataBaseMessageBean[] dataMessageBeans = new DataBaseMessageBean[dataMessages.size()];
                for (int i = 0; i < dataMessages.size(); i++) {
                    dataMessageBeans[i] = dataMessages.get(i);
                }
                DataBaseLogic.getInstance().getMessageDao().insert(dataMessageBeans);
            }
        });
    }

    // 向数据库添加记录
    public static void addDataMessagesDB(List<DataBaseMessageBean> dataMessages, int userId, int chatType) {
        // Appends history rows without deleting any; the same null-or-empty early return applies,
        // and the insert runs on the pool.
        if (dataMessages == null || dataMessages.size() == 0) {
            return;
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseMessageBean[] dataMessageBeans = new DataBaseMessageBean[dataMessages.size()];
                for (int i = 0; i < dataMessages.size(); i++) {
                    dataMessageBeans[i] = dataMessages.get(i);
                }
                DataBaseLogic.getInstance().getMessageDao().insert(dataMessageBeans);
            }
        });
    }

    // 插入本地消息
    public static void addDataMessageDB(DataBaseMessageBean dataMessage) {
        // Null is ignored, so converter results can be passed straight in. The insert's row id is
        // written into dataMessage.id on the pool thread, so code reading id right after this call
        // may still see the old value; the long id is narrowed to int.
        if (dataMessage == null) return;
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                long id = DataBaseLogic.getInstance().getMessageDao().insert(dataMessage);
                dataMessage.id = (int) id;
            }
        });
    }

    // 获取聊天记录
    public static void queryDataMessageDB(int userId, int chatType, ArrayListLiveData<DataBaseMessageBean> liveData) {
        // The uid is captured on the caller's thread before queuing. The whole history for the
        // conversation comes from one query and is handed to the LiveData, followed at once by
        // setNoMore.
        final int localUserId = UserUtil.getInstance().getUid();
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<DataBaseMessageBean> dataMessages = DataBaseLogic.getInstance().getMessageDao().queryWithUserId(localUserId, userId, chatType);
                liveData.setList(dataMessages);
                liveData.setNoMore();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // database end 消息公告加载
    ///////////////////////////////////////////////////////////////////////////

    // 消息公告会话列表
    public static DataBaseMessageListBean createNoticeMessageListBean(String content, GroupBean groupBean) {
        // Builds a list item for a group notice the current user publishes: type "NoticeMsg", time
        // from CommonUtils.getServiceTime(), chatType 2, sentStatus 1, and the current user as the
        // shown last sender.
        DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
        dataBaseMessageListBean.isReceiver = false;
        dataBaseMessageListBean.sentTime = CommonUtils.getServiceTime();
        dataBaseMessageListBean.messageType = "NoticeMsg";
        dataBaseMessageListBean.messageContent = content;
        dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
        dataBaseMessageListBean.chatUserHeadImg = groupBean.getAvatar();
        dataBaseMessageListBean.chatUserName = groupBean.getGroup_name();
        dataBaseMessageListBean.chatUserId = groupBean.getGroup_id(); // 聊天对象为group的id
        dataBaseMessageListBean.sentStatus = 1;
        dataBaseMessageListBean.chatType = 2;
        dataBaseMessageListBean.groupMemberCount = groupBean.getMember_count();

        dataBaseMessageListBean.chatGroupUserName = UserUtil.getInstance().getUserName();
        dataBaseMessageListBean.chatGroupUserId = UserUtil.getInstance().getUid();
        dataBaseMessageListBean.chatGroupUserHead = UserUtil.getInstance().getUserHead();

        return dataBaseMessageListBean;
    }

    // 消息公告聊天记录
    public static DataBaseMessageBean createNoticeMessageBean(String content, String img,int noticeId, GroupBean groupBean) {
        // History counterpart of createNoticeMessageListBean; it also keeps the notice image,
        // noticeId and the group's my_remark_name, and leaves serviceId unset.
        DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
        dataBaseMessageBean.isReceiver = false;
        dataBaseMessageBean.sentTime = CommonUtils.getServiceTime();
        dataBaseMessageBean.messageType = "NoticeMsg";
        dataBaseMessageBean.url = "";
        dataBaseMessageBean.localUrl = "";
        dataBaseMessageBean.messageContent = content;
        dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
        dataBaseMessageBean.chatUserHeadImg = groupBean.getAvatar();
        dataBaseMessageBean.chatUserName = groupBean.getGroup_name();
        dataBaseMessageBean.chatUserId = groupBean.getGroup_id(); // 聊天对象为群id
        dataBaseMessageBean.sentStatus = 1;
        dataBaseMessageBean.chatType = 2;
        dataBaseMessageBean.sendUserId = UserUtil.getInstance().getUid();
        dataBaseMessageBean.remarkName = groupBean.getMy_remark_name();
        dataBaseMessageBean.sendUserName = UserUtil.getInstance().getUserName();
        dataBaseMessageBean.sendUserHeadImg = UserUtil.getInstance().getHeadImg();
        dataBaseMessageBean.img = img;
        dataBaseMessageBean.noticeId = noticeId;
        return dataBaseMessageBean;
    }

    /**
     * Sends a meeting card to one friend. Both local beans are built before the request, but
     * nothing is stored until the server accepts it; on success the history bean gets sentStatus
     * 1, the conversation is written to table and memory, the history row is inserted,
     * RongCloudUtil is told and the listener gets onSuccess(null). On error only the base handler
     * and onFail(null) run, so a failed send stores nothing locally. The callback thread is
     * decided by model.apiSubscribe.
     */
    public static void sendMeetingMessage(BaseAppModel model, MeetingBean meetingBean, FriendBean friendBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newMeetingInstance(meetingBean);
        String json = AppGsonUtil.toJsonMeetingMessage(sendMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(sendMessageBean, friendBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.privateSendMessageToDBMessage(sendMessageBean, friendBean);
        // The friend id goes to the service as a string, built by concatenation.
        String userId = "" + friendBean.getFriendBeanId();
        int accountId = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", json);
        model.apiSubscribe(
                ObvoLorService.getObvoLorService()
                        .sendMessageBySingle(userId, accountId, json, null, token), new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean response) {
                        // 发送成功
                        dataBaseMessageBean.sentStatus = 1;
                        // The list item still carries sentStatus 2 from
                        // socketSingleSendToDBListMessage; only the history bean was switched to
                        // 1.
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);
                        RongCloudUtil.getInstance().onSingleSendMessage(null, dataBaseMessageBean, 1);
                        commonListener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        commonListener.onFail(null);
                    }
                });
    }

    /**
     * Group counterpart for a PanServiceFileBean file, subscribed directly with the request on an
     * io thread and callbacks on the main thread. Nothing is stored before the server replies; on
     * success the history bean takes the reply's chat_id as serviceId, together with sentStatus 1
     * and cloudCopy 1, before it is inserted.
     */
    public static void sendGroupPanMessage(PanServiceFileBean panServiceFileBean, GroupBean groupBean, CommonListener commonListener) {
        SendMessageBean sendMessageBean = SendMessageBean.newCloudInstance(panServiceFileBean);
        final String json = AppGsonUtil.toJsonCloudMessage(sendMessageBean);
        final DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.groupSendToDBListMessage(sendMessageBean, groupBean);
        final DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(sendMessageBean, groupBean);

        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", json);
        ObvoLorService.getObvoLorService()
                .sendMessageByGroup(json, groupBean.getGroup_id(), null, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<SendMessageBean>>() {
                    // response.getData() is read without a null check, so a reply without data
                    // fails before anything is stored or the listener is called.
                    @Override
                    public void onNext(@NonNull BaseBean<SendMessageBean> response) {
                        // 发送成功
                        dataBaseMessageBean.serviceId = response.getData().getChat_id();
                        dataBaseMessageBean.sentStatus = 1;
                        dataBaseMessageBean.cloudCopy = 1;
                        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
                        MessageUtil.updateMessageListData(dataBaseMessageListBean);
                        MessageUtil.addDataMessageDB(dataBaseMessageBean);

                        RongCloudUtil.getInstance().onGroupSendMessage(null, dataBaseMessageBean, 2);
                        commonListener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        commonListener.onFail(null);
                    }
                });
    }

    /**
     * Decides whether the caller should reload the whole history: true asks for a reset, false
     * means the loaded items match local data. add is compared position by position with the start
     * of sources; an item matches when both serviceIds are non-zero and equal with the same
     * remarkName, or when the local item has no serviceId yet but the same sentTime, sendUserId
     * and remarkName, in which case the local item adopts the loaded id. Items of sources beyond
     * add.size() are not checked.
     */
    public static boolean mergeMessage(ArrayList<DataBaseMessageBean> sources, ArrayList<DataBaseMessageBean> add) {
        // Nothing loaded means nothing to compare and no reset.
        if (add == null || add.size() == 0) {
            return false;
        }
        // With no local items, or fewer than were loaded, an index-by-index match is impossible,
        // so a reset is requested.
        if (sources == null || sources.size() < add.size()) {
            return true;
        }
        // 保证当前的本地数据必须要大于或等于新加载的数据
        boolean isReset = false;
        for (int i = 0; i < add.size(); i++) {
            DataBaseMessageBean addItem = add.get(i);
            DataBaseMessageBean sourcesItem = sources.get(i);
            // 判断一下是否serviceId相同，serviceId相同且备注相同则忽略本次数据库操作，否则全量更新
            if (addItem.serviceId != 0 && sourcesItem.serviceId != 0 &&
                    addItem.serviceId == sourcesItem.serviceId &&
                    StringUtil.isSame(addItem.remarkName, sourcesItem.remarkName)) {
                // serviceId 有效且相同，即代表相等
                continue;
            }
            // A local item stored before its server id was known counts as the same message when
            // sentTime, sender and remark agree. Example: local serviceId 0, sentTime 1000,
            // sendUserId 42 against a loaded item with serviceId 88 and the same values gives the
            // local item serviceId 88.
            if (sourcesItem.serviceId == 0 &&
                    addItem.sentTime == sourcesItem.sentTime &&
                    addItem.sendUserId == sourcesItem.sendUserId &&
                    StringUtil.isSame(addItem.remarkName, sourcesItem.remarkName)) {
                // 拿到本地未设置serviceId的记录，进行serviceId更新
                sourcesItem.serviceId = addItem.serviceId;
                // The id change is persisted on the pool; the in-memory bean was already updated
                // just above, so the result does not wait for the write.
                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        DataBaseLogic.getInstance().getMessageDao().update(sourcesItem);
                    }
                });
                continue;
            }
            // 不相同的项就进行全量刷新
            isReset = true;
            // The first mismatch ends the scan; later positions are neither examined nor updated.
            break;
        }
        return isReset;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 聊天记录单独删除start
    ///////////////////////////////////////////////////////////////////////////

    // 删除选项
    public static synchronized void deleteMessageList(int chatType, int chatId) {
        // Removes every matching entry from memory, not only the first, through the iterator's
        // remove so deleting during traversal is allowed; then the matching rows for the current
        // user are deleted from the table on the pool. No event is posted here.
        Iterator<DataBaseMessageListBean> iterator = dataBaseMessageListBeans.iterator();
        while (iterator.hasNext()) {
            DataBaseMessageListBean dataBaseMessageListBean = iterator.next();
            if (dataBaseMessageListBean.localUserId == UserUtil.getInstance().getUid()
                    && dataBaseMessageListBean.chatType == chatType
                    && dataBaseMessageListBean.chatUserId == chatId) {
                iterator.remove();
            }
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getMessageListDao().deleteAllWitLocalUserId(UserUtil.getInstance().getUid(),
                        chatType, chatId);
            }
        });
    }

    // 删除选项
    public static void deleteMessageByServerId(int chatType, int serviceId) {
        // Deletes one message from history by its server id for the current user; the conversation
        // row and the in-memory list are left as they are.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getMessageDao().deleteByServerId(UserUtil.getInstance().getUid(),
                        serviceId, chatType);
            }
        });
    }

    // 语音消息会话列表
    public static DataBaseMessageListBean newVoiceMessageList(String messageType, int chatType, String status, int duration,
                                                              FriendBean friendBean) {
        // List item for a call entry started by the current user: caller is the current uid,
        // content is empty, and chatType, message type, status and duration come from the
        // arguments. A failure such as a null friendBean returns null.
        try {
            DataBaseMessageListBean dataBaseMessageListBean = new DataBaseMessageListBean();
            dataBaseMessageListBean.isReceiver = false;
            dataBaseMessageListBean.sentTime = CommonUtils.getServiceTime();
            dataBaseMessageListBean.messageType = messageType;
            dataBaseMessageListBean.messageContent = "";
            dataBaseMessageListBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageListBean.chatUserHeadImg = friendBean.head_img;
            dataBaseMessageListBean.chatUserName = friendBean.username;
            dataBaseMessageListBean.chatUserId = friendBean.getFriendBeanId();
            dataBaseMessageListBean.sentStatus = 1;
            dataBaseMessageListBean.chatType = chatType;
            dataBaseMessageListBean.status = status;
            dataBaseMessageListBean.duration = duration;
            dataBaseMessageListBean.caller = UserUtil.getInstance().getUid();
            return dataBaseMessageListBean;
        } catch (Exception e) {
            return null;
        }
    }

    // 创建语音解析消息
    public static DataBaseMessageBean newVoiceMessage(String messageType, int chatType, String status, int duration,
                                                      FriendBean friendBean) {
        // History counterpart of newVoiceMessageList with the current user as sender; status and
        // duration come from the arguments and url and localUrl are empty.
        try {
            DataBaseMessageBean dataBaseMessageBean = new DataBaseMessageBean();
            dataBaseMessageBean.isReceiver = false;
            dataBaseMessageBean.sentTime = CommonUtils.getServiceTime();
            dataBaseMessageBean.messageType = messageType;
            dataBaseMessageBean.url = "";
            dataBaseMessageBean.localUrl = "";

            dataBaseMessageBean.messageContent = "";

            dataBaseMessageBean.localUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.chatUserHeadImg = friendBean.head_img;
            dataBaseMessageBean.chatUserName = friendBean.username;
            dataBaseMessageBean.chatUserId = friendBean.getFriendBeanId();
            dataBaseMessageBean.sentStatus = 1;
            dataBaseMessageBean.chatType = chatType;

            dataBaseMessageBean.sendUserId = UserUtil.getInstance().getUid();
            dataBaseMessageBean.sendUserName = UserUtil.getInstance().getUserName();
            dataBaseMessageBean.sendUserHeadImg = UserUtil.getInstance().getHeadImg();
            dataBaseMessageBean.status = status;
            dataBaseMessageBean.duration = duration;
            return dataBaseMessageBean;
        } catch (Exception e) {
            return null;
        }
    }

    private static void updateNowMessageList(SendMessageBean sendMessageBean, int chatType) {
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.chatType == chatType) {
                sendMessageBean.getUser().getId();
                int chatUserId = messageListBean.chatUserId;
            }
        }
    }

    // 群备注更改后，群会话列表查询后更新
    public static void updateMessageListGroupRemark(int chatUserId, String remark) {
        // Renames a group conversation to the given remark: first the matching group entry in
        // memory for the current user, then the table rows with chatType 2 on the pool. The remark
        // is used as given, so an empty remark also replaces the name; no event is posted.
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.chatUserId == chatUserId) {
                if (messageListBean.localUserId == UserUtil.getInstance().getUid()) {
                    if (messageListBean.chatType == 2) {
                        messageListBean.chatUserName = remark;
                        break;
                    }
                }
            }
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int localUserId = UserUtil.getInstance().getUid();
                DataBaseLogic.getInstance().getMessageListDao().updateRemarkWitLocalUserId(localUserId,
                        chatUserId, remark, 2);
            }
        });
    }

    /**
     * Updates the current user's remark name in one group: in memory only on the entry whose last
     * shown sender is the current user, and on the pool in both the conversation table and the
     * history table. The uid is passed twice to each DAO call, once as the local user and once as
     * the member whose remark changes.
     */
    public static void updateMessageListGroupUserRemark(int groupId, String remark) {
        for (DataBaseMessageListBean messageListBean : dataBaseMessageListBeans) {
            if (messageListBean.chatUserId == groupId) {
                if (messageListBean.localUserId == UserUtil.getInstance().getUid()) {
                    // 只管本人自己的数据
                    if (messageListBean.chatGroupUserId == UserUtil.getInstance().getUid()) {
                        if (messageListBean.chatType == 2) {
                            messageListBean.remarkName = remark;
                            break;
                        }
                    }
                }
            }
        }
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int localUserId = UserUtil.getInstance().getUid();
                DataBaseLogic.getInstance().getMessageListDao().updateUserRemarkWitLocalUserId(localUserId,
                        groupId, localUserId, remark, 2);
                DataBaseLogic.getInstance().getMessageDao().updateUserRemarkWitLocalUserId(localUserId,
                        groupId, localUserId, remark, 2);
            }
        });
    }
}
