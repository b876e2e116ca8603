/*
 * Shows a bottom sheet with five shortcut entries and a close button. Each entry's click calls one
 * matching method of OnMainMoreClick and then dismisses the dialog. The close button rotates its
 * icon and dismisses. setOnMainMoreClick must be called before the user can tap an entry, because
 * onClick calls the listener without a null check, and a tap with no listener set throws a
 * NullPointerException.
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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvolor.shijincollege.R;

public class MainMoreDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout btnCancel;
    /**
     * Only the icon that is animated; it gets no click listener of its own, so taps reach
     * btnCancel, its container.
     */
    private ImageView img_more_close;

    private LinearLayout group_more_circle,group_more_video,group_more_class,
                            group_more_join,group_more_appointment;


    private OnMainMoreClick onMainMoreClick;

    public MainMoreDialog(Activity context) {
        super(context, R.style.dialog_share_style);
        init(context);
    }

    private void init(Activity context) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_main_more, null);

        btnCancel = layout.findViewById(R.id.btn_more_close);
        img_more_close = layout.findViewById(R.id.img_more_close);
        // The close listener goes on the container found by btn_more_close, and onClick tests that
        // id, not img_more_close.
        btnCancel.setOnClickListener(this);

        group_more_circle = layout.findViewById(R.id.group_more_circle);
        group_more_video = layout.findViewById(R.id.group_more_video);
        group_more_class = layout.findViewById(R.id.group_more_class);
        group_more_join = layout.findViewById(R.id.group_more_join);
        group_more_appointment = layout.findViewById(R.id.group_more_appointment);
        group_more_circle.setOnClickListener(this);
        group_more_video.setOnClickListener(this);
        group_more_class.setOnClickListener(this);
        group_more_join.setOnClickListener(this);
        group_more_appointment.setOnClickListener(this);

        // The height wraps the content, so the sheet is only as tall as its five rows and close
        // button.
        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_main_more_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height in pixels, width matches the parent and height wraps the
        // content, and onWindowAttributesChanged passes the edited params on.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
    }


    public void setOnMainMoreClick(OnMainMoreClick onMainMoreClick) {
        this.onMainMoreClick = onMainMoreClick;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_more_close) {
            // Rotates the icon from 0 to 45 degrees with a pivot of 0.5 on each axis.
            final Animation animation = new RotateAnimation(0f, 45f,
                    RotateAnimation.RESTART, 0.5f, RotateAnimation.RESTART,
                    0.5f);
            // 200 ms per run, and repeatCount 1 plays it twice for 400 ms in all. With fillAfter
            // false the icon returns to 0 degrees. dismiss runs right away and does not wait for
            // the animation to end.
            animation.setDuration(200);
            animation.setRepeatCount(1);
            animation.setFillAfter(false);
            img_more_close.startAnimation(animation);
            dismiss();
        } else if (id == R.id.group_more_circle) {
            onMainMoreClick.onCircleClick();
            dismiss();
        } else if (id == R.id.group_more_video) {
            onMainMoreClick.onVideoClick();
            dismiss();
        } else if (id == R.id.group_more_class) {
            onMainMoreClick.onClassClick();
            dismiss();
        } else if (id == R.id.group_more_join) {
            onMainMoreClick.onJoinClick();
            dismiss();
        } else if (id == R.id.group_more_appointment) {
            onMainMoreClick.onAppointmentClick();
            dismiss();
        }
    }

    /**
     * One method per entry; none of them is called for the close button or for a touch outside.
     */
    public interface OnMainMoreClick {
        public void onCircleClick();

        public void onVideoClick();

        public void onClassClick();

        public void onJoinClick();

        public void onAppointmentClick();

    }
}
