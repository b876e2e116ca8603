package com.obvolor.shijincollege.base;

import androidx.databinding.ViewDataBinding;

import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.viewmodel.BaseViewModel;

/**
 * App screens on BaseActivity; the view model type is the second type argument.
 */
public abstract class BaseAppActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
}
