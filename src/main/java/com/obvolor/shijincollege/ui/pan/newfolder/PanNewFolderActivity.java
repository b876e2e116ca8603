/*
 * Screen where the user types a name for a new cloud-drive folder. It checks the name locally and
 * passes it to PanNewFolderViewModel.newFolder, which creates the folder on the server and closes
 * the screen with the new path as its result. The view model takes its target path and group from
 * the launching intent.
 */
package com.obvolor.shijincollege.ui.pan.newfolder;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanNewFolderBinding;

public class PanNewFolderActivity extends BaseAppActivity<ActivityPanNewFolderBinding, PanNewFolderViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        dataBinding.setOnClickListener(this);

        // The keyboard for the name field is requested 200 ms after init, not right away.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.showKeyboard(PanNewFolderActivity.this, dataBinding.editFolder);
            }
        }, 200);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_complete) {
            // Checks run in order: an empty name stops with one toast before
            // StringUtil.isErrorFolderName is consulted, so only non-empty names reach the view
            // model. The text is sent untrimmed, so " a " passes with its spaces.
            String input = dataBinding.editFolder.getText().toString();
            if (input.length() == 0) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }

            if (StringUtil.isErrorFolderName(input)) {
                ToastUtil.showToast(R.string.check_error_folder_name, 3);
                return;
            }

            viewModel.newFolder(this, input);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_new_folder;
    }
}
