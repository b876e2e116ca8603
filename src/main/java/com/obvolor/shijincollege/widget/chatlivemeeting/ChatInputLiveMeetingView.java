/*
 * A chat input bar for a live meeting screen. It holds a text field whose right-hand slot switches
 * between a "more" button and a send button, an emoji panel and a "more" panel that take the soft
 * keyboard's place, and a press-and-hold button that records audio through RecordUtil while a
 * popup shows the sound level. The host must register getOnSoftKeyBoardChangeListener() with its
 * activity. Tapping emoji or more while the keyboard is up only hides the keyboard and sets a
 * pending flag, and keyBoardHide later opens the panel. Results go out through
 * OnChatInputListener.
 */
package com.obvolor.shijincollege.widget.chatlivemeeting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lqr.audio.IAudioRecordListener;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.RecordUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.EmojiLayout;
import com.obvolor.shijincollege.widget.IconButtonView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

/**
 * Builds itself from one inflated layout and acts as the click listener for every button, so
 * onClick picks the action by view id.
 */
public class ChatInputLiveMeetingView extends LinearLayout implements View.OnClickListener {
    private Button btn_input_type;
    private Button btn_more;
    private Button btn_send;
    private EditText edt_chat_input;
    private ViewGroup group_chat_more;
    private EmojiLayout group_chat_emoji;
    private Button btn_chat_audio;
    private IconButtonView btn_chat_more_photo;
    private IconButtonView btn_chat_more_camera;
    private IconButtonView btn_chat_more_card;
    private IconButtonView btn_chat_more_video;
    private Button btn_chat_emoji;

    /**
     * Last height written to each panel's layout params. Both start at 0, so the first show always
     * applies the stored keyboard height, and later shows write it only when it has changed.
     */
    private int currentEmojiHeight;
    private int currentMoreHeight;
    // 是否需要显示更多
    private boolean needShowMore = false;
    // 是否需要显示emoji
    private boolean needShowEmoji = false;
    // 是否展示 更多 按钮
    private boolean bShowMore = true;
    // 是否展示 Emoji 按钮
    private boolean bShowEmoji = true;
    private Animation animationMoreShow;
    private Animation animationEmojiShow;

    /**
     * May be null, and most callbacks check for that before use, so the view still works as plain
     * UI with no listener.
     */
    private OnChatInputListener onChatInputListener;

    /**
     * All three constructors end in init, so the view behaves the same whether built in code or
     * from XML.
     */
    public ChatInputLiveMeetingView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ChatInputLiveMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatInputLiveMeetingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Attaching to this view makes the inflated children direct children of this LinearLayout,
        // and the findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_input_live_meeting_view, this, true);
        btn_input_type = findViewById(R.id.btn_input_type);
        btn_more = findViewById(R.id.btn_chat_more);
        btn_send = findViewById(R.id.btn_chat_send);
        edt_chat_input = findViewById(R.id.edt_chat_input);
        group_chat_more = findViewById(R.id.group_chat_more);
        group_chat_emoji = findViewById(R.id.group_chat_emoji);
        btn_chat_audio = findViewById(R.id.btn_chat_audio);
        btn_chat_more_photo = findViewById(R.id.btn_chat_more_photo);
        btn_chat_more_camera = findViewById(R.id.btn_chat_more_camera);
        btn_chat_more_card = findViewById(R.id.btn_chat_more_card);
        btn_chat_more_video = findViewById(R.id.btn_chat_more_video);
        btn_chat_emoji = findViewById(R.id.btn_chat_emoji);

        btn_input_type.setOnClickListener(this);
        btn_chat_audio.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_chat_more_photo.setOnClickListener(this);
        btn_chat_more_camera.setOnClickListener(this);
        btn_chat_more_card.setOnClickListener(this);
        btn_chat_more_video.setOnClickListener(this);
        btn_chat_emoji.setOnClickListener(this);
        // The watcher keeps the send/more slot in step with the text, and it also fires when
        // clickSend clears the field.
        edt_chat_input.addTextChangedListener(textWatcher);
        group_chat_emoji.setOnEmojiListener(onEmojiListener);

