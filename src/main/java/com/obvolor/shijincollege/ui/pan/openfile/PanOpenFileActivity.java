/*
 * Opens a local file named by a path. After the bars and click listener are set up, it checks that
 * the file at the view model's localPath exists, and only then clears the readViewRoot container.
 * A missing file produces a toast and leaves the container untouched.
 */
package com.obvolor.shijincollege.ui.pan.openfile;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanOpenFileBinding;

import java.io.File;

public class PanOpenFileActivity extends BaseAppActivity<ActivityPanOpenFileBinding, PanOpenFileViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this)
        .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        openFile();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void openFile() {
        // Relies on viewModel.localPath having been filled from the intent's "localPath" extra.
        if (!new File(viewModel.localPath).exists()) {
            ToastUtil.showToast("文件不存在", 3);
            return;
        }


        dataBinding.readViewRoot.removeAllViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_open_file;
    }
}
