/*
 * Holds the address-book list for the new-friend screen. getAddressBook marks the list as loading,
 * reads the contacts through the model, keeps an unsorted copy and publishes a sorted list. filter
 * rebuilds the shown list from that copy. getSelectIndex searches whatever list is currently shown
 * for a letter's first row.
 */
package com.obvolor.shijincollege.ui.member.newfriend;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;

/**
 * 类描述:通讯录添加朋友界面 ViewModel
 */
public class MemberNewFriendViewModel extends BaseViewModel<MemberNewFriendModel> {

    /**
     * Full unfiltered contact copy that filter always starts from, so a narrowed search can be
     * undone; it stays empty until the first read.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();

    public MemberNewFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberNewFriendModel createModel() {
        return new MemberNewFriendModel();
    }

    /**
     * 获取通讯录列表
     */
    public void getAddressBook(Context context) {
        listMutableLiveData.setLoading();
        model.getAddressBookData(context, new BaseAppObserver<ArrayList<FriendBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull ArrayList<FriendBean> list) {
                // Copied before sorting so the copy keeps the read order; ArrayList.clone is
                // shallow, so both lists share the same FriendBean objects.
                memberBeansClone = (ArrayList<FriendBean>) list.clone();
                ListUtil.sortMemberList(list);
                listMutableLiveData.setList(list);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 搜索联系人
     */
    public void filter(String key) {
        ArrayList<FriendBean> mBeans = new ArrayList();
        for (FriendBean model : memberBeansClone) {
            // Case-sensitive substring match on the username; an empty key keeps every contact.
            if (model.getUsername().contains(key)) {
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
}
