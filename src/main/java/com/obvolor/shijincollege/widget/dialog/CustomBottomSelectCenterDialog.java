/*
 * Builds a bottom selection sheet whose rows come from a list of button beans, each with a title,
 * a text colour and an optional icon. The sheet also has a cancel button and an optional title
 * header. Rows are inflated in list order and inserted ahead of the layout's last child; tapping a
 * row reports its list index to the listener and dismisses. In landscape the sheet takes half the
 * longer screen side instead of the full width. The title setters work after construction because
 * init keeps references to the header views.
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

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;

import java.util.ArrayList;

public class CustomBottomSelectCenterDialog extends Dialog {

    private Button btnCancel;
    private ViewGroup group_title;
    private View lineTitle;
    private TextView tvTitle;

    private OnBtnSelectListener onBtnSelectListener;

    /**
     * Replaced by the constructor's argument before init runs. It must not be null, and an empty
     * list yields a sheet with only cancel.
     */
    private ArrayList<DialogBottomSelectBtnBean> btnBeans = new ArrayList<>();

    public CustomBottomSelectCenterDialog(Activity context, ArrayList<DialogBottomSelectBtnBean> btnBeans) {
        super(context, R.style.dialog_bottom_select_style);
        this.btnBeans = btnBeans;
        // init must follow the assignment above, since the row loop reads btnBeans.
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_bottom_select, null);

        btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
        group_title = layout.findViewById(R.id.group_title);
        lineTitle = layout.findViewById(R.id.line_title);
        tvTitle = layout.findViewById(R.id.tv_title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        for (int i = 0; i < btnBeans.size(); i++) {
            LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.dialog_item_bottom_select_center_btn, null);
            // This local shadows the tvTitle field: it is the row's own label, not the dialog
            // header.
            TextView tvTitle = itemLayout.findViewById(R.id.tv_title);
            ImageView imgIcon = itemLayout.findViewById(R.id.img_dialog_icon);
            tvTitle.setText(btnBeans.get(i).getTitle());
            // getTextColor is passed through ResUtil.getColor, so the bean holds a colour resource
            // id rather than a colour value.
            tvTitle.setTextColor(ResUtil.getColor(btnBeans.get(i).getTextColor()));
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
            // An icon id of 0 or less means no icon. The image view is then set to GONE, so it
            // takes no space in the row.
            if (btnBeans.get(i).getIconRes() > 0) {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setBackgroundResource(btnBeans.get(i).getIconRes());
            } else {
                imgIcon.setVisibility(View.GONE);
            }
            // Inserting at count minus one keeps list order. With k original children, bean A
            // lands at k-1 and bean B at k, giving A, B, then the original last child.
            layout.addView(itemLayout, layout.getChildCount() - 1);
        }
        setContentView(layout, new ViewGroup.LayoutParams(-1, -2));

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = context.getWindowManager().getDefaultDisplay().getHeight();
        if (AppUtil.isLandscape()) {
            // Taking the longer side keeps the width the same whichever way the size is reported.
            // On a 1920 by 1080 screen the sheet is 960 pixels wide.
            params.width = Math.max(GlobalUtil.getWindowSize().x, GlobalUtil.getWindowSize().y) / 2;
        } else {
            params.width = -1;
        }
        params.height = -2;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // This is the only place in the class that shows the header and its separator line.
        group_title.setVisibility(View.VISIBLE);
        lineTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleTextSize(int unit, float size) {
        tvTitle.setTextSize(unit, size);
    }

    public void setOnBtnSelectListener(OnBtnSelectListener onBtnSelectListener) {
        this.onBtnSelectListener = onBtnSelectListener;
    }

    public interface OnBtnSelectListener {
        void onBtnSelect(int position);
    }
}
