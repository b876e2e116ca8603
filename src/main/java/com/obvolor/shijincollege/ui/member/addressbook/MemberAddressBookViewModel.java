/*
 * Holds the contact list for the address book screen. getAddressBook marks the LiveData as
 * loading, reads the contacts, keeps an unsorted copy and publishes a sorted list. filter rebuilds
 * the shown list from that copy by name, and getSelectIndex maps an index letter to the first
 * matching row.
 */
package com.obvolor.shijincollege.ui.member.addressbook;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;

public class MemberAddressBookViewModel extends BaseViewModel<MemberAddressBookModel> {

    /**
     * The full, unfiltered contacts. filter searches only this copy and never the shown list, and
     * the copy stays empty until the first load.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();
    public MemberAddressBookViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberAddressBookModel createModel() {
        return new MemberAddressBookModel();
    }

    public void getAddressBook(Context context) {
        listMutableLiveData.setLoading();
        model.getAddressBookData(context, new BaseAppObserver<ArrayList<FriendBean>>() {
            @Override
            public void onNext(@NonNull ArrayList<FriendBean> memberBeans) {
                // ArrayList.clone makes a shallow copy taken before sorting, so the copy keeps the
                // read order while sharing the same bean objects.
                memberBeansClone = (ArrayList<FriendBean>) memberBeans.clone();
                ListUtil.sortMemberList(memberBeans);
                listMutableLiveData.setList(memberBeans);
            }
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
            }
        });
    }

    public void filter(String search) {
        ArrayList<FriendBean> memberBeans = new ArrayList<>();
        for (FriendBean memberBean : memberBeansClone) {
            // Case-sensitive substring match, and an empty search keeps every contact.
            if (memberBean.getUsername().contains(search)) {
                memberBeans.add(memberBean);
            }
        }
        ListUtil.sortMemberList(memberBeans);
        listMutableLiveData.setList(memberBeans);
    }

    //根据字母获取索引位置
    public int getSelectIndex(String str){
        // Scans the sorted shown list row by row. For example, with rows A, A, B and the letter B
        // it returns 2, and with no match it returns -1.
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            if (listMutableLiveData.getList().get(i).getFirstCharacter().equals(str)){
                return i ;
            }
        }
        return  -1;
    }
}
