/*
 * A single message row that shows a sender name and message text, then plays an exit animation and
 * removes itself from its parent when the animation ends. setMessage both fills the row and starts
 * the animation, so each row begins leaving as soon as it is populated.
 */
package com.obvolor.shijincollege.widget.chatlivemeeting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ItemLiveMeetingQuiteMessageBinding;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;

public class LiveMeetingQuiteMessageView extends LinearLayout {

    /**
     * Public so the owner can reach the row's views directly.
     */
    public ItemLiveMeetingQuiteMessageBinding dataBindingView;
    private Animation animationOut;

    public LiveMeetingQuiteMessageView(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveMeetingQuiteMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMeetingQuiteMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the bound layout to this view, so the binding's views are its children.
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_live_meeting_quite_message, this, true);

    }

    /**
     * The name is shown with a ":" prefix. "ImgMsg" messages show fixed text instead of content,
     * and any other type shows its content with emoji formatting. Each call loads a fresh
     * animation into animationOut.
     */
    public void setMessage(DataBaseMessageBean messageBean) {
        dataBindingView.tvItemUsername.setText(":" + messageBean.sendUserName);
        if ("ImgMsg".equals(messageBean.messageType)) {
            dataBindingView.tvItemContent.setText("发送了一张图片");
        } else {
            dataBindingView.tvItemContent.setText(CommentEmojiUtil.formatEmojiString(messageBean.messageContent));
        }
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_live_meeting_message_quite_out);
        animationOut.setInterpolator(new AccelerateInterpolator());
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Detaching from a ViewGroup parent ends the row's life on screen. The animation field
            // is cleared afterwards.
            @Override
            public void onAnimationEnd(Animation animation) {
                ViewParent viewParent = getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(LiveMeetingQuiteMessageView.this);
                }
                animationOut.cancel();
                animationOut = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animationOut);
    }
}
