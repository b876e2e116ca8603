/*
 * Shows a share sheet with a cancel button and three share targets. A tap on a target is passed to
 * an OnShareClick callback, and then the dialog dismisses itself. The constructor inflates the
 * layout and routes every clickable view to this dialog's single onClick. It also stretches the
 * window to full width and content height and pushes it toward the bottom edge. The inside option
 * starts hidden. After construction, showInside, hideAllGroupShare and showOutside change the
 * visibility of the option rows and of a placeholder row.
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
import android.widget.LinearLayout;

import com.obvolor.shijincollege.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Button btnCancel;
    /**
     * Receives the chosen share target. onClick calls it directly, so it has to be set through
     * setOnShareClick before any target row can be tapped.
     */
    private OnShareClick onShareClick;
    private LinearLayout group_share_wechat;
    private LinearLayout group_share_wechat_circle;
    private LinearLayout group_share_inside;

    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    /**
     * One callback per share target, and each one runs before the dialog dismisses.
     */
    public interface OnShareClick {
        void onWeChatClick();
        void onWeChatCircleClick();

        void onInsideClick();
    }


    public ShareDialog(Activity activity) {
        super(activity, R.style.dialog_share_style);
        init(activity);
    }

    /**
     * Placeholder row paired with the inside option. When it is INVISIBLE it still takes up space,
     * so the rows around it keep their positions while the inside option is GONE.
     */
    private LinearLayout group_share_inside_hold;

    private void init(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.dialog_share,
                null);
        btnCancel = view.findViewById(R.id.btn_share_cancel);
        btnCancel.setOnClickListener(this);

        group_share_wechat = view.findViewById(R.id.group_share_wechat);
        group_share_wechat_circle = view.findViewById(R.id.group_share_wechat_circle);
        group_share_inside = view.findViewById(R.id.group_share_inside);
        group_share_inside_hold = view.findViewById(R.id.group_share_inside_hold);

        group_share_inside.setOnClickListener(this);
        // The inside option is GONE from the start. Its placeholder keeps the visibility the
        // layout gives it until showInside or hideAllGroupShare is called.
        group_share_inside.setVisibility(View.GONE);
        group_share_wechat.setOnClickListener(this);
        group_share_wechat_circle.setOnClickListener(this);

        // Full width with content height, so the sheet is only as tall as its rows.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //获取dialog的窗体
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        // y is the display height in pixels, for example 1920 on a 1080x1920 screen, which pushes
        // the content-height window toward the bottom edge.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes were edited in place, and this call makes the new position and size take
        // effect on the window.
        onWindowAttributesChanged(layoutParams);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_share_cancel) {
            dismiss();
        } else if (id == R.id.group_share_wechat) {
            onShareClick.onWeChatClick();
            dismiss();
        } else if (id == R.id.group_share_wechat_circle) {
            onShareClick.onWeChatCircleClick();
            dismiss();
        } else if (id == R.id.group_share_inside) {
            onShareClick.onInsideClick();
            dismiss();
        }
    }

    /**
     * true时 显示内部转发按钮，否则隐藏并保留占位
     */
    public void showInside(boolean isTrue) {
        if (isTrue) {
            group_share_inside.setVisibility(View.VISIBLE);
            group_share_inside_hold.setVisibility(View.GONE);
        } else {
            group_share_inside.setVisibility(View.GONE);
            group_share_inside_hold.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏内部转发按钮及其占位
     */
    public void hideAllGroupShare() {
        group_share_inside.setVisibility(View.GONE);
        group_share_inside_hold.setVisibility(View.GONE);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the two outside rows keep their space and the
     * rest of the sheet does not shift.
     */
    public void showOutside(boolean isTrue) {
        if (isTrue) {
            group_share_wechat.setVisibility(View.VISIBLE);
            group_share_wechat_circle.setVisibility(View.VISIBLE);
        } else {
            group_share_wechat.setVisibility(View.INVISIBLE);
            group_share_wechat_circle.setVisibility(View.INVISIBLE);
        }
    }
}
