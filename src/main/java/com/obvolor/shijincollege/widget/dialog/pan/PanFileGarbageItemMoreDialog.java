/*
 * Bottom sheet of actions for one server file entry: onReduction, details and delete. Each action
 * goes to a listener and then closes the dialog. setViewInfo fills the header from the server
 * record. The title comes from getName. The icon is either a folder drawable loaded with Glide, or
 * a PanUtil icon built from getFilename and the OSS URL. The window is placed like the download
 * dialogs: bottom edge, full width, content height.
 */
package com.obvolor.shijincollege.widget.dialog.pan;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogPanFileGarbageItemMoreBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanFileGarbageItemMoreDialog extends Dialog implements View.OnClickListener {
    /**
     * Server file record. It may be null, and then the header keeps the layout's content.
     */
    public PanServiceFileBean fileBean;
    public DialogPanFileGarbageItemMoreBinding dataBindingView;

    public PanFileGarbageItemMoreDialog(Activity activity, PanServiceFileBean fileBean) {
        super(activity, R.style.dialog_share_style);
        this.fileBean = fileBean;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_file_garbage_item_more, null, false);
        View view = dataBindingView.getRoot();
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        dataBindingView.setOnClickListener(this);
        setViewInfo();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // An offset equal to the display height places the sheet at the bottom edge.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = -1;
        layoutParams.height = -2;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        if (fileBean != null) {
            dataBindingView.tvFileName.setText(fileBean.getName());
            // An entry without an OSS url is a folder
            if (TextUtils.isEmpty(fileBean.getOss_url())) {
                // FIT_XY stretches the folder drawable to fill the dimen_space_32 by
                // dimen_space_34 box set below.
                dataBindingView.imgFileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                // Glide loads the bundled drawable with GlideUtil's shared normal options.
                Glide.with(getContext())
                        .load(R.drawable.ic_file_folder)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBindingView.imgFileIcon);
                ViewGroup.LayoutParams layoutParams = dataBindingView.imgFileIcon.getLayoutParams();
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
            } else {
                // Files are sized as in the download dialogs: square for pictures and videos,
                // taller otherwise. The type test reads getFilename, while the title shows
                // getName.
                ViewGroup.LayoutParams layoutParams = dataBindingView.imgFileIcon.getLayoutParams();
                if (PanUtil.isPic(fileBean.getFilename()) || PanUtil.isVideo(fileBean.getFilename())) {
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                } else {
                    layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                }
                // Here true goes with the OSS URL, whereas the download dialogs pass false with a
                // local path.
                PanUtil.setFileIcon(getContext(), fileBean.getFilename(), fileBean.getOss_url(), true, dataBindingView.imgFileIcon);
            }
        }
    }

    /**
     * Optional. Without it, each row still closes the dialog but nothing else happens.
     */
    public OnPanFileItemMoreClick onPanFileItemMoreClick;

    public void setOnPanFileItemMoreClick(OnPanFileItemMoreClick onPanFileItemMoreClick) {
        this.onPanFileItemMoreClick = onPanFileItemMoreClick;
    }

    @Override
    public void onClick(View v) {
        // Each row calls its callback if one is set, then always dismisses. Unknown ids do
        // nothing.
        switch (v.getId()) {
            case R.id.group_dialog_reduction:
                if (onPanFileItemMoreClick != null) {
                    onPanFileItemMoreClick.onReduction();
                }
                this.dismiss();
                break;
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
        }
    }

    /**
     * One callback per row, each called just before the dialog closes itself.
     */
    public interface OnPanFileItemMoreClick {
        void onReduction();

        void onDetail();

        void onDelete();
    }
}
