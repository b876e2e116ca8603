/*
 * Looks up another user by phone number and lets the user follow or unfollow them. A valid number
 * triggers getFriendInfoByPhone from three places: the keyboard action, onResume and retry. The
 * observer on friendLiveData then switches between the success, no-friend and error views. Tapping
 * a row opens either the user's own home page or the person's info screen. The row button follows
 * at once, or, for someone already followed, passes through two dialogs before unfollowing. Follow
 * changes update the bean and refresh the LiveData so the adapter redraws the button.
 */
package com.obvolor.shijincollege.ui.member.findfriend;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.loadsir.NoFriendCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFindFriendBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class FindFriendActivity extends BaseAppActivity<ActivityFindFriendBinding, FindFriendViewModel> {


    /**
     * Built over the LiveData's own list object, so the observer only needs to notify it.
     */
    public FindFriendAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        // Starts in the success state so the empty list shows before any search, instead of a
        // loading view.
        mLoadService.showSuccess();
        initRecyclerView();
        initListener();
    }

    @Override
    public void initObserver() {
        viewModel.friendLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // Notifies before choosing the view, so the rows match the data in every state.
                adapter.notifyDataSetChanged();
                // State 1 with no rows shows the no-friend view. Any state other than 1 shows the
                // error view.
                if (resource.state == 1) {
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(NoFriendCallback.class);
                    } else {
                        mLoadService.showSuccess();
                    }
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    @Override
    public void retry() {
        // A request is sent only if the box holds a valid mobile number.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        String friendPhone = dataBinding.edtSimpleSearch.getText();
        if (RegexUtil.isMobileNO(friendPhone)) {
            viewModel.getFriendInfoByPhone(this, friendPhone);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the current search when the screen returns, so the row shows any follow change
        // made while away.
        String friendPhone = dataBinding.edtSimpleSearch.getText();
        if (RegexUtil.isMobileNO(friendPhone)) {
            mLoadService.showCallback(DefaultLoadingCallback.class);
            viewModel.getFriendInfoByPhone(this, friendPhone);
        }
    }

    private void initRecyclerView() {
        adapter = new FindFriendAdapter(viewModel.friendLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                // The user's own entry opens the home page. Any other entry opens the info screen,
                // passing the bean's id field as the friendId extra.
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    Intent intent = new Intent(FindFriendActivity.this, UserHomePageActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FindFriendActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", friendBean.id);
                    startActivity(intent);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    //如果是好友，显示取关
                    if (friendBean.is_attention_he == 1) {
                        showCancelDialog(friendBean);
                    }
                    //如果非好友，显示关注
                    else {
                        addFriend(friendBean);
                    }
                }
            }
        });
    }

    private void initListener() {
        // Uses the phone keypad because searches only accept mobile numbers.
        dataBinding.edtSimpleSearch.getEdt_search().setInputType(InputType.TYPE_CLASS_PHONE);
        dataBinding.edtSimpleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String friendPhone = dataBinding.edtSimpleSearch.getText();
                if (RegexUtil.isMobileNO(friendPhone)) {
                    mLoadService.showCallback(DefaultLoadingCallback.class);
                    viewModel.getFriendInfoByPhone(FindFriendActivity.this, friendPhone);
                } else {
                    ToastUtil.showToast(R.string.check_error_phone_number, 3);
                }
                // Returns true for every action, so the event is consumed even when the number is
                // rejected.
                return true;
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        switch (viewId) {
            case R.id.group_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void addFriend(FriendBean friendBean) {
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // The view model has already set the same flag. refresh then makes the adapter
                // redraw the button with the followed style.
                friendBean.is_attention_he = 1;
                viewModel.friendLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    private void removeFriend(FriendBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // Same pattern as addFriend: with the flag set back to 0, the refresh redraws the
                // blue follow button.
                friendBean.is_attention_he = 0;
                viewModel.friendLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    private void showCancelDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        // Offers a single option with id 0. The listener ignores the position, so selecting it
        // always opens the confirmation dialog.
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                showCancelCommitDialog(friendBean);
            }
        });
        dialog.show();
    }

    private void showCancelCommitDialog(FriendBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Only this second confirmation sends the unfollow request.
                removeFriend(friendBean);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friend;
    }
}
