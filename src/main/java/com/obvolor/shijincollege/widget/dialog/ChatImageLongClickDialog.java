/*
 * Presents a bottom sheet of three actions on a chat image (forward, save and location) plus
 * cancel. All four are routed through one click handler on the dialog itself. The handler tells
 * the views apart by their resource ids and, for an action, calls the matching listener method
 * before dismissing. Window setup is the same as in the camera dialog: full width, wrap height,
 * pushed to the bottom and using the same animation.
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

public class ChatImageLongClickDialog extends Dialog implements View.OnClickListener{

    private Button btnCancel;
    private LinearLayout group_forward, group_save, group_location;

    /**
     * Must be set before any action row is tapped, since onClick calls it without a null check.
     * Cancel works without it.
     */
    private OnChatImageClickListener onChatImageClickListener;

    public ChatImageLongClickDialog(Activity context) {
        super(context, R.style.dialog_share_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_chat_image_long_click, null);

        btnCancel = (Button) layout.findViewById(R.id.btn_share_cancel);

        group_forward = layout.findViewById(R.id.group_forward);
        group_save = layout.findViewById(R.id.group_save);
        group_location = layout.findViewById(R.id.group_location);

        btnCancel.setOnClickListener(this);

        group_forward.setOnClickListener(this);
        group_save.setOnClickListener(this);
        group_location.setOnClickListener(this);

        setContentView(layout, new ViewGroup.LayoutParams(-1, -2));

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = context.getWindowManager().getDefaultDisplay().getHeight();
        params.width = -1;
        params.height = -2;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setOnChatImageClickListener(OnChatImageClickListener onChatImageClickListener) {
        this.onChatImageClickListener = onChatImageClickListener;
    }

    @Override
    public void onClick(View v) {
        // Switching on ids only works for the four views registered in init. A click from any
        // other view matches no case and is ignored.
        switch (v.getId()) {
            case R.id.btn_share_cancel:
                dismiss();
                break;
            case R.id.group_forward:
                // The listener runs before dismiss, so the dialog is still showing while it runs.
                onChatImageClickListener.onForwardClick();
                dismiss();
                break;
            case R.id.group_save:
                onChatImageClickListener.onSaveClick();
                dismiss();
                break;
            case R.id.group_location:
                onChatImageClickListener.onLocationClick();
                dismiss();
                break;
        }
    }

    public interface OnChatImageClickListener{
        void onForwardClick();
        void onSaveClick();
        void onLocationClick();
    }
}
