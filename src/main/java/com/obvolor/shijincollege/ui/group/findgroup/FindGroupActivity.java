/*
 * Runs a search screen that finds one group by its number, lists the result, and lets the user
 * open the group's details, apply to join, or enter its chat. The search box sends a number to
 * FindGroupViewModel.getGroupInfoByNumber, which fills groupLiveData. The observer then redraws
 * FindGroupAdapter, whose rows are built from that LiveData's list. The join button calls
 * applyGroup or opens GroupChatActivity, depending on the row's in_group status. GroupInfoActivity
 * is started for a result, and the returned status is written back into the tapped row so the list
 * matches the detail screen.
 */
package com.obvolor.shijincollege.ui.group.findgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFindGroupBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import java.util.ArrayList;

public class FindGroupActivity extends BaseAppActivity<ActivityFindGroupBinding, FindGroupViewModel>{

    /**
     * Position of the last row opened in GroupInfoActivity; onActivityResult uses it to find which
     * row gets the returned in_group value.
     */
    private int index = 0;
    public FindGroupAdapter adapter;




    @Override
    public void init() {
        // Pushes the title view below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        initListener();
    }

    @Override
    public void initObserver() {
        // Each search result, cleared list or refresh on groupLiveData redraws the whole list; the
        // Resource payload is ignored because the adapter reads the list directly.
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> arrayListResource) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter takes the list from groupLiveData at creation, so it must run after the view
        // model exists and before the observer fires.
        adapter = new FindGroupAdapter(viewModel.groupLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        //设置列表项的点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                index = position;
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                Intent intent = new Intent(FindGroupActivity.this, GroupInfoActivity.class);
                intent.putExtra("groupId", groupBean.getGroup_id());
                intent.putExtra("inGroup", groupBean.getIn_group());
                // Request code 2008 must match the check in onActivityResult, or the returned
                // status is dropped.
                startActivityForResult(intent, 2008);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.btn_list_ok:
                        GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                        // Statuses 0 and 3 send a join application; the adapter disables this
                        // button for status 2, so the chat branch serves status 1.
                        if (groupBean.getIn_group() == 0 || groupBean.getIn_group() == 3){
                            //申请加入群组
                            viewModel.applyGroup(FindGroupActivity.this, groupBean);
                        }else{
                            //进去群聊天
                            Intent intent = new Intent(FindGroupActivity.this, GroupChatActivity.class);
                            intent.putExtra("groupBean", groupBean);
                            startActivity(intent);
                            // The search screen closes once the chat opens, so going back from the
                            // chat does not return here.
                            finish();
                        }
                }
            }
        });
    }

    private void initListener() {
        //将搜索框设置为数字型键盘输入
        dataBinding.edtSimpleSearch.getEdt_search().setInputType(InputType.TYPE_CLASS_NUMBER);
        //设置搜索监听事件
        dataBinding.edtSimpleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String groupNumber = dataBinding.edtSimpleSearch.getText();
                // Numbers shorter than four digits are rejected before any request, for example
                // "123" gives the error toast.
                if (groupNumber.length() < 4){
                    ToastUtil.showToast(R.string.check_error_group_number, 3);
                    return true;
                }
                int groupNum = 0;
                try {
                    // parseInt fails on text outside the int range, such as "99999999999", and
                    // that failure lands in the catch and shows the same toast.
                    groupNum = Integer.parseInt(groupNumber);
                    viewModel.getGroupInfoByNumber(FindGroupActivity.this, groupNum);
                }catch (Exception e){
                    ToastUtil.showToast(R.string.check_error_group_number, 3);
                    return true;
                }
                // Returning true consumes the editor action on every path, so the keyboard's
                // default action never runs.
                return true;
            }
        });
        //设置搜索框监听事件
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is wiped, so a group number can't be started with zero; "10" is kept,
                // but deleting its "1" leaves "0", which is cleared too.
                if (s.toString().equals("0")){
                    dataBinding.edtSimpleSearch.getEdt_search().setText("");
                }
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        switch (viewId){
            case R.id.group_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_group;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == 2008){
                int inGroup = data.getIntExtra("inGroup", 0);//点中的群组状态
                //更新群组列表
                if (viewModel.groupLiveData.getList().size() > index){
                    viewModel.groupLiveData.getList().get(index).setIn_group(inGroup);
                    viewModel.groupLiveData.refresh();
                }
            }
        }
    }
}
