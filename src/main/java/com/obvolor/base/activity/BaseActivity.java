/*
 * Base activity that ties a screen's data-binding layout to a view model. In onCreate it registers
 * itself with AppUtil, hooks a soft-keyboard detector on the window's decor view, and inflates the
 * layout. It then gets the view model, hands it the intent, and calls the subclass's initObserver
 * and init, in that order. Clicks are filtered by AppUtil.isFastClick before reaching onMyClick.
 * Permission results pass through PermissionHelper to two overridable hooks. onDestroy removes the
 * layout listener and unregisters the activity.
 */
package com.obvolor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.permission.PermissionHelper;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.viewmodel.BaseViewModel;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 视图基类
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements View.OnClickListener {
    public V dataBinding;
    public VM viewModel;
    public LoadService mLoadService;
    /**
     * Stays true through the first onResume and becomes false from the second onResume on, so
     * subclasses can tell a first show from a return.
     */
    public boolean isFirstEnter = true;
    /**
     * Marks that the next onResume is the first one.
     */
    private boolean bFirst = true;

    private View rootView;     //你的活动最外层的布局
    /**
     * Zero means no layout has been measured yet; otherwise it is the baseline the next layout
     * pass is compared with.
     */
    private int rootViewVisibleHeight;              // 纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initObserver();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The listener is attached before setContentView, and getIntent and initObserver need
        // viewModel to exist, so createViewModel must run before them.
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
        // rootView is only set in enableSoftKeyBoardListener from onCreate, so this relies on
        // onCreate having run.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        AppUtil.removeActivity(this);
    }

    /**
     * 进行数据绑定
     */
    private void performDataBinding() {
        // Inflates getLayoutId() and sets it as the content view in one step, returning the
        // binding typed as V.
        this.dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.dataBinding.executePendingBindings();
    }

    /**
     * Reads the second type argument (VM) of the direct generic superclass. For example, class X
     * extends BaseActivity<XBinding, XViewModel> yields XViewModel. If the direct superclass is
     * not parameterized, it falls back to BaseViewModel. ViewModelProvider keyed on this activity
     * returns the existing instance for that class when one is held.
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
        // Runs even when viewModel was already set, so the transformer always matches this
        // activity's lifecycle.
        viewModel.setObjectLifecycleTransformer(this.bindToLifecycle());
    }

    public void setLoadSir(View view) {
        // Wraps the view in LoadSir's default state layouts; a reload tap on that view calls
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
     * Empty by default; subclasses override it to reload after a failed load.
     */
    public void retry() {

    }   //LoadSir

    /**
     * Forwards PermissionHelper's verdict per request code to the two overridable hooks below.
     */
    public PermissionHelper.PermissionGrant mPermissionGrant = new PermissionHelper.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            BaseActivity.this.onMyPermissionsResult(requestCode);
        }

        @Override
        public void onPermissionNotGranted(int requestCode) {
            BaseActivity.this.onMyPermissionsNotGranted(requestCode);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestGroupResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    public void onMyPermissionsResult(int requestCode) {

    }

    public void onMyPermissionsNotGranted(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // A click judged too fast by AppUtil is dropped entirely, so onMyClick never sees it.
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
            // A baseline of 0 also means a real first height of 0 would be re-taken as the
            // baseline on the next pass.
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
                // The stored height is capped at 1500, while the listener still receives the
                // uncapped drop.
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
            // Small shifts update the baseline silently, so later comparisons measure against the
            // latest height.
            rootViewVisibleHeight = visibleHeight;
        }
    };

    //在最顶层布局上注册软键盘监听
    private void enableSoftKeyBoardListener() {
        Window w = getWindow(); // 通过Window获取到最顶层的布局
        // The decor view is the whole window, so its visible frame shrinks when the keyboard
        // covers part of it.
        rootView = w.getDecorView(); // 获取最顶层布局的根布局
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Holds a single listener; a new call replaces the old one, and null stops notifications.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("BaseActivity", "requestCode: " + requestCode + " resultCode: " + resultCode);
        if (Activity.RESULT_OK == resultCode) {
            // Only request code 0 with RESULT_OK triggers the install check, on a fixed file under
            // the app cache directory.
            if (requestCode == 0)
                AppUtil.installApkCheck(this, new File(GlobalUtil.getApplication().getCacheDir() + "/SaitsuCollege/download/sjxy.apk"));
        }
    }

    //定义软键盘状态变化监听器接口
    public interface OnSoftKeyBoardChangeListener {
        /**
         * Both methods receive the absolute change in visible window height, in pixels, that
         * triggered the event.
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Gives empty bodies for loading, progress, failure, completion and error, so a subclass only
     * overrides the callbacks it needs; any other interface methods stay abstract.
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
