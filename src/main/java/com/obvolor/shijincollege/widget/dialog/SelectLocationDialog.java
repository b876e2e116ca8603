/*
 * Full-screen location chooser with a close text and a row for choosing no location. Tapping that
 * row reports position 0 to the OnLocationClickListener, if one is set, and closes the dialog. The
 * close text only closes it.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvolor.shijincollege.R;

/**
 * 发布动态——选择位置
 */
public class SelectLocationDialog extends Dialog implements View.OnClickListener {

    private TextView tv_dialog_close;
    private OnLocationClickListener onLocationClickListener;
    private RelativeLayout group_location_null;
    private LinearLayout group_content;
    private int position;

    public SelectLocationDialog(Activity activity, int position) {
        super(activity, R.style.dialog_release_style);
        this.position = position;
        init(activity);
    }

    private void init(Activity activity) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_select_location, null);
        group_content = (LinearLayout) root.findViewById(R.id.group_content);
        tv_dialog_close = (TextView) root.findViewById(R.id.tv_dialog_close);
        tv_dialog_close.setOnClickListener(this);
        group_location_null = (RelativeLayout) root.findViewById(R.id.group_location_null);
        // Both the close text and the no-location row are handled by onClick.
        group_location_null.setOnClickListener(this);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The window fills the full width and height and uses the release animation, with y set to
        // the display height.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_release_animation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 获取屏幕的长宽
        lp.x = 0;
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //这里给高度-1也只是占到西面的DecorView的高度为止
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_close) {
            SelectLocationDialog.this.dismiss();
        } else if (v.getId() == R.id.group_location_null) {
            if (onLocationClickListener != null) {
                onLocationClickListener.onLocationClick(0);
            }
            dismiss();
        }
    }

    /**
     * The listener is read at tap time, so it can be set after construction.
     */
    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener;
    }

    public interface OnLocationClickListener{

        void onLocationClick(int position);
    }
}
