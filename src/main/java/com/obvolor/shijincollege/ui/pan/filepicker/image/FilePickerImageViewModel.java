/*
 * Loads the device's photos off the main thread into a map from folder path to that folder's
 * FileBean list, then publishes a sorted list through imageLiveData. The map is kept so that
 * filter and getImageFolderList can rebuild the grid or the folder list without querying the
 * device again. allSize and firstPath describe the combined set for the "all" entry. The remaining
 * fields hold the upload destination, taken from the launching intent and later changed by the
 * activity.
 */
package com.obvolor.shijincollege.ui.pan.filepicker.image;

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

public class FilePickerImageViewModel extends BaseViewModel<BaseAppModel> {

    public HashMap<String, ArrayList<FileBean>> hashMap = new HashMap<>();//hash表，key为文件夹路径，value为文件list
    public ArrayListLiveData<FileBean> imageLiveData = new ArrayListLiveData<>();
    /**
     * "all" is the sentinel that filter and the folder list's first entry both use for every
     * folder combined.
     */
    public String selectPath = "all";
    /**
     * The total image count across all folders, set when loading finishes. sortList compares list
     * sizes against it.
     */
    public int allSize = 0;
    /**
     * The first image path of the combined list, used as the "all" entry's first file in
     * getImageFolderList.
     */
    public String firstPath = "";

    public String currentUploadPath = "/";
    public boolean isGroupRoot;
    /**
     * 0 means no group. The activity tests for 0 both to choose the path text and to block uploads
     * at group root.
     */
    public int groupId;
    public String groupName;

    public FilePickerImageViewModel(@NonNull @NotNull Application application) {
        super(application);

    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // The default "/" is kept unless the intent carries a non-empty path.
        String path = activity.getIntent().getStringExtra("path");
        if(!TextUtils.isEmpty(path)){
            currentUploadPath = path;
        }
        isGroupRoot = activity.getIntent().getBooleanExtra("isGroupRoot", false);
        groupId = activity.getIntent().getIntExtra("groupId", 0);
        groupName = activity.getIntent().getStringExtra("groupName");
    }

    public void getImageData(Context context) {

        // Both subscribing and observing use the io scheduler, so the photo query and the merge in
        // onNext both run off the main thread.
        Observable.create(new ObservableOnSubscribe<HashMap<String, ArrayList<FileBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, ArrayList<FileBean>>> emitter) throws Exception {
                emitter.onNext(FilePickerUtil.getSystemPhotoList(context));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<HashMap<String, ArrayList<FileBean>>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HashMap<String, ArrayList<FileBean>> fileHashMap) {
                        ArrayList<FileBean> list = new ArrayList<>();
                        // The map is kept for later filtering, and its lists are merged into one
                        // so that the grid starts with every folder.
                        hashMap = fileHashMap;
                        for(String key:fileHashMap.keySet()){
                            if(hashMap.get(key) != null){
                                list.addAll(hashMap.get(key));
                            }
                        }
                        // Set before sortList so that sortList recognises the combined list by its
                        // size and records firstPath.
                        allSize = list.size();

                        sortList(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On failure the grid is emptied instead of keeping a stale list.
                        imageLiveData.clear();
                    }

                });
    }

    public void filter(String type) {

        // An empty folder key is ignored, and the grid stays as it is.
        if(TextUtils.isEmpty(type)){
            return;
        }

        if(type.equals("all")){

            ArrayList<FileBean> list = new ArrayList<>();
            for(String key:hashMap.keySet()){
                if(hashMap.get(key) != null){
                    list.addAll(hashMap.get(key));
                }
            }
            sortList(list);
        } else {
            // Hands over the folder's own list from hashMap, not a copy. An unknown key yields
            // null, which sortList treats as empty and clears the grid.
            sortList(hashMap.get(type));
        }
    }

    private void sortList(ArrayList<FileBean> arrayList){
        // A null or empty list clears imageLiveData, so the activity's observer shows an empty
        // grid.
        if(arrayList == null || arrayList.size() == 0){
            imageLiveData.clear();
        } else {
            // Size equal to allSize is the only test for the combined list, so a single folder
            // that holds every image sets firstPath too. The first path is taken before sorting.
            if(arrayList.size() == allSize){
                firstPath = arrayList.get(0).getFilePath();
            }
            ListUtil.sortPhotoList(arrayList);
            imageLiveData.setList(arrayList);

        }
    }

    /**
     * 获取本地图片文件夹list
     */
    public ArrayList<FileFolderBean> getImageFolderList() {

        // The "all" entry always comes first, followed by one entry per folder whose list is not
        // null, in map iteration order.
        ArrayList<FileFolderBean> list = new ArrayList<>();

        FileFolderBean folderBean = new FileFolderBean();
        folderBean.setPath("all");
        folderBean.setName("全部");
        folderBean.setSize(allSize);
        folderBean.setFirstFile(firstPath);
        list.add(folderBean);

        for(String key:hashMap.keySet()){
            if(hashMap.get(key) != null){
                ArrayList<FileBean> arrayList = hashMap.get(key);
                FileFolderBean fileFolderBean = new FileFolderBean();
                fileFolderBean.setPath(key);
                // The name is the last path segment, so the key "/a/b/Camera" shows as "Camera". A
                // folder with no images gets no first file.
                fileFolderBean.setName(new File(key).getName());
                fileFolderBean.setSize(arrayList.size());
                if(arrayList.size() > 0){
                    fileFolderBean.setFirstFile(arrayList.get(0).getFilePath());
                }
                list.add(fileFolderBean);
            }
        }
        return list;
    }


}
