/*
 * Builds an app dialog on one inflated layout whose title row, message, middle content slot and
 * button bar are shown or hidden by setters, and which re-lays itself out when the screen
 * orientation changes. The constructors inflate the layout, look up every child view, then apply
 * defaults through the same public setters, so all view fields must be found before any setter
 * runs. Text and click setters store their values and pick a ButtonMode, and invalidateButton
 * redraws the bar from that stored state; styling and window geometry come from the current
 * DialogStateMode through updateUI. A window focus change checks the orientation, steps the mode
 * to its paired state and re-applies the layout, while one shared click listener calls the stored
 * callback for the pressed button and then dismisses.
 */
package com.obvolor.shijincollege.widget.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

/**
 * 自定义dialog
 */
public class CustomDialog extends AbsDialog {

    // 竖屏模式下单个按钮的背景资源id
    private static final int portraitBtnDrawable = R.drawable.dialog_custom_index_bottom_back;
    // 横屏模式下单个按钮的背景资源id
    private static final int landscapeBtnDrawable = R.drawable.dialog_custom_landscape_btn;
    // 左边按钮背景
    private static final int landscapeBtnLeftDrawable = R.drawable.dialog_custom_btn_left_bg;
    // 右边按钮背景
    private static final int landscapeBtnRightDrawable = R.drawable.dialog_custom_btn_right_bg;

    /**
     * 左、右按钮是否为亮色
     */
    public boolean isBtnRightHighlight = false, isBtnLeftHighlight = false;

    /**
     * 是否横屏
     */
    private boolean isLandscape;

    /**
     * 按钮样式
     */
    private ButtonMode buttonMode = ButtonMode.single;

    /**
     * 点击事件
     */
    private OnCustomDialogButtonClickListener conversionClickListener = new OnCustomDialogButtonClickListener();
    /**
     * Callbacks invoked by the shared button listener; a null entry means pressing that button
     * only dismisses the dialog.
     */
    private DialogInterface.OnClickListener singleClick = null, confirmClick = null, cancelClick = null;

    /**
     * 背景布局参数
     */
    private FrameLayout.LayoutParams layoutParams;

    /**
     * WindowManager
     */
    private WindowManager.LayoutParams windowParams;
    /**
     * 显示信息布局
     */
    private DialogLayout baseLayout;
    /**
     * 标题布局
     */
    private View v_title_layout;
    /**
     * 标题文字和图标
     */
    private TextView v_title;
    private ImageView v_title_icon;

    /**
     * 显示信息
     */
    private TextView v_message_text;
    /**
     * 中间显示内容
     */
    private View v_content = null;
    /**
     * 中间显示内容布局
     */
    private ViewGroup v_content_layout;
    /**
     * 导航按钮 多个
     */
    private TextView v_btn_left, v_btn_right;
    /**
     * 导航按钮 单个
     */
    private TextView v_btn_single_text;
    /**
     * 导航按钮布局
     */
    private ViewGroup v_btn_multiple_layout;

    /**
     * 内容和按钮上面的分割线
     */
    private View lineBelowContent;
    /**
     * 多个按钮中间的分割线
     */
    private View lineBetweenButton;

    /**
     * 最大宽度，0及以下使用显示状态的默认值
     */
    private int maxWidth = 0;

    /**
     * 标题
     */
    private CharSequence titleText;

    /**
     * Kept alongside titleText so hasTitle can hide the title row when neither text nor icon is
     * set.
     */
    private Drawable titleIcon;
    /**
     * message文字
     */
    private CharSequence messageText;
    /**
     * 按钮的文字
     */
    private CharSequence confirmText, cancelText, singleText;

    /**
     * 显示状态
     */
    private DialogStateMode stateMode = DialogStateMode.CENTER_PORTRAIT;

    private Object tag;

    /**
     * 边距
     */
    private int margin = ResUtil
            .getDimensionPixelSize(R.dimen.custom_dialog_margin);

    // 标题颜色
    private int titleTextColor = 0;

