/*
 * Shows a full-screen blocking dialog for a mandatory update. It exposes a progress bar and a
 * progress label for the caller to update while the update runs. Its only way out is an exit
 * button that shuts the app down. Back presses and outside taps are disabled, so the dialog stays
 * until the process ends.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.R;

public class ForceUpdateDialog extends Dialog {
    /**
     * These fields are public, so callers can reach the views directly as well as through the
     * getters.
     */
    public Button btnExit;
    public ProgressBar progressBar;
    public TextView tvProgress;

    public ForceUpdateDialog(Activity context) {
        super(context, R.style.dialog_black_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_force_update, null);
        progressBar = view.findViewById(R.id.progressBar);
        btnExit = view.findViewById(R.id.btn_exit);
        tvProgress = view.findViewById(R.id.tv_progress);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every activity tracked by AppUtil first and then ends the process.
                // System.exit runs only if killProcess has not already stopped it.
                AppUtil.removeAllActivity();//关闭
                /**获取PID
                 * 获取进程ID
                 */
                int pid = android.os.Process.myPid();
                /**
                 *杀死应用程序
                 */
                android.os.Process.killProcess(pid);
                System.exit(0);
            }
        });

        // Fills the screen both ways, so nothing behind the dialog stays reachable.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.onWindowAttributesChanged(lp);
        // setCancelable(false) stops the back key from dismissing the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvProgress() {
        return tvProgress;
    }
}
