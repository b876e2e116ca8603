/*
 * Shows a searchable list of members to invite and passes button taps to the view model. init
 * copies the invitation type and the first-true-name flag from the launching intent into the view
 * model before it builds the adapter. The adapter is built on the view model's live list. Each
 * search edit calls the view model's filter, and initObserver takes the result to refresh the
 * letter bar, the empty-state page and the rows. Friends picked on the friend-invitation screen
 * come back through onActivityResult, where they are merged in and the current search is applied
 * again.
 */
package com.obvolor.shijincollege.ui.member.invitation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.NoFriendCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMemberInvitationBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.widget.SlideBar;

import java.util.ArrayList;

/**
 * 会员邀请界面
 */
public class MemberInvitationActivity
        extends BaseAppActivity<ActivityMemberInvitationBinding, MemberInvitationViewModel>
        implements View.OnClickListener {

    private MemberAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_invitation;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true).init();

        dataBinding.setOnClickListener(this);

        // The value is 0 when the extra is absent. The view model caps type 1 at 15 selections and
        // types 2 and 3 at 199; only type 3 shows the group button here.
        viewModel.invitationType = getIntent().getIntExtra("invitationType", 0);
        viewModel.isFirstTrueName = getIntent().getBooleanExtra("isFirstTrueName", false);

        if (viewModel.invitationType == 3) {
            dataBinding.btnInvitationGroup.setVisibility(View.VISIBLE);
        }

        setLoadSir(dataBinding.recycler);
        // The success page is shown at once; the no-friend page appears later, and only from the
        // observer.
        mLoadService.showSuccess();

        initMemberList();

        initListener();
    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {

            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> arrayListResource) {

                // An empty result shows the no-friend page only while search text is typed, so an
                // empty list with a blank search box still shows the normal list.
                if (arrayListResource.data.size() == 0
                        && !TextUtils.isEmpty(dataBinding.edtSimpleSearch.getText())) {

                    mLoadService.showCallback(NoFriendCallback.class);
                } else {
                    mLoadService.showSuccess();
                }

                // The letter bar is rebuilt from the filtered list, so it only offers letters that
                // are on screen.
                dataBinding.slideBar.display(arrayListResource.data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initMemberList() {
        // The adapter gets the live data's own list and does not hold a copy, so
        // notifyDataSetChanged in the observer redraws from what filter last set.
        adapter = new MemberAdapter(viewModel.listMutableLiveData.getList());
        adapter.setFirstTrueName(viewModel.isFirstTrueName);
        adapter.setSelectedMode(true);
        dataBinding.recycler.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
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

                // The search runs if any members exist or the box was cleared. Otherwise a toast
                // reports the typed text; for example, typing "138" into an empty list puts "138"
                // into the no-data message.
                if ((viewModel.memberBeansClone != null && viewModel.memberBeansClone.size() != 0)
                        || TextUtils.isEmpty(dataBinding.edtSimpleSearch.getText())) {
                    viewModel.filter(dataBinding.edtSimpleSearch.getText().toString());
                } else {
                    ToastUtil.showToast(String.format(ResUtil.getString(R.string.loading_no_data_friend), dataBinding.edtSimpleSearch.getText()), 3);
                }
            }
        });

        // 字母快速定位
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {

            @Override
            public void onTouchAssortListener(String str) {
                // 该字母首次出现的位置  便于快速定位
                int position = viewModel.getSelectIndex(str);
                // The position is the first row whose first character equals the touched letter;
                // offset 0 scrolls that row to the top.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_commit) {
            // Checks the selection count, then either returns the selection to the caller or opens
            // group creation.
            viewModel.clickCommit(this);
        } else if (id == R.id.btn_invitation_address_book) {
            viewModel.goAddressBook(this);
        } else if (id == R.id.btn_invitation_new) {
            viewModel.goNewFriend(this);
        } else if (id == R.id.btn_invitation_sj) {
            viewModel.goInvitationFriend(this);
        } else if (id == R.id.btn_invitation_group) {
            viewModel.goGroupList(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1010 is the request code that goInvitationFriend starts with.
        if (resultCode == RESULT_OK
                && requestCode == 1010) {

            ArrayList<FriendBean> friendBeans = data.getParcelableArrayListExtra("friendBeans");
            viewModel.mergeFriends(friendBeans);
            // The current search text is applied again, so merged friends show only if they match
            // it.
            viewModel.filter(dataBinding.edtSimpleSearch.getText().toString());
        }
    }

}