        setBackgroundColor(ResUtil.getColor(R.color.bg_242727));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        group_chat_emoji.setBackgroundColor(ResUtil.getColor(R.color.bg_242727));
        group_chat_emoji.setBlack(true);

        animationMoreShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_chat_input_more_in);
        animationMoreShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                group_chat_more.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationEmojiShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_chat_input_more_in);
        animationEmojiShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                group_chat_emoji.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Touches on the audio button drive the recording, and RecordUtil reports its progress
        // back through iAudioRecordListener.
        btn_chat_audio.setOnTouchListener(onTouchListener);
        RecordUtil.setRecordListener(iAudioRecordListener);
    }

    /**
     * The more and send buttons share one slot. With bShowMore set, an empty field shows more and
     * any text shows send. With it cleared, send shows even on an empty field, and clickSend then
     * rejects the empty text. The emoji button follows bShowEmoji alone.
     */
    private void setRightBtnStatus() {
        if (bShowMore) {
            if (TextUtils.isEmpty(edt_chat_input.getEditableText().toString())) {
                btn_more.setVisibility(VISIBLE);
                btn_send.setVisibility(GONE);
            } else {
                btn_more.setVisibility(GONE);
                btn_send.setVisibility(VISIBLE);
            }
        } else {
            btn_more.setVisibility(GONE);
            btn_send.setVisibility(VISIBLE);
        }

        if (bShowEmoji) {
            btn_chat_emoji.setVisibility(VISIBLE);
        } else {
            btn_chat_emoji.setVisibility(GONE);
        }
    }

    /**
     * Empty text only raises a toast. If WordFilter returns a matched word, the toast names it and
     * the text stays in the field for editing. Otherwise the listener receives the text and the
     * field is cleared, which swaps the slot back to the more button when bShowMore is set.
     */
    private void clickSend() {
        String content = edt_chat_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.check_empty_content, 3);
            return;
        }
        String filterWord = WordFilter.getFilter(content);
        if (!TextUtils.isEmpty(filterWord)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + filterWord, 1);
            return;
        }
        if (onChatInputListener != null) {
            onChatInputListener.onSendClick(edt_chat_input.getText().toString());
        }
        edt_chat_input.setText("");
        setRightBtnStatus();
    }

    /**
     * A second tap inside the fast-click window is ignored. With the keyboard up, the panel is not
     * opened yet: needShowMore defers it to keyBoardHide, so the panel never shows while the
     * keyboard still takes up the space. With the keyboard down, a tap toggles between the open
     * panel and the keyboard, and keyBoardShow then closes the panel.
     */
    private void clickMore() {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (AppUtil.isbKeyboardShow()) {
            AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
            needShowMore = true;
        } else {
            if (group_chat_more.getVisibility() == VISIBLE) {
                AppUtil.showKeyboard(AppUtil.getCurrentActivity(), edt_chat_input);
            } else {
                showMoreView();
            }
        }
    }

    /**
     * Same flow as clickMore, using needShowEmoji and the emoji panel.
     */
    private void clickEmoji() {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (AppUtil.isbKeyboardShow()) {
            AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
            needShowEmoji = true;
        } else {
            if (group_chat_emoji.getVisibility() == VISIBLE) {
                AppUtil.showKeyboard(AppUtil.getCurrentActivity(), edt_chat_input);
            } else {
                showEmojiView();
            }
        }
    }

    public void showMoreView() {
        // ADJUST_PAN keeps the window from being resized while a panel stands in for the keyboard.
        // The hide methods switch back to ADJUST_RESIZE.
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int realHeight = GlobalUtil.getRealWindowSize().y;
        // The panel takes the stored keyboard height so the layout does not jump when switching.
        // With nothing stored, a 1920 px screen gives min(400, 960) = 400 and a 600 px screen
        // gives min(400, 300) = 300.
        int keyboardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, realHeight / 2));
        if (currentMoreHeight != keyboardHeight) {
            currentMoreHeight = keyboardHeight;
            group_chat_more.getLayoutParams().height = currentMoreHeight;
        }

        // Only one panel is shown at a time, so opening this one closes the emoji panel and resets
        // its button icon.
        group_chat_emoji.setVisibility(GONE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_live_meeting_emoji);

        group_chat_more.setVisibility(VISIBLE);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(true);
        }
    }

    /**
     * Called from keyBoardShow, so opening the keyboard always closes this panel and reports
     * false.
     */
    public void hideMoreView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        group_chat_more.setVisibility(GONE);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(false);
        }
    }

    /**
     * Mirrors showMoreView, but the emoji button switches to the keyboard icon, since the next tap
     * on it brings the keyboard back. Both panels report through onMoreViewChange.
     */
    public void showEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int realHeight = GlobalUtil.getRealWindowSize().y;
        int keyboardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, realHeight / 2));
        if (currentEmojiHeight != keyboardHeight) {
            currentEmojiHeight = keyboardHeight;
            group_chat_emoji.getLayoutParams().height = currentEmojiHeight;
        }

        group_chat_more.setVisibility(GONE);
        group_chat_emoji.setVisibility(VISIBLE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_live_meeting_keyboard);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(true);
        }
    }

    /**
     * Restores the emoji icon as well, because keyBoardShow calls this even when only the keyboard
     * icon was showing.
     */
    public void hideEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        group_chat_emoji.setVisibility(GONE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_live_meeting_emoji);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(false);
        }
    }

    /**
     * The photo, camera and card actions only forward to the listener and do nothing when no
     * listener is set.
     */
    private void clickPhoto() {
        if (onChatInputListener != null) {
            onChatInputListener.onPhotoClick();
        }
    }

    private void clickCamera() {
        if (onChatInputListener != null) {
            onChatInputListener.onCameraClick();
        }
    }

    private void clickCard() {
        if (onChatInputListener != null) {
            onChatInputListener.onCardClick();
        }
    }

    /**
     * Offers voice and video in a bottom dialog. The dialog reports the tapped index, so the order
     * of the two adds must match the 0 and 1 branches below. The title is set only when friendBean
     * is present, with the friend's username filled into the format string.
     */
    private void clickVideo() {
        ArrayList<DialogBottomSelectBtnBean> typeList = new ArrayList<>();
        DialogBottomSelectBtnBean voiceBean = new DialogBottomSelectBtnBean(R.drawable.ic_chat_select_voice,
                ResUtil.getString(R.string.chat_voice_title));
        typeList.add(voiceBean);
        DialogBottomSelectBtnBean bean = new DialogBottomSelectBtnBean(R.drawable.ic_chat_select_video,
                ResUtil.getString(R.string.chat_video_title));
        typeList.add(bean);
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(AppUtil.getCurrentActivity(), typeList);
        if (friendBean != null) {
            dialog.setTitle(String.format(ResUtil.getString(R.string.chat_video_call_title), friendBean.getUsername()));
            dialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a8a8a8));
            dialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        }
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int which) {
                if (onChatInputListener != null) {
                    if (which == 0) {
                        onChatInputListener.onVoiceClick();
                    } else if (which == 1) {
                        onChatInputListener.onVideoClick();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Set when the recording popup is first inflated, then updated with each level reported by
     * onAudioDBChanged.
     */
    public TextView tv_db;
    /**
     * Created on the first press of the audio button and reused for later recordings.
     */
    public PopupWindow popupAudio = null;

    /**
     * Here it only supplies the title of the voice/video dialog. When it is null, that dialog
     * shows no title.
     */
    public FriendBean friendBean;//当前聊天用户

    /**
     * Takes a View visibility constant, such as VISIBLE or GONE, for the video entry in the more
     * panel.
     */
    public void setVideoVisibility(int visibility) {
        btn_chat_more_video.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Toggles between text mode and voice mode. Entering voice mode swaps the field for the
        // hold-to-talk button and hides the keyboard. Going back to text mode does not open the
        // keyboard.
        if (i == R.id.btn_input_type) {
            if (edt_chat_input.getVisibility() == VISIBLE) {
                btn_input_type.setBackgroundResource(R.drawable.btn_chat_input_keyboard);
                edt_chat_input.setVisibility(GONE);
                btn_chat_audio.setVisibility(VISIBLE);
                AppUtil.hideKeyboard(AppUtil.getCurrentActivity());
            } else {
                btn_input_type.setBackgroundResource(R.drawable.btn_chat_input_voice);
                edt_chat_input.setVisibility(VISIBLE);
                btn_chat_audio.setVisibility(GONE);

            }
        } else if (i == R.id.btn_chat_send) {
            clickSend();
        } else if (i == R.id.btn_chat_more) {
            clickMore();
        } else if (i == R.id.btn_chat_more_photo) {
            clickPhoto();
        } else if (i == R.id.btn_chat_more_camera) {
            clickCamera();
        } else if (i == R.id.btn_chat_more_card) {
            clickCard();
        } else if (i == R.id.btn_chat_more_video) {
            clickVideo();
        } else if (i == R.id.btn_chat_emoji) {
            clickEmoji();
        }
    }

    /**
     * Both setters apply at once, so they can be called at any time after construction.
     */
    public void setbShowMore(boolean bShowMore) {
        this.bShowMore = bShowMore;
        setRightBtnStatus();
    }

    public void setbShowEmoji(boolean bShowEmoji) {
        this.bShowEmoji = bShowEmoji;
        setRightBtnStatus();
    }

    public void setOnChatInputListener(OnChatInputListener onChatInputListener) {
        this.onChatInputListener = onChatInputListener;
    }

    /**
     * Inserts the formatted emoji at the cursor. A selection start of -1, or one at the very end,
     * falls through to append. For example, in "abc" a cursor at 1 inserts between a and b, while
     * a cursor at 3 appends.
     */
    private EmojiLayout.OnEmojiListener onEmojiListener = new EmojiLayout.OnEmojiListener() {

        @Override
        public void onClickEmoji(String representation) {
            int startPosition = edt_chat_input.getSelectionStart();
            Editable editable = edt_chat_input.getEditableText();
            if (startPosition >= 0 && startPosition < editable.length()) {
                editable.insert(startPosition, CommentEmojiUtil.formatEmojiString(representation));
            } else {
                editable.append(CommentEmojiUtil.formatEmojiString(representation));
            }
        }

        // Sends a synthetic DEL key down and up to the field, so deleting behaves like the
        // keyboard's backspace key.
        @Override
        public void onClickDelete() {
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            edt_chat_input.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
            edt_chat_input.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
        }
    };

    /**
     * Y position of the last ACTION_DOWN on the audio button, used to measure an upward slide.
     */
    private float downY = 0;

    /**
     * keyBoardShow closes both panels. keyBoardHide clears each pending flag before opening its
     * panel, so each deferred tap opens a panel only once.
     */
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            hideMoreView();
            hideEmojiView();
        }

        @Override
        public void keyBoardHide(int height) {
            if (needShowMore) {
                needShowMore = false;
                showMoreView();
            }
            if (needShowEmoji) {
                needShowEmoji = false;
                showEmojiView();
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onChatInputListener != null) {
                onChatInputListener.onTextChanged(s, start, before, count, edt_chat_input);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button slot is refreshed before the listener sees the change.
            setRightBtnStatus();
            if (onChatInputListener != null) {
                onChatInputListener.afterTextChanged(s, edt_chat_input);
            }
        }
    };

    /**
     * The host activity registers this object so the keyboard coordination above receives its
     * events.
     */
    public BaseActivity.OnSoftKeyBoardChangeListener getOnSoftKeyBoardChangeListener() {
        return onSoftKeyBoardChangeListener;
    }


    /**
     * On press it records the start Y, opens the popup and starts recording. A slide up of more
     * than 50 px cancels the recording; for example, a press at 200 moved to 140 gives 60. Release
     * stops the recording, and a system cancel both cancels and stops it. Returning true consumes
     * the whole gesture, so the button's click listener is not reached by touch.
     */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
                showAudioPopView();
                RecordUtil.startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float moveY = event.getY();
                // 上滑超过阈值取消录音
                if (downY - moveY > 50) {
                    RecordUtil.cancelRecord();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                RecordUtil.stopRecord();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                RecordUtil.cancelRecord();
                RecordUtil.stopRecord();
            }
            return true;
        }
    };

    /**
     * Most callbacks only log. destroyTipView closes the popup, onFinish passes the recorded file
     * and its duration to the listener, and onAudioDBChanged shows the level in tv_db.
     */
    public IAudioRecordListener iAudioRecordListener = new IAudioRecordListener() {
        @Override
        public void initTipView() {
            LogUtil.i("Record_ztt", "initTipView");
        }

        @Override
        public void setTimeoutTipView(int counter) {
            LogUtil.i("Record_ztt", "setTimeoutTipView 倒计时:" + counter);
        }

        @Override
        public void setRecordingTipView() {
            LogUtil.i("Record_ztt", "setRecordingTipView");
        }

        @Override
        public void setAudioShortTipView() {
            LogUtil.i("Record_ztt", "setAudioShortTipView");
        }

        @Override
        public void setCancelTipView() {
            LogUtil.i("Record_ztt", "setCancelTipView");
        }

        @Override
        public void destroyTipView() {
            LogUtil.i("Record_ztt", "destroyTipView");
            hidePopView();
        }

        @Override
        public void onStartRecord() {
            LogUtil.i("Record_ztt", "onStartRecord");
        }

        @Override
        public void onFinish(Uri audioPath, int recordTime) {
            LogUtil.i("Record_ztt", "onFinish 时长: " + recordTime + "  路径: " + audioPath);
            onChatInputListener.onAudioSend(audioPath, recordTime);
        }

        @Override
        public void onAudioDBChanged(int DBValue) {
            LogUtil.i("Record_ztt", "onAudioDBChanged 分贝: " + DBValue);
            tv_db.setText(DBValue + "");
        }
    };

    /**
     * The popup is focusable and full-screen, with a transparent background. Turning clipping off
     * lets it extend past the screen bounds. It is centred on the current activity's decor view,
     * and a press while it is already showing dismisses it.
     */
    private void showAudioPopView() {
        if (popupAudio == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.pop_chat_audio, null);
            tv_db = layout.findViewById(R.id.tv_db);

            popupAudio = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupAudio.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupAudio.setOutsideTouchable(true);
            popupAudio.setClippingEnabled(false);
        }

        if (popupAudio.isShowing()) {
            popupAudio.dismiss();
        } else {
            popupAudio.showAtLocation(AppUtil.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Does nothing when the popup was never created or is already closed.
     */
    private void hidePopView() {
        if (popupAudio != null && popupAudio.isShowing())
            popupAudio.dismiss();
    }

    public EditText getEdt_chat_input() {
        return edt_chat_input;
    }

    /**
     * onMoreViewChange reports both the more panel and the emoji panel. onAudioSend receives a
     * finished recording with its duration.
     */
    public interface OnChatInputListener {

        void afterTextChanged(Editable editable, EditText editText);

        void onTextChanged(CharSequence charSequence, int start, int before, int count, EditText editText);

        void onSendClick(String content);

        void onMoreViewChange(boolean visible);

        void onPhotoClick();

        void onCameraClick();

        void onCardClick();

        void onVideoClick();

        void onVoiceClick();

        void onAudioSend(Uri audioPath, int recordTime);
    }
}
