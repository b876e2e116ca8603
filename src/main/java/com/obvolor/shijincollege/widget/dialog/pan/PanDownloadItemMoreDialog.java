/*
 * Bottom sheet of actions for one downloaded file: details, delete and open. The header shows the
 * file name and a type icon sized the same way as in the detail dialog. Details and delete go to
 * the listener. Open is handled here: it starts the local file from the current activity, or shows
 * a toast when the file is missing. Each of the three rows closes the dialog afterwards, with or
 * without a listener.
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

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.databinding.DialogPanDownloadItemMoreBinding;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;

public class PanDownloadItemMoreDialog extends Dialog implements View.OnClickListener {
    public PanBean fileBean;
    public DialogPanDownloadItemMoreBinding dataBindingView;

    public PanDownloadItemMoreDialog(Activity activity, PanBean fileBean) {
        super(activity, R.style.dialog_share_style);
        this.fileBean = fileBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_download_item_more, null, false);
        View view = dataBindingView.getRoot();
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        dataBindingView.setOnClickListener(this);
        // Runs after setContentView, so the binding's views exist when they are filled.
        setViewInfo();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Places the window at the bottom edge, full width and as tall as its content, like the
        // detail dialog.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = -1;
        layoutParams.height = -2;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        if (fileBean != null) {
            dataBindingView.tvFileName.setText(fileBean.fileName);
            // The icon box is a dimen_space_32 square for pictures and videos, and dimen_space_32
            // wide by dimen_space_41 high for other files.
            ViewGroup.LayoutParams lp = dataBindingView.imgFileIcon.getLayoutParams();
            if (PanUtil.isPic(fileBean.fileName) || PanUtil.isVideo(fileBean.fileName)) {
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lp.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), fileBean.fileName, fileBean.localPath, false, dataBindingView.imgFileIcon);
        }
    }

    /**
     * Receives detail and delete taps only. The open row does not use it.
     */
    public OnPanDownloadItemMoreClick onPanFileItemMoreClick;

    public void setOnPanFileItemMoreClick(OnPanDownloadItemMoreClick onPanFileItemMoreClick) {
        this.onPanFileItemMoreClick = onPanFileItemMoreClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_dialog_detail:
                if (onPanFileItemMoreClick != null) {
                    onPanFileItemMoreClick.onDetail();
                }

                this.dismiss();
                break;
            case R.id.group_dialog_delete:
                if (onPanFileItemMoreClick != null) {
                    onPanFileItemMoreClick.onDelete();
                }
                this.dismiss();
                break;
            case R.id.group_dialog_open:
                // Existence is checked at tap time, so a file removed after the list was drawn
                // gets the toast instead of an open attempt.
                File file = new File(fileBean.localPath);
                if (file.exists()) {
                    // Opens through AppUtil's current activity rather than this dialog's context.
                    PanUtil.openFile(AppUtil.getCurrentActivity(), file);
                } else {
                    ToastUtil.showToast(R.string.pan_transmission_download_null, 3);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Only detail and delete are delegated. Open has no callback.
     */
    public interface OnPanDownloadItemMoreClick {
        void onDetail();

        void onDelete();
    }
}
