/*
 * Full-screen confirmation dialog that shows a cloud-drive file's name and a sized icon. The OK
 * button calls the optional OnSendMineClick listener and then closes the dialog, and cancel only
 * closes it. The dialog sends no request itself, so any work on confirmation belongs to the
 * listener, which must be set before OK is pressed.
 */
package com.obvolor.shijincollege.widget.dialog.pan;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogPanSendMineBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanSendMineDialog extends Dialog implements View.OnClickListener {

    public DialogPanSendMineBinding dataBindingView;

    public PanServiceFileBean fileBean;

    /**
     * Optional; when it is null, OK only closes the dialog.
     */
    public OnSendMineClick onSendMineClick;

    public PanSendMineDialog(Activity activity, PanServiceFileBean fileBean) {
        super(activity, R.style.dialog_black_style);
        this.fileBean = fileBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_send_mine, null, false);
        // Content fills the window in both directions, and the window is made full screen below.
        setContentView(dataBindingView.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dataBindingView.setOnClickListener(this);
        setViewInfo();

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;
        // Origin offsets together with match-parent sizes make the window cover the whole screen.
        attributes.y = 0;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        // With a null bean, the name and icon keep whatever the layout sets.
        if (fileBean != null) {
            dataBindingView.tvFileName.setText(fileBean.getFilename());

            ViewGroup.LayoutParams layoutParams = dataBindingView.imgFileIcon.getLayoutParams();
            // Pictures and videos get a square 32 by 32 icon. Other files get a taller 32 by 41
            // box.
            if (PanUtil.isPic(fileBean.getFilename()) ||
                    PanUtil.isVideo(fileBean.getFilename())) {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), fileBean.getFilename(), fileBean.getOss_url(), true,
                    dataBindingView.imgFileIcon);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_btn_cancel) {
            dismiss();
        } else if (id == R.id.dialog_btn_ok) {
            // The listener runs before dismiss, so it still sees the dialog as showing.
            if (onSendMineClick != null) {
                onSendMineClick.onSendMineClick();
            }
            dismiss();
        }
    }

    public OnSendMineClick getOnSendMineClick() {
        return onSendMineClick;
    }

    public void setOnSendMineClick(OnSendMineClick onSendMineClick) {
        this.onSendMineClick = onSendMineClick;
    }

    public interface OnSendMineClick {
        void onSendMineClick();
    }

}
