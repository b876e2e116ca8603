/*
 * Runs the screen for picking friends to invite. The view model fills a filtered, sorted friend
 * list, and a selectable list, a letter side bar and a search box all work on that list. Selection
 * changes come back as a count that retitles the screen. Commit or back ends the screen with the
 * picked friends or with a cancel result. When the friend cache is empty, the list arrives later
 * through an update event, so the screen stays registered with EventBus from init until onDestroy.
 */
package com.obvolor.shijincollege.ui.member.invitationfriend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.NoFriendCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMemberInvitationFriendBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInvitationFriendActivity extends BaseAppActivity<ActivityMemberInvitationFriendBinding, MemberInvitationFriendViewModel> {

    private LinearLayoutManager linearLayoutManager;
    private MemberAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        setLoadSir(dataBinding.recycler);
        dataBinding.setOnClickListener(this);

        // An empty friend cache is refreshed, and the list is filled when the refresh arrives.
        EventBus.getDefault().register(this);
        // Runs before initMemberList, so the isFirstTrueName flag read from the intent is already
        // set when the adapter is built.
        viewModel.getFriendList(this);

        initMemberList();
        initListener();
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanListResource) {
                // An empty list swaps the recycler for the no-friend view; the side bar and
                // adapter are still updated so they match the empty data.
                if (friendBeanListResource.data.size() == 0) {
                    mLoadService.showCallback(NoFriendCallback.class);
                } else {
                    mLoadService.showSuccess();
                }
                dataBinding.slideBar.display(friendBeanListResource.data);
                // The adapter holds the list from getList, so no new list is handed over here; the
                // adapter is only told to redraw.
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.selectCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // With a count above zero the title shows it, e.g. 3 selected gives the numbered
                // title formatted with 3; zero falls back to the plain title.
                if (integer > 0) {
                    dataBinding.tvTitle.setText(String.format(ResUtil.getString(R.string.member_invitation_friend_title_number), integer));
                } else {
                    dataBinding.tvTitle.setText(ResUtil.getString(R.string.member_invitation_friend_title));
                }
            }
        });
    }

    private void initMemberList() {

        adapter = new MemberAdapter(viewModel.listMutableLiveData.getList());
        // The flag is copied once at build time; later changes to it do not reach this adapter.
        adapter.setFirstTrueName(viewModel.isFirstTrueName);
        adapter.setSelectedMode(true);
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        adapter.addChildClickViewIds(R.id.btn_member_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes adapter.getData(), the filtered list now shown, so the bean
                // is the one in the tapped row. Both the bean and the button are disabled, so the
                // choice is kept on the data and not only on the row view.
                if (view.getId() == R.id.btn_member_list_ok) {
                    FriendBean item = (FriendBean) adapter.getData().get(position);
                    item.setEnable(false);
                    view.setEnabled(false);
                }
            }
        });

        adapter.setOnCheckedChangeListener(new MemberAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Each check or uncheck moves the count by one from its current value, e.g. 2
                // becomes 3 on a check; the starting value is the one initSelected posted.
                int value = viewModel.selectCountLiveData.getValue();
                if (isChecked) {
                    value++;
                } else {
                    value--;
                }
                viewModel.selectCountLiveData.setValue(value);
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
                // Every edit re-filters the full copy by phone substring; clearing the box shows
                // every friend with a phone again.
                viewModel.filter(dataBinding.edtSimpleSearch.getText().toString());
            }
        });
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String letter) {
                // Offset 0 brings the first row whose first character is the touched letter to the
                // top of the list.
                int position = viewModel.getSelectIndex(letter);
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Back finishes with a cancel result and commit with the selected friends; both close the
        // screen.
        if (viewId == R.id.group_back) {
            viewModel.clickBack(this);
        } else if (viewId == R.id.btn_commit) {
            viewModel.clickCommit(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload runs on the same thread as the screen's other
     * list updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        // Only a list still empty is filled, so a later refresh keeps the picks made here.
        if (messageEvent.getMessage() == EventBusMessageEnum.UPDATE_FRIEND_LIST
                && viewModel.memberBeansClone.isEmpty()) {
            viewModel.getFriendList(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the finished screen gets no more friend-list
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_invitation_friend;
    }
}
