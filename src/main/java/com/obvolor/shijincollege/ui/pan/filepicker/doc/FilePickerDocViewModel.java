/*
 * Holds the picker's document list, its selection and the upload target. getIntent reads the
 * starting path, group and isGroupRoot from the launching intent. getDocList runs
 * FilePickerUtil.getDocFiles inside a callable passed to model.apiSubscribe. It merges the grouped
 * results, sorts them with ListUtil.DocComparator, turns each path into a File and publishes the
 * list to fileLiveData; an error clears the list.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.doc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.utils.FilePickerUtil;
import com.obvolor.shijincollege.utils.ListUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

/**
 * 本机文档列表（按修改时间倒序）、已选文件与上传目标位置
 */
public class FilePickerDocViewModel extends BaseViewModel<BaseAppModel> {

    public ArrayListLiveData<File> fileLiveData = new ArrayListLiveData<>();
    /**
     * Shared with the adapter; its size is shown on the upload button.
     */
    public ArrayListLiveData<File> selectFiles = new ArrayListLiveData<>();

    /**
     * "/" stands for the root of the chosen space.
     */
    public String currentUploadPath = "/"; // 当前网盘路径
    public int groupId; // 所选上传路径的分组ID
    public String groupName; // 分组名称
    public boolean isGroupRoot; // 是否是分组根目录

    public FilePickerDocViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        String path = activity.getIntent().getStringExtra("path");
        // A missing or empty path keeps "/". groupId defaults to 0, which the activity treats as
        // no group chosen.
        if (!TextUtils.isEmpty(path)) {
            currentUploadPath = path;
        }
        isGroupRoot = activity.getIntent().getBooleanExtra("isGroupRoot", false);
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        groupName = activity.getIntent().getStringExtra("groupName");
    }

    /**
     * 扫描本机存储上的文档，在子线程进行
     */
    public void getDocList() {
        // Cleared before each scan, since FilePickerDocActivity's onDestroy sets it to true.
        FilePickerUtil.setCancelGetDoc(false);
        model.apiSubscribe(Observable.fromCallable(new Callable<ArrayList<File>>() {
            @Override
            public ArrayList<File> call() {
                ArrayList<FileBean> docs = new ArrayList<>();
                // getDocFiles returns a map of lists. Only the values are merged and the keys are
                // dropped; duplicates between lists are kept.
                for (ArrayList<FileBean> list : FilePickerUtil.getDocFiles().values()) {
                    docs.addAll(list);
                }
                Collections.sort(docs, new ListUtil.DocComparator());
                ArrayList<File> files = new ArrayList<>();
                for (FileBean doc : docs) {
                    // Only each document's path is kept, wrapped as a File.
                    files.add(new File(doc.getFilePath()));
                }
                return files;
            }
        }), new BaseAppObserver<ArrayList<File>>() {
            @Override
            public void onNext(@NotNull ArrayList<File> files) {
                fileLiveData.setList(files);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                // On failure the list is emptied rather than keeping old entries.
                fileLiveData.clear();
            }
        });
    }
}
