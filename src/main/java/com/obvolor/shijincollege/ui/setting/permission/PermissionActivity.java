/*
 * Shows a settings screen with the granted or refused state of camera, storage, record and
 * notification access, and opens a detail screen for whichever row is tapped. Each status is read
 * again in onResume and written into the bound text views, so the list stays current after the
 * user comes back from the detail screen or from system settings. onMyClick passes an integer
 * permissionCode extra to PermissionInfoActivity, and those codes must match the cases that
 * activity switches on.
 */
package com.obvolor.shijincollege.ui.setting.permission;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPermissionBinding;
import com.obvolor.shijincollege.ui.setting.permissionInfo.PermissionInfoActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;

public class PermissionActivity extends BaseAppActivity<ActivityPermissionBinding, PermissionViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void init() {
        // Gives the title view a top margin the height of the status bar and switches the
        // status-bar icons to dark.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        // Registers this activity as the binding's click listener; onMyClick then branches on the
        // id of the clicked view.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // onResume runs on first show and on every return to the foreground, so a change made in
        // system settings shows up without reopening this screen.
        super.onResume();
        setPermissionStatus();
    }

    /**
     * All four rows follow one rule: granted shows permission_agree in txt_9a9ea7, and refused
     * shows permission_refuse in txt_main_color.
     */
    private void setPermissionStatus() {
        // permission codes: 0 camera, 5 storage, 2 record
        boolean camera = PermissionUtil.getPermission(this, 0);
        boolean read = PermissionUtil.getPermission(this, 5);
        boolean record = PermissionUtil.getPermission(this, 2);
        // Notification state comes from NotificationUtil rather than PermissionUtil, matching code
        // 10 in the detail screen.
        boolean noti = NotificationUtil.getInstance().areNotificationsEnabled();

        if (camera) {
            dataBinding.tvCameraStatus.setText(R.string.permission_agree);
            dataBinding.tvCameraStatus.setTextColor(ResUtil.getColor(R.color.txt_9a9ea7));
        } else {
            dataBinding.tvCameraStatus.setText(R.string.permission_refuse);
            dataBinding.tvCameraStatus.setTextColor(ResUtil.getColor(R.color.txt_main_color));
        }

        if (read) {
            dataBinding.tvReadStatus.setText(R.string.permission_agree);
            dataBinding.tvReadStatus.setTextColor(ResUtil.getColor(R.color.txt_9a9ea7));
        } else {
            dataBinding.tvReadStatus.setText(R.string.permission_refuse);
            dataBinding.tvReadStatus.setTextColor(ResUtil.getColor(R.color.txt_main_color));
        }

        if (record) {
            dataBinding.tvRecordStatus.setText(R.string.permission_agree);
            dataBinding.tvRecordStatus.setTextColor(ResUtil.getColor(R.color.txt_9a9ea7));
        } else {
            dataBinding.tvRecordStatus.setText(R.string.permission_refuse);
            dataBinding.tvRecordStatus.setTextColor(ResUtil.getColor(R.color.txt_main_color));
        }

        if (noti) {
            dataBinding.tvNotificationStatus.setText(R.string.permission_agree);
            dataBinding.tvNotificationStatus.setTextColor(ResUtil.getColor(R.color.txt_9a9ea7));
        } else {
            dataBinding.tvNotificationStatus.setText(R.string.permission_refuse);
            dataBinding.tvNotificationStatus.setTextColor(ResUtil.getColor(R.color.txt_main_color));
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // The codes sent below must equal the ones used in setPermissionStatus and in
        // PermissionInfoActivity's switch; for example, tapping group_read sends 5, which that
        // screen renders as storage. An unmatched id does nothing.
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.group_camera) {
            Intent intent = new Intent(this, PermissionInfoActivity.class);
            intent.putExtra("permissionCode", 0);
            startActivity(intent);
        } else if (viewId == R.id.group_read) {
            Intent intent = new Intent(this, PermissionInfoActivity.class);
            intent.putExtra("permissionCode", 5);
            startActivity(intent);
        } else if (viewId == R.id.group_record) {
            Intent intent = new Intent(this, PermissionInfoActivity.class);
            intent.putExtra("permissionCode", 2);
            startActivity(intent);
        } else if (viewId == R.id.group_notification) {
            Intent intent = new Intent(this, PermissionInfoActivity.class);
            // Code 10 has no PermissionUtil lookup here; the detail screen reads notification
            // state for it separately.
            intent.putExtra("permissionCode", 10);
            startActivity(intent);
        }
    }

    @Override
    public void initObserver() {

    }
}
