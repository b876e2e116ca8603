/*
 * Shows the members of the group held by GroupUtil, either as a browsable list or, when started
 * with "bDelete" true, as a checklist for removing members. init takes the shared GroupBean into
 * the view model, clears every member's selected flag, sets up the adapter and calls filter("") to
 * fill the list. The search box and the letter side bar then re-filter or scroll that same list.
 * Checkbox changes go through the adapter listener into selectCountLiveData, which labels the
 * commit button, and a commit click asks the view model to delete the checked members.
 */
package com.obvolor.shijincollege.ui.group.member;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupMemberBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

public class GroupMemberActivity
        extends BaseAppActivity<ActivityGroupMemberBinding, GroupMemberViewModel> {

    /**
     * Built in initMemberList around the list instance that listMutableLiveData returns, so the
     * observer refreshes it with notifyDataSetChanged instead of handing it a new list.
     */
    public GroupMemberAdapter adapter;
    /**
     * True only when the caller asked for removal mode; it switches the adapter to checkbox rows
     * and shows the commit button.
     */
    private boolean bDelete = false;
    /**
     * The viewer's own permission level, 1 when the extra is absent; the adapter compares it with
     * each member's type to decide which rows can be checked.
     */
    private int identity;

    /**
     * Kept as a field so the side bar listener can scroll with scrollToPositionWithOffset.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member;
    }


    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();

        dataBinding.setOnClickListener(this);

        // The adapter must exist before setSelectedMode and setIdentity are called further down.
        initMemberList();
        initListener();

        Intent intent = getIntent();
        bDelete = intent.getBooleanExtra("bDelete", false);
        identity = intent.getIntExtra("identity", 1);

        // groupBean has to be set before filter or removeMember run, since both read its member
        // list.
        viewModel.groupBean = GroupUtil.getInstance().getGroupBean();

        // Flags live on the shared GroupBean objects, so they are reset here; otherwise old flags
        // could pre-check rows or be sent by removeMember while the count still reads 0.
        for (GroupBean.MemberDTO member : viewModel.groupBean.getMember()) {
            member.setSelected(false);
        }

        adapter.setSelectedMode(bDelete);
        adapter.setIdentity(identity);
        // Every phone contains "", so the empty query sorts and shows the whole member list.
        viewModel.filter("");

        if (bDelete) {
            dataBinding.tvTitle.setText(R.string.group_member_title_delete);
            dataBinding.btnCommit.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvTitle.setText(R.string.group_member_title);
            dataBinding.btnCommit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this,
                new Observer<Resource<ArrayList<GroupBean.MemberDTO>>>() {
                    @Override
                    public void onChanged(Resource<ArrayList<GroupBean.MemberDTO>> listResource) {
                        // The side bar is given the sorted list so it can show the letters
                        // present.
                        dataBinding.slideBar.display(listResource.data);
                        adapter.notifyDataSetChanged();
                    }
                });
        viewModel.selectCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // With 2 members checked the button reads the commit string followed by "(2)".
                dataBinding.btnCommit.setText(
                        ResUtil.getString(R.string.widget_title_view_commit) + "(" + integer + ")");
            }
        });
    }

    @Override
    public void onMyClick(int viewID, View view) {
        if (viewID == R.id.group_back) {
            finish();
        } else if (viewID == R.id.btn_commit) {
            // 点击提交
            if (viewModel.selectCountLiveData.getValue() == 0) {
                ToastUtil.showToast(R.string.check_empty_member, 3);
                return;
            }
            // On success removeMember also finishes this activity.
            viewModel.removeMember(this);
        }
    }

    private void initMemberList() {
        adapter = new GroupMemberAdapter(viewModel.listMutableLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.addChildClickViewIds(R.id.btn_member_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                    int position) {
                if (view.getId() == R.id.btn_member_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    friendBean.setEnable(false);
                    view.setEnabled(false);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                int uid = ((GroupBean.MemberDTO) adapter.getData().get(position)).getUid();
                if (uid == 0) {
                    // Letter header rows carry no user id and open nothing.
                    return;
                }
                // The viewer's own row opens their home page; any other member opens the friend
                // info page with that member's uid and this group's id.
                if (uid == UserUtil.getInstance().getUid()) {
                    Intent i = new Intent(GroupMemberActivity.this, UserHomePageActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(GroupMemberActivity.this, FriendInfoActivity.class);
                    i.putExtra("friendId", uid);
                    i.putExtra("groupId", viewModel.groupBean.getGroup_id());
                    startActivity(i);
                }
            }
        });
        adapter.setOnCheckedChangeListener(new GroupMemberAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The count is kept by adding or subtracting one per change, which works only
                // because the adapter detaches its listener before setting a recycled checkbox's
                // state.
                int count = viewModel.selectCountLiveData.getValue();
                if (isChecked) {
                    count++;
                } else {
                    count--;
                }
                viewModel.selectCountLiveData.setValue(count);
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
            public void afterTextChanged(Editable s) {
                // Each edit re-filters the full member list by phone substring and re-sorts it.
                viewModel.filter(dataBinding.edtSimpleSearch.getText().toString());
            }
        });

        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String letter) {
                // The index is that of the first row whose first character equals the touched
                // letter.
                int position = viewModel.getSelectIndex(letter);
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }
}
