/*
 * Shows a side panel of meeting actions for one FriendBean. The constructor inflates the layout,
 * makes this dialog the click listener of every action row, sizes the window, and then fills in
 * the avatar and name. The owner picks which rows appear through the setShow* methods and sets an
 * OnMoreClickListener to receive the chosen action. onClick maps the tapped view id to one
 * callback and closes the dialog afterwards. The host row starts hidden because setView runs after
 * init.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

/**
 * 会议界面，更多操作
 */
public class MeetingMoreDialog extends Dialog implements View.OnClickListener {
    /**
     * These public view references are filled in by init and stay null until the constructor has
     * run it.
     */
    public ImageView imgHead;
    public TextView tvName;
    public TextView tv_open_camera;
    public LinearLayout btn_close_microphone;
    public LinearLayout btn_close_camera;
    public LinearLayout btn_open_microphone;
    public LinearLayout btn_open_camera;
    public ImageView btn_dismiss;
    public LinearLayout btn_host;
    public LinearLayout btn_share;
    public LinearLayout btn_chief;
    public LinearLayout btn_close_deaf;
    public LinearLayout btn_open_deaf;

    /**
     * Member whose avatar and display name the header shows. setView reads it once, so changing it
     * later does not refresh the header.
     */
    public FriendBean friendBean;

    public LinearLayout btn_remove;

    public View line_chief;
    public View line_share;
    public View line_host;
    public View line_open_camera;
    public View line_close_camera;
    public View line_open_microphone;
    public View line_close_microphone;
    public View line_open_deaf;
    public View line_close_deaf;

    /**
     * Receives the chosen action. While it is null, tapping any action row other than the close
     * icon does nothing and the dialog stays open.
     */
    public OnMoreClickListener onMoreClickListener;

    /**
     * One callback per action row, called from onClick just before the dialog dismisses itself.
     */
    public interface OnMoreClickListener{
        /**
         * 关闭麦克风
         */
        void onCloseMicrophone();

        /**
         * 关闭相机
         */
        void onCloseCamera();

        /**
         * 开启麦克风
         */
        void onOpenMicrophone();

        /**
         * 开启相机
         */
        void onOpenCamera();

        /**
         * 共享屏幕
         */
        void onShare();

        /**
         * 设置主持人
         */
        void onSetHost();

        /**
         * 设置主席
         */
        void onSetChief();
        /**
         * 移除
         */
        void onRemove();


        /**
         * 开启全员耳聋模式
         */
        void onOpenDeaf();
        /**
         * 关闭全员耳聋模式
         */
        void onCloseDeaf();
    }


    /**
     * init must run before setView, because setView writes into views that init looks up.
     */
    public MeetingMoreDialog(Activity context, FriendBean friendBean) {
        super(context, R.style.dialog_meeting_more_style);
        this.friendBean = friendBean;
        init(context);
        setView();
    }

