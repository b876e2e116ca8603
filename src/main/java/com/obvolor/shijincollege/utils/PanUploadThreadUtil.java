package com.obvolor.shijincollege.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cloud disk's uploads run on one thread, one at a time in the order they were started; the
 * others wait (status 2).
 */
public class PanUploadThreadUtil {
    private static final ExecutorService uploadThreadPool = Executors.newSingleThreadExecutor();

    public static ExecutorService getUploadThreadPool() {
        return uploadThreadPool;
    }
}
