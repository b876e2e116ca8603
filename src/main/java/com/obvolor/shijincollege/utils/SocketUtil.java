package com.obvolor.shijincollege.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.service.SocketService;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the socket of SocketService up: starts the service or reconnects it, and sends the
 * heartbeat every 30 s while a socket is stored.
 */
public class SocketUtil {
    /**
     * The field is volatile so the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile SocketUtil instance;
    /**
     * Successful connects since start; SocketService reformats the message list from the second.
     */
    public int connectCount = 0;

    private SocketUtil() {
        // The heartbeat is scheduled once, when the instance is first created. The first ping
        // comes 30 s later, and it then repeats every 30 s on the shared scheduled pool.
        ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                SocketService.pingService();
            }
        }, 30, 30, TimeUnit.SECONDS);
    }

    public static SocketUtil getInstance() {
        if (instance == null) {
            synchronized (SocketUtil.class) {
                if (instance == null) {
                    instance = new SocketUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Without a token nothing happens. A connected socket is kept. A running service connects
     * again (throttled to one attempt per 5 s in connectSocket); otherwise the service is started,
     * which connects in startWork. Like UserUtil.loginComplete, it starts the service only while
     * the app is in the foreground.
     */
    public void reConnect() {
        // Calls are skipped without a token, and while a connection attempt is already under way,
        // so reConnect calls do not overlap.
        if (TextUtils.isEmpty(UserUtil.getInstance().getToken()) || SocketService.isConnecting) {
            return;
        }
        LogUtil.i("SocketUtil", "reConnect running: " + SocketService.isRunning);
        if (SocketService.isRunning) {
            SocketService.connectSocket();
        } else if (GlobalUtil.isbFront()) {
            GlobalUtil.getApplication().startService(new Intent(GlobalUtil.getApplication(), SocketService.class));
        }
    }
}
