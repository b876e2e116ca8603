/*
 * Keeps a saved list of meetings whose leave or close request did not go through, and sends those
 * requests again. Every method except the getter does its work as a task on ThreadPoolUtil's
 * exit-fail-meeting pool, and the list in exitFailMeetingBeans is saved as JSON under the
 * preference key "exitFailMeeting". initExitFailMeeting loads the saved list and
 * addExitFailMeeting appends an entry by id and saves. exitMeeting and userExitMeeting send
 * closeMeeting or quitMeeting for each entry, drop an entry when its request succeeds or fails
 * without a timeout-interceptor message, and save the list after all requests are subscribed.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.NetworkUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.ExitFailMeetingBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public class ExitFailMeetingUtil {

    /**
     * volatile makes sure other threads see a fully built instance under the double-checked lock
     * in getInstance.
     */
    private volatile static ExitFailMeetingUtil instance;

    private ExitFailMeetingUtil(){}

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ExitFailMeetingUtil getInstance() {
        if (instance == null) {
            synchronized (ExitFailMeetingUtil.class) {
                if (instance == null) {
                    instance = new ExitFailMeetingUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Null until it is loaded or the first entry is added. Every method except the getter reads
     * and changes it only from tasks run on the shared pool.
     */
    private ArrayList<ExitFailMeetingBean> exitFailMeetingBeans;

    /**
     * Replaces the in-memory list with the saved one. If parsing throws, the exception is ignored
     * and the field keeps its previous value.
     */
    public void initExitFailMeeting() {

        ThreadPoolUtil.getInstance().getExitFailMeetingThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                AppPreferences preferences = AppPreferences.getInstance();
                String json = preferences.getString("exitFailMeeting");
                try {
                    exitFailMeetingBeans = GsonUtil.fromLocalJson(json, new TypeToken<ArrayList<ExitFailMeetingBean>>(){}.getType());
                } catch (Exception e) {
                }

                if(exitFailMeetingBeans != null && exitFailMeetingBeans.size() != 0) {
                    LogUtil.d("exitFailMeeting","exitFailMeetingBeans size: " + exitFailMeetingBeans.size());
                } else {
                    LogUtil.d("exitFailMeeting","exitFailMeetingBeans is null");
                }

            }
        });
    }

    /**
     * An entry whose id is already listed is ignored and nothing is saved. Otherwise the whole
     * list is written back after each add.
     */
    public void addExitFailMeeting(ExitFailMeetingBean exitFailMeetingBean) {
        ThreadPoolUtil.getInstance().getExitFailMeetingThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if(exitFailMeetingBeans == null) {
                    exitFailMeetingBeans = new ArrayList<>();
                }

                for(ExitFailMeetingBean exitFailMeetingBean1 : exitFailMeetingBeans) {
                    if(exitFailMeetingBean1.getId() == exitFailMeetingBean.getId()) {
                        return;
                    }
                }
                LogUtil.d("exitFailMeeting","add meeting id: " + exitFailMeetingBean.getId());
                exitFailMeetingBeans.add(exitFailMeetingBean);

                String data = GsonUtil.toJson(exitFailMeetingBeans);
                AppPreferences.getInstance().setString("exitFailMeeting",data);
            }
        });
    }

    /**
     * Returns without sending anything when the list is empty, there is no login token, or the
     * last network status is 0.
     */
    public void exitMeeting() {
        ThreadPoolUtil.getInstance().getExitFailMeetingThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if(exitFailMeetingBeans == null || exitFailMeetingBeans.size() == 0) {
                    LogUtil.d("exitFailMeeting","exitMeeting null");
                    return;
                }

                String token = UserUtil.getInstance().getToken();

                if(TextUtils.isEmpty(token))
                    return;

                // 0: no network connection
                if(NetworkUtil.getLastConnectStatus() == 0) {
                    return;
                }

                // With no current meeting the id stays 0, so only an entry with id 0 would match
                // below.
                int curMeetingId = 0;
                if(LiveUtil.getInstance().getMeetingBean() != null) {
                    curMeetingId = LiveUtil.getInstance().getMeetingBean().getId();
                }

                for(Iterator<ExitFailMeetingBean> iterator = exitFailMeetingBeans.iterator(); iterator.hasNext(); ) {
                    ExitFailMeetingBean exitFailMeetingBean = iterator.next();

                    // The meeting the user is in now is dropped without any request.
                    if(exitFailMeetingBean.getId() == curMeetingId) {
                        iterator.remove();
                        continue;
                    }

                    Observable<BaseBean> observable;
                    // Close is sent only for the user's own meeting that is flagged for close;
                    // every other entry is quit.
                    if(exitFailMeetingBean.getUid() == UserUtil.getInstance().getUid() && exitFailMeetingBean.isClose()) {
                        observable = ObvoLorService.getObvoLorService().closeMeeting(exitFailMeetingBean.getId(),token);
                    } else {
                        observable = ObvoLorService.getObvoLorService().quitMeeting(exitFailMeetingBean.getId(),token);
                    }

                    observable.subscribe(new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NonNull BaseBean baseBean) {
                            // A successful request removes the entry through the loop's iterator.
                            iterator.remove();
                            LogUtil.d("exitFailMeeting","success remove: " + exitFailMeetingBean.getId());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A message containing "MyTimeoutInterceptor" keeps the entry for a
                            // later retry; any other error, including one with no message, drops it.
                            if(e.getMessage() == null || !e.getMessage().contains("MyTimeoutInterceptor")) {
                                iterator.remove();
                                LogUtil.d("exitFailMeeting","fail remove: " + exitFailMeetingBean.getId() + "   " + e.getMessage());
                            }
                        }
                    });
                }

                //保存到本地
                String data = GsonUtil.toJson(exitFailMeetingBeans);
                AppPreferences.getInstance().setString("exitFailMeeting",data);
            }
        });
    }

    /**
     * Same checks and removal rules as exitMeeting, except it does not skip the current meeting
     * and closes every entry the user owns whatever its close flag.
     */
    public void userExitMeeting() {
        ThreadPoolUtil.getInstance().getExitFailMeetingThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if(exitFailMeetingBeans == null || exitFailMeetingBeans.size() == 0) {

                    return;
                }

                String token = UserUtil.getInstance().getToken();

                if(TextUtils.isEmpty(token))
                    return;

                // 0: no network connection
                if(NetworkUtil.getLastConnectStatus() == 0) {
                    return;
                }

                for(Iterator<ExitFailMeetingBean> iterator = exitFailMeetingBeans.iterator(); iterator.hasNext(); ) {
                    ExitFailMeetingBean exitFailMeetingBean = iterator.next();

                    Observable<BaseBean> observable;
                    if(exitFailMeetingBean.getUid() == UserUtil.getInstance().getUid()) {
                        observable = ObvoLorService.getObvoLorService().closeMeeting(exitFailMeetingBean.getId(),token);
                    } else {
                        observable = ObvoLorService.getObvoLorService().quitMeeting(exitFailMeetingBean.getId(),token);
                    }

                    observable.subscribe(new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NonNull BaseBean baseBean) {
                            iterator.remove();
                            LogUtil.d("exitFailMeeting","success remove: " + exitFailMeetingBean.getId());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // As in exitMeeting, only an error whose message contains
                            // "MyTimeoutInterceptor" keeps the entry for a later retry.
                            if(e.getMessage() == null || !e.getMessage().contains("MyTimeoutInterceptor")) {
                                iterator.remove();
                                LogUtil.d("exitFailMeeting","fail remove: " + exitFailMeetingBean.getId() + "   " + e.getMessage());
                            }
                        }
                    });
                }

                //保存到本地
                String data = GsonUtil.toJson(exitFailMeetingBeans);
                AppPreferences.getInstance().setString("exitFailMeeting",data);
            }
        });
    }

    /**
     * Returns the live list, not a copy, and null if nothing was loaded or added yet.
     */
    public ArrayList<ExitFailMeetingBean> getExitFailMeetingBeans() {
        return exitFailMeetingBeans;
    }
}
