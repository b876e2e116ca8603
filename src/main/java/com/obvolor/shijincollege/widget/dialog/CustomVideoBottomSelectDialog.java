/*
 * Shows a narrow, bottom-centred selection sheet built from a list of button beans, with one
 * icon-and-title row per bean ahead of a cancel button. Tapping a row reports its list index to
 * the optional listener but leaves the dialog open. The dialog is closed by cancel, an outside
 * touch, or the caller. setCancelVisibility can hide the cancel button.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;

import java.util.ArrayList;

public class CustomVideoBottomSelectDialog extends Dialog {

    private Button btnCancel;

    private OnBtnSelectListener onBtnSelectListener;

    /**
     * Replaced by the constructor's argument before init runs. It must not be null, and an empty
     * list shows only the cancel button.
     */
    private ArrayList<DialogBottomSelectBtnBean> btnBeans = new ArrayList<>();

    public CustomVideoBottomSelectDialog(Activity context, ArrayList<DialogBottomSelectBtnBean> btnBeans) {
        super(context, R.style.dialog_video_bottom_select);
        this.btnBeans = btnBeans;
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_video_bottom_select, null);

        btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        for (int i = 0; i < btnBeans.size(); i++) {
            View itemLayout = inflater.inflate(R.layout.dialog_item_video_bottom_select_btn, null);
            ImageView imgIcon = itemLayout.findViewById(R.id.img_dialog_icon);
            TextView tvTitle = itemLayout.findViewById(R.id.tv_dialog_btn);
            imgIcon.setImageResource(btnBeans.get(i).getIconRes());
            tvTitle.setText(btnBeans.get(i).getTitle());
            final int index = i;
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dismiss follows, so each repeated tap calls the listener again while the
                    // sheet stays up.
                    if (onBtnSelectListener != null) {
                        onBtnSelectListener.onBtnSelect(index);
                    }
                }
            });
            // Rows keep list order because each one is inserted just before the layout's current
            // last child.
            layout.addView(itemLayout, layout.getChildCount() - 1);
        }
        // Unlike the sibling dialogs, no layout params are given here. The window width and height
        // are set through the attributes below.
        setContentView(layout);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from a dimension resource instead of MATCH_PARENT, and gravity, not an
        // offset, anchors the sheet at the bottom centre.
        params.width = ResUtil.getDimensionPixelSize(R.dimen.dialog_video_bottom_select_width);
        params.height = -2;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setCancelVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    public void setOnBtnSelectListener(OnBtnSelectListener onBtnSelectListener) {
        this.onBtnSelectListener = onBtnSelectListener;
    }

    public interface OnBtnSelectListener {
        void onBtnSelect(int position);
    }
}
