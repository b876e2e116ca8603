/*
 * Shows the phone's address-book contacts as a lettered list with a button on each row, once
 * contact permission is granted. init covers the recycler with a loading view, requests permission
 * with code 6 and builds the adapter over the view model's live list. When permission arrives,
 * onMyPermissionsResult starts the contact read. The observer then switches between the loading
 * cover (state 0) and the filled list (state 1). Typing in the search box re-filters the view
 * model's list, and touching a side-bar letter scrolls to that letter's first row.
 */
package com.obvolor.shijincollege.ui.member.newfriend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMemberNewFriendBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.SlideBar;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * 类描述:通讯录添加朋友界面
 */
public class MemberNewFriendActivity extends BaseAppActivity<ActivityMemberNewFriendBinding, MemberNewFriendViewModel> {

    /**
     * Built over the list returned by listMutableLiveData.getList(); the observer refreshes it
     * with notifyDataSetChanged rather than passing new data to it.
     */
    private MemberAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        // Registers the recycler as the area that mLoadService, used by the observer, switches
        // between the loading callback and the content.
        setLoadSir(dataBinding.recycler);
        dataBinding.setOnClickListener(this);
        // 请求通讯录权限，授权后在 onMyPermissionsResult 中读取
        PermissionUtil.checkPermission(this, 6,
                mPermissionGrant, ResUtil.getString(R.string.permission_msg_member_addressbook));
        initMemberList();
        initListener();
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                // State 0 follows setLoading in the view model, and state 1 follows setList; any
                // other state value leaves the screen unchanged.
                switch (listResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        // The side bar gets the same list, so its letters match the rows now
                        // shown.
                        dataBinding.slideBar.display(listResource.data);
                        adapter.notifyDataSetChanged();
                        break;
                    case 0:
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        break;
                }
            }
        });
    }

    private void initMemberList() {
        adapter = new MemberAdapter(viewModel.listMutableLiveData.getList());
        adapter.setShowCommitButton(true);
        adapter.setBtnText(ResUtil.getString(R.string.member_new_friend_list_button));
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        // Only this button is registered as a clickable child, so taps elsewhere on a row do
        // nothing here.
        adapter.addChildClickViewIds(R.id.btn_member_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_member_list_ok:
                        // The tap marks the friend disabled on its bean and greys the button at
                        // once; this handler sends nothing anywhere else.
                        FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                        friendBean.setEnable(false);
                        view.setEnabled(false);
                        break;
                }
            }
        });
    }

    private void initListener() {
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reruns the filter from the full contact copy, so deleting characters
                // brings rows back.
                viewModel.filter(dataBinding.edtSimpleSearch.getText());
            }
        });
        //设置触摸监听事件
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String s) {
                // getSelectIndex returns -1 when no shown row has this first character.
                linearLayoutManager.scrollToPositionWithOffset(viewModel.getSelectIndex(s), 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_new_friend;
    }

    @Override
    public void onMyClick(int id, View v) {
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        switch (requestCode) {
            // 6 is the request code passed to checkPermission in init, so contacts are read only
            // after that grant.
            case 6:
                viewModel.getAddressBook(this);
                break;
        }
    }
}
