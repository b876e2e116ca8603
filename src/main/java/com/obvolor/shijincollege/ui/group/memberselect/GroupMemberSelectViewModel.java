/*
 * Holds the group whose members are shown and produces the filtered, sorted rows for the member
 * select screen. filter rebuilds the row list from the group on each call and publishes it through
 * listMutableLiveData. getSelectIndex searches those published rows for a letter. groupBean must
 * be set before filter is called.
 */
package com.obvolor.shijincollege.ui.group.memberselect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;

public class GroupMemberSelectViewModel extends BaseViewModel<GroupMemberSelectModel> {
    public GroupBean groupBean;
    public ArrayListLiveData<GroupBean.MemberDTO> listMutableLiveData = new ArrayListLiveData<>();
    public MutableLiveData<Integer> selectCountLiveData = new MutableLiveData<>(0);

    public GroupMemberSelectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupMemberSelectModel createModel() {
        return new GroupMemberSelectModel();
    }

    public void filter(String key){
        ArrayList<GroupBean.MemberDTO> realList = new ArrayList<>();
        for (GroupBean.MemberDTO d : groupBean.getMember()) {
            // A member stays only if its phone contains key and its type is 1; key "138" keeps a
            // type 1 member with phone 13800001111 but drops a type 2 member with the same phone.
            if (d.getPhone().contains(key) && d.getType() == 1) {
                realList.add(d);
            }
        }
        // Sorting happens before publishing, so getSelectIndex searches the rows in sorted order.
        ListUtil.sortGroupMemberList(realList);
        listMutableLiveData.setList(realList);
    }

    public int getSelectIndex(String character) {
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            if (listMutableLiveData.getList().get(i).getFirstCharacter().equals(character)) {
                return i;
            }
        }
        // -1 means no row has that first character.
        return -1;
    }
}
