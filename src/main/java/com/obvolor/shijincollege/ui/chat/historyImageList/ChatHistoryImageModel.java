/*
 * Loads one page of a chat's picture messages from the local database on a fixed thread pool. It
 * inserts title rows that group the pictures by time, then publishes them to the given live data.
 * A page is queried by owner uid, chat id, chat type and the "ImgMsg" type, with num rows and the
 * index page - 1. With setList true, the result replaces the list and starts with a title. With
 * false it is appended, and a title is added only where the time range changes from the last row
 * already shown. An empty page calls setNoMore instead.
 */
package com.obvolor.shijincollege.ui.chat.historyImageList;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatHistoryImageModel extends BaseAppModel {
    /**
     * 获取聊天图片历史记录
     */
    public void getHistory(
            int chatUserId,
            int page,
            int num,
            ArrayListLiveData<DataBaseMessageBean> historyLiveData,
            int chatType,
            boolean setList
    ) {
        // Everything below runs on a pool thread, not the caller's thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<DataBaseMessageBean> list = DataBaseLogic.getInstance().getMessageDao().queryWithType(UserUtil.getInstance().getUid(), chatUserId, chatType, "ImgMsg", num, page - 1);
                if (list.size() > 0) {
                    if (setList) {
                        ArrayList<DataBaseMessageBean> listWithTitle = new ArrayList<>();
                        long timeStart = TimeUtil.getCurrentWeekStart();
                        long timeEnd = TimeUtil.getCurrentWeekEnd();
                        // The range [timeStart, timeEnd] tracks the current heading: the first row
                        // opens either the current week, titled 本周, or its calendar month.
                        if (list.get(0).sentTime >= timeStart && list.get(0).sentTime <= timeEnd) {
                            DataBaseMessageBean timeTitle = new DataBaseMessageBean();
                            timeTitle.messageType = "title";
                            timeTitle.messageContent = "本周";
                            listWithTitle.add(timeTitle);
                            listWithTitle.add(list.get(0));
                        } else {
                            timeStart = TimeUtil.getTimeOfMonthStart(list.get(0).sentTime);
                            timeEnd = TimeUtil.getTimeOfMonthEnd(list.get(0).sentTime);
                            Calendar calendar = TimeUtil.longToCalendar(list.get(0).sentTime);
                            DataBaseMessageBean timeTitle = new DataBaseMessageBean();
                            timeTitle.messageType = "title";
                            // Calendar.MONTH counts from 0, so a March time gives 2 + 1 and the
                            // title 3月.
                            timeTitle.messageContent = (calendar.get(Calendar.MONTH) + 1) + "月";
                            listWithTitle.add(timeTitle);
                            listWithTitle.add(list.get(0));
                        }
                        for (int i = 1; i < list.size(); i++) {
                            // 添加时间标题
                            if (list.get(i).sentTime < timeStart || list.get(i).sentTime > timeEnd) {
                                timeStart = TimeUtil.getTimeOfMonthStart(list.get(i).sentTime);
                                timeEnd = TimeUtil.getTimeOfMonthEnd(list.get(i).sentTime);
                                Calendar calendar = TimeUtil.longToCalendar(list.get(i).sentTime);
                                DataBaseMessageBean timeTitle = new DataBaseMessageBean();
                                timeTitle.messageType = "title";
                                timeTitle.messageContent = (calendar.get(Calendar.MONTH) + 1) + "月";
                                listWithTitle.add(timeTitle);
                            }
                            listWithTitle.add(list.get(i));
                        }
                        historyLiveData.setList(listWithTitle);
                    } else {
                        ArrayList<DataBaseMessageBean> listWithTitle = new ArrayList<>();
                        // The reference row is the last row already shown. It is always a picture,
                        // since each title is added just before a picture, so its sentTime is
                        // real.
                        long highestSentTime = historyLiveData.getList().get(historyLiveData.getList().size() - 1).sentTime;
                        long timeStart = TimeUtil.getCurrentWeekStart();
                        long timeEnd = TimeUtil.getCurrentWeekEnd();
                        // The starting range is rebuilt as for the first page: the current week if
                        // that row falls inside it, otherwise its month. The new page's first row
                        // gets a title only if it leaves that range.
                        if (highestSentTime < timeStart || highestSentTime > timeEnd) {
                            timeStart = TimeUtil.getTimeOfMonthStart(highestSentTime);
                            timeEnd = TimeUtil.getTimeOfMonthEnd(highestSentTime);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // 添加时间标题
                            if (list.get(i).sentTime < timeStart || list.get(i).sentTime > timeEnd) {
                                timeStart = TimeUtil.getTimeOfMonthStart(list.get(i).sentTime);
                                timeEnd = TimeUtil.getTimeOfMonthEnd(list.get(i).sentTime);
                                Calendar calendar = TimeUtil.longToCalendar(list.get(i).sentTime);
                                DataBaseMessageBean timeTitle = new DataBaseMessageBean();
                                timeTitle.messageType = "title";
                                timeTitle.messageContent = (calendar.get(Calendar.MONTH) + 1) + "月";
                                listWithTitle.add(timeTitle);
                            }
                            listWithTitle.add(list.get(i));
                        }
                        historyLiveData.addList(listWithTitle);
                    }
                } else {
                    // A page with no rows leaves the list untouched in both modes.
                    historyLiveData.setNoMore();
                }
            }
        });

    }
}
