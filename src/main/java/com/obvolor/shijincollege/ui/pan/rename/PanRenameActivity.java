/*
 * Shows the icon of one cloud-drive entry held by the view model and lets the user type a new name
 * for it. An entry with an empty oss_url is handled as a folder and any other entry as a file.
 * That test decides both the icon and which rename request the view model sends. The activity only
 * validates the input, while the view model performs the request and closes the screen on success.
 */
package com.obvolor.shijincollege.ui.pan.rename;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanRenameBinding;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanRenameActivity extends BaseAppActivity<ActivityPanRenameBinding, PanRenameViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)   //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setViewData();
    }

    /**
     * Does nothing when no entry arrived in the intent. Icon size depends on the kind of entry:
     * folders and picture or video files get a 62 by 62 square, and other files get 62 wide by 80
     * tall.
     */
    private void setViewData(){
        if (viewModel.serviceFileBean != null) {
            if (TextUtils.isEmpty(viewModel.serviceFileBean.getOss_url())) {
                // 文件夹
                dataBinding.imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(R.drawable.ic_file_folder)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBinding.imgIcon);
                ViewGroup.LayoutParams params = dataBinding.imgIcon.getLayoutParams();
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
            } else {
                // 文件
                ViewGroup.LayoutParams params = dataBinding.imgIcon.getLayoutParams();
                if (PanUtil.isPic(viewModel.serviceFileBean.getFilename()) || PanUtil.isVideo(viewModel.serviceFileBean.getFilename())) {
                    // 视频、图片
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                } else {
                    // 其他
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_62);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_80);
                }
                PanUtil.setFileIcon(this, viewModel.serviceFileBean.getFilename(), viewModel.serviceFileBean.getOss_url(), true, dataBinding.imgIcon);
            }
        }
    }

    @Override
    public void onMyClick(int res, View view) {
        if (res == R.id.group_back) {
            finish();
        } else if (res == R.id.btn_complete) {
            // The text is not trimmed, so only a truly empty field is stopped here; a name made of
            // spaces goes on to the folder-name check.
            String name = dataBinding.editFolder.getText().toString();
            if (name.length() == 0) {
                ToastUtil.showToast(R.string.check_empty_content, 3);
                return;
            }

            if (StringUtil.isErrorFolderName(name)) {
                ToastUtil.showToast(R.string.check_error_folder_name, 3);
                return;
            }
            // The same oss_url test as in setViewData picks the endpoint: a non-empty URL means a
            // file rename and an empty one means a folder rename.
            if (!TextUtils.isEmpty(viewModel.serviceFileBean.getOss_url())) {
                viewModel.rename(this, name);
            } else {
                viewModel.folderRename(this, name);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_rename;
    }

    /**
     * Nothing is observed here because the view model shows the outcome and finishes the activity
     * itself.
     */
    @Override
    public void initObserver() {

    }
}
