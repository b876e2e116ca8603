/*
 * Holds the state of a live meeting screen: it pages chat-room history into messageLiveData, puts
 * the user's own text messages at the front of that list before sending them, and joins or quits
 * the meeting on the server. Every request reads meetingBean, so that field must be set before any
 * of these methods run. getHistoryMessage uses the last loaded message as its cursor and uses
 * isLoading to drop overlapping calls. startTimer and stopTimer drive a one-second watch-time
 * counter that callers must stop themselves.
 */
package com.obvolor.shijincollege.ui.home.livevideo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.model.eventbus.GetMeetingInfoMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetMeetingListMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class LiveVideoViewModel extends BaseViewModel<LiveVideoModel> {
    /**
     * Only decremented, in getHistoryMessage's error path, and never below 1.
     */
    public int page = 1;
    /**
     * Page size for history requests, and also the divisor that decides whether a response was a
     * full page.
     */
    public int num = 60;
    /**
     * Set for the whole of a history request so that a second call returns at once instead of
     * sending a duplicate request with the same cursor.
     */
    private boolean isLoading = false;
    // 会议详情
    public MeetingBean meetingBean;
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();
    /**
     * Read after a history load: true only when the load started from an empty list (cursor 0), so
     * the view can jump to the bottom on the first page but keep its position when more is
     * appended.
     */
    public boolean needScrollBottom;
    public LiveVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LiveVideoModel createModel() {
        return new LiveVideoModel();
    }

    /**
     * 获取聊天室消息
     */
    public void getHistoryMessage(CommonListener listener) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Cursor 0 means nothing is loaded yet; otherwise the serviceId of the last list item is
        // sent so the server continues from there.
        int cid = 0;
        String number = meetingBean.getNumber();
        String token = UserUtil.getInstance().getToken();
        if (messageLiveData.getList().size() > 0) {
            cid = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
        }
        int finalCid = cid;
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMeetingMessageListById(finalCid, num, number, token), new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> arrayListBaseBean) {
                if (arrayListBaseBean.getData().size() > 0) {
                    ArrayList<DataBaseMessageBean> list = MessageUtil.roomToDBMessageList(arrayListBaseBean.getData());
                    if (finalCid == 0) {
                        needScrollBottom = true;
                    } else {
                        needScrollBottom = false;
                    }
                    // A response whose size is not a multiple of num counts as a short page: with
                    // num 60, 60 messages go through plain addList, while 25 (25 % 60 = 25) go
                    // through the two-argument overload.
                    if (arrayListBaseBean.getData().size() % num != 0) {
                        messageLiveData.addList(list, 5);
                    } else {
                        messageLiveData.addList(list);
                    }
                } else {
                    // An empty response marks the list as exhausted.
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                // The listener is told success even when nothing came back, and isLoading is
                // cleared only afterwards, so a new call made from inside onSuccess is still
                // dropped.
                listener.onSuccess(null);
                isLoading = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // A failure after at least one page stops further paging, while a failure on the
                // first load leaves the list open for a retry; onSuccess is still called so the
                // caller can end its loading UI.
                if (messageLiveData.getList().size() != 0) {
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                if (page > 1) {
                    page--;
                }
                listener.onSuccess(null);
                isLoading = false;
            }
        });
    }

    /**
     * 加入会议聊天室
     */
    public void joinMeetingChatRoom() {
        String token = UserUtil.getInstance().getToken();
        int id = meetingBean.getId();
        model.apiSubscribe(ObvoLorService.getObvoLorService().joinMeetingForViewer(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean status) {
                super.onNext(status);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void sendTextMessage(String msg) {
        String filter2 = WordFilter.getFilter2(msg);
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();


        // The message is built from the unfiltered text and shown at index 0 right away, before
        // the request is sent and whatever its result; the filtered text goes to the server only
        // as a separate argument.
        SendMessageBean messageBean = SendMessageBean.newRoomTextInstance(msg);
        DataBaseMessageBean messageData = MessageUtil.chatRoomSendToDBMessage(messageBean);
        messageLiveData.addList(0, messageData);

        // 发送
        String data = GsonUtil.toJson(messageBean);
        // The observer overrides nothing, so any response or error gets only BaseAppObserver's
        // default handling.
        model.apiSubscribe(ObvoLorService
                .getObvoLorService()
                .sendMessageForMeeting(meetingBean.getNumber(), uid, data, filter2, token), new BaseAppObserver<BaseBean>() {});
    }


    /**
     * 退出会议
     */
    public void quitMeeting(Activity context, boolean bRemove) {
        String token = UserUtil.getInstance().getToken();
        int id = meetingBean.getId();
        model.apiSubscribe(ObvoLorService.getObvoLorService().quitMeeting(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);

            }

            @Override
            public void onComplete() {
                // Navigation happens only here in onComplete. With bRemove, MainActivity is
                // started with the removeMeeting extra; otherwise sticky events ask for the
                // meeting info and list to be reloaded and this activity finishes.
                Loading.dismiss();
                if (bRemove) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("removeMeeting", true);
                    context.startActivity(intent);
                } else {
                    EventBus.getDefault().postSticky(GetMeetingInfoMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_INFO));
                    EventBus.getDefault().postSticky(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
                    context.finish();
                }
            }
        });
    }

    private ScheduledFuture<?> scheduledFuture;

    /**
     * 观看时长定时器
     */
    public void startTimer() {
        // Cancelling first keeps a single schedule alive when startTimer is called again.
        stopTimer();
        // With zero initial delay and a one-second period, addWatchTime runs immediately and then
        // once per second on the pool thread until stopTimer.
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // false lets a tick that is already running finish; the field keeps pointing at the
            // cancelled future, and cancelling it again has no effect.
            scheduledFuture.cancel(false);
        }
    }

    public Runnable timeRunnable =
            new Runnable() {
                @Override
                public void run() {
                    SignInUtil.addWatchTime();
                }
            };
}
