/*
 * Holds the incoming call's data, which GroupReceiveVoiceActivity copies in, and the list of
 * members shown in its grid. getGroupVoiceInfo fetches the group's member data with groupId and
 * the stored token. On success it saves the group avatar in ChatGroupVoiceUtil and publishes the
 * online members, minus the caller, to inviteLiveList, which the activity observes. On error it
 * ends the call screen and clears the util's call state.
 */
package com.obvolor.shijincollege.ui.chat.groupReceiveVoice;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupChatVideoInfoBean;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class GroupReceiveVoiceViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Id of the caller; members with this id are left out of the grid.
     */
    public int uid;
    public int groupId;
    public String roomId;
    public String userName;
    public String headImg;
    public boolean bVideo = false;
    /**
     * Filled first from the util's join list and then replaced by the server's online list.
     */
    public ArrayListLiveData<FriendBean> inviteLiveList = new ArrayListLiveData<>();

    public GroupReceiveVoiceViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * groupId and uid must already be set; the activity sets them in init before this call.
     */
    public void getGroupVoiceInfo(Activity activity) {
        String token = UserUtil.getInstance().getToken();
        ObvoLorInterface userService = ObvoLorService.getObvoLorService();
        model.apiSubscribe(userService.groupMemberList(groupId, token), new BaseAppObserver<BaseBean<GroupChatVideoInfoBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<GroupChatVideoInfoBean> groupChatVideoInfoBeanBaseBean) {
                // The group avatar is stored in the shared ChatGroupVoiceUtil for other parts of
                // the call to use.
                ChatGroupVoiceUtil.getInstance().setGroupAvatar(groupChatVideoInfoBeanBaseBean.getData().getRoom_data().getGroup_avatar());
                for (FriendBean friendBean : groupChatVideoInfoBeanBaseBean.getData().getOn_line_data()) {
                    if (friendBean.getFriendBeanId() == uid) {
                        groupChatVideoInfoBeanBaseBean.getData().getOn_line_data().remove(friendBean);
                        // Breaking right after the removal avoids a
                        // ConcurrentModificationException from the for-each; only the first match
                        // is removed.
                        break;
                    }
                }
                // setList triggers the activity's observer, which updates the count text and
                // redraws the grid.
                inviteLiveList.setList(groupChatVideoInfoBeanBaseBean.getData().getOn_line_data());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                ToastUtil.showToast(R.string.chat_video_toast_cancel, 1);
                // The passed activity is finished before clearAll resets the util's call state, so
                // the screen does not outlive the cleared call.
                activity.finish();
                ChatGroupVoiceUtil.getInstance().clearAll();
            }
        });
    }
}
