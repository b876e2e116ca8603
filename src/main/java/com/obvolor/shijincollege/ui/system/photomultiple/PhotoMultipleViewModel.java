/*
 * Loads the device's photos grouped by folder and keeps them in hashMap, keyed by folder path; the
 * list to display is published through imageLiveData. getImageData reads the map on an io thread
 * and shows every photo. filter builds the displayed list either from all folders ("all") or from
 * one folder key. getImageFolderList builds the folder dialog's entries with an "all" entry first.
 * sortList is the single place that updates imageLiveData; it also records firstPath when given a
 * list whose size equals allSize.
 */
package com.obvolor.shijincollege.ui.system.photomultiple;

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

/**
 * 批量上传照片ViewModel
 */
public class PhotoMultipleViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Replaced in getIntent by the maxNum intent extra, falling back to 9.
     */
    public int maxNum = 9;
    /**
     * Each key is a folder path, and File(key).getName() supplies the folder's display name.
     */
    public HashMap<String, ArrayList<FileBean>> hashMap = new HashMap<>();// 图片数据
    public ArrayListLiveData<FileBean> imageLiveData = new ArrayListLiveData<>();
    /**
     * "all" is a reserved value meaning every folder combined; filter and getImageFolderList treat
     * it specially.
     */
    public String selectPath = "all";//当前展示目录
    public int allSize = 0;//全部照片数量
    /**
     * Stays empty until sortList receives a list as long as allSize; it becomes the thumbnail of
     * the "all" entry.
     */
    public String firstPath = "";//默认展示图片

    public PhotoMultipleViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
        maxNum = activity.getIntent().getIntExtra("maxNum", 9);
    }

    /**
     * 获得所有图片
     */
    public void getImageData(Context context) {
        Observable.create(new ObservableOnSubscribe<HashMap<String, ArrayList<FileBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, ArrayList<FileBean>>> emitter) throws Exception {
                emitter.onNext(FilePickerUtil.getSystemPhotoList(context));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new BaseAppObserver<HashMap<String, ArrayList<FileBean>>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull HashMap<String, ArrayList<FileBean>> fileBeans) {
                ArrayList<FileBean> allList = new ArrayList<>();
                // The whole map is replaced, so folder lists from earlier loads are dropped.
                hashMap = fileBeans;
                for (String key : fileBeans.keySet()) {
                    if (hashMap.get(key) != null) {
                        allList.addAll(hashMap.get(key));
                    }
                }
                // Set before sortList, which compares list sizes against it: with folders of 10, 5
                // and 0 photos, allSize is 15, and only a list of 15 sets firstPath.
                allSize = allList.size();
                sortList(allList);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // On failure the displayed list is emptied.
                imageLiveData.clear();
            }
        });
    }

    public void filter(String filterKey) {
        // A null or empty key leaves the current list unchanged.
        if (TextUtils.isEmpty(filterKey)) {
            return;
        }

        if (filterKey.equals("all")) {
            ArrayList<FileBean> allList = new ArrayList<>();
            for (String key : hashMap.keySet()) {
                if (hashMap.get(key) != null) {
                    allList.addAll(hashMap.get(key));
                }
            }
            sortList(allList);
        } else {
            // An unknown key gives null from the map, which sortList treats as empty and clears
            // the display.
            sortList(hashMap.get(filterKey));
        }
    }

    private void sortList(ArrayList<FileBean> list) {
        if (list == null || list.size() == 0) {
            imageLiveData.clear();
        } else {
            if (list.size() == allSize) {
                // firstPath is read before sorting, so it is the first item in map iteration
                // order, not in sorted order.
                firstPath = list.get(0).getFilePath();
            }
            // The list is sorted through ListUtil.sortPhotoList before being published.
            ListUtil.sortPhotoList(list);
            imageLiveData.setList(list);
        }
    }

    public ArrayList<FileFolderBean> getImageFolderList() {
        ArrayList<FileFolderBean> imageFolderList = new ArrayList<>();
        FileFolderBean allBean = new FileFolderBean();
        allBean.setPath("all");
        // The "all" entry takes its size from allSize and its thumbnail from firstPath.
        allBean.setName("全部");
        allBean.setSize(allSize);
        allBean.setFirstFile(firstPath);
        imageFolderList.add(allBean);
        ArrayList<FileBean> fileList;
        for (String key : hashMap.keySet()) {
            if (hashMap.get(key) != null) {
                fileList = hashMap.get(key);
                FileFolderBean bean = new FileFolderBean();
                bean.setPath(key);
                bean.setName(new File(key).getName());
                bean.setSize(fileList.size());
                // A folder with an empty list gets an entry with size 0 and no thumbnail.
                if (fileList.size() > 0) {
                    bean.setFirstFile(fileList.get(0).getFilePath());
                }
                imageFolderList.add(bean);
            }
        }
        return imageFolderList;
    }
}
