/*
 * Read-only bottom sheet showing a downloaded file's name, formatted size, local path, start date
 * and type icon, with a cancel row that closes it. The constructor stores the file record before
 * init runs, because init calls setViewInfo to fill the views before the window is placed at the
 * bottom.
 */
package com.obvolor.shijincollege.widget.dialog.pan;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.databinding.DialogPanDownloadItemDetailBinding;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanDownloadItemDetailDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null. In that case setViewInfo leaves every view with its layout content.
     */
    public PanBean fileBean;
    public DialogPanDownloadItemDetailBinding dataBindingView;

    public PanDownloadItemDetailDialog(Activity activity, PanBean fileBean) {
        super(activity, R.style.dialog_share_style);
        this.fileBean = fileBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_download_item_detail, null, false);
        View view = dataBindingView.getRoot();
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        dataBindingView.setOnClickListener(this);
        setViewInfo();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // An offset equal to the display height puts the sheet at the bottom edge. With -1 width
        // and -2 height it fills the screen width and wraps its content.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = -1;
        layoutParams.height = -2;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        if (fileBean != null) {
            dataBindingView.tvFileName.setText(fileBean.fileName);
            dataBindingView.tvItemSize.setText(FileUtil.getFormatSize(fileBean.size));
            dataBindingView.tvItemPath.setText(fileBean.localPath);
            // startDate is shown in the yyyy-MM-dd HH:mm pattern, so seconds are not displayed.
            dataBindingView.tvItemCreateDate.setText(TimeUtil.longToString(fileBean.startDate,"yyyy-MM-dd HH:mm"));
            // Pictures and videos get a square icon, other files a taller one
            ViewGroup.LayoutParams lp = dataBindingView.imgFileIcon.getLayoutParams();
            if (PanUtil.isPic(fileBean.fileName) || PanUtil.isVideo(fileBean.fileName)) {
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            // PanUtil receives the name, the local path and false. The server-file dialog passes
            // its OSS URL and true instead.
            PanUtil.setFileIcon(getContext(), fileBean.fileName, fileBean.localPath, false, dataBindingView.imgFileIcon);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row has an action. Other clicks routed here are ignored.
        switch (v.getId()) {
            case R.id.tv_item_cancel:
                dismiss();
                break;
        }
    }
}
