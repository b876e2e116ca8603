/*
 * Renders one voice message in a chat list, either as an incoming bubble or as an outgoing one.
 * setMessage stores the message, starts a background download of the audio when it is not yet
 * cached, and fills in whichever side applies, with the bubble's width growing with the clip's
 * duration. Tapping a bubble toggles playback through RecordUtil. The play listener's callbacks
 * flip isPlaying and start or stop a Timer that cycles three wave frames on the bubble. The
 * avatar, name and status setters only take effect if they are called before setMessage, because
 * it reads their values once.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lqr.audio.IAudioPlayListener;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.DownloadUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.RecordUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class ChatAudioView extends LinearLayout implements View.OnClickListener, ChatMessageView {

    private Context mContext;

    private int position;

    private RelativeLayout group_in;
    private RelativeLayout group_out;
    private RelativeLayout btn_in_audio;
    private RelativeLayout btn_out_audio;
    private TextView tv_in_name;
    private TextView tv_out_name;
    private TextView tv_in_name_status;
    private TextView tv_out_name_status;
    private ImageView iv_in_icon;
    private ImageView iv_out_icon;
    private ImageView iv_in_audio;
    private ImageView iv_out_audio;
    private TextView tv_in_time;
    private TextView tv_out_time;
    private ImageView iv_unread;
    private ProgressBar progress;
    private ImageView img_out_status;
    private TextView tv_time;

    /**
     * Both flags are read only inside setMessage, so changing them afterwards has no visible
     * effect until the next bind.
     */
    public boolean bShowName = false;
    public boolean bShowStatus = false;
    /**
     * When non-empty, this replaces the sender's avatar from the message on incoming bubbles;
     * outgoing bubbles always show the local user's avatar.
     */
    private String chatUserHead;


    public ChatAudioView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private DataBaseMessageBean message;

    /**
     * Only the play listener's callbacks change this, and the bubble's tap handlers read it to
     * choose between stopping and playing.
     */
    private boolean isPlaying;
    /**
     * This is set on a pool thread inside downloadAudio and stays null until that task has run,
     * which makes playAudio return without playing.
     */
    private String fileName;

    /**
     * 此方法初始化view
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_chat_audio_view, this, true);
        setOrientation(LinearLayout.VERTICAL);

        group_in = findViewById(R.id.group_in);
        group_out = findViewById(R.id.group_out);
        iv_in_icon = findViewById(R.id.iv_in_icon);
        iv_out_icon = findViewById(R.id.iv_out_icon);
        btn_in_audio = findViewById(R.id.btn_in_audio);
        btn_out_audio = findViewById(R.id.btn_out_audio);
        tv_in_name_status = findViewById(R.id.tv_in_name_status);
        tv_out_name_status = findViewById(R.id.tv_out_name_status);
        iv_out_audio = findViewById(R.id.iv_out_audio);
        iv_in_audio = findViewById(R.id.iv_in_audio);
        tv_out_time = findViewById(R.id.tv_out_time);
        tv_in_time = findViewById(R.id.tv_in_time);
        img_out_status = findViewById(R.id.img_out_status);
        tv_in_name = findViewById(R.id.tv_in_name);
        tv_out_name = findViewById(R.id.tv_out_name);
        iv_unread = findViewById(R.id.iv_unread);
        progress = findViewById(R.id.progress);
        tv_time = findViewById(R.id.tv_time);
        // The anonymous listeners set further down replace these, so the class's own onClick never
        // receives taps on the bubbles.
        btn_in_audio.setOnClickListener(this);
        btn_out_audio.setOnClickListener(this);
        tv_time.setVisibility(GONE);

        // Only the outgoing bubble gets a long-press action, which opens ChatUtil's revoke prompt
        // for the currently bound message.
        btn_out_audio.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatUtil.showRevoke(view, view.getContext(), message);
                return true;
            }
        });
        btn_in_audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying){
                    stopAudio();
                }else {
                    playAudio();
                }
            }
        });
        btn_out_audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying){
                    stopAudio();
                }else {
                    playAudio();
                }
            }
        });
    }

    /**
     * Both the existence checks in downloadAudio and the lookup in playAudio go through this one
     * cache path, built from the file name taken from the message URL.
     */
    private File getAudioFile(){
        return new File(GlobalUtil.getApplication().getCacheDir() + "/download/voice/" + fileName);
    }

    private void downloadAudio() {

        // The file-name extraction and the disk check run on the shared fixed pool rather than on
        // the caller's thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                fileName = FileUtil.getFileName(message.url);
                if (!getAudioFile().exists()){
                    // Starts a task only when the file is absent and no download of the same URL
                    // is running, so rebinding the same message does not queue duplicates.
                    if (!DownloadUtil.isDownloading(message.url)) {
                        DownloadUtil.startAudioTask(message.url, fileName, DownloadUtil.getAudioId());
                    }
                }
            }
        });

    }

    /**
     * Stops any current playback first, then returns without playing if the file name is not known
     * yet or the file is not on disk yet; a later tap tries again.
     */
    private void playAudio(){
        stopAudio();

        if (TextUtils.isEmpty(fileName)){
            return;
        }

        File file = getAudioFile();
        if (!file.exists()){
            return;
        }

        // Passing this view's listener is what drives isPlaying and the wave animation for this
        // bubble.
        RecordUtil.startPlay(getContext(), Uri.parse(file.getPath()), iAudioPlayListener);
    }

    private void stopAudio() {
        RecordUtil.stopPlay();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void setMessage(DataBaseMessageBean message) {

        this.message = message;

        // Every bind triggers this, which also sets fileName for the tap handlers.
        downloadAudio();

        // The base width plus a share of the dimen_space_130 width proportional to the clip's
        // length in minutes. For a 30-second clip the factor is 30 / 60.0 = 0.5, giving
        // dimen_space_70 plus half of dimen_space_130; the float literal keeps the fraction from
        // being dropped.
        int width = (int) (ResUtil.getDimensionPixelSize(R.dimen.dimen_space_70) + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_130) * (this.message.audioDuration / 60.0f));
        // Clamps the result so that very long clips stop at dimen_space_200 and no bubble is
        // narrower than dimen_space_70.
        if (width > ResUtil.getDimensionPixelSize(R.dimen.dimen_space_200)) {

            width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_200);
        } else if (width < ResUtil.getDimensionPixelSize(R.dimen.dimen_space_70)) {

            width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_70);
        }

        // Exactly one of the two groups is made visible, so a recycled view never shows both
        // sides.
        if (this.message.isReceiver) {

            group_in.setVisibility(VISIBLE);
            group_out.setVisibility(View.GONE);
            // Prefers the head set through setChatUserHead and falls back to the sender's avatar
            // stored on the message.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(chatUserHead) ? this.message.sendUserHeadImg : chatUserHead)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_in_icon);
            if (bShowName) {
                tv_in_name.setVisibility(VISIBLE);
            } else {
                tv_in_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                // 2: group admin, 3: group host
                if (this.message.type == 2) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_in_name_status.setText(R.string.group_admin_admin);
                } else if (this.message.type == 3) {
                    tv_in_name_status.setVisibility(VISIBLE);
                    tv_in_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_in_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_in_name_status.setVisibility(GONE);
                }
            } else {
                tv_in_name_status.setVisibility(GONE);
            }
            // A non-empty remark name takes priority over the sender's own name.
            tv_in_name.setText(TextUtils.isEmpty(this.message.remarkName) ? this.message.sendUserName : this.message.remarkName);

            // The same clamped width is applied to whichever bubble is visible, and the duration
            // label shows whole seconds followed by an "s".
            btn_in_audio.getLayoutParams().width = width;
            tv_in_time.setText(this.message.audioDuration + "s");

        } else {

            group_in.setVisibility(View.GONE);
            group_out.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(UserUtil.getInstance().getHeadImg())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(iv_out_icon);
            // For the local user's own messages, the remark name still takes priority, with the
            // account's user name as the fallback.
            tv_out_name.setText(TextUtils.isEmpty(this.message.remarkName) ? UserUtil.getInstance().getUserName() : this.message.remarkName);
            if (bShowName) {
                tv_out_name.setVisibility(VISIBLE);
            } else {
                tv_out_name.setVisibility(GONE);
            }
            if (bShowStatus) {
                // 2: group admin, 3: group host
                if (this.message.type == 2) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_admin);
                    tv_out_name_status.setText(R.string.group_admin_admin);
                } else if (this.message.type == 3) {
                    tv_out_name_status.setVisibility(VISIBLE);
                    tv_out_name_status.setBackgroundResource(R.drawable.bg_group_list_item_tag_host);
                    tv_out_name_status.setText(R.string.group_admin_host);
                } else {
                    tv_out_name_status.setVisibility(GONE);
                }
            } else {
                tv_out_name_status.setVisibility(GONE);
            }
            btn_out_audio.getLayoutParams().width = width;
            tv_out_time.setText(this.message.audioDuration + "s");

            // 1: sent, 2: sending, 3: failed
            switch (this.message.sentStatus){

                case 1:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    break;
                case 2:
                    img_out_status.setVisibility(GONE);
                    progress.setVisibility(VISIBLE);
                    break;
                case 3:
                    img_out_status.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public void setRollback(boolean rollback) {

    }

    @Override
    public void setChatUserHead(String head) {

        this.chatUserHead = head;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void setbShowName(boolean bShowName) {
        this.bShowName = bShowName;
    }

    @Override
    public void setbShowStatus(boolean bShowStatus) {
        this.bShowStatus = bShowStatus;
    }


    private Timer timer = null;
    private TimerTask timerTask = null;
    private int animationId = 0;

    /**
     * Three frames per side: left-facing frames for incoming bubbles and right-facing frames for
     * outgoing ones, indexed by animationId from 0 to 2.
     */
    private int[] animationIdsIn = {R.drawable.fdnavi_ic_team_voice_left_01, R.drawable.fdnavi_ic_team_voice_left_02, R.drawable.fdnavi_ic_team_voice_left_03};
    private int[] animationIdsOut = {R.drawable.fdnavi_ic_team_voice_right_01, R.drawable.fdnavi_ic_team_voice_right_02, R.drawable.fdnavi_ic_team_voice_right_03};

    /**
     * onStop and onComplete do the same thing: clear isPlaying and stop the animation, leaving the
     * resting frame.
     */
    public IAudioPlayListener iAudioPlayListener = new IAudioPlayListener() {

        @Override
        public void onStart(Uri playUri) {

            isPlaying = true;

            startTimer();
        }

        @Override
        public void onStop(Uri playUri) {

            isPlaying=false;

            stopTimer();

        }

        @Override
        public void onComplete(Uri playUri) {

            isPlaying=false;

            stopTimer();
        }
    };

    /**
     * Any running timer is cleared first, which also sets animationId to 2. With no delay, the
     * first tick shows frame 2 and wraps the index to 0, so the frames run 2, 0, 1, 2, … at one
     * change every 500 ms.
     */
    private void startTimer() {

        stopTimer();

        timer = new Timer();
        timerTask = new MyTimerTask();

        timer.schedule(timerTask, 0, 500);
    }

    /**
     * Both the Timer and its task are cancelled and dropped, and the icon is reset to frame 2 as
     * the resting image. The message must already be bound, because the side is read from it.
     */
    private void stopTimer() {

        if (timer != null) {

            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {

            timerTask.cancel();
            timerTask = null;
        }

        animationId = 2;
        if (message.isReceiver) {
            iv_in_audio.setImageResource(animationIdsIn[animationId]);
        }else {
            iv_out_audio.setImageResource(animationIdsOut[animationId]);
        }
    }


    /**
     * Each tick only schedules a frame change; the Timer's own thread never touches the views.
     */
    public class MyTimerTask extends TimerTask {

        private MyTimerTask() {
        }

        @Override
        public void run() {

            // The image update and the index step are handed to GlobalUtil's handler, which runs
            // them outside the Timer thread.
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    if (message.isReceiver) {
                        iv_in_audio.setImageResource(animationIdsIn[animationId]);
                    } else {
                        iv_out_audio.setImageResource(animationIdsOut[animationId]);
                    }
                    // The index wraps from 2 back to 0, keeping it inside the three-entry frame
                    // arrays.
                    animationId++;
                    if (animationId > 2) {
                        animationId = 0;
                    }
                }
            });
        }
    }
}
