/*
 * Backs the group settings screen: it loads a group's details, works out the current user's role
 * in it, adds members, and leaves or dissolves the group. getGroupInfo must succeed first, because
 * getFriendBeans and addMember read the group from groupBeanMutableLiveData, which holds nothing
 * until then. Each server call shows a loading dialog that both its success and error paths
 * dismiss. Leaving and dissolving both remove the group's message list entry and return to
 * MainActivity.
 */
package com.obvolor.shijincollege.ui.group.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

public class GroupSettingViewModel extends BaseViewModel<GroupSettingModel> {
    /**
     * Holds the loaded group; it is written by getGroupInfo, and again by addMember after members
     * are appended in place.
     */
    public MutableLiveData<GroupBean> groupBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Group id used by getGroupInfo, quitGroup and dissolveGroup; it must be set before those run,
     * whereas addMember uses the id from the loaded group.
     */
    public int groupId;
    /**
     * Filled by formatIdentity after each successful getGroupInfo call, with the matched member's
     * type or -1.
     */
    public int identity;

    public GroupSettingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupSettingModel createModel() {
        return new GroupSettingModel();
    }

    public void getGroupInfo(Activity activity){
        Loading.show(activity,R.string.loading_get_info);

        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupInfo(groupId, token), new BaseAppObserver<BaseBean<GroupBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupBean> bean) {
                // The group is also stored in the GroupUtil singleton, and identity is computed
                // before posting, so anything reacting to the new value already sees the updated
                // identity.
                GroupUtil.getInstance().setGroupBean(bean.getData());
                formatIdentity(bean.getData());
                groupBeanMutableLiveData.postValue(bean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * 格式化自己的身份，不在成员列表中时为 -1
     */
    public void formatIdentity(GroupBean data){
        // Members are compared by uid with the logged-in user; the first match sets identity and
        // returns, so a user listed twice gets the type of the first entry.
        for (GroupBean.MemberDTO bean : data.getMember()){
            if (bean.getUid() == UserUtil.getInstance().getUid()){
                identity = bean.getType();
                return;
            }
        }
        identity = -1;
    }

    /**
     * Converts each current member into a FriendBean with selected set to true and cancelSelected
     * set to false. It calls getValue() directly, so it needs a loaded group.
     */
    public ArrayList<FriendBean> getFriendBeans(){
        ArrayList<FriendBean> friendBeans = new ArrayList<>();
        for (GroupBean.MemberDTO memberDTO : groupBeanMutableLiveData.getValue().getMember()){
            FriendBean friendBean = new FriendBean();
            friendBean.uid = memberDTO.getUid();
            friendBean.username = memberDTO.getUsername();
            friendBean.head_img = memberDTO.getHead_img();
            friendBean.phone = memberDTO.getPhone();
            friendBean.setSelected(true);
            friendBean.setCancelSelected(false);
            friendBeans.add(friendBean);
        }

        return friendBeans;
    }

    public void addMember(Activity activity ,ArrayList<FriendBean> members) {
        Loading.show(activity,R.string.loading_add_member);

        // This local groupId shadows the field and comes from the loaded group rather than from
        // the groupId field.
        int groupId = groupBeanMutableLiveData.getValue().getGroup_id();
        String token = UserUtil.getInstance().getToken();

        ArrayList<GroupBean.MemberDTO> memberDTOS = new ArrayList<>();
        //筛除掉已经在成员列表里面的成员
        for (FriendBean bean : members){
            boolean flag = false;
            // A friend whose uid matches any current member is skipped; this costs one scan of the
            // member list for each friend.
            for (GroupBean.MemberDTO memberDTO : groupBeanMutableLiveData.getValue().getMember()){
                if (bean.uid == memberDTO.getUid()){
                    flag =true;
                    break;
                }
            }
            if (!flag){
                GroupBean.MemberDTO memberDTO = new GroupBean.MemberDTO();
                memberDTO.setHead_img(bean.head_img);
                memberDTO.setPhone(bean.phone);
                memberDTO.setTruename(bean.truename);
                // New members are given type 1 in the local list, and their remark name starts as
                // their username.
                memberDTO.setType(1);
                memberDTO.setUid(bean.getFriendBeanId());
                memberDTO.setUsername(bean.username);
                memberDTO.setRemark_name(bean.username);
                memberDTOS.add(memberDTO);
            }
        }

        // Builds a comma-separated uid list; for example, new members with uids 5 and 9 give
        // "5,9". If every friend was already a member, the string stays empty and the request is
        // still sent.
        String uids = "";
        for (GroupBean.MemberDTO memberDTO : memberDTOS){
            if (!uids.equals("")) uids +=",";
            uids += memberDTO.getUid();
        }

        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .operateMember(groupId,"add_member",uids,0,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                // The new members are appended to the same list object and that object is posted
                // again, so observers are notified even though the reference is unchanged.
                groupBeanMutableLiveData.getValue().getMember().addAll(memberDTOS);
                groupBeanMutableLiveData.postValue(groupBeanMutableLiveData.getValue());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    public void quitGroup(Activity activity){
        Loading.show(activity,R.string.loading_quiet_group);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .quitGroup(groupId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.loading_quiet_group_success,2);
                // Clears the local message list entry for this group before returning to
                // MainActivity.
                MessageUtil.deleteMessageList(2,groupId);
                // A new MainActivity is started and this activity finishes; no intent flags are
                // set, so other activities in the back stack remain.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    public void dissolveGroup(Activity activity){
        Loading.show(activity,R.string.loading_dissolution_group);
        String token = UserUtil.getInstance().getToken();

        // Same flow as quitGroup, but it calls dissolveGroup on the server and uses its own
        // loading and success texts.
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                .dissolveGroup(groupId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.loading_dissolution_group_success,2);
                MessageUtil.deleteMessageList(2,groupId);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }


}
