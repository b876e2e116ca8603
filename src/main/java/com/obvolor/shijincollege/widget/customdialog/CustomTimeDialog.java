/*
 * Shows a dialog with an optional title, message and extra content views and with one button, two
 * buttons or none, whose right-button label counts down once a second and acts as a confirm tap
 * when the count reaches zero. The constructor inflates the layout, caches its views in fields and
 * applies defaults; setters then update both the stored values and the views. Layout, width,
 * gravity and background come from the current DialogStateMode, which orientationChanged swaps for
 * its paired mode whenever the landscape flag flips. show starts the countdown on a shared
 * scheduled pool, with each tick posted to the handler from GlobalUtil, and dismiss stops it;
 * every button tap ends in dismiss.
 */
package com.obvolor.shijincollege.widget.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CustomTimeDialog extends AbsDialog {
    private static final int landscapeBtnDrawable = R.drawable.dialog_custom_landscape_btn;
    private static final int landscapeBtnLeftDrawable = R.drawable.dialog_custom_btn_left_bg;
    private static final int landscapeBtnRightDrawable = R.drawable.dialog_custom_btn_right_bg;
    private static final int portraitBtnDrawable = R.drawable.dialog_custom_index_bottom_back;
    /** 倒计时：剩余多少s */
    public int time;

    public boolean isBtnRightHighlight = false, isBtnLeftHighlight = false;
    /**
     * When set, its x is passed to getColor in the place of the default confirm color resource id;
     * it takes effect on the next updateTextAndButton run, not when setConfirmColor is called.
     */
    private Int2 confirm_Color2;

    /**
     * Landscape flag as last decided by setDialogStateMode or orientationChanged; show and
     * orientationChanged compare it with AppUtil.isLandscape to detect a change.
     */
    private boolean isLandscape;
    /**
     * Layout params of the root DialogLayout; updateLayout edits them in place and reapplies them.
     */
    private FrameLayout.LayoutParams layoutParams;
    private WindowManager.LayoutParams windowParams;

    private View v_title_layout;
    private TextView v_title;
    private ImageView v_title_icon;
    private TextView v_message_text;

    private TextView v_btn_left;
    private TextView v_btn_right;
    private TextView v_btn_single_text;
    private ViewGroup v_btn_multiple_layout;
    private ViewGroup v_content_layout;
    private View lineBelowContent;
    private View lineBetweenButton;

    private CharSequence confirmText;
    private CharSequence cancelText;
    private CharSequence singleText;
    private CharSequence titleText;
    private CharSequence messageText;
    private Drawable titleIcon;
    private ButtonMode buttonMode = ButtonMode.single;
    /**
     * One shared listener for all three buttons, which tells them apart by view id.
     */
    private OnCustomDialogButtonClickListener conversionClickListener = new OnCustomDialogButtonClickListener();
    private DialogInterface.OnClickListener singleClick = null;
    private DialogInterface.OnClickListener confirmClick = null;
    private DialogInterface.OnClickListener cancelClick = null;
    private OnOrientationChangedListener listener;
    private View v_content = null;
    /**
     * Caller override for the root's maximum width; zero or less means the current state mode's
     * own maxWidth is used.
     */
    private int maxWidth = 0;
    private DialogStateMode stateMode = DialogStateMode.CENTER_PORTRAIT;
    /**
     * Resolved once per dialog; applied on left, top and right only when the state width is
     * WRAP_CONTENT.
     */
    private int margin = ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_margin);
    /**
     * Zero means no caller color, so updateTextAndButton keeps applying the default title color; a
     * color of exactly 0 passed to setTitleColor is treated the same way and replaced on the next
     * restyle.
     */
    private int titleTextColor = 0;
    /**
     * Only views added by setMiddleView after this is set receive these params; views already
     * added keep theirs.
     */
    private ViewGroup.LayoutParams middleViewLayoutParams;
    private DialogLayout baseLayout;
    /**
     * Cleared again by dismiss, so a transparent background must be requested again before the
     * next show.
     */
    private boolean isBgTransparent = false;
    private OnDialogDismissListener onDismissListener = null;

    public CustomTimeDialog(Context context, int layoutResID) {
        super(context, R.style.custom_dialog);
        // The layout must contain every id findView looks up; dialog_btn1 and dialog_btn2 are cast
        // to Button and the root's params to FrameLayout.LayoutParams, so other view types throw
        // ClassCastException.
        super.setContentView(layoutResID);
        // Captured once; updateLayout changes its gravity and writes it back to the window.
        windowParams = getWindow().getAttributes();

        // findView must run before initView, since every setter called there writes into the
        // cached views.
        findView();
        setCanceledOnTouchOutside(false);
        initView();
    }

    public CustomTimeDialog(Context context) {
        this(context, R.layout.widget_custom_dialog);
    }

    public CustomTimeDialog(Context context, View view) {
        this(context);
        // The view is added with default params, because middleViewLayoutParams is still null at
        // this point.
        setMiddleView(view);
    }

    @Override
    public void setTitle(int text) {
        setTitle(ResUtil.getString(text));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
        v_title.setText(title);
        checkTitle();
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        titleTextColor = color;
        v_title.setTextColor(color);
    }

    @Override
    public void setTitleIcon(int icon) {
        setTitleIcon(ResUtil.getDrawable(icon));
    }

    @Override
    public void setTitleIcon(Drawable icon) {
        titleIcon = icon;
        if (icon != null) {
            v_title_icon.setBackgroundDrawable(icon);
            v_title_icon.setVisibility(View.VISIBLE);
        } else {
            v_title_icon.setVisibility(View.GONE);
        }
        checkTitle();
    }

    @Override
    public void setMessage(int text) {
        setMessage(ResUtil.getString(text));
    }

    @Override
    public void setMessage(CharSequence message) {
        messageText = message;
        if (TextUtils.isEmpty(messageText)) {
            v_message_text.setVisibility(View.GONE);
        } else {
            v_message_text.setVisibility(View.VISIBLE);
            v_message_text.setText(messageText);
        }
    }

    public void setGravityOfMessage(int gravity) {
        v_message_text.setGravity(gravity);
    }

    public void setGravityOfTitle(int gravity) {
        v_title.setGravity(gravity);
    }

    /**
     * A null view clears the content area but leaves it visible. Non-null views are appended, not
     * swapped: earlier ones stay until removeAllMiddleViews or removeMiddleView, so two calls show
     * both views.
     */
    @Override
    public void setMiddleView(View view) {
        v_content = view;
        if (v_content == null) {
            v_content_layout.setVisibility(View.VISIBLE);
            removeAllMiddleViews();
        } else {
            if (middleViewLayoutParams != null) {
                v_content_layout.addView(view, middleViewLayoutParams);
            } else {
                v_content_layout.addView(view);
            }
            v_content_layout.setVisibility(View.VISIBLE);
        }
    }

    public void setMiddleViewLayoutParams(ViewGroup.LayoutParams params) {
        middleViewLayoutParams = params;
    }

    /**
     * 移除middleview
     */
    public void removeAllMiddleViews() {
        v_content_layout.removeAllViews();
    }

    @Override
    public void show() {
        try {
            // Reapplies the current mode when the stored flag no longer matches the device, so
            // layout and colors follow an orientation change that happened while the dialog was
            // hidden.
            if (isLandscape != AppUtil.isLandscape()) {
                setDialogStateMode(stateMode);
            }
            // An exception thrown while showing is caught here, and the timer below starts either
            // way.
            super.show();
        } catch (Exception e) {}
        // Starts the countdown from whatever value time holds now.
        startTimer();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isBgTransparent = false;
        if (onDismissListener != null) {
            onDismissListener.OnDismiss();
        }
        // Stopping here also covers dismisses from button taps and from the countdown reaching
        // zero, since both end in dismiss.
        stopTimer();
    }

    public void setDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        onDismissListener = onDialogDismissListener;
    }

    public void removeMiddleView(View view) {
        if (view != null) {
            v_content_layout.removeView(view);
        }
    }

    @Override
    public void setConfirmText(int text) {
        setConfirmText(ResUtil.getString(text));
    }

    public void setCancelColor(int text) {
    }

    /**
     * Stores the label and switches to two-button mode, whose refresh writes it to the right
     * button; while the countdown runs, each tick rewrites that button as this label plus the
     * remaining seconds.
     */
    @Override
    public void setConfirmText(CharSequence text) {
        confirmText = text;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    public void setConfirmText2(CharSequence text) {
        // Writes the view directly without updating confirmText, so the next invalidateButton call
        // or countdown tick replaces this text.
        v_btn_right.setText(text);
    }

    public void setConfirmText2(int text, int resId) {
        // text is a string resource and resId a color resource id.
        v_btn_right.setText(text);
        v_btn_right.setTextColor(ResUtil.getColor(resId));
    }

    @Override
    public void setConfirmClick(DialogInterface.OnClickListener listener) {
        confirmClick = listener;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    @Override
    public void setCancelText(int text) {
        setCancelText(ResUtil.getString(text));
    }

    @Override
    public void setCancelText(CharSequence text) {
        cancelText = text;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    public void setConfirmColor(int color1, int color2) {
        this.confirm_Color2 = new Int2(color1, color2);
    }

    @Override
    public void setCancelClick(DialogInterface.OnClickListener listener) {
        cancelClick = listener;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    @Override
    public void setSingleText(int text) {
        setSingleText(ResUtil.getString(text));
    }

    @Override
    public void setSingleText(CharSequence text) {
        singleText = text;
        setButtonMode(ButtonMode.single);
    }

    public void setSingleTextColor(int color) {
        v_btn_single_text.setTextColor(color);
    }

    @Override
    public void setSingleClick(DialogInterface.OnClickListener listener) {
        singleClick = listener;
        setButtonMode(ButtonMode.single);
    }

    @Override
    public void noneButton() {
        setButtonMode(ButtonMode.none);
    }

    /**
     * Called on every window focus change and does nothing unless the landscape flag differs from
     * the device. Example: a dialog in CENTER_PORTRAIT turned sideways becomes CENTER_LANDSCAPE,
     * is restyled and laid out again, and the listener receives true.
     */
    @Override
    public void orientationChanged() {
        boolean landscape = AppUtil.isLandscape();
        if (isLandscape != landscape) {
            isLandscape = landscape;
            stateMode = stateMode.nextState();
            updateUI(isLandscape);
            if (listener != null) {
                listener.onOrientationChanged(isLandscape);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        orientationChanged();
    }


    private void updateUI(boolean landscape) {
        updateTextAndButton(landscape);
        updateLayout();
    }

    /**
     * 更新样式
     *
     * @param landscape
     */
    private void updateTextAndButton(boolean landscape) {
        if (titleTextColor == 0) {
            v_title.setTextColor(getColor(R.color.custom_dialog_title_text_color));
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size from
        // getDimensionPixelSize; sizes set through setTitleTextSize or setMessageTextSize are
        // overwritten here on the next run.
        v_title.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_title_text_size));

        v_message_text.setTextColor(getColor(R.color.custom_dialog_message_text_color));
        v_message_text.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_message_text_size));

        lineBelowContent.setBackgroundColor(getColor(R.color.custom_dialog_line_bg));

        v_btn_single_text.setTextColor(getColor(R.color.custom_dialog_btn_cancel_text_color));
        v_btn_single_text.setBackgroundResource(
                portraitBtnDrawable);
        v_btn_single_text.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));

        v_btn_left.setTextColor(getColor(R.color.custom_dialog_btn_cancel_text_color));
        v_btn_left.setBackgroundResource(
                portraitBtnDrawable);
        v_btn_left.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));

        v_btn_right.setTextColor(getColor(
                confirm_Color2 != null ? confirm_Color2.x : R.color.custom_dialog_btn_commit_text_color));
        v_btn_right.setBackgroundResource(
                portraitBtnDrawable);
        v_btn_right.setTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));

        lineBetweenButton.setBackgroundColor(getColor(R.color.custom_dialog_line_bg));

        // A transparent request wins over the mode's background until dismiss clears the flag.
        if (isBgTransparent) {
            baseLayout.setBackgroundColor(getColor(R.color.transparent));
        } else {
            baseLayout.setBackgroundResource(stateMode.bgResource);
        }
    }

    /**
     * Example: BOTTOM_PORTRAIT has width MATCH_PARENT, so on a 1080-pixel-wide display the root
     * gets width 1080 and no margins; CENTER_LANDSCAPE has WRAP_CONTENT, so the width stays wrap
     * and margin is applied on left, top and right. The other modes use their pixel width with no
     * margins.
     */
    private void updateLayout() {
        if (stateMode.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        } else {
            layoutParams.width = stateMode.width;
        }

        if (stateMode.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.setMargins(margin, margin, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // 设置最大值
        baseLayout.setMaxWidth(maxWidth <= 0 ? stateMode.maxWidth : maxWidth);

        baseLayout.setLayoutParams(layoutParams);
        // Gravity goes on the window, so the bottom modes sit at the screen's bottom edge,
        // centered horizontally.
        windowParams.gravity = stateMode.gravity;
        getWindow().setAttributes(windowParams);
    }

    private void findView() {
        v_title_layout = findViewById(R.id.dialog_title_layout);
        v_title = (TextView) findViewById(R.id.dialog_title);
        v_title_icon = (ImageView) findViewById(R.id.dialog_ic);
        v_message_text = (TextView) findViewById(R.id.dialog_message_text);
        v_content_layout = (ViewGroup) findViewById(R.id.dialog_context);

        v_btn_left = (Button) findViewById(R.id.dialog_btn1);
        v_btn_right = (Button) findViewById(R.id.dialog_btn2);

        v_btn_single_text = (TextView) findViewById(R.id.dialog_btn_single_text);
        v_btn_multiple_layout = (ViewGroup) findViewById(R.id.dialog_btn_multiple);

        lineBelowContent = findViewById(R.id.dialog_line_below_content);
        lineBetweenButton = findViewById(R.id.dialog_line_between_btn);

        baseLayout = (DialogLayout) findViewById(R.id.dialog);
        baseLayout.setCurrentDialog(this);
        layoutParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();
    }

    /**
     * The last button call wins: confirm and cancel labels are stored and two-button mode is
     * applied twice, then setSingleText leaves the dialog in single-button mode, so callers get
     * one button unless they later set a confirm or cancel value.
     */
    private void initView() {
        setTitle(R.string.custom_dialog_title);
        setConfirmText(R.string.custom_dialog_btn_commit);
        setCancelText(R.string.custom_dialog_btn_cancel);
        setSingleText(R.string.custom_dialog_btn_cancel);
        setMessage(null);
        setMiddleView(null);
        // Also resolves the landscape flag and performs the first styling and layout pass.
        setDialogStateMode(DialogStateMode.CENTER_PORTRAIT);
    }

    private boolean hasTitle() {
        return !TextUtils.isEmpty(titleText) || titleIcon != null;
    }

    /**
     * Shows the title row when the text is non-empty or an icon is set; setTitle and setTitleIcon
     * call it, which undoes any earlier setTitleVisibility.
     */
    public void checkTitle() {
        int visibility = hasTitle() ? View.VISIBLE : View.GONE;
        v_title_layout.setVisibility(visibility);
    }

    /**
     * The flag depends on the current activity's class, not on the mode passed in: only-landscape
     * activities count as landscape, sensor ones follow the device, and all others count as
     * portrait. The mode itself is kept exactly as given.
     */
    public void setDialogStateMode(DialogStateMode state) {
        stateMode = state;

        String clsName = AppUtil.getCurrentActivity().getClass().getName();

        if (AppUtil.isOnlyLand(clsName)) {
            this.isLandscape = true;
        } else if (AppUtil.isOnlySensor(clsName)) {
            this.isLandscape = AppUtil.isLandscape();
            
        } else {
            this.isLandscape = false;
        }
        updateUI(isLandscape);
    }

    /**
     * 设置透明背景
     */
    public void setTransparentBackground() {
        isBgTransparent = true;
        baseLayout.setBackgroundColor(getColor(R.color.transparent));
    }

    /**
     * Buttons receive the shared click listener only when their mode is applied. Mode three
     * matches no branch, so the views keep their previous text and visibility.
     */
    private void invalidateButton() {
        if (buttonMode == ButtonMode.none) {
            v_btn_single_text.setVisibility(View.GONE);
            v_btn_multiple_layout.setVisibility(View.GONE);
            lineBelowContent.setVisibility(View.GONE);
        } else if (buttonMode == ButtonMode.single) {
            v_btn_single_text.setText(singleText);
            v_btn_single_text.setOnClickListener(conversionClickListener);
            v_btn_single_text.setVisibility(View.VISIBLE);
            v_btn_multiple_layout.setVisibility(View.GONE);
            lineBelowContent.setVisibility(View.VISIBLE);
        } else if (buttonMode == ButtonMode.confirmAndCancel) {
            v_btn_left.setText(cancelText);
            v_btn_right.setText(confirmText);
            v_btn_left.setOnClickListener(conversionClickListener);
            v_btn_right.setOnClickListener(conversionClickListener);
            isBtnLeftHighlight = false;
            isBtnRightHighlight = true;
            downplay(v_btn_left);
            if (isBtnRightHighlight) {
                highlight(v_btn_right);
            } else {
                downplay(v_btn_right);
            }
            v_btn_single_text.setVisibility(View.GONE);
            v_btn_multiple_layout.setVisibility(View.VISIBLE);
            lineBelowContent.setVisibility(View.VISIBLE);
        }
    }

    private void highlight(TextView btn_accept) {
    }

    private void downplay(TextView btn_cancel) {
    }

    /**
     * The views cached by findView belong to the layout given to the constructor; this call does
     * not refresh them.
     */
    @Override
    @Deprecated
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setButton(int confirmText, boolean left, DialogInterface.OnClickListener confirmClick, int cancelText, boolean cancelRight, DialogInterface.OnClickListener cancelClick) {
        // Both flags are overwritten by invalidateButton, reached through setButtonMode below,
        // with left false and right true.
        this.isBtnRightHighlight = cancelRight;
        this.isBtnLeftHighlight = left;
        this.confirmText = ResUtil.getString(confirmText);
        this.cancelText = ResUtil.getString(cancelText);
        this.confirmClick = confirmClick;
        this.cancelClick = cancelClick;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    /**
     * Stores both labels and listeners before one refresh, so the two buttons show them together.
     */
    public void setButton(int confirmText, DialogInterface.OnClickListener confirmClick, int cancelText, DialogInterface.OnClickListener cancelClick) {
        this.confirmText = ResUtil.getString(confirmText);
        this.cancelText = ResUtil.getString(cancelText);
        this.confirmClick = confirmClick;
        this.cancelClick = cancelClick;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    /**
     * The refresh runs immediately, using whatever texts are stored at that moment.
     */
    public void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        invalidateButton();
    }

    public void setCanceledOnOutsideTouch(boolean flag) {
        setCanceledOnTouchOutside(flag);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        this.listener = listener;
    }

    public void setLineMarginTop(int left, int top, int right, int bottom) {
        // The line's parent must be a LinearLayout for this cast to hold.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineBelowContent.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        lineBelowContent.setLayoutParams(params);
    }

    /**
     * 设置宽度最大值
     *
     * @param maxWidth
     */
    public void setMaxWidth(int maxWidth) {
        // Applied at once, together with the current mode's width, margins and gravity.
        this.maxWidth = maxWidth;
        updateLayout();
    }

    public void setTitleVisibility(int visibility) {
        // Lasts until checkTitle runs again through setTitle or setTitleIcon.
        v_title_layout.setVisibility(visibility);
    }

    public void setTitleTextSize(float size) {
        // TextView.setTextSize(float) reads the value as sp, unlike the pixel sizes set in
        // updateTextAndButton, which replaces it on the next restyle.
        v_title.setTextSize(size);
    }

    public void setTitleSingleLine(boolean bool) {
        v_title.setSingleLine(bool);
    }

    public void setMessageTextSize(float size) {
        // Same as the title size: sp units, replaced on the next restyle.
        v_message_text.setTextSize(size);
    }

    /**
     * Inner class so it can reach the dialog's three listeners; the private constructor limits it
     * to the single instance held in conversionClickListener.
     */
    public final class OnCustomDialogButtonClickListener implements View.OnClickListener {

        private OnCustomDialogButtonClickListener() {}

        @Override
        public void onClick(View v) {
            // The which argument passed is BUTTON_POSITIVE for the single and left buttons and
            // BUTTON_NEGATIVE for the right one.
            int id = v.getId();
            if (id == R.id.dialog_btn_single_text) {
                if (singleClick != null) {
                    singleClick.onClick(CustomTimeDialog.this, BUTTON_POSITIVE);
                }
            } else if (id == R.id.dialog_btn1) {
                if (cancelClick != null) {
                    cancelClick.onClick(CustomTimeDialog.this, BUTTON_POSITIVE);
                }
            } else if (id == R.id.dialog_btn2) {
                if (confirmClick != null) {
                    confirmClick.onClick(CustomTimeDialog.this, BUTTON_NEGATIVE);
                }
            }
            // Runs after any listener and also when none is set, which in turn stops the
            // countdown.
            dismiss();
        }

    }

    /**
     * Each mode fixes window gravity, background, root width, pair partner, orientation and
     * maximum width. The pixel sizes are read through ResUtil once, when the enum is first
     * initialized, so later resource changes do not update them.
     */
    public enum DialogStateMode {
        /**
         * Width WRAP_CONTENT: the only mode that gets top and side margins.
         */
        CENTER_LANDSCAPE(Gravity.CENTER, R.drawable.custom_dialog_pop_bg, ViewGroup.LayoutParams.WRAP_CONTENT, 1, Configuration.ORIENTATION_LANDSCAPE, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        CENTER_PORTRAIT(Gravity.CENTER, R.drawable.custom_dialog_pop_bg, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width), 0, Configuration.ORIENTATION_PORTRAIT,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width)),

        BOTTOM_LANDSCAPE(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width), 3, Configuration.ORIENTATION_LANDSCAPE,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        /**
         * Width MATCH_PARENT: updateLayout replaces it with the display width in pixels.
         */
        BOTTOM_PORTRAIT(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg, ViewGroup.LayoutParams.MATCH_PARENT, 2, Configuration.ORIENTATION_PORTRAIT, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width)),


        LANDSCAPE_CENTER(Gravity.CENTER, R.drawable.custom_dialog_pop_bg, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width), 5, Configuration.ORIENTATION_LANDSCAPE,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        PORTRAIT_BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width), 4, Configuration.ORIENTATION_PORTRAIT, ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width));

        public int gravity;
        public int bgResource;
        public int width;
        /**
         * Index of the partner returned by nextState, not an ordinal.
         */
        private int nextStateIndex;
        public int orientation;
        public int maxWidth;

        DialogStateMode(int gravity, int bgResource, int width, int nextStateIndex, int orientation, int maxWidth) {
            this.gravity = gravity;
            this.bgResource = bgResource;
            this.width = width;
            this.nextStateIndex = nextStateIndex;
            this.orientation = orientation;
            this.maxWidth = maxWidth;
        }

        /**
         * Modes swap in fixed pairs: CENTER_PORTRAIT with CENTER_LANDSCAPE, BOTTOM_PORTRAIT with
         * BOTTOM_LANDSCAPE, PORTRAIT_BOTTOM with LANDSCAPE_CENTER, so applying it twice returns
         * the starting mode.
         */
        public DialogStateMode nextState() {
            if (nextStateIndex == 0) {
                return CENTER_LANDSCAPE;
            } else if (nextStateIndex == 1) {
                return CENTER_PORTRAIT;
            } else if (nextStateIndex == 2) {
                return BOTTOM_LANDSCAPE;
            } else if (nextStateIndex == 3) {
                return BOTTOM_PORTRAIT;
            } else if (nextStateIndex == 4) {
                return LANDSCAPE_CENTER;
            } else if (nextStateIndex == 5) {
                return PORTRAIT_BOTTOM;
            }
            // Reached only for an index outside 0 to 5, which no constant here has.
            return CENTER_PORTRAIT;
        }
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(boolean landscape);
    }


    public class Int2 {
        /**
         * Read by updateTextAndButton as the right button's color.
         */
        public int x;
        public int y;

        public Int2(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum ButtonMode {
        single, confirmAndCancel, three, none
    }

    public interface OnDialogDismissListener {
        void OnDismiss();
    }

    /**
     * Handle of the running repeat; null when no countdown is scheduled, which stopTimer restores.
     */
    public ScheduledFuture<?> scheduledFuture;
    /**
     * 启动倒计时，每秒执行一次
     */
    public void startTimer() {
        // Cancelling first means repeated show calls never leave two repeats decrementing time at
        // once.
        stopTimer();
        // Initial delay 0, so the first label update happens as soon as the dialog is shown.
        // Fixed-rate scheduling means a slow tick does not shift later ones. Each tick is handed
        // to the main thread, which owns the button.
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(() -> GlobalUtil.getHandler().post(timeRunnable), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        if (scheduledFuture != null) {
            // cancel(false) lets a tick that is already running finish handing itself over; the
            // ticks already handed to the main thread are removed below.
            scheduledFuture.cancel(false);
            scheduledFuture = null;
        }
        // Runs even with no handle, to drop any tick still queued on the handler.
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
    }

    /**
     * 设置倒计时秒数
     */
    public void setTime(int time) {
        // Nothing else resets the count: after a countdown ends at 0, showing again without a new
        // setTime confirms on the very first tick.
        this.time = time;
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread once per second, starting immediately. With time = 3 the
            // button reads "(3)", "(2)", "(1)", then on the fourth tick time is 0: the countdown
            // stops and the dialog acts as a tap on confirm does (the confirm listener, if set,
            // then dismiss). A negative starting time never reaches 0 and counts down forever.
            if (time == 0) {
                stopTimer();
                conversionClickListener.onClick(v_btn_right);
            } else {
                // Concatenation turns confirmText into plain text, dropping any styling spans it
                // had.
                v_btn_right.setText(confirmText + "(" + time + ")");
                // Decrementing after the label is written means the starting value is shown first
                // and 0 is never displayed.
                time--;
            }
        }
    };
}
