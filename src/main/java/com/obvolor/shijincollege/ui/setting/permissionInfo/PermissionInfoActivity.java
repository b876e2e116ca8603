/*
 * Shows detail for one permission, chosen by the integer permissionCode extra: its title, icon,
 * explanatory text and whether it is currently allowed. init reads the code once into a field, and
 * initView then fills the views and decides which action is visible. onMyPermissionsResult runs
 * initView again to redraw after a permission result. The manage row and the agree button both
 * just open the system permission settings through PermissionHelper, and this screen never
 * requests a permission itself.
 */
package com.obvolor.shijincollege.ui.setting.permissionInfo;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.permission.PermissionHelper;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPermissionInfoBinding;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;

public class PermissionInfoActivity extends BaseAppActivity<ActivityPermissionInfoBinding, PermissionInfoViewModel> {
    /**
     * Set once in init from the intent and read by every later initView call.
     */
    private int permissionCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_info;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        // A missing extra falls back to 0, so the screen then shows camera.
        permissionCode = getIntent().getIntExtra("permissionCode", 0);

        initView();
    }

    private void initView() {
        // Starts false, so any code outside 0, 2, 5 and 10 leaves the text views as the layout set
        // them and shows the agree button.
        boolean status = false;
        // permission codes: 0 camera, 2 record, 5 storage, 10 notification
        switch (permissionCode) {
            case 0:
                dataBinding.tvTitle.setText(R.string.permission_info_title_camera);
                dataBinding.imgLogo.setBackgroundResource(R.drawable.ic_permission_logo_camera);
                // permission_info_agree_tip is a format string that takes the app name and then
                // the permission title, in that order; permission_info_manager below takes only
                // the title.
                dataBinding.tvAgree.setText(String.format(ResUtil.getString(R.string.permission_info_agree_tip), ResUtil.getString(R.string.app_name), ResUtil.getString(R.string.permission_info_title_camera)));
                dataBinding.tvContent.setText(R.string.permission_info_content_camera);
                status = PermissionUtil.getPermission(this, permissionCode);
                dataBinding.tvManager.setText(String.format(ResUtil.getString(R.string.permission_info_manager), ResUtil.getString(R.string.permission_info_title_camera)));
                break;
            case 2:
                dataBinding.tvTitle.setText(R.string.permission_info_title_record);
                dataBinding.imgLogo.setBackgroundResource(R.drawable.ic_permission_logo_record);
                dataBinding.tvAgree.setText(String.format(ResUtil.getString(R.string.permission_info_agree_tip), ResUtil.getString(R.string.app_name), ResUtil.getString(R.string.permission_info_title_record)));
                dataBinding.tvContent.setText(R.string.permission_info_content_record);
                status = PermissionUtil.getPermission(this, permissionCode);
                dataBinding.tvManager.setText(String.format(ResUtil.getString(R.string.permission_info_manager), ResUtil.getString(R.string.permission_info_title_record)));
                break;
            case 5:
                dataBinding.tvTitle.setText(R.string.permission_info_title_storage);
                dataBinding.imgLogo.setBackgroundResource(R.drawable.ic_permission_logo_storage);
                dataBinding.tvAgree.setText(String.format(ResUtil.getString(R.string.permission_info_agree_tip), ResUtil.getString(R.string.app_name), ResUtil.getString(R.string.permission_info_title_storage)));
                dataBinding.tvContent.setText(R.string.permission_info_content_storage);
                status = PermissionUtil.getPermission(this, permissionCode);
                dataBinding.tvManager.setText(String.format(ResUtil.getString(R.string.permission_info_manager), ResUtil.getString(R.string.permission_info_title_storage)));
                break;
            case 10:
                dataBinding.tvTitle.setText(R.string.permission_info_title_notification);
                dataBinding.imgLogo.setBackgroundResource(R.drawable.ic_permission_logo_noticifation);
                dataBinding.tvAgree.setText(String.format(ResUtil.getString(R.string.permission_info_agree_tip), ResUtil.getString(R.string.app_name), ResUtil.getString(R.string.permission_info_title_notification)));
                dataBinding.tvContent.setText(R.string.permission_info_content_notification);
                // Notification state comes from NotificationUtil, since code 10 is not looked up
                // through PermissionUtil.
                status = NotificationUtil.getInstance().areNotificationsEnabled();
                dataBinding.tvManager.setText(String.format(ResUtil.getString(R.string.permission_info_manager), ResUtil.getString(R.string.permission_info_title_notification)));
                break;
        }

        // Exactly one of the two actions is visible: a granted permission shows the manage row,
        // and a refused one shows the agree button.
        if (status) {
            dataBinding.groupManager.setVisibility(View.VISIBLE);
            dataBinding.btnAgree.setVisibility(View.GONE);
        } else {
            dataBinding.groupManager.setVisibility(View.GONE);
            dataBinding.btnAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.group_manager) {
            PermissionHelper.goSystemPermissionSetting(this);
        } else if (viewId == R.id.btn_agree) {
            PermissionHelper.goSystemPermissionSetting(this);
        }
    }

    @Override
    public void onMyPermissionsResult(int code) {
        initView();
    }

    @Override
    public void initObserver() {

    }
}
