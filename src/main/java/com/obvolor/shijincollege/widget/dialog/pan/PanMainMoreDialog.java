/*
 * Shows a menu of upload and creation actions that needs no per-item data. init inflates the
 * layout, routes bound clicks to onClick and pushes the window toward the bottom of the screen,
 * and three toggles let callers hide rows before or after showing. Each handled row forwards to an
 * optional OnPanMainMoreClick and then closes the dialog.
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogPanMainMoreBinding;

public class PanMainMoreDialog extends Dialog implements View.OnClickListener{

    public DialogPanMainMoreBinding dataBindingView;

    /**
     * Private, so it can only be set through setOnPanMainMoreClick; while null, tapping a row just
     * dismisses the dialog.
     */
    private OnPanMainMoreClick onPanMainMoreClick;

    public PanMainMoreDialog(Activity context) {
        super(context,R.style.dialog_share_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_pan_main_more, null, false);
        setContentView(dataBindingView.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Gives this dialog to the layout's onClickListener binding variable, so the menu rows
        // call onClick.
        dataBindingView.setOnClickListener(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Moves the window down by the full display height, pushing it toward the bottom edge.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);
    }

    public void setOnPanMainMoreClick(OnPanMainMoreClick onMainMoreClick) {
        onPanMainMoreClick = onMainMoreClick;
    }

    public void showLine2(boolean isShow){
        // Hides or shows group2 as a whole; true maps to VISIBLE and false to GONE, so a hidden
        // group takes no space.
        dataBindingView.group2.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showNewFolder(boolean isShow){
        dataBindingView.groupMoreNewFolder.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showSendMine(boolean isShow){
        dataBindingView.groupMoreSendMine.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
         // The four upload rows have no toggle, so their visibility comes only from the layout;
         // each handled id calls the listener first, then dismisses.
         if (id == R.id.group_more_upload_photo) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onUploadPhoto();
            }
            dismiss();

        } else if (id == R.id.group_more_upload_video) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onUploadVideo();
            }
            dismiss();

        } else if (id == R.id.group_more_upload_doc) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onUploadDoc();
            }
            dismiss();

        } else if (id == R.id.group_more_upload_file) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onUploadFile();
            }
            dismiss();

        } else if (id == R.id.group_more_new_folder) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onNewFolder();
            }
            dismiss();

        } else if (id == R.id.group_more_send_mine) {
            if (onPanMainMoreClick != null) {
                onPanMainMoreClick.onSendMine();
            }
            dismiss();

        }
    }

    /**
     * One callback per row id handled in onClick; the dialog closes itself after each call.
     */
    public interface OnPanMainMoreClick{
        void onUploadPhoto();
        void onUploadVideo();
        void onUploadDoc();
        void onUploadFile();
        void onNewFolder();
        void onSendMine();
    }
}
