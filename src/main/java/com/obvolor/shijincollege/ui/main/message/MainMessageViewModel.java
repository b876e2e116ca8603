/*
 * Backs the main message screen by publishing the conversation list and a friend list that is
 * filtered by phone and sorted, and by opening chats or deleting conversations. Friend data flows
 * from FriendUtil into memberBeansClone, and filter narrows that snapshot into friendLiveData.
 * getSelectIndex searches friendLiveData, so it reflects the latest filter. When FriendUtil has no
 * friends yet, getFriendList only requests a refresh and publishes nothing, so the caller must ask
 * again later.
 */
package com.obvolor.shijincollege.ui.main.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MainMessageViewModel extends BaseViewModel<MainMessageModel> {

    public ArrayListLiveData<DataBaseMessageListBean> messageLiveData = new ArrayListLiveData<>();
    /**
     * Last full friend list taken from FriendUtil; filter reads this rather than friendLiveData,
     * so each new search starts from all friends.
     */
    public ArrayList<FriendBean> memberBeansClone = new ArrayList<>();
    public ArrayListLiveData<FriendBean> friendLiveData = new ArrayListLiveData<>();

    public MainMessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MainMessageModel createModel() {
        return new MainMessageModel();
    }

    public void getChatHistoryData() {
        LogUtil.i("ztt", "getChatHistoryData");
        // Hands MessageUtil's static list straight to the live data; nothing is queried here.
        messageLiveData.setList(MessageUtil.dataBaseMessageListBeans);
    }

    public void getFriendList(Activity activity, String search) {
        ArrayList<FriendBean> list = FriendUtil.getFriendBeans();
        // A null or empty cache means no friends are loaded yet, so only a refresh is requested
        // and the search is not applied.
        if (null == list || list.size() == 0) {
            FriendUtil.updateFriendList();
        } else {
            memberBeansClone = list;
            filter(search);
        }
    }

    public void filter(String search) {
        ArrayList<FriendBean> list = new ArrayList<>();
        for (FriendBean bean : memberBeansClone) {
            // Matches on a phone-number substring only; an empty search keeps every non-null
            // friend that has a phone.
            if (null != bean && null != bean.getPhone() && bean.getPhone().contains(search)) {
                list.add(bean);
            }
        }
        ListUtil.sortMemberList(list);
        friendLiveData.setList(list);
    }

    /**
     * 得到选择的位置
     */
    public int getSelectIndex(String str) {
        // Returns the first index whose first character equals str; with friends sorted A, A, B,
        // the str "B" yields 2, and -1 when nothing matches.
        for (int i = 0; i < friendLiveData.getList().size(); i++) {
            if (friendLiveData.getList().get(i).getFirstCharacter().equals(str)) {
                return i;
            }
        }
        return -1;

    }

    public void goChat(Activity activity, FriendBean bean) {
        Intent intent = new Intent(activity, SingleChatActivity.class);
        intent.putExtra("friendBean", bean);
        activity.startActivity(intent);
    }

    /**
     * 删除会话（单聊或群聊）
     */
    public void deleteMessage(int chatUserId) {
        String token = UserUtil.getInstance().getToken();

        // Both callbacks do nothing, so messageLiveData is left unchanged whether deletion
        // succeeds or fails.
        model.apiSubscribe(ObvoLorService.getObvoLorService().setGroupAndSingleMsgDel(chatUserId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onNext(@NotNull BaseBean baseBean) {
            }
        });
    }
}
