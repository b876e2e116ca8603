/*
 * Scans the device's videos on a background thread into a map keyed by folder path and merges them
 * into one list for the all view. It then publishes sorted lists through videoLiveData.
 * getImageData must run first, because filter and getImageFolderList read hashMap, allSize and
 * firstPath, which only its onNext fills. filter switches the published list between all videos
 * and a single folder. getImageFolderList builds the folder chooser with a synthetic all entry on
 * top. getIntent reads the upload target folder and the team context from the launching Intent.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.utils.FilePickerUtil;
import com.obvolor.shijincollege.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class FilePickerVideoViewModel extends BaseViewModel<BaseAppModel> {

    public int groupId; // 所属团队的id
    public String groupName;// 所属团队的名称

    public boolean isGroupRoot;// 在团队根目录下

    /**
     * Maps a folder path to the videos in it, as returned by FilePickerUtil.getSystemVideoList;
     * the keys are also the path values that filter accepts and getImageFolderList emits; each
     * scan replaces the whole map.
     */
    public HashMap<String, ArrayList<FileBean>> hashMap = new HashMap<>();

    public ArrayListLiveData<FileBean> videoLiveData = new ArrayListLiveData<>();

    public String selectPath  = "all";
    /**
     * Count of all scanned videos, reset on each scan; sortList compares list sizes against it to
     * recognise the merged list.
     */
    public int allSize = 0;
    /**
     * Path of the first video in the merged list, used as the cover of the all entry; stays empty
     * until a scan returns at least one video.
     */
    public String firstPath = "";
    //需要将扫码到的图片转移到的当前选中文件的路径
    public String currentUploadPath = "/";

    public FilePickerVideoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity who) {
        // Only a non-empty path extra replaces the root default "/"; groupId falls back to 0 and
        // groupName stays null when the extras are absent.
        String currentPath = who.getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(currentPath)){
            this.currentUploadPath = currentPath;
        }
        isGroupRoot = who.getIntent().getBooleanExtra("isGroupRoot", false);
        groupId = who.getIntent().getIntExtra("groupId", 0);
        groupName = who.getIntent().getStringExtra("groupName");
    }

    /**
     * 扫描本机存储上的文件
     */
    public void getImageData(Context context) {
        // Both subscribeOn and observeOn use the io scheduler, so onNext, and with it the LiveData
        // update, runs on a background thread.
        Observable.create(new ObservableOnSubscribe<HashMap<String, ArrayList<FileBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, ArrayList<FileBean>>> emitter) throws Exception {
                HashMap<String, ArrayList<FileBean>>  list = FilePickerUtil.getSystemVideoList(context);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<HashMap<String,ArrayList<FileBean>>>(){

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HashMap<String, ArrayList<FileBean>> list) {
                        // Merges every folder list into one and skips null entries; for example,
                        // folders holding 3 and 2 videos give allSize 5.
                        ArrayList<FileBean> newList = new ArrayList<>();
                        hashMap = list;
                        for (String key : hashMap.keySet()) {
                            if (hashMap.get(key)!= null){
                                newList.addAll(hashMap.get(key));
                            }
                        }
                        allSize = newList.size();
                        // 排序
                        sortList(newList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        videoLiveData.clear();
                    }
                });
    }

    /**
     * An empty or null path does nothing. "all" rebuilds the merged list from hashMap; any other
     * path publishes that folder's own list, and an unknown path gives null, which sortList turns
     * into an empty list.
     */
    public void filter(String  path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        if (path.equals("all")){
            ArrayList<FileBean> newList = new ArrayList<>();
            for (String key : hashMap.keySet()) {
                if (hashMap.get(key)!= null){
                    newList.addAll(hashMap.get(key));
                }
            }
            sortList(newList);
        }else{
            sortList(hashMap.get(path));
        }
    }


    private void sortList(ArrayList<FileBean> newList) {
        // Null or empty input clears the LiveData and leaves firstPath unchanged.
        if (newList == null || newList.size() == 0){
            videoLiveData.clear();
            return;
        }
        // A size equal to allSize marks the merged list, so firstPath is read from it before
        // sorting; with only one folder, its own list matches too (one folder of 4 videos, allSize
        // 4).
        if (newList.size() == allSize){
            firstPath = newList.get(0).getFilePath();
        }
        // The list object itself, not a copy, goes to sorting and to the LiveData; for a folder,
        // that is the same list stored in hashMap.
        ListUtil.sortPhotoList(newList);
        videoLiveData.setList(newList);
    }

    /**
     * The first entry is the synthetic all folder whose path "all" is what filter expects; the
     * rest follow HashMap order, which is unspecified. Each folder is named by the last segment of
     * its key (/sdcard/DCIM/Camera gives Camera) and its cover is its first video; an empty folder
     * gets no cover.
     */
    public ArrayList<FileFolderBean> getImageFolderList() {
        ArrayList<FileFolderBean> list = new ArrayList<>();
        FileFolderBean fileFolderBean = new FileFolderBean();
        fileFolderBean.setPath("all");
        fileFolderBean.setName("全部");
        fileFolderBean.setSize(allSize);
        fileFolderBean.setFirstFile(firstPath);
        list.add(fileFolderBean);
        for (String key : hashMap.keySet()) {
            if (hashMap.get(key)!= null){
                ArrayList<FileBean> newList = hashMap.get(key);
                FileFolderBean fileFolderBean1 = new FileFolderBean();
                fileFolderBean1.setPath(key);
                File file = new File(key);
                fileFolderBean1.setName(file.getName());
                fileFolderBean1.setSize(newList.size());
                if (newList.size()>0) fileFolderBean1.setFirstFile(newList.get(0).getFilePath());
                list.add(fileFolderBean1);
            }
        }
        return list;
    }

}
