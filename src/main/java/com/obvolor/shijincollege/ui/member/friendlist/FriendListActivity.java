/*
 * Shows the user's friends as a paged list with a search header and a pop-up "more" menu. init
 * loads friends through FriendListViewModel, whose myFriendsLiveData supplies the adapter's list
 * and also drives the observer. The observer switches between the list, empty and error views and
 * tells the load-more footer whether to expect another page. Reaching the end raises page and
 * loads again, and pull to refresh resets page to 1. Tapping a row opens the friend's profile, the
 * row button opens a chat, and the menu items start friend, group and invitation screens.
 */
package com.obvolor.shijincollege.ui.member.friendlist;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.SuccessCallback;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFriendListBinding;
import com.obvolor.shijincollege.databinding.LayoutFriendListHeadBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.group.findgroup.FindGroupActivity;
import com.obvolor.shijincollege.ui.group.list2.GroupTabListActivity;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class FriendListActivity extends BaseAppActivity<ActivityFriendListBinding, FriendListViewModel> {

    public FriendListAdapter adapter;
    /**
     * Header binding, created at the end of initRecyclerView, so it is null until then.
     */
    public LayoutFriendListHeadBinding layoutFriendListHeadBinding;
    /**
     * Both animations are loaded once in initAnim, and their listeners set the menu background's
     * visibility when they end.
     */
    public Animation animationShow;
    public Animation animationDismiss;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        setLoadSir(dataBinding.recycler);
        // Order matters here: initRecyclerView creates the header binding that initListener then
        // reads, so swapping these two calls would reach a null binding.
        initAnim();
        initRecyclerView();
        initListener();

        viewModel.getFriendList();
    }

    @Override
    public void initObserver() {
        viewModel.myFriendsLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // The header's empty hint follows the list size on every update, before the state
                // is checked, so it changes even while state is 0.
                if (resource.data.size() > 0) {
                    layoutFriendListHeadBinding.groupEmpty.setVisibility(View.GONE);
                } else {
                    layoutFriendListHeadBinding.groupEmpty.setVisibility(View.VISIBLE);
                }
                if (resource.state == 1) {
                    if (mLoadService.getCurrentCallback() != SuccessCallback.class) {
                        mLoadService.showSuccess();
                    }
                    // A page counts as the last when the total loaded count is not a multiple of
                    // num. For example, with num of 10, 25 rows give 25 % 10 = 5 and end loading,
                    // while 30 rows give 0 and allow another request.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // An empty list switches to the empty view. Otherwise the rows stay visible
                    // and only the footer shows that nothing more will load.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // Replaces the list with the error view and marks the footer as failed.
                    mLoadService.showCallback(ErrorCallback.class);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Any state other than 0 redraws all rows and stops the refresh spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view and requests again with the current page value, which is not
        // reset here.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getFriendList();
    }

    private void initListener() {
        // The search box takes numeric input only.
        layoutFriendListHeadBinding.edtSimpleSearch.getEdt_search().setInputType(InputType.TYPE_CLASS_NUMBER);
        layoutFriendListHeadBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters with the full current text, an empty string included, and then
                // keeps the keyboard open on the same field.
                viewModel.filter(s.toString());
                AppUtil.showKeyboard(FriendListActivity.this, layoutFriendListHeadBinding.edtSimpleSearch.getEdt_search());
            }
        });
    }

    /**
     * Writes the size into the cached FansNumberBean only when one exists; otherwise nothing
     * happens.
     */
    private void updateCount(int size) {
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setFriend_num(size);
        }
    }

    private void initRecyclerView() {
        // The adapter is built over the list from myFriendsLiveData.getList(). The observer only
        // calls notifyDataSetChanged, so the rows show whatever that list holds.
        adapter = new FriendListAdapter(viewModel.myFriendsLiveData.getList());
        // Stable ids come from FriendListAdapter.getItemId, which returns the position.
        adapter.setHasStableIds(true);
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. Pull to refresh below starts again from
                // page 1.
                viewModel.page++;
                viewModel.getFriendList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.page = 1;
                viewModel.getFriendList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the clicked row's uid to the profile screen under "friendId", whereas the
                // chat button below passes the whole FriendBean.
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                Intent intent = new Intent(FriendListActivity.this, FriendInfoActivity.class);
                intent.putExtra("friendId", friendBean.uid);
                startActivity(intent);
            }
        });

        // Registers the row button so that taps on it reach the child click listener.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean1 = (FriendBean) adapter.getData().get(position);
                    Intent intent = new Intent(FriendListActivity.this, SingleChatActivity.class);
                    intent.putExtra("friendBean", friendBean1);
                    startActivity(intent);
                }
            }
        });

        // Created after the listeners and added as the adapter's header. initListener and the
        // observer both read this binding.
        layoutFriendListHeadBinding = LayoutFriendListHeadBinding.inflate(getLayoutInflater());
        layoutFriendListHeadBinding.setOnClickListener(this);
        adapter.addHeaderView(layoutFriendListHeadBinding.getRoot());
    }

    /**
     * Offers a single option, and any selection, whatever its id, leads on to the confirmation
     * dialog.
     */
    private void showCancelDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog centerDialog = new CustomBottomSelectCenterDialog(this, beans);
        centerDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                showCancelCommitDialog(friendBean);
            }
        });
        centerDialog.show();
    }

    /**
     * Second step: a titled dialog with one confirm option that calls removeFriend for the same
     * bean.
     */
    private void showCancelCommitDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> beans = new ArrayList<>();
        beans.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog centerDialog = new CustomBottomSelectCenterDialog(this, beans);
        centerDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                removeFriend(friendBean);
            }
        });
        centerDialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        centerDialog.show();
    }

    /**
     * On success the bean is removed from myFriendsLiveData and a toast confirms it. On failure
     * only a toast is shown and the list is left as it was.
     */
    private void removeFriend(FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object obj) {
                viewModel.myFriendsLiveData.removeList(friendBean);
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object obj) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        // Handles clicks from both the activity layout and the header, since both bindings use
        // this activity as their click listener.
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_pop_more_bg) {
            hidePopView();
        } else if (id == R.id.btn_more) {
            // Clears any running menu animation first, so a quick second tap restarts the show
            // animation from the beginning.
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            dataBinding.groupPopMore.startAnimation(animationShow);
        } else if (id == R.id.btn_pop_create_group) {
            Intent intent = new Intent(this, MemberInvitationActivity.class);
            // Opens the invitation screen with invitationType 3 and request code 1010. Like the
            // find-friend and find-group items, it hides the menu background at once, without the
            // dismiss animation.
            intent.putExtra("invitationType", 3);
            startActivityForResult(intent, 1010);
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_friend) {
            startActivity(new Intent(this, FindFriendActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_group) {
            startActivity(new Intent(this, FindGroupActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_my_group) {
            // Unlike the menu items above, this one leaves the menu background as it is.
            startActivity(new Intent(this, GroupTabListActivity.class));
        }
    }

    /**
     * Plays the dismiss animation. The background is hidden only when that animation ends, through
     * the listener set in initAnim.
     */
    public void hidePopView() {
        if (dataBinding != null && dataBinding.groupPopMoreBg != null) {
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMore.startAnimation(animationDismiss);
        }
    }

    private void initAnim() {
        animationShow = AnimationUtils.loadAnimation(this, R.anim.anim_circlr_more_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the background visible again at the end; onMyClick already made it visible
                // before starting the animation.
                dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_circle_more_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the background here rather than in hidePopView lets the dismiss animation
                // play before the background disappears.
                dataBinding.groupPopMoreBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the base class, so the 1010 result from the invitation screen gets no
        // handling here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
