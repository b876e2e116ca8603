/*
 * Shows a bottom notice dialog whose text is the app name joined to a fixed message. Either the OK
 * button or the close icon dismisses it, and no result is reported. The window is full width,
 * sized to its content, animated, and closes on outside taps.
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
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

public class EditNameDialog extends Dialog {

    private Button btn_dialog_ok;
    private ImageView btn_dialog_close;

    public EditNameDialog(Activity context) {
        super(context, R.style.dialog_bottom_select_style);
        // All setup happens in the constructor; there is no state to configure afterwards.
        init(context);
    }

    private void init(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_edit_name, null);

        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);

        // The app name is placed directly before the message string, with nothing in between.
        tv_dialog_content.setText(ResUtil.getString(R.string.app_name) + ResUtil.getString(R.string.dialog_edit_name_content));

        btn_dialog_ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        btn_dialog_close = (ImageView) view.findViewById(R.id.btn_dialog_close);

        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // OK does nothing beyond dismissing, the same as the close icon.
        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The window is offset vertically by the display height, and the attributes take effect
        // through onWindowAttributesChanged.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);
        // Unlike the picker dialogs, a tap outside this one dismisses it.
        setCanceledOnTouchOutside(true);
    }

}
