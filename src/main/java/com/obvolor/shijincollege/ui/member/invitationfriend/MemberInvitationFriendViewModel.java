/*
 * Holds the friend-picker data: a copy of the cached friend list with the intent's ids marked as
 * selected, a phone-filtered and sorted view of that copy for display, and a selection count.
 * getFriendList must run first, because filter, getSelectIndex and clickCommit all work from the
 * copy it stores; until then the copy is empty.
 */
package com.obvolor.shijincollege.ui.member.invitationfriend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MemberInvitationFriendViewModel extends BaseViewModel<MemberInvitationFriendModel> {

    public boolean isFirstTrueName;
    public MutableLiveData<Integer> selectCountLiveData = new MutableLiveData<>();
    /**
     * Full, unfiltered copy that filter and getSelectedFriendBeans read from; it stays empty until
     * cached friends are loaded.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();

    public MemberInvitationFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberInvitationFriendModel createModel() {
        return new MemberInvitationFriendModel();
    }

    public void getFriendList(Activity activity) {
        final Intent intent = activity.getIntent();
        isFirstTrueName = intent.getBooleanExtra("isFirstTrueName", false);
        String idStr = intent.getStringExtra("ids");
        // The intent must carry an ids string, which is split on commas, so "12,40" gives the ids
        // 12 and 40.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(idStr.split(",")));

        if (FriendUtil.getFriendBeans() == null || FriendUtil.getFriendBeans().size() == 0) {
            FriendUtil.updateFriendList();
        } else {
            // The clone is shallow, so the beans are shared with the cache; selection left from
            // earlier use is cleared before the intent's ids are marked.
            FriendUtil.clearSelected();
            ArrayList<FriendBean> result = (ArrayList<FriendBean>) FriendUtil.getFriendBeans().clone();
            if (result != null) {
                initSelected(result, ids);
                this.memberBeansClone = result;
                // An empty value is contained in every phone, so this shows all beans that have a
                // phone.
                filter("");
            }
        }
    }

    private void initSelected(ArrayList<FriendBean> result, List<String> ids) {
        int selectCount = 0;
        for (FriendBean bean : result) {
            for (Iterator<String> iterator = ids.iterator(); iterator.hasNext(); ) {
                String id = iterator.next();
                if (id.equals(bean.getFriendBeanId() + "")) {
                    bean.setSelected(true);
                    // A matched id is removed, so later beans scan fewer ids; with ids 3 and 7 and
                    // beans 3, 5 and 7, the count is 2 and the id list ends empty.
                    iterator.remove();
                    selectCount++;
                }
            }
        }
        // Posted rather than set, so the count reaches observers on the main thread later.
        selectCountLiveData.postValue(selectCount);
    }

    public void filter(String value) {
        ArrayList<FriendBean> memberBeans = new ArrayList<>();
        for (FriendBean bean : memberBeansClone) {
            if (bean != null && bean.getPhone() != null && bean.getPhone().contains(value)) {
                memberBeans.add(bean);
            }
        }
        // Sorted after filtering, so the index found by getSelectIndex refers to this order.
        ListUtil.sortMemberList(memberBeans);
        listMutableLiveData.setList(memberBeans);
    }

    public int getSelectIndex(String firstCharacter) {
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            if (listMutableLiveData.getList().get(i).getFirstCharacter().equals(firstCharacter)) {
                return i;
            }
        }
        // No row starts with that character.
        return -1;
    }



    public void clickBack(Activity activity) {

        Intent intent = new Intent();
        activity.setResult(activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    public void clickCommit(Activity activity) {
        Intent intent = new Intent();

        ArrayList<FriendBean> result = getSelectedFriendBeans();
        intent.putExtra("friendBeans", result);

        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }

    private ArrayList<FriendBean> getSelectedFriendBeans() {
        // Selections are collected into a new list from the full copy, regardless of the current
        // filter.
        ArrayList<FriendBean> result = new ArrayList<>();
        for (FriendBean next : memberBeansClone) {
            if (next != null && next.isSelected()) {
                result.add(next);
            }
        }
        return result;
    }
}
