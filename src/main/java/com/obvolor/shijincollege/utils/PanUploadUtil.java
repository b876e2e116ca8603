package com.obvolor.shijincollege.utils;

import com.obvolor.shijincollege.database.db.pan.PanBean;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * Description :
 * 云盘上传功能
 * </p>
 */
public class PanUploadUtil {

    /**
     * Not volatile, so the double-checked read in getInstance is not guaranteed to see a fully
     * built object from another thread.
     */
    private static PanUploadUtil instance;


    private PanUploadUtil() {
    }

    public static PanUploadUtil getInstance() {
        if (instance == null) {
            synchronized (PanUploadUtil.class) {
                if (instance == null) {
                    instance = new PanUploadUtil();
                }
            }
        }

        return instance;
    }

    private void init() {
    }


    /**
     * Returns at once for a file that exists and does nothing for any other input, so no upload is
     * started from here.
     */
    public synchronized void startTask(File file, String temp_fileName, int temp_fileSize, String temp_filePath) {
        if (file != null && file.exists()) {
            return;
        }
    }

    /**
     * These task methods have empty bodies and change no state.
     */
    public void cancelAllTask() {
    }

    public void pauseAllTask() {
    }

    public void continueAllTask(ArrayList<PanBean> uploadPanBeans) {
    }

    public void initUpload() {
    }

    public void continueTask(PanBean panBean) {

    }

    public void pauseTask(String taskId) {

    }


}
