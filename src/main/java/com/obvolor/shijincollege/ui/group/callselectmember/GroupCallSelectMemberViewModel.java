/*
 * Lets the user pick group members for a group voice or video call, either to start a new call or
 * to invite more people into one. getGroupInfo loads the members from the server, carries each
 * member's selection flags over from the previous groupMembers by uid, then calls filter, which
 * sorts the matching members and pushes them to listMutableLiveData; getSelectIndex works on that
 * shown list for letter index jumps. groupCall sends the selected uids to the server, drops the
 * members it reports busy, and hands the rest to ChatGroupVoiceUtil. When starting a call it first
 * resets ChatGroupVoiceUtil and fills it with the room details, then opens the call screen.
 * groupId, roomId, isCreate, isVideo, groupAvatar and remarkName are all read by groupCall, so
 * they are expected to be set before it runs.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GroupCallSelectMemberViewModel extends BaseViewModel<BaseAppModel> {
    public GroupCallSelectMemberViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Sent with both server requests, and stored in ChatGroupVoiceUtil when a new call is created.
     */
    public int groupId;
    public String roomId;
    public String groupAvatar;
    /**
     * 呼叫：true  /  邀请：false
     */
    public boolean isCreate;
    public boolean isVideo;
    /**
     * Used as the caller's display name when not empty; otherwise the account's user name is used.
     */
    public String remarkName;

    /**
     * The last full member list loaded, holding the selected and bCancel flags that groupCall
     * reads. filter puts these same objects into the shown list, so flags set on shown items are
     * seen here too.
     */
    public ArrayList<GroupBean.MemberDTO> groupMembers = new ArrayList<>();

    public ArrayListLiveData<GroupBean.MemberDTO> listMutableLiveData = new ArrayListLiveData<>();
    /**
     * Starts at 0 and, in this class, changes only when getGroupInfo finishes.
     */
    public MutableLiveData<Integer> selectCountLiveData = new MutableLiveData<>(0);
    public int selectNumber = 0;

    public void getGroupInfo() {
        final String TOKEN = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupInfo
                (groupId, TOKEN), new BaseAppObserver<BaseBean<GroupBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<GroupBean> baseBean) {
                // 遍历已选择的成员
                selectNumber = 0;
                // For each fresh member, the inner loop finds the old entry with the same uid and
                // copies its flags, so a reload keeps the user's picks; members not in the old
                // list keep the server's values. Example: old list has uid 5 selected and uid 7
                // not; the new list 5, 7, 9 gives selectNumber 1.
                for (GroupBean.MemberDTO userBean:baseBean.getData().getMember()){
                    for (GroupBean.MemberDTO userBean1:groupMembers){
                        if(userBean.getUid()==userBean1.getUid()){
                            userBean.setbCancel(userBean1.isbCancel());
                            userBean.setSelected(userBean1.isSelected());
                            if(userBean1.isSelected()){
                                selectNumber++;
                            }
                            break;
                        }
                    }
                }
                selectCountLiveData.setValue(selectNumber);
                // Replaced only after the copy loop, because that loop still has to read the old
                // list.
                groupMembers = baseBean.getData().getMember();
                // Every string contains "", so this shows all members with no search applied.
                filter("");
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                // Marks the list as failed so the screen can show an error state instead of stale
                // data.
                listMutableLiveData.setFail();
            }
        });
    }

    /**
     * Keeps members whose phone number contains text anywhere, so "138" matches 13800001111 and
     * 01381234567; the result is sorted before being published.
     */
    public void filter(String text) {
        ArrayList<GroupBean.MemberDTO> listData = new ArrayList<>();
        for (GroupBean.MemberDTO userBean : groupMembers) {
            // 按手机号筛选成员
            if (userBean.getPhone().contains(text)) {
                listData.add(userBean);
            }
        }
        ListUtil.sortGroupMemberList(listData);
        // 更新列表数据
        listMutableLiveData.setList(listData);
    }

    /**
     * 得到联系人列表的索引位置
     */
    public int getSelectIndex(String ch) {
        // Returns the first shown position whose first character equals ch, or -1 when nothing
        // matches or the list is empty.
        int position = -1;
        for (int i = 0; i < listMutableLiveData.getList().size(); i++) {
            //等于自己的拼音则是自己选中的位置索引
            if (listMutableLiveData.getList().get(i).getFirstCharacter().equals(ch)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void groupCall(Activity activity){
        // Builds a comma-separated uid string from members that are both selected and bCancel.
        // Example: uids 3 and 8 give "3,8"; when starting a call with own uid 1 it becomes
        // "1,3,8".
        String selectIds = "";
        for (GroupBean.MemberDTO userBean : groupMembers) {
            // 拼接已选中成员的 id
            if (userBean.isSelected() && userBean.isbCancel()){
                if(!TextUtils.isEmpty(selectIds)){
                    selectIds += ",";
                }
                selectIds += userBean.getUid();
            }
        }
        // With nothing chosen, no request is sent and the screen stays open.
        if(TextUtils.isEmpty(selectIds)){
            ToastUtil.showToast(R.string.member_invitation_null,3);
            return;
        }
        if(isCreate){
            selectIds = UserUtil.getInstance().getUid() + "," + selectIds;
            ToastUtil.showToast(R.string.chat_select_member_create,1);
        }else{
            ToastUtil.showToast(R.string.chat_select_member_invite,1);
        }

        final String TOKEN = UserUtil.getInstance().getToken();
        // Taken before the request, so createRoom later gets the moment the call was placed, not
        // the moment the response arrived.
        final long time = CommonUtils.getServiceTime();
        // Call type is "GroupVideo" or "GroupVoice", and the action is "call" when starting or
        // "invite" when adding people.
        model.apiSubscribe(ObvoLorService.getObvoLorService().groupCall(selectIds, groupId, roomId,
                        isVideo?"GroupVideo":"GroupVoice",
                        isCreate?"call":"invite",TOKEN),
                new BaseAppObserver<BaseBean<ArrayList<FriendBean>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<ArrayList<FriendBean>> baseBean) {
                        // Matches each selected member by uid against the server's reply. Busy
                        // members go into one name string for a toast; the others become
                        // FriendBean entries with remark name, avatar and invite time. A selected
                        // member missing from the reply is neither reported busy nor invited.
                        ArrayList<FriendBean> listFriendBean = new ArrayList<>();
                        String busyNames = "";
                        for (GroupBean.MemberDTO userBean : groupMembers) {
                            // 只处理已选中的成员
                            if (userBean.isSelected() && userBean.isbCancel()){
                                for(FriendBean friendBean:baseBean.getData()) {
                                    if (userBean.getUid() == friendBean.getFriendBeanId()) {
                                        if (friendBean.isIs_busy()) {
                                            if(!TextUtils.isEmpty(busyNames)){
                                                busyNames += ",";
                                            }
                                            busyNames += userBean.getUsername();
                                        }else{
                                            FriendBean friend = new FriendBean();
                                            friend.setUid(userBean.getUid());
                                            friend.setUsername(userBean.getRemark_name());
                                            friend.setHead_img(userBean.getHead_img());
                                            // Each invitee's time is read when the response is
                                            // handled, unlike the room time captured before the
                                            // request.
                                            friend.setInviteTime(CommonUtils.getServiceTime());
                                            listFriendBean.add(friend);
                                        }
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(busyNames)){
                            ToastUtil.showToast(busyNames + "正在忙", 1);
                        }
                        if(isCreate){
                            // Clears any earlier call state first, so the fields set below are the
                            // only state the new room starts with.
                            ChatGroupVoiceUtil.getInstance().clearAll();
                            // 设置发起人 id
                            ChatGroupVoiceUtil.getInstance().setCreateUserId(UserUtil.getInstance().getUid());
                            // 设置发起人用户名
                            String createName;
                            if(TextUtils.isEmpty(remarkName)){
                                createName = UserUtil.getInstance().getUserName();
                            }else{
                                createName = remarkName;
                            }
                            ChatGroupVoiceUtil.getInstance().setRemarkName(createName);
                            ChatGroupVoiceUtil.getInstance().setCreateUserName(createName);
                            // 设置状态
                            ChatGroupVoiceUtil.getInstance().setStatus(1);
                            // 设置群id
                            ChatGroupVoiceUtil.getInstance().setGroupId(groupId);
                            ChatGroupVoiceUtil.getInstance().setRoomId(roomId);
                            ChatGroupVoiceUtil.getInstance().setbVideo(isVideo);
                            ChatGroupVoiceUtil.getInstance().setGroupAvatar(groupAvatar);
                            // 创建房间
                            ChatGroupVoiceUtil.getInstance().createRoom(time);

                            // The caller is added at index 0 of the join list, so they come first,
                            // while the invitees go to the separate invite list.
                            FriendBean friendBean = new FriendBean();
                            friendBean.setUid(UserUtil.getInstance().getUid());
                            friendBean.setUsername(createName);
                            friendBean.setHead_img(UserUtil.getInstance().getHeadImg());
                            ChatGroupVoiceUtil.getInstance().getJoinFriendList().add(0,friendBean);
                            ChatGroupVoiceUtil.getInstance().addListToInvite(listFriendBean);
                            Intent openCameraIntent;
                            // 打开自己界面
                            if(isVideo){
                                openCameraIntent = new Intent(activity, GroupSendVideoActivity.class);
                                activity.startActivity(openCameraIntent);
                            }else{
                                openCameraIntent = new Intent(activity, GroupSendVoiceActivity.class);
                                activity.startActivity(openCameraIntent);
                            }
                            activity.finish();
                        }else{
                            // Inviting into a running call keeps the existing call state and only
                            // adds the new invitees.
                            ChatGroupVoiceUtil.getInstance().addListToInvite(listFriendBean);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Only the base handling runs, so on failure this screen stays open.
                        super.onError(e);
                    }
                });
    }
}
