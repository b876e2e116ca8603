/*
 * Keeps the full member list for the invitation screen and builds the visible list from it.
 * getIntent loads the members the caller passed, marks each one selected, and publishes them
 * through filter. filter keeps the non-null members whose phone contains the search text, sorts
 * them and sets them on the live list. Selection counts, the ids sent to the friend screen and the
 * committed result all read memberBeansClone, not the filtered view, and mergeFriends adds to it.
 * clickCommit checks the selection size against a limit set by invitationType, then either returns
 * the selection as the activity result or, for type 3, opens group creation.
 */
package com.obvolor.shijincollege.ui.member.invitation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.group.list2.GroupTabListActivity;
import com.obvolor.shijincollege.ui.group.newgroupinfo.NewGroupInfoActivity;
import com.obvolor.shijincollege.ui.member.addressbook.MemberAddressBookActivity;
import com.obvolor.shijincollege.ui.member.invitationfriend.MemberInvitationFriendActivity;
import com.obvolor.shijincollege.ui.member.newfriend.MemberNewFriendActivity;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class MemberInvitationViewModel extends BaseViewModel<MemberInvitationModel> {

    /**
     * Full unfiltered list; filter reads it but never removes entries from it.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    /**
     * The filtered, sorted list that the activity's adapter draws.
     */
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();
    public int invitationType;
    public boolean isFirstTrueName;

    public MemberInvitationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberInvitationModel createModel() {
        return new MemberInvitationModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);

        // If the extra is absent, the list stays empty and filter is not called here.
        ArrayList<FriendBean> friendBeans = activity.getIntent().getParcelableArrayListExtra("friendBeans");

        if (friendBeans != null) {

            for (FriendBean bean : friendBeans) {
                // Members handed in by the caller start out selected with cancelSelected cleared.
                bean.setSelected(true);
                bean.setCancelSelected(false);
                memberBeansClone.add(bean);
            }

            filter("");
        }
    }

    public void filter(String charSequence) {
        ArrayList<FriendBean> friendBeans = new ArrayList<>();

        for (FriendBean memberBean : memberBeansClone) {
            // An empty search keeps every non-null member. Otherwise the match is a substring of
            // the phone only, so "13" matches both "13800001111" and "0135".
            if (TextUtils.isEmpty(charSequence)) {
                if (memberBean != null) {
                    friendBeans.add(memberBean);
                }
            } else {
                if (memberBean != null) {
                    if (memberBean.getPhone() != null
                            && memberBean.getPhone().contains(charSequence)) {
                        friendBeans.add(memberBean);
                    }
                }
            }
        }

        // Sorting happens on every call, after matching, so getSelectIndex scans the same order
        // that the list shows.
        ListUtil.sortMemberList(friendBeans);

        listMutableLiveData.setList(friendBeans);
    }

    // 获取索引的position
    public int getSelectIndex(String key) {
        // Linear scan of the visible list; returns the first index whose first character equals
        // key, or -1 when nothing matches or the list is empty.
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            // 该实体类的首字母是当前要查找的key字母
            if (listMutableLiveData.getList().get(i).getFirstCharacter().equals(key)) {
                // 返回当前的索引i 即对应的某个特定的A B C
                return i;
            }
        }

        return -1;
    }

    public void goAddressBook(Activity activity) {
        activity.startActivity(new Intent(activity, MemberAddressBookActivity.class));
    }

    public void goNewFriend(Activity activity) {
        activity.startActivity(new Intent(activity, MemberNewFriendActivity.class));
    }

    public void goInvitationFriend(Activity activity) {
        Intent intent = new Intent(activity, MemberInvitationFriendActivity.class);

        // Comma-joined ids of the selected members in list order: ids 3 and 8 give "3,8", and no
        // selection gives an empty string.
        String ids = "";
        for (FriendBean bean : memberBeansClone) {
            if (bean.isSelected()) {

                if (!ids.equals("")) {
                    ids = ids + ",";
                }

                ids = ids + bean.getFriendBeanId();
            }
        }

        intent.putExtra("ids", ids);
        intent.putExtra("isFirstTrueName", isFirstTrueName);
        // The activity's onActivityResult handles code 1010.
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * Works on clones so clearing cancelSelected does not change rows on screen; uses the full
     * list, so selected members hidden by a search are kept.
     */
    private ArrayList<FriendBean> getSelectedFriendBeans() {
        ArrayList<FriendBean> friendBeans = new ArrayList<>();
        for (FriendBean bean : memberBeansClone) {
            friendBeans.add(bean.clone());
        }

        Iterator<FriendBean> it = friendBeans.iterator();
        while (it.hasNext()) {
            FriendBean bean = it.next();
            if (!bean.isSelected()) {
                it.remove();
            } else {
                bean.setCancelSelected(false);
            }
        }

        return friendBeans;
    }

    /**
     * Counts selected members in the full list, matching what getSelectedFriendBeans
     * returns.
     */
    private int getSelectedCount() {
        int i = 0;
        for (FriendBean bean : memberBeansClone) {
            if (bean.isSelected()) {
                i++;
            }
        }

        return i;
    }

    /**
     * 将邀请好友页面返回的选中项整合到本页
     */
    public void mergeFriends(ArrayList<FriendBean> friendBeans) {

        // Matches on id. A friend already in the list is only marked selected; otherwise the
        // returned object is appended. Existing ids {3,5} plus returned {5,9} gives 5 selected and
        // 9 added. A repeat id in the returned list matches the entry added before it.
        for (FriendBean bean : friendBeans) {
            boolean exist = false;

            for (FriendBean bean1 : memberBeansClone) {
                if (bean.getFriendBeanId() == bean1.getFriendBeanId()) {
                    bean1.setSelected(true);
                    exist = true;
                    break;
                }
            }

            if (!exist) {
                memberBeansClone.add(bean);
            }
        }
    }

    public void clickCommit(Activity activity) {

        // Counts over the full list, so selected members hidden by the current search still count.
        int selectedCount = getSelectedCount();
        if (selectedCount == 0) {
            ToastUtil.showToast(R.string.member_invitation_null, 3);
            return;
        }

        // Type 1 with 16 selected shows a toast and stays on the screen. Types other than 1, 2 and
        // 3, including the default 0, have no upper limit.
        if (invitationType == 1) {
            if (selectedCount > 15) {
                ToastUtil.showToast(R.string.member_invitation_max_meeting, 3);
                return;
            }
        } else if (invitationType == 2 || invitationType == 3) {
            if (selectedCount > 199) {
                ToastUtil.showToast(R.string.member_invitation_max_group, 3);
                return;
            }
        }

        // The checks above passed, so this list has at least one entry.
        ArrayList<FriendBean> friendBeans = getSelectedFriendBeans();

        // Types other than 3 hand back the selected clones under "friendBeans" with RESULT_OK and
        // close. Type 3 keeps this screen open and starts NewGroupInfoActivity with the joined
        // ids.
        if (invitationType != 3) {
            Intent intent = new Intent();
            intent.putExtra("friendBeans", friendBeans);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            String ids = "";
            for (FriendBean bean : friendBeans) {
                if (bean.isSelected()) {

                    if (!ids.equals("")) {
                        ids = ids + ",";
                    }

                    ids = ids + bean.getFriendBeanId();
                }
            }

            Intent intent = new Intent(activity, NewGroupInfoActivity.class);
            intent.putExtra("ids", ids);
            activity.startActivity(intent);
        }
    }

    public void goGroupList(Activity activity) {
        // Starts the group list with no extras and without waiting for a result.
        Intent intent = new Intent(activity, GroupTabListActivity.class);
        activity.startActivity(intent);
    }
}
