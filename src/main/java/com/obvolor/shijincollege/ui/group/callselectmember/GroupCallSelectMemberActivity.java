/*
 * Lets the user pick group members for a group call, with a search box and a letter side bar. Call
 * details arrive as intent extras and are copied into the ViewModel before getGroupInfo runs. The
 * list, letter headers included, lives in listMutableLiveData, and the adapter is built on its
 * getList(), so the observer only has to refresh. Every checkbox change goes from the adapter's
 * listener into selectNumber and selectCountLiveData, which updates the title. The commit button
 * hands the selection to groupCall.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupMemberSelectAllBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

public class GroupCallSelectMemberActivity extends BaseAppActivity<ActivityGroupMemberSelectAllBinding, GroupCallSelectMemberViewModel> {

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initMemberList();
        initListener();
        // Extras are copied before getGroupInfo is started. A missing groupId defaults to 0 and
        // the two flags default to false.
        Intent intent = getIntent();
        viewModel.groupId = intent.getIntExtra("groupId", 0);
        viewModel.groupAvatar = intent.getStringExtra("groupAvatar");
        viewModel.remarkName = intent.getStringExtra("remarkName");
        viewModel.roomId = intent.getStringExtra("roomId");
        viewModel.isVideo = intent.getBooleanExtra("isVideo", false);
        viewModel.isCreate = intent.getBooleanExtra("isCreate", false);
        viewModel.groupMembers = intent.getParcelableArrayListExtra("groupMember");
        viewModel.getGroupInfo();
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean.MemberDTO>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean.MemberDTO>> listResource) {
                // An empty list leaves the load state as it was. The side bar and the adapter are
                // refreshed either way.
                if (listResource.data.size() > 0) {
                    mLoadService.showSuccess();
                }
                dataBinding.slideBar.display(listResource.data);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.selectCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // With 3 members picked, the title uses the numbered format filled with 3. At 0
                // the plain title returns.
                if (integer > 0) {
                    dataBinding.tvTitle.setText(String.format(ResUtil.getString(R.string.group_member_title_number), integer));
                } else {
                    dataBinding.tvTitle.setText(ResUtil.getString(R.string.group_member_title));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_select_all;
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_commit) {
            viewModel.groupCall(this);
        }
    }

    public GroupCallSelectMemberAdapter adapter;

    private void initMemberList() {
        adapter = new GroupCallSelectMemberAdapter(viewModel.listMutableLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Letter header rows cannot be selected.
                if (adapter.getItemViewType(position) == SortStatusEnum.TYPE_CHARACTER) {
                    return;
                }
                GroupBean.MemberDTO dto = (GroupBean.MemberDTO) adapter.getData().get(position);
                // Rows whose isbCancel is false ignore taps. A tap flips the checkbox rather than
                // the bean, which fires the adapter's listener. That listener updates isSelected
                // and the counter, so a row tap and a direct checkbox tap count the same way.
                if (dto.isbCancel()) {
                    CheckBox cbMember = (CheckBox) adapter.getViewByPosition(position, R.id.cb_member);
                    cbMember.setChecked(!dto.isSelected());
                }
            }
        });
        adapter.setOnCheckedChangeListener(new MemberAdapter.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The count moves by one per reported change. It matches the checked rows only
                // because the adapter detaches its listener while rebinding a row.
                if (isChecked) {
                    viewModel.selectNumber++;
                } else {
                    viewModel.selectNumber--;
                }
                viewModel.selectCountLiveData.setValue(viewModel.selectNumber);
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
                // The filter runs on every edit, including when the box is cleared.
                viewModel.filter(dataBinding.edtSimpleSearch.getText());
            }
        });

        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String str) {
                // An offset of 0 puts the chosen section at the top of the list instead of merely
                // scrolling it into view.
                int position = viewModel.getSelectIndex(str);
                //滑动到指定位置
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }
}
