/*
 * Presents an action menu for one stored entry, with its name and icon above a list of action
 * rows. The constructor stores the bean and builds the whole view at once, so the show* toggles
 * work any time after construction, before or after show. Each handled row reports through an
 * optional OnPanFileItemMoreClick and then closes the dialog. Header drawing follows the same rule
 * as the details dialog: an empty oss_url selects the folder icon, otherwise the file icon is
 * chosen by file type.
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
import com.obvolor.shijincollege.databinding.DialogPanFileItemMoreBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

public class PanFileItemMoreDialog extends Dialog implements View.OnClickListener{

    public DialogPanFileItemMoreBinding dataBindingView;

    public PanServiceFileBean fileBean;
    /**
     * Optional receiver for the action rows; while it is null, tapping a row still dismisses the
     * dialog.
     */
    public OnPanFileItemMoreClick onPanFileItemMoreClick;

    public PanFileItemMoreDialog(Activity context, PanServiceFileBean fileBean) {
        super(context,R.style.dialog_share_style);
        this.fileBean = fileBean;
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the full-width, content-height size comes from the params
        // given to setContentView.
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_file_item_more, null, false);
        setContentView(dataBindingView.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Hands this dialog to the layout's onClickListener binding variable, which is how the
        // action rows reach onClick.
        dataBindingView.setOnClickListener(this);

        setViewInfo();

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Shifts the window down by the whole display height so it sits toward the bottom of the
        // screen.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);
    }

    private void setViewInfo() {
        // A null bean leaves the name and icon as the layout defines them.
        if (fileBean != null) {
            dataBindingView.tvFileName.setText(fileBean.getName());

            // An empty or null oss_url is treated as a folder and gets the fixed folder drawable.
            if (TextUtils.isEmpty(fileBean.getOss_url())){
                //文件夹信息
                dataBindingView.imgFileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(R.drawable.ic_file_folder)
                        .apply(GlideUtil.getInstance().getNormalOptions())
                        .into(dataBindingView.imgFileIcon);
                // Params are changed in place during construction, before the first layout, so the
                // new size applies without calling setLayoutParams.
                ViewGroup.LayoutParams params = dataBindingView.imgFileIcon.getLayoutParams();
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);

            } else {
                //文件信息
                ViewGroup.LayoutParams params = dataBindingView.imgFileIcon.getLayoutParams();
                // Pictures and videos use a square box; every other file uses the taller
                // dimen_space_41 height before PanUtil draws the icon.
                if (PanUtil.isPic(fileBean.getFilename()) || PanUtil.isVideo(fileBean.getFilename())) {
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                } else {
                    params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                    params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
                }
                PanUtil.setFileIcon(getContext(), fileBean.getFilename(), fileBean.getOss_url(), true, dataBindingView.imgFileIcon);

            }
        }
    }

    /**
     * Each show* method toggles one row group between VISIBLE and GONE, and GONE frees its space
     * so the remaining rows close up. The detail row has no toggle here, so its visibility is
     * whatever the layout sets.
     */
    public void showSaveMine(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogSave.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogSave.setVisibility(View.GONE);
        }
    }

    public void showSend(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogSend.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogSend.setVisibility(View.GONE);
        }
    }

    public void showDownload(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogDownload.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogDownload.setVisibility(View.GONE);
        }
    }

    public void showMove(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogMove.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogMove.setVisibility(View.GONE);
        }
    }

    public void showDelete(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogDelete.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogDelete.setVisibility(View.GONE);
        }
    }

    public void showRename(boolean isShow){
        if (isShow){
            dataBindingView.groupDialogRename.setVisibility(View.VISIBLE);
        }else {
            dataBindingView.groupDialogRename.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null leaves the rows acting as close-only buttons.
     */
    public void setOnPanFileItemMoreClick(OnPanFileItemMoreClick onMainMoreClick) {
        onPanFileItemMoreClick = onMainMoreClick;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
         // Every branch calls the listener before dismiss, so the callback runs while the dialog
         // is still showing; an id with no matching branch is ignored and the dialog stays open.
         if (id == R.id.group_dialog_send) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onSend();
            }
            dismiss();

        } else if (id == R.id.group_dialog_download) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onDownload();
            }
            dismiss();

        } else if (id == R.id.group_dialog_save) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onSave();
            }
            dismiss();

        } else if (id == R.id.group_dialog_move) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onMove();
            }
            dismiss();

        } else if (id == R.id.group_dialog_rename) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onRename();
            }
            dismiss();

        } else if (id == R.id.group_dialog_detail) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onDetail();
            }
            dismiss();

        } else if (id == R.id.group_dialog_delete) {
            if (onPanFileItemMoreClick != null) {
                onPanFileItemMoreClick.onDelete();
            }
            dismiss();

        }
    }

    /**
     * One method per action row id handled in onClick, seven in all; the dialog dismisses itself
     * after each call, so implementers need not close it.
     */
    public interface OnPanFileItemMoreClick{
        void onSend();
        void onDownload();
        void onSave();
        void onMove();
        void onRename();
        void onDetail();
        void onDelete();
    }
}
