/*
 * Shows the phone's contacts as a searchable list indexed by letter. init asks for the contacts
 * permission with request code 6. When onMyPermissionsResult receives 6, it asks the view model to
 * read the contacts, and the view model's LiveData then drives the loading view, the slide bar and
 * the adapter. Typing in the search box filters the list again through the view model. Touching a
 * letter on the slide bar scrolls to the first row that starts with that letter.
 */
package com.obvolor.shijincollege.ui.member.addressbook;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMemberAddressBookBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.widget.SlideBar;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class MemberAddressBookActivity extends BaseAppActivity<ActivityMemberAddressBookBinding, MemberAddressBookViewModel> {
    /**
     * Built over the list object returned by the view model's getList, and the observer only
     * notifies it and never gives it a new list.
     */
    private MemberAdapter adapter;
    /**
     * Kept as a field so the slide-bar listener can scroll to a row with an offset.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Loading and success views wrap the recycler, and the observer switches between them.
        setLoadSir(dataBinding.recycler);
        dataBinding.setOnClickListener(this);
        // Request code 6 must match the case in onMyPermissionsResult, which is the only place
        // where contacts are loaded.
        PermissionUtil.checkPermission(this, 6, mPermissionGrant, ResUtil.getString(R.string.permission_msg_member_addressbook));
        initMemberList();
        initListener();

    }

    @Override
    public void initObserver() {
        viewModel.listMutableLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // State 1 shows the list and passes the data to the slide bar, and state 0 shows
                // the loading view. Any other state leaves the screen unchanged.
                switch (resource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        dataBinding.slideBar.display(resource.data);
                        // A plain notify is enough only while the LiveData keeps handing back the
                        // same list object that the adapter was built with.
                        adapter.notifyDataSetChanged();
                        break;
                    case 0:
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                        break;
                }
            }
        });
    }

    private void initMemberList() {
        adapter = new MemberAdapter(viewModel.listMutableLiveData.getList());
        adapter.setShowCommitButton(true);
        adapter.setBtnText(ResUtil.getString(R.string.member_address_book_list_button));
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.addChildClickViewIds(R.id.btn_member_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Marks both the bean and the button as disabled, and changes only local state.
                if (view.getId() == R.id.btn_member_list_ok) {
                    FriendBean addressBookBean = (FriendBean) adapter.getData().get(position);
                    addressBookBean.setEnable(false);
                    view.setEnabled(false);
                }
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
                // Each edit filters the full contact copy again, so deleting text brings entries
                // back.
                viewModel.filter(dataBinding.edtSimpleSearch.getText());
            }
        });

        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {

            @Override
            public void onTouchAssortListener(String s) {
                // 该字母首次出现的位置
                int position = viewModel.getSelectIndex(s);
                // getSelectIndex returns -1 when no row starts with the letter.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View view) {
        switch (viewId) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        switch (requestCode) {
            // Reached after the permission flow for code 6, and this is where contacts are loaded.
            case 6:
                viewModel.getAddressBook(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_address_book;
    }
}
