/*
 * Builds a bottom-anchored dialog that offers two choices, camera or photo, plus a cancel button,
 * and reports the choice through one listener. The constructor inflates the layout, wires the
 * three buttons and sizes the window in a single pass, so the buttons exist as soon as the object
 * is built. Each choice button passes its code to the listener if one is set and then closes the
 * dialog. Cancel only closes it.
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

public class CameraSelectDialog extends Dialog {

    private Button btnCancel;
    private Button btn_camera;
    private Button btn_photo;
    /**
     * Optional, and it may be set before or after the dialog is shown, because the click handlers
     * read it at click time. While it is null the two choice buttons just dismiss.
     */
    private OnCameraSelectListener onCameraSelectListener;

    public CameraSelectDialog(Activity context) {
        super(context, R.style.dialog_camera_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_camera, null);
        btnCancel = layout.findViewById(R.id.btn_cancel);
        btn_camera = (Button) layout.findViewById(R.id.btn_camera);
        btn_photo = (Button) layout.findViewById(R.id.btn_photo);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCameraSelectListener != null) {
                    // Code 1 matches the interface's camera value, and the photo button sends 2.
                    onCameraSelectListener.onCameraSelect(1);
                }
                dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCameraSelectListener != null) {
                    onCameraSelectListener.onCameraSelect(2);
                }
                dismiss();
            }
        });

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content spans the full width and is
        // only as tall as its buttons.
        setContentView(layout, new ViewGroup.LayoutParams(-1, -2));

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The vertical offset is set to the full display height, which pushes the window toward
        // the bottom edge of the screen.
        params.y = context.getWindowManager().getDefaultDisplay().getHeight();
        params.width = -1;
        params.height = -2;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    public void setCameraBtnVisibility(int visibility) {
        // Takes a View visibility constant. For example, View.GONE removes the camera option and
        // leaves photo and cancel.
        btn_camera.setVisibility(visibility);
    }

    public void setOnCameraSelectListener(OnCameraSelectListener onCameraSelectListener) {
        this.onCameraSelectListener = onCameraSelectListener;
    }

    public interface OnCameraSelectListener {

        /**
         * @param type 1 for camera;
         *             <p>
         *             2 for photo;
         */
        void onCameraSelect(int type);

    }
}
