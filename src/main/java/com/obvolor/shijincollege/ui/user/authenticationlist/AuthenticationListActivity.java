/*
 * Entry menu for two authentication flows: identity card and work. Each tap fetches fresh status
 * through the view model, caches the returned bean in UserUtil, and then opens the next screen, so
 * later screens that read the cache get current data. The identity branch chooses its target from
 * is_realname. The work branch runs only if AuthenticationUtil.checkSFZAuthentication2 returns
 * true.
 */
package com.obvolor.shijincollege.ui.user.authenticationlist;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.Loading;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityAuthenticationListBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationListActivity extends BaseAppActivity<ActivityAuthenticationListBinding, AuthenticationListViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        }
        if (id == R.id.group_sfz) {
            // 1.判读身份证是否认证通过
            Loading.show(this);
            viewModel.getSmAndWorkStatus(new CommonListener<AuthenticationStatusBean>() {
                @Override
                public void onSuccess(AuthenticationStatusBean bean) {
                    // A null payload leaves the user on this screen with no message and no cache
                    // update.
                    if (bean == null) {
                        return;
                    }
                    UserUtil.getInstance().setAuthenticationStatusBean(bean);
                    // is_realname 1 opens the identity card screen; any other value, including 0,
                    // opens the real-name type chooser.
                    if (bean.getIs_realname() == 1) {
                        // 实名认证通过
                        Intent intent = new Intent(AuthenticationListActivity.this, AuthenticationSFZActivity.class);
                        startActivity(intent);
                    } else {
                        // 显示选择实名认证类型页面
                        Intent intent = new Intent(AuthenticationListActivity.this, RealNameSelectActivity.class);
                        startActivity(intent);
                    }
                }

                // Failure is ignored here; the view model has already dismissed Loading.
                @Override
                public void onFail(AuthenticationStatusBean bean) {

                }
            });
        } else if (id == R.id.group_work) {
            // When this check returns false, no request is made and nothing opens.
            if (AuthenticationUtil.checkSFZAuthentication2(this)) {
                Loading.show(this);
                viewModel.getSmAndWorkStatus(new CommonListener<AuthenticationStatusBean>() {
                    @Override
                    public void onSuccess(AuthenticationStatusBean bean) {
                        // Unlike the identity branch, a null bean is cached as it is and
                        // WorkSelectActivity still opens; it then stays on the chooser, because
                        // its redirect needs a non-null bean.
                        UserUtil.getInstance().setAuthenticationStatusBean(bean);
                        Intent intent = new Intent(AuthenticationListActivity.this, WorkSelectActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(AuthenticationStatusBean bean) {

                    }
                });
            }
        }
    }

    @Override
    public void initObserver() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_list;
    }
}
