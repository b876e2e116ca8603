/*
 * Holds the state of the member screen: the GroupBean set by the activity, the filtered and sorted
 * rows in listMutableLiveData, and the count of checked members. filter rebuilds the rows from
 * groupBean, and getSelectIndex maps a side-bar letter to a row. removeMember sends the checked
 * uids to the server; on success it drops them from groupBean and closes the activity.
 */
package com.obvolor.shijincollege.ui.group.member;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberViewModel extends BaseViewModel<GroupMemberModel> {

    /**
     * The rows the adapter displays; filter replaces their content through setList.
     */
    public ArrayListLiveData<GroupBean.MemberDTO> listMutableLiveData = new ArrayListLiveData<>();

    /**
     * Starts at 0 so the first commit click does not unbox null.
     */
    public MutableLiveData<Integer> selectCountLiveData = new MutableLiveData<>(0);

    public GroupBean groupBean;

    public GroupMemberViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupMemberModel createModel() {
        return new GroupMemberModel();
    }

    /**
     * Marks each friend whose id appears in friend and removes the matched id from that caller's
     * list, so each id counts once. With ids ["5","9"] and friends 5 and 7, friend 5 is selected,
     * the list is left as ["9"] and 1 is posted.
     */
    private void setSelectCount(ArrayList<FriendBean> datas, List<String> friend) {
        int selectCount = 0;
        // 遍历要选中的所有好友
        for (FriendBean data : datas) {
            Iterator<String> iterator = friend.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                if (s.equals("" + data.getFriendBeanId())) {
                    data.setSelected(true);
                    iterator.remove();
                    selectCount++;
                }
            }
        }
        selectCountLiveData.postValue(selectCount);
    }

    /**
     * Matches on phone number only, not name, and then orders the result with
     * ListUtil.sortGroupMemberList.
     */
    public void filter(String query) {
        ArrayList<GroupBean.MemberDTO> list = new ArrayList<>();
        for (GroupBean.MemberDTO memberDTO : groupBean.getMember()) {
            String phone = memberDTO.getPhone();
            if (phone.contains(query)) {
                list.add(memberDTO);
            }
        }
        ListUtil.sortGroupMemberList(list);
        listMutableLiveData.setList(list);
    }

    public int getSelectIndex(String letter) {
        // A linear scan over the current rows; it returns -1 when no row starts with the letter.
        for (int index = 0; index < listMutableLiveData.getList().size(); index++) {
            if (listMutableLiveData.getList().get(index).getFirstCharacter().equals(letter)) {
                return index;
            }
        }
        return -1;
    }

    public void removeMember(Activity activity) {
        Loading.show(activity, R.string.loading_delete_member);
        int group_id = groupBean.getGroup_id();
        String token = UserUtil.getInstance().getToken();
        // Builds a comma-separated uid string, with a comma added only before the second and later
        // uids; checked uids 12 and 40 give "12,40".
        String minifiedContacts = "";
        for (GroupBean.MemberDTO member : groupBean.getMember()) {
            if (member.isSelected()) {
                if (!minifiedContacts.equals("")) {
                    minifiedContacts += ",";
                }
                minifiedContacts += member.getUid();
            }
        }
        // Sends the "delete_member" operation. On error the loading dialog is dismissed and the
        // selections are kept, so the user can submit again.
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateMember(group_id,
                "delete_member",
                minifiedContacts,
                0,
                token), new BaseAppObserver<BaseBean>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean memberBeanBaseBean) {
                Loading.dismiss();
                // Drops the same members from the shared GroupBean so it matches the server after
                // the removal.
                removeGroupBeanMember();
                activity.finish();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Removes the selected members through the iterator, which lets it delete while traversing,
     * and returns the same list it edited.
     */
    private List<GroupBean.MemberDTO> removeGroupBeanMember() {
        List<GroupBean.MemberDTO> memberDTOS = groupBean.getMember();
        Iterator<GroupBean.MemberDTO> iterator = memberDTOS.iterator();
        while (iterator.hasNext()) {
            GroupBean.MemberDTO memberDTO = iterator.next();
            if (memberDTO.isSelected()) {
                iterator.remove();
            }
        }
        return memberDTOS;
    }
}
