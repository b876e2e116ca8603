/*
 * Supplies the friend list. getFriendList stores the cached friends from FriendUtil in
 * memberBeansClone, and filter derives the visible, sorted list from it and publishes that list
 * through listMutableLiveData. goChat starts a single chat with the tapped friend.
 */
package com.obvolor.shijincollege.ui.main.friend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.ListUtil;

import java.util.ArrayList;

public class FriendViewModel extends BaseViewModel<FriendModel> {
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> listMutableLiveData = new ArrayListLiveData<>();

    public FriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendModel createModel() {
        return new FriendModel();
    }

    public void getFriendList(Activity activity) {
        ArrayList<FriendBean> friendBeans = FriendUtil.getFriendBeans();
        // With no cached friends it only asks FriendUtil to refresh and publishes nothing, so the
        // list stays as it was until a later call finds data.
        if (friendBeans == null || friendBeans.size() == 0) {
            FriendUtil.updateFriendList();
        } else {
            memberBeansClone = friendBeans;
            // An empty filter keeps every friend, because every string contains the empty string.
            filter("");
        }
    }


    /**
     * 按名称过滤
     *
     * @param content 名称中包含的内容
     */
    public void filter(String content) {
        // memberBeansClone is only read here, so each filter starts from the full list; a new list
        // is built, sorted by ListUtil and then published.
        ArrayList<FriendBean> memberBeans = new ArrayList<>();
        for (FriendBean memberBean : memberBeansClone) {
            String name = memberBean.getUsername();
            if (name.contains(content)) {
                memberBeans.add(memberBean);
            }
        }
        ListUtil.sortMemberList(memberBeans);
        listMutableLiveData.setList(memberBeans);
    }

    public void goChat(Activity activity, FriendBean friendBean) {
        Intent intent = new Intent(activity, SingleChatActivity.class);
        // The chat screen receives the friend under the key friendBean.
        intent.putExtra("friendBean", friendBean);
        activity.startActivity(intent);
    }


}
