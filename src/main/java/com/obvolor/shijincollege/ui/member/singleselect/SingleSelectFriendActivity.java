/*
 * Shows the user's friends as a lettered list searchable by phone number and returns the tapped
 * friend to the caller with RESULT_OK. init registers with EventBus before asking the view model
 * for friends. An empty cache only starts a refresh, and its completion is announced by
 * UPDATE_FRIEND_LIST, which onEventBus answers by repeating the request. The view model's live
 * list drives the loading state, the side-bar letters and the adapter refresh. isFirstTrueName,
 * taken from the starting intent, chooses which name the adapter shows, and onDestroy unregisters
 * from EventBus.
 */
package com.obvolor.shijincollege.ui.member.singleselect;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySingleSelectFriendBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: 单选好友列表界面
 */
public class SingleSelectFriendActivity extends BaseAppActivity<ActivitySingleSelectFriendBinding, SingleSelectFriendViewModel> {

    private SingleSelectFriendAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    // 是否优先显示真实姓名
    private boolean isFirstTrueName;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        // Registers the recycler as the area mLoadService switches between the loading callback
        // and the content.
        setLoadSir(dataBinding.recycler);
        dataBinding.setOnClickListener(this);
        isFirstTrueName = getIntent().getBooleanExtra("isFirstTrueName",false);
        // An empty friend cache is refreshed, and the list is filled when the refresh arrives.
        EventBus.getDefault().register(this);
        viewModel.getFriendList(this);
        // The adapter is built over the list returned by listMutableLiveData.getList(), and the
        // observer refreshes it with notifyDataSetChanged.
        initMemberList();
        initListener();
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                switch (listResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        dataBinding.slideBar.display(listResource.data);
                        adapter.notifyDataSetChanged();
                        // This also fires when a phone search matches nothing, so each such edit
                        // shows the toast.
                        if(listResource.data.size() == 0){
                            ToastUtil.showToast(R.string.loading_no_request, 3);
                        }
                        break;
                    case 0:
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        break;
                }
            }
        });
    }

    private void initMemberList() {
        adapter = new SingleSelectFriendAdapter(viewModel.listMutableLiveData.getList());
        adapter.setFirstTrueName(isFirstTrueName);
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                // Letter header rows are FriendBeans too but no friend, so taps on them are ignored.
                if (friendBean.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                    return;
                }
                Intent intent = new Intent();
                // FriendBean travels as a parcelable extra, and PickSelectActivity reads it back
                // under the key friendBean.
                intent.putExtra("friendBean",friendBean);
                setResult(RESULT_OK,intent);
                finish();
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
                viewModel.filter(dataBinding.edtSimpleSearch.getText());
            }
        });
        // Phone input type matches filter, which compares the text against phone numbers.
        dataBinding.edtSimpleSearch.getEdt_search().setInputType(InputType.TYPE_CLASS_PHONE);

        //设置触摸监听事件
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String s) {
                // getSelectIndex returns -1 when no shown row has this first character.
                linearLayoutManager.scrollToPositionWithOffset(viewModel.getSelectIndex(s), 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        // Other messages are ignored. getFriendList also clears selections and applies an empty
        // filter, so any search text already typed stops narrowing the list.
        if (messageEvent.getMessage() == EventBusMessageEnum.UPDATE_FRIEND_LIST) {
            viewModel.getFriendList(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_select_friend;
    }

    @Override
    public void onMyClick(int id, View v) {
        if(id == R.id.group_back){
            // The back button ends the screen with RESULT_CANCELED, which PickSelectActivity does
            // not act on.
            viewModel.clickBack(this);
        }
    }
}