    /**
     * findViewById only finds these views after setContentView has attached the inflated layout,
     * so the lookups must come after it.
     */
    private void init(Activity context) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_meeting_more, null);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imgHead = (ImageView) findViewById(R.id.img_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tv_open_camera = (TextView) findViewById(R.id.tv_open_camera);
        btn_close_microphone = (LinearLayout) findViewById(R.id.btn_close_microphone);
        btn_close_camera = (LinearLayout) findViewById(R.id.btn_close_camera);
        btn_open_microphone = (LinearLayout) findViewById(R.id.btn_open_microphone);
        btn_open_camera = (LinearLayout) findViewById(R.id.btn_open_camera);
        btn_dismiss = (ImageView) findViewById(R.id.btn_dismiss);
        btn_host = (LinearLayout) findViewById(R.id.btn_host);
        btn_share = (LinearLayout) findViewById(R.id.btn_share);
        btn_chief = (LinearLayout) findViewById(R.id.btn_chief);
        btn_remove = findViewById(R.id.btn_remove);
        btn_close_deaf = findViewById(R.id.btn_close_deaf);
        btn_open_deaf = findViewById(R.id.btn_open_deaf);
        // Every action row and the close icon share this dialog as their listener, so onClick must
        // recognise each of their ids.
        btn_close_deaf.setOnClickListener(this);
        btn_open_deaf.setOnClickListener(this);
        btn_close_microphone.setOnClickListener(this);
        btn_close_camera.setOnClickListener(this);
        btn_open_microphone.setOnClickListener(this);
        btn_open_camera.setOnClickListener(this);
        btn_host.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_chief.setOnClickListener(this);
        btn_remove.setOnClickListener(this);
        btn_dismiss.setOnClickListener(this);

        // Each divider is paired with one row and toggled with it. The remove row has no divider
        // of its own.
        line_chief = findViewById(R.id.line_chief);
        line_share = findViewById(R.id.line_share);
        line_host = findViewById(R.id.line_host);
        line_open_camera = findViewById(R.id.line_open_camera);
        line_close_camera = findViewById(R.id.line_close_camera);
        line_open_microphone = findViewById(R.id.line_open_microphone);
        line_close_microphone = findViewById(R.id.line_close_microphone);
        line_open_deaf = findViewById(R.id.line_open_deaf);
        line_close_deaf = findViewById(R.id.line_close_deaf);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_camera_animation); // 添加动画
        // The x offset is the longer window side minus the panel width, so it is the same in
        // either orientation. For example, a 1920 by 1080 window and a 280 dimension of 840 px
        // give x = 1920 - 840 = 1080. y is the full display height, and the width is that same
        // dimension.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 获取屏幕的长宽
        lp.x = Math.max(GlobalUtil.getWindowSize().x, GlobalUtil.getWindowSize().y)
                - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_280);
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the window so the size and offsets take effect.
        onWindowAttributesChanged(lp);
        // Tapping outside the panel closes it without calling any listener method.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Loads the avatar through Glide with the shared rounded options and shows the name from
     * getMaybeTrueName. It then hides the host row, so callers must call setShowHost(true) to
     * offer that action.
     */
    private void setView() {
        Glide.with(getContext())
                .load(friendBean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into(imgHead);
        tvName.setText(friendBean.getMaybeTrueName());
        setShowHost(false);
    }

    /**
     * Each setShow* method toggles a row and its divider together, so no divider is left without
     * its row. GONE also removes the space the row took.
     */
    public void setShowChief(boolean show){
        btn_chief.setVisibility(show? View.VISIBLE:View.GONE);
        line_chief.setVisibility(show? View.VISIBLE:View.GONE);
    }

    /**
     * Only the row is toggled here, because the remove action has no divider.
     */
    public void setShowRemove(boolean show){
        btn_remove.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowHost(boolean show){
        btn_host.setVisibility(show? View.VISIBLE:View.GONE);
        line_host.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowShare(boolean show){
        btn_share.setVisibility(show? View.VISIBLE:View.GONE);
        line_share.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowOpenCamera(boolean show){
        btn_open_camera.setVisibility(show? View.VISIBLE:View.GONE);
        line_open_camera.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowOpenMicrophone(boolean show){
        btn_open_microphone.setVisibility(show? View.VISIBLE:View.GONE);
        line_open_microphone.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowOpenDeaf(boolean show){
        btn_open_deaf.setVisibility(show? View.VISIBLE:View.GONE);
        line_open_deaf.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowCloseCamera(boolean show){
        btn_close_camera.setVisibility(show? View.VISIBLE:View.GONE);
        line_close_camera.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowCloseMicrophone(boolean show){
        btn_close_microphone.setVisibility(show? View.VISIBLE:View.GONE);
        line_close_microphone.setVisibility(show? View.VISIBLE:View.GONE);
    }

    public void setShowCloseDeaf(boolean show){
        btn_close_deaf.setVisibility(show? View.VISIBLE:View.GONE);
        line_close_deaf.setVisibility(show? View.VISIBLE:View.GONE);
    }

    /**
     * Picks one of two labels for the open-camera row, depending on whether the dialog concerns
     * the current user. It changes only the text, not the row's visibility or its callback.
     */
    public void setCameraOpenText(boolean isMe){
        if (isMe){
            tv_open_camera.setText(ResUtil.getString(R.string.dialog_meeting_more_open_camera_me));
        }else {
            tv_open_camera.setText(ResUtil.getString(R.string.dialog_meeting_more_open_camera));
        }
    }

    /**
     * Dispatches on the view id. The close icon always dismisses, while each action row calls its
     * own callback and dismisses only when a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dismiss) {
            dismiss();
        }else if (v.getId() == R.id.btn_close_microphone) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onCloseMicrophone();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_close_camera) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onCloseCamera();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_close_deaf) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onCloseDeaf();
                dismiss();
            }
        } else if (v.getId() == R.id.btn_open_microphone) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onOpenMicrophone();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_open_camera) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onOpenCamera();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_open_deaf) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onOpenDeaf();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_host) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onSetHost();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_share) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onShare();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_chief) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onSetChief();
                dismiss();
            }
        }else if (v.getId() == R.id.btn_remove) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onRemove();
                dismiss();
            }
        }
    }

    /**
     * The listener may be set after construction, because onClick reads the field at tap time.
     */
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
}
