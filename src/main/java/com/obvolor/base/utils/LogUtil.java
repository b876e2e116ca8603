/*
 * Wraps android.util.Log with a global on/off switch and splits long messages into chunks of
 * segmentSize characters. Each of the five level methods first hands the whole message to
 * writeLog. Only when permissionEnable is set, writeLog queues a task on a single background
 * thread that appends the line to a file through LogcatHelper. Because that executor has one
 * thread, file writes run one at a time in the order they were queued.
 */
package com.obvolor.base.utils;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogUtil {
	
    private static boolean enable = true;

    public static void setEnable(boolean enable) {
		LogUtil.enable = enable;
	}

	private static ExecutorService logThreadPool;

	/**
	 * Created lazily on first use and reused afterwards; its single thread means LogcatHelper,
	 * which has no locking, is reached by only one thread from here.
	 */
	public static ExecutorService getLogThreadPool() {
		if (logThreadPool == null) {
			logThreadPool = Executors.newSingleThreadExecutor();
		}
		return logThreadPool;
	}

	//Log每次打印的长度,单位字符
	public static int segmentSize = 3 * 1024;

	public static void d(final String tag, String msg) {
    	if(!enable) {
    		return;
    	}
    	writeLog(tag, msg);
		// A null msg throws NullPointerException here. Example: a 7000-character message with
		// segmentSize 3072 prints chunks of 3072 and 3072 in the loop, then the remaining 856
		// after it.
		if (msg.length() > segmentSize) { // 长度超过Log限制，分段打印
			while (msg.length() > segmentSize) {
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.d(tag, logContent);
			}
			Log.d(tag, msg);
		} else {
			Log.d(tag, msg); // 长度小于限制直接打印
		}
    }
    
    public static void e(String tag, String msg) {
    	if(!enable) {
    		return;
    	}

    	writeLog(tag, msg);

		if (msg.length() > segmentSize) {
			while (msg.length() > segmentSize) {
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.e(tag, logContent);
			}
			Log.e(tag, msg);
		} else {
			Log.e(tag, msg);
		}
    }
    
    public static void i(String tag, String msg) {
    	if(!enable) {
    		return;
    	}

    	writeLog(tag, msg);

		if(msg.length() > segmentSize) {
			while (msg.length() > segmentSize) {
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.i(tag, logContent);
			}
			Log.i(tag, msg);
		} else {
			Log.i(tag, msg);
		}

    }

    public static void v(String tag, String msg) {
        if(!enable) {
            return;
        }

        writeLog(tag, msg);

		if(msg.length() > segmentSize) {
			while (msg.length() > segmentSize) {
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.v(tag, logContent);
			}
			Log.v(tag, msg);
		} else {
			Log.v(tag, msg);
		}
    }
    
    public static void w(String tag, String msg) {
    	if(!enable) {
    		return;
    	}

    	writeLog(tag, msg);

		if(msg.length() > segmentSize) {
			while (msg.length() > segmentSize) {
				String logContent = msg.substring(0, segmentSize);
				msg = msg.substring(segmentSize);
				Log.w(tag, logContent);
			}
			Log.w(tag, msg);
		} else {
			Log.w(tag, msg);
		}
    }

    private static boolean permissionEnable;
    public static void setPermissionEnable(boolean enable) {
    	permissionEnable = enable;
	}

	private static void writeLog(final String tag, final String msg) {
		if(!permissionEnable) {
    		return;
		}

		// The timestamp is taken on the caller's thread, so file entries carry the time of the
		// call, not of the delayed write.
		final long date = System.currentTimeMillis();
		getLogThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				LogcatHelper.getInstance().write(date, tag, msg);
			}
		});
	}
}
