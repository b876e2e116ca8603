/*
 * Holds friends for the single-select screen. getFriendList copies the shared FriendUtil cache
 * into memberBeansClone and publishes it, or asks FriendUtil to refresh when the cache is null or
 * empty. filter narrows the copy by phone number and publishes the sorted result to
 * listMutableLiveData. getSelectIndex searches the shown list for a letter, and clickBack ends the
 * screen with RESULT_CANCELED.
 */
package com.obvolor.shijincollege.ui.member.singleselect;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;

/**
 * 类描述:单选好友列表界面 ViewModel
 */
public class SingleSelectFriendViewModel extends BaseViewModel<SingleSelectFriendModel> {

    /**
     * Unfiltered copy of the cached friends that every filter call starts from.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();

    public SingleSelectFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SingleSelectFriendModel createModel() {
        return new SingleSelectFriendModel();
    }

    /**
     * 获取好友列表
     */
    public void getFriendList(Activity activity) {
        // 清除已选状态，有缓存的好友列表时直接使用，否则刷新好友列表
        FriendUtil.clearSelected();
        if (FriendUtil.getFriendBeans() != null &&
                FriendUtil.getFriendBeans().size() != 0) {
            // ArrayList.clone is shallow, so the list can be filtered and sorted without
            // reordering the cache, while the FriendBean objects stay shared with it.
            ArrayList<FriendBean> list = (ArrayList<FriendBean>) FriendUtil.getFriendBeans().clone();
            if (list != null) {
                memberBeansClone = list;
                // An empty key matches every friend that has a phone number, so this publishes the
                // whole sorted list.
                filter("");
            }
        }else{
            // The screen fills the list when the refresh's UPDATE_FRIEND_LIST arrives.
            FriendUtil.updateFriendList();
        }
    }

    /**
     * 按手机号搜索联系人
     */
    public void filter(String key) {
        ArrayList<FriendBean> mBeans = new ArrayList();
        for (FriendBean model : memberBeansClone) {
            // Null entries and friends without a phone number are skipped, so they never appear,
            // even with an empty key.
            if(model != null && model.getPhone() != null)
            if (model.getPhone().contains(key)) {
                mBeans.add(model);
            }
        }
        ListUtil.sortMemberList(mBeans);
        listMutableLiveData.setList(mBeans);
    }

    /**
     * 获取索引位置
     */
    public int getSelectIndex(String key) {
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            FriendBean mMemberBean = listMutableLiveData.getList().get(i);
            if (mMemberBean.getFirstCharacter().equals(key)) {
                return i;
            }
        }
        // Returns -1 when no row's first character equals key.
        return -1;
    }

    /**
     * 点击返回事件
     */
    public void clickBack(Activity activity){
        Intent intent = new Intent();
        // An empty intent goes back with RESULT_CANCELED, so the caller gets no friend.
        activity.setResult(Activity.RESULT_CANCELED,intent);
        activity.finish();
    }
}
