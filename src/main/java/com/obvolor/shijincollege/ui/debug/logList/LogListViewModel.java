/*
 * Gathers log files from app storage into an observable list for the log list screen.
 */
package com.obvolor.shijincollege.ui.debug.logList;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import java.io.File;
import java.util.ArrayList;

public class LogListViewModel extends BaseViewModel<BaseAppModel> {
    public LogListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public ArrayListLiveData<File> fileLiveData = new ArrayListLiveData<>();

    /**
     * Collects only regular files from SJCollegeLog and from its zegoLog subdirectory. Directories
     * are skipped by isFile, which is why zegoLog is scanned on its own: a.log at the top level
     * and zegoLog/b.log give [a.log, b.log], top level first.
     */
    public void refreshLogList() {
        ArrayList<File> fileList = new ArrayList<>();
        File file = new File(GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog");
        // listFiles returns null when the path isn't a readable directory, so each call is checked
        // before it is used.
        if (file.exists() && file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File tempFile = files[i];
                if (tempFile.isFile()) {
                    fileList.add(tempFile);
                }
            }
        }
        File zegoFile = new File(GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog/zegoLog");
        if (zegoFile.exists() && zegoFile.isDirectory() && zegoFile.listFiles() != null && zegoFile.listFiles().length > 0) {
            File[] files = zegoFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                File tempFile = files[i];
                if (tempFile.isFile()) {
                    fileList.add(tempFile);
                }
            }
        }
        // Set even when empty, so the previous list is always replaced.
        fileLiveData.setList(fileList);
    }
}
