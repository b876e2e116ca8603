/*
 * Holds the picker's state: the current folder listing, the selected files and the upload
 * destination. getFileList reads a directory synchronously, sorts the children with
 * ListUtil.FileComparator and publishes them. getIntent fills the destination fields from the
 * launch intent.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.tree;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.utils.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class FilePickerTreeViewModel extends BaseViewModel<BaseAppModel> {

    public ArrayListLiveData<File> fileLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<File> selectFiles = new ArrayListLiveData<>();

    /**
     * "/" stands for the drive root; the activity compares against it when building the path
     * label.
     */
    public String currentUploadPath = "/"; // 当前网盘路径

    public int groupId; // 所选上传路径的分组ID
    public String groupName; // 分组名称
    public boolean isGroupRoot; // 是否是分组根目录

    public FilePickerTreeViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // A missing or empty path keeps the "/" default; the other extras default to false, 0 and
        // null.
        String path = activity.getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            currentUploadPath = path;
        }
        isGroupRoot = activity.getIntent().getBooleanExtra("isGroupRoot", false);
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        groupName = activity.getIntent().getStringExtra("groupName");
    }

    public void getFileList(String path) {
        ArrayList<File> files = new ArrayList<>();
        File file = new File(path);
        // listFiles returns null when the path is not a readable directory; an empty list is then
        // published.
        File[] list = file.listFiles();
        if (list != null) {
            for (File childFile : list) {
                files.add(childFile);
            }
        }
        Collections.sort(files, new ListUtil.FileComparator());
        fileLiveData.setList(files);
    }
}
