/*
 * Shows the members of the group held by GroupUtil as a list split into letter sections, and
 * returns the member the user taps to the calling screen. init wires the views and gives the
 * adapter the list from the view model's live data. It then loads the group and runs an empty
 * filter so the list starts filled. Typing in the search box refilters through the view model, and
 * each change to the live data redraws both the side letter bar and the list. Touching a letter on
 * the bar scrolls to the first row that has that letter.
 */
package com.obvolor.shijincollege.ui.group.memberselect;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupMemberSelectBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

public class GroupMemberSelectActivity extends BaseAppActivity<ActivityGroupMemberSelectBinding,
        GroupMemberSelectViewModel> {

    /**
     * Built over the list returned by listMutableLiveData.getList(); its rows are redrawn from
     * that list when the observer calls notifyDataSetChanged.
     */
    public GroupMemberSelectAdapter adapter;
    /**
     * Kept so the letter bar can scroll by position with an offset of 0, which puts the target row
     * at the top.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        initImmersionBar();
        dataBinding.setOnClickListener(this);
        initMemberList();
        initListener();
        Intent intent = getIntent();
        // The group must be set before filter runs, because filter walks its member list.
        viewModel.groupBean = GroupUtil.getInstance().getGroupBean();
        // An empty key matches every phone number, since every string contains "", so this shows
        // every member that filter admits.
        viewModel.filter("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_select;
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean.MemberDTO>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean.MemberDTO>> arrayListResource) {
                // The bar is rebuilt from the new rows so its letters follow the current filter
                // result.
                dataBinding.slideBar.display(arrayListResource.data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        }
    }

    private void initMemberList(){
        adapter = new GroupMemberSelectAdapter(viewModel.listMutableLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter parameter shadows the field, but it is the adapter that was clicked,
                // so both hold the same rows.
                GroupBean.MemberDTO dto = (GroupBean.MemberDTO) adapter.getData().get(position);
                // Letter header rows are no member, so taps on them are ignored.
                if (dto.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("dto", dto);
                // The chosen member goes back under the key "dto" with RESULT_OK, and the screen
                // closes at once.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initListener(){
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the full member list from scratch, so deleting characters
                // widens the result again.
                String content = dataBinding.edtSimpleSearch.getText();
                viewModel.filter(content);
            }
        });
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String s) {
                // getSelectIndex returns -1 when no row has the touched letter, and that value is
                // passed on unchanged.
                linearLayoutManager.scrollToPositionWithOffset(viewModel.getSelectIndex(s), 0);
            }
        });

    }
}