    // 背景是否透明
    private boolean isBgTransparent = false;

    // 横竖屏切换监听事件
    private OnOrientationChangedListener listener;

    // dialog 回收时的监听事件
    private OnDialogDismissListener onDismissListener = null;

    /**
     * Applied by setMiddleView only to views added after it is set; views already in the content
     * layout keep their own parameters.
     */
    private ViewGroup.LayoutParams middleViewLayoutParams;

    // 确认键颜色
    private Int2 confirm_Color2;

    /**
     * @param context 上下文
     * @param layout  布局
     */
    public CustomDialog(Context context, int layout) {
        super(context, R.style.custom_dialog);
        // The layout must be in place before findView, since every view field is looked up in it
        // and the setters in initView use those fields.
        super.setContentView(layout);
        // Kept so updateLayout can change the window gravity and write the attributes back.
        windowParams = getWindow().getAttributes();
        findView();
        // Touches outside the dialog do not cancel it unless setCanceledOnOutsideTouch(true) is
        // called later.
        setCanceledOnTouchOutside(false);
        // initView runs the public setters, so it must follow findView; it also needs a current
        // activity from AppUtil, since setDialogStateMode calls getClass on it.
        initView();
    }

    /**
     * @param context 上下文
     */
    public CustomDialog(Context context) {
        // The widget_custom_dialog layout must provide every id that findView looks up.
        this(context, R.layout.widget_custom_dialog);
    }

    /**
     * 定义中间内容
     *
     * @param context 上下文
     * @param view    内容视图
     */
    public CustomDialog(Context context, View view) {
        this(context);
        // Added after the defaults from initView, so the view joins the content layout that
        // initView already made visible.
        setMiddleView(view);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object o) {
        tag = o;
    }

