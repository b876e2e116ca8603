/*
 * Shows the paged list of accounts a given user follows, inside FriendInfoActivity. init reads the
 * friend id from the host activity and binds an adapter to the view model's backing list. onResume
 * loads the first page when that list is empty. Each Resource from listLiveData then drives the
 * load-more footer, the empty view and the swipe spinner. Row taps open a profile. The row button
 * either follows the user directly or, if the user is already followed, runs two confirmation
 * dialogs before unfollowing. Both outcomes flip the bean's flag and refresh the list.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.attend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentFriendInfoAttendBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.heattention.HeAttentionAdapter;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class FriendInfoAttendFragment extends BaseFragment<FragmentFriendInfoAttendBinding, FriendInfoAttendViewModel> {

    /**
     * Built over the same list instance that listLiveData fills, so notifyDataSetChanged shows
     * whatever the model has written into it.
     */
    public HeAttentionAdapter adapter;

    public static FriendInfoAttendFragment newInstance() {
        return new FriendInfoAttendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_info_attend;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // The host must be FriendInfoActivity or this cast throws. The id is set here so it is in
        // place before onResume issues the first request.
        viewModel.friendId = ((FriendInfoActivity)getActivity()).getFriendId();
        initRecyclerView();

        setLoadSir(dataBinding.viewLoad);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> arrayListResource) {
                // With num = 20, a batch of 45 items gives 45 % 20 = 5, so loading ends. A batch
                // of 40 gives 0, so load-more stays enabled, and a list that ends exactly on a
                // page boundary costs one more request.
                if(arrayListResource.state == 1){
                    if(arrayListResource.data.size() % viewModel.num != 0)
                        adapter.getLoadMoreModule().loadMoreEnd();
                    else
                        adapter.getLoadMoreModule().loadMoreComplete();
                }else if(arrayListResource.state == 5){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else if(arrayListResource.state == 3){
                    // Undoes the increment made in onLoadMore, so a retry asks for the same page.
                    // For example, a failed page 3 resets to 2 and the next load-more bumps it
                    // back to 3. Page 1 is never decremented.
                    if(viewModel.page > 1){
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }


                // A non-empty list always shows content. The empty view is held back while state
                // is 0.
                if(arrayListResource.data.size() > 0){
                    mLoadService.showSuccess();
                }else{
                    if(arrayListResource.state != 0)
                        mLoadService.showCallback(EmptyCallback.class);
                }

                // State 0 neither redraws the list nor stops the refresh spinner. Every other
                // state does both.
                if(arrayListResource.state != 0){
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held yet, so returning to this tab keeps the existing pages
        // and scroll position instead of refetching.
        if (viewModel.listLiveData.getList().size() == 0)
            viewModel.getDataList();
    }

    private void initRecyclerView() {
        adapter = new HeAttentionAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Row ids come from getFriendBeanId, which is also compared with the logged-in uid
                // to decide where the tap goes.
                FriendBean bean = (FriendBean) adapter.getData().get(position);

                // A tap on the user's own entry opens their own homepage instead of a friend
                // profile.
                if (bean.getFriendBeanId() == UserUtil.getInstance().getUid()){
                    Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                    intent.putExtra("friendId", bean.getFriendBeanId());
                    startActivity(intent);
                }

            }
        });
        // The button must be registered here, or onItemChildClick never fires for it.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.btn_list_ok){
                    FriendBean bean = (FriendBean) adapter.getData().get(position);
                    // Any entry the user already follows (is_attention_he 1) gets the cancel
                    // dialog, whatever is_attention_me holds. Otherwise the follow request is sent
                    // with no confirmation.
                    if(bean.is_attention_me == 1 && bean.is_attention_he == 1){
                        showCancelDialog(bean);
                    }else if(bean.is_attention_he == 1){
                        showCancelDialog(bean);
                    }else{
                        addFriend(bean);
                    }
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before fetching; a failed load steps it back.
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging to page 1 in the view model. The observer stops the spinner when
                // the result arrives.
                viewModel.refreshDataList();
            }
        });

        // Swaps the adapter's default footer for the app's own load-more view.
        adapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());
    }

    /**
     * Tells whether the list is scrolled fully to the top. An empty list, with no child at index
     * 0, counts as top. A layout manager other than LinearLayoutManager always gives false.
     */
    public boolean isTop(){
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager){
            int firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            final View topView = dataBinding.recycler.getChildAt(0);
            int marginTop = 0;
            // Leaves marginTop at 0 if topView is null or its params are not MarginLayoutParams.
            // For example, a first row with a top margin of 8 counts as top only when getTop() is
            // 8.
            try {
                marginTop = ((ViewGroup.MarginLayoutParams)topView.getLayoutParams()).topMargin;
            }catch (Exception e){}
            if(null == topView || (firstVisibleItemPosition == 0 && topView.getTop() == marginTop))
                return true;
        }
        return false;
    }

    private void addFriend(FriendBean bean){
        viewModel.addFriend(bean, new CommonListener() {
            @Override
            public void onSuccess(Object data) {
                // The bean is the row object from the adapter's list, so setting its flag here
                // changes that row's button state once the list is refreshed.
                bean.is_attention_he = 1;
                viewModel.listLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    /**
     * Reached only after both confirmation dialogs. On success the flag is cleared and the list
     * refreshed, the same way as in addFriend.
     */
    private void removeFriend(FriendBean bean){
        viewModel.removeFriend(bean, new CommonListener() {
            @Override
            public void onSuccess(Object data) {
                bean.is_attention_he = 0;
                viewModel.listLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    /**
     * The first dialog has a single button, so the index passed back is ignored and any selection
     * moves on to the confirmation dialog.
     */
    private void showCancelDialog(FriendBean friendBean){
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), beans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    /**
     * Second step of the unfollow flow. Only choosing its commit button calls removeFriend.
     */
    private void showCancelCommitDialog(FriendBean item) {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), beans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                removeFriend(item);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

}
