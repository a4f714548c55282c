/*
 * Keeps one pending web-pay listener. pay stores it and opens the web view with the address under
 * the extra key URL. payFinish or payCancel then hand it the outcome and clear it, so only the
 * first outcome after a pay is delivered.
 */
package com.zaltevel.platform.pay.webpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltevel.platform.activity.HTPWebViewActivity;

/**
 * 网页支付：打开 HTPWebViewActivity，支付结束或取消时回调
 */
public class HTPSDKWebPay {
	public interface HTPWebPayListener {
		void onPayFinished();

		void onPayCancelled();
	}

	private static HTPSDKWebPay mInstance = null;

	private HTPWebPayListener mListener = null;

	public static HTPSDKWebPay getInstance() {
		if (mInstance == null) {
			mInstance = new HTPSDKWebPay();
		}
		return mInstance;
	}

	public void pay(Context context, String url, HTPWebPayListener listener) {
		mListener = listener;
		Intent intent = new Intent(context, HTPWebViewActivity.class);
		intent.putExtra("URL", url);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public void payFinish() {
		// Clearing before the call means that a listener starting a new pay from inside its
		// callback keeps the newly stored listener.
		HTPWebPayListener listener = mListener;
		mListener = null;
		if (listener != null) {
			listener.onPayFinished();
		}
	}

	public void payCancel() {
		HTPWebPayListener listener = mListener;
		mListener = null;
		if (listener != null) {
			listener.onPayCancelled();
		}
	}
}
