/*
 * Shows a group's host and its admins, and lets the user remove an admin by swiping a row or add
 * one by picking a member in GroupMemberSelectActivity. The ViewModel owns all data. host drives
 * the header and adminLiveData drives the list, while this screen only forwards swipe clicks and
 * picked members to removeAdmin and addAdmin. The adapter is built on the list returned by
 * adminLiveData.getList(). Each change to that LiveData is then shown with notifyDataSetChanged,
 * and the adapter is never handed new data.
 */
package com.obvolor.shijincollege.ui.group.admin;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupAdminBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.group.memberselect.GroupMemberSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;

public class GroupAdminActivity extends BaseAppActivity<ActivityGroupAdminBinding, GroupAdminViewModel> {

    private GroupAdminAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    public void initObserver() {
        // The header is filled only when host gets a value, which the ViewModel posts for a
        // manager entry of type 3.
        viewModel.host.observe(this, new Observer<GroupBean.ManagerDTO>() {
            @Override
            public void onChanged(GroupBean.ManagerDTO dto) {
                Glide.with(GroupAdminActivity.this).load(dto.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(dataBinding.imgHost);
                dataBinding.tvHostName.setText(dto.getUsername());
            }
        });
        viewModel.adminLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean.ManagerDTO>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean.ManagerDTO>> listResource) {
                adapter.notifyDataSetChanged();
                // Caps the add entry at two admins. With one admin the add row is visible, a
                // second admin makes the size 2 and hides it, and removing one shows it again.
                if (listResource.data.size() >= 2) {
                    dataBinding.groupListItemAdd.setVisibility(View.GONE);
                } else {
                    dataBinding.groupListItemAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_admin;
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.group_list_item_add) {
            Intent intent = new Intent(GroupAdminActivity.this, GroupMemberSelectActivity.class);
            // Request code 2005 must match the check in onActivityResult, or the picked member is
            // dropped.
            startActivityForResult(intent, 2005);
        }
    }

    private void initRecyclerView() {
        // The adapter is given the ViewModel's admin list, so an adapter position in the swipe
        // listener indexes that same list.
        adapter = new GroupAdminAdapter(viewModel.adminLiveData.getList());
        dataBinding.recycler.setSwipeMenuCreator(swipeMenuCreator);
        dataBinding.recycler.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Adds one delete button to the right menu of every row, with its width taken from dimens. No
     * left menu is created.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType2) {
            //删除菜单
            int width = getResources().getDimensionPixelSize(R.dimen.widget_swipe_recycler_btn_width);
            SwipeMenuItem menuDestroy = new SwipeMenuItem(GroupAdminActivity.this)
                    .setBackground(R.color.common_swipe_recycler_btn_delete_bg)
                    .setTextColor(ResUtil.getColor(R.color.common_swipe_recycler_btn_delete_txt))
                    .setText(R.string.common_swipe_recycler_btn_delete)
                    .setWidth(width).setHeight(-1);
            rightMenu.addMenuItem(menuDestroy);
        }
    };

    public SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // Only right-menu clicks act, which is the only menu the creator builds. The admin at
            // the swiped row's adapter position is passed on as the object to remove.
            if (direction == -1) {         //右侧菜单
                viewModel.removeAdmin(GroupAdminActivity.this, viewModel.adminLiveData.getList().get(adapterPosition));
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2005) {
            // The picked member comes back as the Parcelable extra "dto". When that extra is
            // absent, no request is sent.
            GroupBean.MemberDTO dto=data.getParcelableExtra("dto");
            if(dto!=null){
                viewModel.addAdmin(this,dto);
            }
        }
    }
}
