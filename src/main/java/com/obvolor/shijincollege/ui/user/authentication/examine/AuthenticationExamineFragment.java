/*
 * Shows the examine step of authentication: the fragment supplies its layout and pairs its binding
 * with AuthenticationExamineViewModel, but its observer and init hooks are empty.
 */
package com.obvolor.shijincollege.ui.user.authentication.examine;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticaionExamineBinding;

public class AuthenticationExamineFragment extends BaseFragment<FragmentAuthenticaionExamineBinding, AuthenticationExamineViewModel> {

    public static AuthenticationExamineFragment newInstance() {
        return new AuthenticationExamineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authenticaion_examine;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {

    }

}
