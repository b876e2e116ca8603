/*
 * Holds seven executors inside one lazily created instance. All seven are made together on the
 * first getInstance call, and every later caller gets the same executor objects. Nothing here
 * shuts them down, so their threads last as long as the process.
 */
package com.obvolor.shijincollege.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Shared executors. Every pool except the fixed and scheduled ones has a single thread, so tasks
 * on it run one at a time in the order they were submitted.
 */
public class ThreadPoolUtil {
    /**
     * volatile makes every thread see a fully built instance once the double-checked lock below
     * has published it.
     */
    private static volatile ThreadPoolUtil instance;

    /**
     * At most five tasks run at once; any further tasks wait in the queue.
     */
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
    /**
     * Five core threads for delayed and periodic work. SocketUtil schedules its 30-second
     * heartbeat here.
     */
    private final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(5);
    private final ExecutorService uploadLogThreadPool = Executors.newSingleThreadExecutor();
    private final ExecutorService exitFailMeetingThreadPool = Executors.newSingleThreadExecutor();
    private final ExecutorService zegoDurationReportThreadPool = Executors.newSingleThreadExecutor();
    private final ExecutorService zegoSDKThreadPool = Executors.newSingleThreadExecutor();
    /**
     * A fixed pool of one thread also runs its tasks one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService zegoStreamFixedThreadPool = Executors.newFixedThreadPool(1);

    private ThreadPoolUtil() {
    }

    public static ThreadPoolUtil getInstance() {
        // The first check skips locking once the instance exists. The second, under the lock,
        // stops two racing threads from each building their own pools.
        if (instance == null) {
            synchronized (ThreadPoolUtil.class) {
                if (instance == null) {
                    instance = new ThreadPoolUtil();
                }
            }
        }
        return instance;
    }

    public ExecutorService getFixedThreadPool() {
        return fixedThreadPool;
    }

    public ScheduledThreadPoolExecutor getScheduledThreadPoolExecutor() {
        return scheduledThreadPoolExecutor;
    }

    // 日志上传
    public ExecutorService getUploadLogThreadPool() {
        return uploadLogThreadPool;
    }

    // 退出失败的会议
    public ExecutorService getExitFailMeetingThreadPool() {
        return exitFailMeetingThreadPool;
    }

    // 流时长上报
    public ExecutorService getZegoDurationReportThreadPool() {
        return zegoDurationReportThreadPool;
    }

    // zego sdk 调用
    public ExecutorService getZegoSDKThreadPool() {
        return zegoSDKThreadPool;
    }

    // 流时长列表修改
    public ExecutorService getZegoStreamFixedThreadPool() {
        return zegoStreamFixedThreadPool;
    }
}