    @Override
    public void setTitle(int id) {
        setTitle(ResUtil.getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        // titleText is stored so checkTitle can decide visibility; null or empty text together
        // with no icon hides the whole title row.
        titleText = title;
        v_title.setText(title);
        checkTitle();
    }

    public void setTitleColor(int color) {
        // A stored nonzero color stops updateTextAndButton from restoring the default title color;
        // passing 0, a fully transparent color value, counts as unset and the default comes back
        // on the next layout update.
        titleTextColor = color;
        v_title.setTextColor(color);
    }

    @Override
    public void setTitleIcon(int id) {
        setTitleIcon(ResUtil.getDrawable(id));
    }

    @Override
    public void setTitleIcon(Drawable drawable) {
        titleIcon = drawable;
        if (drawable != null) {
            // The drawable goes in as the icon view's background, not its image; a null drawable
            // hides the icon view, while non-empty title text still keeps the row visible.
            v_title_icon.setBackgroundDrawable(drawable);
            v_title_icon.setVisibility(View.VISIBLE);
        } else {
            v_title_icon.setVisibility(View.GONE);
        }
        checkTitle();
    }

    @Override
    public void setMessage(int id) {
        setMessage(ResUtil.getString(id));
    }

    @Override
    public void setMessage(CharSequence msg) {
        messageText = msg;
        // Null or empty text hides the message view and leaves its old text in place; for example
        // setMessage("") after setMessage("Hi") hides the view with "Hi" still set.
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

    @Override
    public void setMiddleView(View view) {
        v_content = view;
        // A null view empties the content slot but leaves the slot itself visible.
        if (view == null) {
            v_content_layout.setVisibility(View.VISIBLE);
            removeAllMiddleViews();
        } else {
            // Views are appended, not swapped, so each call adds another child, and a view that
            // already has a parent makes addView throw; call removeAllMiddleViews or
            // removeMiddleView first to replace content.
            if (middleViewLayoutParams != null) {
                v_content_layout.addView(view, middleViewLayoutParams);
            } else {
                v_content_layout.addView(view);
            }
            v_content_layout.setVisibility(View.VISIBLE);
        }
    }

    public void setMiddleViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        middleViewLayoutParams = layoutParams;
    }

    public void removeAllMiddleViews() {
        v_content_layout.removeAllViews();
    }

    @Override
    public void show() {

        // Any exception from the steps below is swallowed, so show returns normally; if it came
        // from super.show, the registration with DialogManager is skipped.
        try {

            // isLandscape was fixed by the last setDialogStateMode or orientationChanged; if the
            // device now disagrees, the current mode is re-applied so the flag is recomputed and
            // the views restyled before the window appears.
            if (isLandscape != AppUtil.isLandscape()) {
                setDialogStateMode(stateMode);
            }
            super.show();
            DialogManager.getInstance().setCurrentShowDialog(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The manager's current dialog is cleared, and the transparent flag is reset so the next
        // updateUI restores the state's background; setTransparentBackground must be called again
        // before each show that needs it.
        DialogManager.getInstance().setCurrentShowDialog(null);
        // 将背景设置为非透明
        isBgTransparent = false;
        if (onDismissListener != null) {
            onDismissListener.OnDismiss();
        }

    }

    public void setDialogDismissListener(OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDialogDismissListener {
        void OnDismiss();
    }

    public void removeMiddleView(View view) {
        if (view != null) {
            v_content_layout.removeView(view);
        }

    }

    @Override
    public void setConfirmText(int id) {
        setConfirmText(ResUtil.getString(id));
    }

    @Override
    public void setConfirmText(CharSequence text) {
        confirmText = text;
        // Each confirm or cancel setter switches to the two-button bar and redraws it; a later
        // single-button setter switches back, so the last such call decides which bar is visible.
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    public void setConfirmText2(CharSequence text) {
        // Writes the right button directly without storing confirmText, so the next
        // invalidateButton in confirmAndCancel mode puts confirmText back.
        v_btn_right.setText(text);
    }

    // 设置确认按钮的字体和颜色
    public void setConfirmText2(int text,int colorId){
        // colorId is a color resource id; the next updateTextAndButton resets the right button
        // color from confirm_Color2 or the default, replacing this one.
        v_btn_right.setText(text);
        v_btn_right.setTextColor(ResUtil.getColor(colorId));
    }

    public void setConfirmColor(int Position, int Color) {
        // The stored y value is later passed to getColor as a resource id when the right button is
        // styled. It takes effect on the next updateUI.
        confirm_Color2 = new Int2(Position, Color);
    }

    /**
     * Pairs two ints; setConfirmColor stores its position argument in x and the color resource id
     * in y.
     */
    public class Int2 {
        public int x;
        public int y;

        public Int2(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public void setConfirmClick(DialogInterface.OnClickListener listener) {
        confirmClick = listener;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    @Override
    public void setCancelText(int id) {
        setCancelText(ResUtil.getString(id));
    }

    @Override
    public void setCancelText(CharSequence text) {
        cancelText = text;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    @Override
    public void setCancelClick(DialogInterface.OnClickListener listener) {
        cancelClick = listener;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    public void setCancelColor(int color) {
    }

    @Override
    public void setSingleText(int id) {
        setSingleText(ResUtil.getString(id));
    }

    @Override
    public void setSingleText(CharSequence text) {
        singleText = text;
        setButtonMode(ButtonMode.single);
    }

    public void setSingleTextColor(int color) {
        // Lasts until the next updateTextAndButton, which resets the single button to the default
        // cancel text color.
        v_btn_single_text.setTextColor(color);
    }

    @Override
    public void setSingleClick(DialogInterface.OnClickListener listener) {
        singleClick = listener;
        setButtonMode(ButtonMode.single);
    }

    @Override
    public void noneButton() {
        // Hides both button bars and the line above them until another button setter picks a mode.
        setButtonMode(ButtonMode.none);
    }

    @Override
    public void orientationChanged() {
        // Runs on every window focus change and does nothing unless the device orientation differs
        // from the stored flag.
        boolean isLand = AppUtil.isLandscape();
        if (isLandscape != isLand) {
            isLandscape = isLand;
            // The mode steps to its paired state, e.g. CENTER_PORTRAIT stores next index 0 and
            // becomes CENTER_LANDSCAPE, whose index 1 leads back to CENTER_PORTRAIT on the next
            // flip.
            stateMode = stateMode.nextState();
            updateUI(isLandscape);
            if (listener != null) {
                // The listener hears about the change only after styling and layout have been
                // re-applied.
                listener.onOrientationChanged(isLandscape);
            }
        }
    }

    /**
     * 监听窗口变化,判断横竖屏
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        orientationChanged();
    }

    /**
     * 刷新文字、按钮样式和布局.
     *
     * @param isLan
     */
    private void updateUI(boolean isLan) {
        // Styling runs before layout; both read stateMode, so it must be set before this call.
        updateTextAndButton(isLan);
        updateLayout();
    }

    /**
     * 布局，颜色修改
     *
     * @param isLan 是否横屏
     */
    private void updateTextAndButton(boolean isLan) {
        // Every call restores default colors, pixel text sizes and button backgrounds, so values
        // set through the public color and size setters last only until the next orientation
        // change or setDialogStateMode; the title color is the one exception while titleTextColor
        // is nonzero.
        if (titleTextColor == 0) {
            v_title.setTextColor(getColor(R.color.custom_dialog_title_text_color));
        }
        v_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                .getDimensionPixelSize(R.dimen.custom_dialog_title_text_size));

        v_message_text.setTextColor(getColor(R.color.custom_dialog_message_text_color));
        v_message_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                .getDimensionPixelSize(R.dimen.custom_dialog_message_text_size));

        lineBelowContent.setBackgroundColor(getColor(R.color.custom_dialog_line_bg));

        v_btn_single_text
                .setTextColor(getColor(R.color.custom_dialog_btn_cancel_text_color));
        // All three buttons take the portrait background drawable whatever the orientation flag
        // says.
        v_btn_single_text.setBackgroundResource(portraitBtnDrawable);
        v_btn_single_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                .getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));

        v_btn_left.setTextColor(getColor(R.color.custom_dialog_btn_cancel_text_color));
        v_btn_left.setBackgroundResource(portraitBtnDrawable);
        v_btn_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                .getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));

        v_btn_right.setTextColor(getColor(confirm_Color2 != null ?
                confirm_Color2.y :
                R.color.custom_dialog_btn_commit_text_color));

        v_btn_right.setBackgroundResource(portraitBtnDrawable);
        v_btn_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                .getDimensionPixelSize(R.dimen.custom_dialog_btn_text_size));
        lineBetweenButton.setBackgroundColor(getColor(R.color.custom_dialog_line_bg));
        // Transparency set by setTransparentBackground survives restyling until dismiss clears the
        // flag.
        if (isBgTransparent) {
            baseLayout.setBackgroundColor(getColor(R.color.transparent));
        } else {
            baseLayout.setBackgroundResource(stateMode.bgResource);
        }

    }

    /**
     * 设置背景布局参数
     */
    private void updateLayout() {

        // A MATCH_PARENT state width is turned into the screen width in pixels, e.g. 1080 on a
        // 1080-pixel-wide display; other states use their width as is, either WRAP_CONTENT or a
        // pixel size.
        int width;
        // 全屏
        if (stateMode.width == FrameLayout.LayoutParams.MATCH_PARENT) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = width;
        } else {
            layoutParams.width = stateMode.width;

        }

        // Only WRAP_CONTENT states get the margin on left, top and right, with none at the bottom;
        // fixed and full widths sit flush.
        if (stateMode.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.setMargins(margin, margin, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // 设置最大宽度
        baseLayout.setMaxWidth((maxWidth > 0) ? maxWidth : stateMode.maxWidth);
        // layoutParams is the object fetched from baseLayout in findView; it is edited in place
        // and set back so the view lays out again.
        baseLayout.setLayoutParams(layoutParams);
        // Gravity is applied to the window, so for example BOTTOM_PORTRAIT places the dialog at
        // the bottom edge, centered horizontally.
        windowParams.gravity = stateMode.gravity;
        getWindow().setAttributes(windowParams);

    }

    // 获取控件
    private void findView() {
        v_title_layout = findViewById(R.id.dialog_title_layout);
        v_title = (TextView) findViewById(R.id.dialog_title);
        v_title_icon = (ImageView) findViewById(R.id.dialog_ic);
        v_message_text = (TextView) findViewById(R.id.dialog_message_text);
        v_content_layout = (ViewGroup) findViewById(R.id.dialog_context);
        // The two-button bar ids must be Buttons in the layout, or these casts throw
        // ClassCastException.
        v_btn_left = (Button) findViewById(R.id.dialog_btn1);
        v_btn_right = (Button) findViewById(R.id.dialog_btn2);
        v_btn_single_text = (TextView) findViewById(R.id.dialog_btn_single_text);
        v_btn_multiple_layout = (ViewGroup) findViewById(R.id.dialog_btn_multiple);
        lineBelowContent = findViewById(R.id.dialog_line_below_content);
        lineBetweenButton = findViewById(R.id.dialog_line_between_btn);
        baseLayout = (DialogLayout) findViewById(R.id.dialog);
        baseLayout.setCurrentDialog(this);
        // The cast requires baseLayout to sit in a FrameLayout parent; updateLayout later edits
        // these same params.
        layoutParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();

    }

    // 初始化布局
    private void initView() {
        // Defaults go through the public setters so stored fields and views stay in step;
        // setSingleText comes after the confirm and cancel texts, so a new dialog starts with the
        // single button.
        setTitle(R.string.custom_dialog_title);
        setConfirmText(R.string.custom_dialog_btn_commit);
        setCancelText(R.string.custom_dialog_btn_cancel);
        setSingleText(R.string.custom_dialog_btn_cancel);
        setMessage(null);
        setMiddleView(null);
        // Runs last because it styles and lays out the views the earlier calls configured.
        setDialogStateMode(DialogStateMode.CENTER_PORTRAIT);
    }

    private boolean hasTitle() {
        return !TextUtils.isEmpty(titleText) || titleIcon != null;
    }

    /**
     * Public so callers can re-evaluate the row after setTitleVisibility; it replaces any
     * visibility set directly.
     */
    public void checkTitle() {
        int visible = hasTitle() ? View.VISIBLE : View.GONE;
        v_title_layout.setVisibility(visible);
    }

    /**
     * 设置屏幕属性
     */
    public void setDialogStateMode(DialogStateMode dialogStateMode) {
        // AppUtil.getCurrentActivity must return an activity here, since getClass is called on the
        // result.
        stateMode = dialogStateMode;
        // 获取当前activity是否设置横竖屏启动
        String activityClassName = AppUtil.getCurrentActivity().getClass()
                .getName();
        // Land-only activities force the landscape flag, sensor activities follow the current
        // device orientation, and all others count as portrait; the given mode is kept as is, not
        // stepped to match the flag.
        if (AppUtil.isOnlyLand(activityClassName)) {
            isLandscape = true;
        } else if (AppUtil.isOnlySensor(activityClassName)) {
            isLandscape = AppUtil.isLandscape();
        } else {
            isLandscape = false;
        }
        updateUI(isLandscape);
    }

    // 设置背景为透明
    public void setTransparentBackground() {
        // The flag keeps the background transparent through later updateUI calls until dismiss
        // resets it.
        isBgTransparent = true;
        baseLayout.setBackgroundColor(getColor(R.color.transparent));
    }

    private void invalidateButton() {
        // In each handled mode both bars get an explicit visibility, and texts come from the
        // stored fields, so this can be rerun at any time.
        if (buttonMode == ButtonMode.none) {
            v_btn_single_text.setVisibility(View.GONE);
            v_btn_multiple_layout.setVisibility(View.GONE);
            lineBelowContent.setVisibility(View.GONE);
        } else if (buttonMode == ButtonMode.single) {
            v_btn_single_text.setText(singleText);
            // Every button shares conversionClickListener, which tells them apart by view id.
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

    @SuppressWarnings("unused")
    @Deprecated
    @Override
    public void setContentView(int layoutResID) {
        // A layout set after construction replaces the content, but the view fields still point at
        // the views from the constructor's layout.
        super.setContentView(layoutResID);
    }

    private void downplay(TextView text) {
    }

    private void highlight(TextView text) {
    }


    /**
     * 设置导航按钮
     *
     * @param confirmText   确认文本
     * @param isLeftHigh    左按钮是否高亮
     * @param confirmClick  确认事件回调
     * @param cancelText    取消文本
     * @param isRightHigh   右按钮是否高亮
     * @param cancelClick   取消事件回调
     */
    public void setButton(int confirmText, boolean isLeftHigh, DialogInterface.OnClickListener confirmClick, int cancelText, boolean isRightHigh, DialogInterface.OnClickListener cancelClick) {
        // Texts are resource ids resolved now; the listeners replace any set earlier, and a null
        // listener leaves a button that only dismisses.
        isBtnRightHighlight = isRightHigh;
        isBtnLeftHighlight = isLeftHigh;
        this.confirmText = ResUtil.getString(confirmText);
        this.cancelText = ResUtil.getString(cancelText);
        this.confirmClick = confirmClick;
        this.cancelClick = cancelClick;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    /**
     * 设置导航按钮
     *
     * @param confirmText  确认文本
     * @param confirmClick 确认事件回调
     * @param cancelText   取消文本
     * @param cancelClick  取消事件回调
     */
    public void setButton(int confirmText, DialogInterface.OnClickListener confirmClick, int cancelText, DialogInterface.OnClickListener cancelClick) {
        this.confirmText = ResUtil.getString(confirmText);
        this.cancelText = ResUtil.getString(cancelText);
        this.confirmClick = confirmClick;
        this.cancelClick = cancelClick;
        setButtonMode(ButtonMode.confirmAndCancel);
    }

    public void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        invalidateButton();
    }

    public void setCanceledOnOutsideTouch(boolean cancel) {
        // Wraps Dialog.setCanceledOnTouchOutside; the constructor sets it to false.
        setCanceledOnTouchOutside(cancel);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        this.listener = listener;
    }


    /**
     * Each state bundles window gravity, background drawable, width (WRAP_CONTENT, MATCH_PARENT or
     * a pixel size), paired state index, orientation and maximum width. Dimension sizes are read
     * through ResUtil when the enum is first initialized, so they stay fixed for the process and
     * ResUtil must already resolve resources by then.
     */
    public static enum DialogStateMode {
        /**
         * 横屏时居中,竖屏时居中
         */
        CENTER_LANDSCAPE(Gravity.CENTER, R.drawable.custom_dialog_pop_bg,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1, Configuration.ORIENTATION_LANDSCAPE,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        /**
         * 竖屏居中,横屏居中
         */
        CENTER_PORTRAIT(Gravity.CENTER, R.drawable.custom_dialog_pop_bg,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width), 0, Configuration.ORIENTATION_PORTRAIT,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width)),
        /**
         * 横屏下方,竖屏下方
         */
        BOTTOM_LANDSCAPE(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width), 3, Configuration.ORIENTATION_LANDSCAPE,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        /**
         * 竖屏没有边框,横屏下方
         */
        BOTTOM_PORTRAIT(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg,
                ViewGroup.LayoutParams.MATCH_PARENT, 2, Configuration.ORIENTATION_PORTRAIT,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width)),
        /**
         * 横屏时居中,竖屏时下方
         */
        LANDSCAPE_CENTER(Gravity.CENTER, R.drawable.custom_dialog_pop_bg,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width), 5, Configuration.ORIENTATION_LANDSCAPE,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_land_max_width)),
        /**
         * 竖屏下方,横屏居中
         */
        PORTRAIT_BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, R.drawable.custom_dialog_pop_bg,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width), 4, Configuration.ORIENTATION_PORTRAIT,
                ResUtil.getDimensionPixelSize(R.dimen.custom_dialog_por_max_width));

        /**
         * 下一个条目位置(用在屏幕方向切换时),{@link #CENTER_LANDSCAPE}对应的索引为0.
         * {@link #CENTER_PORTRAIT}对应的索引为1<br>
         */
        private int nextStateIndex;
        /**
         * Public and mutable; updateLayout reads gravity, width and maxWidth and
         * updateTextAndButton reads bgResource, so changing one affects every dialog using that
         * state.
         */
        public int gravity;
        public int bgResource;
        public int width;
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
         * Maps the stored index to a constant in declaration order, 0 to CENTER_LANDSCAPE through
         * 5 to PORTRAIT_BOTTOM; e.g. BOTTOM_PORTRAIT stores 2 and returns BOTTOM_LANDSCAPE, which
         * stores 3 and returns BOTTOM_PORTRAIT. An index outside 0 to 5 falls back to
         * CENTER_PORTRAIT.
         */
        public DialogStateMode nextState() {
            if (nextStateIndex == 0) {
                return CENTER_LANDSCAPE;
            }
            if (nextStateIndex == 1) {
                return CENTER_PORTRAIT;
            }
            if (nextStateIndex == 2) {
                return BOTTOM_LANDSCAPE;
            }
            if (nextStateIndex == 3) {
                return BOTTOM_PORTRAIT;
            }

            if (nextStateIndex == 4) {
                return LANDSCAPE_CENTER;
            }

            if (nextStateIndex == 5) {
                return PORTRAIT_BOTTOM;
            }
            return CENTER_PORTRAIT;
        }
    }

