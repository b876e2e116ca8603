/*
 * Shows one shared progress dialog for the whole process and tracks every request for it in a
 * queue keyed by an identity number. Each show call queues a LoadingInfo, plus its cancel listener
 * if there is one, under a lock. It then either builds and shows the dialog or, if one is already
 * up, only swaps the text, with UI work routed through checkThread. dismiss removes one entry and
 * closes the dialog only when that entry was the head of the queue. Cancelling the dialog runs all
 * stored listeners, then clears both containers.
 */
package com.obvolor.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obvolor.base.R;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"MaybeConstant", "unused"})
public class Loading {

	@StringRes
	private static final int DEFAULT_INFO_ID = R.string.loading_default;
	// Identity for requests without a listener; calcObjIdentity returns it for null, and every
	// such request shares it.
	private static final int DEFAULT_IDENTITY = -1988;
	private static final int FIRST = 0;
	private static final int NOT_CONTAIN = -1;
	private static final LinearLayout.LayoutParams mWindowParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	/* 用作存贮dialog的cancle监听器 */
	private static final SparseArray<OnLoadingCancelListener> mListenerContainer = new SparseArray<>();
	private static final LinkedList<LoadingInfo> mLoadingInfoList = new LinkedList<LoadingInfo>();
	private static final Object mContainerSynObj = new Object();
	private static Dialog mProgressDialog = null;
	private static LinearLayout mDialogRootView;
	private static TextView mInfoView;
	private static LinearLayout mBtnCancel;
	// Runs when the user cancels with back or the cancel button: every stored listener fires once,
	// in ascending key order of the SparseArray, and the queue is emptied.
	private static DialogInterface.OnCancelListener mOnCancleListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			synchronized (mContainerSynObj) {
				/* 将所有的dialog取消监听执行 */
				final int SIZE = mListenerContainer.size();
				for (int i = 0; i < SIZE; i++) {
					mListenerContainer.valueAt(i).onCancel();
				}
				mListenerContainer.clear();
				mLoadingInfoList.clear();
			}
		}
	};

	/**
	 * 显示XLoading
	 *
	 * @param msg
	 * @return 返回标识, 用于dismiss
	 */
	public static int showWithCancelListener(
			Context context,
			@StringRes int msg,
			@NonNull final OnLoadingCancelListener listener
	) {
		String infoStr = ResUtil.getString(msg);
		// Returns the listener's identity hash, which the caller later passes to dismiss(int).
		return show(context, listener, infoStr, true);
	}

	public static int showWithCancelListener(
			Context context,
			String info,
			@NonNull final OnLoadingCancelListener listener) {
		return show(context, listener, info, true);
	}

	/**
	 * 显示XLoading
	 *
	 * @return 返回标识, 用于dismiss
	 */
	public static int showWithCancelListener(Context context, @NonNull final OnLoadingCancelListener listener) {
		return showWithCancelListener(context, DEFAULT_INFO_ID, listener);
	}

	/**
	 * 显示Loading
	 *
	 * @param msg
	 */
	public static void show(Context context, @StringRes int msg) {
		String infoStr = ResUtil.getString(msg);
		show(context, null, infoStr, true);
	}

	public static void show(Context context, String info) {
		show(context, null, info, true);
	}

	/**
	 * 显示模态Loading
	 *
	 * @param msg
	 */
	public static void showModal(Context context, @StringRes int msg) {
		String infoStr = ResUtil.getString(msg);
		show(context, null, infoStr, false);
	}

	public static void show(Context context) {
		final String DEFAULT_INFO_TEXT = ResUtil.getString(DEFAULT_INFO_ID);
		show(context, null, DEFAULT_INFO_TEXT, true);
	}

	public static void showModal(Context context) {
		final String DEFAULT_INFO_TEXT = ResUtil.getString(DEFAULT_INFO_ID);
		show(context, null, DEFAULT_INFO_TEXT, false);
	}

	// Three cases: nothing showing, so a cancelable dialog is shown and its identity returned; a
	// dialog with a visible cancel button, so only the text changes and NOT_CONTAIN (-1) is
	// returned; a dialog without the button, so dismiss() runs and a new dialog with this listener
	// is requested.
	public static int updateCancelLoading(Context context, String info, @Nullable OnLoadingCancelListener listener) {
		int returnIdentity = NOT_CONTAIN;
		if (!isShowing()) {
			returnIdentity = show(context, listener, info, true);
		} else {
			if (mBtnCancel != null && mBtnCancel.getVisibility() == View.VISIBLE) {
				if (null != mInfoView) {
					mInfoView.setText(info);
				}
			} else {
				dismiss();
				returnIdentity = show(context, listener, info, true);
			}
		}
		return returnIdentity;
	}

	public static void dismiss() {
		if (!isShowing()) {
			return;
		}
		// checkNext runs only when the removed entry was the head; dismissing a later entry just
		// drops it and the dialog stays up.
		if (dequeueLoadingInfo(DEFAULT_IDENTITY))
			checkNext();
	}

	/**
	 * @param identity 利用标识去dismiss某个loading
	 */
	public static void dismiss(int identity) {
		if (!isShowing()) {
			return;
		}
		if (dequeueLoadingInfo(identity))
			checkNext();
	}

	// The entry is queued before the dialog is checked, so a second show while one is up adds to
	// the queue and only replaces the text. The dialog keeps the cancel button and cancelable
	// setting chosen by the first call.
	private static int show(
			final Context context,
			@Nullable final OnLoadingCancelListener listener,
			final String stringId,
			final boolean isModeless
	) {
		// isModeless becomes the dialog's cancelable flag: the show overloads pass true and the
		// showModal overloads pass false, so a modal dialog ignores back presses.
		int returnIdentity = enqueueLoadingInfo(listener, stringId, isModeless);
		if (!isShowing())
			checkThread(new Runnable() {

						@Override
						public void run() {
							show(context, stringId, isModeless, listener != null);
						}
					}
			);
		else {
			checkThread(new Runnable() {

						@Override
						public void run() {
							if (mInfoView != null) {
								mInfoView.setText(stringId);
							}
						}
					}
			);
		}
		return returnIdentity;
	}

	// Builds a new Dialog and replaces the static view references each time. The context must be
	// an Activity because it is cast below. If that activity is finishing or destroyed, the dialog
	// is built but never shown and the queued entry remains.
	private static void show(Context context, String msg, boolean modeless, boolean isShowCancelBtn) {
		mProgressDialog = new Dialog(context);
		mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mProgressDialog.setOnCancelListener(mOnCancleListener);
		mProgressDialog.setCanceledOnTouchOutside(false);

		mDialogRootView = new LinearLayout(context);
		View v = View.inflate(context, R.layout.layout_loading_progress, null);
		mDialogRootView.addView(v, mWindowParams);
		mDialogRootView.setGravity(Gravity.CENTER_HORIZONTAL);

		mInfoView = v.findViewById(R.id.favorite_synchronize_text);
		mBtnCancel = v.findViewById(R.id.btn_dialog_cancel);
		if (isShowCancelBtn)
			mBtnCancel.setVisibility(View.VISIBLE);
		else
			mBtnCancel.setVisibility(View.GONE);
		if (mInfoView != null)
			mInfoView.setText(msg);
		if (null != mBtnCancel) {
			mBtnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses cancel rather than dismiss, so mOnCancleListener runs and notifies
					// every queued listener.
					mProgressDialog.cancel();
				}
			});
		}
		mProgressDialog.setContentView(mDialogRootView);
		mProgressDialog.setCancelable(modeless);
		if (!isShowing()) {
			Activity activity = (Activity) context;
			if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
				mProgressDialog.show();
			}
		}
	}

	/**
	 * 检查调用dialog的显示或操作方法是否是UI线程
	 * 如果不是则会POST到一个handler中实现UI线程显示功能
	 *
	 * @param runable
	 */
	private static void checkThread(final Runnable runable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runable.run();
		} else {
			GlobalUtil.getHandler().post(runable);
		}
	}

	// Closing the dialog drops all listeners and entries, including those still queued.
	private static void checkNext() {
		synchronized (mContainerSynObj) {
			mListenerContainer.clear();
			mLoadingInfoList.clear();
		}
		// Any exception from closing the dialog is swallowed, so dismiss never throws to its
		// caller.
		try {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	private static int enqueueLoadingInfo(
			@Nullable OnLoadingCancelListener listener,
			String strId,
			boolean isModeless
	) {
		synchronized (mContainerSynObj) {
			// The key is the listener's identity hash. A listener already queued is not added
			// again, so showing twice with the same listener L, with hash 1234, queues one entry
			// and returns 1234 both times.
			final int IDENTITY = LoadingHelper.calcObjIdentity(listener);
			LoadingInfo loadingInfo = null;
			if (!LoadingHelper.isContainThisInfo(mLoadingInfoList, IDENTITY)) {
				loadingInfo = LoadingInfo.getInstance(IDENTITY, strId, isModeless);
			}
			if (loadingInfo != null) {
				mLoadingInfoList.offer(loadingInfo);
				if (listener != null)
					mListenerContainer.put(IDENTITY, listener);
			}
			return IDENTITY;
		}
	}

	private static boolean dequeueLoadingInfo(int identity) {
		synchronized (mContainerSynObj) {
			if (mLoadingInfoList.size() == 0)
				return false;
			// The listener is removed before the head check, so a dismissed non-head entry is no
			// longer called on cancel.
			mListenerContainer.remove(identity);
			// Example: with queue [-1988, 1234], dismiss(1234) removes index 1 and returns false,
			// leaving the dialog up; dismiss() then polls the head and returns true.
			int FIRST_IDENTITY = mLoadingInfoList.peek().identity;
			if (FIRST_IDENTITY == identity) {
				mLoadingInfoList.poll();
				return true;
			} else {
				//非首个元素需要做额外处理, 这里做删除
				int repeatLastIndex = LoadingHelper.getFirstIndexOfThisInfo(mLoadingInfoList, identity);
				if (repeatLastIndex != -1)
					mLoadingInfoList.remove(repeatLastIndex);
				return false;
			}
		}
	}

	public static boolean isShowing() {
		return mProgressDialog != null && mProgressDialog.isShowing();
	}

	public interface OnLoadingCancelListener {
		void onCancel();
	}

	// Queue entry; the shown code reads only identity, and the text and modal flag are stored
	// alongside it.
	public static class LoadingInfo {
		private int identity;
		private String infoStr;
		private boolean isModeless = true;

		private LoadingInfo(int identity, String infoStr, boolean isModeless) {
			this.identity = identity;
			this.infoStr = infoStr;
			this.isModeless = isModeless;
		}

		public static LoadingInfo getInstance(int identity, String infoStr, boolean isModeless) {
			return new LoadingInfo(identity, infoStr, isModeless);
		}
	}

	public static class LoadingHelper {
		private LoadingHelper() {
		}

		/**
		 * Uses object identity rather than equals or hashCode, so two distinct but equal listeners
		 * get separate entries.
		 */
		private static int calcObjIdentity(Object obj) {
			if (obj == null) return DEFAULT_IDENTITY;
			return System.identityHashCode(obj);
		}

		private static boolean isContainThisInfo(@NonNull List<LoadingInfo> infoList, int identity) {
			int size = infoList.size();
			if (size == 0)
				return false;
			// Listener-less requests always share DEFAULT_IDENTITY, so they are never treated as
			// duplicates and each one is queued again.
			if (identity == DEFAULT_IDENTITY)
				return false;
			for (int i = 0; i < size; i++) {
				LoadingInfo info = infoList.get(i);
				if (info.identity == identity)
					return true;
			}
			return false;
		}

		/**
		 * Returns the list index of the earliest entry with this identity, or NOT_CONTAIN (-1)
		 * when there is none.
		 */
		private static int getFirstIndexOfThisInfo(@NonNull List<LoadingInfo> infoList, int identity) {
			int size = infoList.size();
			if (size == 0)
				return NOT_CONTAIN;
			for (int i = 0; i < size; i++) {
				LoadingInfo info = infoList.get(i);
				if (info.identity == identity)
					return i;
			}
			return NOT_CONTAIN;
		}
	}
}
