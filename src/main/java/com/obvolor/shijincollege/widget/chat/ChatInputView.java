/*
 * Builds a chat composer bar that switches between typed text and hold-to-talk voice input, and
 * opens a "more" action panel or an emoji panel in place of the soft keyboard. Button clicks go
 * through onClick to small click methods, which either change panel state or forward to the host's
 * OnChatInputListener. The panels and the keyboard take turns: opening a panel while the keyboard
 * is up only hides the keyboard and sets a flag, and the keyboard-hide callback in
 * onSoftKeyBoardChangeListener then opens the panel. Voice input runs through RecordUtil, whose
 * callbacks return to iAudioRecordListener while a popup is shown during the press.
 */
package com.obvolor.shijincollege.widget.chat;

import android.content.Context;
import android.graphics.Point;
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
import android.widget.Toast;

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
 * 聊天输入框布局
 */
public class ChatInputView extends LinearLayout implements View.OnClickListener {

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
    private IconButtonView btn_chat_more_pan;
    private IconButtonView btn_chat_more_pan_single;
    private Button btn_chat_emoji;
    private Animation animationMoreShow;
    private Animation animationEmojiShow;

    /**
     * Height last applied to the more panel's layout params. It starts at 0, so the first
     * showMoreView always applies the stored keyboard height.
     */
    private int currentMoreHeight;
    /**
     * Same cache as currentMoreHeight, but for the emoji panel.
     */
    private int currentEmojiHeight;

    /**
     * Set when the more panel was requested while the keyboard was up. It is consumed only in
     * keyBoardHide, which then opens the panel.
     */
    private boolean needShowMore = false;
    /**
     * Deferred emoji-panel request, handled the same way as needShowMore.
     */
    private boolean needShowEmoji = false;
    /**
     * When false, the send button is always shown and the more button never is, whatever the text;
     * see setRightBtnStatus.
     */
    private boolean bShowMore = true;
    private boolean bShowEmoji = true;

    private OnChatInputListener onChatInputListener;
    /**
     * Y of the last ACTION_DOWN on the voice button, used to measure how far the finger has slid
     * upward.
     */
    private float downY;
    public TextView tv_db;

    public PopupWindow popupAudio = null;

    public FriendBean friendBean;

    /**
     * Callbacks to the host. Every call site checks for a null listener first, so events are
     * silently dropped until setOnChatInputListener is called.
     */
    public interface OnChatInputListener {
        void onSendClick(String content);

        void onPhotoClick();

        void onCameraClick();

        void onCardClick();

        void onVoiceClick();

        void onVideoClick();

        void onPanClick();

        /**
         * Reports true when either the more or the emoji panel is opened, and false when either is
         * hidden.
         */
        void onMoreViewChange(boolean bShow);

        void afterTextChanged(Editable s, EditText edtInput);

        void onTextChanged(CharSequence s, int start, int before, int count, EditText edtInput);

        void onAudioSend(Uri uri, int duration);
    }

