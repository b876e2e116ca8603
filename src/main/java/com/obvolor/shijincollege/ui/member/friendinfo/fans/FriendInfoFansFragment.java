/*
 * Shows a paged list of a user's fans, whose id it reads from the host FriendInfoActivity, and
 * lets the viewer follow or unfollow each entry. onResume loads the first page if the list is
 * empty, reaching the end of the list bumps the page, and swipe-to-refresh resets it. Every load
 * goes through the view model into listLiveData, and the observer in initObserver turns each
 * Resource into load-more, empty-view and spinner updates for the adapter built over that live
 * data's list. Follow and unfollow run through the view model and report back through
 * CommonListener callbacks that patch the tapped bean and refresh the live data.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.fans;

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
import com.obvolor.shijincollege.databinding.FragmentFriendInfoFansBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.hefans.HeFansAdapter;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class FriendInfoFansFragment extends BaseFragment<FragmentFriendInfoFansBinding, FriendInfoFansViewModel> {

    public HeFansAdapter adapter;

    public static FriendInfoFansFragment newInstance() {
        return new FriendInfoFansFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_info_fans;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // The cast means the host activity must be a FriendInfoActivity. friendId has to be set
        // here, before onResume triggers the first request that sends it.
        viewModel.friendId = ((FriendInfoActivity) getActivity()).getFriendId();
        initRecyclerView();
        setLoadSir(dataBinding.viewLoad);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> listResource) {
                // State 1 is a loaded page, state 5 closes load-more, and state 3 is a failure.
                // Any other state, including 0, skips this switch.
                switch (listResource.state) {
                    case 1:
                        // a page shorter than the page size means there is nothing more to load
                        if ((listResource.data.size() % viewModel.num) != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3:
                        // onLoadMore raised page before the request, so it is lowered here so the
                        // next load-more asks for the same page again. The guard keeps page from
                        // dropping below 1.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                if (listResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    // On state 0 with no data, the current load-sir view is left as it is instead
                    // of switching to the empty view.
                    if (listResource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                    }
                }

                // State 0 neither redraws the list nor stops the refresh spinner. Every other
                // state does both.
                if (listResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the list is empty, so coming back to the fragment does not request
        // the current page again on top of what is already shown.
        if (viewModel.listLiveData.getList().size() == 0) {
            viewModel.getDataList();
        }
    }


    private void initRecyclerView() {
        // The adapter is given listLiveData's list, the same list onResume checks for emptiness.
        // The observer's notifyDataSetChanged calls are what redraw it.
        adapter = new HeFansAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent;
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                // Tapping your own entry opens your own home page. Any other entry opens a new
                // FriendInfoActivity for that user's id.
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    intent = new Intent(getActivity(), UserHomePageActivity.class);
                    startActivity(intent);
                } else {
                    intent= new Intent(getActivity(), FriendInfoActivity.class);
                    intent.putExtra("friendId", friendBean.getFriendBeanId());
                    startActivity(intent);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    // Any entry with is_attention_he equal to 1 opens the unfollow dialog,
                    // whatever is_attention_me holds. All other entries are followed directly.
                    if (friendBean.is_attention_me == 1 && friendBean.is_attention_he == 1) {
                        showCancelDialog(friendBean);
                    } else if (friendBean.is_attention_he == 1) {
                        showCancelDialog(friendBean);
                    } else {
                        addFriend(friendBean);
                    }

                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. A failure (state 3 in the observer)
                // lowers it again.
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshDataList resets the view model's page to 1 and asks for a refresh load.
                viewModel.refreshDataList();
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());
    }

    /**
     * Returns true when the list is scrolled to its very top: either there is no child view, or
     * item 0 is the first visible item and its top edge sits exactly at its top margin. A layout
     * manager that is not a LinearLayoutManager always gives false.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View childAt = dataBinding.recycler.getChildAt(0);

            int marginTop = 0;
            // If the child is null or its layout params are not MarginLayoutParams, the exception
            // is swallowed and marginTop stays 0. The null child then returns true on the next
            // check.
            try {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                marginTop = layoutParams.topMargin;
            } catch (Exception e) {
            }
            if (childAt == null || (findFirstVisibleItemPosition == 0 && childAt.getTop() == marginTop)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 添加好友
     */
    private void addFriend(final FriendBean friendBean) {
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // The view model has already set this flag and updated FriendUtil. The fragment
                // sets it again on the same bean and refreshes the live data so its observers see
                // the changed entry.
                friendBean.is_attention_he = 1;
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
     * 移除好友
     */
    private void removeFriend(final FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // Mirrors addFriend: the flag goes back to 0 and the live data is refreshed so the
                // item's button reflects the unfollow.
                friendBean.is_attention_he = 0;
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
     * Unfollowing takes two steps. This dialog offers a single cancel-attention button, and
     * picking it opens a confirmation dialog. btnIndex is ignored because each dialog has only one
     * button.
     */
    private void showCancelDialog(final FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), btnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int btnIndex) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }


    private void showCancelCommitDialog(final FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> btnList = new ArrayList<>();
        btnList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), btnList);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int btnIndex) {
                // removeFriend is only reached once the user confirms in this second dialog.
                removeFriend(friendBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }
}
