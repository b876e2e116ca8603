/*
 * Activity base built on RxFragmentActivity that gives each screen a data-binding layout and a
 * view model taken from its second type argument. onCreate registers with AppUtil and attaches a
 * decor-view layout listener that infers soft-keyboard show and hide from visible-height changes.
 * It then binds the layout, creates the view model, passes it the intent, and calls initObserver
 * before init. Clicks go through AppUtil.isFastClick to onMyClick, and permission results go
 * through PermissionHelper to overridable hooks. Keyboard events use BaseActivity's listener
 * interface.
 */
package com.obvolor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.permission.PermissionHelper;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.viewmodel.BaseViewModel;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragmentActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragmentActivity implements View.OnClickListener {
    public V dataBinding;
    public VM viewModel;
    public LoadService mLoadService;
    /**
     * True until the second onResume, after which it stays false for the activity's life.
     */
    public boolean isFirstEnter = true;
    private boolean bFirst = true;

    private View rootView;     //你的活动最外层的布局
    /**
     * Zero marks that no layout pass has been recorded yet.
     */
    private int rootViewVisibleHeight;              // 纪录根视图的显示高度
    private BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public abstract int getLayoutId();

    public abstract void initObserver();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createViewModel must precede viewModel.getIntent and initObserver, which both
        // dereference viewModel.
        super.onCreate(savedInstanceState);
        AppUtil.addActivity(this);
        enableSoftKeyBoardListener();
        performDataBinding();
        createViewModel();
        viewModel.getIntent(this);
        initObserver();//订阅LiveData
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtil.setCurrentActivity(this);
        if (!bFirst) {
            isFirstEnter = false;
        }
        bFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on rootView having been assigned in onCreate.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        AppUtil.removeActivity(this);
    }

    /**
     * 进行数据绑定
     */
    private void performDataBinding() {
        this.dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.dataBinding.executePendingBindings();
    }

    /**
     * Takes getActualTypeArguments()[1] of the direct generic superclass as the view model class.
     * For example, Y extends BaseFragmentActivity<YBinding, YViewModel> resolves to YViewModel. If
     * that superclass carries no type arguments, it uses BaseViewModel.
     */
    public void createViewModel() {
        if (null == viewModel) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            this.viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
        // Rebinds the lifecycle transformer on every call, including when viewModel was already
        // present.
        viewModel.setObjectLifecycleTransformer(this.bindToLifecycle());
    }

    public void setLoadSir(View view) {
        // Registering the view hands it to LoadSir's default callbacks; reload taps route to
        // retry().
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //加载失败后，点击重试
                retry();
            }
        });
    }

    /**
     * Override to reload content when LoadSir reports a retry tap.
     */
    public void retry() {

    }   //LoadSir

    public PermissionHelper.PermissionGrant mPermissionGrant = new PermissionHelper.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            BaseFragmentActivity.this.onMyPermissionsResult(requestCode);
        }

        @Override
        public void onPermissionNotGranted(int requestCode) {
            BaseFragmentActivity.this.onMyPermissionsNotGranted(requestCode);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper inspects grantResults and calls one of mPermissionGrant's two methods
        // with the request code.
        PermissionHelper.requestGroupResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    public void onMyPermissionsResult(int requestCode) {

    }

    public void onMyPermissionsNotGranted(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks stop here and never reach onMyClick.
        if (AppUtil.isFastClick()) return;
        onMyClick(v.getId(), v);
    }

    public void onMyClick(int id, View view) {

    }

    //根据根视图可见高度的变化判断软键盘的显示与隐藏
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //判断窗口可见区域大小
            Rect r = new Rect();
            //获取当前界面可视部分
            rootView.getWindowVisibleDisplayFrame(r); // rootView是contentView的跟View
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {  // 如果是第一次布局
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // 根视图显示高度没有变化，可以不必通知布局
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            if (rootViewVisibleHeight - visibleHeight > 200) {  // 根视图显示高度变小超过200，可以看作软键盘显示了
                AppUtil.setbKeyboardShow(true);
                // The saved value is capped at 1500; the listener gets the full difference.
                AppPreferences.getInstance().setInt("keyboardHeight", Math.min(rootViewVisibleHeight - visibleHeight, 1500));

                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (visibleHeight - rootViewVisibleHeight > 200) {  //根视图显示高度变大超过200，可以看作软键盘隐藏了
                AppUtil.setbKeyboardShow(false);
                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // Sub-threshold changes still move the baseline, so thresholds are measured from the
            // latest height.
            rootViewVisibleHeight = visibleHeight;
        }
    };

    //在最顶层布局上注册软键盘监听
    private void enableSoftKeyBoardListener() {
        Window w = getWindow(); // 通过Window获取到最顶层的布局
        rootView = w.getDecorView(); // 获取最顶层布局的根布局
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Only one listener is kept; passing null disables keyboard callbacks.
     */
    public void setOnSoftKeyBoardChangeListener(BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Request code 0 with RESULT_OK runs AppUtil's install check on a fixed APK path under
            // the cache directory; other codes are ignored.
            if (requestCode == 0)
                AppUtil.installApkCheck(this, new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk"));
        }
    }

    /**
     * Supplies no-op loading, progress, failure, completion and error callbacks so subclasses
     * implement only what they use.
     */
    public abstract class OnCallback<T> implements Resource.OnHandleCallback<T> {
        @Override
        public void onLoading(String message) {

        }

        @Override
        public void onProgress(int progress, long currentSize) {

        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
