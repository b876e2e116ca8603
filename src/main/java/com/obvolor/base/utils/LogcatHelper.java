/*
 * Appends timestamped log lines to text files in a folder under the app's files directory and
 * keeps at most 60 files there. getInstance creates the single instance on first use, and its
 * constructor runs init, so GlobalUtil's Application must be set before the first write. write
 * keeps one stream open until its file is missing or passes 10 MB, then prunes old files and opens
 * a new file named after the current time. The nested LogDumper thread copies this process's
 * logcat output into a file of its own until stopLogs is called.
 */
package com.obvolor.base.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogcatHelper {

	private static LogcatHelper INSTANCE = null;
	private static String PATH_LOGCAT;
	private LogDumper mLogDumper = null;
	private int mPId;
	private FileOutputStream outLog = null;
	private String fileName = "";
	private File file;

	/**
	 * 初始化目录
	 */
	public void init() {
		PATH_LOGCAT = GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog";
		File file = new File(PATH_LOGCAT);
		if (!file.exists()) {
			file.mkdirs();
		}
		deleteOldFile(PATH_LOGCAT);
	}

	/**
	 * Not synchronized; LogUtil reaches it only from its single log thread.
	 */
	public static LogcatHelper getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new LogcatHelper();
		}
		return INSTANCE;
	}

	private LogcatHelper() {
		init();
        mPId = android.os.Process.myPid();
        fileName = getFileName();
    }

	// 文件不存在或超过10MB时新建日志文件
	public void write(long date, String tag, String msg) {
		// 10485760 bytes is 10 × 1024 × 1024. The size is checked before each write, so a file can
		// end above the limit by up to one line.
		if(outLog == null || file == null || !file.exists()
				|| (file.exists() && file.length() > 10485760L)) {
			try {
				deleteOldFile(PATH_LOGCAT);
				// Names have one-second resolution, so two rotations within the same second reuse
				// a name, and FileOutputStream then truncates that file.
				fileName = getFileName();
				file = new File(PATH_LOGCAT, "log" + "-" + fileName + ".txt");
				outLog = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		try {
			if(outLog != null) {
				String time = TimeUtil.longToString(date, "yyyy-MM-dd HH:mm:ss:SSS");
				String content = time + "               " + tag + "               " + msg + "\n";
				outLog.write(content.getBytes());
			}
		} catch (Exception e) {
		}
	}

	public void start() {
	}
	
	/**
	 * 停止日志进程
	 */
	public void stop() {
		if (mLogDumper != null) {
			mLogDumper.stopLogs();
			mLogDumper = null;
		}
	}

	/**
	 * Runs logcat filtered to one process id in a loop. Each pass reads lines until the process
	 * ends or stopLogs is called and skips empty lines. It then destroys the process, closes the
	 * reader and sleeps one second before restarting.
	 */
	public class LogDumper extends Thread {

		private Process logcatProc;
		private BufferedReader mReader = null;
		private boolean mRunning = true;
		public String cmds = null;
		private String mPID;
		private FileOutputStream out = null;

		/**
		 * Prunes old files and opens the output file at construction, so the file exists even if
		 * the thread never starts. If opening fails, out stays null and lines are read but
		 * discarded.
		 */
		public LogDumper(String pid, String dir) {
			deleteOldFile(dir);
			mPID = pid;
			try {
				out = new FileOutputStream(new File(dir, "log" + "-" + getFileName() + ".txt"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			cmds = "logcat --pid=" + mPID;

		}

		public void stopLogs() {
			// Takes effect only once readLine returns, so a read that is waiting keeps the thread
			// alive until logcat prints more output.
			mRunning = false;
		}

		@Override
		public void run() {
			try {
				while (mRunning) {
					try {
						logcatProc = Runtime.getRuntime().exec(cmds);
						mReader = new BufferedReader(new InputStreamReader(
								logcatProc.getInputStream()), 1024);
						String line = null;
						while (mRunning && (line = mReader.readLine()) != null) {
							if (!mRunning) {
								break;
							}
							if (line.length() == 0) {
								continue;
							}
							if (out != null) {
								out.write((line + "\n").getBytes());
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (logcatProc != null) {
							logcatProc.destroy();
							logcatProc = null;
						}
						if (mReader != null) {
							try {
								mReader.close();
								mReader = null;
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// sleep may throw InterruptedException, which exits both loops through the
						// outer catch and closes the output file.
						sleep(1000);
					}
				}
			} catch (Exception e) {

			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					out = null;
				}
			}
		}
	}

	// 只保留最近修改的60个日志文件
	private void deleteOldFile(String dir) {
		try {
			File file_dir = new File(dir);
			if (!file_dir.exists() || !file_dir.isDirectory()) {
				return;
			}

			// listFiles returns null on an I/O error; Arrays.asList then throws, the catch below
			// handles it, and nothing is deleted.
			List<File> files = Arrays.asList(file_dir.listFiles());
			List<File> fileLists = new ArrayList<File>();
			for (File file : files) {
				if (file == null || !file.exists() || file.isDirectory()) {
					continue;
				}
				fileLists.add(file);
			}

			Collections.sort(fileLists, new Comparator<File>() {

				@Override
				public int compare(File lhs, File rhs) {
					long diff = lhs.lastModified() - rhs.lastModified();
					if (diff > 0) {
						return 1;
					} else if (diff == 0) {
						return 0;
					} else {
						return -1;
					}
				}
			});

			// Files are sorted oldest first by last-modified time, so deleting from the front
			// removes the oldest; with 63 files, the three oldest go and 60 remain.
			int size = 60;
			while (fileLists.size() > size) {
				fileLists.get(0).delete();
				fileLists.remove(0);
			}

		} catch (Exception e) {
			e.toString();
		}

	}

	/**
	 * Formats the current time to the second, with dots between the time fields; write and
	 * LogDumper embed it in file names.
	 */
	public String getFileName() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
		Date date = new Date(System.currentTimeMillis());
		return format.format(date);
	}

	/**
	 * Returns an empty string until write has opened a file, or once that file no longer exists.
	 */
	public String getCurrentWriteFileName() {
		if(file != null && file.exists()) {
			return file.getName();
		}
		return "";
	}
}
