/*
 * Holds a group's host and admins, and grants or revokes admin rights through the server.
 * getIntent copies the group from GroupUtil and sorts its manager entries by type into host and
 * adminLiveData. addAdmin and removeAdmin call operateMember. Only on success do they update
 * adminLiveData, the group's manager list and the matching member's type, keeping the three in
 * step. A loading dialog is shown for each request and dismissed on both success and error. Both
 * requests read the group id from groupBean, which only getIntent sets.
 */
package com.obvolor.shijincollege.ui.group.admin;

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
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupAdminViewModel extends BaseViewModel<GroupAdminModel> {

    public GroupAdminViewModel(@NonNull Application application) {
        super(application);
    }

    public GroupBean groupBean;

    public MutableLiveData<GroupBean.ManagerDTO> host=new MutableLiveData<>();

    public ArrayListLiveData<GroupBean.ManagerDTO> adminLiveData = new ArrayListLiveData<>();

    @Override
    public GroupAdminModel createModel() {
        return new GroupAdminModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // The group comes from the GroupUtil singleton, not from the Activity's intent. When it is
        // null, host and the admin list both stay empty.
        groupBean= GroupUtil.getInstance().getGroupBean();
        if(groupBean!=null){
            for(GroupBean.ManagerDTO dto:groupBean.getManager()){
                // Type 3 becomes the host and type 2 joins the admin list; entries of any other
                // type are skipped.
                if(dto.getType()==3){
                    host.postValue(dto);
                }else if(dto.getType()==2){
                    adminLiveData.addList(dto);
                }
            }
        }
    }

    public void addAdmin(Activity activity, GroupBean.MemberDTO friendBean){
        Loading.show(activity, R.string.loading_add_admin);
        String token= UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateMember(groupBean.getGroup_id(),"set_manager",null,friendBean.getUid(),token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Builds the manager entry locally from the picked member, with type 2, so the
                // list updates without fetching the group again.
                GroupBean.ManagerDTO dto=new GroupBean.ManagerDTO();
                dto.setHead_img(friendBean.getHead_img());
                dto.setPhone(friendBean.getPhone());
                dto.setTruename(friendBean.getTruename());
                dto.setType(2);
                dto.setUsername(friendBean.getUsername());
                dto.setUid(friendBean.getUid());
                adminLiveData.addList(dto);
                // The same dto instance goes into both adminLiveData and the group's manager list,
                // which lets removeAdmin later remove it from both by object.
                groupBean.getManager().add(dto);
                // Only the first member with a matching uid is marked as an admin.
                for(GroupBean.MemberDTO dto1:groupBean.getMember()){
                    if(dto1.getUid()==dto.getUid()){
                        dto1.setType(2);
                        break;
                    }
                }
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    public void removeAdmin(Activity activity, GroupBean.ManagerDTO friendBean){
        Loading.show(activity, R.string.loading_remove_admin);
        String token= UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateMember(groupBean.getGroup_id(),"cancle_manager",null,friendBean.getUid(),token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // friendBean is the instance taken from adminLiveData, and the same instances sit
                // in the group's manager list, so removal by object finds it in both.
                adminLiveData.removeList(friendBean);
                groupBean.getManager().remove(friendBean);
                for(GroupBean.MemberDTO dto:groupBean.getMember()){
                    if(dto.getUid()==friendBean.getUid()){
                        // Type 1 is the value GroupCallSelectMemberAdapter shows with no tag.
                        dto.setType(1);
                        break;
                    }
                }
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
