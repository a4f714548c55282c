/*
 * UI helpers that take their context from HTDataCenter, so the data center must be initialised
 * first. They post their work to that context's main looper.
 */
package com.zaltevel.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

public class HTUtils {
	public static boolean isNullOrEmpty(String string) {
		// Only null or zero length counts as empty; " " is not empty.
		return string == null || string.length() == 0;
	}

	/**
	 * 弹出只有确定按钮的对话框，不可取消
	 */
	public static void doShowDialog(final String title, final String message, final DialogInterface.OnClickListener listener) {
		final Context context = HTDataCenter.getInstance().mContext;
		doRunnableOnMainLooper(context, new Runnable() {
			@Override
			public void run() {
				// The dialog is built inside the posted runnable, so it is created and shown on
				// the main thread.
				new AlertDialog.Builder(context).setTitle(title).setMessage(message)
						.setPositiveButton("确定", listener).setCancelable(false).create().show();
			}
		});
	}

	public static void doShowToast(final String message) {
		final Context context = HTDataCenter.getInstance().mContext;
		doRunnableOnMainLooper(context, new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void doRunnableOnMainLooper(Context context, Runnable runnable) {
		// Posting always defers the runnable, even when this is called on the main thread. A null
		// context throws.
		new Handler(context.getMainLooper()).post(runnable);
	}
}
