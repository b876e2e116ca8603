package com.obvolor.shijincollege.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obvolor.base.utils.ResUtil;

/**
 * Base for dialogs whose title, message, middle view and buttons are set through the abstract
 * setters below. Subclasses decide how each button mode is laid out.
 */
public abstract class AbsDialog extends Dialog {

	/**
	 * @see Dialog#Dialog(Context, boolean, OnCancelListener)
	 */
	public AbsDialog(Context context,
                     boolean cancelable,
                     OnCancelListener cancelListener) {
		// Passes straight to the platform constructor. No layout or view setup happens here, so
		// subclasses must do their own.
		super(context, cancelable, cancelListener);

	}

	/**
	 * @see Dialog#Dialog(Context)
	 */
	public AbsDialog(Context context) {
		// Uses the platform default dialog theme.
		super(context);
	}

	/**
	 * @see Dialog#Dialog(Context, int)
	 */
	public AbsDialog(Context context, int theme) {
		// The theme id is applied before any content view is set, so it affects the window the
		// subclass inflates into.
		super(context, theme);

	}

	/**
	 * 获取颜色
	 * @param color
	 * @return
	 */
	public int getColor(int color) {
		// The argument is a color resource id, not a color value. It is resolved through ResUtil
		// rather than this dialog's context.
		return ResUtil.getColor(color);
	}

	/**
	 * <p>
	 * title图标 to <i>id</i>
	 * </p>
	 * 
	 * @param id
	 *            resource id of the title icon to display
	 */
	public abstract void setTitleIcon(int id);

	/**
	 * <p>
	 * title图标 to <i>drawable</i>
	 * </p>
	 * 
	 * @param drawable
	 *            drawable of the title icon to display
	 */
	public abstract void setTitleIcon(Drawable drawable);

	/**
	 * 设置提示信息
	 * 
	 * @param id
	 *            resource id of the message to display
	 */
	public abstract void setMessage(int id);

	/**
	 * 设置提示信息
	 * 
	 * @param msg
	 *            the message to display
	 */
	public abstract void setMessage(CharSequence msg);

	/**
	 * 设定对话框显示的中间内容
	 * 
	 * @param v_content
	 *            the middle content view to display
	 */
	public abstract void setMiddleView(View v_content);

	/**
	 * 设定"确定"按钮显示的text
	 * 
	 * @param id
	 *            resource id of the confirm content to display
	 */
	public abstract void setConfirmText(int id);

	/**
	 * 设定"确定"按钮显示的text
	 * 
	 * @param text
	 *            the confirm content to display
	 */
	public abstract void setConfirmText(CharSequence text);

	/**
	 * 设定"确定"按钮被点击时调用
	 * 
	 * @param listener
	 *            OnClickListener to be invoked when confirm button is clicked
	 */
	public abstract void setConfirmClick(
			DialogInterface.OnClickListener listener);

	/**
	 * 设定"取消"按钮显示的text
	 * 
	 * @param id
	 *            resource id of the cancel content to display
	 */
	public abstract void setCancelText(int id);

	/**
	 * 设定"取消"按钮显示的text
	 * 
	 * @param text
	 *            the cancel content to display
	 */
	public abstract void setCancelText(CharSequence text);

	/**
	 * 设定"取消"按钮被点击时调用
	 * 
	 * @param listener
	 *            OnClickListener to be invoked when cancel button is clicked
	 */
	public abstract void setCancelClick(
			DialogInterface.OnClickListener listener);

	/**
	 * 设定单个"取消"按钮显示文字
	 * 
	 * @param id
	 *            resource id of the single button content to display
	 */
	public abstract void setSingleText(int id);

	/**
	 * 设定单个"取消"按钮显示文字
	 * 
	 * @param text
	 *            the single button content to display
	 */
	public abstract void setSingleText(CharSequence text);

	/**
	 * 设定单"取消"按钮被点击时调用
	 * 
	 * @param listener
	 *            OnClickListener to be invoked when single button is clicked
	 */
	public abstract void setSingleClick(
			DialogInterface.OnClickListener listener);

	/**
	 * 无按钮
	 */
	public abstract void noneButton();

	/**
	 * 横竖屏时调用
	 */
	public abstract void orientationChanged();
}
