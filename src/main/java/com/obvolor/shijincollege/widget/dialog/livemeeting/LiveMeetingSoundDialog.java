/*
 * Bottom sheet for choosing the meeting's audio route: speaker, receiver or mute. setInfo marks
 * the current choice. A tap on any of the three rows reports that choice to the listener and
 * closes the dialog. The window is full width, as tall as its content, placed at the screen
 * bottom, and closed by an outside touch.
 */
package com.obvolor.shijincollege.widget.dialog.livemeeting;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogLiveMeetingSoundBinding;

public class LiveMeetingSoundDialog extends Dialog implements View.OnClickListener {

    public DialogLiveMeetingSoundBinding dataBindingView;

    public LiveMeetingSoundDialog(Activity context) {
        super(context, R.style.dialog_live_meeting_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_live_meeting_sound, null, false);
        View view = dataBindingView.getRoot();
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        dataBindingView.setOnClickListener(this);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_live_meeting_bottom_select_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // A y offset equal to the display height puts the window at the bottom edge.
        layoutParams.y = context.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = -1;
        layoutParams.height = -2;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Mute takes priority over the speaker flag, so (true, true) shows only the mute mark. Only
     * one mark is made visible. The others keep whatever visibility the layout gives them, because
     * nothing is hidden here.
     */
    public void setInfo(boolean isMute, boolean isSpeaker) {
        if (isMute) {
            dataBindingView.imgSoundMuteSelect.setVisibility(View.VISIBLE);
        } else {
            if (isSpeaker) {
                dataBindingView.imgSoundSpeakerSelect.setVisibility(View.VISIBLE);
            } else {
                dataBindingView.imgSoundReceiveSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is reported and the dialog closed only when a listener is set. Without one, the
        // tap does nothing and the dialog stays open.
        switch (v.getId()) {
            case R.id.group_sound_speaker:
                if (liveMeetingSoundListener != null) {
                    liveMeetingSoundListener.onSpeaker();
                    dismiss();
                }
                break;
            case R.id.group_sound_receive:
                if (liveMeetingSoundListener != null) {
                    liveMeetingSoundListener.onReceive();
                    dismiss();
                }
                break;
            case R.id.group_sound_mute:
                if (liveMeetingSoundListener != null) {
                    liveMeetingSoundListener.onMute();
                    dismiss();
                }
                break;
        }
    }

    public LiveMeetingSoundListener liveMeetingSoundListener;

    public void setLiveMeetingSoundListener(LiveMeetingSoundListener liveMeetingSoundListener) {
        this.liveMeetingSoundListener = liveMeetingSoundListener;
    }


    /**
     * Callbacks for the three rows. The dialog dismisses itself right after each call.
     */
    public interface LiveMeetingSoundListener {

        void onSpeaker();

        void onReceive();

        void onMute();
    }
}
