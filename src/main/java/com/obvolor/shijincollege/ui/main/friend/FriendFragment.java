/*
 * Shows the friend list with a side bar and opens a chat when a friend row is tapped. init sets up
 * the RecyclerView with a FriendAdapter and asks FriendViewModel for the list. initObserver
 * redraws the list and the side bar whenever the ViewModel publishes a result with state 1. While
 * the fragment is resumed it listens on EventBus and reloads the list when an UPDATE_FRIEND_LIST
 * message arrives.
 */
package com.obvolor.shijincollege.ui.main.friend;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentFriendBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment<FragmentFriendBinding, FriendViewModel> {

    private LinearLayoutManager linearLayoutManager;

    private FriendAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecycler();
        // Loads from the local friend cache; when that cache is empty, the ViewModel only triggers
        // an update and publishes nothing here.
        viewModel.getFriendList(getActivity());
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> arrayListResource) {
                // Only state 1 updates the views; other states leave the list as it is. The
                // adapter gets no new list, it just redraws the one it was built with in
                // initRecycler.
                if (arrayListResource.state == 1) {
                    dataBinding.slideBar.display(arrayListResource.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps one registration while the
        // fragment is visible; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRecycler() {
        adapter = new FriendAdapter(viewModel.listMutableLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                // Letter header rows are FriendBeans too but no friend, so taps on them are ignored.
                if (friendBean.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                    return;
                }
                viewModel.goChat(getActivity(),friendBean);
            }
        });
    }

    /**
     * Runs on the main thread; any message other than UPDATE_FRIEND_LIST is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        if (messageEvent.getMessage() == EventBusMessageEnum.UPDATE_FRIEND_LIST) {
            viewModel.getFriendList(getActivity());
        }
    }


    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

}