    public ChatInputView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Java runs the field initializers (textWatcher, onEmojiListener, onTouchListener,
     * iAudioRecordListener) right after the super constructor returns. This is why those fields
     * are already non-null when init wires them up here.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_input_view, this, true);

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
        btn_chat_more_pan = findViewById(R.id.btn_chat_more_pan);
        btn_chat_more_pan_single = findViewById(R.id.btn_chat_more_pan_single);
        btn_chat_emoji = findViewById(R.id.btn_chat_emoji);

        btn_input_type.setOnClickListener(this);
        btn_chat_audio.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_chat_more_photo.setOnClickListener(this);
        btn_chat_more_camera.setOnClickListener(this);
        btn_chat_more_card.setOnClickListener(this);
        btn_chat_more_video.setOnClickListener(this);
        btn_chat_more_pan.setOnClickListener(this);
        btn_chat_more_pan_single.setOnClickListener(this);
        btn_chat_emoji.setOnClickListener(this);

        edt_chat_input.addTextChangedListener(textWatcher);
        group_chat_emoji.setOnEmojiListener(onEmojiListener);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Loaded with its end listener, but the panel show methods below set visibility directly
        // and never start this animation.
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

        // The emoji panel loads the same animation resource as the more panel.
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

        btn_chat_audio.setOnTouchListener(onTouchListener);
        // Registers this view's listener with RecordUtil, so recording start, finish, volume and
        // teardown events come back here.
        RecordUtil.setRecordListener(iAudioRecordListener);
    }

    /**
     * Picks the right-hand button. If bShowMore is true, an empty input shows "more" and any text
     * shows "send". If bShowMore is false, "send" is shown regardless. The emoji button follows
     * bShowEmoji alone.
     */
    private void setRightBtnStatus() {
        if (bShowMore) {
            if (TextUtils.isEmpty(edt_chat_input.getEditableText().toString())) {
                btn_send.setVisibility(GONE);
                btn_more.setVisibility(VISIBLE);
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
     * Every edit re-runs setRightBtnStatus before the host's afterTextChanged. For example, typing
     * the first character swaps "more" for "send", and clearing the field swaps it back.
     */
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
            setRightBtnStatus();
            if (onChatInputListener != null) {
                onChatInputListener.afterTextChanged(s, edt_chat_input);
            }
        }
    };

    private EmojiLayout.OnEmojiListener onEmojiListener = new EmojiLayout.OnEmojiListener() {

        @Override
        public void onClickEmoji(String s) {
            // With no cursor (-1) or a cursor at or past the end, the emoji is appended. Otherwise
            // it is inserted at the cursor. For text "ab": a cursor at 1 inserts between a and b,
            // while a cursor at 2 appends, which gives the same result as inserting at the end.
            int selection = edt_chat_input.getSelectionStart();
            Editable editable = edt_chat_input.getEditableText();
            if (selection < 0 || selection >= editable.length()) {
                editable.append(CommentEmojiUtil.formatEmojiString(s));
            } else {
                editable.insert(selection, CommentEmojiUtil.formatEmojiString(s));
            }
        }

        @Override
        public void onClickDelete() {
            // Sends a synthetic DEL down/up pair, so deletion goes through the EditText's normal
            // key handling instead of editing the Editable directly.
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            edt_chat_input.onKeyDown(KeyEvent.KEYCODE_DEL, down);
            edt_chat_input.onKeyUp(KeyEvent.KEYCODE_DEL, up);
        }
    };


    private void clickSend() {
        String content = edt_chat_input.getText().toString();

        // Empty input only shows a toast and leaves the field untouched.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.check_empty_content, 3);
            return;
        }

        // A non-empty result from WordFilter blocks sending. That text is shown in a long toast
        // and the input is kept so the user can edit it.
        String swordContent = WordFilter.getFilter(content);
        if (!TextUtils.isEmpty(swordContent)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + swordContent, Toast.LENGTH_LONG);
            return;
        }

        if (onChatInputListener != null) {
            // Reads the text again rather than reusing content. Clearing the field afterwards
            // triggers the TextWatcher, and setRightBtnStatus is then called once more explicitly.
            onChatInputListener.onSendClick(edt_chat_input.getText().toString());
        }
        edt_chat_input.setText("");
        setRightBtnStatus();
    }

    private void clickMore() {
        // Returns early when AppUtil.isFastClick() reports true.
        if (AppUtil.isFastClick()) {
            return;
        }
        // With the keyboard up, the panel is not shown yet. The keyboard is hidden and
        // needShowMore defers the panel to keyBoardHide, so the two never appear together. With
        // the keyboard down, a second tap on an open panel brings the keyboard back.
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
     * Mirrors clickMore for the emoji panel, using needShowEmoji and showEmojiView.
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

    /**
     * Switches the window to ADJUST_PAN while the panel is up, and hideMoreView restores
     * ADJUST_RESIZE. The panel is sized to the stored "keyboardHeight", defaulting to min(400,
     * half the real window height). For example, a 700 px tall window gives 350, and a 1920 px one
     * gives 400.
     */
    public void showMoreView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Point point = GlobalUtil.getRealWindowSize();
        int keyBoardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, point.y / 2));
        if (currentMoreHeight != keyBoardHeight) {
            currentMoreHeight = keyBoardHeight;
            group_chat_more.getLayoutParams().height = currentMoreHeight;
        }
        // Only one panel is open at a time. Opening "more" hides the emoji panel and resets the
        // emoji button icon.
        group_chat_emoji.setVisibility(GONE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_emoji);
        group_chat_more.setVisibility(VISIBLE);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(true);
        }
    }

    public void hideMoreView() {
        // Sets ADJUST_RESIZE and reports false even when the panel was already hidden, because
        // keyBoardShow calls both hide methods.
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        group_chat_more.setVisibility(GONE);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(false);
        }
    }

    /**
     * Same sizing and soft-input switch as showMoreView. Here the emoji button shows the keyboard
     * icon, and tapping it again takes clickEmoji's branch that reopens the keyboard.
     */
    public void showEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Point point = GlobalUtil.getRealWindowSize();
        int keyBoardHeight = AppPreferences.getInstance().getInt("keyboardHeight", Math.min(400, point.y / 2));
        if (currentEmojiHeight != keyBoardHeight) {
            currentEmojiHeight = keyBoardHeight;
            group_chat_emoji.getLayoutParams().height = currentEmojiHeight;
        }
        group_chat_more.setVisibility(GONE);
        group_chat_emoji.setVisibility(VISIBLE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_keyboard);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(true);
        }
    }

    public void hideEmojiView() {
        AppUtil.getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        group_chat_emoji.setVisibility(GONE);
        btn_chat_emoji.setBackgroundResource(R.drawable.btn_chat_input_emoji);
        if (onChatInputListener != null) {
            onChatInputListener.onMoreViewChange(false);
        }
    }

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
     * Offers a two-item bottom dialog. The list order fixes the indexes handled below: index 0 is
     * voice, index 1 is video.
     */
    private void clickVideo() {
        ArrayList<DialogBottomSelectBtnBean> selectList = new ArrayList<>();
        selectList.add(new DialogBottomSelectBtnBean(R.drawable.ic_chat_select_voice,
                ResUtil.getString(R.string.chat_voice_title)));
        selectList.add(new DialogBottomSelectBtnBean(R.drawable.ic_chat_select_video,
                ResUtil.getString(R.string.chat_video_title)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(AppUtil.getCurrentActivity(), selectList);
        // The custom title, color and size are applied only after setFriendBean has supplied a
        // friend. Otherwise the dialog keeps its defaults.
        if (null != friendBean) {
            //标题修改
            dialog.setTitle(String.format(ResUtil.getString(R.string.chat_video_call_title), friendBean.getUsername()));
            dialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a8a8a8));
            dialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        }
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                if (onChatInputListener != null) {
                    if (index == 0) {
                        onChatInputListener.onVoiceClick();
                    } else if (index == 1) {
                        onChatInputListener.onVideoClick();
                    }
                }
            }
        });
        dialog.show();
    }

    private void clickPan() {
        if (onChatInputListener != null) {
            onChatInputListener.onPanClick();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggles between typing and hold-to-talk. In voice mode the EditText is hidden, the audio
        // button is shown, the keyboard is dismissed, and this button shows the keyboard icon.
        if (id == R.id.btn_input_type) {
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
        } else if (id == R.id.btn_chat_send) {
            clickSend();
        } else if (id == R.id.btn_chat_more) {
            clickMore();
        } else if (id == R.id.btn_chat_more_photo) {
            clickPhoto();
        } else if (id == R.id.btn_chat_more_camera) {
            clickCamera();
        } else if (id == R.id.btn_chat_more_card) {
            clickCard();
        } else if (id == R.id.btn_chat_more_video) {
            clickVideo();
        } else if (id == R.id.btn_chat_emoji) {
            clickEmoji();
        } else if (id == R.id.btn_chat_more_pan
                || id == R.id.btn_chat_more_pan_single) {
            clickPan();
        }
    }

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
     * Keyboard shown: both panels are closed. Keyboard hidden: a panel deferred by clickMore or
     * clickEmoji is opened and its flag cleared. The host activity must deliver keyboard events to
     * this listener, or the deferred panels never open.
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

    public BaseActivity.OnSoftKeyBoardChangeListener getOnSoftKeyBoardChangeListener() {
        return onSoftKeyBoardChangeListener;
    }

    /**
     * Returning true consumes the whole gesture, so this button receives MOVE and UP after DOWN. A
     * press shows the popup and starts recording, and release stops it. A system cancel both
     * cancels and stops.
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
                // Sliding up more than 50 px cancels the recording. For example, a down at y=300
                // and a move to y=240 is 60 px, which cancels.
                if (downY - moveY > 50) {//上滑50像素
                    //取消发送语音
                    RecordUtil.cancelRecord();
                } else {
                    float touthY = downY;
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

    public IAudioRecordListener iAudioRecordListener = new IAudioRecordListener() {
        @Override
        public void initTipView() {
            //初始化时要执行
            LogUtil.i("Record_ztt", "initTipView");
        }

        @Override
        public void setTimeoutTipView(int counter) {
            LogUtil.i("Record_ztt", "setTimeoutTipView 倒计时:" + counter);
        }

        @Override
        public void setRecordingTipView() {
            //录音开始提示
            LogUtil.i("Record_ztt", "setRecordingTipView");
        }

        @Override
        public void setAudioShortTipView() {
            //录音时间太短取消后提示
            LogUtil.i("Record_ztt", "setAudioShortTipView");
        }

        @Override
        public void setCancelTipView() {
            //取消时打印提示
            LogUtil.i("Record_ztt", "setCancelTipView");
        }

        // Closes the recording popup opened on ACTION_DOWN.
        @Override
        public void destroyTipView() {
            LogUtil.i("Record_ztt", "destroyTipView");
            hidePopView();

        }

        @Override
        public void onStartRecord() {
            //开始录音要执行的
            LogUtil.i("Record_ztt", "onStartRecord");
        }

        // Passes the recorded file's Uri and duration straight to the host's onAudioSend.
        @Override
        public void onFinish(Uri audioPath, int duration) {
            LogUtil.i("Record_ztt", "onFinish 时长: " + duration + "  路径: " + audioPath);
            //录音结束，得到路径和时长
            if (onChatInputListener != null) {
                onChatInputListener.onAudioSend(audioPath, duration);
            }
        }

        @Override
        public void onAudioDBChanged(int db) {
            //分贝，显示当前录音音量
            LogUtil.i("Record_ztt", "onAudioDBChanged 分贝: " + db);
            // Writes the current level into the popup's text view, which showAudioPopView captures
            // when the popup is first built.
            tv_db.setText(db + "");
        }
    };

    /**
     * Builds the full-screen popup once and reuses it afterward. It is focusable, has a
     * transparent background and is not clipped to the screen, and it is centered on the current
     * activity's decor view. If it is already showing, this call dismisses it instead.
     */
    private void showAudioPopView() {
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        if (popupAudio == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_chat_audio, null);
            tv_db = view.findViewById(R.id.tv_db);

            popupAudio = new PopupWindow(view, width, height, true);
            popupAudio.setBackgroundDrawable(new ColorDrawable(0));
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
     * Safe to call before the popup has ever been created or while it is already dismissed; it
     * does nothing in those cases.
     */
    private void hidePopView() {
        if (popupAudio != null) {
            if (popupAudio.isShowing()) {
                popupAudio.dismiss();
            }
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE for the video/voice call entry in
     * the more panel.
     */
    public void setVideoVisibility(int visibility) {
        btn_chat_more_video.setVisibility(visibility);
    }

    public void setPanVisibility(int visibility) {
        btn_chat_more_pan.setVisibility(visibility);
    }

    public void setPanSingleVisibility(int visibility) {
        btn_chat_more_pan_single.setVisibility(visibility);
    }

    /**
     * Stored for clickVideo, which builds its dialog title from this friend's username.
     */
    public void setFriendBean(FriendBean friendBean) {
        this.friendBean = friendBean;
    }

    /**
     * Exposes the input field so the host can read or change its text. Such changes still pass
     * through textWatcher.
     */
    public EditText getEdt_chat_input() {
        return edt_chat_input;
    }

}
