/*
 * Base for data-binding fragments whose view model is bound to the RxLifecycle lifecycle.
 * onCreateView inflates getLayoutId() into dataBinding. onViewCreated then creates the view model,
 * calls initObserver, hands the arguments to getBundle and calls init, in that order. Clicks pass
 * a fast-click filter before reaching onMyClick. Permission results go through PermissionHelper to
 * onMyPermissionsResult or onMyPermissionsNotGranted.
 */
package com.obvolor.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.obvolor.base.permission.PermissionHelper;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements View.OnClickListener {

    public V dataBinding;
    public VM viewModel;
    /**
     * Stays true through the first onResume and becomes false from the second onResume on. The
     * first resume only clears bFirst; the second sees bFirst false and clears this.
     */
    public boolean isFirstEnter = true;
    private boolean bFirst = true;

    private boolean isShowedContent = false;


    /**
     * Null until setLoadSir is called.
     */
    public LoadService mLoadService;

    /**
     * Registers the view with LoadSir's default configuration, which wraps it in a status layout;
     * a reload tap on a status page calls retry().
     */
    public void setLoadSir(View view) {
        //注册loadsir并绑定
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                retry();
            }
        });
    }

    /**
     * 重试操作
     */
    public void retry() {

    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化ui
     */
    public abstract void init();

    /**
     * 初始化监听
     */
    public abstract void initObserver();


    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("fragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // The view model is created before initObserver and init so both can use it, and getBundle
        // runs before init so arguments are read first.
        createViewModel();
        initObserver();
        getBundle(getArguments());
        init();
    }

    public void createViewModel() {


        // Takes the second type argument of the direct generic superclass. A subclass whose direct
        // superclass is not parameterized, such as a subclass of a concrete fragment, gets a plain
        // BaseViewModel.
        if (viewModel == null) {
            // 第二个泛型参数即ViewModel类型
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }

            // Scoped to this fragment, so the same instance is returned while the fragment's
            // ViewModelStore lives.
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
        // Runs even when viewModel already existed, rebinding the transformer to this fragment's
        // lifecycle.
        viewModel.setObjectLifecycleTransformer(this.<Object>bindToLifecycle());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtil.i("fragment", "onCreateView");
        // attachToParent is false; the fragment manager adds the returned root to the container.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }


    @Override
    public void onClick(View v) {

        if (AppUtil.isFastClick()) {
            return;
        }

        onMyClick(v.getId(), v);
    }

    public void onMyClick(int id, View v) {

    }



    /**
     * 权限管理
     **/
    public void onMyPermissionsResult(int permission) {

    }

    public void onMyPermissionsNotGranted(int permission) {

    }

    public PermissionHelper.PermissionGrant mPermissionGrant = new PermissionHelper.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {

            onMyPermissionsResult(requestCode);

        }

        @Override
        public void onPermissionNotGranted(int requestCode) {
            onMyPermissionsNotGranted(requestCode);
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        PermissionHelper.requestGroupResult(getActivity(),requestCode, permissions,
                grantResults, mPermissionGrant);

    }


    @Override
    public void onResume() {
        super.onResume();

        if (!bFirst) {
            isFirstEnter = false;
        }
        bFirst = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtil.i("Fragment", "onDestroyView: " + this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.i("Fragment", "onDestroy: " + this.getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        LogUtil.i("Fragment", "onDetach: " + this.getClass().getName());
    }
}