    /**
     * Created once per dialog and shared by all three buttons; the private constructor keeps
     * creation inside the dialog.
     */
    public final class OnCustomDialogButtonClickListener implements View.OnClickListener {
        private OnCustomDialogButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The single and right buttons report BUTTON_POSITIVE and the left one
            // BUTTON_NEGATIVE; clicks on other views run no callback.
            switch (v.getId()) {
                case R.id.dialog_btn_single_text:
                    if (singleClick != null) {
                        singleClick.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    break;
                case R.id.dialog_btn1:
                    if (cancelClick != null) {
                        cancelClick.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    break;
                case R.id.dialog_btn2:
                    if (confirmClick != null) {
                        confirmClick.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    break;

            }
            // Dismissal follows every click, after the callback, so the callback runs while the
            // dialog is still showing and cannot keep it open.
            CustomDialog.this.dismiss();
        }
    }

    public static enum ButtonMode {
        single, confirmAndCancel, three, none
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(boolean isLandscape);
    }

    public void setLineMarginTop(int l, int t, int r, int b) {
        // The line's parent must be a LinearLayout for this cast; all four margins are applied,
        // not only the top.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineBelowContent.getLayoutParams();
        layoutParams.setMargins(l, t, r, b);
        lineBelowContent.setLayoutParams(layoutParams);
    }

    /**
     * 设置Dialog最大可用宽度.
     */
    public void setMaxWidth(int maxWidth) {
        // A positive value overrides the state's maximum width and 0 or less goes back to it, e.g.
        // setMaxWidth(600) then setMaxWidth(0) restores stateMode.maxWidth; the layout is updated
        // at once.
        this.maxWidth = maxWidth;
        updateLayout();
    }

    public void setTitleVisibility(int visibility){
        // Sets visibility directly; a later setTitle or setTitleIcon runs checkTitle and replaces
        // it.
        v_title_layout.setVisibility(visibility);
    }

    /**
     * TextView.setTextSize(float) takes sp units; the next updateTextAndButton resets the title to
     * its pixel dimension resource.
     */
    public void setTitleTextSize(float textSize) {
        v_title.setTextSize(textSize);
    }

    public void setTitleSingleLine(boolean singleLine) {
        v_title.setSingleLine(singleLine);
    }

    /**
     * Lasts until the next updateTextAndButton, which resets the message to its pixel dimension
     * resource.
     */
    public void setMessageTextSize(float textSize) {
        v_message_text.setTextSize(textSize);
    }


}
