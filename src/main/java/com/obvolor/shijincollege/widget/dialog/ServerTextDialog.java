/*
 * Shows a full-screen agreement notice that neither the back key nor an outside tap can close. Its
 * text is a string resource formatted with the app name, in which two fixed character ranges are
 * tappable. Each range opens ServerTextActivity with a different isService extra. The agree button
 * forwards its tap to the listener from setOnClickListener and leaves closing to it. The exit
 * button clears all activities and ends the process.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;

import io.reactivex.annotations.NonNull;

/**
 * 用户协议
 */
public class ServerTextDialog extends Dialog {

    /**
     * Receives the agree tap. The dialog never dismisses itself on agree, so this listener must do
     * it.
     */
    public View.OnClickListener onClickListener;

    public Button btn_dialog_agree;
    public TextView tv_dialog_content;
    public TextView btn_dialog_exit;
    public boolean bForce;

    public ServerTextDialog(Activity activity) {
        super(activity, R.style.dialog_black_style);
        init(activity);
    }

    private void init(Activity activity) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_server_text, null);

        btn_dialog_agree = (Button) view.findViewById(R.id.btn_dialog_agree);
        tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight keeps
        // a tapped range from being tinted.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setHighlightColor(ResUtil.getColor(R.color.transparent));
        btn_dialog_exit = (TextView) view.findViewById(R.id.btn_dialog_exit);
        // With no listener set, agree does nothing and the dialog stays open.
        btn_dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        btn_dialog_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every activity through AppUtil and then ends the process, so choosing
                // exit leaves the app entirely.
                AppUtil.removeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Opens ServerTextActivity with isService set to 2. The second span below passes 3
        // instead.
        ClickableSpan clickableService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), ServerTextActivity.class);
                intent.putExtra("isService", 2);
                getContext().startActivity(intent);
            }
        };
        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), ServerTextActivity.class);
                intent.putExtra("isService", 3);
                getContext().startActivity(intent);
            }
        };
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The resource is a format string whose placeholder receives the app name. The span
        // offsets below count characters in this formatted result, so they shift if the resource
        // text or the app name length changes.
        spannable.append(String.format(ResUtil.getString(R.string.server_dialog_content), ResUtil.getString(R.string.app_name)));
        // Characters 41 through 46 become the first link (the end index is exclusive). The second
        // link covers 47 through 57, starting right after it.
        spannable.setSpan(clickableService, 41, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This UnderlineSpan subclass only restyles the range: it sets a blue text colour and
        // turns the underline off.
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ResUtil.getColor(R.color.paint_blue));
                textPaint.setUnderlineText(false);
            }
        }, 41, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickablePrivacy, 47, 58, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ResUtil.getColor(R.color.paint_blue));
                textPaint.setUnderlineText(false);
            }
        }, 47, 58, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_dialog_content.setText(spannable);

        // Since back presses and outside taps are ignored, the only ways out are agree, through
        // the listener, or exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        // The window fills the screen with no offset.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //这里给高度-1也只是占到西面的DecorView的高度为止
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
    }

    /**
     * The agree button reads this field at tap time, so the listener can be set after
     * construction.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
