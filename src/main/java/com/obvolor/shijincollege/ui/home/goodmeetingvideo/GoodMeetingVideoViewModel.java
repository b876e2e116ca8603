/*
 * Backs a meeting video screen. It holds the chat list in messageLiveData, pages older messages
 * from the server, inserts a one-time welcome line, and posts sent text messages to the list
 * before sending them. It also joins the meeting as a viewer and runs a one-second timer that adds
 * watch time. The welcome line and sent messages go in at index 0, while history pages are
 * appended; the last item's serviceId is the cursor for the next page. meetingNumber and meetingId
 * must be set before the network calls that use them.
 */
package com.obvolor.shijincollege.ui.home.goodmeetingvideo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GoodMeetingVideoViewModel extends BaseViewModel<GoodMeetingVideoModel> {

    /**
     * Only lowered by a failed history load, and only while above 1; history paging itself uses
     * the chatId cursor.
     */
    public int page = 1;
    /**
     * Page size sent to the server. It is also the divisor used to spot a short page.
     */
    public int num = 60;
    /**
     * Blocks overlapping history requests. It is cleared on both success and error, after the
     * listener runs.
     */
    private boolean isLoading = false;

    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<String> videoLiveData = new ArrayListLiveData<>();
    public GoodMeetingBean goodMeetingBean;
    public GoodClassBean goodClassBean;
    public String meetingNumber;

    /**
     * True only after the first page (cursor 0) loads with data. Later pages, empty pages and
     * failures set it false.
     */
    public boolean needScrollBottom;

    public String recordUrl;
    public String title;
    public String img;
    public int meetingId;

    public GoodMeetingVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodMeetingVideoModel createModel() {
        return new GoodMeetingVideoModel();
    }

    /**
     * Makes the welcome line appear once per ViewModel, however many times addSystemWelcomeMessage
     * is called.
     */
    public boolean isAddWelcome = false;

    // 添加系统欢迎语
    public void addSystemWelcomeMessage(List<DataBaseMessageBean> list){
        if (!isAddWelcome){
            isAddWelcome = true;
            DataBaseMessageBean welcomeMessage = new DataBaseMessageBean();
            welcomeMessage.messageType = "WelcomeMsg";
            welcomeMessage.messageContent = ResUtil.getString(R.string.live_meeting_system_welcome);
            // The welcome bean has only its type and content set.
            messageLiveData.addList(0, welcomeMessage);
        }
    }

    // 获取历史消息
    public void getHistoryMessage(CommonListener listener){
        if (isLoading){
            return;
        }
        isLoading = true;
        String token = UserUtil.getInstance().getToken();
        int chatId = 0;
        // An empty list gives cursor 0, which requests the first page. Otherwise the serviceId of
        // the last item is sent.
        if (messageLiveData.getList().size() > 0){
            chatId = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
        }
        // A copy is needed because chatId is reassigned, so the anonymous observer could not
        // capture it.
        int finalChatId = chatId;

        model.apiSubscribe(ObvoLorService.getObvoLorService().getMeetingMessageListById(finalChatId, num, meetingNumber, token)
                ,new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>(){
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> bean) {
                        if (bean.getData().size() > 0){
                            ArrayList<DataBaseMessageBean> list = MessageUtil.roomToDBMessageList(bean.getData());
                            if (finalChatId == 0){
                                // A cursor of 0 means this was the first page.
                                needScrollBottom = true;
                            }else {
                                needScrollBottom = false;
                            }

                            // With num 60, a page of 45 items is short (45 % 60 = 45) and takes
                            // the two-argument addList with 5. A full page of 60 takes the plain
                            // addList. If the last page is exactly full, the next call gets an
                            // empty page and reaches setNoMore.
                            if (bean.getData().size() % num != 0){
                                messageLiveData.addList(list, 5);
                            }else {
                                messageLiveData.addList(list);
                            }
                        }else {
                            // An empty page ends paging.
                            needScrollBottom = false;
                            messageLiveData.setNoMore();
                        }
                        listener.onSuccess(null);
                        isLoading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A failure ends paging only when messages are already shown. If the list
                        // is still empty, paging stays open so a later call can retry.
                        if (messageLiveData.getList().size() != 0){
                            needScrollBottom = false;
                            messageLiveData.setNoMore();
                        }
                        if (page > 1){
                            page--;
                        }
                        // The callback's onSuccess runs on failure too, so the caller hears back
                        // after every response.
                        listener.onSuccess(null);
                        isLoading = false;
                    }
                });
    }

    // 加入会议
     public void joinMeetingChatRoom(){
         String token = UserUtil.getInstance().getToken();
         // Success and error are left to BaseAppObserver; nothing here changes state.
         model.apiSubscribe(ObvoLorService.getObvoLorService().joinMeetingForViewer(meetingId, token),
                 new BaseAppObserver<BaseBean>(){
                     @Override
                     public void onNext(@NonNull BaseBean bean) {
                         super.onNext(bean);
                     }

                     @Override
                     public void onError(@NonNull Throwable e) {
                         super.onError(e);
                     }
                 });
     }

    // 发送文本消息
     public void sendTextMessage(String msg){
         // The filtered text is sent as its own request argument. The bean, its local copy and the
         // JSON body are built from msg as typed.
         String message = WordFilter.getFilter2(msg);
         int uid = UserUtil.getInstance().getUid();
         String token = UserUtil.getInstance().getToken();
         SendMessageBean bean = SendMessageBean.newRoomTextInstance(msg);
         DataBaseMessageBean dataBaseMessageBean = MessageUtil.chatRoomSendToDBMessage(bean);
         // The message appears in the list before the request is made. The empty observer does not
         // remove it if sending fails.
         messageLiveData.addList(0, dataBaseMessageBean);
         String body = GsonUtil.toJson(bean);
         model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageForMeeting(meetingNumber, uid, body, message, token),
                 new BaseAppObserver<BaseBean>(){});
     }

    // 看课时间增加
    private ScheduledFuture<?> scheduledFuture;
    /**
     * Each run adds watch time through SignInUtil.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            SignInUtil.addWatchTime();
        }
    };
     public void startTimer(){
        // Cancelling first keeps repeated calls from stacking two schedules.
        stopTimer();
        // Runs at once, then every second on the shared scheduled pool until cancelled.
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(
                 timeRunnable, 0,1, TimeUnit.SECONDS);
     }

     public void stopTimer(){
         if (scheduledFuture != null){
             // false lets a tick that is already running finish. The field is not cleared, so
             // calling this again just cancels the same future again.
             scheduledFuture.cancel(false);
         }
     }

}
