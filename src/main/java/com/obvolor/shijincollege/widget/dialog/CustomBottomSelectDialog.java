/*
 * Builds a bottom selection sheet from a list of button beans, with one row per bean (icon and
 * title) above a cancel button. Rows are inflated in list order and inserted before the layout's
 * last child, so their on-screen order matches the list. Tapping a row passes its list index to
 * the optional listener and then dismisses. Cancel only dismisses.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;

import java.util.ArrayList;

public class CustomBottomSelectDialog extends Dialog {

    private Button btnCancel;

    private OnBtnSelectListener onBtnSelectListener;

    /**
     * Replaced by the constructor's argument before init runs. It must not be null, and an empty
     * list gives a sheet with only cancel.
     */
    private ArrayList<DialogBottomSelectBtnBean> btnBeans = new ArrayList<>();

    public CustomBottomSelectDialog(Activity context, ArrayList<DialogBottomSelectBtnBean> btnBeans) {
        super(context, R.style.dialog_bottom_select_style);
        this.btnBeans = btnBeans;
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_select, null);

        btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        for (int i = 0; i < btnBeans.size(); i++) {
            LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.dialog_item_bottom_select_btn, null);
            ImageView imgIcon = itemLayout.findViewById(R.id.img_icon);
            TextView tvTitle = itemLayout.findViewById(R.id.tv_title);
            // Every row sets its icon without checking the id. The centred variant instead hides
            // the image when the id is not positive.
            imgIcon.setImageResource(btnBeans.get(i).getIconRes());
            tvTitle.setText(btnBeans.get(i).getTitle());
            // The index is copied into a final local so each click handler reports its own
            // position; for example, the third row reports 2.
            final int index = i;
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnSelectListener != null) {
                        onBtnSelectListener.onBtnSelect(index);
                    }
                    dismiss();
                }
            });
            // Each insert goes just before the current last child, so later rows follow earlier
            // ones.
            layout.addView(itemLayout, layout.getChildCount() - 1);
        }
        setContentView(layout, new ViewGroup.LayoutParams(-1, -2));

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Offsetting by the display height pushes the window toward the bottom edge.
        params.y = context.getWindowManager().getDefaultDisplay().getHeight();
        params.width = -1;
        params.height = -2;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setOnBtnSelectListener(OnBtnSelectListener onBtnSelectListener) {
        this.onBtnSelectListener = onBtnSelectListener;
    }

    public interface OnBtnSelectListener {
        void onBtnSelect(int position);
    }
}
