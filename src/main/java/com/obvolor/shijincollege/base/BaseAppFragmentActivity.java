package com.obvolor.shijincollege.base;

import androidx.databinding.ViewDataBinding;

import com.obvolor.base.activity.BaseFragmentActivity;
import com.obvolor.base.viewmodel.BaseViewModel;

/**
 * App screens that host fragment pagers, on BaseFragmentActivity.
 */
public abstract class BaseAppFragmentActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragmentActivity<V, VM> {
}
